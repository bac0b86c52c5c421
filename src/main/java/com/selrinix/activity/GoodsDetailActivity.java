/*
 * Shows one mall product, identified by the "Id" extra. A DetailLoaderThread makes two synchronous
 * calls in turn, first for the product and then for its supplier. It hands both results to the UI
 * through mHandler and closes the screen if either one is missing. The product's web description
 * becomes the single list item and the header shows product and supplier data. A spec popup is
 * built only for products that have standards. Buy and add-to-cart need a login and open that
 * popup, and the back key closes the popup before it leaves the screen.
 */
package com.selrinix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvedex.recycler.CustomRecyclerView;
import com.jalvedex.recycler.itemview.GoodsDetailHeaderItemView;
import com.umeng.socialize.UMShareAPI;
import com.selrinix.BaseActivity;
import com.selrinix.R;
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.data.MallProductVO;
import com.selrinix.data.MallSupplierDetail;
import com.selrinix.defineview.ChooseGoodsGgPopup;
import com.selrinix.defineview.CommonTitle;
import com.selrinix.event.EventBusManager;
import com.selrinix.event.UpdateUserEvent;
import com.selrinix.util.ActivityManager;
import com.selrinix.util.IntentManager;
import com.selrinix.util.ListUtil;
import com.selrinix.util.MallProductUtil;
import com.selrinix.util.ResultHelper;
import com.selrinix.util.ToastUtil;
import com.selrinix.util.UserUtils;

public class GoodsDetailActivity extends BaseActivity {

	@BindView(R.id.recycler_view)
	CustomRecyclerView recyclerView;
	@BindView(R.id.root_lay)
	RelativeLayout mRootLay;
	@BindView(R.id.buy_tv)
	TextView mBuyTv;
	@BindView(R.id.customer_service_lay)
	LinearLayout mCustomerServiceLay;
	@BindView(R.id.shopcar_lay)
	LinearLayout mShopcarLay;
	@BindView(R.id.addtoshopcar_tv)
	TextView mAddtoshopcarTv;
	@BindView(R.id.back_iv)
	ImageView mBackIv;

	public String mId;
	/**
	 * productVO and supplierDetail stay null until the first load succeeds, so the click handlers
	 * and getDetailUrl test productVO first.
	 */
	MallProductVO productVO;
	MallSupplierDetail supplierDetail;
	/**
	 * Non-null only when productVO.standards is non-empty. The click handlers check standards
	 * before they dereference it.
	 */
	ChooseGoodsGgPopup chooseGgPopup;
	GoodsDetailHeaderItemView headerItemView;

	public static void show(Context context, String id) {
		Intent intent = new Intent(context, GoodsDetailActivity.class);
		intent.putExtra("Id", id);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.goodsdetailactivity);
		super.onCreate(savedInstanceState);
		EventBusManager.register(this);
		// Paired with popActivity in onDestroy.
		ActivityManager.pushActivity(this);
		initView();
	}

	private void initView() {
		mId = getIntent().getStringExtra("Id");

		recyclerView.initListLayout(1, true, getResources().getColor(R.color.transparent));

		// Inflated against recyclerView with attachToRoot false, so it gets parent layout params
		// and is then added as the list header.
		headerItemView = (GoodsDetailHeaderItemView) LayoutInflater.from(this).inflate(R.layout.goodsdetailheader, recyclerView, false);
		recyclerView.setHeadView(headerItemView);

		new DetailLoaderThread(true).start();
	}

	/**
	 * Reloads the whole detail when an UpdateUserEvent arrives, showing the loading dialog again.
	 */
	public void onEventMainThread(UpdateUserEvent event) {
		// refresh data
		new DetailLoaderThread(true).start();
	}

	/**
	 * Holds its results in its own fields while running off the main thread, and copies them into
	 * the activity only inside the posted Runnable.
	 */
	class DetailLoaderThread extends Thread {

		MallProductVO product;
		MallSupplierDetail supplier;
		boolean showDialog;

		/**
		 * The constructor runs on the caller's thread, so the dialog is shown before start()
		 * begins the network work.
		 */
		public DetailLoaderThread(boolean show) {
			this.showDialog = show;
			if (showDialog) {
				showLoadingDialog(false);
			}
		}

		@Override
		public void run() {
			try {
				ResultDTO resultDTO = HttpHelper.httpPostSync(HttpHelper.postRequestParams_MallProductDetail(mId));
				// "0" is the success code. The supplier request waits on a parsed product because
				// it needs product.supplierId.
				if (resultDTO != null && resultDTO.code.equals("0")) {
					product = ResultHelper.gsonToObj(resultDTO.result, MallProductVO.class);
					if (product != null) {
						ResultDTO supplierResultDTO = HttpHelper.httpPostSync(HttpHelper.postRequestParams_MallSupplierDetail(product.supplierId + ""));
						if (supplierResultDTO != null && supplierResultDTO.code.equals("0")) {
							supplier = ResultHelper.gsonToObj(supplierResultDTO.result, MallSupplierDetail.class);
						}
					}
				}
			} catch (Throwable e) {
				e.printStackTrace();
			}
			mHandler.post(new Runnable() {

				public void run() {
					dismissLoadingDialog();
					// Closes the screen rather than showing a product without its supplier, or the
					// reverse.
					if (product == null || supplier == null) {
						finish();
						return;
					}
					productVO = product;
					supplierDetail = supplier;
					if (!ListUtil.isEmpty(productVO.standards)) {
						chooseGgPopup = new ChooseGoodsGgPopup(GoodsDetailActivity.this, mRootLay, productVO, supplierDetail);
					}
					// Clearing first means a reload replaces the web item instead of adding a
					// second one.
					recyclerView.clearItemViews();
					recyclerView.addItemView(R.layout.webview_item, productVO.descUrl);
					recyclerView.notifyDataSetChanged();
					headerItemView.refreshDetail(productVO);
					headerItemView.refreshMallSupplier(supplierDetail);
				}
			});
		}
	}

	@OnClick({ R.id.addtoshopcar_tv, R.id.shopcar_lay, R.id.customer_service_lay, R.id.buy_tv, R.id.back_iv })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_iv:
			CommonTitle.finishAndOpenMain(this);
			break;
		case R.id.buy_tv:
			// judgeLogin returns false when the user is not logged in, and the tap is then
			// ignored.
			if (!UserUtils.judgeLogin(this)) {
				return;
			}
			// chooseGgPopup exists only when standards is non-empty, so this guard keeps the next
			// lines from dereferencing null.
			if (productVO == null || ListUtil.isEmpty(productVO.standards)) {
				return;
			}
			// The same popup serves both actions, and toShopCar picks which one it performs: false
			// here for buy, true for add-to-cart.
			chooseGgPopup.toShopCar = false;
			chooseGgPopup.show();
			break;
		case R.id.shopcar_lay:
			if (!UserUtils.judgeLogin(this)) {
				return;
			}
			ShoppingCarActivity.show(getContext());
			break;
		case R.id.addtoshopcar_tv:
			if (!UserUtils.judgeLogin(this)) {
				return;
			}
			if (productVO == null || ListUtil.isEmpty(productVO.standards)) {
				return;
			}

			// Products that MallProductUtil.isNew flags cannot go into the cart and get an error
			// toast instead.
			if (MallProductUtil.isNew(productVO)) {
				ToastUtil.shortToast(R.string.toshoppingcar_error);
				return;
			}
			chooseGgPopup.toShopCar = true;
			chooseGgPopup.show();
			break;
		case R.id.customer_service_lay:
			// Calling customer service is allowed only after the product has loaded.
			if (productVO == null) {
				return;
			}
			IntentManager.tel(this, getString(R.string.servicecustemservice));
			break;
		}
	}

	/**
	 * Returns "" until a load has succeeded.
	 */
	public String getDetailUrl() {
		if (productVO == null) {
			return "";
		}
		return productVO.descUrl;
	}

	//********************** BEGIN ******************************//
	//*********             处理规格弹窗键返回键             *********//
	/**
	 * 处理返回键；
	 * */
	public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
		// Key code 4 is KeyEvent.KEYCODE_BACK, and repeat count 0 limits this to the first press.
		// When a popup was open, super is skipped, so that press only closes the popup and leaves
		// the activity open.
		if ((paramInt == 4) && (paramKeyEvent.getRepeatCount() == 0)) {
			// 处理规格弹窗显示的情况；
			if (popupisShowing()) {
				return false;
			}
		}
		return super.onKeyDown(paramInt, paramKeyEvent);
	}

	/**判断是否显示弹窗；*/
	public boolean popupisShowing() {
		if (chooseGgPopup == null) {
			return false;
		}
		boolean showing = chooseGgPopup.isShowing();
		if (showing) {
			chooseGgPopup.dismiss();
		}
		return showing;
	}

	//*********************  END *******************************//
	//*********        处理规格弹窗键返回键            *********//

	protected void onDestroy() {
		super.onDestroy();
		ActivityManager.popActivity(this);
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passes results on to the UMShare SDK so that share flows started from this screen get
		// their callbacks.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}

}
