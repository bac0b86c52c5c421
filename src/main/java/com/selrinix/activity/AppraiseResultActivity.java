/*
 * Shows a submitted appraisal read-only. initData reads the service id, puts the image view in
 * show mode and requests the rate info. A valid reply is parsed into RateInfoDTO, and showRateInfo
 * then sets six fixed star views with their hints, the text and the image list. The loading dialog
 * is dismissed in onFinished.
 */
package com.selrinix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrinix.BaseActivity;
import com.selrinix.R;
import com.selrinix.YzjApplication;
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.api.ResultDTOCallback;
import com.selrinix.data.RateInfoDTO;
import com.selrinix.defineview.CommonTitle;
import com.selrinix.defineview.UploadImgView;
import com.selrinix.defineview.YsAppraiseView;
import com.selrinix.util.NetWorkUtil;
import com.selrinix.util.ResultHelper;
import com.selrinix.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class AppraiseResultActivity extends BaseActivity {

    @BindView(R.id.top)
    CommonTitle mTop;
    @BindView(R.id.ys_appraise_view)
    YsAppraiseView mYsAppraiseView;
    @BindView(R.id.content_tv)
    TextView mContentTv;
    @BindView(R.id.uploadimgview)
    UploadImgView mUploadimgview;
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

    private String userServiceId;

    public static void show(Context context, String serviceId) {
        Intent it = new Intent(context, AppraiseResultActivity.class);
        it.putExtra("UserServiceId", serviceId);
        context.startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.appraiseresultactivity);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initData();
    }


    /**
     * Same mapping as in AppraiseActivity: 1 to 5 give their hint strings and any other score from
     * the server gives an empty hint.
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

    private void initData() {
        userServiceId = getIntent().getStringExtra("UserServiceId");
        // Set before the request so the view is already in show mode when showRateInfo fills it.
        mUploadimgview.setMode(UploadImgView.MODE_SHOW);
        loadRateInfo(true);
    }

    private void showRateInfo(RateInfoDTO data) {
        if (data != null) {
            try {
                // score is a boxed number, so a null here throws inside the try and nothing below
                // is shown.
                bindScoreView(mYsAppraiseView, mPjTopHintTv, data.score.intValue());
                // appraise holds five comma-separated integers in the order AppraiseActivity
                // submits them. Fewer than five parts or a non-number throws and skips everything
                // after the failing line.
                String[] appraise = data.appraise.split(",");
                bindScoreView(mPjZyjnView, mPjZyjnHintTv, Integer.parseInt(appraise[0]));
                bindScoreView(mPjZrxView, mPjZrxHintTv, Integer.parseInt(appraise[1]));
                bindScoreView(mPjFutdView, mPjFutdHintTv, Integer.parseInt(appraise[2]));
                bindScoreView(mPjGtxcView, mPjGtxcHintTv, Integer.parseInt(appraise[3]));
                bindScoreView(mPjWsxgView, mPjWsxgHintTv, Integer.parseInt(appraise[4]));
                mContentTv.setText(data.content);

                // An empty imgs string splits to [""], length 1, so the loop's empty check does
                // the filtering. Example: "a,,b" gives [a, , b] and imgList holds a and b.
                String[] imgs = data.imgs.split(",");
                if (imgs.length > 0) {
                    List<String> imgList = new ArrayList<>();
                    for (int i = 0; i < imgs.length; i++) {
                        if (!imgs[i].isEmpty()) imgList.add(imgs[i]);
                    }
                    mUploadimgview.showImgResult(imgList);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets a fixed star count and its hint, then calls setImgEnabled(false) on the star view.
     */
    private void bindScoreView(YsAppraiseView scoreView, final TextView hintView, int score) {
        scoreView.setStarCount(score);
        hintView.setText(getScoreHint(score));
        scoreView.setImgEnabled(false);
    }

    /**
     * Without a network only a toast is shown and no request is sent, so every view keeps its
     * layout state.
     */
    private void loadRateInfo(boolean showDialog) {
        if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
            ToastUtil.shortToast(R.string.nonetwork);
        } else {
            if (showDialog) ((BaseActivity) getContext()).showLoadingDialog();
            HttpHelper.httpPost(HttpHelper.postRateInfo(userServiceId), new ResultDTOCallback<ResultDTO>() {
                @Override
                public void onSuccess(ResultDTO resultDTO) {
                    if (ResultHelper.isValid(resultDTO)) {
                        // The result string is parsed with ResultHelper.gsonToObj; showRateInfo
                        // ignores a null parse.
                        RateInfoDTO data = ResultHelper.gsonToObj(resultDTO.result, RateInfoDTO.class);
                        showRateInfo(data);
                    }
                }

                @Override
                public void onFinished() {
                    ((BaseActivity) AppraiseResultActivity.this.getContext()).dismissLoadingDialog();
                }
            });
        }
    }


}
