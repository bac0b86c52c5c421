/*
 * Fills the header of a goods detail screen. initView binds the views with ButterKnife, finds the
 * CycleViewPager fragment in the hosting Activity, wraps it in a CyclePagerHelper and sizes the
 * image area to the screen width. Data then comes in through two public methods. refreshDetail
 * sends image URLs to the pager and sets the name, summary, postage, sold count, price, tag and
 * property rows, then wires the shop link. refreshMallSupplier sets the shop logo, name and goods
 * count. Both read fields that initView sets, so initView has to run first.
 */
package com.jalvedex.recycler.itemview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvedex.recycler.CustomRecyclerItemView;
import com.selrinix.BaseActivity;
import com.selrinix.R;
import com.selrinix.activity.MallShopActivity;
import com.selrinix.ad.CyclePagerHelper;
import com.selrinix.ad.CycleViewPager;
import com.selrinix.data.Banner;
import com.selrinix.data.GoodsPropertis;
import com.selrinix.data.MallProductSku;
import com.selrinix.data.MallProductVO;
import com.selrinix.data.MallSupplierDetail;
import com.selrinix.util.ListUtil;
import com.selrinix.util.MallProductUtil;
import com.selrinix.util.PayHelper;
import com.selrinix.util.ResultHelper;
import com.selrinix.util.TextHelper;
import com.selrinix.util.UiUtil;
import com.selrinix.util.XImage;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailHeaderItemView extends CustomRecyclerItemView {


    /**
     * Created in initView around the pager fragment. refreshDetail passes it the banner list, so a
     * refresh before initView would dereference null.
     */
    CyclePagerHelper pagerHelper;
    private CycleViewPager cycleViewPager;

    @BindView(R.id.detail_off_iv)      ImageView              mDetailOffIv;
    @BindView(R.id.fl_lay)             RelativeLayout         mFlLay;
    @BindView(R.id.fl_picc)            LinearLayout           mFlPicc;
    @BindView(R.id.fl_ttdj)            LinearLayout           mFlTtdj;
    @BindView(R.id.fl_wysh)            LinearLayout           mFlWysh;
    @BindView(R.id.fl_zpbz)            LinearLayout           mFlZpbz;
    @BindView(R.id.freepost_tv)        TextView               mFreepostTv;
    @BindView(R.id.goods_detail_tv)    TextView               mGoodsDetailTv;
    @BindView(R.id.goods_name_tv)      TextView               mGoodsNameTv;
    @BindView(R.id.goodstag_tv)        TextView               mGoodstagTv;
    @BindView(R.id.gotoshop_lay)       RelativeLayout         mGotoshopLay;
    @BindView(R.id.hb_tv)              TextView               mHbTv;
    @BindView(R.id.oldprice_tv)        TextView               mOldpriceTv;
    @BindView(R.id.price_tv)           TextView               mPriceTv;
    @BindView(R.id.propertis_lay)      LinearLayout           mPropertisLay;
    @BindView(R.id.sellcount_tv)       TextView               mSellcountTv;
    @BindView(R.id.shop_logo)          ImageView              mShopLogo;
    @BindView(R.id.shopgcounts_tv)     TextView               mShopgcountsTv;
    @BindView(R.id.shopname_tv)        TextView               mShopnameTv;
    @BindView(R.id.title_tv)           TextView               mTitleTv;
    @BindView(R.id.viewpager_lay)      RelativeLayout         mViewpagerLay;

    /**
     * Kept from the constructor. refreshMallSupplier formats through this field, while
     * refreshDetail uses getContext() instead.
     */
    Context context;

    public GoodsDetailHeaderItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }


    @Override
    public void initView() {
        ButterKnife.bind(this);
        // The cast requires the view's context to be an Activity. If no fragment with
        // viewpager_content as its id is found, null is what the helper receives.
        cycleViewPager = (CycleViewPager) ((Activity)getContext()).getFragmentManager().findFragmentById(
                R.id.viewpager_content);
        pagerHelper = new CyclePagerHelper(getContext(), cycleViewPager);
        // Width and height both take the screen width, so the image area is square: on a
        // 1080-pixel-wide screen it is 1080 by 1080.
        int width = UiUtil.getScreenWidth(getContext(), 0);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width);
        mViewpagerLay.setLayoutParams(params);
    }

    @Override
    public void onBindViewHolder(Object data) {

    }


    /**
     * A null detail leaves the shop views as they were. The sale count is turned into a string
     * before it fills the mallsupplier_sellcount format, so the placeholder always receives text.
     */
    public void refreshMallSupplier(MallSupplierDetail pMallSupplierDetail ){
        if(pMallSupplierDetail != null){
            XImage.bind(mShopLogo,pMallSupplierDetail.logo);
            mShopnameTv.setText(pMallSupplierDetail.name);
            mShopgcountsTv.setText(String.format(context.getString(R.string.mallsupplier_sellcount),"" + pMallSupplierDetail.saleGoodsAmount));
        }
    }

    /**
     * A null product changes nothing. The pager is refreshed only when images is non-empty, so a
     * product without images keeps the previous banners, while every other view below is rewritten
     * on each call.
     */
    public void refreshDetail(final MallProductVO lMallProductVO){
        if(lMallProductVO != null){
            if(!TextUtils.isEmpty(lMallProductVO.images)){
                // images is a comma-separated list. Entries are trimmed and blank ones dropped, so
                // "a.jpg, ,b.jpg" yields two banners, a.jpg and b.jpg.
                String imgArr[] = lMallProductVO.images.split(",");
                List<Banner> mAdDatas = new ArrayList<Banner>();
                if(imgArr != null && imgArr.length > 0){
                    for(int i = 0;i<imgArr.length;i++){
                        if(!TextUtils.isEmpty(imgArr[i].trim()))
                            mAdDatas.add(new Banner(imgArr[i].trim()));
                    }
                }
                pagerHelper.refreshBanner(getContext(),mAdDatas,false);
            }
            mGoodsNameTv.setText(lMallProductVO.name);
            mGoodsDetailTv.setText(lMallProductVO.summary);
            // The postage line is made visible up front. An expressFeeType other than the three
            // handled values keeps whatever text the line held before.
            mFreepostTv.setVisibility(View.VISIBLE);
            // FREE shows a fixed string, FULL fills expressFullFee into the freepost format, and
            // CUSTOMIZE joins the postprice label, expressFee and the yuan string.
            if(lMallProductVO.expressFeeType.equals("FREE")){
                mFreepostTv.setText(getContext().getString(R.string.freepostzero));
            }else if(lMallProductVO.expressFeeType.equals("FULL")){
                mFreepostTv.setText(String.format(getContext().getString(R.string.freepost),PayHelper.getHsPrice(lMallProductVO.expressFullFee)));
            }else if(lMallProductVO.expressFeeType.equals("CUSTOMIZE")){
                mFreepostTv.setText(getContext().getString(R.string.postprice) + PayHelper.getHsPrice(lMallProductVO.expressFee) + getContext().getString(R.string.yuan));
            }

            mSellcountTv.setText(getContext().getString(R.string.alreadysell) + lMallProductVO.frequency);
            // Price, tag and hongbao line all depend on the SKU the helper picks. When it returns
            // null, those views keep their earlier content.
            MallProductSku minSku = MallProductUtil.getMinSkuByMallProductVO(lMallProductVO);
            if(minSku != null){
                mPriceTv.setText(getContext().getString(R.string.order_money_) + PayHelper.getHsPrice(minSku.p));
                String tagStr = MallProductUtil.getGoodTagStr(lMallProductVO.type);
                // A type with a tag string shows the tag and clears and hides the hongbao line, so
                // the two never appear together.
                if(!TextUtils.isEmpty(tagStr)){
                    mGoodstagTv.setText(tagStr);
                    mGoodstagTv.setVisibility(View.VISIBLE);
                    mHbTv.setText("");
                    mHbTv.setVisibility(View.GONE);
                }else{
                    mGoodstagTv.setVisibility(View.GONE);
                    mHbTv.setText(String.format(getContext().getString(R.string.hongbao_minus2),PayHelper.getHsPrice(minSku.b)));

                    // equals against the boxed 0.0 is true only when b is a Double equal to zero.
                    // That case hides the line, and any other value, such as 5.0, shows it.
                    if (minSku.b.equals(0.0)) {
                        mHbTv.setVisibility(View.GONE);
                    } else {
                        mHbTv.setVisibility(View.VISIBLE);
                    }
                }


            }

            mOldpriceTv.setText(getContext().getString(R.string.order_money_) + PayHelper.getHsPrice(lMallProductVO.originalPrice));
            TextHelper.strike_thru(mOldpriceTv);

            // propertis is parsed into GoodsPropertis rows. If ListUtil reports the list empty,
            // the existing rows stay. Otherwise they are removed first, so repeated refreshes
            // don't stack duplicates.
            List<GoodsPropertis> propList = ResultHelper.gsonToList(lMallProductVO.propertis,GoodsPropertis.class);
            if (!ListUtil.isEmpty(propList)) {
                mPropertisLay.removeAllViewsInLayout();

                for (GoodsPropertis p : propList) {
                    // Each row inflates its own TextView with no parent and shows n and v joined
                    // by a colon: n of Color and v of Red gives Color:Red.
                    TextView textView = (TextView) (LayoutInflater.from(getContext()).inflate(R.layout.propertis_itemtv, null));

                    textView.setText(p.n + ":" + p.v);
                    mPropertisLay.addView(textView);
                }
            }
            // The listener is replaced on each refresh and captures this product, so the shop link
            // always opens the latest supplier. The cast needs the context to be a BaseActivity.
            mGotoshopLay.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    MallShopActivity.show((BaseActivity) getContext(), lMallProductVO.supplierId);
                }
            });
        }

    }


}
