/*
 * A news list row that shows a ToolNewVO's title, up to three thumbnail images, a source-and-time
 * line and a divider, and opens the detail screen on tap. initView binds the child views.
 * onBindViewHolder then fills them from the item's payload. Image visibility is decided from the
 * comma-separated imageList, and the divider from whether the hosting context is a NewsActivity.
 */
package com.jalvedex.recycler.itemview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvedex.recycler.CustomRecyclerItemView;
import com.jalvedex.recycler.RecyclerInfo;
import com.selrinix.R;
import com.selrinix.activity.NewsActivity;
import com.selrinix.activity.NewsDetailActivity;
import com.selrinix.data.ToolNewVO;
import com.selrinix.util.DateHelper;
import com.selrinix.util.XImage;

public class NewsItemView extends CustomRecyclerItemView {


    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.img_iv1)
    ImageView mImgIv1;
    @BindView(R.id.img_iv2)
    ImageView mImgIv2;
    @BindView(R.id.img_iv3)
    ImageView mImgIv3;
    @BindView(R.id.des_tv)
    TextView mDesTv;
    @BindView(R.id.root_lay)
    LinearLayout mRootLay;
    @BindView(R.id.img_lay)
    LinearLayout mImgLay;
    @BindView(R.id.bottom_line)
    View mBottomLine;

    public NewsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);

    }

    @Override
    public void onBindViewHolder(Object obj) {

        LayoutInflater.from(this.getContext()).inflate(R.layout.news_item, null);
        // The RecyclerInfo payload must be a ToolNewVO. It is final so the click listener below
        // can capture it.
        final ToolNewVO toolNewVO = (ToolNewVO) ((RecyclerInfo) obj).getObject();
        mTitleTv.setText(toolNewVO.title);
        // A null or empty imageList hides the whole image row with INVISIBLE, so the row still
        // keeps its space.
        if (!TextUtils.isEmpty(toolNewVO.imageList)) {
            mImgLay.setVisibility(View.VISIBLE);
            String[] urls = toolNewVO.imageList.split(",");
            // Visibility follows the URL count. For example, "a,b" splits to length 2, which shows
            // the first two slots and makes the third INVISIBLE so it keeps its width. The
            // length-0 branch is reached for a string made only of commas, such as ",,", because
            // split drops trailing empty strings.
            if (urls.length >= 3) {
                mImgIv1.setVisibility(View.VISIBLE);
                mImgIv2.setVisibility(View.VISIBLE);
                mImgIv3.setVisibility(View.VISIBLE);
            } else if (urls.length == 2) {
                mImgIv1.setVisibility(View.VISIBLE);
                mImgIv2.setVisibility(View.VISIBLE);
                mImgIv3.setVisibility(View.INVISIBLE);
            } else if (urls.length == 1) {
                mImgIv1.setVisibility(View.VISIBLE);
                mImgIv2.setVisibility(View.INVISIBLE);
                mImgIv3.setVisibility(View.INVISIBLE);
            } else if (urls.length == 0) {
                mImgIv1.setVisibility(View.INVISIBLE);
                mImgIv2.setVisibility(View.INVISIBLE);
                mImgIv3.setVisibility(View.INVISIBLE);
            }
            // Loads at most three URLs. Slot i+1 is found by building the id name img_iv1 to
            // img_iv3 and resolving it at runtime, so the layout ids must keep exactly these
            // names.
            for (int i = 0; i < urls.length && i < 3; i++) {
                int resId = getResources().getIdentifier("img_iv" + (i + 1), "id", getContext().getPackageName());
                ImageView img = (ImageView) this.findViewById(resId);
                XImage.bindRectImg(img, urls[i]);
            }
        } else {
            mImgLay.setVisibility(View.INVISIBLE);
        }
        // Two spaces separate the source from the formatted modifiedTime.
        mDesTv.setText(toolNewVO.source + "  " + DateHelper.getRoleTime2(toolNewVO.modifiedTime));
        // The divider shows only when this view's own context is a NewsActivity; in any other host
        // it is GONE.
        if (this.getContext() instanceof NewsActivity) {
            mBottomLine.setVisibility(View.VISIBLE);
        } else {
            mBottomLine.setVisibility(View.GONE);
        }
        // A new listener replaces the previous one on every bind, so a recycled row opens the
        // article it currently shows. The numeric id is turned into a String by appending "".
        mRootLay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NewsDetailActivity.show(NewsItemView.this.getContext(), toolNewVO.id+"");
            }
        });


    }


}
