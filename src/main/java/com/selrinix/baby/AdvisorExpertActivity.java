/*
 * Screen where the user writes a question for an expert, can attach photos from the gallery or
 * camera, can set the baby's weight, and then submits. Submission runs as a chain. startSubmit
 * resets the shared upload state, uploadImages posts each picture in turn and collects the
 * returned URLs in urls, and submitAdvice sends those URLs with the text and weight in one
 * request. A loading dialog covers the whole chain. It is shown at the first upload, or in
 * submitAdvice when there are no images, and is dismissed when the chain ends.
 */
package com.selrinix.baby;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.selrinix.defineview.CommonTitle;
import com.selrinix.defineview.UploadImgView;
import com.selrinix.util.CameraGalleryHelper;
import com.selrinix.util.DialogUtil;
import com.selrinix.util.ImageHelper;
import com.selrinix.util.ListUtil;
import com.selrinix.util.NetWorkUtil;
import com.selrinix.util.ResultHelper;
import com.selrinix.util.ToastUtil;
import com.selrinix.util.UserUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AdvisorExpertActivity extends BaseActivity {

    @BindView(R.id.top)
    CommonTitle top;
    @BindView(R.id.uploadimgview)
    UploadImgView uploadimgview;
    @BindView(R.id.status_title)
    TextView mStatusTitle;
    @BindView(R.id.content_et)
    EditText mContentEt;
    @BindView(R.id.advisor_tv)
    TextView mAdvisorTv;
    @BindView(R.id.weightdetail_tv)
    TextView mWeightdetailTv;
    @BindView(R.id.babyweight_lay)
    RelativeLayout mBabyweightLay;
    /**
     * Path of the image being picked or taken; the camera branch stores the path returned by the
     * helper here so that onActivityResult can pass it back to handleResult.
     */
    String imagePath;
    /**
     * URLs returned by successful uploads, in upload order; startSubmit clears this list before
     * each run.
     */
    public List<String> urls = new ArrayList<>();
    /**
     * Index of the next image to upload; when it reaches the list size, the upload loop ends.
     */
    int uploadIndex = 0;
    String userServiceId;
    /**
     * -1 means no weight is known; in that case submitAdvice sends an empty string and leaves the
     * stored baby record unchanged.
     */
    private double babyWeight = -1;

    public static void show(Context context) {
        Intent intent = new Intent(context, AdvisorExpertActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views are bound before super.onCreate and initView, so the
        // bound fields are already filled when initView uses them.
        setContentView(R.layout.advisorexpertactivity);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        userServiceId = getIntent().getStringExtra("UserServiceId");

        uploadimgview.refreshLayout();
        uploadimgview.setAddImgListener(new UploadImgView.AddImgListener() {
            @Override
            public void add() {
                showImageSourceDialog();
            }
        });

        BabyInfoVO babyInfoVO = UserUtils.getBaby();
        if (babyInfoVO != null) {
            // A null or zero stored weight counts as unknown, which leaves babyWeight at -1 and
            // the label as the layout set it.
            if (babyInfoVO.weight != null && babyInfoVO.weight != 0) {
                babyWeight = babyInfoVO.weight;
                mWeightdetailTv.setText(babyWeight + "kg");
            }

        }

    }


    private void showImageSourceDialog() {
        DialogUtil.showListDialog(this, getResources().getStringArray(R.array.get_image), new DialogUtil.ListDialogCallBack() {
            @Override
            public void clickPosition(int position) {
                // Position 0 opens the gallery and position 1 the camera, so the order of the
                // get_image array must match.
                if (position == 0) {
                    CameraGalleryHelper.startGallery(AdvisorExpertActivity.this);
                } else if (position == 1) {
                    imagePath = CameraGalleryHelper.startCamera(AdvisorExpertActivity.this);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The helper's result replaces imagePath, and an empty result adds nothing. Otherwise the
        // picture is scaled down to ImageHelper.IMGMAXSIZE and saved as a new file, and that
        // file's path is what the upload view lists.
        imagePath = CameraGalleryHelper.handleResult(this, requestCode, resultCode, data, imagePath);
        if (!TextUtils.isEmpty(imagePath)) {
            Bitmap bitmap = ImageHelper.getBitmapByMaxSize(imagePath, ImageHelper.IMGMAXSIZE);
            if (bitmap != null) {
                String path = ImageHelper.saveImgData(bitmap, CameraGalleryHelper.getTypeName(imagePath));
                uploadimgview.addImg(path);
            }
        }
    }

    @OnClick({R.id.advisor_tv, R.id.babyweight_lay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.advisor_tv:
                // Submission is refused before any dialog appears when there is no network or the
                // text is blank; photos and weight are optional.
                if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
                    ToastUtil.shortToast(R.string.nonetwork);
                    return;
                }
                if (TextUtils.isEmpty(mContentEt.getText().toString().trim())) {
                    ToastUtil.shortToast(R.string.info_not_enough);
                    return;
                }
                DialogUtil.showLogoutDialog(this, getString(R.string.baby_sure_yuyue), getString(R.string.baby_sure_yuyue_hint), new DialogUtil.DialogCallBack() {
                    @Override
                    public void clickSure() {
                        startSubmit();
                    }

                    @Override
                    public void clickCancel() {

                    }
                });


                break;
            case R.id.babyweight_lay:
                DialogUtil.chooseWeight(AdvisorExpertActivity.this, babyWeight, new DialogUtil.OnDoublePickListener() {
                    @Override
                    public void onPicked(String selectedFirstItem, String selectedSecondItem) {
                        // The two wheel values become the integer and decimal parts: picking 3 and
                        // 5 gives 3 + 0.5 = 3.5 kg.
                        babyWeight = Double.parseDouble(selectedFirstItem) + Double.parseDouble("0." + selectedSecondItem);
                        mWeightdetailTv.setText(babyWeight + "kg");
                    }
                });
                break;
        }
    }


    /**
     * Joins with commas by adding one after each URL and then cutting the last one: [a, b] builds
     * "a,b," and returns "a,b". A null or empty list gives an empty string.
     */
    private String joinUrls(List<String> list) {
        if (ListUtil.isEmpty(list)) {
            return "";
        }

        String str = "";
        for (String url : list) {
            str += url + ",";
        }
        return str.substring(0, str.length() - 1);
    }


    /**
     * isNoImage tells whether the loading dialog is still to be shown. With images, uploadImages
     * has already shown it; without images, it is shown here. In both cases this request's
     * onFinished dismisses it.
     */
    private void submitAdvice(final boolean isNoImage) {
        String imgs = joinUrls(urls);
        String describle = mContentEt.getText().toString().trim();

        if (isNoImage) {
            ((BaseActivity) getContext()).showLoadingDialog();
        }
        HttpHelper.httpPost(HttpHelper.getRequestParams_ExpertAdvice(describle, babyWeight == -1 ? "" : String.valueOf(babyWeight), imgs), new ResultDTOCallback<ResultDTO>() {
            @Override
            public void onSuccess(ResultDTO resultDTO) {
                // Only a valid result closes the screen. The chosen weight is also written back to
                // the cached baby record, but only when one was set.
                if (ResultHelper.isValid(resultDTO)) {
                    ToastUtil.shortToast(R.string.yy_export_hint);
                    BabyInfoVO babyInfoVO = UserUtils.getBaby();
                    if (babyInfoVO != null) {
                        if (babyWeight != -1) {
                            babyInfoVO.weight = babyWeight;
                            UserUtils.setBaby(babyInfoVO);
                        }

                    }
                    finish();
                }
            }

            @Override
            public void onFinished() {
                ((BaseActivity) getContext()).dismissLoadingDialog();
            }
        });
    }

    private void startSubmit() {
        // Resetting the index and the URL list lets a second submit start over instead of reusing
        // URLs from an earlier run.
        uploadIndex = 0;
        urls.clear();
        uploadImages(uploadimgview.getInitialImgs());
    }


    // Uploads the images one after another, then submits the advice request
    private void uploadImages(final List<String> images) {
        if (ListUtil.isEmpty(images)) {
            submitAdvice(true);
            return;
        }
        // Each recursive call comes back in with uploadIndex above 0, so the dialog is shown only
        // once per run.
        if (uploadIndex == 0) {
            showLoadingDialog();
        }
        String imagePath = images.get(uploadIndex);
        // The file name sent with each upload is the part of the path after the last separator.
        HttpHelper.httpPost(HttpHelper.getRequestParams_UploadAdvice(imagePath, imagePath.substring(imagePath.lastIndexOf(File.separator) + 1)), new ResultDTOCallback() {
            // True once this upload has handed the dialog on to the next request.
            boolean continued = false;

            @Override
            public void onSuccess(ResultDTO resultDTO) {
                if (ResultHelper.isValid(resultDTO)) {
                    // Set before the next step starts, so this request's onFinished leaves the
                    // dialog for the next upload or for submitAdvice to close.
                    continued = true;
                    urls.add(resultDTO.result);
                    uploadIndex++;
                    // With two images, the first success raises uploadIndex to 1 and uploads
                    // again; the second raises it to 2, which equals the size, so the advice is
                    // submitted.
                    if (images.size() == uploadIndex) {
                        submitAdvice(false);
                    } else {
                        uploadImages(images);
                    }
                } else {
                    dismissLoadingDialog();
                }
            }

            @Override
            public void onFinished() {
                if (!continued) {
                    dismissLoadingDialog();
                }
            }
        });
    }
}
