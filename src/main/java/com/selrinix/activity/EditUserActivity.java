/*
 * Shows the stored user's avatar, name, province-city-area address and a status text chosen by
 * whether idCardName is set, and lets the user change the avatar, name and address. Data starts in
 * UserUtils' stored User and is copied into the views by fillUserInfo. It is edited on screen,
 * then read back from the views and LocationHelper by submitEdit for the edit request. A new
 * avatar goes from gallery or camera through onActivityResult to an immediate upload. Both the
 * upload and a successful save write the User back through UserUtils and post an UpdateUserEvent,
 * which this activity also receives, and it refills its views in response.
 */
package com.selrinix.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrinix.BaseActivity;
import com.selrinix.R;
import com.selrinix.YzjApplication;
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.api.ResultDTOCallback;
import com.selrinix.data.User;
import com.selrinix.event.EventBusManager;
import com.selrinix.event.UpdateUserEvent;
import com.selrinix.location.LocationHelper;
import com.selrinix.util.CameraGalleryHelper;
import com.selrinix.util.CommonConstant;
import com.selrinix.util.DateHelper;
import com.selrinix.util.DialogUtil;
import com.selrinix.util.ImageHelper;
import com.selrinix.util.NetWorkUtil;
import com.selrinix.util.ResultHelper;
import com.selrinix.util.ToastUtil;
import com.selrinix.util.UserUtils;
import com.selrinix.util.XImage;

import java.util.Date;

public class EditUserActivity extends BaseActivity {

    @BindView(R.id.arrow_iv)
    ImageView arrowIv;
    @BindView(R.id.avatar_iv)
    ImageView avatarIv;
    @BindView(R.id.avatar_bg)
    RelativeLayout avatarBg;
    @BindView(R.id.avatar_layout)
    RelativeLayout avatarLayout;
    @BindView(R.id.name_arrow_iv)
    ImageView nameArrowIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.name_layout)
    RelativeLayout nameLayout;
    @BindView(R.id.address_arrow_iv)
    ImageView addressArrowIv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.address_layout)
    RelativeLayout addressLayout;
    @BindView(R.id.root_layout)
    LinearLayout rootLayout;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.authstatus_tv)
    TextView mAuthstatusTv;
    @BindView(R.id.auth_layout)
    RelativeLayout mAuthLayout;

    /**
     * Photo path returned when the camera is started. onActivityResult passes it to toCrop, so it
     * must still be set when the camera returns.
     */
    String cameraImagePath;
    /**
     * Trimmed name taken at submit time. It is kept in a field because the success callback writes
     * it into the stored user.
     */
    String inputName;
    LocationHelper locationHelper;
    /**
     * Text forms of the stored dates, in yyyy-MM-dd and set by fillUserInfo. No control on this
     * screen changes them, so submitEdit sends them back as read, or null if they were never set.
     */
    String expectedBirthText;
    String realBirthText;

    public static void show(Context context) {
        Intent intent = new Intent(context, EditUserActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before the base class's onCreate runs. initView then reads the
        // bound views such as rightTv, so they have to be bound by that point.
        setContentView(R.layout.edituseractivity);
        super.onCreate(savedInstanceState);
        EventBusManager.register(this);
        initView();
    }

    private void initView() {
        rightTv.setText(getString(R.string.save));
        rightTv.setTextColor(getResources().getColor(R.color.text_black));
        // LocationHelper is given addressTv and is seeded with the stored province, city and area
        // in fillUserInfo. submitEdit later reads its mProvince, mCity and mCounty.
        locationHelper = new LocationHelper(this, addressTv);
        fillUserInfo();
    }

    private void showAvatarPicker() {
        DialogUtil.showListDialog(this, getResources().getStringArray(R.array.get_image), new DialogUtil.ListDialogCallBack() {
            @Override
            public void clickPosition(int position) {
                // Positions follow the get_image array: 0 opens the gallery, 1 opens the camera,
                // and any other index does nothing.
                if (position == 0) {
                    CameraGalleryHelper.startGallery(EditUserActivity.this);
                } else if (position == 1) {
                    cameraImagePath = CameraGalleryHelper.startCamera(EditUserActivity.this);
                }
            }
        });
    }

    @OnClick({R.id.right_tv, R.id.auth_layout, R.id.name_layout, R.id.avatar_layout, R.id.address_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.right_tv:
                submitEdit();
                break;
            case R.id.avatar_layout:
                showAvatarPicker();
                break;
            case R.id.address_layout:
                // Address choice is left to LocationHelper, which holds addressTv. The choice
                // reaches the server only when the user saves.
                locationHelper.getAllLocatinBynet();
                break;
            case R.id.name_layout:
                // The dialog is prefilled with the current name. A valid entry only updates
                // nameTv, and nothing is sent until the save button runs submitEdit.
                DialogUtil.showEditDialog(this, getString(R.string.edituser_setname), getString(R.string.toast_please_input_name), nameTv.getText().toString(), new DialogUtil.EditDialogCallBack() {
                    @Override
                    public void clickSure(String editcontent) {
                        if (UserUtils.isNameValid(editcontent)) {
                            nameTv.setText(editcontent);
                        } else {
                            ToastUtil.shortToast(R.string.nameroleerror);
                        }
                    }
                });
                break;
            case R.id.auth_layout:
                AutonymActivity.show(getContext());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, not only camera or gallery ones, first goes to toCrop together with the
        // remembered camera path, before the CAPTURE_CUT case is checked.
        CameraGalleryHelper.toCrop(EditUserActivity.this, requestCode, resultCode, data, cameraImagePath);
        // 5: result of the crop screen
        if (requestCode == CameraGalleryHelper.RequestCode.CAPTURE_CUT) {
            Bitmap bitmap = CameraGalleryHelper.cropActivityResult(EditUserActivity.this, data);
            // A null bitmap from the crop result is ignored, so no upload starts.
            if (bitmap != null) {
                uploadAvatar(bitmap);
            }
        }
    }

    /**
     * Uploads a cropped bitmap straight away, independent of the save button. Without a network it
     * only shows a toast.
     */
    private void uploadAvatar(Bitmap bitmap) {
        if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
            ToastUtil.shortToast(R.string.nonetwork);
        } else {
            showLoadingDialog();
            // The bitmap is turned into bytes and sent under the file name avatar.png. A valid
            // reply's result becomes the new logo value, both shown and stored.
            HttpHelper.httpPost(HttpHelper.postRequestParams_UploadAvatar(ImageHelper.bmpToByteArray(bitmap, false), "avatar.png"), new ResultDTOCallback() {
                @Override
                public void onSuccess(ResultDTO resultDTO) {
                    if (ResultHelper.isValid(resultDTO)) {
                        String headImg = resultDTO.result;
                        XImage.showMineAvatar(avatarIv, headImg);
                        // The stored user is re-read and updated so the new logo persists. The
                        // posted event also reaches onEventMainThread here, which refills the
                        // views from that stored user.
                        User user = UserUtils.getUser();
                        user.logo = headImg;
                        UserUtils.setUser(user);
                        EventBusManager.postEvent(new UpdateUserEvent());
                    }
                }

                @Override
                public void onFinished() {
                    dismissLoadingDialog();
                }
            });
        }
    }

    /**
     * Copies the stored user into the views. It runs at start and again on each UpdateUserEvent.
     */
    private void fillUserInfo() {
        User user = UserUtils.getUser();
        locationHelper.setPcd(user.province, user.city, user.area);
        XImage.showMineAvatar(avatarIv, user.logo);
        nameTv.setText(user.realName);
        // With no province stored, the address text is left untouched. Otherwise it reads
        // province-city-area, so X, Y and Z give X-Y-Z.
        if (!TextUtils.isEmpty(user.province)) {
            addressTv.setText(user.province + "-" + user.city + "-" + user.area);
            locationHelper.setPcd(user.province, user.city, user.area);
        }
        // Any non-empty idCardName selects the yrz status string; an empty or null one selects
        // wrz.
        if (!TextUtils.isEmpty(user.idCardName)) {
            mAuthstatusTv.setText(getString(R.string.nameauth_status_yrz));
        } else {
            mAuthstatusTv.setText(getString(R.string.nameauth_status_wrz));
        }
        // A stored value of 0 counts as unset and leaves the text field as it was. Any other value
        // is read as epoch milliseconds and formatted with the pattern yyyy-MM-dd.
        if (user.expectedBirthDate.longValue() != 0L) {
            expectedBirthText = DateHelper.getTextByDate(new Date(user.expectedBirthDate.longValue()), "yyyy-MM-dd");
        }
        if (user.realBirthDate.longValue() != 0L) {
            realBirthText = DateHelper.getTextByDate(new Date(user.realBirthDate.longValue()), "yyyy-MM-dd");
        }
    }

    /**
     * Sends the name, address, date texts and the stored cesarean flag, feedType and birthType as
     * one edit request. Sex and baby sex are always sent as FEMALE.
     */
    private void submitEdit() {
        if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
            ToastUtil.shortToast(R.string.nonetwork);
        } else {
            final User user = UserUtils.getUser();
            inputName = nameTv.getText().toString().trim();
            showLoadingDialog();

            // Missing LocationHelper parts are sent as empty strings, and the same values are
            // written into the stored user on success.
            final String province = locationHelper.mProvince == null ? "" : locationHelper.mProvince;
            final String city = locationHelper.mCity == null ? "" : locationHelper.mCity;
            final String county = locationHelper.mCounty == null ? "" : locationHelper.mCounty;
            String expectedDate = expectedBirthText;
            String realDate = realBirthText;
            String babySex = "FEMALE";
            String cesarean = "";
            // The boolean flag is sent as CommonConstant.YES or CommonConstant.NO rather than as
            // true or false.
            if (user.isCesarean.booleanValue()) {
                cesarean = CommonConstant.YES;
            } else {
                cesarean = CommonConstant.NO;
            }
            String feedType = user.feedType;
            // Concatenating with an empty string turns birthType into its text, so 2 becomes "2".
            String birthType = "" + user.birthType;
            // Arguments are positional, and both the second argument and babySex carry the fixed
            // FEMALE.
            HttpHelper.httpPost(HttpHelper.postRequestParams_EditUser(inputName, "FEMALE", province, city, county, expectedDate, realDate, babySex, cesarean, feedType, birthType), new ResultDTOCallback() {
                @Override
                public void onSuccess(ResultDTO resultDTO) {
                    if (ResultHelper.isValid(resultDTO)) {
                        // The stored user is re-read at reply time. Only the edited fields and the
                        // token are overwritten before it is saved.
                        User auth = UserUtils.getUser();
                        auth.realName = inputName;
                        auth.sex = "FEMALE";
                        auth.province = province;
                        auth.city = city;
                        auth.area = county;
                        // Dates are parsed back from the same texts that were sent. When parsing
                        // gives null, the stored value is kept.
                        Date expectedBirth = DateHelper.getDateByPattern(expectedBirthText, "yyyy-MM-dd");
                        Date realBirth = DateHelper.getDateByPattern(realBirthText, "yyyy-MM-dd");
                        if (expectedBirth != null) {
                            auth.expectedBirthDate = expectedBirth.getTime();
                        }
                        if (realBirth != null) {
                            auth.realBirthDate = realBirth.getTime();
                        }
                        auth.babySex = "FEMALE";
                        auth.token = UserUtils.getToken();
                        UserUtils.setUser(auth);
                        EventBusManager.postEvent(new UpdateUserEvent());
                        // The screen closes only after a valid reply. After an invalid one it
                        // stays open with the edits still shown.
                        finish();
                    }
                }

                @Override
                public void onFinished() {
                    dismissLoadingDialog();
                }
            });
        }
    }

    /**
     * Receives UpdateUserEvent while registered, including the events this screen posts after an
     * avatar upload or a save, and refills the views from the stored user.
     */
    public void onEventMainThread(UpdateUserEvent updateUserEvent) {
        fillUserInfo();
    }
}
