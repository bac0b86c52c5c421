/*
 * Row view for a member card list: initView fills its three view fields, and each bind unwraps a
 * RecyclerInfo to show the logo, seller name and type name.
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
import com.selrinix.data.MemberCardListDTO;
import com.selrinix.util.XImage;

public class MemberCardItemView extends CustomRecyclerItemView{

    @BindView(R.id.logo_iv) ImageView logoIv;
    @BindView(R.id.name_tv) TextView nameTv;
    @BindView(R.id.lev_tv) TextView levTv;


    public MemberCardItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        // Must run before onBindViewHolder, which uses the fields this call fills.
        ButterKnife.bind(this);
    }

    @Override
    public void onBindViewHolder(Object obj) {
        // obj must be a RecyclerInfo whose object is a MemberCardListDTO; if not, either cast
        // throws ClassCastException.
        RecyclerInfo info = (RecyclerInfo) obj;
        MemberCardListDTO data =(MemberCardListDTO) info.getObject();

        XImage.bind(logoIv,data.sellerLogo);
        nameTv.setText(data.sellerName);
        levTv.setText(data.typeName);
    }
}
