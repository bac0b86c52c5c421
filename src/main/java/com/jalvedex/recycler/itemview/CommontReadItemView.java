/*
 * Shows one information article as a list row with its title, thumbnail, first tag and view count.
 * The row's data is a RecyclerInfo wrapping an InformationDTO. Each optional view gets both its
 * visibility and its text on every bind, so recycled rows do not show stale values.
 */
package com.jalvedex.recycler.itemview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvedex.recycler.CustomRecyclerItemView;
import com.jalvedex.recycler.RecyclerInfo;
import com.selrinix.R;
import com.selrinix.data.InformationDTO;
import com.selrinix.util.ListUtil;
import com.selrinix.util.XImage;

public class CommontReadItemView extends CustomRecyclerItemView {

    @BindView(R.id.img_iv)
    ImageView imgIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.tag_tv)
    TextView tagTv;
    @BindView(R.id.readcount_tv)
    TextView readcountTv;

    public CommontReadItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void onBindViewHolder(Object data) {
        final InformationDTO info = (InformationDTO) ((RecyclerInfo) data).getObject();
        nameTv.setText(info.getTitle());
        XImage.bind(imgIv, info.getThumbPath());

        // Only the first tag is shown. When ListUtil.isEmpty reports the list as empty, the tag
        // view is hidden.
        if (!ListUtil.isEmpty(info.getTagList())) {
            tagTv.setText(info.getTagList().get(0));
            tagTv.setVisibility(VISIBLE);
        } else {
            tagTv.setVisibility(GONE);
        }

        // A count of zero or below hides the counter. For example, a count of 128 shows "128".
        if (info.getViewCount() > 0) {
            readcountTv.setVisibility(VISIBLE);
            readcountTv.setText(String.valueOf(info.getViewCount()));
        } else {
            readcountTv.setVisibility(GONE);
        }

    }
}
