/*
 * Shows one expert as a grid cell with avatar, name and a department and job-title line, and opens
 * that expert's detail screen on tap. initView must run before onBindViewHolder, since binding
 * fills the view fields that onBindViewHolder writes to.
 */
package com.jalvedex.recycler.itemview;

import android.content.Context;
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
import com.selrinix.activity.ExpertDetailActivity;
import com.selrinix.data.ExpertDTO;
import com.selrinix.util.XImage;

public class HomeExpertItemView extends CustomRecyclerItemView {

  @BindView(R.id.img_iv)
  ImageView imgIv;
  @BindView(R.id.name_tv)
  TextView nameTv;
  @BindView(R.id.detail_tv)
  TextView detailTv;
  @BindView(R.id.root_lay)
  LinearLayout rootLay;

  Context context;

  public HomeExpertItemView(final Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
  }

  @Override
  public void initView() {
    // Fills the @BindView fields from this view's children; the fields stay null until this runs.
    ButterKnife.bind(this);
  }

  @Override
  public void onBindViewHolder(Object object) {
    LayoutInflater.from(getContext()).inflate(R.layout.hotexpert_item, null);
    // Unchecked cast: the bound object must be a RecyclerInfo wrapping an ExpertDTO, or the read
    // below fails.
    RecyclerInfo<ExpertDTO> info = (RecyclerInfo) object;
    final ExpertDTO expert = info.getObject();
    nameTv.setText(expert.name);
    XImage.showDoctorAvatar(imgIv, expert.logo);
    // Joins the two values with one space, so department "Cardiology" and job title "Chief" show
    // as "Cardiology Chief".
    detailTv.setText(expert.department+" "+expert.jobTitle);
    // The listener is set again on every bind, so a reused view always opens the expert it
    // currently shows.
    rootLay.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // Concatenating with an empty string turns the id into text, so an id of 42 is passed as
        // "42".
        ExpertDetailActivity.show(getContext(),""+expert.id);
      }
    });
  }
}
