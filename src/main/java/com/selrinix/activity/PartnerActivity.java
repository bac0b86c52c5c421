/*
 * Shows a partner or agency page built from the stored distribute info and fills it from two
 * server requests. initData reads the stored info first, because the note, the summary counts and
 * the banner all use it. It then collects the four step title and description views, so the
 * process request can fill them by index. A second request loads scroll texts and starts a timer
 * on the main thread that rotates them until onDestroy disposes it. Taps go through onClick, which
 * opens a detail screen, a QR code dialog or a WeChat share sheet.
 */
package com.selrinix.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.jalvedex.xsw_view.XswAutoVerticalScrollTextView;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.selrinix.R;
import com.selrinix.YzjApplication;
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.api.ResultDTOCallback;
import com.selrinix.rx.RxView;
import com.selrinix.util.DialogUtil;
import com.selrinix.util.DialogUtils;
import com.selrinix.util.FormatUtils;
import com.selrinix.util.LogUtils;
import com.selrinix.util.ResultHelper;
import com.selrinix.util.UmengHelper;
import com.selrinix.util.UserUtils;
import com.selrinix.xsw_bean.DistributeInfoBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The screen layout comes from setResId, and the framework also calls initData and initListener.
 */
public class PartnerActivity extends XswBaseActivity {

    @BindView(R.id.iv_partner_banner)
    ImageView iv_partner_banner;
    @BindView(R.id.ll_partner)
    View ll_partner;
    @BindView(R.id.tv_partner_text1)
    XswAutoVerticalScrollTextView tv_partner_text1;
    @BindView(R.id.tv_partner_introduced)
    TextView tv_partner_introduced;
    @BindView(R.id.tv_partner_deal)
    TextView tv_partner_deal;
    @BindView(R.id.tv_partner_earn_rewards)
    TextView tv_partner_earn_rewards;
    @BindView(R.id.tv_partner_withdraw)
    TextView tv_partner_withdraw;
    @BindView(R.id.tv_partner_item1_title)
    TextView tv_partner_item1_title;
    @BindView(R.id.tv_partner_item2_title)
    TextView tv_partner_item2_title;
    @BindView(R.id.tv_partner_item3_title)
    TextView tv_partner_item3_title;
    @BindView(R.id.tv_partner_item4_title)
    TextView tv_partner_item4_title;
    @BindView(R.id.tv_partner_item1_des)
    TextView tv_partner_item1_des;
    @BindView(R.id.tv_partner_item2_des)
    TextView tv_partner_item2_des;
    @BindView(R.id.tv_partner_item3_des)
    TextView tv_partner_item3_des;
    @BindView(R.id.tv_partner_item4_des)
    TextView tv_partner_item4_des;
    @BindView(R.id.tv_partner_note)
    TextView tv_partner_note;

    /**
     * Hold the four step title and description views in order, so the process response can fill
     * them by list index.
     */
    private ArrayList<TextView> title_views;
    private ArrayList<TextView> des_views;
    /**
     * Filled by loadScrollText; startScrollText runs only when it is non-null and non-empty, which
     * keeps the modulo in the tick handler from dividing by zero.
     */
    private List<String> mScrollTextList;
    /**
     * Holds the rotation timer so onDestroy can stop it; stays null when no scroll texts arrived.
     */
    private Disposable mScrollDisposable;

    /**
     * Read from UserUtils in loadDistributeInfo and used by the banner, note, summary, QR code
     * dialog and share actions.
     */
    private DistributeInfoBean mDistributeInfoBean;

    @Override
    protected int setResId() {
        return R.layout.activity_partner;
    }

    /**
     * loadDistributeInfo has to run before updateNote and updateSummary because both read
     * mDistributeInfoBean. initItemViews has to run before loadPartnerProcess, whose callback
     * indexes the two view lists.
     */
    @Override
    protected void initData() {
        loadDistributeInfo();
        initItemViews();
        updateNote();
        updateSummary();
        loadScrollText();
        loadPartnerProcess();
    }

    /**
     * Counts get the 人 suffix, and money amounts go through FormatUtils.formatPrice and get the 元
     * suffix.
     */
    private void updateSummary() {

        tv_partner_introduced.setText(mDistributeInfoBean.subUserCount + "人");
        tv_partner_deal.setText(mDistributeInfoBean.subYuesaoCount + "人");
        tv_partner_earn_rewards.setText(FormatUtils.formatPrice(mDistributeInfoBean.pastAmount) + "元");
        tv_partner_withdraw.setText(FormatUtils.formatPrice(mDistributeInfoBean.canAmount) + "元");
    }

    private void updateNote() {
        // The agency name is passed as the format argument of the partner_note string resource.
        tv_partner_note.setText(getString(R.string.partner_note,mDistributeInfoBean.agencyName));
    }

    private void initItemViews() {

        title_views = new ArrayList<>();
        title_views.add(tv_partner_item1_title);
        title_views.add(tv_partner_item2_title);
        title_views.add(tv_partner_item3_title);
        title_views.add(tv_partner_item4_title);

        des_views = new ArrayList<>();
        des_views.add(tv_partner_item1_des);
        des_views.add(tv_partner_item2_des);
        des_views.add(tv_partner_item3_des);
        des_views.add(tv_partner_item4_des);
    }

    /**
     * The banner picks the agency image only when agencyAccountType equals ADMIN exactly; any
     * other value, null included, shows the partner image.
     */
    private void loadDistributeInfo(){
        mDistributeInfoBean = UserUtils.getDistributeInfo();

        if("ADMIN".equals(mDistributeInfoBean.agencyAccountType)){
            iv_partner_banner.setBackgroundResource(R.drawable.cooperation_agency_icon);
        }else{
            iv_partner_banner.setBackgroundResource(R.drawable.partner_icon);
        }
        // FIT_XY stretches the image to the view's bounds without keeping its aspect ratio.
        iv_partner_banner.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    /**
     * Posts the partner-process request; on a valid reply the result is parsed as a list of
     * DistributeInfoBean steps.
     */
    private void loadPartnerProcess(){
        HttpHelper.httpPost(HttpHelper.getRequestParams_Partner_Process(), new ResultDTOCallback<ResultDTO>() {
            @Override
            public void onSuccess(ResultDTO resultDTO) {

                if(ResultHelper.isValid(resultDTO)){
                    List<DistributeInfoBean> processList = ResultHelper.gsonToList(resultDTO.result, DistributeInfoBean.class);
                    if(processList!=null){
                        // Entry i supplies the i-th title and description view, so the first reply
                        // item fills item 1 and so on.
                        for(int i=0;i<processList.size();i++){
                            title_views.get(i).setText(processList.get(i).title);
                            des_views.get(i).setText(processList.get(i).detail);
                        }
                    }

                }
                // The loading dialog is dismissed both here and in onFinished.
                dismissLoadingDialog();
            }

            @Override
            public void onFinished() {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Posts the scroll-text request; a valid reply is parsed as a list of strings that replaces
     * mScrollTextList.
     */
    private void loadScrollText() {
        HttpHelper.httpPost(HttpHelper.getRequestParams_Partner_Scroll_Text(), new ResultDTOCallback<ResultDTO>() {
            @Override
            public void onSuccess(ResultDTO resultDTO) {

                if(ResultHelper.isValid(resultDTO)){
                    mScrollTextList = ResultHelper.gsonToList(resultDTO.result, String.class);
                    // An empty or unparsable list leaves the rotation off, so the scroll view
                    // keeps whatever text it had.
                    if(mScrollTextList!=null && !mScrollTextList.isEmpty()){
                        startScrollText();
                    }
                }
                dismissLoadingDialog();
            }

            @Override
            public void onFinished() {
                dismissLoadingDialog();
            }
        });
    }

    // Cycles through the scroll texts, one step every 3 seconds
    private void startScrollText() {
        // The first tick fires at once with value 0, then one tick every 3 seconds. observeOn
        // moves each tick to the main thread before the view is touched.
        mScrollDisposable = Observable.interval(0, 3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Object aLong) throws Exception {
                        updateScrollText((Long) aLong);
                    }

                    public void updateScrollText(Long position) throws Exception {
                        // next() is called on the scroll view before the new text is set.
                        tv_partner_text1.next();
                        // The tick count wraps around the list: with 3 texts, tick 4 gives 4 % 3 =
                        // 1, the second text.
                        int index = (int) (position % mScrollTextList.size());
                        tv_partner_text1.setText(mScrollTextList.get(index));
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Disposing stops the interval so no tick runs after the activity is gone; the null check
        // covers the case where no scroll texts arrived.
        if (mScrollDisposable != null) {
            mScrollDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected void initListener() {
        super.initListener();
        // All eight views are registered through RxView with this activity as the receiver, so
        // each tap lands in onClick below.
        RxView.registerClick(this, findViewById(R.id.rl_partner_introduced),
                findViewById(R.id.rl_partner_deal),
                findViewById(R.id.rl_partner_earn_rewards),
                findViewById(R.id.rl_partner_withdraw),
                findViewById(R.id.tv_partner_qr_code_invite),
                findViewById(R.id.tv_partner_invite),
                findViewById(R.id.tv_partner_introduce_customers),
                findViewById(R.id.tv_partner_look_commission)
        );
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        Intent intent = null;
        // The four summary rows and two of the buttons only choose an Intent. The QR code and
        // invite buttons show a dialog or share window instead, and leave intent null.
        switch (v.getId()) {
            case R.id.rl_partner_introduced:
                intent = new Intent(this, IntroduceCustomerListActivity.class);
                break;
            case R.id.rl_partner_deal:
                intent = new Intent(this, IntroducePartnerActivity.class);
                break;
            case R.id.rl_partner_earn_rewards:
                intent = new Intent(this, WithdrawalsRecordActivity.class);
                break;
            case R.id.rl_partner_withdraw:
                intent = new Intent(this, MyCommissionActivity.class);
                break;
            case R.id.tv_partner_qr_code_invite:
                // The QR code dialog shows the qrcodeUrl from the stored distribute info.
                DialogUtils.initQRCodeDialog(mDistributeInfoBean.qrcodeUrl, this);
                break;
            case R.id.tv_partner_invite:
                // The share window is anchored on ll_partner, and its two choices map to WeChat
                // chat and WeChat moments.
                DialogUtil.showShareWindow(this, ll_partner, new DialogUtil.ShareCallBack() {
                    @Override
                    public void weixin() {
                        shareByMedia(SHARE_MEDIA.WEIXIN);
                    }

                    @Override
                    public void weixinFriend() {
                        shareByMedia(SHARE_MEDIA.WEIXIN_CIRCLE);
                    }
                });
                break;
            case R.id.tv_partner_introduce_customers:
                intent = new Intent(this, IntroduceCustomersActivity.class);

                break;
            case R.id.tv_partner_look_commission:
                intent = new Intent(this, CommissionSettingActivity.class);
                break;
            default:
                break;
        }

        startActivity(intent);
    }

    /**
     * Shares the partner_title and partner_des strings together with the qrcodeUrl to the chosen
     * WeChat target. The empty string is passed as is.
     */
    private void shareByMedia(SHARE_MEDIA media){

        UmengHelper.shareWeixin(this, media, getString(R.string.partner_title),
                getString(R.string.partner_des), "", mDistributeInfoBean.qrcodeUrl, new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        // The toasts use the application instance as context rather than this
                        // activity.
                        Toast.makeText(YzjApplication.mInstance,"分享成功",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        // On failure the error is logged as well as shown as a toast.
                        LogUtils.xswShowLog("Throwable:"+throwable.toString());
                        Toast.makeText(YzjApplication.mInstance,"分享失败",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        Toast.makeText(YzjApplication.mInstance,"分享已取消",Toast.LENGTH_SHORT).show();
                    }
        });
    }
}
