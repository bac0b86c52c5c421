/*
 * Shows the saved rating for one user service. show() puts the service id into the Intent, and
 * onCreate reads it back through setupData. fetchRateInfo then posts that id and maps the JSON
 * result to a RateInfoDTO. showRateInfo fills the avatar, name, shop, date range, stars, score and
 * comment text. When the network is down, the request is skipped and only a toast appears.
 */
package com.selrinix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.selrinix.BaseActivity;
import com.selrinix.R;
import com.selrinix.YzjApplication;
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.api.ResultDTOCallback;
import com.selrinix.data.RateInfoDTO;
import com.selrinix.defineview.CommonTitle;
import com.selrinix.defineview.YsAppraiseView;
import com.selrinix.util.DateHelper;
import com.selrinix.util.NetWorkUtil;
import com.selrinix.util.ResultHelper;
import com.selrinix.util.ToastUtil;
import com.selrinix.util.XImage;

import java.util.Date;

public class AppraiseSuccessActivity extends BaseActivity {
    @BindView(R.id.top)
    CommonTitle top;
    @BindView(R.id.avatar_iv)
    ImageView avatarIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.channel_tv)
    TextView channelTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.pjtitle_tv)
    TextView pjtitleTv;
    @BindView(R.id.ys_appraise_view)
    YsAppraiseView ysAppraiseView;
    @BindView(R.id.score_tv)
    TextView scoreTv;
    @BindView(R.id.content_tv)
    TextView contentTv;
    /**
     * Read once from the launching Intent in setupData. It is the only input to the rate-info
     * request.
     */
    private String userServiceId;


    /**
     * The "UserServiceId" extra key must match the key setupData reads, or the request goes out
     * with a null id.
     */
    public static void show(Context context, String userServiceId) {
        Intent intent = new Intent(context, AppraiseSuccessActivity.class);
        intent.putExtra("UserServiceId", userServiceId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so any view setup the base class does in
        // onCreate already finds this layout's views.
        setContentView(R.layout.appraisesuccessactivity);
        super.onCreate(savedInstanceState);
        setupData();
    }

    private void setupData() {
        userServiceId = getIntent().getStringExtra("UserServiceId");

        // Passing true shows a loading dialog for the first load.
        fetchRateInfo(true);
    }

    private void fetchRateInfo(boolean showLoading) {
        // With no network, no request is made and no dialog is opened, so the screen keeps its
        // layout defaults.
        if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
            ToastUtil.shortToast(R.string.nonetwork);
        } else {
            if (showLoading) {
                ((BaseActivity) getContext()).showLoadingDialog();
            }

            HttpHelper.httpPost(HttpHelper.postRateInfo(userServiceId), new ResultDTOCallback<ResultDTO>() {
                @Override
                public void onSuccess(ResultDTO resultDTO) {
                    // A result that fails ResultHelper.isValid is dropped without any message, and
                    // the views stay empty.
                    if (ResultHelper.isValid(resultDTO)) {
                        RateInfoDTO dto = ResultHelper.gsonToObj(resultDTO.result, RateInfoDTO.class);
                        showRateInfo(dto);
                    }
                }

                // Dismisses the loading dialog through the activity's context once the request
                // completes.
                @Override
                public void onFinished() {
                    ((BaseActivity) AppraiseSuccessActivity.this.getContext()).dismissLoadingDialog();
                }
            });
        }
    }

    private void showRateInfo(RateInfoDTO dto) {
        // A null DTO, for example when the JSON cannot be parsed, leaves every view unchanged.
        if (dto != null) {
            XImage.showYsAvatar(avatarIv, dto.imgUrl);
            nameTv.setText(dto.name);
            channelTv.setText(dto.shopName);
            String startDate = DateHelper.getTextByDate(new Date(dto.startTime), "yyyy-MM-dd");
            String endDate = DateHelper.getTextByDate(new Date(dto.endTime), "yyyy-MM-dd");
            // The start and end dates fill the two placeholders of the hlfwq_b_e2 string in that
            // order.
            String timeText = String.format(getString(R.string.hlfwq_b_e2), startDate, endDate);
            timeTv.setText(timeText);
            // The same score drives the star view and the text. A score of 4 sets four stars and
            // shows "4" followed by the score string.
            ysAppraiseView.setStarCount(dto.score);
            scoreTv.setText(dto.score + getString(R.string.score));
            contentTv.setText(dto.content);
        }
    }
}
