/*
 * A bottom popup for booking an appointment for one service. It shows the current price, a
 * struck-through original price, an optional red-paper line and the shop name as read-only text,
 * and it collects a name, a mobile number and an SMS code. The send button checks the mobile
 * number and asks GetSmsHelper for an "APPOINTMENT" code. The appoint action checks all fields and
 * then calls applyAppointment, which posts the request and closes the popup when ResultHelper
 * accepts the result. show dims the activity window and the dismiss listener restores it; context
 * must be a BaseActivity because of the casts.
 */
package com.selrinix.defineview;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrinix.BaseActivity;
import com.selrinix.R;
import com.selrinix.YzjApplication;
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.api.ResultDTOCallback;
import com.selrinix.data.ServiceDetailDTO;
import com.selrinix.util.GetSmsHelper;
import com.selrinix.util.NetWorkUtil;
import com.selrinix.util.PayHelper;
import com.selrinix.util.ResultHelper;
import com.selrinix.util.TextHelper;
import com.selrinix.util.ToastUtil;

public class ChooseYsyyTjPopup extends PopupWindow{

    Context context = null;
    View parentView = null;
    LinearLayout container = null;

    LinearLayout contentLayout;
    LinearLayout rootLayout;
    TextView priceView;
    TextView oldPriceView;
    TextView redPaperView;

    EditText smsCodeEdit;
    EditText mobileEdit;
    Button sendSmsButton;
    EditText nameEdit;
    TextView appointView;
    EditText shopNameEdit;

    LinearLayout priceLayout;
    RelativeLayout bottomLayout;

    /**
     * Created near the end of the constructor; the send handler only uses it at tap time, after it
     * exists.
     */
    GetSmsHelper smsHelper;

    public ChooseYsyyTjPopup(Context context, View parent, ServiceDetailDTO serviceDetailDTO){
        super(context);

        this.context = context;
        this.parentView = parent;

        View allView = LayoutInflater.from(this.context).inflate(R.layout.chooseysyytj_popupwindows, null);

        sendSmsButton = (Button)allView.findViewById(R.id.sendsms_bt);
        smsCodeEdit = (EditText)allView.findViewById(R.id.sms_et);

        mobileEdit = (EditText)allView.findViewById(R.id.mobile_et);
        nameEdit = (EditText)allView.findViewById(R.id.name_et);
        appointView = (TextView)allView.findViewById(R.id.yy_tv);
        shopNameEdit = (EditText)allView.findViewById(R.id.shopname_et);

        priceView = (TextView)allView.findViewById(R.id.price_tv);
        oldPriceView = (TextView)allView.findViewById(R.id.oldprice_tv);
        redPaperView = (TextView)allView.findViewById(R.id.hongbao_tv);
        contentLayout = (LinearLayout)allView.findViewById(R.id.content_lay);
        rootLayout = (LinearLayout)allView.findViewById(R.id.root_lay);

        priceView = (TextView)allView.findViewById(R.id.price_tv);
        priceLayout = (LinearLayout)allView.findViewById(R.id.price_lay);
        bottomLayout = (RelativeLayout)allView.findViewById(R.id.bottom_lay);

        // The shop name is filled in from the DTO and cannot be edited.
        shopNameEdit.setEnabled(false);

        sendSmsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String mobile = mobileEdit.getText().toString();
                // Only emptiness and a length of exactly 11 characters are checked; for example, a
                // 10-character entry shows the invalid-phone toast.
                if (TextUtils.isEmpty(mobile) || mobile.length() != 11) {
                    ToastUtil.shortToast(R.string.toast_please_input_phone_valid);
                    return;
                }

                smsHelper.setPhoneType(mobileEdit.getText().toString(), "APPOINTMENT");
                smsHelper.getSmsCode();
            }
        });

        appointView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String mobile = mobileEdit.getText().toString();
                if (TextUtils.isEmpty(mobile) || mobile.length() != 11) {
                    ToastUtil.shortToast(R.string.toast_please_input_phone_valid);
                    return;
                }
                // The name and SMS code must both be non-empty; otherwise a toast is shown and no
                // request is sent.
                if (TextUtils.isEmpty(nameEdit.getText().toString())
                        || TextUtils.isEmpty(smsCodeEdit.getText().toString())) {
                    ToastUtil.shortToast(R.string.info_not_enough);
                }
                else {

                    // The level and shop id come from the DTO passed to the constructor; the id is
                    // converted to a string for the request.
                    applyAppointment(serviceDetailDTO.applyAppointmentLevel, nameEdit.getText().toString(), mobileEdit.getText().toString(), smsCodeEdit.getText().toString(), String.valueOf(serviceDetailDTO.shop.id));
                }
            }
        });

        contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        TextHelper.strike_thru(oldPriceView);

        // The original price is hidden when it is zero or equals the current price; otherwise it
        // is shown.
        if(serviceDetailDTO.oriPrice.doubleValue() == 0){
            oldPriceView.setVisibility(View.GONE);
        }else if(serviceDetailDTO.oriPrice.equals(serviceDetailDTO.price)){
            oldPriceView.setVisibility(View.GONE);
        }else{
            oldPriceView.setVisibility(View.VISIBLE);
        }

        priceView.setText("" + PayHelper.getHsPrice(serviceDetailDTO.price));
        oldPriceView.setText(context.getString(R.string.order_money_) + PayHelper.getHsPrice(serviceDetailDTO.oriPrice));

        // Only visibility depends on hasRedPaper; the red-paper text below is set either way.
        if(!serviceDetailDTO.hasRedPaper) {
            redPaperView.setVisibility(View.GONE);
        }

        String hongbaoStr = String.format(context.getString(R.string.hongbao_minus), PayHelper.getHsPrice(serviceDetailDTO.redPaperMinus));
        redPaperView.setText(hongbaoStr);

        shopNameEdit.setText(serviceDetailDTO.shop.name);

        smsHelper = new GetSmsHelper(((BaseActivity)context), sendSmsButton);

        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        //Popwindow的特性：点击窗体外面就会dismiss
        //点击窗体里面不会dismiss
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        // Full brightness at construction; show lowers it.
        backgroundAlpha(1f);
        this.setAnimationStyle(R.style.popWindow_anim_style);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setOutsideTouchable(true);
        this.setContentView(allView);

    }

    /**
     * Unlike the other bottom popup, this one is made focusable before showing, which a
     * PopupWindow needs for its EditTexts to receive keyboard input.
     */
    public void show(){

        backgroundAlpha(0.7f);
        this.setFocusable(true);
        if(parentView != null){
            this.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
        }
    }
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((BaseActivity)context).getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        ((BaseActivity)context).getWindow().setAttributes(lp);
    }

    /**
     * Stops with a toast when there is no network. Otherwise it shows the loading dialog, posts
     * the request, and hides the dialog in onFinished. Only a result that ResultHelper accepts
     * shows the success toast and closes the popup; any other result leaves it open.
     */
    public void applyAppointment(String level, String name, String mobile, String code, String shopId){

        if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)){
            ToastUtil.shortToast(R.string.nonetwork);
            return;
        }

        ((BaseActivity)context).showLoadingDialog();
        HttpHelper.httpPost(HttpHelper.postRequestParams_applyAppointment(level, name, mobile, code, shopId), new ResultDTOCallback() {
            @Override
            public void onSuccess(ResultDTO resultDTO) {
                if(ResultHelper.isValid(resultDTO))
                {
                    ToastUtil.shortToast(R.string.applyforyuyue_success);
                    dismiss();
                }
            }
            @Override
            public void onFinished() {
                ((BaseActivity)context).dismissLoadingDialog();
            }
        });
    }

}
