/*
 * A recycler cell for a service category that shows its name and icon. initView binds the image,
 * name and root views. onBindViewHolder takes the ServiceCatDTO out of the RecyclerInfo, sets the
 * name text and hands the icon value to XImage.bind to load into the image view.
 */
package com.jalvedex.recycler.itemview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvedex.recycler.CustomRecyclerItemView;
import com.jalvedex.recycler.RecyclerInfo;
import com.selrinix.R;
import com.selrinix.data.ServiceCatDTO;
import com.selrinix.util.XImage;

public class ServiceCatItemView extends CustomRecyclerItemView {
    @BindView(R.id.img_iv)
    ImageView imgIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.root_lay)
    LinearLayout rootLay;

    public ServiceCatItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void onBindViewHolder(Object object) {
        RecyclerInfo recyclerInfo=(RecyclerInfo) object;
        // Both casts throw ClassCastException if the adapter supplies a different wrapper or
        // payload type.
        ServiceCatDTO  serviceCatDTO =(ServiceCatDTO) recyclerInfo.getObject();
        nameTv.setText(serviceCatDTO.name);
        XImage.bind(imgIv, serviceCatDTO.icon);
    }
}
