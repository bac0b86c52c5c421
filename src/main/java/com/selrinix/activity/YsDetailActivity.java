/*
 * Displays a profile read from a MyYuesaoDTO passed as an Intent extra. It shows the avatar, name,
 * shop name, type, level, an age computed from birthDay, the province and city, an optional date
 * from healthVirifyValidTime, the experience flags, a remark, and up to six certificate images in
 * four groups. bindDetail fills the views and builds imageUrls in display order, tagging each
 * image view with its URL. Tapping an image opens ShowImageActivity with the whole list and that
 * image's position.
 */
package com.selrinix.activity;

import android.content.Context;
import android.content.Intent;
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
import com.selrinix.data.MyYuesaoDTO;
import com.selrinix.defineview.CommonTitle;
import com.selrinix.util.DateHelper;
import com.selrinix.util.XImage;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class YsDetailActivity extends BaseActivity {

    @BindView(R.id.top)
    CommonTitle mTop;
    @BindView(R.id.avatar_iv)
    ImageView mAvatarIv;
    @BindView(R.id.avatar_layout)
    RelativeLayout mAvatarLayout;
    @BindView(R.id.name_tv)
    TextView  mNameTv;
    @BindView(R.id.merchant_tv)
    TextView  mMerchantTv;
    @BindView(R.id.lev_iv)
    ImageView mLevIv;
    @BindView(R.id.lev_tv)
    TextView  mLevTv;
    @BindView(R.id.job_tv)
    TextView  mJobTv;
    @BindView(R.id.age_tv)
    TextView  mAgeTv;
    @BindView(R.id.place_tv)
    TextView  mPlaceTv;
    @BindView(R.id.begintime_tv)
    TextView  mBegintimeTv;
    @BindView(R.id.experience_tv)
    TextView  mExperienceTv;
    @BindView(R.id.experience_des_tv)
    TextView  mExperienceDesTv;
    @BindView(R.id.auth_id)
    ImageView mAuthId;
    @BindView(R.id.auth_id2)
    ImageView mAuthId2;
    @BindView(R.id.auth_id_lay)
    LinearLayout mAuthIdLay;
    @BindView(R.id.auth_health)
    ImageView mAuthHealth;
    @BindView(R.id.auth_health_lay)
    LinearLayout mAuthHealthLay;
    @BindView(R.id.auth_job)
    ImageView mAuthJob;
    @BindView(R.id.auth_job2)
    ImageView mAuthJob2;
    @BindView(R.id.auth_job_lay)
    LinearLayout mAuthJobLay;
    @BindView(R.id.auth_report)
    ImageView mAuthReport;
    @BindView(R.id.auth_report_lay)
    LinearLayout mAuthReportLay;

    MyYuesaoDTO yuesao;

    /**
     * URLs in display order: identity images, health, job images, report. The click handler's
     * indexes point into this list.
     */
    List<String> imageUrls;

    public static void show(Context context, MyYuesaoDTO mMyYuesaoDTO) {
        Intent intent = new Intent(context, YsDetailActivity.class);
        intent.putExtra("MyYuesaoDTO", mMyYuesaoDTO);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.ysdetailactivity);
        super.onCreate(savedInstanceState);
        bindDetail();
    }

    private void bindDetail() {
        // There is no try block here; a missing extra leaves yuesao null and the next line throws.
        yuesao = (MyYuesaoDTO) getIntent().getSerializableExtra("MyYuesaoDTO");

        XImage.showYsAvatar(mAvatarIv, yuesao.imgUrl);
        mNameTv.setText(yuesao.name);
        mMerchantTv.setText(yuesao.shopName);
        // A null type throws here. Any value other than the two codes leaves mJobTv unchanged.
        if (yuesao.type.equals("YUESAO")) {
            mJobTv.setText(getString(R.string.ys_type_ys));
        } else if (yuesao.type.equals("NURSEMAID")) {
            mJobTv.setText(getString(R.string.ys_type_nursemaid));
        }
        mLevTv.setText(yuesao.level);
        //处理年龄
        int age = (int) ((new Date().getTime() - yuesao.birthDay) / (1000 * 60 * 60 * 24 * 365L) + 1);
        mAgeTv.setText(getString(R.string.ys_age_hint) + age);
        //籍贯
        mPlaceTv.setText(getString(R.string.ys_place_hint) + yuesao.province + yuesao.city);
        //有效期
        if (yuesao.healthVirifyValidTime != null && !yuesao.healthVirifyValidTime.equals((long) 0)) {
            // The compare against (long) 0 boxes to Long, so a stored zero is treated as unset.
            // The shown date is DateHelper.addYear applied to the stored time, formatted with the
            // pattern given.
            mBegintimeTv.setText(getString(R.string.ys_jkzyxq) + DateHelper.getTextByLong(DateHelper.addYear(yuesao.healthVirifyValidTime),
                    "yyyy年MM月dd日"));
            mBegintimeTv.setVisibility(View.VISIBLE);
        } else {
            mBegintimeTv.setVisibility(View.GONE);
        }
        //过往经历
        String experience = "";
        if (yuesao.twinsExp) {
            experience = getString(R.string.ys_experience_1) + "  |  ";
        }
        if (yuesao.specialExp) {
            experience += getString(R.string.ys_experience_2) + "  |  ";
        }
        if (yuesao.earlyExp) {
            experience += getString(R.string.ys_experience_3) + "  |  ";
        }
        experience = experience.trim();
        if (experience.endsWith("|"))
            experience = experience.substring(0, experience.length()-1).trim();
        mExperienceTv.setText(experience);

        mExperienceDesTv.setText(yuesao.remark);

        // Rebuilt on each bind, so positions match only the images bound in this pass.
        imageUrls = new ArrayList<>();

        //处理身份证
        if (!TextUtils.isEmpty(yuesao.authVirifyImages)) {
            // Only the first two comma-separated URLs are shown. With a single URL the second
            // image is hidden.
            String[] imgs = yuesao.authVirifyImages.split(",");
            // The URL is stored as the view's tag so the click handler can find the image's
            // position in imageUrls.
            mAuthId.setTag(imgs[0]);
            XImage.bind(mAuthId, imgs[0]);
            imageUrls.add(imgs[0]);
            if (imgs.length > 1) {
                mAuthId2.setTag(imgs[1]);
                XImage.bind(mAuthId2, imgs[1]);
                imageUrls.add(imgs[1]);
            } else {
                mAuthId2.setVisibility(View.GONE);
            }
            mAuthIdLay.setVisibility(View.VISIBLE);
        } else {
            mAuthIdLay.setVisibility(View.GONE);
        }
        //健康证
        if (!TextUtils.isEmpty(yuesao.healthVirifyImages)) {
            // The whole health string is used as one URL, without splitting on commas.
            mAuthHealth.setTag(yuesao.healthVirifyImages);
            XImage.bind(mAuthHealth, yuesao.healthVirifyImages);
            imageUrls.add(yuesao.healthVirifyImages);
            mAuthHealthLay.setVisibility(View.VISIBLE);
        } else {
            mAuthHealthLay.setVisibility(View.GONE);
        }
        //从业资格证
        if (!TextUtils.isEmpty(yuesao.congyeVirifyImages)) {
            // Same split as the identity group; only the first two URLs are used.
            String[] imgs = yuesao.congyeVirifyImages.split(",");
            mAuthJob.setTag(imgs[0]);
            XImage.bind(mAuthJob, imgs[0]);
            imageUrls.add(imgs[0]);
            if (imgs.length > 1) {
                mAuthJob2.setTag(imgs[1]);
                XImage.bind(mAuthJob2, imgs[1]);
                imageUrls.add(imgs[1]);
            } else {
                mAuthJob2.setVisibility(View.GONE);
            }
            mAuthJobLay.setVisibility(View.VISIBLE);
        } else {
            mAuthJobLay.setVisibility(View.GONE);
        }
        //体检报告
        if (!TextUtils.isEmpty(yuesao.tijianVirifyImages)) {
            // The whole report string is used as one URL, like the health image.
            mAuthReport.setTag(yuesao.tijianVirifyImages);
            XImage.bind(mAuthReport, yuesao.tijianVirifyImages);
            imageUrls.add(yuesao.tijianVirifyImages);
            mAuthReportLay.setVisibility(View.VISIBLE);
        } else {
            mAuthReportLay.setVisibility(View.GONE);
        }
    }

    /**
     * Linear search that returns the first match, so a duplicate URL maps to its earliest
     * position. No match returns 0, which opens the viewer at the first image. For example, with
     * [a, b, h], tapping h gives 2.
     */
    private int indexOfImage(String url) {
        for (int i = 0; i < imageUrls.size(); i++) {
            if (imageUrls.get(i).equals(url))
                return i;
        }
        return 0;
    }

    @OnClick({R.id.auth_id, R.id.auth_id2, R.id.auth_health, R.id.auth_job, R.id.auth_job2, R.id.auth_report})
    public void onViewClicked(View view) {
        // Every case opens the viewer on the full list, positioned at the tapped view's tagged
        // URL.
        switch (view.getId()) {
            case R.id.auth_id:
                ShowImageActivity.show(getContext(), imageUrls, indexOfImage(mAuthId.getTag().toString()));
                break;
            case R.id.auth_id2:
                ShowImageActivity.show(getContext(), imageUrls, indexOfImage(mAuthId2.getTag().toString()));
                break;
            case R.id.auth_health:
                ShowImageActivity.show(getContext(), imageUrls, indexOfImage(mAuthHealth.getTag().toString()));
                break;
            case R.id.auth_job:
                ShowImageActivity.show(getContext(), imageUrls, indexOfImage(mAuthJob.getTag().toString()));
                break;
            case R.id.auth_job2:
                ShowImageActivity.show(getContext(), imageUrls, indexOfImage(mAuthJob2.getTag().toString()));
                break;
            case R.id.auth_report:
                ShowImageActivity.show(getContext(), imageUrls, indexOfImage(mAuthReport.getTag().toString()));
                break;
        }
    }
}
