/*
 * Edits an existing baby's profile, or creates a new one when no baby is passed, and saves it to
 * the server. The screen's TextViews hold the working copy: dialogs for name, birthday, sex and
 * amniotic fluid write straight into them, and saveBaby reads those texts back to build the
 * request. An avatar goes through gallery or camera, then crop, then upload, and only the uploaded
 * URL kept in avatarUrl reaches the save request. A successful save stores the returned baby,
 * posts UpdateBabyEvent and closes the screen.
 */
package com.selrinix.baby;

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
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;

import com.selrinix.BaseActivity;
import com.selrinix.R;
import com.selrinix.YzjApplication;
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.api.ResultDTOCallback;
import com.selrinix.defineview.CommonTitle;
import com.selrinix.event.EventBusManager;
import com.selrinix.util.CameraGalleryHelper;
import com.selrinix.util.DateHelper;
import com.selrinix.util.DialogUtil;
import com.selrinix.util.ImageHelper;
import com.selrinix.util.NetWorkUtil;
import com.selrinix.util.ResultHelper;
import com.selrinix.util.ToastUtil;
import com.selrinix.util.UserUtils;
import com.selrinix.util.XImage;

import java.util.Date;

import org.xutils.http.RequestParams;

public class EditBabyActivity extends BaseActivity {
    @BindView(R.id.top)
    CommonTitle mTop;
    @BindView(R.id.avatar_iv)
    ImageView mAvatarIv;
    @BindView(R.id.avatar_bg)
    RelativeLayout mAvatarBg;
    @BindView(R.id.avatar_layout)
    RelativeLayout mAvatarLayout;
    @BindView(R.id.arrow_iv)
    ImageView mArrowIv;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.name_layout)
    RelativeLayout mNameLayout;
    @BindView(R.id.name_arrow_iv)
    ImageView mNameArrowIv;
    @BindView(R.id.birthday_tv)
    TextView mBirthdayTv;
    @BindView(R.id.birthday_layout)
    RelativeLayout mBirthdayLayout;
    @BindView(R.id.birthday_arrow_iv)
    ImageView mBirthdayArrowIv;
    @BindView(R.id.sex_tv)
    TextView mSexTv;
    @BindView(R.id.sex_layout)
    RelativeLayout mSexLayout;
    @BindView(R.id.sex_arrow_iv)
    ImageView mSexArrowIv;
    @BindView(R.id.ysys_tv)
    TextView mYsysTv;
    @BindView(R.id.color_layout)
    RelativeLayout mColorLayout;
    @BindView(R.id.root_layout)
    LinearLayout mRootLayout;

    /**
     * Null when creating a new baby; after a successful save it is replaced by the server's copy.
     */
    BabyInfoVO baby;
    /**
     * Set when the camera is launched so that onActivityResult can hand the photo path to toCrop.
     */
    String cameraImagePath;
    /**
     * URL from the last successful avatar upload on this screen; it stays null otherwise and is
     * sent as is with the save.
     */
    String avatarUrl;

    public static void show(Context context, BabyInfoVO baby, boolean justAvatarName) {
        Intent intent = new Intent(context, EditBabyActivity.class);
        intent.putExtra("BabyInfoVO", baby);
        intent.putExtra("justAvatarName", justAvatarName);
        context.startActivity(intent);
    }

    /**
     * Without the justAvatarName extra, getBooleanExtra falls back to false, so every row is
     * shown.
     */
    public static void show(Context context, BabyInfoVO baby) {
        Intent intent = new Intent(context, EditBabyActivity.class);
        intent.putExtra("BabyInfoVO", baby);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.editbabyactivity);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

        initData();
    }

    /**
     * When true, the birthday and sex rows are hidden, while the avatar, name and amniotic-fluid
     * rows stay editable.
     */
    boolean justAvatarName;

    private void initData() {
        baby = (BabyInfoVO) getIntent().getSerializableExtra("BabyInfoVO");
        justAvatarName = getIntent().getBooleanExtra("justAvatarName", false);
        showBabyInfo();
    }

    private void showBabyInfo() {
        if (justAvatarName) {
            mBirthdayLayout.setVisibility(View.GONE);
            mSexLayout.setVisibility(View.GONE);
        }

        if (baby != null) {
            mNameTv.setText(baby.name);
            XImage.showAvatar(mAvatarIv, baby.logo, BabyUtil.getDefaultAvatarId(baby));
            // birthday is read as milliseconds since the epoch and must be non-null whenever baby
            // is present, because longValue is called on it directly.
            mBirthdayTv.setText(DateHelper.getTextByDate(new Date(baby.birthday.longValue()),
                    "yyyy-MM-dd"));

            mSexTv.setText(BabyUtil.getSexDes(getContext(), baby.sex));
            // The stored amnioticFluid text is shown as is and sent back unchanged by saveBaby
            // unless the colour dialog replaces it.
            mYsysTv.setText(baby.amnioticFluid);
        }
    }

    @OnClick({R.id.avatar_layout, R.id.sex_layout, R.id.birthday_layout
            , R.id.name_layout, R.id.right_tv, R.id.color_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.avatar_layout:
                showAvatarPicker();
                break;

            case R.id.birthday_layout:
                DialogUtil.chooseBirthTime(this, mBirthdayTv.getText().toString(), new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        // The picked parts are joined with dashes, and saveBaby later sends this
                        // text as the birthday.
                        mBirthdayTv.setText(year + "-" + month + "-" +day );
                    }
                });

                break;

            case R.id.color_layout:
                DialogUtil.showListDialog(this, getResources().getStringArray(R.array.baby_ysys), new DialogUtil.ListDialogCallBack() {
                    @Override
                    public void clickPosition(int position) {
                        // Positions follow R.array.baby_ysys; any position other than 0 or 1
                        // leaves the text unchanged.
                        if (position == 0) {
                            mYsysTv.setText(getString(R.string.baby_ys_ws));
                        } else if (position == 1) {
                            mYsysTv.setText(getString(R.string.baby_ys_ls));
                        }
                    }
                });

                break;

            case R.id.name_layout:
                DialogUtil.showEditDialog(this, getString(R.string.edituser_setname),
                        getString(R.string.toast_please_input_name), mNameTv.getText().toString(),
                        new DialogUtil.EditDialogCallBack() {
                            @Override
                            public void clickSure(String editcontent) {
                                // An invalid name keeps the previous text and only shows a toast.
                                if (UserUtils.isNameValid(editcontent)) {
                                    mNameTv.setText(editcontent);
                                } else {
                                    ToastUtil.shortToast(R.string.nameroleerror);
                                }
                            }
                        });
                break;

            case R.id.right_tv:
                saveBaby();
                break;

            case R.id.sex_layout:
                DialogUtil.showListDialog(this, getResources().getStringArray(R.array.baby_sex), new DialogUtil.ListDialogCallBack() {
                    @Override
                    public void clickPosition(int position) {
                        // These labels are the same resources that getSex matches, which keeps the
                        // text convertible back to MALE or FEMALE on save.
                        if (position == 0) {
                            mSexTv.setText(getString(R.string.baby_boy));
                        } else if (position == 1) {
                            mSexTv.setText(getString(R.string.baby_girl));
                        }
                    }
                });

                break;
        }
    }

    private void showAvatarPicker() {
        DialogUtil.showListDialog(this, getResources().getStringArray(R.array.get_image), new DialogUtil.ListDialogCallBack() {
            @Override
            public void clickPosition(int position) {
                // Position 0 opens the gallery and 1 the camera, so this order must match
                // R.array.get_image.
                if (position == 0) {
                    CameraGalleryHelper.startGallery(EditBabyActivity.this);
                } else if (position == 1) {
                    cameraImagePath = CameraGalleryHelper.startCamera(EditBabyActivity.this);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result is passed to toCrop together with the camera path; only the CAPTURE_CUT
        // result below is turned into a bitmap and uploaded.
        CameraGalleryHelper.toCrop(this, requestCode, resultCode, data, cameraImagePath);

        // 5: crop result
        if (requestCode == CameraGalleryHelper.RequestCode.CAPTURE_CUT) {
            Bitmap bitmap = CameraGalleryHelper.cropActivityResult(this, data);
            if (bitmap != null) {
                uploadAvatar(bitmap);
            }
        }
    }

    private void uploadAvatar(Bitmap bitmap) {
        if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
            ToastUtil.shortToast(R.string.nonetwork);
            return;
        }
        showLoadingDialog();
        // The cropped bitmap is sent as bytes under the file name avatar.png.
        RequestParams requestParams = HttpHelper.getRequestParams_UploadBabyAvatar(
                ImageHelper.bmpToByteArray(bitmap, false), "avatar.png");
        HttpHelper.httpPost(requestParams, new ResultDTOCallback() {
            @Override
            public void onSuccess(ResultDTO resultDTO) {
                if (ResultHelper.isValid(resultDTO)) {
                    // The new URL is only shown here; it reaches the baby's record when saveBaby
                    // includes it.
                    avatarUrl = resultDTO.result;
                    // getDefaultAvatarId accepts a null baby, so a new baby falls back to the
                    // neutral placeholder.
                    XImage.showAvatar(mAvatarIv, avatarUrl, BabyUtil.getDefaultAvatarId(baby));
                }
            }

            @Override
            public void onFinished() {
                EditBabyActivity.this.dismissLoadingDialog();
            }
        });
    }

    private void saveBaby() {
        if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
            ToastUtil.shortToast(R.string.nonetwork);
            return;
        }
        // Values come from the visible texts, not from baby, so the edits made through the dialogs
        // are what gets sent.
        String babyname = mNameTv.getText().toString().trim();
        String birthday = mBirthdayTv.getText().toString().trim();
        // Converts the displayed label back to MALE or FEMALE; an empty or unrecognised label is
        // sent as an empty string.
        String sex = BabyUtil.getSex(getContext(), mSexTv.getText().toString());

        RequestParams params = null;
        // A name is required only when creating; an update sends whatever the name field holds.
        if (baby == null) {
            if (TextUtils.isEmpty(babyname)) {
                ToastUtil.shortToast(R.string.baby_infonotenough);
                return;
            }
            params = HttpHelper.postRequestParams_BabySave(babyname, avatarUrl,
                    birthday, sex, mYsysTv.getText().toString());
        } else {
            // An update identifies the record by its id, turned into a string.
            params = HttpHelper.postRequestParams_BabyUpdate(baby.id + "", babyname,
                    avatarUrl, birthday, sex, mYsysTv.getText().toString());
        }

        HttpHelper.httpPost(params, new ResultDTOCallback() {
            @Override
            public void onSuccess(ResultDTO resultDTO) {
                if (ResultHelper.isValid(resultDTO)) {
                    // The server's reply replaces the local baby, is stored through
                    // UserUtils.setBaby and is broadcast as UpdateBabyEvent before the screen
                    // closes; on an invalid result the screen stays open.
                    baby = ResultHelper.gsonToObj(resultDTO.result, BabyInfoVO.class);
                    UserUtils.setBaby(baby);
                    EventBusManager.postEvent(new UpdateBabyEvent(baby));
                    finish();
                }
            }

            @Override
            public void onFinished() {
                EditBabyActivity.this.dismissLoadingDialog();
            }
        });
    }
}
