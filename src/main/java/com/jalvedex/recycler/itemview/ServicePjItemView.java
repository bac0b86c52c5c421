/*
 * Shows one service review row in a recycler list: reviewer name and avatar, text, time, star
 * score and up to three thumbnails, all taken from the ServiceRateDTO carried by a RecyclerInfo.
 * initView binds the annotated fields through Butter Knife and must run before onBindViewHolder
 * writes into them. Tapping a thumbnail opens the full image list at that slot's index.
 */
package com.jalvedex.recycler.itemview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvedex.recycler.CustomRecyclerItemView;
import com.jalvedex.recycler.RecyclerInfo;
import com.selrinix.R;
import com.selrinix.activity.ShowImageActivity;
import com.selrinix.data.ServiceRateDTO;
import com.selrinix.defineview.StarLay;
import com.selrinix.util.DateHelper;
import com.selrinix.util.ListUtil;
import com.selrinix.util.XImage;

import java.util.Date;

public class ServicePjItemView extends CustomRecyclerItemView {

    @BindView(R.id.avatar_iv)
    ImageView avatarIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.starlay)
    StarLay starlay;
    @BindView(R.id.store_tv)
    TextView storeTv;
    @BindView(R.id.score_layout)
    LinearLayout scoreLayout;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.image1_iv)
    ImageView image1Iv;
    @BindView(R.id.image2_iv)
    ImageView image2Iv;
    @BindView(R.id.image3_iv)
    ImageView image3Iv;
    @BindView(R.id.img_lay)
    LinearLayout imgLay;

    public ServicePjItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void onBindViewHolder(final Object object) {
        RecyclerInfo info = (RecyclerInfo) object;
        // The RecyclerInfo payload must be a ServiceRateDTO, otherwise this cast throws
        // ClassCastException.
        final ServiceRateDTO rate = (ServiceRateDTO) info.getObject();
        nameTv.setText(rate.name);
        XImage.showMineAvatar(avatarIv, rate.head);
        contentTv.setText(rate.content);
        // createTime goes to the Date constructor as milliseconds since the epoch and is shown as
        // year-month-day with 24-hour hour and minute.
        String dateStr = DateHelper.getTextByDate(new Date(rate.createTime),
                "yyyy-MM-dd HH:mm");
        timeTv.setText(dateStr);
        starlay.setScore(rate.score);
        // The score text is the raw score with the score string resource appended, so a score of 4
        // shows "4" followed by that string.
        storeTv.setText(rate.score + getContext().getString(R.string.score));
        // With no images the whole strip is hidden and the three slots are left as they were.
        if (ListUtil.isEmpty(rate.imgs)) {
            imgLay.setVisibility(GONE);
        } else {
            imgLay.setVisibility(VISIBLE);
            // All slots are reset to GONE first because a recycled row may still show images from
            // an earlier review; then only the slots matching the list size are shown. A list of
            // two shows image1Iv and image2Iv; a list longer than three matches no branch and
            // leaves every slot hidden.
            image1Iv.setVisibility(GONE);
            image2Iv.setVisibility(GONE);
            image3Iv.setVisibility(GONE);
            if (rate.imgs.size() == 1) {
                XImage.bind(image1Iv, rate.imgs.get(0));
                image1Iv.setVisibility(VISIBLE);
            } else if (rate.imgs.size() == 2) {
                XImage.bind(image1Iv, rate.imgs.get(0));
                XImage.bind(image2Iv, rate.imgs.get(1));
                image1Iv.setVisibility(VISIBLE);
                image2Iv.setVisibility(VISIBLE);
            } else if (rate.imgs.size() == 3) {
                XImage.bind(image1Iv, rate.imgs.get(0));
                XImage.bind(image2Iv, rate.imgs.get(1));
                XImage.bind(image3Iv, rate.imgs.get(2));
                image1Iv.setVisibility(VISIBLE);
                image2Iv.setVisibility(VISIBLE);
                image3Iv.setVisibility(VISIBLE);
            }
            // Listeners go on all three slots, hidden or not; each passes the whole list and its
            // own index 0, 1 or 2 to ShowImageActivity.
            image1Iv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShowImageActivity.show(getContext(), rate.imgs, 0);
                }
            });
            image2Iv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShowImageActivity.show(getContext(), rate.imgs, 1);
                }
            });
            image3Iv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShowImageActivity.show(getContext(), rate.imgs, 2);
                }
            });
        }
    }


}
