/*
 * Shows a detail screen built from a WlDetail and a list of MallOrderItemVO that show packs into
 * Intent extras. It displays a company name, a number, an icon, the ordered items with their
 * count, and a vertical list of timed step entries. onCreate sets the layout, then bindDetail
 * reads both extras and fills the views. It inflates one step row per entry, styling the first
 * entry differently from the rest and marking the last.
 */
package com.selrinix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.jalvedex.recycler.CustomRecyclerView;
import com.selrinix.BaseActivity;
import com.selrinix.R;
import com.selrinix.data.MallOrderItemVO;
import com.selrinix.data.WlDetail;
import com.selrinix.data.WlItem;
import com.selrinix.defineview.CommonTitle;
import com.selrinix.util.ListUtil;
import com.selrinix.util.XImage;

import java.io.Serializable;
import java.util.List;

public class WlDetailActivity extends BaseActivity {

    @BindView(R.id.logo_iv)
    ImageView mLogoIv;
    @BindView(R.id.name_tv)
    TextView  mNameTv;
    @BindView(R.id.num_tv)
    TextView  mNumTv;
    @BindView(R.id.count_tv)
    TextView  mCountTv;
    @BindView(R.id.top)
    CommonTitle mTop;
    @BindView(R.id.recycler_view)
    CustomRecyclerView mRecyclerView;
    @BindView(R.id.step_lay)
    LinearLayout mStepLay;
    @BindView(R.id.scrollview)
    ScrollView mScrollview;

    WlDetail detail;
    List<MallOrderItemVO> items;

    /**
     * The list is cast to Serializable so the serializable putExtra overload is used; a list
     * implementation that isn't Serializable throws ClassCastException here.
     */
    public static void show(Context context, WlDetail mWlDetail, List<MallOrderItemVO> dataList) {
        Intent intent = new Intent(context, WlDetailActivity.class);
        intent.putExtra("WlDetail", mWlDetail);
        intent.putExtra("MallOrderItemVOList", (Serializable) dataList);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before super.onCreate, the same order XswBaseActivity.onCreate
        // uses.
        setContentView(R.layout.wldetailactivity);
        super.onCreate(savedInstanceState);
        bindDetail();
    }

    private void bindDetail() {
        // All binding runs in one try block. A missing extra leaves detail or items null, so it
        // throws at first use, stops filling the remaining views, and is only printed.
        try {
            detail = (WlDetail) getIntent().getSerializableExtra("WlDetail");

            // Unchecked cast: the element type of the deserialized list is not verified here.
            items = (List<MallOrderItemVO>) getIntent().getSerializableExtra("MallOrderItemVOList");

            mRecyclerView.initListLayout(0, false, getResources().getColor(R.color.transparent));
            mRecyclerView.clearItemViews();
            mRecyclerView.addItemViews(R.layout.wlgoods_item, items);
            mRecyclerView.notifyDataSetChanged();

            // The wlgoods_count format string receives the number of items as a string argument.
            mCountTv.setText(String.format(getString(R.string.wlgoods_count), "" + items.size()));

            mNameTv.setText(getString(R.string.kd_gs) + detail.company);
            mNumTv.setText(getString(R.string.kd_dh) + detail.nu);
            XImage.bind(mLogoIv, detail.ico);

            List<WlItem> data = detail.data;
            // A null or empty step list leaves mStepLay exactly as the layout defines it.
            if (!ListUtil.isEmpty(data)) {
                // Clears earlier children so repeated binds don't stack duplicate step rows.
                mStepLay.removeAllViewsInLayout();
                for (int i = 0; i < data.size(); i++) {
                    WlItem item = data.get(i);

                    // Inflated with a null parent, so layout_* attributes on the row's root are
                    // not applied until addView gives it default params.
                    View step = LayoutInflater.from(this).inflate(R.layout.mine_ys_status_step, null);
                    ImageView step_iv = (ImageView) step.findViewById(R.id.step_iv);
                    ImageView stepcurrent_iv = (ImageView) step.findViewById(R.id.stepcurrent_iv);
                    View steptopcover = step.findViewById(R.id.steptopcover);
                    View stepbottomcover = step.findViewById(R.id.stepbottomcover);
                    View stepcurrenttopcover = step.findViewById(R.id.stepcurrenttopcover);
                    View stepcurrentbottomcover = step.findViewById(R.id.stepcurrentbottomcover);
                    TextView content_tv = (TextView) step.findViewById(R.id.content_tv);
                    TextView time_tv = (TextView) step.findViewById(R.id.time_tv);

                    content_tv.setText(item.context);
                    time_tv.setText(item.time);

                    // Index 0 is styled as the current step: current icon and its top cover shown,
                    // red text at 14. Every later entry shows the plain icon, hides both top
                    // covers and uses grey text at 12. With three entries, index 0 is current and
                    // indexes 1 and 2 are plain.
                    if (i == 0) {
                        stepcurrent_iv.setVisibility(View.VISIBLE);
                        stepcurrenttopcover.setVisibility(View.VISIBLE);
                        content_tv.setTextColor(getResources().getColor(R.color.myred));
                        content_tv.setTextSize(14);

                    } else {
                        step_iv.setVisibility(View.VISIBLE);
                        stepcurrenttopcover.setVisibility(View.INVISIBLE);
                        steptopcover.setVisibility(View.INVISIBLE);
                        content_tv.setTextColor(getResources().getColor(R.color.mygrary));
                        content_tv.setTextSize(12);
                    }

                    // Only the last row shows its bottom cover. With a single entry, index 0 is
                    // both the current step and the last.
                    if (i == data.size() - 1) {
                        stepbottomcover.setVisibility(View.VISIBLE);
                    } else {
                        stepbottomcover.setVisibility(View.INVISIBLE);
                    }

                    mStepLay.addView(step);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
