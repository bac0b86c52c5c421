/*
 * Shows a full-screen bottom popup where the user picks one option per product standard and a
 * quantity, then either adds the result to the cart or opens the order confirmation screen. init
 * parses the product's SKU lists, preselects a starting SKU, and builds each standard's option
 * list. refreshPrice and refreshUI then fill the views. Each option tap updates selectedStandards,
 * looks up the matching SKU through findSelectedSku, and redraws both. All state lives in instance
 * fields shared by the click listeners. The context must be a BaseActivity, because
 * backgroundAlpha casts it, and the constructor already calls backgroundAlpha.
 */
package com.selrinix.defineview;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.selrinix.BaseActivity;
import com.selrinix.R;
import com.selrinix.YzjApplication;
import com.selrinix.activity.GoodsSubmitOrderActivity;
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.api.ResultDTOCallback;
import com.selrinix.data.MallProductSku;
import com.selrinix.data.MallProductSkuStandard;
import com.selrinix.data.MallProductStandardVO;
import com.selrinix.data.MallProductVO;
import com.selrinix.data.MallShoppingCartBO;
import com.selrinix.data.MallSupplierDetail;
import com.selrinix.data.ShoppingCarBean;
import com.selrinix.util.ListUtil;
import com.selrinix.util.MallProductUtil;
import com.selrinix.util.NetWorkUtil;
import com.selrinix.util.PayHelper;
import com.selrinix.util.ResultHelper;
import com.selrinix.util.ToastUtil;
import com.selrinix.util.UiUtil;
import com.selrinix.util.XImage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/***
 *	选择商品规格
 */
public class ChooseGoodsGgPopup extends PopupWindow{
	Context context=null;
	View parentView=null;
	/**
	 * When true, the bottom button posts an add-to-cart request; when false, it opens the order
	 * confirmation screen. The flag is read at click time, so callers may set it after
	 * construction.
	 */
	public boolean toShopCar=false;
	
	/**
	 * Quantity mirrored in countText. refreshPrice sets it to 1 or 0, and the plus and minus
	 * listeners step it from there.
	 */
	int count=0;
	
	public MallProductVO mMallProductVO;
	public MallSupplierDetail mMallSupplierDetail;
	
	ImageView goodsImage;//商品图片
	ImageView minusImage;
	ImageView plusImage;
	TextView countText;
	TextView nameText;
	TextView stockText;
	TextView specText;
	LinearLayout skuLayout;
	ScrollView skuScrollView;
	TextView buyText;
	TextView priceText;
	LinearLayout priceLayout;
	RelativeLayout bottomLayout;
	LinearLayout contentLayout;
	LinearLayout rootLayout;    
    
	private List<MallProductSku> skuList;//存放所有sku
	private List<MallProductSku> spikeSkuList;//存放所有活动sku
	/**
	 * Drives the stock, price and spec text. It starts as the getMinSku result and is replaced by
	 * findSelectedSku; when no SKU matches after a tap, the tap handler restores the previous
	 * value.
	 */
	MallProductSku selectedSku;//存放选中的sku
	private List<MallProductStandardVO> standardList;
	
	/**
	 * Keyed by standard id. Insertion order sets the order of the spec text built by getGG, and
	 * putting an existing key again keeps its original position.
	 */
	private LinkedHashMap<Integer,String> selectedStandards = new LinkedHashMap<Integer,String>();//存放选中的标准

	Handler handler=new Handler();
    
	public ChooseGoodsGgPopup(final Context context,
							  View parentView,
							  MallProductVO pMallProductVO,
							  MallSupplierDetail pMallSupplierDetail) {
		super(context);
		this.context=context;
		this.parentView=parentView;
		this.mMallProductVO=pMallProductVO;
		this.mMallSupplierDetail=pMallSupplierDetail;

		View view=LayoutInflater.from(this.context).inflate(R.layout.choosegoodsgg_popupwindows, null);

	    goodsImage=(ImageView)view.findViewById(R.id.goods_iv);
	    plusImage=(ImageView)view.findViewById(R.id.plus_iv);
	    minusImage=(ImageView)view.findViewById(R.id.minus_iv);
	    countText=(TextView)view.findViewById(R.id.count_tv);
	    nameText=(TextView)view.findViewById(R.id.name_tv);
	    stockText=(TextView)view.findViewById(R.id.kc_tv);
	    specText=(TextView)view.findViewById(R.id.goodsgg_tv);
	    skuLayout=(LinearLayout)view.findViewById(R.id.sku_lay);
	    skuScrollView=(ScrollView)view.findViewById(R.id.sku_sv);
	    buyText=(TextView)view.findViewById(R.id.buy_tv);
	    priceText=(TextView)view.findViewById(R.id.price_tv);
	    priceLayout=(LinearLayout)view.findViewById(R.id.price_lay);
	    bottomLayout=(RelativeLayout)view.findViewById(R.id.bottom_lay);
	    contentLayout=(LinearLayout)view.findViewById(R.id.content_lay);
	    rootLayout=(LinearLayout)view.findViewById(R.id.root_lay);
	    
	    plusImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// For spike or new-user products, plus and minus do nothing, so the quantity stays
				// at whatever refreshPrice set.
				if(!MallProductUtil.isMiaoSha(mMallProductVO,selectedSku)
						&& !MallProductUtil.isNew(mMallProductVO)) {
					//如果不是秒杀或者新人专享商品
					if(count < selectedSku.s.intValue()) {
						count=count+1;
						countText.setText(String.valueOf(count));
						// The total is selectedSku.p times count, e.g. 12.5 * 3 = 37.5, which is
						// passed to getHsPrice for display.
						priceText.setText(context.getString(R.string.order_money_)+ PayHelper.getHsPrice(selectedSku.p.doubleValue()*count));
					} else {
						ToastUtil.shortToast(R.string.stock_out);
					}
				}
			}
		});
	    
	    minusImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(!MallProductUtil.isMiaoSha(mMallProductVO,selectedSku)
						&& !MallProductUtil.isNew(mMallProductVO)) {
					//如果不是秒杀或者新人专享商品
					if(count>1){
						count=count-1;
						countText.setText(String.valueOf(count));
						priceText.setText(context.getString(R.string.order_money_)+ PayHelper.getHsPrice(selectedSku.p.doubleValue()*count));
					}
				}
			}
		});
	    
	    buyText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The zero check runs first so the user gets a toast. An incomplete selection,
				// which the tap fallback can leave behind, returns without any message.
				if(selectedSku.s==0) {
					//库存为零，不能购买
					ToastUtil.shortToast(R.string.stock_out);
					return;
				}
				if(standardList.size()!=selectedStandards.size()) {
					//未选择好
					return;
				}
				// The cart request sends the product id, selectedSku serialized to JSON, and the
				// quantity text. Spike and new-user products are refused with a toast instead.
				if(toShopCar) {
					//加入购物车
					if(!MallProductUtil.isMiaoSha(mMallProductVO,selectedSku)
							&& !MallProductUtil.isNew(mMallProductVO)) {
						addToshoppingCar(true,
								String.valueOf(mMallProductVO.id),
								ResultHelper.objToJson(selectedSku),
								countText.getText().toString());
					} else {
	            		ToastUtil.shortToast(R.string.toshoppingcar_error);
					}
				} else {
					//购买，调到确认订单页面
		            ShoppingCarBean shopCarBean=new ShoppingCarBean(mMallProductVO.supplierId,mMallSupplierDetail.name,mMallSupplierDetail.logo);//供货商信息
		            List<MallShoppingCartBO> shopList = new ArrayList<MallShoppingCartBO>();
		            boolean isms=MallProductUtil.isMiaoSha(mMallProductVO,selectedSku);
		            boolean isnew=MallProductUtil.isNew(mMallProductVO);
		            // The quantity is parsed from countText rather than read from count. The
		            // stepper and refreshPrice always update both together.
		            MallShoppingCartBO bo = new MallShoppingCartBO(mMallProductVO.id, selectedSku, isms, isnew, mMallProductVO.spikeId,
		            		Integer.parseInt(ChooseGoodsGgPopup.this.countText.getText().toString()), mMallProductVO.name, mMallProductVO.logo,
		            		selectedSku.b, selectedSku.p);
		            // Overwrites the sku field of the constructed object with the chosen SKU's t
		            // list.
		            bo.sku = selectedSku.t;
		            
		            shopList.add(bo);
		            shopCarBean.products=shopList;
		            GoodsSubmitOrderActivity.show(context, shopCarBean);
				}
			}
		});
	    
	    // This listener does nothing, so taps landing on the content area are consumed by it.
	    contentLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
			}
		});
	    
	    // Taps on the root layout close the popup.
	    rootLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		// Restores full window opacity however the popup is closed.
		setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				backgroundAlpha(1f);
			}	
		});
		
		// Resets the dim at construction; show() applies 0.7 later.
		backgroundAlpha(1f);
		
		//动画效果  
		this.setAnimationStyle(R.style.popWindow_anim_style);
		//设置宽度  
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		//设置高度  
		this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		//设置背景透明，否则动画效果将出不来
		this.setBackgroundDrawable(new BitmapDrawable()); 
		//点击外面消失 
		this.setOutsideTouchable(true);
		
		//设置layout  
		this.setContentView(view);
		
		// Must run after every view is found, because it fills them.
		init();
	}
	
	public void show(){
		backgroundAlpha(0.7f);                        
		this.setFocusable(false);
		if(parentView!=null){
			this.showAtLocation(parentView,Gravity.BOTTOM, 0, 0);
			// Deferred 50 ms so skuLayout has been measured after showing; before layout, its
			// measured height would be zero.
			handler.postDelayed(new Runnable() {
				
				@Override
				public void run() {
					limitSkuHeight();
				}
			},50);
		}
	}
	
	/**
	 * 根据用户选择的规格构造规格信息
	 */
	public String getGG(LinkedHashMap<Integer,String> mSelectedMap) {
		// Joins the values in map order and drops the last comma, e.g. {3:"Red", 5:"XL"} gives
		// "Red,XL," and then "Red,XL". An empty map gives "".
		String rt="";
		Iterator iter = mSelectedMap.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry entry = (Map.Entry) iter.next();
			rt=rt+entry.getValue().toString()+",";
		}
		if(rt.indexOf(",")!=-1){
			rt=rt.substring(0,rt.lastIndexOf(","));
		}
		return rt;
	}
	
	public void init() {
		XImage.bind(goodsImage, mMallProductVO.logo);
		nameText.setText(mMallProductVO.name);
		skuList = ResultHelper.gsonToList(mMallProductVO.sku,MallProductSku.class);
		// When the spike list is non-empty, the starting SKU is taken from the spike SKU JSON
		// instead of the regular one.
		spikeSkuList = ResultHelper.gsonToList(mMallProductVO.spikeSku,MallProductSku.class);
		
		//判断是否为秒杀商品
		if(!ListUtil.isEmpty(spikeSkuList)) {
			selectedSku = MallProductUtil.getMinSku(mMallProductVO.spikeSku);
		} else {
			selectedSku = MallProductUtil.getMinSku(mMallProductVO.sku);
		}
		// Preselects the starting SKU's option values, so every standard that SKU covers begins
		// chosen.
		for(MallProductSkuStandard standard : selectedSku.t) {
			selectedStandards.put(standard.i, standard.v);
		}
		standardList = mMallProductVO.standards; //设置standardList
		
        //合并、归类map
        LinkedHashMap<Integer,List<String>> _mapFathers = new LinkedHashMap<Integer, List<String>>();
        // Creates one empty option list per standard id, in the product's standard order.
        for(MallProductStandardVO sta : standardList) {
        	_mapFathers.put(sta.id, new ArrayList<String>());
		}
        
        for (int i = 0;i < skuList. size(); i++) {
            List<MallProductSkuStandard> standards = skuList.get(i).t;
            for(int j = 0;j < standards.size(); j++) {
            	MallProductSkuStandard std = standards.get(j);
                // Ids not found among the standards are skipped, and containsV drops duplicates
                // while keeping first-appearance order. With skuList pairs (1,"Red")(2,"S"),
                // (1,"Red")(2,"M") and (1,"Blue")(2,"S"), the result is 1:[Red, Blue] and 2:[S,
                // M]. Options come only from skuList, not from spikeSkuList.
                if(_mapFathers.containsKey(std.i)) {
                    List<String> _vList = _mapFathers.get(std.i);
                    if(!containsV(_vList,std.v))
                    _vList.add(std.v);
                }
            }
        }
		
		for(MallProductStandardVO sta : standardList) {
			// Stores the lists on the product's own standard objects, which refreshUI reads back.
			sta.ownStringItems = _mapFathers.get(sta.id);
		}
		refreshPrice();
		refreshUI();
	}
	
	private void refreshPrice() {
		// Every call resets the quantity: 1 when selectedSku.s is positive, otherwise 0. Any
		// stepper count is lost after each option change.
		if(selectedSku.s>0) {
			count=1;
		} else {
			count=0;
		}
		countText.setText(String.valueOf(count));
		stockText.setText(context.getString(R.string.stock)+selectedSku.s);
		priceText.setText(context.getString(R.string.order_money_)+PayHelper.getHsPrice(selectedSku.p.doubleValue()*count));
    	specText.setText(getGG(selectedStandards));
	}
	
	public void refreshUI() {
        // Rebuilds every row from scratch, so each option tap redraws the whole list.
        skuLayout.removeAllViewsInLayout();
                
        for(int j = 0;j < standardList.size(); j++) {
        	final MallProductStandardVO sta = standardList.get(j);
        	
        	View itemView = LayoutInflater.from(this.context).inflate(R.layout.onestandarditem, null);
        	TextView standardNameTv=(TextView)itemView.findViewById(R.id.standardname_tv);
        	FlowLayout standardValueLay=(FlowLayout)itemView.findViewById(R.id.xcflowLayout);
        	
        	standardNameTv.setText(sta.name);
            
            List<String> sub_list = sta.ownStringItems;
            
            for(int k = 0;k < sub_list.size(); k++) {
            	final String item = sub_list.get(k);
            	TextView valueTv = new TextView(this.context);
            	
            	valueTv.setText(item);
                // A value is marked selected only when its standard has an entry and the entry
                // equals this value. The selected state drives the text color list and the
                // background.
                if(selectedStandards.containsKey(sta.id)) {
                	if(sub_list.get(k).equals(selectedStandards.get(sta.id))) {
                    	valueTv.setSelected(true);
                	} else {
                    	valueTv.setSelected(false);
                	}
                } else {
                	valueTv.setSelected(false);
                }
                
            	valueTv.setOnClickListener(new View.OnClickListener() {
            		@Override
            		public void onClick(View v) {
            			// Tapping the value that is already chosen does nothing.
            			if(selectedStandards.get(sta.id)==null || !selectedStandards.get(sta.id).equals(item)) {
            				MallProductSku previousSku = selectedSku;
            				selectedStandards.put(sta.id, item);
            				findSelectedSku();
            				// No SKU has this combination: keep only the tapped option (none when it is
            				// the only standard) so the others can be chosen to match it, and the last
            				// SKU until then.
            				if(selectedSku == null) {
            					selectedSku = previousSku;
            					selectedStandards.clear();
            					if(standardList.size() > 1) {
            						selectedStandards.put(sta.id, item);
            					}
            				}
            				refreshPrice();
            				refreshUI();
            			}
            		}
            	});
            	// Each option gets 30dp right and 5dp bottom margins, plus 10dp horizontal and 5dp
            	// vertical padding.
            	ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            			ViewGroup.LayoutParams.WRAP_CONTENT));
            	params.leftMargin=0;
            	params.rightMargin= UiUtil.dip2px(this.context, 30);
            	params.topMargin=0;
            	params.bottomMargin= UiUtil.dip2px(this.context, 5);
            	
            	int res=UiUtil.dip2px(this.context, 10);
            	valueTv.setPadding(res,res/2,res,res/2);
            	valueTv.setTextColor(this.context.getResources().getColorStateList(R.color.stepsxtv_color));
            	valueTv.setBackgroundResource(R.drawable.choosestandardtv_bg);
            	standardValueLay.addView(valueTv, params);
            }
            skuLayout.addView(itemView);
        }
	}
	
	private void limitSkuHeight() {
		// Only shrinks. Above 300dp, the ScrollView is fixed at 300dp so the rows scroll; shorter
		// content keeps its own size.
		if(skuLayout.getMeasuredHeight()>UiUtil.dip2px(context, 300)) {
			LinearLayout.LayoutParams linearlayoutLp = new LinearLayout.LayoutParams(
			        LinearLayout.LayoutParams.MATCH_PARENT, UiUtil.dip2px(context, 300));
			skuScrollView.setLayoutParams(linearlayoutLp);
		}
	}
	
	/**
	 * 根据选中的标准获取sku
	 */	
	private void findSelectedSku() {
		// Looks up a SKU only once every standard has a value. Otherwise selectedSku is left
		// unchanged, so the tap fallback never runs for a partial selection.
		if(selectedStandards.size()==standardList.size()) {
			List<MallProductSkuStandard> newStandardList = new ArrayList<MallProductSkuStandard>();
			Iterator iter = selectedStandards.entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry entry = (Map.Entry) iter.next();
				MallProductSkuStandard standard = new MallProductSkuStandard((Integer)entry.getKey(),entry.getValue().toString());
				newStandardList.add(standard);
			}
			// Tries the spike list first and falls back to the regular list. If neither list holds
			// the combination, selectedSku ends up null.
			selectedSku = null; //得到新的selectedSku
			if(!ListUtil.isEmpty(spikeSkuList)) {
				selectedSku = MallProductUtil.findOneSku(newStandardList, spikeSkuList);
			}
			if(selectedSku == null) {
				selectedSku = MallProductUtil.findOneSku(newStandardList, skuList);
			}
		}
	}
	
	public void backgroundAlpha(float bgAlpha){  
	    // Changes the alpha of the whole host window, which dims the screen behind the popup.
	    WindowManager.LayoutParams lp = ((BaseActivity)context).getWindow().getAttributes();
	    lp.alpha = bgAlpha;
	    ((BaseActivity)context).getWindow().setAttributes(lp);  
	} 
	
	/**
	 * Linear scan using equals on each stored item.
	 */
	public boolean containsV(List<String> list,String v) {
		for(String item : list) {
			if(item.equals(v)) return true;
		}
		return false;
	}
	
	/**
	 * 加入购物车
	 */
    public void addToshoppingCar(boolean needDialog,String productId,String sku,String quantity) {
        // Without a network, only a toast appears; no request is sent and no dialog is shown.
        if(!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
            ToastUtil.shortToast(R.string.nonetwork);
        } else {
            // 设置网络请求ProgressDialog
            if (needDialog) {
				((BaseActivity) context).showLoadingDialog();
            }
            HttpHelper.httpPost(HttpHelper.postRequestParams_ShoppingCarAdd(productId, sku, quantity), new ResultDTOCallback() {                
                @Override
                public void onSuccess(ResultDTO resultDTO) {
                	// Only a valid result closes the popup, so after a failure the user stays on
                	// the selection.
                	if(ResultHelper.isValid(resultDTO)) {
                		ToastUtil.shortToast(R.string.addtoshopcaralready);
                		ChooseGoodsGgPopup.this.dismiss();
                	} 
                }
                
                @Override
                public void onFinished() {
                    // Hides the loading dialog only if it was shown.
                    if(true==needDialog) {
						((BaseActivity) context).dismissLoadingDialog();
                    }
                }
            });
        }
    }
}
