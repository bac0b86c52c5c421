/*
 * Shows one message row from a MessageVO and, on tap, sends the user to the screen named by the
 * message's biz payload. Binding only sets texts and the visibility of the order number. At click
 * time the payload is parsed into MsgBiz. Its type selects a branch, and its cause is a JSON
 * string read for an id, name or url. Some branches start an activity directly, some post a
 * ChangeMainTabEvent, and others first read cached state from SPManager and do nothing when that
 * state is absent.
 */
package com.jalvedex.recycler.itemview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalvedex.recycler.CustomRecyclerItemView;
import com.jalvedex.recycler.RecyclerInfo;
import com.selrinix.R;
import com.selrinix.activity.CouponActivity;
import com.selrinix.activity.ExpertDetailActivity;
import com.selrinix.activity.GoodsDetailActivity;
import com.selrinix.activity.MyHbActivity;
import com.selrinix.activity.MyYsActivity;
import com.selrinix.activity.MyYsAflActivity;
import com.selrinix.activity.RhActivity;
import com.selrinix.activity.ServiceDetailActivity;
import com.selrinix.activity.StoreDetailActivity;
import com.selrinix.activity.StoreServiceActivity;
import com.selrinix.activity.WebBridgeActivity;
import com.selrinix.activity.ZjActivity;
import com.selrinix.api.ApiConstants;
import com.selrinix.data.MainCache;
import com.selrinix.data.MessageVO;
import com.selrinix.data.MsgBiz;
import com.selrinix.data.MyYsStatus;
import com.selrinix.db.SPManager;
import com.selrinix.event.ChangeMainTabEvent;
import com.selrinix.event.EventBusManager;
import com.selrinix.receiver.ReceiveData;
import com.selrinix.util.DateHelper;
import com.selrinix.util.ResultHelper;
import com.selrinix.util.YsHelper;

public class MsgItemView extends CustomRecyclerItemView {


    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.content_tv)
    TextView mContentTv;
    @BindView(R.id.number_tv)
    TextView mNumberTv;
    @BindView(R.id.time_tv)
    TextView mTimeTv;
    @BindView(R.id.root_lay)
    RelativeLayout mRootLay;


    /**
     * Context passed to the constructor; most click branches start screens with it.
     */
    Context context;

    public MsgItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public void initView() {

        ButterKnife.bind(this);
    }

    @Override
    public void onBindViewHolder(Object object) {
        // The item must be a RecyclerInfo wrapping a MessageVO, or the casts throw.
        RecyclerInfo recyclerInfo = (RecyclerInfo) object;
        final MessageVO message = (MessageVO) recyclerInfo.getObject();
        mTitleTv.setText(message.title);
        mContentTv.setText(message.content);
        // The pattern begins with a space, so the shown time carries a leading blank.
        mTimeTv.setText(DateHelper.getTextByLong(message.modifiedTime, " MM-dd HH:mm"));
        // The text is set before the check below, so it is built even without an orderNo. The view
        // is then hidden; TextUtils.isEmpty treats null and empty alike.
        mNumberTv.setText(getContext().getString(R.string.order_num) + message.orderNo);
        if (TextUtils.isEmpty(message.orderNo)) {
            mNumberTv.setVisibility(View.GONE);
        } else {
            mNumberTv.setVisibility(View.VISIBLE);
        }

         mRootLay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // The payload is parsed on every tap. If it cannot be turned into a MsgBiz or has
                // no type, the tap has no effect.
                MsgBiz msgBiz = ResultHelper.gsonToObj(message.biz, MsgBiz.class);
                if (msgBiz == null || msgBiz.type == null) {
                    return;
                }
                // Branches are tried in order and the first matching type wins. A type that
                // matches none does nothing.
                if (msgBiz.type.equals(ReceiveData.TYPE_H5)) {
                    // cause holds a JSON object, and each branch reads only the key it needs; here
                    // that key is url.
                    String url = JSON.parseObject(msgBiz.cause).getString("url");
                    WebBridgeActivity.showWithTitle(context, url, message.title);
                } else if (msgBiz.type.equals(ReceiveData.TYPE_CAT)) {
                    String name = JSON.parseObject(msgBiz.cause).getString("name");
                    StoreServiceActivity.showMainService(context, name);
                } else if (msgBiz.type.equals(ReceiveData.TYPE_PRODUCTCAT)) {
                    // Switches the main screen to tab index 1; the TYPE_MALLLIST branch below
                    // posts the same index.
                    EventBusManager.postEvent(new ChangeMainTabEvent(1));
                } else if (msgBiz.type.equals(ReceiveData.TYPE_EXPERTLIST)) {
                    ZjActivity.show(context);
                } else if (msgBiz.type.equals(ReceiveData.TYPE_EXPERTDETAIL)) {
                    String expertId = JSON.parseObject(msgBiz.cause).getString("id");
                    ExpertDetailActivity.show(context, expertId);
                } else if (msgBiz.type.equals(ReceiveData.TYPE_SERVICEDETAIL)) {

                    JSONObject jsonObject = JSON.parseObject(msgBiz.cause);
                    String serviceId = jsonObject.getString("serviceId");
                    String shopId = jsonObject.getString("shopId");
                    ServiceDetailActivity.show(context, serviceId, shopId);
                } else if (msgBiz.type.equals(ReceiveData.TYPE_SERVICELIST)) {
                    // Passes an empty name, unlike the TYPE_CAT branch, which takes the name from
                    // cause.
                    StoreServiceActivity.showMainService(context, "");
                } else if (msgBiz.type.equals(ReceiveData.TYPE_SHOPDETAIL)) {
                    String shopId = JSON.parseObject(msgBiz.cause).getString("shopId");
                    StoreDetailActivity.show(context, shopId);
                } else if (msgBiz.type.equals(ReceiveData.TYPE_ZIXUN)) {
                    // Switches the main screen to tab index 3.
                    EventBusManager.postEvent(new ChangeMainTabEvent(3));
                } else if (msgBiz.type.equals(ReceiveData.TYPE_MALLLIST)) {//去商城
                    EventBusManager.postEvent(new ChangeMainTabEvent(1));
                }else if (msgBiz.type.equals(ReceiveData.TYPE_PRODUCTDETAIL)){
                    String productId = JSON.parseObject(msgBiz.cause).getString("productId");
                    GoodsDetailActivity.show(context,productId);
                } else if (msgBiz.type.equals(ReceiveData.TYPE_MYCOUPON)) {
                    CouponActivity.show(context);
                } else if (msgBiz.type.equals(ReceiveData.TYPE_MYSERVANT))
                {
                    // When YsHelper.canToYsPage returns false, the tap does nothing.
                    if(YsHelper.canToYsPage()){
                        MyYsActivity.show(context);//需要判断用户身份后再跳转
                    }
                } else if (msgBiz.type.equals(ReceiveData.TYPE_MYSERVANTLEVEL)) {
                    // Reads the status object cached under the ApiConstants.MYYUESAOSTATUS() key.
                    // If nothing is cached, or the status is NOT_BUY, nothing opens. A cached
                    // object must have a non-null status because equals is called on it.
                    MyYsStatus myYsStatus=((MyYsStatus) SPManager.getInitialize().readObject(ApiConstants.MYYUESAOSTATUS()));
                    if( myYsStatus != null && !myYsStatus.status.equals("NOT_BUY")){
                        WebBridgeActivity.showWithTitle(context,myYsStatus.url,myYsStatus.serviceName);
                    }
                }else if (msgBiz.type.equals(ReceiveData.TYPE_INHOMECONFIRM)){//开始上户
                    // Both home-confirm branches need the cached maincache entry with a non-null
                    // mMyYuesaoDTO; without it the tap does nothing.
                    MainCache mainCache = (MainCache) SPManager.getInitialize().readObject("maincache");
                    if(mainCache!=null&&mainCache.mMyYuesaoDTO!=null){
                        String status=mainCache.mMyYuesaoDTO.inHomeStatus;
                        // Worked case: an inHomeStatus of WAITCHECK leads to
                        // RhActivity.show(context, "INHOME", orderNo, "WAITCONFIRM"). Any other
                        // value, null included, passes through unchanged because the literal sits
                        // on the left of equals.
                        if("WAITCHECK".equals(status)){//待验证时，转为待确认
                            status="WAITCONFIRM";
                        }
                         RhActivity.show(getContext(), "INHOME",mainCache.mMyYuesaoDTO.orderNo,status);
                    }
                }else if (msgBiz.type.equals(ReceiveData.TYPE_OUTHOMECONFIRM)){//结束上户
                    MainCache mainCache = (MainCache) SPManager.getInitialize().readObject("maincache");
                    if(mainCache!=null&&mainCache.mMyYuesaoDTO!=null){
                        String status=mainCache.mMyYuesaoDTO.outHomeStatus;
                        if("WAITCHECK".equals(status)){//待验证时，转为待确认
                            status="WAITCONFIRM";
                        }
                        // Follows the same rule as the INHOME branch, applied to outHomeStatus and
                        // sent with the OUTHOME mode.
                        RhActivity.show(getContext(), "OUTHOME",mainCache.mMyYuesaoDTO.orderNo,status);
                    }
                }else if (msgBiz.type.equals(ReceiveData.TYPE_GIVE_BONUS)){//红包
                    MyHbActivity.show(context);
                }else if (msgBiz.type.equals("VACATION")){//月子假信息
                    MyYsAflActivity.show(context);
                }
            }
        });
    }
}
