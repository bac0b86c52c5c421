/*
 * Runs the user's own account screen. It shows name, avatar, balance, bonus and coupon count,
 * badges for orders waiting to be used, paid or rated, a service-status line and, for sellers
 * only, the distribution entries, and it sends each tap to its screen. initData builds the helpers
 * and hooks pull-to-refresh, and onResume redraws the user part and then starts both network
 * loads. Order counts travel through SPManager: loadShopDetail saves them under WAIT_USE, WAIT_PAY
 * and WAIT_RATE, and refreshOrderCounts reads them back, so badges first show the saved values.
 * The service status is also shown first from a cache keyed by the request URI and is then
 * replaced by the fresh result.
 */
package com.selrinix.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvedex.uitra.PtrClassicFrameLayout;
import com.selrinix.BaseActivity;
import com.selrinix.BaseFragment;
import com.selrinix.CommonConfig;
import com.selrinix.R;
import com.selrinix.YzjApplication;
import com.selrinix.activity.CashWithdrawalAccountActivity;
import com.selrinix.activity.CommissionSettingActivity;
import com.selrinix.activity.CouponActivity;
import com.selrinix.activity.EditUserActivity;
import com.selrinix.activity.GoodsOrderActivity;
import com.selrinix.activity.LoginActivity;
import com.selrinix.activity.MessageActivity;
import com.selrinix.activity.MineOrderActivity;
import com.selrinix.activity.MyCardActivity;
import com.selrinix.activity.MyCommissionActivity;
import com.selrinix.activity.MyFavActivity;
import com.selrinix.activity.MyHbActivity;
import com.selrinix.activity.PartnerActivity;
import com.selrinix.activity.SettingActivity;
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.api.ResultDTOCallback;
import com.selrinix.baby.BabyRecordActivity;
import com.selrinix.data.MyYsStatus;
import com.selrinix.data.User;
import com.selrinix.data.UserStatusCount;
import com.selrinix.db.SPManager;
import com.selrinix.util.DialogUtil;
import com.selrinix.util.FormatUtils;
import com.selrinix.util.HbShareHelper;
import com.selrinix.util.IntentManager;
import com.selrinix.util.NetWorkUtil;
import com.selrinix.util.PayHelper;
import com.selrinix.util.ResultHelper;
import com.selrinix.util.ToastUtil;
import com.selrinix.util.UserUtils;
import com.selrinix.util.XImage;
import com.selrinix.util.YsHelper;
import com.selrinix.xsw_bean.DistributeInfoBean;

import org.xutils.http.RequestParams;

public class MineFragment extends BaseFragment {
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.user_lay)
    RelativeLayout userLay;
    @BindView(R.id.avatar_iv)
    ImageView avatarIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.ycq_lay)
    LinearLayout ycqLay;
    @BindView(R.id.ycq_tv)
    TextView ycqTv;
    @BindView(R.id.coupon_lay)
    LinearLayout couponLay;
    @BindView(R.id.coupon_tv)
    TextView couponTv;
    @BindView(R.id.balance_tv)
    TextView balanceTv;
    @BindView(R.id.hb_tv)
    TextView hbTv;
    @BindView(R.id.all_iv)
    ImageView allIv;
    @BindView(R.id.all_tv)
    TextView allTv;
    @BindView(R.id.canuse_iv)
    ImageView canuseIv;
    @BindView(R.id.canuse_tv)
    TextView canuseTv;
    @BindView(R.id.waitpay_iv)
    ImageView waitpayIv;
    @BindView(R.id.waitpay_tv)
    TextView waitpayTv;
    @BindView(R.id.waitpj_iv)
    ImageView waitpjIv;
    @BindView(R.id.waitpj_tv)
    TextView waitpjTv;
    @BindView(R.id.hls_iv)
    ImageView hlsIv;
    @BindView(R.id.hsl_tv)
    TextView hslTv;
    @BindView(R.id.hlsdetail_tv)
    TextView hlsdetailTv;
    @BindView(R.id.fav_iv)
    ImageView favIv;
    @BindView(R.id.fav_tv)
    TextView favTv;
    @BindView(R.id.favarrow_iv)
    ImageView favarrowIv;
    @BindView(R.id.shoporder_lay)
    RelativeLayout shoporderLay;
    @BindView(R.id.order_all_lay)
    LinearLayout orderAllLay;
    @BindView(R.id.order_canuse_lay)
    LinearLayout orderCanuseLay;
    @BindView(R.id.order_waitpay_lay)
    LinearLayout orderWaitpayLay;
    @BindView(R.id.order_waitpj_lay)
    LinearLayout orderWaitpjLay;
    @BindView(R.id.allcount_tv)
    TextView allcountTv;
    @BindView(R.id.canusecount_tv)
    TextView canusecountTv;
    @BindView(R.id.waitpaycount_tv)
    TextView waitpaycountTv;
    @BindView(R.id.waitpjcount_tv)
    TextView waitpjcountTv;
    @BindView(R.id.myhls_lay)
    RelativeLayout myhlsLay;
    @BindView(R.id.hlsarrow_iv)
    ImageView hlsarrowIv;
    @BindView(R.id.fav_lay)
    RelativeLayout favLay;
    @BindView(R.id.share_lay)
    RelativeLayout shareLay;
    @BindView(R.id.contactcs_lay)
    RelativeLayout contactcsLay;
    @BindView(R.id.contactcs_iv)
    ImageView contactcsIv;
    @BindView(R.id.contactcs_tv)
    TextView contactcsTv;
    @BindView(R.id.list_pull_layout)
    PtrClassicFrameLayout listPullLayout;
    @BindView(R.id.countdown_tv)
    TextView countdownTv;
    @BindView(R.id.msg_lay)
    RelativeLayout msgLay;
    @BindView(R.id.msg_iv)
    ImageView msgIv;
    @BindView(R.id.babyrecord_lay)
    RelativeLayout babyrecordLay;
    @BindView(R.id.setting_lay)
    RelativeLayout settingLay;
    @BindView(R.id.setting_iv)
    ImageView settingIv;
    @BindView(R.id.setting_tv)
    TextView settingTv;
    @BindView(R.id.card_lay)
    LinearLayout cardLay;
    @BindView(R.id.change_lay)
    RelativeLayout changeLay;
    @BindView(R.id.change_tv)
    TextView changeTv;
    @BindView(R.id.hb_lay)
    LinearLayout hbLay;
    @BindView(R.id.rl_cash_withdrawal_account)
    RelativeLayout rl_cash_withdrawal_account;
    @BindView(R.id.tv_cash_withdrawal_account_setting)
    TextView tv_cash_withdrawal_account_setting;
    @BindView(R.id.rl_agency_commission_setting)
    RelativeLayout rl_agency_commission_setting;
    @BindView(R.id.rl_my_commission)
    RelativeLayout rl_my_commission;
    @BindView(R.id.tv_my_commission_amount)
    TextView tv_my_commission_amount;
    @BindView(R.id.rl_partner)
    RelativeLayout rl_partner;

    /**
     * Built in initData; used only by the share tap, and only after the login check passes.
     */
    HbShareHelper hbShareHelper;

    /**
     * Built in initData; getMyYuesaoStatus puts the latest status into its mMyYsStatus, and the
     * myhls tap lets it pick the screen to open.
     */
    YsHelper ysHelper;

    @Override
    public int onCreateView() {
        return R.layout.minefragment;
    }

    @Override
    public void initData() {
        // The cast throws ClassCastException unless the host activity is a BaseActivity.
        ysHelper = new YsHelper((BaseActivity) getActivity());
        babyrecordLay.setVisibility(View.VISIBLE);

        // The environment-switch row stays hidden, but its label is still set to the current
        // environment.
        changeLay.setVisibility(View.GONE);
        changeTv.setText(CommonConfig.getEnvironment());

        hbShareHelper = new HbShareHelper(getActivity());

        // Draws the badges from saved counts before any request returns.
        refreshOrderCounts();

        listPullLayout.setLastUpdateTimeRelateObject(this);

        listPullLayout.init(scrollview, new PtrClassicFrameLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                // Both loads pass false, so a pull shows only the pull animation and no loading
                // dialog; loadShopDetail ends that animation.
                loadShopDetail(false);
                getMyYuesaoStatus(false);
            }
        }, false);
    }

    public void refreshUserUI() {
        if (UserUtils.isLogin()) {
            User user = UserUtils.getUser();
            XImage.showMineAvatar(avatarIv, user.logo);
            // Uses realName, or phone when realName is null or empty; in the "test" environment
            // the id is appended after a space, so realName "Ann" with id 42 shows "Ann 42".
            nameTv.setText((TextUtils.isEmpty(user.realName) ? user.phone : user.realName)
                    + (CommonConfig.getEnvironment().equals("test") ? " " + user.id : ""));

            ycqLay.setVisibility(View.GONE);

            balanceTv.setText(PayHelper.getHsPrice(user.memberBalance));
            hbTv.setText(PayHelper.getHsPrice(user.bonus));

            // When the count is null the label is left as it was, keeping any earlier value.
            if (user.userCouponCount != null) {
                couponTv.setText(user.userCouponCount + "");
            }

            // 不是分销商的隐藏分销入口
            boolean isSeller = !TextUtils.isEmpty(user.distributeType);
            // One flag controls all four seller rows, and distribution info is fetched only when
            // the flag is true.
            rl_agency_commission_setting.setVisibility(isSeller ? View.VISIBLE : View.GONE);
            rl_cash_withdrawal_account.setVisibility(isSeller ? View.VISIBLE : View.GONE);
            rl_my_commission.setVisibility(isSeller ? View.VISIBLE : View.GONE);
            rl_partner.setVisibility(isSeller ? View.VISIBLE : View.GONE);

            if (isSeller) {
                loadDistributeInfo();
            }

        } else {
            // Only the name label changes here; the balance, bonus, coupon and seller rows keep
            // whatever state they had before.
            nameTv.setText(getString(R.string.clicktologin));
            ycqLay.setVisibility(View.GONE);

        }
    }

    /**
     * Posts the distribution-info request. On a valid result it parses the body, hands it to
     * UserUtils and fills the withdrawal-account label, using a fixed placeholder when bankName is
     * empty, and the commission total formatted by FormatUtils.formatPriceYuan.
     */
    private void loadDistributeInfo() {
        HttpHelper.httpPost( HttpHelper.getRequestParams_DistributeInfo(),
                new ResultDTOCallback<ResultDTO>() {

                    @Override
                    public void onSuccess(ResultDTO result) {
                        if (ResultHelper.isValid(result)) {
                            DistributeInfoBean distributeInfo = ResultHelper.gsonToObj(result.result, DistributeInfoBean.class);
                            // Runs before the null check, so UserUtils gets the parsed value even
                            // when it is null.
                            UserUtils.setDistributeInfo(distributeInfo);
                            if (distributeInfo != null) {
                                tv_cash_withdrawal_account_setting.setText(
                                        TextUtils.isEmpty(distributeInfo.bankName) ? "未设置" : distributeInfo.bankName);
                                tv_my_commission_amount.setText(FormatUtils.formatPriceYuan(distributeInfo.totalAmount));
                            }
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Fills the user part from the stored user first, then starts the shop-count and
        // service-status loads, neither with a dialog.
        refreshUserUI();
        loadShopDetail(false);
        getMyYuesaoStatus(false);
    }

    @OnClick({R.id.user_lay, R.id.coupon_lay, R.id.shoporder_lay, R.id.order_all_lay,
            R.id.order_canuse_lay, R.id.order_waitpay_lay, R.id.order_waitpj_lay, R.id.myhls_lay,
            R.id.fav_lay, R.id.share_lay, R.id.contactcs_lay, R.id.msg_lay, R.id.babyrecord_lay,
            R.id.card_lay, R.id.setting_lay, R.id.hb_lay, R.id.change_lay, R.id.rl_cash_withdrawal_account,
            R.id.rl_agency_commission_setting, R.id.rl_my_commission, R.id.tv_partner})
    public void onClick(View v) {
        // Stays null for cases that open screens through their own show helpers or a dialog; only
        // the four distribution cases set it, and those have no login check.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.user_lay:
                // Each guarded case opens its screen only when judgeLogin returns true.
                if (UserUtils.judgeLogin(getActivity())) {
                    EditUserActivity.show(getActivity());
                }
                break;
            case R.id.coupon_lay:
                if (UserUtils.judgeLogin(getActivity())) {
                    CouponActivity.show(getActivity());
                }
                break;
            case R.id.hb_lay:
                if (UserUtils.judgeLogin(getActivity())) {
                    MyHbActivity.show(getContext());
                }
                break;
            case R.id.shoporder_lay:
                if (UserUtils.judgeLogin(getActivity())) {
                    GoodsOrderActivity.show(getActivity(), 0);
                }
                break;
            case R.id.order_all_lay:
                if (UserUtils.judgeLogin(getActivity())) {
                    // The order filter is passed as a string; apart from "ALL", these are the same
                    // keys that hold the badge counts.
                    MineOrderActivity.show(getActivity(), "ALL");
                }
                break;
            case R.id.order_canuse_lay:
                if (UserUtils.judgeLogin(getActivity())) {
                    MineOrderActivity.show(getActivity(), "WAIT_USE");
                }
                break;
            case R.id.order_waitpay_lay:
                if (UserUtils.judgeLogin(getActivity())) {
                    MineOrderActivity.show(getActivity(), "WAIT_PAY");
                }
                break;
            case R.id.order_waitpj_lay:
                if (UserUtils.judgeLogin(getActivity())) {
                    MineOrderActivity.show(getActivity(), "WAIT_RATE");
                }
                break;
            case R.id.myhls_lay:
                // No login check here; ysHelper picks the screen from the status last set by
                // getMyYuesaoStatus.
                ysHelper.toWhichActivity();
                break;
            case R.id.fav_lay:
                if (UserUtils.judgeLogin(getActivity())) {
                    MyFavActivity.show(getActivity());
                }
                break;
            case R.id.share_lay:
                if (UserUtils.judgeLogin(getActivity())) {
                    hbShareHelper.toShare();
                }
                break;
            case R.id.contactcs_lay:
                // Dials the number held in a string resource; works without login.
                IntentManager.tel(getActivity(), getString(R.string.servicecustemservice));
                break;
            case R.id.msg_lay:
                if (UserUtils.judgeLogin(getActivity())) {
                    MessageActivity.show(getActivity());
                }
                break;
            case R.id.babyrecord_lay:
                if (UserUtils.judgeLogin(getActivity())) {
                    BabyRecordActivity.show(getActivity());
                }
                break;
            case R.id.card_lay:
                if (UserUtils.judgeLogin(getActivity())) {
                    MyCardActivity.show(getActivity());
                }
                break;
            case R.id.setting_lay:
                if (UserUtils.judgeLogin(getActivity())) {
                    SettingActivity.show(getActivity());
                }
                break;
            case R.id.change_lay:
                // After confirmation, flips the environment: "release" becomes "test", and any
                // other value becomes "release". The choice is saved under SERVICEENVIRONMENT.
                DialogUtil.showLogoutDialog(getActivity(), getString(R.string.changeserviceornot),
                        getString(R.string.changeserviceornot_content), new DialogUtil.DialogCallBack() {
                            @Override
                            public void clickSure() {
                                if (CommonConfig.getEnvironment().equals("release")) {
                                    CommonConfig.setEnvironment("test");
                                    SPManager.saveString("SERVICEENVIRONMENT", "test");
                                } else {
                                    CommonConfig.setEnvironment("release");
                                    SPManager.saveString("SERVICEENVIRONMENT", "release");
                                }

                                // Clears the user so no session carries over to the other
                                // environment, then opens login with the activity stack cleared
                                // and finishes this host.
                                UserUtils.clear();

                                IntentManager.startActivityClearAll(getActivity(), LoginActivity.class);
                                getActivity().finish();
                            }

                            @Override
                            public void clickCancel() {
                            }
                        });
                break;
            case R.id.rl_cash_withdrawal_account:
                intent = new Intent(getActivity(), CashWithdrawalAccountActivity.class);
                break;
            case R.id.rl_agency_commission_setting:
                intent = new Intent(getActivity(), CommissionSettingActivity.class);
                break;
            case R.id.rl_my_commission:
                intent = new Intent(getActivity(), MyCommissionActivity.class);
                break;
            // Matches the bound id tv_partner, which is in the @OnClick list.
            case R.id.tv_partner:
                intent = new Intent(getActivity(), PartnerActivity.class);
                break;
            default:
                break;
        }

        // Reached with a non-null intent only from the four distribution cases.
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * Does nothing when logged out. Without network it shows only a toast. Otherwise it shows the
     * cached status at once, then fetches the fresh one, saves it under the same key and shows it.
     * needDialog controls the loading dialog, which onFinished closes.
     */
    public void getMyYuesaoStatus(final boolean needDialog) {
        if (!UserUtils.isLogin()) {
            return;
        }

        if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
            ToastUtil.shortToast(R.string.nonetwork);
        } else {
            // One params object serves as both the cache-read key and the cache-write key through
            // getUri, so both must use this instance.
            final RequestParams params = HttpHelper.postMyYuesaoStatus();
            final MyYsStatus cache = (MyYsStatus) SPManager.getInitialize().readObject(params.getUri());
            ysHelper.mMyYsStatus = cache;
            ysHelper.showServiceStatus(hlsdetailTv);

            if (needDialog) {
                // Both callers pass false, so this dialog path is not used by the shown code.
                showLoadingDialog();
            }
            HttpHelper.httpPost(params, new ResultDTOCallback() {
                @Override
                public void onSuccess(ResultDTO result) {
                    if (ResultHelper.isValid(result)) {
                        MyYsStatus myYuesao = ResultHelper.gsonToObj(result.result, MyYsStatus.class);
                        // Saved before display, so the next call's cache read shows this result.
                        SPManager.getInitialize().saveObject(params.getUri(), myYuesao);

                        ysHelper.mMyYsStatus = myYuesao;
                        ysHelper.showServiceStatus(hlsdetailTv);
                    }
                }

                @Override
                public void onFinished() {
                    if (needDialog) {
                        dismissLoadingDialog();
                    }
                }
            });
        }
    }

    /**
     * Unlike the status load, this runs without a login check. Without network the request is
     * skipped and the pull-down animation is ended right away.
     */
    private void loadShopDetail(final boolean needDialog) {
        if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
            ToastUtil.shortToast(R.string.nonetwork);
            listPullLayout.refreshComplete();
        } else {
            if (needDialog) {
                showLoadingDialog();
            }
            HttpHelper.httpPost(HttpHelper.getRequestParams_ShopDetail(), new ResultDTOCallback() {
                @Override
                public void onSuccess(ResultDTO result) {
                    // With needDialog the dialog is dismissed here and again in onFinished; both
                    // callers pass false.
                    if (needDialog) {
                        dismissLoadingDialog();
                    }
                    if (ResultHelper.isValid(result)) {
                        UserStatusCount userStatusCount = ResultHelper.gsonToObj(result.result, UserStatusCount.class);
                        if (userStatusCount != null) {
                            // Saved so that refreshOrderCounts, and later calls to initData, read
                            // the new counts.
                            SPManager.saveInt("WAIT_USE", userStatusCount.WAIT_USE);
                            SPManager.saveInt("WAIT_PAY", userStatusCount.WAIT_PAY);
                            SPManager.saveInt("WAIT_RATE", userStatusCount.WAIT_RATE);
                            refreshOrderCounts();
                        }

                        // Runs on any valid result, even when the counts parsed to null.
                        UserUtils.getUserInfo();
                    }
                }

                @Override
                public void onFinished() {
                    if (needDialog) {
                        dismissLoadingDialog();
                    }
                    // Ends the pull animation when the request finishes, whatever the outcome.
                    listPullLayout.refreshComplete();
                }
            });
        }
    }

    /**
     * Reads the three saved counts. A count of 0 or less hides its badge, and a higher count shows
     * it, with the text capped at 99: 150 shows "99", 3 shows "3", 0 is hidden. allcountTv is not
     * changed.
     */
    private void refreshOrderCounts() {
        int waituse = SPManager.getInt("WAIT_USE");
        int waitpay = SPManager.getInt("WAIT_PAY");
        int waitpj = SPManager.getInt("WAIT_RATE");
        if (waituse > 0) {
            canusecountTv.setVisibility(View.VISIBLE);
        } else {
            canusecountTv.setVisibility(View.GONE);
        }
        if (waitpay > 0) {
            waitpaycountTv.setVisibility(View.VISIBLE);
        } else {
            waitpaycountTv.setVisibility(View.GONE);
        }
        if (waitpj > 0) {
            waitpjcountTv.setVisibility(View.VISIBLE);
        } else {
            waitpjcountTv.setVisibility(View.GONE);
        }

        // The cap comes after the visibility check; since it only lowers values above 99, it
        // cannot change which badges show.
        if (waituse > 99) {
            waituse = 99;
        }
        if (waitpay > 99) {
            waitpay = 99;
        }
        if (waitpj > 99) {
            waitpj = 99;
        }

        canusecountTv.setText("" + waituse);
        waitpaycountTv.setText("" + waitpay);
        waitpjcountTv.setText("" + waitpj);
    }

}
