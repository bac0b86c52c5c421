/*
 * Edits an existing shipping address or creates a new one. show passes an optional address;
 * initView fills the form from it and gives LocationHelper its province, city and area. Saving
 * checks that all four fields are filled, splits the area text on "-", and posts an update request
 * when an address came in or an add request when none did. A valid reply is parsed, posted as an
 * UpdateAddressEvent, and closes the screen.
 */
package com.selrinix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrinix.BaseActivity;
import com.selrinix.R;
import com.selrinix.YzjApplication;
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.api.ResultDTOCallback;
import com.selrinix.data.ShippingAddressVO;
import com.selrinix.defineview.CommonTitle;
import com.selrinix.event.EventBusManager;
import com.selrinix.event.UpdateAddressEvent;
import com.selrinix.location.LocationHelper;
import com.selrinix.util.NetWorkUtil;
import com.selrinix.util.ResultHelper;
import com.selrinix.util.ToastUtil;

import org.xutils.http.RequestParams;

public class EditAddressActivity extends BaseActivity {

    @BindView(R.id.top)
    CommonTitle mTop;
    @BindView(R.id.user_title)
    TextView mUserTitle;
    @BindView(R.id.name_et)
    EditText mNameEt;
    @BindView(R.id.name_layout)
    RelativeLayout mNameLayout;
    @BindView(R.id.area_title)
    TextView mAreaTitle;
    @BindView(R.id.area_tv)
    TextView mAreaTv;
    @BindView(R.id.area_arrow_iv)
    ImageView mAreaArrowIv;
    @BindView(R.id.area_layout)
    RelativeLayout mAreaLayout;
    @BindView(R.id.address_title)
    TextView mAddressTitle;
    @BindView(R.id.address_et)
    EditText mAddressEt;
    @BindView(R.id.address_layout)
    RelativeLayout mAddressLayout;
    @BindView(R.id.phone_title)
    TextView mPhoneTitle;
    @BindView(R.id.phone_et)
    EditText mPhoneEt;
    @BindView(R.id.phone_layout)
    RelativeLayout mPhoneLayout;
    @BindView(R.id.right_tv)
    TextView mRightTv;
    @BindView(R.id.root_layout)
    LinearLayout mRootLayout;
    /**
     * Address being edited, or null for a new one; after a valid save it is replaced by the copy
     * the server returns.
     */
    ShippingAddressVO address;
    /**
     * Holds mAreaTv, whose text submitAddress later reads back and splits.
     */
    LocationHelper locationHelper;

    public static void show(Context context, ShippingAddressVO lShippingAddressVO) {
        Intent intent = new Intent(context, EditAddressActivity.class);
        intent.putExtra("ShippingAddressVO", lShippingAddressVO);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.editaddressactivity);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        address = (ShippingAddressVO) getIntent().getSerializableExtra("ShippingAddressVO");
        mRightTv.setText(getString(R.string.save));
        mRightTv.setTextColor(getResources().getColor(R.color.text_black));
        locationHelper = new LocationHelper(this, mAreaTv);
        if (address != null) {
            mNameEt.setText(address.name);
            // Joins the three parts with '-', the same form submitAddress splits back apart.
            mAreaTv.setText(address.province + "-"
                    + address.city + "-" + address.area);
            mAddressEt.setText(address.address);
            mPhoneEt.setText(address.phone);
            locationHelper.setPcd(address.province, address.city, address.area);
        }
    }

    @OnClick({R.id.right_tv, R.id.area_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.right_tv:
                submitAddress(true);
                break;
            case R.id.area_layout:
                // Area taps go to locationHelper, which was given mAreaTv in initView.
                locationHelper.getAllLocatinBynet();
                break;
        }
    }

    private void submitAddress(boolean isNeedShowDialog) {
        // Checked before anything else, so no dialog is shown when offline.
        if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
            ToastUtil.shortToast(R.string.nonetwork);
            return;
        }
        String name = mNameEt.getText().toString().trim();
        String mobile = mPhoneEt.getText().toString().trim();
        // This local shadows the field, so the field is reached as this.address below.
        String address = mAddressEt.getText().toString().trim();
        String area = mAreaTv.getText().toString().trim();
        // All four values must be non-empty after trimming; otherwise a toast is shown and nothing
        // is sent.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(mobile)
                || TextUtils.isEmpty(address) || TextUtils.isEmpty(area)) {
            ToastUtil.shortToast(R.string.skunotenough);
            return;
        }
        if (isNeedShowDialog) {
            showLoadingDialog();
        }
        String cityName = "";
        String city = "";
        String areaName="";
        // Example: "A-B-C" gives cityName "A", city "B" and areaName "C"; the first part goes into
        // cityName.
        if(!TextUtils.isEmpty(area)){
            String[] _area  = area.split("-");
            cityName = _area[0];
            city = _area[1];
            areaName = _area[2];
        }
        RequestParams request = HttpHelper.postRequestParams_AddShipAddress(
                name, mobile, cityName, city, areaName, address);
        // An existing address switches to the update request, with its id sent as a string.
        if (this.address != null) {
            request = HttpHelper.postRequestParams_UpdateShipAddress(
                    this.address.id + "", name, mobile, cityName, city, areaName, address);
        }
        HttpHelper.httpPost(request, new ResultDTOCallback() {
            @Override
            public void onSuccess(ResultDTO resultDTO) {
                // The loading dialog is dismissed in both onSuccess and onFinished, and only if it
                // was shown.
                if (isNeedShowDialog) {
                    dismissLoadingDialog();
                }
                if (ResultHelper.isValid(resultDTO)) {
                    // The server's copy replaces the field before the event carries it out and
                    // finish closes the screen.
                    EditAddressActivity.this.address = ResultHelper.gsonToObj(resultDTO.result, ShippingAddressVO.class);
                    EventBusManager.postEvent(new UpdateAddressEvent(EditAddressActivity.this.address));
                    finish();
                }
            }

            @Override
            public void onFinished() {
                if (isNeedShowDialog) {
                    dismissLoadingDialog();
                }
            }
        });
    }
}
