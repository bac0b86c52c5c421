/*
 * Builds the absolute URL of each server endpoint the app calls, as static methods that join a
 * path to one of two base URLs. getBaseUrl serves most endpoints and getToolsBaseUrl serves the
 * TOOLS_ ones. Both first honour the selrinix.server system property; otherwise they choose
 * between release and test hosts by the configured environment. Each method resolves its base
 * again on every call, so a change to the property or the environment applies to the next URL
 * built, with no cache to clear.
 */
package com.selrinix.api;

import com.selrinix.CommonConfig;

public class ApiConstants {
    public static final String OS = "1";

    /**
     * Main and tools hosts come in release/test pairs. Every base ends with a slash, and none of
     * the endpoint paths below starts with one, so plain concatenation yields a single separator.
     */
    private static final String appBaseUrl = "http://appapi.example/";
    private static final String testBaseUrl = "http://mobile.api-test.example/";
    /**
     * The tools bases already end in the tool/ segment, matching what getToolsBaseUrl appends to
     * an override server.
     */
    private static final String toolsBaseUrl = "http://api.tools.example/tool/";
    private static final String testToolsBaseUrl = "http://api.test.tools.example/tool/";

    /** 设置后主接口和工具接口都指向该服务器（本机替身服务器），例如 http://127.0.0.1:8080/ */
    public static final String SERVER_PROPERTY = "selrinix.server";

    /**
     * The system property wins whenever it is set, whatever its value; only otherwise does the
     * environment decide. With the property set to a server root ending in a slash, BABY_INFO
     * yields that root plus baby/info.
     */
    public static String getBaseUrl(){
        // System.getProperty returns null when the key is absent, and that is the only case that
        // falls through to the environment check.
        String server = System.getProperty(SERVER_PROPERTY);
        if (server != null) {
            return server;
        }
        // Only the exact, case-sensitive string release selects the production host; any other
        // environment name lands on the test host. getEnvironment must not return null, since
        // equals is called on its result.
        return CommonConfig.getEnvironment().equals("release") ? appBaseUrl : testBaseUrl;
    }

    /**
     * This uses the same precedence as getBaseUrl, so one property redirects both API families to
     * a single server.
     */
    public static String getToolsBaseUrl(){
        String server = System.getProperty(SERVER_PROPERTY);
        if (server != null) {
            // The override is expected to end with a slash: root/ becomes root/tool/, and
            // TOOLS_ALL then gives root/tool/all. Without the slash, tool/ would be glued onto the
            // last segment of the root.
            return server + "tool/";
        }
        return CommonConfig.getEnvironment().equals("release") ? toolsBaseUrl : testToolsBaseUrl;
    }

    /**
     * Every TOOLS_ method is built on getToolsBaseUrl, so these endpoints move with the tools host
     * rather than the main host.
     */
    public static String TOOLS_ALL() {
        return getToolsBaseUrl() + "all";
    }

    public static String TOOLS_MY() {
        return getToolsBaseUrl() + "my";
    }

    public static String TOOLS_EDIT() {
        return getToolsBaseUrl() + "edit";
    }

    /**
     * The eat/ entries share one prefix. The detail method maps to eat/getById even though its
     * name says FOODDETAIL.
     */
    public static String TOOLS_EAT_SEARCH() {
        return getToolsBaseUrl() + "eat/search";
    }

    public static String TOOLS_EAT_lIST() {
        return getToolsBaseUrl() + "eat/list";
    }

    public static String TOOLS_EAT_FOODDETAIL() {
        return getToolsBaseUrl() + "eat/getById";
    }

    /**
     * Each calculate/ path is a separate endpoint under the tools host.
     */
    public static String TOOLS_BLOODTYPE() {
        return getToolsBaseUrl() + "calculate/bloodType";
    }

    public static String TOOLS_EXPECTEDBIRTHDATE() {
        return getToolsBaseUrl() + "calculate/expectedBirthDate";
    }

    /**
     * The yimiao detail path is getByName, so unlike eat/getById and baike/getById it is keyed by
     * a name in its path.
     */
    public static String TOOLS_YIMIAO_LIST() {
        return getToolsBaseUrl() + "yimiao/list";
    }

    public static String TOOLS_YIMIAO_DETAIL() {
        return getToolsBaseUrl() + "yimiao/getByName";
    }

    public static String TOOLS_BCHAO_JIEDU() {
        return getToolsBaseUrl() + "bChao/jiedu";
    }

    public static String TOOLS_BCHAO_PROJECTS() {
        return getToolsBaseUrl() + "bChao/projects";
    }

    public static String TOOLS_BAIKE_CATS() {
        return getToolsBaseUrl() + "baike/cats";
    }

    public static String TOOLS_BAIKE_LIST() {
        return getToolsBaseUrl() + "baike/list";
    }

    public static String TOOLS_BAIKE_DETAIL() {
        return getToolsBaseUrl() + "baike/getById";
    }

    /**
     * From here to the end, every method builds on getBaseUrl, so these endpoints follow the main
     * host even where the tools host differs.
     */
    public static String BABY_INFO() { //宝宝信息
        return getBaseUrl() + "baby/info";
    }

    public static String BABY_SAVE() { //宝宝保存
        return getBaseUrl() + "baby/save";
    }

    public static String BABY_UPDATE() { //更新宝宝信息
        return getBaseUrl() +  "baby/update";
    }

    /**
     * Each record kind is saved through its own path (saveFeed, saveShit, saveSleep) rather than
     * through one generic save endpoint.
     */
    public static String BABYRECORD_SUGGESTLIST() { //宝宝常用记录
        return getBaseUrl() +  "babyRecord/suggestList";
    }

    public static String BABYRECORD_LASTRESULT() { //宝宝上次记录
        return getBaseUrl() +  "babyRecord/lastResult";
    }

    public static String BABYRECORD_LAST() { //宝宝上次记录
        return getBaseUrl() +  "babyRecord/last";
    }

    public static String BABYRECORD_SAVEFEED() { //保存宝宝吃奶记录
        return getBaseUrl() +  "babyRecord/saveFeed";
    }

    public static String BABYRECORD_SAVESHIT() { //保存宝宝大小便记录
        return getBaseUrl() +  "babyRecord/saveShit";
    }

    public static String BABYRECORD_SAVESLEEP() { //保存宝宝睡眠记录
        return getBaseUrl() +  "babyRecord/saveSleep";
    }

    public static String BABYRECORD_DAYLIST() { //宝宝记录列表
        return getBaseUrl() +  "babyRecord/dayList";
    }

    public static String BABYRECORD_STATISTICS() { //宝宝睡眠信息
        return getBaseUrl() +  "babyRecord/statistics";
    }

    public static String BABYRECORD_LASTSLEEP() { //宝宝上次睡眠信息
        return getBaseUrl() +  "babyRecord/lastSleep";
    }

    public static String BABYRECORD_EXPERTADVICE() { //专家建议
        return getBaseUrl() +  "babyRecord/expertAdvice";
    }

    /**
     * Uploads live under upload/ on the main host: baby_head here, with user_head, rate and advice
     * further down.
     */
    public static String UPLOAD_BABYAVATAR() { //上传宝宝头像
        return getBaseUrl() +  "upload/baby_head";
    }


    /**
     * The path is mallSupplier/groupList, which the method name does not reflect.
     */
    public static String SHOP_CATEGORY_LIST() {
        return getBaseUrl() +  "mallSupplier/groupList";
    }

    public static String MALLPRODUCT_LISTBONUS() {
        return getBaseUrl() +  "mallProduct/listBonus";
    }

    public static String MALLPRODUCT_LISTBONUSCAT() {
        return getBaseUrl() +  "mallProduct/listBonusCat";
    }
    /**
     * This mall headline method reads from information/, not mallProduct/. MALL_HEADLINES further
     * down also uses information/, with list.
     */
    public static String MALL_HOME_HEADLINES() {
        return getBaseUrl() +  "information/mallHeadLines";
    }

    /**
     * Setting and clearing a reminder are two separate paths, so they are two distinct calls.
     */
    public static String MALLPRODUCT_SPIKE_REMIND() { //商城提醒;
        return getBaseUrl() +  "mallProduct/spikeRemind";
    }

    public static String MALLPRODUCT_SPIKE_CANCEL_REMIND() { //商城取消提醒;
        return getBaseUrl() +  "mallProduct/spikeRemindCancel";
    }

    public static String MALLPRODUCT_SPIKE_LIST() { //商城秒杀列表
        return getBaseUrl() +  "mallProduct/spikeList";
    }

    public static String MALLPRODUCT_LIST() { //商城商品列表
        return getBaseUrl() +  "mallProduct/list";
    }

    public static String SHOP_DETAIL() { //商铺详情
        return getBaseUrl() +  "mallSupplier/detail ";
    }

    public static String WAIT_SPIKE_LIST() { //即将秒杀列表
        return getBaseUrl() +  "mallProduct/waitSpikeList";
    }

    public static String MALLSUPPLIER_LIST() { //商铺列表
        return getBaseUrl() +  "mallSupplier/list";
    }

    public static String MALLPRODUCT_DETAIL() {
        return getBaseUrl() +  "mallProduct/detail";
    }

    public static String MALLSUPPLIER_DETAIL() { //商铺详情
        return getBaseUrl() +  "mallSupplier/detail ";
    }

    /**
     * mallOrder/ covers goods orders, while the order/ paths further down serve other orders.
     * MALLORDER_QUERY and ORDERQUERY therefore reach different resources.
     */
    public static String MALLORDER_CREATE() {
        return getBaseUrl() +  "mallOrder/create";
    }

    public static String MALLORDER_CONFIRM() {
        return getBaseUrl() +  "mallOrder/confirm";
    }

    public static String MALLORDER_QUERY() {
        return getBaseUrl() +  "mallOrder/query";
    }

    public static String MALLORDER_DETAIL() {
        return getBaseUrl() +  "mallOrder/detail";
    }

    /**
     * The name has no group prefix, but the path sits under mallOrder/ and, going by its name, is
     * looked up by order number.
     */
    public static String EXPRESSINFO() {
        return getBaseUrl() +  "mallOrder/expressInfoByOrderNo";
    }

    public static String MALLORDER_CONFIRMRECEIVE() {
        return getBaseUrl() +  "mallOrder/confirmReceive";
    }

    public static String USER_REALNAME_VERIFIED() {
        return getBaseUrl() +  "user/realNameVerified";
    }

    /**
     * Shipping addresses use four user/ paths: one each for add, list, remove and update.
     */
    public static String ADDSHIPADDRESS() {
        return getBaseUrl() +  "user/addShipAddress";
    }

    public static String LISTSHIPADDRESS() {
        return getBaseUrl() +  "user/listShipAddress";
    }

    public static String REMOVESHIPADDRESS() {
        return getBaseUrl() +  "user/removeShipAddress";
    }

    public static String UPDATESHIPADDRESS() {
        return getBaseUrl() +  "user/updateShipAddress";
    }

    public static String HOME_YUESAO_LIST() {
        return getBaseUrl() + "service/homeYuesaoList";
    } //月嫂推荐列表

    public static String RESERVATIONINFO() {
        return getBaseUrl() +  "yuesao/reservationInfo";
    }

    /**
     * This resolves to a static html page path under the main host, so it follows the same
     * environment and override switch as the API calls.
     */
    public static String AGREEMENT() {
        return getBaseUrl() +  "html/user_agreement.html";
    }

    public static String CHECKAPPVERSION() {
        return getBaseUrl() +  "appversion/lastAppVersion";
    }

    /**
     * These order/ paths act on orders, while reservation data sits under yuesao/, as in
     * RESERVATIONINFO and UPDATERESERVATION.
     */
    public static String CONFIRM_ARRIVAL() {
        return getBaseUrl() +  "order/confirmArrive";
    } //确认到岗

    public static String START_SERVICE() {
        return getBaseUrl() +  "order/startService";
    }

    /**
     * APPOINTMENT maps to order/reserve, while APPLYAPPOINTMENT further down goes to
     * h5_api/applyAppointment; the two are distinct endpoints.
     */
    public static String APPOINTMENT() {
        return getBaseUrl() +  "order/reserve";
    }

    public static String UPDATERESERVATION() {
        return getBaseUrl() +  "yuesao/updateReservation";
    }

    public static String MYYUESAOSTATUS() {
        return getBaseUrl() +  "yuesao/myYuesaoStatus";
    }

    public static String RATEINFO() {
        return getBaseUrl() +  "yuesao/rateInfo";
    }

    /**
     * Renewal spans three paths: order/renew and order/applyRenew here, plus service/renewInfo
     * further down.
     */
    public static String CREATE_RENEW_ORDER() {
        return getBaseUrl() +  "order/renew";
    }//续约

    public static String ORDER_APPLYRENEW() {
        return getBaseUrl() +  "order/applyRenew";
    }

    public static String CONFIRM_ORDER() {
        return getBaseUrl() +  "order/confirm";
    }

    public static String LOGIN() {
        return getBaseUrl() +  "user/login";
    }//登陆

    public static String EDITUSER() {
        return getBaseUrl() +  "user/edit";
    }//编辑用户

    public static String USERINFO() {
        return getBaseUrl() +  "user/info";
    }//用户信息

    /**
     * GETVALICODE uses user/getCode, while BIND_BANK_CODE near the end uses common/getCode, a
     * different path.
     */
    public static String GETVALICODE() {
        return getBaseUrl() +  "user/getCode";
    }//获取验证码

    public static String USER_LISTCOUPONS() {
        return getBaseUrl() +  "user/listCoupons";
    }//用户优惠券

    public static String APPLYAPPOINTMENT() {
        return getBaseUrl() +  "h5_api/applyAppointment";
    }

    public static String RENEWINFO() {
        return getBaseUrl() + "service/renewInfo";
    }

    public static String ORDERINFO() {
        return getBaseUrl() + "order/info";
    }//订单详情

    public static String DIARY_INFO_LIST() {
        return getBaseUrl() + "diary/getInfo";
    }//日志详情列表

    public static String DIARY_APPROVE() {
        return getBaseUrl() + "diary/approve";
    }

    public static String YUESAO_UPLOADAWAYLIST() {
        return getBaseUrl() + "yuesao/uploadAwayList";
    }//离岗计划列表

    public static String YUESAO_AWAYLIST() {
        return getBaseUrl() + "yuesao/awayList";
    }//离岗所有计划列表

    public static String FEEDBACK() {
        return getBaseUrl() + "feedback/commitFeedback";
    }//意见反馈

    /**
     * The favorite/ paths are list, isFavorite and make; INFO_FAV is the one mapped to make.
     */
    public static String GETFAVLIST() {
        return getBaseUrl() + "favorite/list";
    }//我的收藏

    public static String DATA_KISS() {
        return getBaseUrl() + "data/kiss";
    }

    public static String ISFAV() {
        return getBaseUrl() + "favorite/isFavorite";
    }//是否收藏

    public static String INFO_FAV() {
        return getBaseUrl() + "favorite/make";
    }//收藏

    public static String SERVICESCITY_LIST() {
        return getBaseUrl() + "location/servicesCityList";
    }//服务城市

    /**
     * The target is service/newFilterList, not a plain filterList path.
     */
    public static String SERVICEFILTER_LIST() {
        return getBaseUrl() + "service/newFilterList";
    }//筛选列表

    public static String SERVICECATALL() {
        return getBaseUrl() + "service/serviceCatAll";
    }//筛选条件

    public static String SERVICECGI() {
        return getBaseUrl() + "service/cgi";
    }//可选的服务内容

    public static String SERVICELIST() {
        return getBaseUrl() + "service/list";
    }//服务列表

    public static String SERVICEDETAIL() {
        return getBaseUrl() + "service/detail";
    }//服务详情

    public static String SERVICERATELIST() {
        return getBaseUrl() + "service/rateList";
    }//服务评论

    public static String SERVICERATECOUNT() {
        return getBaseUrl() + "service/rateCount";
    }//服务评论数

    public static String USERSHARE() {
        return getBaseUrl() + "user/share";
    }//用户分享

    public static String ORDERCREATE() {
        return getBaseUrl() + "order/create";
    }//创建订单

    public static String SHOPDETAIL() {
        return getBaseUrl() + "shop/detail";
    }//商家详情

    public static String SHOPLIST() {
        return getBaseUrl() + "shop/listByServiceId";
    }//商家列表

    public static String ORDER_STATUSCOUNT() {
        return getBaseUrl() + "order/statusCount";
    }//订单列表数

    public static String ORDER_RATE() {
        return getBaseUrl() + "order/rate";
    }//订单评论

    public static String UPLOAD_RATE() {
        return getBaseUrl() + "upload/rate";
    }//上传图片

    public static String UPLOAD_ADVICE() {
        return getBaseUrl() + "upload/advice";
    }//用户意见上传图片

    public static String SERVICE_RECOMMENDCAT() {
        return getBaseUrl() + "service/recommendCat";
    }//换一换服务项目分类

    /**
     * Member cards use three member/ paths for list, detail and journal.
     */
    public static String MEMBER_CARDLIST() {
        return getBaseUrl() + "member/cardList";
    }//会员卡列表

    public static String MEMBER_CARDDETAIL() {
        return getBaseUrl() + "member/cardDetail";
    }//会员卡详情

    public static String MEMBER_JOURNALLIST() {
        return getBaseUrl() + "member/journalList";
    }//会员卡流水

    public static String YUESAO_MYYUESAO() {
        return getBaseUrl() + "yuesao/myYuesao";
    }//我的月嫂

    /**
     * COUPON_JOURNALLIST points at user/bonusInfo rather than a coupon/ path, so the two coupon
     * methods reach different resources.
     */
    public static String COUPON_BALANCE() {
        return getBaseUrl() + "coupon/balance";
    }//用户积分

    public static String COUPON_JOURNALLIST() {
        return getBaseUrl() + "user/bonusInfo";
    }//积分流水

    public static String SERVICE_HOTSERVICE() {
        return getBaseUrl() + "service/homeHotService";
    }//热门推荐

    public static String INFORMATION_HOTLIST() {
        return getBaseUrl() + "information/homeHotList";
    }//首页热推资讯列表

    /**
     * The news entries add tool/ to the main base rather than calling getToolsBaseUrl, so in
     * release they stay on the main host. Only when the server property is set do both routes give
     * the same prefix, for example root/ plus tool/news/list.
     */
    public static String NEWS_LIST() {
        return getBaseUrl() + "tool/news/list";
    }//健康头条

    /**
     * Unlike the other NEWS_ methods, this one reads information/homeNews.
     */
    public static String HOTNEWS_LIST(){
        return getBaseUrl() + "information/homeNews";
    }//首页热推资讯列表

    public static String NEWS_LISTCOMMENT(){
        return getBaseUrl() + "tool/news/listComment";
    }//健康头条评论列表

    public static String NEWS_DETAIL(){
        return getBaseUrl() + "tool/news/getById";
    }//健康头条详情

    public static String NEWS_COMMENT(){
        return getBaseUrl() + "tool/news/comment";
    }//健康头条评论

    public static String NEWS_REMOVE_COMMENT(){
        return getBaseUrl() + "tool/news/removeComment";
    }//删除评论

    public static String NEWS_APPROVE(){
        return getBaseUrl() + "tool/news/approve";
    } //点赞

    public static String INFORMATION_HEADLINES(){
        return getBaseUrl() + "information/headLines";
    }//大图头条

    public static String EXPERT_RECOMMENDLIST(){
        return getBaseUrl() + "expert/recommendList";
    }//专家推荐

    public static String EXPERT_LIST(){
        return getBaseUrl() + "expert/list";
    }//专家推荐

    public static String EXPERT_DETAIL(){
        return getBaseUrl() + "expert/detail";
    }

    public static String EXPERT_CALLTEL(){
        return getBaseUrl() + "expert/callTel";
    }

    public static String INFORMATION_CATEGORIES(){
        return getBaseUrl() + "information/getCategories";
    }

    public static String NEWS_TAG(){
        return getBaseUrl() + "tool/news/tags";
    }

    public static String MALLPRODUCT_CATS(){
        return getBaseUrl() + "mallProduct/cats";
    }

    public static String INFORMATION_GETINFOS(){
        return getBaseUrl() + "information/getInfos";
    }

    public static String MALL_HEADLINES(){
        return getBaseUrl() + "information/list";
    }

    /**
     * The cart has its own calPrice, separate from MALLORDER_CALPRICE and SERVICE_CALPRICE, so
     * there is one price endpoint per flow.
     */
    public static String SHOPPINGCAR_CALPRICE(){
        return getBaseUrl() + "mallShoppingCart/calPrice";
    }

    public static String SHOPPINGCAR_LIST(){
        return getBaseUrl() + "mallShoppingCart/list";
    }

    public static String SHOPPINGCAR_ADD(){
        return getBaseUrl() + "mallShoppingCart/add";
    }

    public static String SHOPPINGCAR_REMOVE(){
        return getBaseUrl() + "mallShoppingCart/remove";
    }

    public static String SHOPPINGCAR_CHANGE(){
        return getBaseUrl() + "mallShoppingCart/change";
    }

    /**
     * Cart checkout has its own createOrder path instead of reusing MALLORDER_CREATE.
     */
    public static String SHOPPINGCAR_CREATEORDER(){
        return getBaseUrl() + "mallShoppingCart/createOrder";
    }

    public static String ORDERQUERY(){
        return getBaseUrl() + "order/query";
    }

    public static String ORDERCANCEL(){
        return getBaseUrl() + "order/cancel";
    }

    public static String ORDER_TAILCONFIRM(){
        return getBaseUrl() + "order/tailConfirm";
    }

    public static String SERVICE_CALPRICE(){
        return getBaseUrl() + "service/calPrice";
    }

    public static String MALLORDER_CALPRICE(){
        return getBaseUrl() + "mallOrder/calPrice";
    }

    public static String LOCATIONALL(){
        return getBaseUrl() + "location/all";
    }

    /**
     * This is the user head upload; UPLOAD_BABYAVATAR above is the baby one, and both sit under
     * upload/.
     */
    public static String UPLOAD_AVATAR(){
        return getBaseUrl() + "upload/user_head";
    }

    public static String BANNER_ZONE(){
        return getBaseUrl() + "banner/zone";
    }

    public static String MALLPRODUCT_BONUSBANNER(){
        return getBaseUrl() + "mallProduct/getBonusBannerImgs";
    }

    /**
     * Both message lists are per-user listMy paths, split into a common kind and an information
     * kind.
     */
    public static String MESSAGE_MSGlIST(){
        return getBaseUrl() + "message/listMyCommonMessage";
    }

    public static String MESSAGE_CARENOTICELIST(){
        return getBaseUrl() + "message/listMyInformationMessage";
    }

    //获取月嫂测评内容
    public static final String GETMONADFILL() {
        // From here on the methods are declared static final. final only stops a subclass from
        // hiding them and does not change the URL they return.
        return getBaseUrl() + "monad/getMonadFillContent";
    }

    //选择测评选项,直接测评
    public static final String CONFIRMMONADFILL() {
        return getBaseUrl() + "monad/confirmMonadFill";
    }

    // 申请假期
    public static final String YUESAO_VACATION_AUDIT() {
        // This pairs with VACATION_LIST, which reads through yuesao/listByParam rather than a
        // vacation-named path.
        return getBaseUrl() + "yuesao/vacationAudit";
    }

    //假期列表
    public static final String VACATION_LIST() {
        return getBaseUrl() + "yuesao/listByParam";
    }

    //分销概况
    public static final String DISTRIBUTE_INFO() {
        // The distribute/ group runs nearly to the end of the class, and all of it sits on the
        // main host.
        return getBaseUrl() + "distribute/info";
    }

    //录入客户
    public static final String INTRODUCE_CUSTOMERS() {
        return getBaseUrl() + "distribute/uploadCustomer";
    }

    //录入客户 - 品牌列表
    public static final String INTRODUCE_CUSTOMERS_BRANDLIST() {
        return getBaseUrl() + "distribute/brandList";
    }

    //设置提现账户
    public static final String SETTING_CASH_WITHDRAWAL_ACCOUNT() {
        // Account setup maps to distribute/bankCard, while its verification code comes from
        // common/getCode through BIND_BANK_CODE.
        return getBaseUrl() + "distribute/bankCard";
    }

    //绑定银行卡验证码
    public static final String BIND_BANK_CODE() {
        return getBaseUrl() + "common/getCode";
    }

    //交易记录
    public static final String TRANSACTION_RECORD() {
        return getBaseUrl() + "distribute/incomeList";
    }

    //获取服务器当前时间
    public static final String COMMON_NOW() {
        // common/now sits on the same host as the other endpoints, so the time it reports comes
        // from whichever server the environment or the property selects.
        return getBaseUrl() + "common/now";
    }

    //伙伴列表
    public static final String INTRODUCE_PARTNER() {
        return getBaseUrl() + "distribute/partnerList";
    }

    //客户列表
    public static final String INTRODUCE_CUSTOMER_LIST() {
        return getBaseUrl() + "distribute/customerList";
    }

    //提示规则
    public static final String WITHDRAWAL_RULE() {
        return getBaseUrl() + "distribute/takeoutWarn";
    }

    //提现
    public static final String WITHDRAWAL() {
        // WITHDRAWAL pairs with WITHDRAWAL_RULE and WITHDRAWAL_RECORD, which share the
        // distribute/takeout path prefix.
        return getBaseUrl() + "distribute/takeoutMoney";
    }

    //提现列表
    public static final String WITHDRAWAL_RECORD() {
        return getBaseUrl() + "distribute/takeoutList";
    }

    //合作伙伴命名
    public static final String MEMBER_NAME() {
        return getBaseUrl() + "distribute/partnerAlias";
    }

    //提现进度
    public static final String PARTNER_PROCESS() {
        return getBaseUrl() + "distribute/process";
    }

    /**
     * The path is distribute/rewards, which the method name does not hint at.
     */
    public static final String PARTNER_SCROLL_TEXT() {
        return getBaseUrl() + "distribute/rewards";
    }

    /**
     * Like the other methods, this returns only the URL string; it carries no request method or
     * parameters.
     */
    public static final String SET_COMMISSION() {
        return getBaseUrl() + "distribute/setCommission";
    }

}
