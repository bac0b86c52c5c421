/*
 * Lets the user rate a service. The rating has one overall star score, five sub-scores, required
 * text and optional images. initViews sets all six star views to 5 and keeps their hint texts in
 * step. Images picked from the gallery or camera are resized, saved and added to uploadimgview. A
 * tap on appraise_tv uploads those images one by one, collecting the server results in urls, and
 * then posts the rating. On a valid reply it posts FreshMineOrderEvent and finishes.
 */
package com.selrinix.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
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
import com.selrinix.defineview.YsAppraiseView;
import com.selrinix.event.EventBusManager;
import com.selrinix.event.FreshMineOrderEvent;
import com.selrinix.util.CameraGalleryHelper;
import com.selrinix.util.DialogUtil;
import com.selrinix.util.ImageHelper;
import com.selrinix.util.ListUtil;
import com.selrinix.util.NetWorkUtil;
import com.selrinix.util.ResultHelper;
import com.selrinix.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 评价
 */
public class AppraiseActivity extends BaseActivity {


    @BindView(R.id.ys_appraise_view)
    YsAppraiseView ysAppraiseView;
    @BindView(R.id.content_et)
    EditText contentEt;
    @BindView(R.id.appraise_tv)
    TextView appraiseTv;
    @BindView(R.id.top)
    CommonTitle top;
    @BindView(R.id.uploadimgview)
    UploadImgView uploadimgview;
    @BindView(R.id.pj_top_hint_tv)
    TextView mPjTopHintTv;
    @BindView(R.id.pj_zyjn_view)
    YsAppraiseView mPjZyjnView;
    @BindView(R.id.pj_zyjn_hint_tv)
    TextView mPjZyjnHintTv;
    @BindView(R.id.pj_zrx_view)
    YsAppraiseView mPjZrxView;
    @BindView(R.id.pj_zrx_hint_tv)
    TextView mPjZrxHintTv;
    @BindView(R.id.pj_futd_view)
    YsAppraiseView mPjFutdView;
    @BindView(R.id.pj_futd_hint_tv)
    TextView mPjFutdHintTv;
    @BindView(R.id.pj_gtxc_view)
    YsAppraiseView mPjGtxcView;
    @BindView(R.id.pj_gtxc_hint_tv)
    TextView mPjGtxcHintTv;
    @BindView(R.id.pj_wsxg_view)
    YsAppraiseView mPjWsxgView;
    @BindView(R.id.pj_wsxg_hint_tv)
    TextView mPjWsxgHintTv;

    /**
     * Server results of the image uploads, in upload order. startUpload clears it and
     * submitAppraise joins it into the images parameter.
     */
    public List<String> urls = new ArrayList<>();
    /**
     * Position of the next image to upload in the list given to uploadImages. A value above zero
     * also means the loading dialog is already showing.
     */
    int uploadIndex = 0;

    private String userServiceId;
    /**
     * Holds the path returned when the camera starts. onActivityResult replaces it with whatever
     * handleResult returns, and an empty value adds no image.
     */
    String photoPath;


    /**
     * The service id travels under the "UserServiceId" extra. initViews reads it back, and
     * submitAppraise sends it with the rating.
     */
    public static void show(Context context, String serviceId) {
        Intent it = new Intent(context, AppraiseActivity.class);
        it.putExtra("UserServiceId", serviceId);
        context.startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.appraiseactivity);
        // Binding comes before initViews, which reads every @BindView field.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initViews();
    }


    /**
     * Maps a whole star count 1 to 5 to its hint string; any other value, such as 0, gives an
     * empty hint. Example: 4 returns pj_score_fourhint.
     */
    private String getScoreHint(int score) {
        if (score == 5) {
            return getString(R.string.pj_score_fivehint);
        } else if (score == 4) {
            return getString(R.string.pj_score_fourhint);
        } else if (score == 3) {
            return getString(R.string.pj_score_threehint);
        } else if (score == 2) {
            return getString(R.string.pj_score_twohint);
        } else if (score == 1) {
            return getString(R.string.pj_score_onehint);
        }
        return "";
    }

    private void initViews() {
        userServiceId = getIntent().getStringExtra("UserServiceId");

        // Each of the six star views is paired with its own hint text view; the first is the
        // overall score.
        bindScoreView(ysAppraiseView, mPjTopHintTv);
        bindScoreView(mPjZyjnView, mPjZyjnHintTv);
        bindScoreView(mPjZrxView, mPjZrxHintTv);
        bindScoreView(mPjFutdView, mPjFutdHintTv);
        bindScoreView(mPjGtxcView, mPjGtxcHintTv);
        bindScoreView(mPjWsxgView, mPjWsxgHintTv);


        uploadimgview.setAddImgListener(new UploadImgView.AddImgListener() {
            @Override
            public void add() {
                showImageSourceDialog();
            }
        });
    }

    /**
     * Starts the view at 5 stars with the five-star hint. Later changes cut the float score to an
     * int, so 3.5 shows the three-star hint.
     */
    private void bindScoreView(YsAppraiseView scoreView, final TextView hintView) {
        scoreView.setStarCount(5);
        hintView.setText(getScoreHint(5));
        scoreView.setChangeScoreListener(new YsAppraiseView.ChangeScoreListener() {
            @Override
            public void change(float score) {
                hintView.setText(getScoreHint((int) score));
            }
        });
    }


    /**
     * Position 0 of R.array.get_image opens the gallery and position 1 the camera. Only the camera
     * call returns a path, which is kept in photoPath for onActivityResult.
     */
    private void showImageSourceDialog() {
        DialogUtil.ListDialogCallBack dialogcallback = new DialogUtil.ListDialogCallBack() {
            @Override
            public void clickPosition(int position) {
                if (position == 0) {
                    CameraGalleryHelper.startGallery(AppraiseActivity.this);
                } else if (position == 1) {
                    photoPath = CameraGalleryHelper.startCamera(AppraiseActivity.this);
                }
            }
        };
        DialogUtil.showListDialog(this, getResources().getStringArray(R.array.get_image), dialogcallback);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever the request code, goes through handleResult, with the camera path
        // from showImageSourceDialog passed in.
        photoPath = CameraGalleryHelper.handleResult(this, requestCode, resultCode, data, photoPath);
        if (!TextUtils.isEmpty(photoPath)) {
            // The picture is reloaded within ImageHelper.IMGMAXSIZE and saved again under the
            // source file's type name. That saved copy is what the upload view receives, and a
            // null bitmap adds nothing.
            Bitmap sourceImg = ImageHelper.getBitmapByMaxSize(photoPath, ImageHelper.IMGMAXSIZE);
            if (sourceImg != null) {
                String savePath = ImageHelper.saveImgData(sourceImg, CameraGalleryHelper.getTypeName(photoPath));
                uploadimgview.addImg(savePath);
            }
        }
    }

    /**
     * Appends each entry plus a comma, then cuts the last character. Example: [a, b] builds "a,b,"
     * and returns "a,b". A list ListUtil.isEmpty reports empty gives "".
     */
    private String joinUrls(List<String> data) {
        if (ListUtil.isEmpty(data)) return "";
        String resultStr = "";
        Iterator<String> iterator = data.iterator();
        while (iterator.hasNext()) {
            resultStr += iterator.next() + ",";
        }
        return resultStr.substring(0, resultStr.length() - 1);
    }

    /**
     * showDialog true means no dialog is up yet, so one is shown here. False means uploadImages
     * already showed one, so the early exits must dismiss it.
     */
    private void submitAppraise(boolean showDialog) {
        if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
            ToastUtil.shortToast(R.string.nonetwork);
            if (!showDialog) dismissLoadingDialog();
        } else {
            String contentStr = contentEt.getText().toString().trim();
            if (TextUtils.isEmpty(contentStr)) {
                ToastUtil.shortToast(R.string.pj_content_notnull);
                if (!showDialog) dismissLoadingDialog();
            } else {
                if (showDialog) ((BaseActivity) getContext()).showLoadingDialog();
                String score = "" + ysAppraiseView.getStarCount();
                String images = joinUrls(urls);
                // Sub-scores are joined in a fixed order. AppraiseResultActivity splits them by
                // index 0 to 4 into the same views, so the order must stay in step on both
                // screens.
                String appraiseScore = mPjZyjnView.getStarCount()
                        + "," + mPjZrxView.getStarCount()
                        + "," + mPjFutdView.getStarCount()
                        + "," + mPjGtxcView.getStarCount()
                        + "," + mPjWsxgView.getStarCount();
                HttpHelper.httpPost(HttpHelper.getRequestParams_OrderRate(userServiceId, score, appraiseScore, contentStr, images), new ResultDTOCallback<ResultDTO>() {
                    @Override
                    public void onSuccess(ResultDTO resultDTO) {
                        // Only a valid result shows the success toast, posts the event and closes
                        // the screen; otherwise the user stays here with the input kept.
                        if (ResultHelper.isValid(resultDTO)) {
                            ToastUtil.shortToast(R.string.yy_appraise_commit_success);
                            EventBusManager.postEvent(new FreshMineOrderEvent());
                            AppraiseActivity.this.finish();
                        }
                    }

                    // Dismisses the dialog here, not in onSuccess, so it is cleared after an
                    // invalid reply as well. This covers the dialog shown above and the one left
                    // up by uploadImages.
                    @Override
                    public void onFinished() {
                        ((BaseActivity) AppraiseActivity.this.getContext()).dismissLoadingDialog();
                    }
                });
            }
        }
    }

    /**
     * Resetting index and urls makes a second tap start from the first image instead of appending
     * to the previous run's results.
     */
    private void startUpload() {
        uploadIndex = 0;
        urls.clear();
        uploadImages(uploadimgview.getInitialImgs());
    }

    /**
     * Uploads one image per call and recurses on each valid reply. Example with two images:
     * success at index 0 makes uploadIndex 1 and uploads again. Success at index 1 makes it 2,
     * equal to data.size(), and calls submitAppraise(false). An invalid reply dismisses the dialog
     * and stops, and nothing is submitted.
     */
    private void uploadImages(final List<String> data) {
        if (ListUtil.isEmpty(data)) {
            // With no images, submitAppraise shows its own dialog, hence true.
            submitAppraise(true);
        } else {
            if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
                ToastUtil.shortToast(R.string.nonetwork);
                if (uploadIndex > 0) dismissLoadingDialog();
            } else {
                if (uploadIndex == 0) showLoadingDialog();
                String local = data.get(uploadIndex);
                // Keeps the text after the last separator. A path with none gives lastIndexOf -1
                // and so the whole string.
                String fileName = local.substring(local.lastIndexOf(File.separator) + 1);
                HttpHelper.httpPost(HttpHelper.getRequestParams_UploadRate(local, fileName), new ResultDTOCallback() {
                    @Override
                    public void onSuccess(ResultDTO resultDTO) {
                        if (ResultHelper.isValid(resultDTO)) {
                            urls.add(resultDTO.result);
                            uploadIndex++;
                            if (data.size() == uploadIndex) {
                                submitAppraise(false);
                            } else {
                                uploadImages(data);
                            }
                        } else {
                            AppraiseActivity.this.dismissLoadingDialog();
                        }
                    }
                });
            }
        }
    }


    @OnClick(R.id.appraise_tv)
    public void onClick() {
        startUpload();
    }


}
