/*
 * Home tab screen that first shows cached recommended goods and hot services, then reloads its
 * content on background threads. initData sets up the Handler, YsHelper, location helper,
 * pull-to-refresh and list header, then fills the list from the SPManager cache. A location
 * success, a city change or a pull-to-refresh calls getData, which starts HomeDataLoader. That
 * loader fetches the home sections one request at a time, caches some of them and rebuilds the
 * list on the handler. For a logged-in user it then starts MyYsLoader, which refreshes ysHelper,
 * may insert an expert section at the top and updates the warn banner.
 */
package com.selrinix.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvedex.recycler.CustomRecyclerView;
import com.jalvedex.recycler.itemview.MainHeader;
import com.jalvedex.uitra.PtrClassicFrameLayout;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.selrinix.BaseActivity;
import com.selrinix.BaseFragment;
import com.selrinix.R;
import com.selrinix.YzjApplication;
import com.selrinix.activity.MainTabActivity;
import com.selrinix.activity.MessageActivity;
import com.selrinix.activity.MyYsAflActivity;
import com.selrinix.animation.RelativeLayoutVExpandAnimation;
import com.selrinix.api.ApiConstants;
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.baby.BabyInfoVO;
import com.selrinix.data.Banner;
import com.selrinix.data.Boperation;
import com.selrinix.data.ExpertDTO;
import com.selrinix.data.InformationDTO;
import com.selrinix.data.MainCache;
import com.selrinix.data.MallProductVO;
import com.selrinix.data.MessageVO;
import com.selrinix.data.MyYsStatus;
import com.selrinix.data.MyYuesaoDTO;
import com.selrinix.data.RenewInfo;
import com.selrinix.data.Service;
import com.selrinix.data.ServiceCat;
import com.selrinix.data.ToolListVO;
import com.selrinix.data.ToolNewVO;
import com.selrinix.db.SPManager;
import com.selrinix.event.ChangeMainTabEvent;
import com.selrinix.event.EventBusManager;
import com.selrinix.util.ListUtil;
import com.selrinix.util.MainLocationHelper;
import com.selrinix.util.ResultHelper;
import com.selrinix.util.UserUtils;
import com.selrinix.util.YsHelper;

import java.util.List;

import org.xutils.http.RequestParams;

public class HomeFragment extends BaseFragment  {

    @BindView(R.id.recycler_view)
    CustomRecyclerView recyclerView;

    @BindView(R.id.list_pull_layout)
    PtrClassicFrameLayout listPullLayout;

    @BindView(R.id.messgae_iv_lay)
    RelativeLayout mMessgaeIvLay;
    @BindView(R.id.messgae_iv)
    ImageView mMessgaeIv;


    @BindView(R.id.scan_lay)
    RelativeLayout mScanLay;

    @BindView(R.id.home_top_lay)
    RelativeLayout homeTopLay;

    @BindView(R.id.city_lay)
    LinearLayout cityLay;

    @BindView(R.id.afl_bt)
    Button afl_bt;

    @BindView(R.id.parent_lay)
    RelativeLayout parentLay;
    @BindView(R.id.warn_lay)
    RelativeLayout warn_lay;
    @BindView(R.id.warn_close_iv)
    ImageView warn_close_iv;
    @BindView(R.id.warn_tv)
    TextView warn_tv;

    @BindView(R.id.city_tv)
    TextView cityTv;
    @BindView(R.id.search_et_lay)
    LinearLayout searchEtLay;

    /**
     * Refreshed from ysHelper by handler message 1, which is sent after each list rebuild, and by
     * refreshHeader and syncYs.
     */
    MainHeader headerView;

    MainLocationHelper locationHelper;
    /**
     * Shared state read by the header, the warn banner and closeWarnLayout. MyYsLoader replaces
     * its contents on the main thread.
     */
    YsHelper ysHelper;

    @Override
    public int  onCreateView() {
        return R.layout.homefragment;
    }

    /**
     * Static and replaced on every initData. Both loader threads post their UI work through it, so
     * that work runs on the thread that created it in initData.
     */
    private static Handler handler;


    /**
     * The scanner in onClick is started with getActivity().startActivityForResult (request 111),
     * so its result reaches the activity and not onActivityResult here. This forwards such a
     * result to ysHelper.
     */
    public  void  scanForResult( int requestCode, int resultCode, Intent data){
        ysHelper.scanForResult(requestCode,resultCode,data);
    }
    @Override
    public void initData() {
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Message 1 is sent with a 5 ms delay after each notifyDataSetChanged. It
                // refreshes the header from ysHelper's current state and scrolls the list back to
                // the top.
                switch (msg.what) {
                    case 1:
                        headerView.refresh(ysHelper);
                        recyclerView.scrollToPosition(0);
                        break;
                    default:
                        break;
                }
                super.handleMessage(msg);
            }
        };



        // Must exist before fillCachedData calls initDataByCache and before any loader writes to
        // it.
        ysHelper = new YsHelper((BaseActivity) getActivity());
         locationHelper = new MainLocationHelper(this, cityTv);
        // A successful location starts a full load with the loading dialog. Pull-to-refresh below
        // loads without the dialog.
        locationHelper.setLocationListener(new MainLocationHelper.LocationListener() {
            @Override
            public void getLocationSuccess() {
                getData(true);
            }
        });
        locationHelper.location(false);
        listPullLayout.setLastUpdateTimeRelateObject( this);
        listPullLayout.init(recyclerView, new PtrClassicFrameLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                getData(false);
            }
        },false);

        recyclerView.initListLayout(1,true,getResources().getColor(R.color.transparent));
        // Inflated with the list as parent but not attached, so its layout params resolve.
        // setHeadView then attaches it.
        headerView = (MainHeader) LayoutInflater.from(getActivity()).inflate(R.layout.mainheader, recyclerView, false);

        recyclerView.setHeadView(headerView);

        // Runs last because it needs handler, ysHelper and headerView to be set up already.
        fillCachedData();

    }

    /**
     * Host must be a MainTabActivity because of the cast. Each cached section is added as a title
     * row, its items and a "look all" footer, in the same layouts HomeDataLoader uses. A missing
     * or empty cache entry skips that section.
     */
    private void fillCachedData() {
        changeHomeTopStatus(((MainTabActivity)getActivity()).isLoginMain());
        MainCache mainCache = (MainCache) SPManager.getInitialize().readObject("maincache");
        ysHelper.initDataByCache(mainCache);
        recyclerView.clearItemViews();
        List<MallProductVO> products= (List<MallProductVO>)SPManager.getInitialize().readObject("homerecommendgoods");
        if(!ListUtil.isEmpty(products)){
            Boperation operation = new Boperation(Boperation.TYPE_RECOMMENDGOODS, YzjApplication.mInstance.getString(R.string.home_recommendgoods));
            recyclerView.addItemView(R.layout.vttitle, operation);
            recyclerView.addItemViews(R.layout.goods_item, products);
            Boperation operationAll = new Boperation(Boperation.TYPE_RECOMMENDGOODS, YzjApplication.mInstance.getString(R.string.lookall_recommendgoods));
            recyclerView.addItemView(R.layout.vbpj, operationAll);
        }
        List<Service> services = (List<Service>) SPManager.getInitialize().readObject("hotservices");

        if(!ListUtil.isEmpty(services)){
            Boperation operation = new Boperation(Boperation.TYPE_SERVICEFRAGMENT, YzjApplication.mInstance.getString(R.string.home_hotservice));
            recyclerView.addItemView(R.layout.vttitle, operation);
            recyclerView.addItemViews(R.layout.service_item, services);
            Boperation operationAll = new Boperation(Boperation.TYPE_SERVICEFRAGMENT, YzjApplication.mInstance.getString(R.string.lookall_allservice));
            recyclerView.addItemView(R.layout.vbpj, operationAll);
        }
        recyclerView.notifyDataSetChanged();
        // Refreshes the header with the cache-filled ysHelper once the list update is queued.
        handler.sendEmptyMessageDelayed(1,5);
    }

    /**
     * Reset to false at each HomeDataLoader rebuild and set by MyYsLoader after it inserts the
     * expert rows. This keeps the expert section to one copy per rebuild.
     */
    boolean expertShown=false;

    /**
     * A topMargin of 0 or more means the banner is shown. Closing stores "afl_<id>" so
     * refreshWarnLayout keeps it closed for that yuesao. Without a yuesao nothing is stored.
     */
    public  void closeWarnLayout(){
        // animateWarnLayout plays the same toggle animation to open and to close. This method and
        // openWarnLayout therefore check the current margin first, so a call never flips the
        // banner the wrong way.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) warn_lay.getLayoutParams();
        if(layoutParams.topMargin>=0){
            animateWarnLayout();
            if(ysHelper.mMyYuesaoDTO!=null){
                SPManager.saveBoolean("afl_"+ysHelper.mMyYuesaoDTO.id, true);
            }
        }
    }
    public  void openWarnLayout(){
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) warn_lay.getLayoutParams();
        if(layoutParams.topMargin<0){
            animateWarnLayout();
        }
    }

    private void animateWarnLayout() {
        // Runs for 500 ms on the banner. The parent is invalidated so the area around the moving
        // banner is redrawn.
        RelativeLayoutVExpandAnimation relativeLayoutVExpandAnimation = new RelativeLayoutVExpandAnimation(warn_lay, 500);
        warn_lay.startAnimation(relativeLayoutVExpandAnimation);
        parentLay.invalidate();
    }

    /**
     * Opens only for vacationStatus "WAIT" when the user has not closed it for this id. Otherwise
     * it closes, and that also records it as closed. vacationStatus must be non-null. Without a
     * yuesao it just closes.
     */
    public void refreshWarnLayout() {
        if(ysHelper.mMyYuesaoDTO!=null){
            boolean isClosed = SPManager.getBoolean("afl_"+ysHelper.mMyYuesaoDTO.id);
            if(ysHelper.mMyYuesaoDTO.vacationStatus.equals("WAIT") && !isClosed){
                openWarnLayout();
            }else{
                closeWarnLayout();
            }
        }else{
            closeWarnLayout();
        }

    }

    /**
     * Scan and messages require a login through UserUtils.judgeLogin. Search posts
     * ChangeMainTabEvent(2) for the main screen to switch tabs. The afl button closes the banner,
     * which also records it as closed, before opening MyYsAflActivity.
     */
    @OnClick({R.id.scan_lay,R.id.warn_close_iv,R.id.messgae_iv_lay,R.id.city_lay, R.id.search_et_lay, R.id.afl_bt})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.afl_bt:
                closeWarnLayout();
                MyYsAflActivity.show(getActivity());
                break;
            case R.id.scan_lay:
                if(UserUtils.judgeLogin(getContext())){
                    Intent intent =new Intent(mContext, CaptureActivity.class);
                    // Request code 111 is the code whose result the activity is expected to pass
                    // to scanForResult.
                    getActivity().startActivityForResult(intent,111);
                }
                break;
            case R.id.warn_close_iv:
                closeWarnLayout();
                break;
            case R.id.messgae_iv_lay:
                if(UserUtils.judgeLogin(getContext())) {
                    MessageActivity.show(getContext());
                }
                break;
            case R.id.city_lay:
                // Passes the city saved under CHOOSEDCITY, the same key changeCity writes.
                locationHelper.showChooseCity(SPManager.getString("CHOOSEDCITY"));
                break;
            case R.id.search_et_lay:
                EventBusManager.postEvent(new ChangeMainTabEvent(2));
                break;

            default:
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the choose-city result is handled. With RESULT_OK the Intent must be non-null,
        // because its "city" extra is read directly.
        if (resultCode == Activity.RESULT_OK ) {
            if (requestCode == MainLocationHelper.requestCode_chooseCity ) {
                String city = data.getStringExtra("city");
                changeCity(city);
                // The service tab gets the same city only if it has already been created.
                // Otherwise the fragment lookup returns null and it is skipped.
                ServiceFragment serviceFragment = ((MainTabActivity)getActivity()).getServiceFragment();
                if (serviceFragment != null) {
                    serviceFragment.changeCity(city);
                }
            }
        }

    }

    /**
     * Saves the city under CHOOSEDCITY, which HomeDataLoader sends with the hot-service request,
     * then reloads with the loading dialog.
     */
    public void changeCity(String city) {
        SPManager.saveString("CHOOSEDCITY", city);
        cityTv.setText(city);
        getData(true);
    }
    public void changeHomeTopStatus(boolean selected) {
        // Does nothing while the top layout is unbound, as when it is called before the views
        // exist.
        if(homeTopLay!=null){
            if(selected){
                homeTopLay.setSelected(true);
            }else{
                homeTopLay.setSelected(false);
            }
        }
    }


    /**
     * Each call starts a separate loader thread. With needDialog true, the loader's constructor
     * shows the dialog on the calling thread before the thread starts.
     */
    public void getData(boolean needDialog) {
        new HomeDataLoader(needDialog).start();
    }

    public void refreshHeader() {
        headerView.refresh(ysHelper);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    /**
     * Reads the yuesao object MyYsLoader saved under ApiConstants.YUESAO_MYYUESAO() and redraws
     * the header with it.
     */
    public void syncYs() {
        ysHelper.mMyYuesaoDTO= (MyYuesaoDTO ) SPManager.getInitialize().readObject(ApiConstants.YUESAO_MYYUESAO());
        headerView.refresh(ysHelper);
    }
    /**
     * Result fields are written on the worker thread and read only in the runnable posted to
     * handler. Requests run one after another, each accepted only when the result is non-null and
     * its code is "0".
     */
    class HomeDataLoader extends Thread {
        private boolean needDialog;
        List<Service> services;
        List<MallProductVO> goods;
        List<Banner> banners;
        List<ServiceCat> serviceCats;
        List<ToolListVO> tools;

        List<ToolNewVO> newsList;
        List<InformationDTO> informations;

        RequestParams goodsParams;
        RequestParams serviceCatParams;
        RequestParams bannerParams;
        RequestParams toolsParams;
        public HomeDataLoader(boolean needDialog) {
            this.needDialog = needDialog;
            // Shown here, on the caller's thread, because a dialog cannot be shown from the worker
            // thread.
            if (needDialog) {
                showLoadingDialog();
            }
        }

        @Override
        public void run() {
            try {
                Thread.sleep(51);
                // A missing coordinate is sent as an empty string.
                String lng = !TextUtils.isEmpty(SPManager.getString("Lng")) ? SPManager.getString("Lng") : "";
                String lat = !TextUtils.isEmpty(SPManager.getString("Lat")) ? SPManager.getString("Lat") : "";

                RequestParams request = HttpHelper.getRequestParams_ServiceHotService(SPManager.getString("CHOOSEDCITY"), lng, lat);
                ResultDTO result = HttpHelper.httpPostSync(request);
                // When a request fails, its field stays null and that section is left out of the
                // rebuilt list. The cached copy from the previous load is kept.
                if (result != null && result.code.equals("0")) {
                    services = ResultHelper. gsonToList(result.result, Service.class);
                    SPManager.getInitialize().saveObject("hotservices", services);
                }

                goodsParams = HttpHelper.postRequestParams_MallProductListBonus("", "1", "5", "","true");
                result = HttpHelper.httpPostSync(goodsParams);
                if (result != null && result.code.equals("0")) {
                    goods = ResultHelper. gsonToList(result.result, MallProductVO.class);
                    SPManager.getInitialize().saveObject("homerecommendgoods", goods);
                }

                //新闻
                request = HttpHelper.getRequestParams_NewsHotList();
                result = HttpHelper.httpPostSync(request);
                if (result != null && result.code.equals("0")) {
                    newsList = ResultHelper. gsonToList(result.result, ToolNewVO.class);
                }
                //资讯
                request = HttpHelper.getRequestParams_InformationHotList();
                result = HttpHelper.httpPostSync(request);
                if (result != null && result.code.equals("0")) {
                    informations = ResultHelper. gsonToList(result.result, InformationDTO.class);
                }

                bannerParams = HttpHelper.getRequestParams_Banner("home_banner");
                result = HttpHelper.httpPostSync(bannerParams);
                if (result != null && result.code.equals("0")) {
                    banners = ResultHelper. gsonToList(result.result, Banner.class);
                    // Banners, service categories and tools are cached under their request URI as
                    // key and are not shown in this list.
                    SPManager.getInitialize().saveObject(bannerParams.getUri(), banners);
                }


                serviceCatParams = HttpHelper.getRequestParams_ServiceCatAll();
                result = HttpHelper.httpPostSync(serviceCatParams);
                if (result != null && result.code.equals("0")) {
                    serviceCats = ResultHelper. gsonToList(result.result, ServiceCat.class);
                    SPManager.getInitialize().saveObject(serviceCatParams.getUri(), serviceCats);
                }
                toolsParams = HttpHelper.postRequestParams_ToolsMy();
                result = HttpHelper.httpPostSync(toolsParams);
                if (result != null && result.code.equals("0")) {
                    tools = ResultHelper. gsonToList(result.result, ToolListVO.class);
                    SPManager.getInitialize().saveObject(toolsParams.getUri(), tools);
                }

            } catch (Throwable e) {
                e.printStackTrace();
            }
            handler.post(new Runnable() {
                @Override
                public void run() {

                    // The list is rebuilt in this order: news, information, goods, services. The
                    // cache holds only goods and services, so fillCachedData shows fewer sections.
                    recyclerView.clearItemViews();
                    expertShown=false;
                    if(!ListUtil.isEmpty(newsList)){
                        Boperation operation = new Boperation(Boperation.TYPE_NEWS, YzjApplication.mInstance.getString(R.string.home_hotnews));
                        recyclerView.addItemView(R.layout.vttitle, operation);
                        recyclerView.addItemViews(R.layout.news_item, newsList);
                        Boperation operationAll = new Boperation(Boperation.TYPE_NEWS, YzjApplication.mInstance.getString(R.string.lookall_allnews));
                        recyclerView.addItemView(R.layout.vbpj, operationAll);
                    }
                    if(!ListUtil.isEmpty(informations)){
                        Boperation operation = new Boperation(Boperation.TYPE_INFORMATION, YzjApplication.mInstance.getString(R.string.home_hotinformation));
                        recyclerView.addItemView(R.layout.vttitle, operation);
                        recyclerView.addItemViews(R.layout.information_item, informations);
                        Boperation operationAll = new Boperation(Boperation.TYPE_INFORMATION, YzjApplication.mInstance.getString(R.string.lookall_allzx));
                        recyclerView.addItemView(R.layout.vbpj, operationAll);
                    }

                    if(!ListUtil.isEmpty(goods)){
                        Boperation operation = new Boperation(Boperation.TYPE_RECOMMENDGOODS, YzjApplication.mInstance.getString(R.string.home_recommendgoods));
                        recyclerView.addItemView(R.layout.vttitle, operation);
                        recyclerView.addItemViews(R.layout.goods_item, goods);
                        Boperation operationAll = new Boperation(Boperation.TYPE_RECOMMENDGOODS, YzjApplication.mInstance.getString(R.string.lookall_recommendgoods));
                        recyclerView.addItemView(R.layout.vbpj, operationAll);
                    }
                    if(!ListUtil.isEmpty(services)){
                        Boperation operation = new Boperation(Boperation.TYPE_SERVICEFRAGMENT, YzjApplication.mInstance.getString(R.string.home_hotservice));
                        recyclerView.addItemView(R.layout.vttitle, operation);
                        recyclerView.addItemViews(R.layout.service_item, services);
                        Boperation operationAll = new Boperation(Boperation.TYPE_SERVICEFRAGMENT, YzjApplication.mInstance.getString(R.string.lookall_allservice));
                        recyclerView.addItemView(R.layout.vbpj, operationAll);
                    }
                    // Logged out: finish here. Logged in: dismissing the dialog, completing the
                    // pull refresh and sending message 1 are left to MyYsLoader's posted runnable.
                    if(!UserUtils.isLogin()){
                        if (needDialog) {
                            dismissLoadingDialog();
                        }
                        listPullLayout.refreshComplete();

                        recyclerView.notifyDataSetChanged();
                        handler.sendEmptyMessageDelayed(1,5);
                    }else {
                        recyclerView.notifyDataSetChanged();
                        new MyYsLoader(needDialog).start();
                    }


                }
            });


        }

    }

    /**
     * Loads the user's yuesao-related data after HomeDataLoader has rebuilt the list, then merges
     * it into ysHelper and the list on the main thread.
     */
    class MyYsLoader extends Thread {
        private boolean needDialog;
        List<ExpertDTO> experts;
        BabyInfoVO babyInfo;
        RenewInfo renewInfo;
        List<MessageVO> careNotices;
        MyYsStatus ysStatus;
        MyYuesaoDTO yuesao;

        public MyYsLoader(boolean needDialog) {
            this.needDialog = needDialog;
            if (needDialog) {
                showLoadingDialog();
            }
        }

        @Override
        public void run() {
            try {
                RequestParams requestParams = HttpHelper.postMyYuesaoStatus();
                ResultDTO result = HttpHelper.httpPostSync(requestParams);
                if (result != null && result.code.equals("0")) {
                    ysStatus = ResultHelper. gsonToObj(result.result, MyYsStatus.class);
                    SPManager.getInitialize().saveObject(requestParams.getUri(), ysStatus);
                }
                // All later requests need a fetched status whose status is not "NOT_BUY", and
                // status must be non-null. Otherwise every other field stays null.
                if(ysStatus!=null && !ysStatus.status.equals("NOT_BUY")) {

                    RequestParams request = HttpHelper.getRequestParams_Yuesao_Myyuesao();
                    ResultDTO result0 = HttpHelper.httpPostSync(request);
                    if (result0 != null && result0.code.equals("0")) {
                        yuesao = ResultHelper. gsonToObj(result0.result, MyYuesaoDTO.class);

                        // The renew-info request needs the fetched yuesao's orderNo, so it is
                        // skipped when yuesao is null.
                        if (yuesao != null) {
                            SPManager.getInitialize().saveObject(ApiConstants.YUESAO_MYYUESAO(), yuesao);
                            request = HttpHelper.getRequestParams_RenewInfo(yuesao.orderNo,"");
                            result0 = HttpHelper.httpPostSync(request);
                            if (result0 != null && result0.code.equals("0")) {
                                renewInfo = ResultHelper. gsonToObj(result0.result, RenewInfo.class);
                            }
                        }
                    }

                    request = HttpHelper.postRequestParams_CareNoticeList("1", "3");
                    ResultDTO	 result3 = HttpHelper.httpPostSync(request);
                    if (result3 != null && result3.code.equals("0")) {
                        careNotices = ResultHelper. gsonToList(result3.result, MessageVO.class);
                    }

                    request = HttpHelper.getRequestParams_ExpertRecommendList();
                    result3 = HttpHelper.httpPostSync(request);
                    if (result3 != null && result3.code.equals("0")) {
                        experts = ResultHelper. gsonToList(result3.result, ExpertDTO.class);
                    }

                    request = HttpHelper.postRequestParams_BabyInfo();
                    result3 = HttpHelper.httpPostSync(request);
                    if (result3 != null && result3.code.equals("0")) {
                        babyInfo = ResultHelper. gsonToObj(result3.result, BabyInfoVO.class);
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            handler.post(new Runnable() {
                @Override
                public void run() {


                    if (needDialog) {
                        dismissLoadingDialog();
                    }
                    listPullLayout.refreshComplete();
                    // Receives null when the baby request was skipped or failed.
                    UserUtils.setBaby( babyInfo);
                    // Cleared first, then every field is replaced, so a skipped or failed fetch
                    // leaves null rather than the previous value. The result is saved as
                    // "maincache" for fillCachedData on the next start.
                    ysHelper.clearCache();
                    ysHelper.mMyYsStatus =ysStatus;
                    ysHelper.mMyYuesaoDTO=yuesao;
                    ysHelper.mCareNoticeList=careNotices;
                    ysHelper.setRenewInfo( renewInfo);
                    ysHelper.initGalleryOrAge();
                    SPManager.getInitialize().saveObject("maincache",ysHelper.getCache());
                    //状态不是 NOT_BUY 时才在列表顶部显示专家推荐，且只添加一次
                    if(ysHelper.mMyYsStatus!=null && !"NOT_BUY".equals(ysHelper.mMyYsStatus.status) && !expertShown) {
                        if (!ListUtil.isEmpty(experts)) {
                            Boperation operation = new Boperation(Boperation.TYPE_EXPERT, YzjApplication.mInstance.getString(R.string.home_hotexpert));
                            recyclerView.addItemView(0, R.layout.vttitle, operation);
                            recyclerView.addItemView(1, R.layout.homeexpertview,experts);
                            Boperation operationAll = new Boperation(Boperation.TYPE_EXPERT, YzjApplication.mInstance.getString(R.string.lookall_allzj));
                            recyclerView.addItemView(2, R.layout.vbpj, operationAll);
                            expertShown=true;
                        }
                    }
                    recyclerView.notifyDataSetChanged();
                    handler.sendEmptyMessageDelayed(1,5);
                    ((MainTabActivity)mContext).changeStatusBar();
                    // Runs after ysHelper.mMyYuesaoDTO is replaced, so the banner reflects the new
                    // yuesao and its stored "afl_<id>" flag.
                    refreshWarnLayout();
                }
            });


        }

    }




}
