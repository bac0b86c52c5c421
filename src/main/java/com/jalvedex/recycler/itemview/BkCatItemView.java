/*
 * Row view for a list of knowledge-base categories, showing a category's logo, name and
 * sub-category text. ButterKnife binds the views in initView. onBindViewHolder reads a
 * ToolBaikeCat from the RecyclerInfo, loads the logo through XImage and sets a click handler that
 * opens the second-level list for that category.
 */
package com.jalvedex.recycler.itemview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvedex.recycler.CustomRecyclerItemView;
import com.jalvedex.recycler.RecyclerInfo;
import com.selrinix.R;
import com.selrinix.activity.ToolsBkSecondListActivity;
import com.selrinix.data.ToolBaikeCat;
import com.selrinix.util.XImage;

/**
 * 百科知识类别列表  item View
 */

public class BkCatItemView extends CustomRecyclerItemView {

  @BindView(R.id.img_iv)
  ImageView mImgIv;

  @BindView(R.id.name_tv)
  TextView mNameTv;

  /**
   * Shows the sub-category text taken from the category's cats field.
   */
  @BindView(R.id.content_tv)
  TextView mContentTv; //类别子类包含的分类内容

  @BindView(R.id.content_lay)
  LinearLayout mContentLay;

  @BindView(R.id.hen_v)
  View mHenV;

  @BindView(R.id.root_lay)
  RelativeLayout mRootLay;

  /**
   * Stored from the constructor; the click handler uses getContext() instead.
   */
  private Context context;

  public BkCatItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context=context;
  }



  @Override
  public void initView() {
    ButterKnife.bind(this);
  }

  @Override
  public void onBindViewHolder(Object object) {
    RecyclerInfo recyclerInfo = (RecyclerInfo) object;
    // Final so the click handler can capture this row's category.
    final ToolBaikeCat cat = (ToolBaikeCat) recyclerInfo.getObject();

      // Loads the logo into the image view from the category's logo value.
      XImage.bind(mImgIv, cat.logo);

      mNameTv.setText(cat.name);

      mContentTv.setText(cat.cats);


      // Replaced on every bind, so a recycled row opens the category it currently shows.
      mRootLay.setOnClickListener(new OnClickListener() {
          @Override
          public void onClick(View position) {
            ToolsBkSecondListActivity.show(getContext(),cat);
          }
      });


  }

}
