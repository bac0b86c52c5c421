/*
 * Turns a list of Banner records into slides for a CycleViewPager and sends each tap to the screen
 * or tab that matches the slide's type. refreshBanner first copies each Banner into an ADInfo. It
 * then builds one image view per slide, adding wrap-around copies when there is more than one
 * slide. Next it hands views, infos and a click listener to the pager, and last turns on automatic
 * turning. The pager comes from the constructor and is reused across calls, so each refresh
 * replaces the previous slides.
 */
package com.selrinix.ad;

import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selrinix.activity.CouponActivity;
import com.selrinix.activity.ExpertDetailActivity;
import com.selrinix.activity.GoodsDetailActivity;
import com.selrinix.activity.MyYsActivity;
import com.selrinix.activity.ServiceDetailActivity;
import com.selrinix.activity.StoreDetailActivity;
import com.selrinix.activity.StoreServiceActivity;
import com.selrinix.activity.WebBridgeActivity;
import com.selrinix.activity.ZjActivity;
import com.selrinix.api.ApiConstants;
import com.selrinix.data.Banner;
import com.selrinix.data.MyYsStatus;
import com.selrinix.db.SPManager;
import com.selrinix.event.ChangeMainTabEvent;
import com.selrinix.event.EventBusManager;
import com.selrinix.receiver.ReceiveData;
import com.selrinix.util.ListUtil;
import com.selrinix.util.YsHelper;

import java.util.ArrayList;
import java.util.List;

public class CyclePagerHelper {

    /**
     * Views and infos are cleared and rebuilt together on each refresh; with cycling on, views
     * hold two more entries than infos.
     */
    private List<View> imageViews = new ArrayList<View>();
    private List<ADInfo> adInfos = new ArrayList<ADInfo>();
    /**
     * Tap navigation uses this constructor context, not the context passed to refreshBanner, which
     * only builds the views.
     */
    public Context mContext;
    CycleViewPager cycleViewPager;


    public CyclePagerHelper(Context pContext, CycleViewPager cycleViewPager) {
        mContext = pContext;
        this.cycleViewPager = cycleViewPager;
    }

    /**
     * An empty or absent list returns without touching the pager, so the previous slides stay on
     * screen.
     */
    public void refreshBanner(final Context context, final List<Banner> bannerList, final boolean needClick) {
        if (!ListUtil.isEmpty(bannerList)) {
            adInfos.clear();
            imageViews.clear();
            for (int i = 0; i < bannerList.size(); i++) {
                ADInfo info = new ADInfo();
                info.setUrl(bannerList.get(i).img_url);
                info.setContent(bannerList.get(i).name);
                info.setH5_url(bannerList.get(i).h5_url);
                info.setType(bannerList.get(i).type);
                info.setParam(bannerList.get(i).param);
                adInfos.add(info);
            }
            // For banners A, B, C the views become C, A, B, C, A. The extra copy at each end lets
            // the pager wrap around, so five views cover three infos.
            if (adInfos.size() > 1) {
                imageViews.add(ViewFactory.getImageView(context,
                        adInfos.get(adInfos.size() - 1).getUrl()));
                for (int i = 0; i < adInfos.size(); i++) {
                    imageViews.add(ViewFactory.getImageView(
                            context, adInfos.get(i).getUrl()));
                }
                imageViews.add(ViewFactory.getImageView(context, adInfos.get(0)
                        .getUrl()));
                // A single slide gets exactly one view and never sets cycle or wheel, so it stays
                // still.
                cycleViewPager.setCycle(true);
            } else {
                imageViews.add(ViewFactory.getImageView(context, adInfos.get(0)
                        .getUrl()));
            }

            cycleViewPager.setData(imageViews, adInfos,
                    new CycleViewPager.ImageCycleViewListener() {
                        @Override
                        public void onImageClick(ADInfo info, int position, View imageView) {
                            // When needClick is false, taps are ignored entirely.
                            if (needClick) {
                                int tagPos;
                                if (cycleViewPager.isCycle()) {
                                    tagPos = position - 1;
                                }
                                // Each type is matched with equals on the stored type string. A
                                // null type, a param that fails to parse or a missing key throws
                                // here and is caught below, so that tap opens nothing.
                                try {
                                    if (info.getType().equals(ReceiveData.TYPE_BANNER_H5)) {
                                        String url = JSON.parseObject(info.getParam()).getString("url");
                                        WebBridgeActivity.showWithTitle(mContext, url, info.getContent());
                                    } else if (info.getType().equals(ReceiveData.TYPE_CAT)) {
                                        String name = JSON.parseObject(info.getParam()).getString("name");
                                        StoreServiceActivity.showMainService(mContext, name);
                                    } else if (info.getType().equals(ReceiveData.TYPE_PRODUCTCAT)) {
                                        // Both the product-category and mall-list types post tab
                                        // index 1, while the news type posts index 3.
                                        EventBusManager.postEvent(new ChangeMainTabEvent(1));
                                    } else if (info.getType().equals(ReceiveData.TYPE_EXPERTLIST)) {
                                        ZjActivity.show(mContext);
                                    } else if (info.getType().equals(ReceiveData.TYPE_EXPERTDETAIL)) {
                                        String id = JSON.parseObject(info.getParam()).getString("id");
                                        ExpertDetailActivity.show(mContext, id);
                                    } else if (info.getType().equals(ReceiveData.TYPE_SERVICEDETAIL)) {
                                        JSONObject jsonObject = JSON.parseObject(info.getParam());
                                        String serviceId = jsonObject.getString("serviceId");
                                        String storeId = jsonObject.getString("shopId");
                                        ServiceDetailActivity.show(mContext, serviceId, storeId);
                                    } else if (info.getType().equals(ReceiveData.TYPE_SHOPDETAIL)) {
                                        String shopId = JSON.parseObject(info.getParam()).getString("shopId");
                                        StoreDetailActivity.show(mContext, shopId);
                                    } else if (info.getType().equals(ReceiveData.TYPE_ZIXUN)) {
                                        EventBusManager.postEvent(new ChangeMainTabEvent(3));
                                    } else if (info.getType().equals(ReceiveData.TYPE_MALLLIST)) {
                                        EventBusManager.postEvent(new ChangeMainTabEvent(1));
                                    } else if (info.getType().equals(ReceiveData.TYPE_PRODUCTDETAIL)) {
                                        String productId = JSON.parseObject(info.getParam()).getString("productId");
                                        GoodsDetailActivity.show(mContext, productId);
                                    } else if (info.getType().equals(ReceiveData.TYPE_MYCOUPON)) {
                                        CouponActivity.show(mContext);
                                    } else if (info.getType().equals(ReceiveData.TYPE_MYSERVANT)) {
                                        // The servant page opens only if YsHelper.canToYsPage
                                        // allows it; otherwise the tap does nothing.
                                        if (YsHelper.canToYsPage()) {
                                            MyYsActivity.show(mContext);
                                        }
                                    } else if (info.getType().equals(ReceiveData.TYPE_MYSERVANTLEVEL)) {
                                        // The level page depends on a status object cached in
                                        // SPManager rather than the banner param. It opens the
                                        // cached url only when a record exists and its status is
                                        // not NOT_BUY.
                                        MyYsStatus myYsStatus = (MyYsStatus) SPManager.getInitialize().readObject(ApiConstants.MYYUESAOSTATUS());
                                        if (myYsStatus != null && (!myYsStatus.status.equals("NOT_BUY"))) {
                                            WebBridgeActivity.showWithTitle(mContext, myYsStatus.url, myYsStatus.serviceName);
                                        }
                                    }

                                } catch (Exception e) {
                                    // Failures are only printed, so a bad banner never breaks the
                                    // pager.
                                    e.printStackTrace();
                                }
                            }

                        }
                    });

            // Auto-advance with a period of 2000 is enabled only when there are at least two
            // slides, matching the cycle setup above.
            if (adInfos.size() > 1) {
                cycleViewPager.setWheel(true);
                cycleViewPager.setTime(2000);
            }
        }
    }

}
