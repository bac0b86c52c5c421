/*
 * Shows one article as a list row with thumbnail, title, up to two tags and a saved count, and
 * opens it on tap. It fills the same fields as InformationFavItemView, but has no check mark and
 * no dependence on a particular activity. initView must run before onBindViewHolder so the bound
 * fields are set.
 */
package com.jalvedex.recycler.itemview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvedex.recycler.CustomRecyclerItemView;
import com.jalvedex.recycler.RecyclerInfo;
import com.selrinix.R;
import com.selrinix.activity.WebBridgeActivity;
import com.selrinix.data.InformationDTO;
import com.selrinix.util.ListUtil;
import com.selrinix.util.XImage;

import java.util.List;

public class InformationItemView extends CustomRecyclerItemView {
    @BindView(R.id.img_iv)
    ImageView imgIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.tag_tv)
    TextView tagTv;
    @BindView(R.id.readcount_tv)
    TextView readcountTv;
    @BindView(R.id.othertag_tv)
    TextView othertagTv;
    @BindView(R.id.way1_lay)
    RelativeLayout way1Lay;

    @BindView(R.id.img2_iv)
    ImageView img2Iv;
    @BindView(R.id.name2_tv)
    TextView name2Tv;
    @BindView(R.id.detail2_tv)
    TextView detail2Tv;
    @BindView(R.id.tag2_tv)
    TextView tag2Tv;
    @BindView(R.id.othertag2_tv)
    TextView othertag2Tv;
    @BindView(R.id.readcount2_tv)
    TextView readcount2Tv;
    @BindView(R.id.way2_lay)
    RelativeLayout way2Lay;

    @BindView(R.id.root_lay)
    RelativeLayout rootLay;

    public InformationItemView(final Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);

    }

    @Override
    public void onBindViewHolder(Object object) {
        // Unchecked cast: the bound object must be a RecyclerInfo wrapping an InformationDTO.
        RecyclerInfo<InformationDTO> info = (RecyclerInfo<InformationDTO>) object;

        final InformationDTO item = info.getObject();
        // Leaves way1Lay visible and way2Lay hidden, so a reused row always ends in the same
        // layout.
        way1Lay.setVisibility(GONE);
        way2Lay.setVisibility(GONE);

        way1Lay.setVisibility(VISIBLE);
        nameTv.setText(item.getTitle());
        XImage.bind(imgIv, item.getThumbPath());

        // Only the first two tags are shown. Three tags show tags 0 and 1, one tag shows only
        // tagTv, and an empty list shows none.
        List<String> tags = item.getTagList();
        // Both tag views are hidden before the branches so a recycled row drops tags left from an
        // earlier item.
        tagTv.setVisibility(GONE);
        othertagTv.setVisibility(GONE);
        if (!ListUtil.isEmpty(tags)) {
            if (tags.size() >= 2) {
                tagTv.setVisibility(VISIBLE);
                othertagTv.setVisibility(VISIBLE);
                tagTv.setText(item.getTagList().get(0));
                othertagTv.setText(item.getTagList().get(1));
            } else if (tags.size() == 1) {
                tagTv.setVisibility(VISIBLE);
                tagTv.setText(item.getTagList().get(0));
            }
        }
        // A count of 12 shows "12" followed by the zx_favcounthint string, and zero or less hides
        // the label.
        if(item.getCollectionCount()>0){
            readcountTv.setVisibility(VISIBLE);
            readcountTv.setText(item.getCollectionCount()+getContext().getString(R.string.zx_favcounthint));
        }else{
            readcountTv.setVisibility(GONE);
        }
        // The listener is set again on each bind, so a tap opens the article now shown and not one
        // from a past bind.
        rootLay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                WebBridgeActivity.showZx(getContext(), item);
            }
        });

    }

}
