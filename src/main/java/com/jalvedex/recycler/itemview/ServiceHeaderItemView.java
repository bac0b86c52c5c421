/*
 * Shows one service category tile, the category name and icon from a ServiceCat, sized to a
 * quarter of the screen width. A tap is routed by comparing the name with two string resources.
 * chooseys_mysc posts ChangeMainTabEvent(1) on the event bus, chooseys_zjzx opens ZjActivity, and
 * any other name opens StoreServiceActivity's main service list for that name.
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
import com.selrinix.activity.StoreServiceActivity;
import com.selrinix.activity.ZjActivity;
import com.selrinix.data.ServiceCat;
import com.selrinix.event.ChangeMainTabEvent;
import com.selrinix.event.EventBusManager;
import com.selrinix.util.UiUtil;
import com.selrinix.util.XImage;

public class ServiceHeaderItemView extends CustomRecyclerItemView {
    @BindView(R.id.img_iv)
    ImageView imgIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.root_lay)
    LinearLayout rootLay;

    private Context context;

    public ServiceHeaderItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void onBindViewHolder(Object object) {
        // The adapter item must be a RecyclerInfo wrapping a ServiceCat; any other object fails
        // the cast.
        final ServiceCat serviceCat = (ServiceCat) ((RecyclerInfo) object).getObject();
        this.nameTv.setText(serviceCat.name);
        XImage.bind(imgIv, serviceCat.icon);
        // Changes the width on the existing layout params, giving 270 px on a 1080 px screen.
        rootLay.getLayoutParams().width = UiUtil.getScreenWidth(context) / 4;
        rootLay.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Matching uses the localized resource text, so the routing follows whatever those
                // strings read in the current language.
                if (serviceCat.name.equals(getContext().getString(R.string.chooseys_mysc))) {
                    EventBusManager.postEvent(new ChangeMainTabEvent(1));
                } else if (serviceCat.name.equals(getContext().getString(R.string.chooseys_zjzx))) {
                    ZjActivity.show(context);
                } else {
                    StoreServiceActivity.showMainService(getContext(),serviceCat.name);
                }
            }
        });
    }
}
