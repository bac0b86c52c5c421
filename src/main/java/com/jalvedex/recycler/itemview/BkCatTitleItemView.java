/*
 * Row view for a list of knowledge-base sub-categories that shows a sub-category name and opens
 * the third-level list on tap. ButterKnife binds the views in initView, and onBindViewHolder reads
 * a ToolBaikeCatTitle from the RecyclerInfo.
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
import com.selrinix.activity.ToolsBkThirdListActivity;
import com.selrinix.data.ToolBaikeCatTitle;

/**
 * 百科知识类别子类列表  item View
 */

public class BkCatTitleItemView extends CustomRecyclerItemView {

  @BindView(R.id.name_tv)
  TextView mNameTv;

  @BindView(R.id.root_lay)
  RelativeLayout mRootLay;

  /**
   * Stored from the constructor; the click handler uses getContext() instead.
   */
  private Context context;

  public BkCatTitleItemView(Context context, AttributeSet attrs) {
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
    // Final so the click handler can capture this row's value.
    final ToolBaikeCatTitle title = (ToolBaikeCatTitle) recyclerInfo.getObject();

      mNameTv.setText(title.cat);

      // Only the cat string is passed on, not the whole object; the listener is replaced on each
      // bind so recycled rows stay current.
      mRootLay.setOnClickListener(new OnClickListener() {
          @Override
          public void onClick(View position) {
            //跳转到知识库列表页面
            ToolsBkThirdListActivity.show(getContext(),title.cat);
          }
      });


  }

}
