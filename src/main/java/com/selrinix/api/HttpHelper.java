/*
 * Builds xUtils RequestParams objects for the app's backend endpoints and sends them with shared,
 * signed headers. Each static builder takes a URL from ApiConstants, adds named body fields, and
 * usually sets the method to POST. Callers then pass the result to httpGet, httpPost, httpGetSync
 * or httpPostSync. Every sender first runs addCommonHeaders, which adds user and device headers
 * plus a sign. buildSign computes that sign from the sorted non-empty query and body fields
 * together with a fixed app key and secret, and it also strips empty fields from the request. The
 * asynchronous senders also log, set a connect timeout and reset the HTTP method, so on that path
 * a builder's own setMethod call is replaced.
 */
package com.selrinix.api;

import android.text.TextUtils;

import com.selrinix.YzjApplication;
import com.selrinix.util.DeviceUtil;
import com.selrinix.util.ListUtil;
import com.selrinix.util.LogUtils;
import com.selrinix.util.Security;
import com.selrinix.util.UserUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.xutils.common.Callback;
import org.xutils.common.util.KeyValue;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * http请求封装
 */
public class HttpHelper {
    /**
     * GET请求类型
     */
    private static final byte GET_CODE = 0x01;

    /**
     * POST请求类型
     */
    private static final byte POST_CODE = 0x02;

    /**
     * Carries no body fields, so when it goes through this class's senders only app_key and
     * app_secret enter the sign.
     */
    public static RequestParams postRequestParams_ToolsAll() {
        RequestParams params = new RequestParams(ApiConstants.TOOLS_ALL());
        params.setMethod(HttpMethod.POST);
        return params;
    }

    public static RequestParams postRequestParams_ToolsMy() {
        RequestParams params = new RequestParams(ApiConstants.TOOLS_MY());
        params.setMethod(HttpMethod.POST);
        return params;
    }

    /**
     * Both values are sent as given; if either is null or empty, buildSign strips it from the
     * request at send time, so the server then gets only the other field.
     */
    public static RequestParams postRequestParams_ToolsEdit(String ids,String type) {
        RequestParams params = new RequestParams(ApiConstants.TOOLS_EDIT());
        params.addBodyParameter("ids", ids);
        params.addBodyParameter("type", type);
        params.setMethod(HttpMethod.POST);
        return params;
    }


    /**
     * Same typeId and paging fields as postRequestParams_ToolsEatList plus keyword, but for a
     * different endpoint; an empty keyword is stripped at signing, which leaves only typeId and
     * paging on the wire.
     */
    public static RequestParams postRequestParams_ToolsEatSearch(String keyword,String typeId,String pageNo,String pageSize) {
        RequestParams params = new RequestParams(ApiConstants.TOOLS_EAT_SEARCH());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("keyword", keyword);
        params.addBodyParameter("typeId", typeId);
        params.addBodyParameter("pageNo", pageNo);
        params.addBodyParameter("pageSize", pageSize);
        return params;
    }

    /**
     * Paging values are strings, so the caller formats the numbers; page 2 of 20 items is passed
     * as pageNo "2" and pageSize "20" and signed in that text form.
     */
    public static RequestParams postRequestParams_ToolsEatList(String typeId,String pageNo,String pageSize) {
        RequestParams params = new RequestParams(ApiConstants.TOOLS_EAT_lIST());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("typeId", typeId);
        params.addBodyParameter("pageNo", pageNo);
        params.addBodyParameter("pageSize", pageSize);
        return params;
    }

    /**
     * Sends a single id field; a null or empty id is stripped before sending, so the request then
     * reaches the endpoint with no body fields.
     */
    public static RequestParams postRequestParams_ToolsFoodDetail(String id) {
        RequestParams params = new RequestParams(ApiConstants.TOOLS_EAT_FOODDETAIL());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("id", id);
        return params;
    }

    /**
     * In the sign string the keys sort as "another" before "one", because the TreeMap in buildSign
     * orders keys by character code and not by the order they are added here.
     */
    public static RequestParams postRequestParams_calculateBloodType(String one, String another) {
        RequestParams params = new RequestParams(ApiConstants.TOOLS_BLOODTYPE());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("one", one);
        params.addBodyParameter("another", another);
        return params;
    }

    /**
     * lastDate goes out exactly as passed; no date format is checked or converted here, so the
     * caller's formatting is what the server receives.
     */
    public static RequestParams postRequestParams_calculateYcq(String lastDate) {
        RequestParams params = new RequestParams(ApiConstants.TOOLS_EXPECTEDBIRTHDATE());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("lastDate", lastDate);
        return params;
    }

    /**
     * Category fetch with no body fields; whichever sender is used supplies the headers and sign.
     */
    public static RequestParams postRequestParams_baikeCats() {
        RequestParams params = new RequestParams(ApiConstants.TOOLS_BAIKE_CATS());
        params.setMethod(HttpMethod.POST);
        return params;
    }

    /**
     * Fields are added before setMethod; that order has no effect on the request or the sign,
     * since buildSign sorts all keys.
     */
    public static RequestParams postRequestParams_baikeList(String cat, String pageNo, String pageSize, String keyword) {
        RequestParams params = new RequestParams(ApiConstants.TOOLS_BAIKE_LIST());
        params.addBodyParameter("cat", cat);
        params.addBodyParameter("pageNo", pageNo);
        params.addBodyParameter("pageSize", pageSize);
        params.addBodyParameter("keyword", keyword);
        params.setMethod(HttpMethod.POST);
        return params;
    }

    /**
     * Sends only the article id; fetching the same id twice builds two independent params objects.
     */
    public static RequestParams postRequestParams_baikeDetail(String id) {
        RequestParams params = new RequestParams(ApiConstants.TOOLS_BAIKE_DETAIL());
        params.addBodyParameter("id", id);
        params.setMethod(HttpMethod.POST);
        return params;
    }

    /**
     * No body fields; only the common headers and the fixed-key sign identify the caller.
     */
    public static RequestParams postRequestParams_yimiaoList() {
        RequestParams params = new RequestParams(ApiConstants.TOOLS_YIMIAO_LIST());
        params.setMethod(HttpMethod.POST);
        return params;
    }

    /**
     * The vaccine is selected by the name string, sent under key "name", not by a numeric id.
     */
    public static RequestParams postRequestParams_yimiaoDetail(String name) {
        RequestParams params = new RequestParams(ApiConstants.TOOLS_YIMIAO_DETAIL());
        params.addBodyParameter("name", name);
        params.setMethod(HttpMethod.POST);
        return params;
    }

    /**
     * week is a string, so a value such as "12" is signed and sent as that text.
     */
    public static RequestParams postRequestParams_bchaoJiedu(String week) {
        RequestParams params = new RequestParams(ApiConstants.TOOLS_BCHAO_JIEDU());
        params.addBodyParameter("week", week);
        params.setMethod(HttpMethod.POST);
        return params;
    }

    /**
     * Sends the chosen id under key "id".
     */
    public static RequestParams postRequestParams_bchaoProjects(String id) {
        RequestParams params = new RequestParams(ApiConstants.TOOLS_BCHAO_PROJECTS());
        params.addBodyParameter("id", id);
        params.setMethod(HttpMethod.POST);
        return params;
    }

    /**
     * logo is a plain string field and not a file part, so this request is not multipart; any
     * image content has to travel through a separate upload request.
     */
    public static RequestParams postRequestParams_BabySave(String name, String logo, String birthday, String sex, String amnioticFluid) {
        RequestParams params = new RequestParams(ApiConstants.BABY_SAVE());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("name", name);
        params.addBodyParameter("logo", logo);
        params.addBodyParameter("birthday", birthday);
        params.addBodyParameter("sex", sex);
        params.addBodyParameter("amnioticFluid", amnioticFluid);
        return params;
    }

    /**
     * No body fields; the server has to identify the baby from the uid and token headers added at
     * send time.
     */
    public static RequestParams postRequestParams_BabyInfo() {
        RequestParams params = new RequestParams(ApiConstants.BABY_INFO());
        params.setMethod(HttpMethod.POST);
        return params;
    }

    /**
     * Same five fields as postRequestParams_BabySave plus id to pick the record; keep the field
     * names of both builders in step when one changes.
     */
    public static RequestParams postRequestParams_BabyUpdate(String id, String name, String logo, String birthday, String sex, String amnioticFluid) {
        RequestParams params = new RequestParams(ApiConstants.BABY_UPDATE());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("id", id);
        params.addBodyParameter("name", name);
        params.addBodyParameter("logo", logo);
        params.addBodyParameter("birthday", birthday);
        params.addBodyParameter("sex", sex);
        params.addBodyParameter("amnioticFluid", amnioticFluid);
        return params;
    }

    /**
     * No body fields; the user is known only from the common headers.
     */
    public static RequestParams postRequestParams_BabyRecordLast() {
        RequestParams params = new RequestParams(ApiConstants.BABYRECORD_LAST());
        params.setMethod(HttpMethod.POST);
        return params;
    }

    /**
     * The single type string chooses which latest result is returned; it is passed through
     * unchanged.
     */
    public static RequestParams postRequestParams_BabyRecordLastResult(String type) {
        RequestParams params = new RequestParams(ApiConstants.BABYRECORD_LASTRESULT());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("type",type);
        return params;
    }

    /**
     * Six string fields; any passed as null or empty is stripped by buildSign before sending, so
     * callers can leave unused feeding fields empty instead of needing another builder.
     */
    public static RequestParams postRequestParams_SaveFeed(String recordTime, String feedType, String bottleType, String leftTime, String rightTime, String volume) {
        RequestParams params = new RequestParams(ApiConstants.BABYRECORD_SAVEFEED());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("recordTime", recordTime);
        params.addBodyParameter("feedType", feedType);
        params.addBodyParameter("bottleType", bottleType);
        params.addBodyParameter("leftTime", leftTime);
        params.addBodyParameter("rightTime",rightTime);
        params.addBodyParameter("volume",volume);
        return params;
    }

    /**
     * recordTime, feature and colour are all free strings; none is validated or mapped here.
     */
    public static RequestParams postRequestParams_SaveShit(String recordTime,String feature,String colour) {
        RequestParams params = new RequestParams(ApiConstants.BABYRECORD_SAVESHIT());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("recordTime", recordTime);
        params.addBodyParameter("feature", feature);
        params.addBodyParameter("colour", colour);
        return params;
    }

    /**
     * recordTime is added last here, but order does not matter to the server-facing sign because
     * buildSign sorts the keys.
     */
    public static RequestParams postRequestParams_SaveSleep(String recordTime, String type, String id) {
        RequestParams params = new RequestParams(ApiConstants.BABYRECORD_SAVESLEEP());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("type", type);
        params.addBodyParameter("id", id);
        params.addBodyParameter("recordTime",recordTime);
        return params;
    }

    /**
     * type picks the record kind and date the day; both go out unchanged.
     */
    public static RequestParams postRequestParams_DayList(String type, String date) {
        RequestParams params = new RequestParams(ApiConstants.BABYRECORD_DAYLIST());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("type", type);
        params.addBodyParameter("date", date);
        return params;
    }

    /**
     * Paged statistics; the paging fields follow the same string convention as the other list
     * builders.
     */
    public static RequestParams postRequestParams_Statistics(String type, String pageNo, String pageSize, String date) {
        RequestParams params = new RequestParams(ApiConstants.BABYRECORD_STATISTICS());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("type", type);
        params.addBodyParameter("pageNo", pageNo);
        params.addBodyParameter("pageSize",pageSize);
        params.addBodyParameter("date",date);
        return params;
    }

    /**
     * No body fields; the response depends only on the headers added at send time.
     */
    public static RequestParams postRequestParams_LastSleep() {
        RequestParams params = new RequestParams(ApiConstants.BABYRECORD_LASTSLEEP());
        params.setMethod(HttpMethod.POST);
        return params;
    }

    /**
     * 确认订单接口
     * */
    public static RequestParams postRequestParams_ConfirmOrder(String orderNo, String payType, String payStrategy, String salePhone){
        // All four fields are strings; an empty salePhone or payStrategy is stripped by buildSign
        // rather than sent as an empty value.
        RequestParams params = new RequestParams(ApiConstants.CONFIRM_ORDER());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("orderNo", orderNo);
        params.addBodyParameter("payType", payType);
        params.addBodyParameter("payStrategy", payStrategy);
        params.addBodyParameter("salePhone", salePhone);
        return params;
    }
    /**
     * App版本更新接口
     * */
    public static RequestParams getRequestParams_CheckAppVersion() {
        // os is fixed to "1", the same value addCommonHeaders puts in the os header, and
        // app_package is read from YzjApplication.mInstance, which must already be set or this
        // throws a NullPointerException.
        RequestParams params = new RequestParams(ApiConstants.CHECKAPPVERSION());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("os","1");
        params.addBodyParameter("app_package", YzjApplication.mInstance.getPackageName());
        return params;
    }
    /**
     * 订单查询
     * */
    public static RequestParams getRequestParams_OrderQuery(String status,String pageNo ,String pageSize) {
        // status is added after the paging fields, which makes no difference to the sign since its
        // keys are sorted.
        RequestParams params = new RequestParams(ApiConstants.ORDERQUERY());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("pageNo", pageNo);
        params.addBodyParameter("pageSize", pageSize);
        params.addBodyParameter("status", status);
        return params;
    }

    /**
     * 宝宝日记——我的建议列表
     * @param  pageNo 页码
     * @param  pageSize 条数
     * */
    public static RequestParams getRequestParams_BabyRecordSuggestList(String pageNo,String pageSize){
        // Plain paged list with pageNo and pageSize only.
        RequestParams params = new RequestParams(ApiConstants.BABYRECORD_SUGGESTLIST());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("pageNo",pageNo);
        params.addBodyParameter("pageSize",pageSize);
        return params;
    }

    /**
     * 会员卡列表
     * @param  pageNo 第几页
     * @param  pageSize 每页的条数
     * */
    public static RequestParams getRequestParams_MemberCardList(String pageNo,String pageSize){
        // Paged card list; both values are strings formatted by the caller.
        RequestParams params = new RequestParams(ApiConstants.MEMBER_CARDLIST());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("pageNo",pageNo);
        params.addBodyParameter("pageSize",pageSize);
        return params;
    }

    /**
     * 会员卡详情
     * @param  cardId 会员卡ID
     * */
    public static RequestParams getRequestParams_MemberCardDetail(String cardId){
        // Sends the card id under key "cardId".
        RequestParams params = new RequestParams(ApiConstants.MEMBER_CARDDETAIL());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("cardId",cardId);
        return params;
    }

    /**
     * 考试答案文本
     * */
    public static RequestParams postRequestParams_MonadFillContent(String type,String orderNo) {
        // Uses the same two keys as postRequestParams_confirmMonadFill but a different endpoint,
        // and takes them in the opposite parameter order (type first, then orderNo).
        RequestParams params = new RequestParams(ApiConstants.GETMONADFILL());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("type", type);
        params.addBodyParameter("orderNo", orderNo);
        return params;
    }

    /**
     * 上传图片——确认
     * */
    public static RequestParams postRequestParams_confirmMonadFill(String orderNo,String type) {
        // Takes orderNo before type, the reverse of postRequestParams_MonadFillContent, so callers
        // switching between the two must watch argument order.
        RequestParams params = new RequestParams(ApiConstants.CONFIRMMONADFILL());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("orderNo", orderNo);
        params.addBodyParameter("type", type);
        return params;
    }

    /**
     * 护工请假审核
     * @param  id 请假ID
     * @param  status 2待审核/5审核通过/6审核不通过
     * */
    public static RequestParams postRequestParams_vacationAudit(String id ,String status) {
        // The status string is sent exactly as passed; no check limits it to the values listed
        // above.
        RequestParams params = new RequestParams(ApiConstants.YUESAO_VACATION_AUDIT());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("id", id);
        params.addBodyParameter("status", status);
        return  params;
    }

    /**
     * 护工请假列表
     * @param  uid 用户ID
     * */
    public static RequestParams postRequestParams_vacationList(String uid) {
        // uid is sent as a body field here, in addition to the uid header that addCommonHeaders
        // always adds.
        RequestParams params = new RequestParams(ApiConstants.VACATION_LIST());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("uid", uid);
        return  params;
    }



    /**
     * 会员卡历史记录
     * @param  cardId 会员卡ID
     * */
    public static RequestParams getRequestParams_MemberJournalList(String cardId,String pageNo,String pageSize){
        // Combines the card id with paging; all three are strings.
        RequestParams params = new RequestParams(ApiConstants.MEMBER_JOURNALLIST());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("cardId",cardId);
        params.addBodyParameter("pageNo",pageNo);
        params.addBodyParameter("pageSize",pageSize);
        return params;
    }

    /**
     * 我的代金券接口
     * @param  pageNo 第几页
     * @param  pageSize 每页的条数
     * */
    public static RequestParams getRequestParams_CouponJournalList(String pageNo,String pageSize){
        // Paged list with caller-supplied page size.
        RequestParams params = new RequestParams(ApiConstants.COUPON_JOURNALLIST());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("pageNo", pageNo);
        params.addBodyParameter("pageSize",pageSize);
        return params;
    }

    /**
     * 我的代金券余额
     * */
    public static RequestParams getRequestParams_CouponBalance(){
        // Sets no method; httpGet and httpPost set one at send time, while the sync senders leave
        // whatever the params already hold.
        return new RequestParams(ApiConstants.COUPON_BALANCE());
    }

    /**
     * 我的月嫂信息
     * */
    public static RequestParams getRequestParams_Yuesao_Myyuesao(){
        // No fields and no method set; the sender decides the HTTP verb.
        return new RequestParams(ApiConstants.YUESAO_MYYUESAO());
    }

    /**
     * 用户取消订单接口
     * */
    public static RequestParams getRequestParams_OrderCancel(String orderNo){
        // Sends only orderNo.
        RequestParams params = new RequestParams(ApiConstants.ORDERCANCEL());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("orderNo", orderNo);
        return params;
    }

    /**
     * 尾款接口
     * */
    public static RequestParams getRequestParams_OrderTailConfirm(String orderNo,String payType,String money){
        // money is a string and is signed and sent exactly as formatted by the caller, for example
        // "199.00" stays "199.00".
        RequestParams params = new RequestParams(ApiConstants.ORDER_TAILCONFIRM());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("orderNo", orderNo);
        params.addBodyParameter("payType", payType);
        params.addBodyParameter("money", money);
        return params;
    }
    //获取分销信息
    public static RequestParams getRequestParams_DistributeInfo(){
        // No fields and no method; the sender supplies both the headers and the verb.
        return new RequestParams(ApiConstants.DISTRIBUTE_INFO());
    }
    /**
     * 介绍客户——获取品牌列表
     * */
    public static RequestParams getRequestParams_IntroduceCustomersBrandList(){
        // Shares its endpoint with getRequestParams_SettingCommissionBrandList; only the fixed
        // "from" value, "KEZI" here, tells the two requests apart.
        RequestParams params = new RequestParams(ApiConstants.INTRODUCE_CUSTOMERS_BRANDLIST());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("from","KEZI");
        return params;
    }
    /**
     * 佣金设置——获取品牌列表
     * */
    public static RequestParams getRequestParams_SettingCommissionBrandList(){
        // Same endpoint as the introduce-customers brand list; the fixed "from" value "YONGJIN" is
        // the only difference.
        RequestParams params = new RequestParams(ApiConstants.INTRODUCE_CUSTOMERS_BRANDLIST());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("from","YONGJIN");
        return params;
    }
    /**
     * 佣金设置
     * */
    public static RequestParams getRequestParams_SetCommission(String  commission,String partnerAlias){
        // commission is a string and is passed without parsing or range checks.
        RequestParams params = new RequestParams(ApiConstants.SET_COMMISSION());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("commission",commission);
        params.addBodyParameter("partnerAlias",partnerAlias);
        return params;
    }
    /**
     * 交易记录
     * */
    public static RequestParams getRequestParams_Transaction_Record(String mPage,String recent){
        // No setMethod call, and pageSize is fixed: String.valueOf(10) gives "10", so the caller
        // controls only the page and the recent flag.
        RequestParams params = new RequestParams(ApiConstants.TRANSACTION_RECORD());
        params.addBodyParameter("pageNo", mPage);
        params.addBodyParameter("pageSize",String.valueOf(10));
        params.addBodyParameter("recent", recent);
        return params;
    }
    /**
     * 我的星球简介分销当前状态
     * */
    public static RequestParams getRequestParams_Common_Now(){
        // No fields and no method; the sender decides both.
        return new RequestParams(ApiConstants.COMMON_NOW());
    }
    /**
     * 我的星球简介分销人数
     * */
    public static RequestParams getRequestParams_Introduce_Partner(String mPage){
        // pageSize is fixed at "10", so paging math on the caller's side must assume ten rows per
        // page.
        RequestParams params = new RequestParams(ApiConstants.INTRODUCE_PARTNER());
        params.addBodyParameter("pageNo", mPage);
        params.addBodyParameter("pageSize",String.valueOf(10));
        return params;
    }
    /**
     * 我的星球简介分销客户
     * */
    public static RequestParams getRequestParams_Introduce_Customer_List(String mPage){
        // Also fixes pageSize at "10"; only the page number varies.
        RequestParams params = new RequestParams(ApiConstants.INTRODUCE_CUSTOMER_LIST());
        params.addBodyParameter("pageNo", mPage);
        params.addBodyParameter("pageSize",String.valueOf(10));
        return params;
    }
    /**
     *    提现规则
     * */
    public static RequestParams getRequestParams_Withdrawal_Rule(){
        // Bare endpoint request with no fields.
        return new RequestParams(ApiConstants.WITHDRAWAL_RULE());
    }
    /**
     *    商城首页滚动文字
     * */
    public static RequestParams getRequestParams_Mall_Home_HeadLines(){
        // Bare endpoint request with no fields.
        return new RequestParams(ApiConstants.MALL_HOME_HEADLINES());
    }
    /**
     * The int is converted with String.valueOf, so shopId 37 becomes "37", and it is sent under
     * key supplierId, not shopId.
     */
    public static RequestParams getRequestParams_Shop_Category_List(int shopId){
        RequestParams params = new RequestParams(ApiConstants.SHOP_CATEGORY_LIST());
        params.addBodyParameter("supplierId",String.valueOf(shopId));
        return params;
    }
    /**
     *    提现记录
     * */
    public static RequestParams getRequestParams_Withdrawals_Record(String mPage){
        // Fixed pageSize of "10", like the other partner list builders here.
        RequestParams params = new RequestParams(ApiConstants.WITHDRAWAL_RECORD());
        params.addBodyParameter("pageNo", mPage);
        params.addBodyParameter("pageSize",String.valueOf(10));
        return params;
    }
    /**
     *    我的星球简介名字
     * */
    public static RequestParams getRequestParams_Member_Name(){
        // Bare endpoint request; the result depends on the headers only.
        return new RequestParams(ApiConstants.MEMBER_NAME());
    }
    /**
     *    获取星球升级过程
     * */
    public static RequestParams getRequestParams_Partner_Process(){
        // Bare endpoint request with no fields.
        return new RequestParams(ApiConstants.PARTNER_PROCESS());
    }
    /**
     *    首页星球滚动信息
     * */
    public static RequestParams getRequestParams_Partner_Scroll_Text(){
        // Bare endpoint request with no fields.
        return new RequestParams(ApiConstants.PARTNER_SCROLL_TEXT());
    }
    /**
     * 介绍客户
     * */
    public static RequestParams postRequestParams_IntroduceCustomers(String phone,String name,String brandId,String remark){
        // Four string fields; an empty remark is stripped before sending, so the remark is
        // optional in practice.
        RequestParams params = new RequestParams(ApiConstants.INTRODUCE_CUSTOMERS());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("phone",phone);
        params.addBodyParameter("name",name);
        params.addBodyParameter("brandId",brandId);
        params.addBodyParameter("remark",remark);
        return params;
    }
    /**
     * 设置提现账户
     * */
    public static RequestParams postRequestParams_Setting_Cash_Withdrawal_Account(String bankUserName,String bankName,String openBank,String bankCardNo,String code){
        // The five account fields and code are sent as given; none is trimmed or validated here.
        RequestParams params = new RequestParams(ApiConstants.SETTING_CASH_WITHDRAWAL_ACCOUNT());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("bankUserName", bankUserName);
        params.addBodyParameter("bankName", bankName);
        params.addBodyParameter("openBank", openBank);
        params.addBodyParameter("bankCardNo", bankCardNo);
        params.addBodyParameter("code", code);
        return params;
    }
    /**
     * 提现验证码
     * */
    public static RequestParams postRequestParams_Bind_Bank_Code(String phone){
        // type is fixed to "BIND_BANK", so only the phone number varies per call.
        RequestParams params = new RequestParams(ApiConstants.BIND_BANK_CODE());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("phone",phone);
        params.addBodyParameter("type","BIND_BANK");
        return params;
    }

    /**
     * 提现
     * */
    public static RequestParams postRequestParams_Withdrawal(String money){
        // money is sent as the caller's string, unparsed.
        RequestParams params = new RequestParams(ApiConstants.WITHDRAWAL());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("money",money);
        return params;
    }
    /**
     * 最终的预约成功接口
     * */
    public static RequestParams postRequestParams_Appointment(String userServiceId,String province,String city,String area,String name,String phone,String address,String isBirth,String birthDate,String hospitalName,
                                                              String expectedBirthDate,String time,String trafficType,String destType,String hospitalAddress,String customerNotes,String emergencyContactName,String emergencyContactPhone,
                                                              String servantAge,String servantNativeRegion,String servantShape, String servantCharacter,  String servantExperience, String babySex, String email){
        // Twenty-five positional String parameters map one-to-one onto body keys; swapping two
        // arguments at a call site still compiles and silently sends values under the wrong keys.
        RequestParams params = new RequestParams(ApiConstants.APPOINTMENT());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("userServiceId", userServiceId);
        params.addBodyParameter("province", province);
        params.addBodyParameter("city", city);
        params.addBodyParameter("area", area);
        params.addBodyParameter("name", name);
        params.addBodyParameter("phone", phone);
        params.addBodyParameter("address", address);
        params.addBodyParameter("isBirth", isBirth);
        params.addBodyParameter("birthDate", birthDate);
        params.addBodyParameter("hospitalName", hospitalName);
        params.addBodyParameter("expectedBirthDate", expectedBirthDate);
        params.addBodyParameter("time", time);
        params.addBodyParameter("trafficType", trafficType);
        params.addBodyParameter("destType", destType);
        params.addBodyParameter("hospitalAddress", hospitalAddress);
        params.addBodyParameter("customerNotes", customerNotes);
        params.addBodyParameter("emergencyContactName", emergencyContactName);
        params.addBodyParameter("emergencyContactPhone", emergencyContactPhone);
        params.addBodyParameter("servantAge", servantAge);
        params.addBodyParameter("servantNativeRegion",servantNativeRegion);
        params.addBodyParameter("servantShape", servantShape);
        params.addBodyParameter("servantCharacter",servantCharacter);
        params.addBodyParameter("servantExperience", servantExperience);
        params.addBodyParameter("babySex", babySex);
        params.addBodyParameter("email",email);
        return params;
    }
    /**
     * 提交修改接口
     * */
    public static RequestParams postUpdateReservation(String reservationId,String province,String city,String area,String name,String phone,String address,String isBirth,String birthDate,String hospitalName,
                                                      String expectedBirthDate,String time,String trafficType,String destType,String hospitalAddress,String customerNotes,String emergencyContactName,String emergencyContactPhone,
                                                      String servantAge,String servantNativeRegion,String servantShape,String servantCharacter,String servantExperience,String babySex,String email){
        // Same twenty-four fields as postRequestParams_Appointment except that reservationId
        // replaces userServiceId as the first key; changes to one field list usually need the same
        // change in the other.
        RequestParams params = new RequestParams(ApiConstants.UPDATERESERVATION());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("reservationId", reservationId);
        params.addBodyParameter("province", province);
        params.addBodyParameter("city", city);
        params.addBodyParameter("area", area);
        params.addBodyParameter("name", name);
        params.addBodyParameter("phone", phone);
        params.addBodyParameter("address", address);
        params.addBodyParameter("isBirth", isBirth);
        params.addBodyParameter("birthDate", birthDate);
        params.addBodyParameter("hospitalName", hospitalName);
        params.addBodyParameter("expectedBirthDate", expectedBirthDate);
        params.addBodyParameter("time",time);
        params.addBodyParameter("trafficType",trafficType);
        params.addBodyParameter("destType", destType);
        params.addBodyParameter("hospitalAddress", hospitalAddress);
        params.addBodyParameter("customerNotes", customerNotes);
        params.addBodyParameter("emergencyContactName", emergencyContactName);
        params.addBodyParameter("emergencyContactPhone",emergencyContactPhone);
        params.addBodyParameter("servantAge", servantAge);
        params.addBodyParameter("servantNativeRegion", servantNativeRegion);
        params.addBodyParameter("servantShape",servantShape);
        params.addBodyParameter("servantCharacter", servantCharacter);
        params.addBodyParameter("servantExperience", servantExperience);
        params.addBodyParameter("babySex", babySex);
        params.addBodyParameter("email", email);
        return params;
    }

    /**
     * 个人信息修改
     * */
    public static RequestParams postRequestParams_EditUser(String realName,String sex,String province,String city,String area,String expectedBirthDate,String realBirthDate,String babySex,String isCesarean,String feedType,String birthType){
        // Eleven profile fields; any left null or empty is stripped by buildSign, so a partial
        // edit sends only the filled fields.
        RequestParams params = new RequestParams(ApiConstants.EDITUSER());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("realName",realName);
        params.addBodyParameter("sex",sex);
        params.addBodyParameter("province",province);
        params.addBodyParameter("city",city);
        params.addBodyParameter("area",area);
        params.addBodyParameter("expectedBirthDate",expectedBirthDate);
        params.addBodyParameter("realBirthDate",realBirthDate);
        params.addBodyParameter("babySex",babySex);
        params.addBodyParameter("isCesarean",isCesarean);
        params.addBodyParameter("feedType",feedType);
        params.addBodyParameter("birthType",birthType);
        return params;
    }
    /**
     * 创建续单接口
     * */
    public static RequestParams postRequestParams_CreateRenewOrder(String orderNo,String days){
        // Same two keys as postRequestParams_Order_applyRenew but a different endpoint; days is a
        // string count.
        RequestParams params = new RequestParams(ApiConstants.CREATE_RENEW_ORDER());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("orderNo", orderNo);
        params.addBodyParameter("days", days);
        return params;
    }

    /**
     * 续约申请接口
     * */
    public static RequestParams postRequestParams_Order_applyRenew(String orderNo,String days){
        // Identical field set to postRequestParams_CreateRenewOrder; only the endpoint differs.
        RequestParams params = new RequestParams(ApiConstants.ORDER_APPLYRENEW());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("orderNo", orderNo);
        params.addBodyParameter("days", days);
        return params;
    }

    /**
     * 我的预约服务前的状态
     * */
    public static RequestParams postMyYuesaoStatus(){
        // No body fields; status is resolved from the headers.
        RequestParams params = new RequestParams(ApiConstants.MYYUESAOSTATUS());
        params.setMethod(HttpMethod.POST);
        return params;
    }

    /**
     * 我的预约服务评价状态
     * */
    public static RequestParams postRateInfo(String userServiceId){
        // Sends the service record id under key userServiceId.
        RequestParams params = new RequestParams(ApiConstants.RATEINFO());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("userServiceId",userServiceId);
        return params;
    }

    /**
     * Pairs the order number with the servant id; both are strings.
     */
    public static RequestParams postRequestParams_startService(String orderNo, String servantId) {
        RequestParams params = new RequestParams(ApiConstants.START_SERVICE());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("orderNo",orderNo);
        params.addBodyParameter("servantId",servantId);
        return params;
    }
    /**
     * 我的预约服务信息
     * */
    public static RequestParams postReservationInfo(String reservationId){
        // Sends only reservationId.
        RequestParams params = new RequestParams(ApiConstants.RESERVATIONINFO());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("reservationId",reservationId);
        return params;
    }
    /**
     * 该接口主要主要用于获取用户信息
     * */
    public static RequestParams getRequestParams_GetUserInfo(){
        // mallVersion "2" is a fixed field that many mall builders below also add, and it is
        // signed like any other field.
        RequestParams params = new RequestParams(ApiConstants.USERINFO());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("mallVersion","2");
        return params;
    }
    /**
     * 意见反馈
     * */
    public static RequestParams postRequestParams_Feedback(String content,String contact){
        // contact may be left empty; it is then stripped rather than sent empty.
        RequestParams params = new RequestParams(ApiConstants.FEEDBACK());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("content", content);
        params.addBodyParameter("contact", contact);
        return params;
    }

    /**
     * 登录
     * */
    public static RequestParams postRequestParams_Login(String phone,String valicode){
        // The verification code argument is sent under key "code", not under its parameter name.
        RequestParams params = new RequestParams(ApiConstants.LOGIN());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("phone", phone);
        params.addBodyParameter("code", valicode);
        return params;
    }

    /**
     * 用户申请电话预约
     * @param  level 意向等级：0：无意向1：弱意向2：一般意向3：强意向4：重点客户
     * @param  name 姓名
     * @param  phone 电话号码
     * @param  code 邀请码
     * @param  shopId 商家ID
     * */
    public static RequestParams postRequestParams_applyAppointment(String level,String name,String phone,String code,String shopId){
        // All five fields are passed through; level is a string and is not checked against the
        // listed range.
        RequestParams params = new RequestParams(ApiConstants.APPLYAPPOINTMENT());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("level", level);
        params.addBodyParameter("name", name);
        params.addBodyParameter("phone",phone);
        params.addBodyParameter("code",code);
        params.addBodyParameter("shopId", shopId);
        return params;
    }

    /**
     * 订单详情
     * @param  orderNo 订单号
     * */
    public static RequestParams postRequestParams_OrderInfo(String orderNo){
        // Sends only orderNo.
        RequestParams params = new RequestParams(ApiConstants.ORDERINFO());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("orderNo",orderNo);
        return  params;
    }
    /**
     * 月嫂日程日记列表
     * @param  date 日期
     * */
    public static RequestParams postRequestParams_DiaryInfoList(String date){
        // date is passed as the caller formats it.
        RequestParams params = new RequestParams(ApiConstants.DIARY_INFO_LIST());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("date", date);
        return params;
    }


    /**
     * 月嫂日程日记审批
     * @param  date  日期
     * @param  remarks 备注
     * @param  content 评论
     * @param  processStatus 评论状态  审批状态：1待审批，2已审批，3审批拒绝',
     * */
    public static RequestParams postRequestParams_DiaryApprove(String date, String remarks,String content,String processStatus){
        // processStatus is a string and is not checked against the listed states.
        RequestParams params = new RequestParams(ApiConstants.DIARY_APPROVE());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("date", date);
        params.addBodyParameter("remarks", remarks);
        params.addBodyParameter("content", content);
        params.addBodyParameter("processStatus", processStatus);
        return params;
    }

    /**
     * 月嫂上传离席记录
     * @param  reservationId 预约id
     * @param  data 离席记录
     * */
    public static RequestParams postRequestParams_UpladAwayList(String reservationId,String data){
        // data is sent as one preformatted string; nothing here serializes the away records.
        RequestParams params = new RequestParams(ApiConstants.YUESAO_UPLOADAWAYLIST());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("reservationId",reservationId);
        params.addBodyParameter("data",data);
        return params;
    }
    /**
     * 月嫂离席记录列表
     * @param  reservationId 预约id
     * */
    public static RequestParams postRequestParams_YuesaoAwayList(String reservationId){
        // Sends only reservationId.
        RequestParams params = new RequestParams(ApiConstants.YUESAO_AWAYLIST());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("reservationId",reservationId);
        return params;
    }
    /**
     * 服务详情
     * @param  serviceId 服务ID
     * @param  shopId 商家ID
     * @param  lng 经度
     * @param  lat 纬度
     * @param  city 城市
     * */
    public static RequestParams getRequestParams_ServiceDetail(String serviceId,String shopId,String lng,String lat,String city){
        // city is added before lng and lat although the parameters come in another order; order is
        // irrelevant because the keys are named and sorted for the sign.
        RequestParams params = new RequestParams(ApiConstants.SERVICEDETAIL());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("serviceId",serviceId);
        params.addBodyParameter("shopId",shopId);
        params.addBodyParameter("city",city);
        params.addBodyParameter("lng",lng);
        params.addBodyParameter("lat",lat);
        return params;
    }

    /**
     * 消息列表
     * @param  pageNo 页码
     * @param  pageSize 条数
     * */
    public static RequestParams postRequestParams_CareNoticeList(String pageNo,String pageSize){
        // Paged notice list with caller-supplied paging strings.
        RequestParams params = new RequestParams(ApiConstants.MESSAGE_CARENOTICELIST());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("pageNo",pageNo);
        params.addBodyParameter("pageSize",pageSize);
        return params;
    }
    /**
     * 评价列表
     * @param  serviceId 服务ID
     * @param  shopId 商家ID
     * @param  pageNo 页码
     * @param  pageSize 每页的服务条数
     * @param  hasPic 是否包含图片
     * @param  city 城市
     * @param  lng 经度
     * @param  lat 纬度
     * */
    public static RequestParams getRequestParams_ServiceRateList(String serviceId,String shopId,String pageNo,String pageSize,String hasPic,String city,String lng,String lat){
        // The full overload; the five-argument version below leaves out city, lng and lat entirely
        // instead of sending them empty.
        RequestParams params = new RequestParams(ApiConstants.SERVICERATELIST());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("serviceId",serviceId);
        params.addBodyParameter("shopId",shopId);
        params.addBodyParameter("pageNo",pageNo);
        params.addBodyParameter("pageSize",pageSize);
        params.addBodyParameter("hasPic",hasPic);
        params.addBodyParameter("city",city);
        params.addBodyParameter("lng",lng);
        params.addBodyParameter("lat",lat);
        return params;
    }

    /**
     * 评价列表（不带城市和经纬度）
     * */
    public static RequestParams getRequestParams_ServiceRateList(String serviceId,String shopId,String pageNo,String pageSize,String hasPic){
        // Overload by arity of the eight-argument builder: same endpoint and first five keys, with
        // no location fields.
        RequestParams params = new RequestParams(ApiConstants.SERVICERATELIST());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("serviceId",serviceId);
        params.addBodyParameter("shopId",shopId);
        params.addBodyParameter("pageNo",pageNo);
        params.addBodyParameter("pageSize",pageSize);
        params.addBodyParameter("hasPic",hasPic);
        return params;
    }

    /**
     * 评价数量汇总
     * @param  serviceId 服务ID
     * @param  shopId 商家ID
     * */
    public static RequestParams getRequestParams_ServiceRateCount(String serviceId, String shopId){
        // Sends serviceId and shopId only.
        RequestParams params = new RequestParams(ApiConstants.SERVICERATECOUNT());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("serviceId", serviceId);
        params.addBodyParameter("shopId", shopId);
        return params;
    }

    /**
     * 分享有礼
     */
    public static RequestParams getRequestParams_UserShare(){
        // Bare endpoint request with no fields or method.
        return new RequestParams(ApiConstants.USERSHARE());
    }

    /**
     * 下单
     * @param  serviceId 服务ID
     * @param  babyCount 宝宝数量
     * @param  days 天数
     * @param  shopId 商家ID
     * @param  serviceCount 服务数量
     * */
    public static RequestParams getRequestParams_OrderCreate(String serviceId,String babyCount,String days,String shopId,String serviceCount){
        // Five string fields; counts such as babyCount and days are not parsed here, so "2" and
        // "02" would both be sent as given.
        RequestParams params = new RequestParams(ApiConstants.ORDERCREATE());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("serviceId", serviceId);
        params.addBodyParameter("babyCount", babyCount);
        params.addBodyParameter("days",days);
        params.addBodyParameter("shopId",shopId);
        params.addBodyParameter("serviceCount",serviceCount);
        return  params;
    }

    /**
     * 服务单位计算价格
     * @param  serviceId 服务ID
     * @param count 选择的服务数量
     * */
    public static RequestParams getRequestParams_ServiceCalprice(String serviceId,String count){
        // count is the chosen quantity as a string.
        RequestParams params = new RequestParams(ApiConstants.SERVICE_CALPRICE());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("serviceId",serviceId);
        params.addBodyParameter("count",count);
        return params;
    }

    /**
     * 商城计算价格
     * @param productId 商品ID
     * @param quantity 数量
     * @param sku 规格
     * */
    public static RequestParams getRequestParams_MallOrderCalPrice(String productId,String quantity,String sku,String newOffer,String spikeId){
        // newOffer and spikeId are often optional; passed null or empty they are stripped at
        // signing, so the request then carries only product, quantity, sku and mallVersion.
        RequestParams params = new RequestParams(ApiConstants.MALLORDER_CALPRICE());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("productId",productId);
        params.addBodyParameter("quantity",quantity);
        params.addBodyParameter("sku",sku);
        params.addBodyParameter("mallVersion","2");
        params.addBodyParameter("newOffer",newOffer);
        params.addBodyParameter("spikeId",spikeId);
        return params;
    }

    /**
     * 商家详情
     * @param  shopId 商家Id
     * @param  lat 纬度
     * @param  lng 经度
     * */
    public static RequestParams getRequestParams_ShopDetail(String shopId,String lng,String lat){
        // Takes lng before lat as parameters; because the values are sent under named keys,
        // swapping the two arguments would send each coordinate under the other key.
        RequestParams params = new RequestParams(ApiConstants.SHOPDETAIL());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("shopId",shopId);
        params.addBodyParameter("lng",lng);
        params.addBodyParameter("lat",lat);
        return params;
    }

    /**
     * 商家列表（服务相关）
     * @param  serviceId 服务ID
     * @param  city 城市
     * */
    public static RequestParams getRequestParams_ShopList(String serviceId,String city){
        // Two fields: the service and the city.
        RequestParams params = new RequestParams(ApiConstants.SHOPLIST());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("serviceId",serviceId);
        params.addBodyParameter("city",city);
        return params;
    }

    /**
     * 订单状态统计数
     */
    public static RequestParams getRequestParams_ShopDetail(){
        // Shares its name with the three-argument shop builder but targets ORDER_STATUSCOUNT; the
        // two are told apart only by argument count.
        return new RequestParams(ApiConstants.ORDER_STATUSCOUNT());
    }

    /**
     *  上传评价图片
     *  @param filePath 路径
     *  @param fileName 文件名
     * */
    public static RequestParams getRequestParams_UploadRate(String filePath,String fileName){
        // Multipart is switched on so the file goes as a form part named "file"; filePath is
        // wrapped in a File as given, the content type is left null, and fileName becomes the
        // part's file name.
        RequestParams params = new RequestParams(ApiConstants.UPLOAD_RATE());
        params.setMethod(HttpMethod.POST);
        params.setMultipart(true);
        params.addBodyParameter("file",new File(filePath),null,fileName);
        return params;
    }

    /**
     *建议上传图片
     *  @param filePath 路径
     *  @param fileName 文件名
     * */
    public static RequestParams getRequestParams_UploadAdvice(String filePath,String fileName){
        // Same multipart file layout as getRequestParams_UploadRate, sent to the advice upload
        // endpoint.
        RequestParams params = new RequestParams(ApiConstants.UPLOAD_ADVICE());
        params.setMethod(HttpMethod.POST);
        params.setMultipart(true);
        params.addBodyParameter("file", new File(filePath),null, fileName);
        return params;
    }

    /**
     *服务前三推荐
     * */
    public static RequestParams getRequestParams_ServiceRecommendCat(){
        // Bare endpoint request with no fields.
        return new RequestParams(ApiConstants.SERVICE_RECOMMENDCAT());
    }

    /**
     *商城首页查询优惠商品分类
     * */
    public static RequestParams getRequestParams_MallProductListBonusCat(){
        // Bare endpoint request with no fields.
        return new RequestParams(ApiConstants.MALLPRODUCT_LISTBONUSCAT());
    }

    /**
     * 订单评价
     * @param  userServiceId 服务记录ID
     * @param  score 评价分数
     * @param  appraise 评价
     * @param  content 评价内容
     * @param  imgs 评价图片
     * */
    public static RequestParams getRequestParams_OrderRate(String userServiceId,String score,String appraise,String content,String imgs){
        // imgs is a single string, so several images must already be joined by the caller; an
        // empty imgs is stripped.
        RequestParams params = new RequestParams(ApiConstants.ORDER_RATE());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("userServiceId",userServiceId);
        params.addBodyParameter("score",score);
        params.addBodyParameter("appraise",appraise);
        params.addBodyParameter("content",content);
        params.addBodyParameter("imgs",imgs);
        return params;
    }

    /**
     * 专家建议提交
     * @param  content 内容
     * @param weight 体重
     * @param images 图片
     * */
    public static RequestParams getRequestParams_ExpertAdvice(String content,String weight,String images){
        // images is a single preformatted string, like imgs in getRequestParams_OrderRate.
        RequestParams params = new RequestParams(ApiConstants.BABYRECORD_EXPERTADVICE());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("content",content);
        params.addBodyParameter("weight",weight);
        params.addBodyParameter("images",images);
        return params;
    }

    /**
     * 服务版本搜索列表（服务相关）
     * @param  city 城市
     * @param  lng 经度
     * @param  lat 纬度
     * @param  pageNo 页码
     * @param pageSize 页数
     * @param  name 搜索关键词
     * @param  filter 过滤标签
     * @param  shopId 商家ID
     * */
    public static RequestParams getRequestParams_ServiceCgi(String city,String lng,String lat,String pageNo,String pageSize,String name,String filter,String shopId){
        // Same fields as getRequestParams_Servicelist plus shopId, sent to a different endpoint.
        RequestParams params = new RequestParams(ApiConstants.SERVICECGI());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("city",city);
        params.addBodyParameter("lng",lng);
        params.addBodyParameter("lat",lat);
        params.addBodyParameter("pageNo",pageNo);
        params.addBodyParameter("pageSize",pageSize);
        params.addBodyParameter("name",name);
        params.addBodyParameter("filter",filter);
        params.addBodyParameter("shopId",shopId);
        return params;
    }


    /**
     * 服务列表（服务相关）带搜索
     * @param  city 城市
     * @param  lng 经度
     * @param  lat 纬度
     * @param  pageNo 页码
     * @param pageSize 页数
     * @param  name 搜索关键词
     * @param  filter 过滤标签
     * */
    public static RequestParams getRequestParams_Servicelist(String city,String lng,String lat,String pageNo,String pageSize,String name,String filter){
        // Seven location, paging and search fields; an empty name or filter is stripped before
        // sending.
        RequestParams params = new RequestParams(ApiConstants.SERVICELIST());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("city",city);
        params.addBodyParameter("lng",lng);
        params.addBodyParameter("lat",lat);
        params.addBodyParameter("pageNo",pageNo);
        params.addBodyParameter("pageSize",pageSize);
        params.addBodyParameter("name",name);
        params.addBodyParameter("filter",filter);
        return params;
    }

    /**
     * 热门服务列表（服务相关）
     * @param  city 城市
     * @param  lng 经度
     * @param lat 纬度
     * */
    public static RequestParams getRequestParams_ServiceHotService(String city,String lng,String lat){
        // Location-only request: city plus coordinates.
        RequestParams params = new RequestParams(ApiConstants.SERVICE_HOTSERVICE());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("city",city);
        params.addBodyParameter("lng",lng);
        params.addBodyParameter("lat",lat);
        return params;
    }

    /**
     * 获取知识库的热门（咨询）
     */
    public static RequestParams getRequestParams_InformationHotList(){
        // Bare endpoint request with no fields.
        return new RequestParams(ApiConstants.INFORMATION_HOTLIST());
    }

    /**
     * 获取news的热门（咨询）
     */
    public static RequestParams getRequestParams_NewsHotList(){
        // Bare endpoint request with no fields.
        return new RequestParams(ApiConstants.HOTNEWS_LIST());
    }

    /**
     * 获取news的评论
     */
    public static RequestParams getRequestParams_NewsListComment(String id,String pageNo,String pageSize){
        // No setMethod call; the verb comes from the sender used.
        RequestParams params = new RequestParams(ApiConstants.NEWS_LISTCOMMENT());
        params.addBodyParameter("id", id);
        params.addBodyParameter("pageNo", pageNo);
        params.addBodyParameter("pageSize", pageSize);
        return params;
    }
    /**
     * 获取news的详情
     */
    public static RequestParams getRequestParams_NewsDetail(String id){
        // Sends only id and sets no method.
        RequestParams params = new RequestParams(ApiConstants.NEWS_DETAIL());
        params.addBodyParameter("id", id);
        return params;
    }

    /**
     * news文章评论
     * @param  id ID
     * @param  comment 评论
     * @param  reviewId 评论Id
     */
    public static RequestParams getRequestParams_NewsComment(String id,String comment,String reviewId){
        // reviewId can be empty; it is then stripped before sending, so the request carries only
        // id and comment.
        RequestParams params = new RequestParams(ApiConstants.NEWS_COMMENT());
        params.addBodyParameter("id",id);
        params.addBodyParameter("comment",comment);
        params.addBodyParameter("reviewId",reviewId);
        return params;
    }

    /**
     * 删除一条评论
     * @param  commentId 评论ID
     */
    public static RequestParams getRequestParams_NewsRemoveComment(String commentId){
        // Sends only commentId and sets no method.
        RequestParams params = new RequestParams(ApiConstants.NEWS_REMOVE_COMMENT());
        params.addBodyParameter("commentId",commentId);
        return params;
    }

    /**
     *
     * 点赞
     * @param  commentId 评论ID
     */
    public static RequestParams getRequestParams_NewsApprove(String commentId){
        // Same single commentId field as the remove builder, sent to the approve endpoint.
        RequestParams params = new RequestParams(ApiConstants.NEWS_APPROVE());
        params.addBodyParameter("commentId",commentId);
        return params;
    }


    /**
     * 获取知识库的头条（咨询）
     */
    public static RequestParams getRequestParams_InformationHeadLines(){
        // Bare endpoint request with no fields.
        return new RequestParams(ApiConstants.INFORMATION_HEADLINES());
    }

    /**
     * 获取知识库的分类
     */
    public static RequestParams getRequestParams_Information_categories(){
        // Bare endpoint request with no fields.
        return new RequestParams(ApiConstants.INFORMATION_CATEGORIES());
    }
    /**
     * 获取NewsTag
     */
    public static RequestParams getRequestParams_News_tag(){
        // Bare endpoint request with no fields.
        return new RequestParams(ApiConstants.NEWS_TAG());
    }

    /*
    * 获取所有商品的分类数据
    * */

    public static RequestParams getRequestParams_Mallproduct_cats(){
        // Only the fixed mallVersion field is sent.
        RequestParams params = new RequestParams(ApiConstants.MALLPRODUCT_CATS());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("mallVersion","2");
        return params;
    }
    /*
    * 获取分类的知识 的列表
    * cat 分类
    * pageNo 第几页
    * pageSize每页条数
    * word 搜索关键词
    * */
    public static RequestParams getRequestParams_Information_Getinfos(String cat,String pageNo,String pageSize,String word){
        // The search term goes under key "word", not "keyword" as in the mall and tools builders.
        RequestParams params = new RequestParams(ApiConstants.INFORMATION_GETINFOS());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("cat",cat);
        params.addBodyParameter("pageNo",pageNo);
        params.addBodyParameter("pageSize",pageSize);
        params.addBodyParameter("word",word);
        return  params;
    }

    /**
     * 商城首页事件列表
     * @param pageNo 页码
     * @param pageSize 每页条数
     * @param type 1 本周，2 下周
     */
    public static RequestParams getRequestParams_Mall_lines( String pageNo,String pageSize,String type) {
        // type is passed through as the caller's string.
        RequestParams params = new RequestParams(ApiConstants.MALL_HEADLINES());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("pageNo", pageNo);
        params.addBodyParameter("pageSize", pageSize);
        params.addBodyParameter("type", type);
        return params;
    }
    /**
     * 购物车列表
     */
    public static RequestParams postRequestParams_ShoppingCarList(){
        // Only mallVersion is sent; the cart owner comes from the headers.
        RequestParams params = new RequestParams(ApiConstants.SHOPPINGCAR_LIST());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("mallVersion","2");
        return  params;
    }

    /**
     * 购物车计算价格
     * @param ids 购物车的id集合（多个时用“,”分隔）
     */
    public static RequestParams postRequestParams_ShoppingCarCalPrice(String ids){
        // ids is one comma-joined string, for example "4,9,15" for three cart rows.
        RequestParams params = new RequestParams(ApiConstants.SHOPPINGCAR_CALPRICE());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("ids", ids);
        params.addBodyParameter("mallVersion","2");
        return params;
    }

    /**
     * 加入购物车
     * @param productId 商品ID
     * @param sku 规格
     * @param quantity 数量
     */
    public static RequestParams postRequestParams_ShoppingCarAdd(String productId,String sku,String quantity){
        // Adds product, sku and quantity with the fixed mallVersion.
        RequestParams params = new RequestParams(ApiConstants.SHOPPINGCAR_ADD());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("productId",productId);
        params.addBodyParameter("sku",sku);
        params.addBodyParameter("quantity",quantity);
        params.addBodyParameter("mallVersion","2");
        return params;
    }

    /**
     * 移除购物车
     * @param ids 购物车的id集合（多个时用“,”分隔）
     */
    public static RequestParams postRequestParams_ShoppingCarRemove(String ids){
        // Takes the same comma-joined ids format as postRequestParams_ShoppingCarCalPrice.
        RequestParams params = new RequestParams(ApiConstants.SHOPPINGCAR_REMOVE());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("ids",ids);
        params.addBodyParameter("mallVersion","2");
        return params;
    }

    /**
     * 修改购物车
     * @param id 购物车子项ID
     * @param quantity 数量
     */
    public static RequestParams postRequestParams_ShoppingCarChange(String id,String quantity){
        // Changes one cart row by its id to the given quantity string.
        RequestParams params = new RequestParams(ApiConstants.SHOPPINGCAR_CHANGE());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("id",id);
        params.addBodyParameter("quantity",quantity);
        params.addBodyParameter("mallVersion","2");
        return params;
    }

    /**
     * 购物车生成订单
     * @param ids 购物车ID集合（多个时，以","separate）
     * @param addressId 收货地址ID
     * @param remarkJson 备注信息（[{"remark":"Xxxx1","shopId":"2"},{"remark":
     *"Xxxx1","shopId":"3"}]）
     */
    public static RequestParams postRequestParams_ShoppingCarCreateOrder(String ids,String addressId,String remarkJson){
        // remarkJson must already be a JSON array string; it is sent as one field and not built
        // here.
        RequestParams params = new RequestParams(ApiConstants.SHOPPINGCAR_CREATEORDER());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("ids",ids);
        params.addBodyParameter("addressId",addressId);
        params.addBodyParameter("remarkJson",remarkJson);
        params.addBodyParameter("mallVersion","2");
        return params;
    }

    /**
     * 专家列表，初始化显示的儿科医生和营养专家
     */
    public static RequestParams getRequestParams_ExpertRecommendList(){
        // Bare endpoint request with no fields.
        return new RequestParams(ApiConstants.EXPERT_RECOMMENDLIST());
    }
    /**
     * 专家列表
     */
    public static RequestParams getRequestParams_ExpertList(String pageNo,String pageSize){
        // Paged list with no setMethod call.
        RequestParams params = new RequestParams(ApiConstants.EXPERT_LIST());
        params.addBodyParameter("pageNo",pageNo);
        params.addBodyParameter("pageSize",pageSize);
        return params;
    }


    /**
     * 专家
     */
    public static RequestParams getRequestParams_ExpertCallTel(String id){
        // Sends only the expert id.
        RequestParams params = new RequestParams(ApiConstants.EXPERT_CALLTEL());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("id",id);
        return params;
    }

    /**
     * 专家详情
     * @param  id  专家id
     */
    public static RequestParams getRequestParams_ExpertDetail(String id){
        // Same single id field as getRequestParams_ExpertCallTel, sent to the detail endpoint.
        RequestParams params = new RequestParams(ApiConstants.EXPERT_DETAIL());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("id",id);
        return params;
    }


    /*
    * 获取服务的所有分类
    * 此数据是用在服务筛选中，根据自己的业务灵活使用
    * */
    public static RequestParams getRequestParams_ServiceCatAll(){
        // Bare endpoint request with no fields.
        return new RequestParams(ApiConstants.SERVICECATALL());
    }


    /**
     * 所有的服务城市列表
     * */
    public static RequestParams getRequestParams_ServicesCityList() {
        // Bare endpoint request with no fields.
        return new RequestParams(ApiConstants.SERVICESCITY_LIST());
    }

    /**
     * 服务的所有过滤器列表
     * @param city 服务城市（多个时用','分隔 开）
     */
    public static RequestParams getRequestParams_ServicesFilterList(String city){
        // city may hold several comma-joined cities in one string.
        RequestParams params = new RequestParams(ApiConstants.SERVICEFILTER_LIST());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("city",city);
        return params;
    }


    /**
     * 获取banner
     * @param zoneCode 是根据业务来使用的。
     */
    public static RequestParams getRequestParams_Banner(String zoneCode) {
        // zoneCode picks the banner zone and is passed through unchanged.
        RequestParams params = new RequestParams(ApiConstants.BANNER_ZONE());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("zoneCode", zoneCode);
        return params;
    }


    /**
     * 商城首页banner
     */
    public static RequestParams postRequestParams_Mallproduct_BonusBanner(){
        // POST with no body fields.
        RequestParams params = new RequestParams(ApiConstants.MALLPRODUCT_BONUSBANNER());
        params.setMethod(HttpMethod.POST);
        return  params;
     }


    /*
    *
    *  获取知识的收藏
    * thingIds: 收藏对象ID
    * type： 1 医院，2 资讯，3 新闻
    * */
    public static RequestParams getRequestParams_Info_fav(String thing_ids,String type,String status){
        // The thing_ids argument is sent under key "thingIds"; status is passed through unchanged.
        RequestParams params = new RequestParams(ApiConstants.INFO_FAV());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("thingIds",thing_ids);
        params.addBodyParameter("type",type);
        params.addBodyParameter("status",status);
        return params;
    }

    /*
    * 检查是否已经被收藏，用于详情页检测
    * 然后根据这个请求，动态的更新收藏列表
    * thingId 收藏的thing Id
    * type 类型，1 医院，2 资讯，3 新闻
    * */
    public static RequestParams getRequestParams_IsFav(String thingId,String type){
        // Uses the singular key "thingId", unlike the plural "thingIds" in
        // getRequestParams_Info_fav.
        RequestParams params = new RequestParams(ApiConstants.ISFAV());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("thingId",thingId);
        params.addBodyParameter("type",type);
        return params;
    }

    /*
    * 获取收藏列表
    * type 类型，1 医院，2 资讯，3 新闻
    * pageNo 第几页
    * pageSize 每页的条数
    * */
    public static RequestParams getRequestParams_GetFavList(String type,String pageNo,String pageSize){
        // type plus paging, all strings.
        RequestParams params = new RequestParams(ApiConstants.GETFAVLIST());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("type",type);
        params.addBodyParameter("pageNo",pageNo);
        params.addBodyParameter("pageSize",pageSize);
        return params;
    }

    /**
     * 获取验证码
     * @param  phone   电话号码
     * @param  type  未使用，固定传LOGIN
     */
    public static RequestParams getRequestParams_GetValicode(String phone,String type){
        RequestParams params = new RequestParams(ApiConstants.GETVALICODE());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("phone",phone);
        params.addBodyParameter("type","LOGIN");
        return params;
    }

    /**
     * Bare endpoint request with no fields.
     */
    public static RequestParams getRequestParams_LocationAll() {
        return new RequestParams(ApiConstants.LOCATIONALL());
    }

    /**
     * 给予亲亲
     * @param type 类型
     */
    public static RequestParams postRequestParams_DataKiss(String type) {
        // Sends only type.
        RequestParams params = new RequestParams(ApiConstants.DATA_KISS());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("type", type);
        return params;
    }

    //验证是否可以续单
    public static RequestParams getRequestParams_RenewInfo(String orderNo,String day){
        // The count goes under key "day", singular, while the renew-order builders use "days".
        RequestParams params = new RequestParams(ApiConstants.RENEWINFO());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("orderNo",orderNo);
        params.addBodyParameter("day",day);
        return params;
    }
    // 月嫂列表
    public static RequestParams postRequestParams_HomeYuesaoList(String city, String lng, String lat) {
        // Location-only request: city plus coordinates.
        RequestParams params = new RequestParams(ApiConstants.HOME_YUESAO_LIST());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("city",city);
        params.addBodyParameter("lng",lng);
        params.addBodyParameter("lat",lat);
        return params;
    }

    /**
     * Reads ten known keys from the map and adds mallVersion; a key missing from the map gives
     * null, which buildSign strips, and any other key in the map is ignored.
     */
    public static RequestParams postRequestParams_MallProductList(Map<String,String> map) {
        RequestParams params = new RequestParams(ApiConstants.MALLPRODUCT_LIST());
        params.addBodyParameter("cat", map.get("cat"));
        params.addBodyParameter("pageNo", map.get("pageNo"));
        params.addBodyParameter("pageSize", map.get("pageSize"));
        params.addBodyParameter("keyword", map.get("keyword"));
        params.addBodyParameter("type", map.get("type"));
        params.addBodyParameter("hot", map.get("hot"));
        params.addBodyParameter("orderBy", map.get("orderBy"));
        params.addBodyParameter("groupId", map.get("groupId"));
        params.addBodyParameter("supplierId", map.get("supplierId"));
        params.addBodyParameter("mallVersion","2");
        params.addBodyParameter("homeRecommend", map.get("homeRecommend"));
        params.setMethod(HttpMethod.POST);
        return params;

    }

    /**
     * 商品列表：分类、页码、每页条数、关键字
     */
    public static RequestParams postRequestParams_MallProductList(String cat, String pageNo, String pageSize, String keyword) {
        // Fills only four of the keys that the map overload reads; with cat "3", pageNo "1",
        // pageSize "20" and an empty keyword, the request after signing carries cat, pageNo,
        // pageSize and mallVersion.
        Map<String, String> map = new TreeMap<>();
        map.put("cat", cat);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        map.put("keyword", keyword);
        return postRequestParams_MallProductList(map);
    }

    /**
     * Same endpoint as postRequestParams_MallProductList, but sends only paging, mallVersion and
     * homeRecommend.
     */
    public static RequestParams postRequestParams_homeRecommend(String pageNo,String pageSize,String homeRecommend) {
        RequestParams params = new RequestParams(ApiConstants.MALLPRODUCT_LIST());
        params.addBodyParameter("pageNo", pageNo);
        params.addBodyParameter("pageSize", pageSize);
        params.addBodyParameter("mallVersion", "2");
        params.addBodyParameter("homeRecommend", homeRecommend);
        params.setMethod(HttpMethod.POST);
        return params;
    }

    //商家详情
    public static RequestParams postRequestParams_ShopDetail(int id) {
        // The int id is turned into text by concatenation, so 12 becomes "12".
        RequestParams params = new RequestParams(ApiConstants.SHOP_DETAIL());
        params.addBodyParameter("id", id+"");
        params.addBodyParameter("mallVersion", "2");
        params.setMethod(HttpMethod.POST);
        return params;
    }





    //活动列表
    public static RequestParams postRequestParams_MallProductSpikeList( Map<String,String> map) {
        // Only pageNo and pageSize are read from the map; other entries have no effect.
        RequestParams params = new RequestParams(ApiConstants.MALLPRODUCT_SPIKE_LIST());
        params.addBodyParameter("pageNo", map.get("pageNo"));
        params.addBodyParameter("pageSize", map.get("pageSize"));
        params.addBodyParameter("mallVersion", "2");
        params.setMethod(HttpMethod.POST);
        return params;
    }

    //设置提醒
    public static RequestParams postRequestParams_MallProductSpikeRemind(int spikeId) {
        // spikeId is converted by concatenation, for example 5 becomes "5".
        RequestParams params = new RequestParams(ApiConstants.MALLPRODUCT_SPIKE_REMIND());
        params.addBodyParameter("spikeId",spikeId+"");
        params.addBodyParameter("mallVersion", "2");
        params.setMethod(HttpMethod.POST);
        return params;
    }

    //取消提醒
    public static RequestParams postRequestParams_MallProductSpikeCancelRemind(int spikeId) {
        // Identical fields to postRequestParams_MallProductSpikeRemind; only the endpoint differs.
        RequestParams params = new RequestParams(ApiConstants.MALLPRODUCT_SPIKE_CANCEL_REMIND());
        params.addBodyParameter("spikeId",spikeId+"");
        params.addBodyParameter("mallVersion", "2");
        params.setMethod(HttpMethod.POST);
        return params;
    }

    //即将开始的秒杀活动列表
    public static RequestParams postRequestParams_Wait_Spike_List( Map<String,String> map) {
        // Same map handling as postRequestParams_MallProductSpikeList: only paging is read.
        RequestParams params = new RequestParams(ApiConstants.WAIT_SPIKE_LIST());
        params.addBodyParameter("pageNo", map.get("pageNo"));
        params.addBodyParameter("pageSize", map.get("pageSize"));
        params.addBodyParameter("mallVersion", "2");
        params.setMethod(HttpMethod.POST);
        return params;
    }

    //商家列表接口
    public static RequestParams postRequestParams_MallSupplierList( Map<String,String> map) {
        // Reads pageNo, pageSize, name and recommend; missing ones become null and are stripped at
        // signing.
        RequestParams params = new RequestParams(ApiConstants.MALLSUPPLIER_LIST());
        params.addBodyParameter("pageNo", map.get("pageNo"));
        params.addBodyParameter("pageSize", map.get("pageSize"));
        params.addBodyParameter("name",map.get("name"));
        params.addBodyParameter("recommend",map.get("recommend"));
        params.addBodyParameter("mallVersion", "2");
        params.setMethod(HttpMethod.POST);
        return params;
    }

    //查询优惠商品列表
    public static RequestParams postRequestParams_MallProductListBonus(String cat,String pageNo,String pageSize,String keyword,String hasBonusRecommend) {
        // Five caller fields plus mallVersion; hasBonusRecommend is passed through as a string
        // flag.
        RequestParams params = new RequestParams(ApiConstants.MALLPRODUCT_LISTBONUS());
        params.addBodyParameter("cat", cat);
        params.addBodyParameter("pageNo", pageNo);
        params.addBodyParameter("pageSize", pageSize);
        params.addBodyParameter("keyword",keyword);
        params.addBodyParameter("hasBonusRecommend",hasBonusRecommend);
        params.addBodyParameter("mallVersion", "2");
        params.setMethod(HttpMethod.POST);
        return params;
    }
    /**
     * 商品详情
     * @param id 商品id
     * */
    public static RequestParams postRequestParams_MallProductDetail(String id) {
        // Sends the product id with mallVersion.
        RequestParams params = new RequestParams(ApiConstants.MALLPRODUCT_DETAIL());
        params.addBodyParameter("id",id);
        params.addBodyParameter("mallVersion", "2");
        params.setMethod(HttpMethod.POST);
        return params;
    }
    /**
     * 商家详情
     * @param id id
     * */
    public static RequestParams postRequestParams_MallSupplierDetail(String id) {
        // Sends the supplier id with mallVersion.
        RequestParams params = new RequestParams(ApiConstants.MALLSUPPLIER_DETAIL());
        params.addBodyParameter("id",id);
        params.addBodyParameter("mallVersion", "2");
        params.setMethod(HttpMethod.POST);
        return params;
    }
    /**
     * 单个商品购买
     * @param productId	商品id
     * @param addressId	收货地址ID
     * @param quantity	数量
     * @param remarks	备注
     * */
    public static RequestParams postRequestParams_MallOrderCreate(String productId,String addressId,String quantity,String sku,String remarks,
                                                                    String newOffer,String spikeId) {
        // Seven caller fields plus mallVersion; empty newOffer or spikeId are stripped as in
        // getRequestParams_MallOrderCalPrice.
        RequestParams params = new RequestParams(ApiConstants.MALLORDER_CREATE());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("productId",productId);
        params.addBodyParameter("addressId",addressId);
        params.addBodyParameter("quantity",quantity);
        params.addBodyParameter("sku",sku);
        params.addBodyParameter("remarks",remarks);
        params.addBodyParameter("newOffer",newOffer);
        params.addBodyParameter("spikeId",spikeId);
        params.addBodyParameter("mallVersion", "2");
        return params;
    }
    /**
     * 商城确认支付
     * @param orderNo 订单号
     * @param payType 微信，支付宝
     * */
    public static RequestParams postRequestParams_MallOrderConfirm(String orderNo,String payType) {
        // payType is passed through as the caller's string.
        RequestParams params = new RequestParams(ApiConstants.MALLORDER_CONFIRM());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("orderNo",orderNo);
        params.addBodyParameter("payType",payType);
        params.addBodyParameter("mallVersion","2");
        return  params;
    }
    /**
     * 查找用户订单
     * @param status 1未支付，2已支付，3配送中，4已完成（签收确认），5已取消
     * @param pageNo 第几页
     * @param pageSize 每页的条数
     * */
    public static RequestParams postRequestParams_MallOrderQuery(String status,String pageNo,String pageSize) {
        // status is passed through unchecked, alongside paging and mallVersion.
        RequestParams params = new RequestParams(ApiConstants.MALLORDER_QUERY());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("pageNo", pageNo);
        params.addBodyParameter("pageSize",pageSize);
        params.addBodyParameter("status",status);
        params.addBodyParameter("mallVersion","2");
        return params;
    }
    /**
     * 根据订单号查询订单详情
     * @param orderNo 订单号
     * */
    public static RequestParams postRequestParams_MallOrderDetail(String orderNo) {
        // Sends orderNo with mallVersion.
        RequestParams params = new RequestParams(ApiConstants.MALLORDER_DETAIL());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("orderNo",orderNo);
        params.addBodyParameter("mallVersion","2");
        return params;
    }
    /**
     * 物流信息接口
     * @param orderNo 订单号
     * */
    public static RequestParams postRequestParams_ExpressInfo(String orderNo) {
        // Sends orderNo with mallVersion.
        RequestParams params = new RequestParams(ApiConstants.EXPRESSINFO());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("orderNo",orderNo);
        params.addBodyParameter("mallVersion","2");
        return params;
    }
    /**
     * 签收
     * @param orderNo 订单号
     * */
    public static RequestParams postRequestParams_MallOrderConfirmReceive(String orderNo) {
        // Sends orderNo with mallVersion.
        RequestParams params = new RequestParams(ApiConstants.MALLORDER_CONFIRMRECEIVE());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("orderNo",orderNo);
        params.addBodyParameter("mallVersion","2");
        return params;
    }
    //添加收获地址
    public static RequestParams postRequestParams_AddShipAddress(String name,String phone,String province,String city,String area,String address) {
        // Six address fields; an empty one is stripped instead of being sent empty.
        RequestParams params = new RequestParams(ApiConstants.ADDSHIPADDRESS());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("name",name);
        params.addBodyParameter("phone",phone);
        params.addBodyParameter("province",province);
        params.addBodyParameter("city",city);
        params.addBodyParameter("area",area);
        params.addBodyParameter("address",address);
        return params;
    }
    //用户实名认证接口
    public static RequestParams postRequestParams_RealUserNameVerified(String idCardName,String idCardNo) {
        // Sends the name and id number as given, with no format check here.
        RequestParams params = new RequestParams(ApiConstants.USER_REALNAME_VERIFIED());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("idCardName",idCardName);
        params.addBodyParameter("idCardNo",idCardNo);
        return params;
    }
    //获取收货地址列表
  public static RequestParams postRequestParams_ListShipAddress() {
      // POST with no body fields; the list owner comes from the headers.
      RequestParams params = new RequestParams(ApiConstants.LISTSHIPADDRESS());
      params.setMethod(HttpMethod.POST);
      return params;
  }
    //删除收货地址
    public static RequestParams postRequestParams_RemoveShipAddress(String id) {
    // Sends only the address id.
    RequestParams params = new RequestParams(ApiConstants.REMOVESHIPADDRESS());
    params.setMethod(HttpMethod.POST);
    params.addBodyParameter("id",id);
    return params;
}
    //修改收货地址信息
    public static RequestParams postRequestParams_UpdateShipAddress(String id,String name,String phone,String province,String city,String area,String address) {
        // is_default is always sent as "1", so every update submitted through this builder also
        // carries that flag.
        RequestParams params = new RequestParams(ApiConstants.UPDATESHIPADDRESS());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("id",id);
        params.addBodyParameter("name",name);
        params.addBodyParameter("phone",phone);
        params.addBodyParameter("province",province);
        params.addBodyParameter("city",city);
        params.addBodyParameter("area",area);
        params.addBodyParameter("address",address);
        params.addBodyParameter("is_default","1");
        return params;
    }

    /**
     * 上传用户头像
     * */
    public static RequestParams postRequestParams_UploadAvatar(byte[] file_upload,
                                                               String file_name) {
        // Multipart byte-array upload: the bytes become the "file" part with a null content type
        // and file_name as the part's file name.
        RequestParams params = new RequestParams(ApiConstants.UPLOAD_AVATAR());
        params.setMethod(HttpMethod.POST);
        params.setMultipart(true);
        params.addBodyParameter("file",file_upload ,null,file_name);
        return params;
    }
    /**
     * 上传宝宝头像
     * */
    public static RequestParams getRequestParams_UploadBabyAvatar(byte[] file_upload,
                                                               String file_name) {
        // Same multipart byte-array layout as postRequestParams_UploadAvatar, sent to the baby
        // avatar endpoint.
        RequestParams params = new RequestParams(ApiConstants.UPLOAD_BABYAVATAR());
        params.setMethod(HttpMethod.POST);
        params.setMultipart(true);
        params.addBodyParameter("file",file_upload ,null,file_name);
        return params;
    }

    /**
     * 添加公共的请求头，内部自动添加uid、token、ver、os、did、sign
     *
     * @param params 请求的数据对象
     */
    private static void addCommonHeaders(RequestParams params) {
        // Only the query and body fields feed buildSign, so uid, token, ver, os and did travel as
        // headers but are not part of the signed string.
        params.addHeader("uid", UserUtils.getUid());
        params.addHeader("token", UserUtils.getToken());
        params.addHeader("ver", DeviceUtil.getVersionName());
        params.addHeader("os", "1");
        params.addHeader("did", DeviceUtil.getImsi());

        //添加签名
        params.addHeader("sign", buildSign(params));

        LogUtils.xswShowLog("uid=" + UserUtils.getUid()
                + "\nver=" + DeviceUtil.getVersionName()
                + "\nos=1\ndid="+DeviceUtil.getImsi()
                +"\nsign+"+buildSign(params));
    }

    /**
     * 根据传入的参数，生成签名；值为空的参数会从请求中移除
     *
     * @param params 请求的数据对象
     * @return 返回签名
     */
    private static String buildSign(RequestParams params) {
        //业务参数的集合
        List<KeyValue> realQueryStringParams = new ArrayList<KeyValue>();

        // Query fields are added before body fields; if a key appears in both, the later put into
        // the TreeMap means the body value is the one signed.
        List<KeyValue> queryStringParams = params.getQueryStringParams();
        List<KeyValue> bodyParams = params.getBodyParams();
        // Each list is copied into the separate ArrayList only when ListUtil reports it non-empty.
        if (!ListUtil.isEmpty(queryStringParams)) {
            realQueryStringParams.addAll(queryStringParams);
        }
        if (!ListUtil.isEmpty(bodyParams)) {
            realQueryStringParams.addAll(bodyParams);
        }

        // 请求参数对列表排序
        Map<String, String> treeMap = new TreeMap<String, String>();

        // The loop runs over the copied list, so removing a field from params inside it does not
        // change the list being walked.
        for (KeyValue keyValue : realQueryStringParams) {
            // TextUtils.isEmpty is true for null and for "", so both are dropped, while a value of
            // one space is kept and signed.
            if (!TextUtils.isEmpty(keyValue.getValueStr())){
                treeMap.put(keyValue.key, keyValue.getValueStr());
            }else {
                // The empty field is taken out of the request itself, so what is sent matches the
                // set of fields that were signed.
                params.removeParameter(keyValue.key);
            }
        }
        // 放入AppKey
        treeMap.put("app_key", "app_online");
        // app_key and app_secret are put after the loop, so in the sign they replace any request
        // field with the same key; they are added only to the map and are never sent as fields.
        treeMap.put("app_secret","APP_SECRET_PLACEHOLDER");

        // 参数对拼接
        StringBuilder stringBuilder = new StringBuilder();
        // Keys come out in TreeMap order, which is case-sensitive: with pageNo "1" and pageSize
        // "10" the string reads app_key=app_online&app_secret=…&pageNo=1&pageSize=10, since "N"
        // sorts before "S".
        for (Map.Entry<String, String> entry : treeMap.entrySet()) {
            stringBuilder.append(entry.getKey()).append("=")
                    .append(entry.getValue()).append("&");
        }
        // Removes the trailing "&"; the map always holds at least app_key and app_secret, so the
        // builder is never empty here.
        stringBuilder.deleteCharAt(stringBuilder.length() - 1);

        // The joined key=value string is hashed with Security.SHA1, and that result is the sign
        // header value.
        return Security.SHA1(stringBuilder.toString());
    }

    /**
     * get请求接口
     * @param params    请求参数
     * @param callback  请求回调
     * */
    public static void httpGet(RequestParams params, Callback.CommonCallback<ResultDTO> callback) {
        // Delegates with GET_CODE, so sendRequest logs, signs, sets the timeout and forces the GET
        // method.
        sendRequest(GET_CODE, params, callback);
    }

    /**
     * Blocks the calling thread until the response is parsed into ResultDTO; headers and sign are
     * added, but no timeout, method or log is set here, and Android rejects network calls made on
     * the main thread.
     */
    public static ResultDTO httpGetSync(RequestParams params) throws Throwable{
        addCommonHeaders(params);
        return x.http().getSync(params, ResultDTO.class);
    }

    /**
     * Blocking POST counterpart of httpGetSync with the same header and sign step and the same
     * lack of timeout and method setup.
     */
    public static ResultDTO httpPostSync(RequestParams params) throws Throwable{
        addCommonHeaders(params);
        return x.http().postSync(params, ResultDTO.class);
    }
    /**
     * post请求接口
     * @param params    请求参数
     * @param callback  请求回调
     * */
    public static void httpPost(RequestParams params, Callback.CommonCallback<ResultDTO> callback) {
        // Delegates with POST_CODE, so the method is forced to POST at send time whatever the
        // builder set.
        sendRequest(POST_CODE, params, callback);
    }

    /**
     * 发送请求
     *
     * @param type     请求类型，分为get/post,参照顶部的静态变量
     * @param params   接口参数
     * @param callback 结果回调
     */
    private static void sendRequest(int type, RequestParams params, Callback.CommonCallback<ResultDTO> callback) {
        // Logs before addCommonHeaders runs, so the logged body still includes empty fields that
        // buildSign is about to strip.
        LogUtils.xswShowLog("uri=" + params.getUri() + "\n 参数="+params.getBodyParams().toString());
        // Headers and the sign must be added before the request is handed to x.http(), because
        // buildSign also strips empty fields from params.
        addCommonHeaders(params);

        // 设置超时时间
        params.setConnectTimeout(60000);

        // 构造请求链接
        buildQueryUri(params);

        // GET_CODE sends with get and returns; every other type value, POST_CODE included, reaches
        // the post call below.
        if(type == GET_CODE) {
            params.setMethod(HttpMethod.GET);
            x.http().get(params, callback);
            return;
        }else if(type== POST_CODE){
            params.setMethod(HttpMethod.POST);


        }
        // Reached for POST_CODE and for any other type value; only the POST_CODE branch sets the
        // method before this call.
        x.http().post(params, callback);
    }

    /**
     * 构造请求链接
     */
    private static void buildQueryUri(RequestParams params) {
        String uri = params.getUri();
        List<KeyValue> queryStringParams = params.getQueryStringParams();
        if (!ListUtil.isEmpty(queryStringParams)) {
            for (int i = 0; i < queryStringParams.size(); i++) {
                KeyValue value = queryStringParams.get(i);
                uri += i == 0 ? "?" : "&";
                uri += (value.key + "=" + value.value);
            }
        }
    }
}
