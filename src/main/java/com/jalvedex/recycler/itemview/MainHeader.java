/*
 * Builds the home screen header: a banner pager, a service category grid, a tools row and, once a
 * service is bought, a service panel, a gallery or baby panel and care notices. initView binds the
 * views, locates the pager fragment and sets up the three lists, and it must run first, because
 * refresh does nothing while cycleViewPager is null. Each refresh reloads banners, categories and
 * tools from the SPManager cache and resets the logged-out layout. It then calls showLoggedInState
 * when the YsHelper status is present and not "NOT_BUY". Click listeners read the ysHelper field
 * when they fire, and galleryDatas and galleryAdapter are filled by showLoggedInState before
 * showGalleryPosition reads them.
 */
package com.jalvedex.recycler.itemview;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvedex.recycler.CustomRecyclerItemView;
import com.jalvedex.recycler.CustomRecyclerView;
import com.jalvedex.recycler.adapter.CustomRecyclerAdapter;
import com.selrinix.R;
import com.selrinix.activity.MessageActivity;
import com.selrinix.activity.MyYsActivity;
import com.selrinix.activity.ToolsActivity;
import com.selrinix.activity.WebBridgeActivity;
import com.selrinix.activity.YsYuyueActivity;
import com.selrinix.activity.YuyueSuccessActivity;
import com.selrinix.ad.CyclePagerHelper;
import com.selrinix.ad.CycleViewPager;
import com.selrinix.adapter.MyGalleryAdapter;
import com.selrinix.api.ApiConstants;
import com.selrinix.api.HttpHelper;
import com.selrinix.baby.BabyInfoVO;
import com.selrinix.baby.BabyUtil;
import com.selrinix.baby.EditBabyActivity;
import com.selrinix.data.Banner;
import com.selrinix.data.GalleryData;
import com.selrinix.data.MyYsStatus;
import com.selrinix.data.MyYuesaoDTO;
import com.selrinix.data.ServiceCat;
import com.selrinix.data.ToolListVO;
import com.selrinix.db.SPManager;
import com.selrinix.defineview.MyGallery;
import com.selrinix.util.DateHelper;
import com.selrinix.util.DialogUtil;
import com.selrinix.util.ListUtil;
import com.selrinix.util.ToolsUtil;
import com.selrinix.util.UiUtil;
import com.selrinix.util.UserUtils;
import com.selrinix.util.XImage;
import com.selrinix.util.YcqHelper;
import com.selrinix.util.YsHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.http.RequestParams;

/**
 * Works as a recycler item but takes its content from refresh rather than from the bound object.
 */
public class MainHeader extends CustomRecyclerItemView {
    @BindView(R.id.mainheader_recycler_view)
    CustomRecyclerView mHeaderRecyclerView;

    @BindView(R.id.mainheader_viewpager_lay)
    RelativeLayout mViewpagerLay;

    @BindView(R.id.maincare_lay)
    LinearLayout mMaincareLay;

    @BindView(R.id.carenotice_recycler_view)
    CustomRecyclerView mCarenoticeRecyclerView;

    @BindView(R.id.lookmore_carenotice_tv)
    TextView mLookmoreCarenoticeTv;

    @BindView(R.id.lookmore_carenotice_lay)
    RelativeLayout mLookmoreCarenoticeLay;

    @BindView(R.id.pcustomer_lay)
    RelativeLayout mPcustomerLay;

    @BindView(R.id.myys_lay)
    LinearLayout mMyysLay;

    @BindView(R.id.myys_iv)
    ImageView mMyysIv;

    @BindView(R.id.myys_name_tv)
    TextView mMyysNameTv;

    @BindView(R.id.myys_des_tv)
    TextView mMyysDesTv;

    @BindView(R.id.rhlh_des_tv)
    TextView mRhlhDesTv;

    @BindView(R.id.yuyue_lay)
    LinearLayout mYuyueLay;

    @BindView(R.id.yuyue_bt)
    TextView mYuyueBt;

    @BindView(R.id.serviceys_lay)
    LinearLayout mServiceYsLay;

    @BindView(R.id.first_bt)
    TextView mFirstBt;

    @BindView(R.id.second_bt)
    TextView mSecondBt;

    @BindView(R.id.third_bt)
    TextView mThirdBt;

    @BindView(R.id.mainservice_name_tv)
    TextView mMainserviceNameTv;

    @BindView(R.id.service_des_tv)
    TextView mServiceDesTv;

    @BindView(R.id.service_iv)
    ImageView mServiceIv;

    @BindView(R.id.service_lay)
    RelativeLayout mServiceLay;

    @BindView(R.id.service_status_tv)
    TextView mServiceStatusTv;

    @BindView(R.id.service_ordertime_tv)
    TextView mServiceOrdertimeTv;

    @BindView(R.id.cover_lay)
    FrameLayout mCoverLay;

    @BindView(R.id.ycq_lay)
    LinearLayout mYcqLay;

    @BindView(R.id.gallery)
    MyGallery mGallery;

    @BindView(R.id.ycq_avatar_iv)
    ImageView mYcqAvatarIv;

    @BindView(R.id.ycq_timecount_tv)
    TextView mYcqTimecountTv;

    @BindView(R.id.ycq_des_tv)
    TextView mYcqDesTv;

    @BindView(R.id.ycq_avatar_layout)
    RelativeLayout mYcqAvatarLayout;

    @BindView(R.id.ycs_daycount_tv)
    TextView mYcsDaycountTv;

    @BindView(R.id.ycs_name_tv)
    TextView mYcsNameTv;

    @BindView(R.id.ycs_avatar_iv)
    ImageView mYcsAvatarIv;

    @BindView(R.id.ycs_avatar_layout)
    RelativeLayout mYcsAvatarLayout;

    @BindView(R.id.ycs_lay)
    LinearLayout mYcsLay;

    @BindView(R.id.recyclebar_v)
    View mRecyclebarV;

    @BindView(R.id.login_lay)
    LinearLayout mLoginLay;

    @BindView(R.id.tools_recycler_view)
    CustomRecyclerView mToolsRecyclerView;

    @BindView(R.id.notlogin_lay)
    LinearLayout mNotloginLay;

    /**
     * Holds the helper from the latest refresh; the booking and three-button listeners read it
     * when clicked, not when set.
     */
    YsHelper ysHelper;

    /**
     * Stays null if no fragment with that id is found, and refresh then skips all work.
     */
    CycleViewPager cycleViewPager;

    CyclePagerHelper cyclePagerHelper;

    /**
     * Holds the full tool list given to ToolsActivity when the -1000 item is clicked; it never
     * holds that marker item.
     */
    List<ToolListVO> tools;

    public MainHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        // Must run before anything else here, since every @BindView field is null until it does.
        ButterKnife.bind(this);

        // The cast requires the context to be an Activity; the pager lives as a fragment in that
        // activity's layout and is fetched through the framework fragment manager.
        cycleViewPager = (CycleViewPager) ((Activity) getContext()).getFragmentManager()
                .findFragmentById(R.id.mainheader_viewpager_content);

        int screeWidth = UiUtil.getScreenWidth(getContext(), 0);
        // The height is two fifths of the screen width, divided before multiplying, so for a width
        // of 1082 you get 1082 / 5 = 216, then 216 * 2 = 432.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screeWidth, screeWidth / 5 * 2);
        mViewpagerLay.setLayoutParams(params);


        cyclePagerHelper = new CyclePagerHelper(getContext(), cycleViewPager);

        //头部服务网格
        mHeaderRecyclerView.initGridLayout(4, false);

        mCarenoticeRecyclerView.initListLayout(1,
                true,
                getResources().getColor(R.color.transparent));

        mToolsRecyclerView.initListLayout(0,
                false,
                getResources().getColor(R.color.transparent));
        mToolsRecyclerView.setOnItemClickListener(new CustomRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CustomRecyclerAdapter adapter, int position) {
                // -1000 marks the extra entry that setTools appends, which opens the full tools
                // screen; any other id is routed by ToolsUtil.
                ToolListVO toolListVO = (ToolListVO) adapter.getItemObject(position);
                if (toolListVO.id == -1000) {
                    ToolsActivity.show(getContext(), tools);
                } else {
                    ToolsUtil.goWhereById(getContext(), toolListVO.id);
                }
            }
        });
    }


    /**
     * Left empty because all content is pushed in through refresh.
     */
    @Override
    public void onBindViewHolder(Object object) {

    }

    public void refresh(YsHelper ysHelper) {
        if (cycleViewPager != null) {
            // Any exception while loading or drawing is printed and swallowed, so views keep
            // whatever state they reached before it was thrown.
            try {
                // Resets to cached content and the logged-out layout first, so each refresh starts
                // from the same baseline before the status is applied.
                loadCachedData();
                this.ysHelper = ysHelper;
                // A missing status or "NOT_BUY" leaves the logged-out baseline in place.
                if (ysHelper != null && ysHelper.mMyYsStatus != null
                        && !ysHelper.mMyYsStatus.status.equals("NOT_BUY")) {
                    showLoggedInState();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each cached list is read by its request key (the request URI, or a tools constant), and null
     * is returned to the setters when nothing is stored.
     */
    private void loadCachedData() {
        //轮播图
        RequestParams requestParams = HttpHelper.getRequestParams_Banner("home_banner");
        // The unchecked cast trusts that this key was written with a List of Banner.
        setBanners((List<Banner>) SPManager.getInitialize().readObject(requestParams.getUri()));

        //首页服务
        RequestParams requestParams2 = HttpHelper.getRequestParams_ServiceCatAll();
        // setServiceCats ignores a null or empty result and keeps the grid's previous items.
        setServiceCats((List<ServiceCat>) SPManager.getInitialize().readObject(requestParams2.getUri()));

        //我的工具
        tools = (List<ToolListVO>) SPManager.getInitialize().readObject(ApiConstants.TOOLS_MY());
        setTools(tools);


        //初始化登录状态
        mLoginLay.setVisibility(GONE);
        mMaincareLay.setVisibility(GONE);
        mNotloginLay.setVisibility(VISIBLE);
        mViewpagerLay.setVisibility(VISIBLE);
        mRecyclebarV.setVisibility(VISIBLE);
    }


    /**
     * These three fields are filled by showLoggedInState and read by showGalleryPosition.
     */
    List<GalleryData> galleryDatas;
    int babyAgeDay;
    MyGalleryAdapter galleryAdapter;

    /**
     * Switches to the logged-in layout and fills it from ysHelper; refresh has already checked
     * that ysHelper and its status are present.
     */
    private void showLoggedInState() {
        mLoginLay.setVisibility(VISIBLE);
        mMaincareLay.setVisibility(VISIBLE);
        // The not-logged-in section stays visible here too, so both layouts show it.
        mNotloginLay.setVisibility(VISIBLE);
        mRecyclebarV.setVisibility(GONE);
        mViewpagerLay.setVisibility(GONE);

        mMyysLay.setVisibility(GONE);
        mYuyueLay.setVisibility(GONE);
        mPcustomerLay.setVisibility(GONE);

        // Copied into final locals so the anonymous listeners below can capture them.
        final MyYsStatus mMyYsStatus = ysHelper.mMyYsStatus;
        final MyYuesaoDTO yuesao = ysHelper.mMyYuesaoDTO;
        galleryDatas = ysHelper.mGalleryDatas;
        babyAgeDay = ysHelper.mBabyAgeDay;

        mServiceOrdertimeTv.setVisibility(GONE);
        // The else branch hides the logged-in sections again and brings back the banner.
        if (mMyYsStatus != null && !mMyYsStatus.status.equals("NOT_BUY")) {     //登录状态
            // PAY and RESERVE differ only in the button text; both show the order creation date as
            // yyyy-MM-dd after the main_qysj label.
            if (mMyYsStatus.status.equals("PAY")) {//准备预约
                mYuyueLay.setVisibility(VISIBLE);
                mYuyueBt.setText(getContext().getString(R.string.mainheader_applyfor_yuyue));
                mServiceOrdertimeTv.setVisibility(VISIBLE);
                mServiceOrdertimeTv.setText(getContext().getString(R.string.main_qysj)
                        + DateHelper.getTextByLong(mMyYsStatus.orderCreatedTime, "yyyy-MM-dd"));
            } else if (mMyYsStatus.status.equals("RESERVE")) {//已预约
                mYuyueLay.setVisibility(VISIBLE);
                mYuyueBt.setText(getContext().getString(R.string.mainheader_update_yuyue));
                mServiceOrdertimeTv.setVisibility(VISIBLE);
                mServiceOrdertimeTv.setText(getContext().getString(R.string.main_qysj)
                        + DateHelper.getTextByLong(mMyYsStatus.orderCreatedTime, "yyyy-MM-dd"));
            } else if (mMyYsStatus.status.equals("DISPATCH")
                    || mMyYsStatus.status.equals("TAKE")
                    || mMyYsStatus.status.equals("CHANGE_PENDING")
                    || mMyYsStatus.status.equals("CHANGE_GO_TO")
                    || mMyYsStatus.status.equals("TERMINATION")
                    || mMyYsStatus.status.equals("GO_TO")
                    || mMyYsStatus.status.equals("CONFIRM_ARRIVE")
                    || mMyYsStatus.status.equals("SERVICE")
                    || mMyYsStatus.status.equals("APPLY_AWAY")
                    || mMyYsStatus.status.equals("FINISH")
                    || mMyYsStatus.status.equals("RATE")) {
                // Any status in the list above shows the MyYuesaoDTO card instead of the booking
                // button.
                mMyysLay.setVisibility(VISIBLE);
                mMyysLay.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MyYsActivity.show(getContext());
                    }
                });

                if (yuesao != null) {
                    XImage.showYsAvatar(mMyysIv, yuesao.imgUrl);
                    mMyysNameTv.setText(yuesao.name);

                    // startTime and endTime are taken as epoch milliseconds through new
                    // Date(long).
                    String start = DateHelper.getTextByDate(new Date(yuesao.startTime), "yyyy-MM-dd");
                    String end = DateHelper.getTextByDate(new Date(yuesao.endTime), "yyyy-MM-dd");
                    String str = String.format(getContext().getString(R.string.hlfwq_b_e), start, end);
                    mMyysDesTv.setText(str);


                    // Built as HTML so Html.fromHtml can colour the state: #fc5a5f for the two
                    // waiting states and #8f8f8f for confirmed. A value matching none of them
                    // leaves the text empty.
                    String rhlhText = "";
                    if (!TextUtils.isEmpty(yuesao.outHomeStatus)) {
                        // When outHomeStatus is "WAITCHECK", the line describes inHomeStatus with
                        // the rh_check label; otherwise it describes outHomeStatus with the
                        // lh_check label.
                        if (yuesao.outHomeStatus.equals("WAITCHECK")) {
                            if (yuesao.inHomeStatus.equals("WAITCHECK")) {
                                rhlhText = getContext().getString(R.string.rh_check)
                                        + "<font color='#fc5a5f'>"
                                        + getContext().getString(R.string.inoutstatus_waitcheck)
                                        + " </font>";
                            } else if (yuesao.inHomeStatus.equals("WAITCONFIRM")) {
                                rhlhText = getContext().getString(R.string.rh_check)
                                        + "<font color='#fc5a5f'>"
                                        + getContext().getString(R.string.inoutstatus_waitconfirm) + " </font>";
                            } else if (yuesao.inHomeStatus.equals("CONFIRM")) {
                                rhlhText = getContext().getString(R.string.rh_check)
                                        + "<font color='#8f8f8f'>"
                                        + getContext().getString(R.string.inoutstatus_checked) + " </font>";
                            }
                            mRhlhDesTv.setText(Html.fromHtml(rhlhText));
                        } else {
                            if (yuesao.outHomeStatus.equals("WAITCHECK")) {
                                rhlhText = getContext().getString(R.string.lh_check)
                                        + "<font color='#fc5a5f'>"
                                        + getContext().getString(R.string.inoutstatus_waitcheck)
                                        + " </font>";
                            } else if (yuesao.outHomeStatus.equals("WAITCONFIRM")) {
                                rhlhText = getContext().getString(R.string.lh_check)
                                        + "<font color='#fc5a5f'>"
                                        + getContext().getString(R.string.inoutstatus_waitconfirm) + " </font>";
                            } else if (yuesao.outHomeStatus.equals("CONFIRM")) {
                                rhlhText = getContext().getString(R.string.lh_check)
                                        + "<font color='#8f8f8f'>"
                                        + getContext().getString(R.string.inoutstatus_checked) + " </font>";
                            }
                            mRhlhDesTv.setText(Html.fromHtml(rhlhText));
                        }
                    }

                    // YsHelper sets the three button texts; the listeners further down pass that
                    // text back to clickByText, so the text chooses the action.
                    ysHelper.refreshYusaoThreeBt(mFirstBt, mSecondBt, mThirdBt);

                    //显示客服
                    if (!TextUtils.isEmpty(yuesao.csName)) {
                        mPcustomerLay.setVisibility(VISIBLE);
                        mPcustomerLay.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DialogUtil.showCustomServiceDetailDialog(getContext(), yuesao);
                            }
                        });
                    }
                }
            }
        } else {
            mLoginLay.setVisibility(GONE);
            mMaincareLay.setVisibility(GONE);
            mViewpagerLay.setVisibility(VISIBLE);
        }

        // TERMINATION and RATE also appear in the card list above, but this hides the service
        // section for those two.
        if (mMyYsStatus != null
                && (mMyYsStatus.status.equals("TERMINATION")
                || mMyYsStatus.status.equals("RATE"))) {
            //服务终止或评价完成后，不显示服务信息
            mServiceYsLay.setVisibility(GONE);
        } else {
            mServiceYsLay.setVisibility(VISIBLE);
        }


        //预约 修改预约
        mYuyueBt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ysHelper.mMyYsStatus.status.equals("PAY")) {
                    YsYuyueActivity.show(getContext(),
                            "" + ysHelper.mMyYsStatus.userServiceId,
                            ysHelper.mMyYsStatus.orderNo);
                } else if (ysHelper.mMyYsStatus.status.equals("RESERVE")
                        || ysHelper.mMyYsStatus.status.equals("DISPATCH")
                        || ysHelper.mMyYsStatus.status.equals("TAKE")) {
                    YuyueSuccessActivity.show(getContext(),
                            "" + ysHelper.mMyYsStatus.reservationId,
                            ysHelper.mMyYsStatus.orderNo,
                            ysHelper.mMyYsStatus.status.equals("RESERVE"));
                }
            }
        });

        mFirstBt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action depends on the button's current label, not on which button was
                // pressed.
                ysHelper.clickByText(mFirstBt.getText().toString());
            }
        });
        mSecondBt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ysHelper.clickByText(mSecondBt.getText().toString());
            }
        });
        mThirdBt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ysHelper.clickByText(mThirdBt.getText().toString());
            }
        });

        //我的月嫂的服务
        mMainserviceNameTv.setText(mMyYsStatus.serviceName);

        String des = "";
        // Only babyCount 1 or 2 adds a label. For babyCount 3 and timeLen 26, the text is " 26"
        // followed by the day2 string.
        if (mMyYsStatus.babyCount == 1) {
            des = des + getContext().getString(R.string.goods_dbt);
        } else if (mMyYsStatus.babyCount == 2) {
            des = des + getContext().getString(R.string.goods_sbt);
        }
        des = des + " " + mMyYsStatus.timeLen + getContext().getString(R.string.day2);
        mServiceDesTv.setText(des);

        XImage.bind(mServiceIv, mMyYsStatus.img);

        // The status wording comes from YsHelper.getStatusStr rather than the raw code.
        mServiceStatusTv.setText(YsHelper.getStatusStr(mMyYsStatus));

        mServiceLay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                WebBridgeActivity.showWithTitle(getContext(), mMyYsStatus.url, mMyYsStatus.serviceName, false);
            }
        });

        // A non-empty gallery shows the ycq section; otherwise the baby section is shown with a
        // day count.
        if (!ListUtil.isEmpty(galleryDatas)) {
            mYcqLay.setVisibility(VISIBLE);
            mYcsLay.setVisibility(GONE);

            mCoverLay.clearFocus();
            mCoverLay.setFocusableInTouchMode(false);
            // The adapter must exist before showGalleryPosition runs, because that method calls
            // setSelectedPosition on it.
            galleryAdapter = new MyGalleryAdapter(galleryDatas, getContext());
            mGallery.setAdapter(galleryAdapter);
            mGallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    System.out.println("===onItemSelected" + position);
                    showGalleryPosition(position);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            mGallery.setSelection(ysHelper.mGalleryDefaultPosition);

            // Also called directly with the same default index, so the first item drawn does not
            // depend on the selection listener firing.
            showGalleryPosition(ysHelper.mGalleryDefaultPosition);
        } else {//显示宝宝信息
            mYcqLay.setVisibility(GONE);
            mYcsLay.setVisibility(VISIBLE);
            // A null baby shows only the label and leaves the avatar image unchanged.
            BabyInfoVO baby = UserUtils.getBaby();

            if (baby != null) {
                if (TextUtils.isEmpty(baby.name)) {
                    mYcsNameTv.setText(getContext().getString(R.string.choosestatus_bbcs));
                } else {
                    // With a name this shows the label, a slash and the name, for example
                    // label/Amy.
                    mYcsNameTv.setText(getContext().getString(R.string.choosestatus_bbcs) + "/" + baby.name);
                }

                XImage.showAvatar(mYcsAvatarIv, baby.logo, BabyUtil.getDefaultAvatarId(baby));
            } else {
                mYcsNameTv.setText(getContext().getString(R.string.choosestatus_bbcs));
            }

            //宝宝第xx天
            mYcsDaycountTv.setText(String.format(getContext().getString(R.string.baby_ageday), babyAgeDay + ""));

            mYcsAvatarIv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The baby is read again at click time, so an edit made after this refresh is
                    // picked up.
                    EditBabyActivity.show(getContext(), UserUtils.getBaby(), true);
                }
            });
        }


        //显示关怀
        if (ListUtil.isEmpty(ysHelper.mCareNoticeList)) {
            mMaincareLay.setVisibility(GONE);
        } else {
            mMaincareLay.setVisibility(VISIBLE);
            mLookmoreCarenoticeLay.setVisibility(GONE);

            if (ysHelper.mCareNoticeList.size() >= 3) {
                mLookmoreCarenoticeLay.setVisibility(VISIBLE);
                mMaincareLay.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UiUtil.dip2px(getContext(), 480)));
            } else if (ysHelper.mCareNoticeList.size() == 2) {
                mMaincareLay.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UiUtil.dip2px(getContext(), 340)));
            } else if (ysHelper.mCareNoticeList.size() == 1) {
                mMaincareLay.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UiUtil.dip2px(getContext(), 250)));
            }
        }

        //关怀列表
        mCarenoticeRecyclerView.clearItemViews();
        mCarenoticeRecyclerView.addItemViews(R.layout.homecarenotice_item, ysHelper.mCareNoticeList);
        mCarenoticeRecyclerView.notifyDataSetChanged();


        //查看更多
        mLookmoreCarenoticeTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageActivity.show(getContext(), 1);
            }
        });
    }

    /**
     * position must be a valid index into galleryDatas. This highlights the item, picks the week
     * avatar from ycqDay, looks up the text by ycqDay as a string, and fills the countdown with
     * jlYcqDay.
     */
    private void showGalleryPosition(int position) {
        galleryAdapter.setSelectedPosition(position);
        int ycqDay = galleryDatas.get(position).ycqDay;
        showYcqWeekAvatar(ycqDay);
        mYcqDesTv.setText(YcqHelper.getContent(String.valueOf(ycqDay)));
        mYcqTimecountTv.setText(String.format(getContext().getString(R.string.mainheader_countdown),
                galleryDatas.get(position).jlYcqDay + ""));
    }

    private void showYcqWeekAvatar(int day) {
        // Integer division gives whole weeks, so day 20 maps to week 2 and the drawable name
        // "ycq_week2", which is looked up by name in this package.
        int week = day / 7;
        int id = getResources().getIdentifier("ycq_week" + week, "drawable", getContext().getPackageName());
        mYcqAvatarIv.setImageResource(id);
    }


    //设置轮播图
    private void setBanners(List<Banner> banners) {
        // banners may be null when nothing is cached under the banner key.
        cyclePagerHelper.refreshBanner(getContext(), banners, true);
    }

    //设置服务种类
    private void setServiceCats(List<ServiceCat> serviceCats) {
        // A null or empty list keeps the grid as it was.
        if (!ListUtil.isEmpty(serviceCats)) {
            mHeaderRecyclerView.clearItemViews();
            mHeaderRecyclerView.addItemViews(R.layout.serviceheader_item, serviceCats);
            mHeaderRecyclerView.notifyDataSetChanged();
        }
    }

    //设置我的工具
    private void setTools(List<ToolListVO> toolListVOs) {
        // Cleared first, so every call rebuilds the row from scratch.
        mToolsRecyclerView.clearItemViews();
        if (ListUtil.isEmpty(toolListVOs)) {
            // With no cached list, six built-in tools are used, with ids 1, 3, 4, 5, 6 and 9. This
            // local list shadows the field of the same name.
            List<ToolListVO> tools = new ArrayList<>();

            ToolListVO eat = new ToolListVO(1, getContext().getString(R.string.tools_eat));
            tools.add(eat);

            ToolListVO bbxx = new ToolListVO(3, getContext().getString(R.string.tools_bbxx));
            tools.add(bbxx);

            ToolListVO ycqjs = new ToolListVO(4, getContext().getString(R.string.tools_ycqjs));
            tools.add(ycqjs);

            ToolListVO ym = new ToolListVO(5, getContext().getString(R.string.tools_ym));
            tools.add(ym);

            ToolListVO bcdjd = new ToolListVO(6, getContext().getString(R.string.tools_bcdjd));
            tools.add(bcdjd);

            ToolListVO bk = new ToolListVO(9, getContext().getString(R.string.tools_bk));
            tools.add(bk);

            // The field gets the six defaults before the marker is added to the local list, so
            // ToolsActivity receives the list without the -1000 item.
            if (ListUtil.isEmpty(MainHeader.this.tools)) {
                MainHeader.this.tools = new ArrayList<>();
            }
            MainHeader.this.tools.clear();
            MainHeader.this.tools.addAll(tools);

            // Without a login the defaults show alone with no -1000 item, so the full tools screen
            // cannot be opened from the row.
            if (UserUtils.isLogin()) {
                tools.add(new ToolListVO(-1000, ""));
                mToolsRecyclerView.addItemViews(R.layout.tools_item, tools);
            } else {
                mToolsRecyclerView.addItemViews(R.layout.tools_item, tools);
            }
        } else {
            // This copies the caller's list, which in loadCachedData is the field itself. The
            // full list passed to ToolsActivity then stays without the -1000 entry.
            List<ToolListVO> items = new ArrayList<>(toolListVOs);
            // A cached list always gets the marker, whether or not the user is logged in.
            items.add(new ToolListVO(-1000, ""));
            mToolsRecyclerView.addItemViews(R.layout.tools_item, items);
        }
        // The adapter is notified once, after the row is fully rebuilt.
        mToolsRecyclerView.notifyDataSetChanged();
    }

}
