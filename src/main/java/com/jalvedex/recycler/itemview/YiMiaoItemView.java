/*
 * Renders one ToolYimiao entry: its time text, then one inflated child row for each ';'-separated
 * segment of bean.yimiao. Each segment is split on '|' into name, times, a cause value shown after
 * a string-resource prefix, and a flag that shows or hides a notice label. Tapping a child row
 * opens ToolsYmDetailActivity with that segment's first two fields.
 */
package com.jalvedex.recycler.itemview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvedex.recycler.CustomRecyclerItemView;
import com.jalvedex.recycler.RecyclerInfo;
import com.selrinix.R;
import com.selrinix.activity.ToolsYmDetailActivity;
import com.selrinix.data.ToolYimiao;

public class YiMiaoItemView extends CustomRecyclerItemView {


    @BindView(R.id.time_tv)
    TextView mTimeTv;
    @BindView(R.id.part_parent_lay)
    LinearLayout mPartParentLay;
    @BindView(R.id.root_lay)
    RelativeLayout mRootLay;

    private Context context;

    public YiMiaoItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void onBindViewHolder(Object object) {
        ToolYimiao bean = (ToolYimiao) ((RecyclerInfo) object).getObject();
        mTimeTv.setText(bean.timeStr);
        // Removes the rows added by an earlier bind, so a reused view does not pile up children
        // from several entries.
        mPartParentLay.removeAllViewsInLayout();
        // For example, "A|1|x|no;B|2|y|no" yields two segments and so two child rows; an empty
        // string still yields one segment.
        final String[] parts = bean.yimiao.split(";");
        for (int i = 0; i < parts.length; i++) {
            View partLay = LayoutInflater.from(context).inflate(R.layout.yimiao_item_addpart, null);
            TextView nameTv = (TextView) partLay.findViewById(R.id.name_tv);
            TextView timesTv = (TextView) partLay.findViewById(R.id.times_tv);
            TextView foreTv = (TextView) partLay.findViewById(R.id.cause_tv);
            TextView noticeTv = (TextView) partLay.findViewById(R.id.must_tv);

            View lineV = partLay.findViewById(R.id.bottom_line);

            // split takes a regex, so the bar is escaped; every segment needs at least four fields
            // or part[3] below throws ArrayIndexOutOfBoundsException.
            final String[] part = parts[i].split("\\|");
            nameTv.setText(part[0]);
            timesTv.setText(part[1]);
            foreTv.setText(context.getString(R.string.yimiao_yf) + "  " + part[2]);
            // The flag is compared with the localized yes string, so any other text, including a
            // different case, hides the notice.
            if (part[3].equals(context.getString(R.string.yes))) {
                noticeTv.setVisibility(VISIBLE);
            } else {
                noticeTv.setVisibility(GONE);
            }

            // Only the last row hides its bottom divider; with two segments, row 0 keeps its line
            // and row 1 loses it.
            if (i == parts.length - 1) {
                lineV.setVisibility(GONE);
            } else {
                lineV.setVisibility(VISIBLE);
            }

            mPartParentLay.addView(partLay);
            // part is final so this listener can capture it, and each row opens the detail screen
            // for its own name and times.
            partLay.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToolsYmDetailActivity.show(getContext(), part[0], part[1]);
                }
            });
        }
    }
}
