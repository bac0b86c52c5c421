/*
 * Confirms an order before payment, either for one product or for a list of shopping-cart entries
 * passed in the starting intent. initData picks the entries, then asks the server for prices and
 * for the default address. The price reply fills the total and one row per supplier; the address
 * reply or an UpdateAddressEvent fills the recipient block. Pressing buy needs both an address and
 * a price result. submitOrder then creates the order and hands its number and the chosen pay way
 * to GoodsOrderHelper. A non-null shoppingCarBean is what selects the single-product requests
 * throughout.
 */
package com.selrinix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrinix.BaseActivity;
import com.selrinix.R;
import com.selrinix.YzjApplication;
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.api.ResultDTOCallback;
import com.selrinix.data.GoodsCalPrice;
import com.selrinix.data.MallShoppingCartBO;
import com.selrinix.data.ShippingAddressVO;
import com.selrinix.data.ShoppingCarBean;
import com.selrinix.data.TotalGoodsCalPrice;
import com.selrinix.defineview.CommonTitle;
import com.selrinix.defineview.HbEditGoodsLay;
import com.selrinix.event.EventBusManager;
import com.selrinix.event.UpdateAddressEvent;
import com.selrinix.util.ActivityManager;
import com.selrinix.util.CommonConstant;
import com.selrinix.util.DialogUtil;
import com.selrinix.util.GoodsOrderHelper;
import com.selrinix.util.ListUtil;
import com.selrinix.util.MallProductUtil;
import com.selrinix.util.NetWorkUtil;
import com.selrinix.util.PayHelper;
import com.selrinix.util.ResultHelper;
import com.selrinix.util.ToastUtil;
import com.selrinix.util.UserUtils;
import com.selrinix.util.XImage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

/**
 * 确认提交订单
 */
public class GoodsSubmitOrderActivity extends BaseActivity {
	/**
	 * 单个商品
	 */
	ShoppingCarBean shoppingCarBean;
	/**
	 * 购物车列表
	 */
	List<ShoppingCarBean> shoppingCarBeans;
	/*
	* 提交的订单列表
	 */
	List<ShoppingCarBean> submitCarBeans;
	/**
	 * Holds the price reply from loadCalPrice. It is null until a reply arrives and parses, and
	 * buying is ignored while it is null.
	 */
	TotalGoodsCalPrice totalCalPrice;
	GoodsOrderHelper orderHelper;
	@BindView(R.id.top)
	CommonTitle mTop;
	@BindView(R.id.user_tv)
	TextView mUserTv;
	@BindView(R.id.phone_tv)
	TextView mPhoneTv;
	@BindView(R.id.user_lay)
	RelativeLayout mUserLay;
	@BindView(R.id.address_tv)
	TextView mAddressTv;
	@BindView(R.id.buy_tv)
	TextView mBuyTv;
	@BindView(R.id.goodscontent_lay)
	LinearLayout mGoodscontentLay;
	@BindView(R.id.order_payway_tv)
	TextView mOrderPaywayTv;
	@BindView(R.id.payway_ali_choose_iv)
	ImageView mPaywayAliChooseIv;
	@BindView(R.id.order_payway_ali_tv)
	TextView mOrderPaywayAliTv;
	@BindView(R.id.payway_ali_lay)
	RelativeLayout mPaywayAliLay;
	@BindView(R.id.payway_wx_choose_iv)
	ImageView mPaywayWxChooseIv;
	@BindView(R.id.order_payway_wx_tv)
	TextView mOrderPaywayWxTv;
	@BindView(R.id.payway_wx_lay)
	RelativeLayout mPaywayWxLay;
	@BindView(R.id.price_tv)
	TextView mPriceTv;
	@BindView(R.id.price_lay)
	LinearLayout mPriceLay;
	@BindView(R.id.address_iv)
	ImageView mAddressIv;
	/**
	 * Holds the address used for submission: the first entry from loadShipAddress, or the one from
	 * the latest UpdateAddressEvent. While it is null, buying is blocked.
	 */
	ShippingAddressVO shippingAddress;

	public static void show(Context context, List<ShoppingCarBean> pShoppingCarBeanList) {
		Intent intent = new Intent(context, GoodsSubmitOrderActivity.class);
		Bundle bundle = new Bundle();
		// The list is cast to Serializable so it can travel as one extra. It must therefore be a
		// serializable List such as ArrayList, or the cast throws ClassCastException.
		intent.putExtra("ShoppingCarBeanList", (Serializable) pShoppingCarBeanList);
		context.startActivity(intent);
	}

	public static void show(Context context, ShoppingCarBean pShoppingCarBean) {
		Intent intent = new Intent(context, GoodsSubmitOrderActivity.class);
		intent.putExtra("ShoppingCarBean", pShoppingCarBean);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.goodssubmitorderactivity);
		ButterKnife.bind(this);
		super.onCreate(savedInstanceState);
		// The activity is pushed on ActivityManager here and popped in onDestroy. Registering with
		// EventBusManager is what delivers UpdateAddressEvent to onEventMainThread.
		ActivityManager.pushActivity(this);
		EventBusManager.register(this);
		initData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityManager.popActivity(this);
	}

	/**
	 * Replaces the chosen address with the event's and redraws it. A null address in the event
	 * clears shippingAddress and shows the prompt again, which then blocks buying.
	 */
	public void onEventMainThread(UpdateAddressEvent event) {
		shippingAddress = event.mShippingAddressVO;
		refreshAddress(shippingAddress);
	}

	/**
	 * With no address, only mUserTv changes, to the prompt; the phone and address texts stay as
	 * they were. Otherwise the address reads province-city-area and then the street, for example
	 * "P-C-A 5 Main St".
	 */
	public void refreshAddress(ShippingAddressVO mShippingAddressVO) {
		if (mShippingAddressVO == null) {
			mUserTv.setText(getString(R.string.pleaseinputaddressfirst));
		} else {
			mUserTv.setText(getString(R.string.receiveperson) + mShippingAddressVO.name);
			mPhoneTv.setText(mShippingAddressVO.phone);
			mAddressTv.setText(mShippingAddressVO.province + "-" + mShippingAddressVO.city + "-" + mShippingAddressVO.area + " " + mShippingAddressVO.address);
		}
	}

	/**
	 * Linear search that returns the first supplier price whose supplierId matches. It returns
	 * null when the total is null, has no suppliers, or has no match.
	 */
	private GoodsCalPrice findSupplierPrice(TotalGoodsCalPrice pTotalGoodsCalPrice, int supplierId) {
		if (pTotalGoodsCalPrice != null && !ListUtil.isEmpty(pTotalGoodsCalPrice.suppliers)) {
			for (GoodsCalPrice price : pTotalGoodsCalPrice.suppliers) {
				if (price.supplierId == supplierId) return price;
			}
		}
		return null;
	}

	private void renderGoodsList(List<ShoppingCarBean> pShoppingCarBeans, TotalGoodsCalPrice pTotalGoodsCalPrice) {
		// Returns before clearing, so an empty list or missing prices leaves any earlier rows on
		// screen.
		if (ListUtil.isEmpty(pShoppingCarBeans) || pTotalGoodsCalPrice == null) return;
		// Old rows are cleared first so that a repeated price reply does not add a second set.
		mGoodscontentLay.removeAllViewsInLayout();
		for (int i = 0; i < pShoppingCarBeans.size(); i++) {
			final ShoppingCarBean carBean = pShoppingCarBeans.get(i);
			View view = LayoutInflater.from(this).inflate(R.layout.goodscontent_item, null);
			ImageView shop_logo = (ImageView) view.findViewById(R.id.shop_logo);
			TextView shopname_tv = (TextView) view.findViewById(R.id.shopname_tv);
			EditText remark_et = (EditText) view.findViewById(R.id.remark_et);
			TextView totalprice_tv = (TextView) view.findViewById(R.id.totalprice_tv);
			TextView rebpminus_tv = (TextView) view.findViewById(R.id.rebpminus_tv);
			TextView postprice_tv = (TextView) view.findViewById(R.id.postprice_tv);
			TextView sfje_price_tv = (TextView) view.findViewById(R.id.sfje_price_tv);
			HbEditGoodsLay hbEditGoodsLay = (HbEditGoodsLay) view.findViewById(R.id.hbeditgoodslay);
			hbEditGoodsLay.refreshLay(carBean.products);

			XImage.bind(shop_logo, carBean.supplierLogo);
			shopname_tv.setText(carBean.supplierName);
			// The watcher writes the remark into the same ShoppingCarBean that submitOrder later
			// reads: as shopping.remark for one product, or through getSupplierRemarkList for the
			// cart. The cart case works because addAll copies references, so the entries are the
			// same objects.
			remark_et.addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}

				@Override
				public void afterTextChanged(Editable s) {
					carBean.remark = s.toString();
				}
			});

			GoodsCalPrice calPrice = findSupplierPrice(pTotalGoodsCalPrice, carBean.supplierId);
			// Without a matching supplier price, the row keeps its layout's default texts for the
			// four amounts.
			if (calPrice != null) {
				totalprice_tv.setText(getString(R.string.order_money_) + PayHelper.getHsPrice(calPrice.productPrice));
				rebpminus_tv.setText("-" + getString(R.string.order_money_) + PayHelper.getHsPrice(calPrice.bonusCost));
				postprice_tv.setText(getString(R.string.order_money_) + PayHelper.getHsPrice(calPrice.expressPrice));
				sfje_price_tv.setText(getString(R.string.order_money_) + PayHelper.getHsPrice(calPrice.orderPrice));
			}
			mGoodscontentLay.addView(view);
		}
	}


	private void initData() {
		// Exactly one extra is expected. A single bean wins if present; otherwise the list must be
		// non-null, since addAll(null) throws NullPointerException.
		shoppingCarBean = (ShoppingCarBean) getIntent().getSerializableExtra("ShoppingCarBean");
		shoppingCarBeans = (List<ShoppingCarBean>) getIntent().getSerializableExtra("ShoppingCarBeanList");
		submitCarBeans = new ArrayList<>();
		if (shoppingCarBean != null) {
			submitCarBeans.add(shoppingCarBean);
		} else {
			submitCarBeans.addAll(shoppingCarBeans);
		}
		orderHelper = new GoodsOrderHelper(this);

		// Only the price request shows the loading dialog. The address request loads quietly, and
		// the two replies may arrive in either order.
		loadCalPrice(true);
		loadShipAddress(false);
		// Alipay starts selected, so getPayWay returns "ALI" until the user taps the WeChat row.
		mPaywayWxLay.setSelected(false); //微信支付
		mPaywayAliLay.setSelected(true); // 支付宝支付
	}


	@OnClick({R.id.buy_tv, R.id.user_lay, R.id.payway_ali_lay, R.id.payway_wx_lay})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.buy_tv:
				// Without an address, the user is told to set one. With an address but no price
				// result yet, the tap does nothing.
				if(shippingAddress==null){
					ToastUtil.shortToast(R.string.pleasesetaddress);
					break;
				}
				if (totalCalPrice != null) {
					submitOrder(true);
				}
				break;
			case R.id.user_lay:
				// The address editor opens only when judgeLogin returns true, and it receives the
				// current address, which may be null.
				if (UserUtils.judgeLogin(this)) {
					EditAddressActivity.show(this,shippingAddress);
				}
				break;
			case R.id.payway_ali_lay:
				// The two pay rows are kept mutually exclusive, and the selection state of
				// mPaywayAliLay alone decides the pay way.
				mPaywayWxLay.setSelected(false);
				mPaywayAliLay.setSelected(true);
				break;
			case R.id.payway_wx_lay:
				mPaywayWxLay.setSelected(true);
				mPaywayAliLay.setSelected(false);
				break;
		}
	}

	private String getPayWay() {
		return mPaywayAliLay.isSelected() ? "ALI" : "WX";
	}


	/*****************************************************************
	 * --------------------------HTTP 请求-----------------------------
	 ******************************************************************/

	/**
	 * 提交订单数据到服务器
	 */
	private void submitOrder(final boolean showLoading) {
		if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
			ToastUtil.shortToast(R.string.nonetwork);
			return;
		}
		if (showLoading) showLoadingDialog();
		String addressId=shippingAddress.id+"";

		RequestParams mRequestParams;
		if (shoppingCarBean != null) {//单个商品
			// submitCarBeans.get(0) is shoppingCarBean itself, and only its first product is sent.
			// A quantity of 3, for example, becomes totalNumber "3".
			ShoppingCarBean shopping = submitCarBeans.get(0);
			MallShoppingCartBO product = shopping.products.get(0);

			String productId=product.productId+"";
			String totalNumber=product.quantity+"";
			String productSku=ResultHelper.objToJson(product.productMallProductSku);
			// fromSource is YES or NO, taken from the new-offer flag. isSpikeOffer carries the
			// spike id as text, so 12 becomes "12", or an empty string when the product is not a
			// spike offer.
			String fromSource=product.productIsNewOffer? CommonConstant.YES: CommonConstant.NO;
			String isSpikeOffer= product.productIsMiaoSha?product.productSpikeId+"":"";

			mRequestParams = HttpHelper.postRequestParams_MallOrderCreate(productId,addressId,totalNumber,productSku,
					shopping.remark, fromSource, isSpikeOffer);
		} else {//购物车订单提交
			// Cart orders send the product ids gathered from shoppingCarBeans and the supplier
			// remarks serialized to JSON.
			mRequestParams = HttpHelper.postRequestParams_ShoppingCarCreateOrder(MallProductUtil.getProductIds(shoppingCarBeans), addressId,
					ResultHelper.objToJson(MallProductUtil.getSupplierRemarkList(shoppingCarBeans)));
		}

		HttpHelper.httpPost(mRequestParams, new ResultDTOCallback() {
			@Override
			public void onSuccess(ResultDTO resultDTO) {
				if (showLoading)
					GoodsSubmitOrderActivity.this.dismissLoadingDialog();
				if (resultDTO != null) {
					// Code "0" means the order was created and result holds its order number. An
					// empty number stops here without paying.
					if (resultDTO.code.equals("0")) {
						String mOrderNo = resultDTO.result;
						if (!TextUtils.isEmpty(mOrderNo)) {
							// The pay way is read when the reply arrives, so a change made after
							// pressing buy still applies.
							orderHelper.confirmOrder(true, mOrderNo, getPayWay(), true);  //直接调用方法进行支付
						}
					} else if (resultDTO.code.equals("MO005")) {
						ToastUtil.shortToast(resultDTO.errorMsg);
						DialogUtil.showLogoutDialog(GoodsSubmitOrderActivity.this, getString(R.string.autonym_title)
								, getString(R.string.autonym_content), new DialogUtil.DialogCallBack() {
									@Override
									public void clickSure() {
										AutonymActivity.show(getContext());
									}

									@Override
									public void clickCancel() {
									}
								});
					} else {
						ToastUtil.shortToast(resultDTO.errorMsg);
					}
				}
			}

			@Override
			public void onFinished() {
				if (showLoading)
					GoodsSubmitOrderActivity.this.dismissLoadingDialog();
			}
		});

	}

	/**
	 * 请求计算价格
	 */
	private void loadCalPrice(final boolean showLoading) {
		// Without a network the user is only shown a toast. No price is loaded, and since
		// loadCalPrice runs only from initData, buying stays blocked.
		if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
			ToastUtil.shortToast(R.string.nonetwork);
			return;
		}
		if (showLoading) showLoadingDialog();
		RequestParams mRequestParams;
		// Builds the same product, quantity, SKU, source and spike fields that submitOrder later
		// sends for a single product.
		if (shoppingCarBean != null) {
			MallShoppingCartBO product = shoppingCarBean.products.get(0);
			String productId = product.productId + "";
			String number = product.quantity + "";
			String productSku = ResultHelper.objToJson(product.productMallProductSku);
			String fromSource = product.productIsNewOffer? CommonConstant.YES: CommonConstant.NO;
			String isSpikeOffer = product.productIsMiaoSha?product.productSpikeId+"":"";
			mRequestParams = HttpHelper.getRequestParams_MallOrderCalPrice(productId, number,
					productSku, fromSource, isSpikeOffer);
		} else {
			mRequestParams = HttpHelper.postRequestParams_ShoppingCarCalPrice(MallProductUtil.getProductIds(shoppingCarBeans));
		}
		HttpHelper.httpPost(mRequestParams, new ResultDTOCallback() {
			@Override
			public void onSuccess(ResultDTO pResultDTO) {
				// An invalid reply is dropped and totalCalPrice keeps its old value. A valid reply
				// replaces it; if parsing yields null, the screen is unchanged but the field
				// becomes null.
				if (!ResultHelper.isValid(pResultDTO)) return;
				totalCalPrice = ResultHelper.gsonToObj(pResultDTO.result, TotalGoodsCalPrice.class);
				if (totalCalPrice != null) {
					mPriceTv.setText(getString(R.string.order_money_) + PayHelper.getHsPrice(totalCalPrice.orderPrice));
					// Rows are built from submitCarBeans rather than shoppingCarBeans, so the
					// single-product case also gets its one row.
					renderGoodsList(submitCarBeans, totalCalPrice);
				}
			}

			@Override
			public void onFinished() {
				if (showLoading)
					GoodsSubmitOrderActivity.this.dismissLoadingDialog();
			}
		});
	}



	/**
	 * 请求默认地址
	 */
	private void loadShipAddress(final boolean showLoading) {
		if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
			ToastUtil.shortToast(R.string.nonetwork);
			return;
		}
		if (showLoading) showLoadingDialog();
		HttpHelper.httpPost(HttpHelper.postRequestParams_ListShipAddress(), new ResultDTOCallback() {
			@Override
			public void onSuccess(ResultDTO pResultDTO) {
				if (!ResultHelper.isValid(pResultDTO)) return;
				List<ShippingAddressVO> list = ResultHelper.gsonToList(pResultDTO.result, ShippingAddressVO.class);
				// The first address in the list becomes the default. With an empty list,
				// shippingAddress keeps its current value, which may be one already set by an
				// UpdateAddressEvent.
				if (!ListUtil.isEmpty(list)) {
					shippingAddress = list.get(0);
				}
				refreshAddress(shippingAddress);
			}

			@Override
			public void onFinished() {
				if (showLoading)
					GoodsSubmitOrderActivity.this.dismissLoadingDialog();
			}
		});
	}


}
