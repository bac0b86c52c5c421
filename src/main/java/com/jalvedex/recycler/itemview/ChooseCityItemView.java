/*
 * Draws one city name in a city picker list. The row is marked selected when its name equals the
 * city that the hosting ChooseCityActivity holds, and it shows an extra label when the name equals
 * the stored location city. The row data is a RecyclerInfo wrapping a plain String. The view's
 * context must be that activity, because the current city is read from it on every bind.
 */
package com.jalvedex.recycler.itemview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvedex.recycler.CustomRecyclerItemView;
import com.jalvedex.recycler.RecyclerInfo;
import com.selrinix.R;
import com.selrinix.activity.ChooseCityActivity;
import com.selrinix.db.SPManager;

public class ChooseCityItemView extends CustomRecyclerItemView {

    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.detail_tv)
    TextView detailTv;
    @BindView(R.id.name_lay)
    LinearLayout nameLay;
    @BindView(R.id.root_lay)
    LinearLayout rootLay;

    public ChooseCityItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void onBindViewHolder(Object data) {

        LayoutInflater.from(getContext()).inflate(R.layout.choosecity_item, null);
        // The wrapped object must be a String. When a current city is set, name.equals is called
        // on it, so a null name throws.
        final String name = (String) ((RecyclerInfo) data).getObject();

        nameTv.setText(name);
        // This cast throws ClassCastException if the view's context is anything other than a
        // ChooseCityActivity.
        final String city = ((ChooseCityActivity) getContext()).getmCityStr();
        // Selection is set in both branches so a recycled row never keeps the state of a city it
        // showed earlier. For example, a current city "A" selects only the row named "A", and an
        // empty or null current city selects no row.
        if (!TextUtils.isEmpty(city) && name.equals(city)) {
            nameLay.setSelected(true);
        } else {
            nameLay.setSelected(false);
        }
        // Show the extra label only on the city saved as the current location
        String mLocationCity = SPManager.getString("LOCATIONCITY");
        // An empty or null stored location hides the label on every row. Otherwise only the row
        // whose name is exactly equal shows it.
        if (!TextUtils.isEmpty(mLocationCity)) {
            if (mLocationCity.equals(name)) {
                detailTv.setVisibility(View.VISIBLE);
            } else {
                detailTv.setVisibility(View.GONE);
            }
        } else {
            detailTv.setVisibility(View.GONE);
        }

    }
}
