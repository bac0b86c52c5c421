/*
 * Row view for a list of knowledge-base entries that shows an entry's name and opens its detail
 * screen on tap. ButterKnife binds the views in initView, and onBindViewHolder reads a
 * ToolBaikeCatContent from the RecyclerInfo and sets the text and click handler.
 */
package com.jalvedex.recycler.itemview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvedex.recycler.CustomRecyclerItemView;
import com.jalvedex.recycler.RecyclerInfo;
import com.selrinix.R;
import com.selrinix.activity.ToolsBkDetailActivity;
import com.selrinix.data.ToolBaikeCatContent;

/**
 * 百科知识词条列表  item View
 */

public class BkCatContenttemView extends CustomRecyclerItemView {

  @BindView(R.id.name_tv)
  TextView mNameTv;

  @BindView(R.id.root_lay)
  RelativeLayout mRootLay;

  /**
   * Stored from the constructor; the click handler uses getContext() instead.
   */
  private Context context;

  public BkCatContenttemView(Context context, AttributeSet attrs) {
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
    // Final so the click handler can capture this row's entry.
    final ToolBaikeCatContent content = (ToolBaikeCatContent) recyclerInfo.getObject();

      mNameTv.setText(content.name);
      // A new listener is set on every bind, replacing the old one, so a recycled row opens the
      // entry it currently shows.
      mRootLay.setOnClickListener(new OnClickListener() {
          @Override
          public void onClick(View position) {
            ToolsBkDetailActivity.show(getContext(),content);
          }
      });


  }

}
