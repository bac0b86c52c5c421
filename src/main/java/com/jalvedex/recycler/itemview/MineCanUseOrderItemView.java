/*
 * Fills one row of an order list from an OrderListV2DTO. The row shows the service name and logo,
 * a store or spec line, a code or date line, and an optional action button. initView has to run
 * before onBindViewHolder, because it binds the views and records vercodeTv's starting colors,
 * which onBindViewHolder later restores. onBindViewHolder first branches on order type to set the
 * texts, then on status to set the colors and, for FINISH, the review button. The click listener
 * reads the button's final label to choose which activity to open.
 */
package com.jalvedex.recycler.itemview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvedex.recycler.CustomRecyclerItemView;
import com.jalvedex.recycler.RecyclerInfo;
import com.selrinix.R;
import com.selrinix.activity.AppraiseActivity;
import com.selrinix.activity.YsYuyueActivity;
import com.selrinix.data.OrderListV2DTO;
import com.selrinix.util.DateHelper;
import com.selrinix.util.TextHelper;
import com.selrinix.util.XImage;

public class MineCanUseOrderItemView extends CustomRecyclerItemView {
    @BindView(R.id.service_logo)
    ImageView serviceLogo;
    @BindView(R.id.service_name)
    TextView serviceName;
    @BindView(R.id.store_tv)
    TextView storeTv;
    @BindView(R.id.vercode_hint_tv)
    TextView vercodeHintTv;
    @BindView(R.id.vercode_tv)
    TextView vercodeTv;
    @BindView(R.id.opr_bt)
    Button oprBt;
    Context context;
    /**
     * Holds vercodeTv's color list as the layout gave it, read before any setTextColor call, so
     * the fallback status branch can undo a cyan or black color set by an earlier bind.
     */
    private ColorStateList defaultVercodeColors;
    public MineCanUseOrderItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        defaultVercodeColors = vercodeTv.getTextColors();
    }

    @Override
    public void onBindViewHolder(final Object object) {
        LayoutInflater.from(getContext()).inflate(R.layout.minecanuseorder_item, null);
        final OrderListV2DTO order = (OrderListV2DTO) ((RecyclerInfo) object).getObject();
        serviceName.setText(order.serviceName);
        // Hidden on every bind and shown again only by the YUESAO branch or a FINISH status, so a
        // SERVICE order that is not FINISH has no button.
        oprBt.setVisibility(View.GONE);
        XImage.bind(serviceLogo, order.serviceLogo);
        TextHelper.clearPaintFlags(vercodeTv);

        // type and status are compared by calling equals on the field itself, so a null type or
        // status throws a NullPointerException; a type other than SERVICE or YUESAO skips both
        // branches.
        if(order.type.equals("SERVICE")) {
            storeTv.setText(order.shopName);
            vercodeTv.setText(order.consumeCode);
            vercodeHintTv.setText(context.getString(R.string.vercode));
            if(order.status.equals("FINISH")) {
                TextHelper.strike_thru(vercodeTv);
            }
        } else if(order.type.equals("YUESAO")) {
            storeTv.setText(context.getString(R.string.order_gg) + order.sku);
            // This label is also the key the click listener matches, so a YUESAO order in WAIT_USE
            // keeps it and opens YsYuyueActivity.
            oprBt.setText(context.getString(R.string.service_ljyy));
            if(order.status.equals("WAIT_USE")) {
                vercodeTv.setText("");
            } else if(order.status.equals("FINISH")) {
                // For a FINISH order the two long timestamps are each formatted as yyyy-MM-dd and
                // passed, start then end, as the arguments of the servicetimeqz pattern.
                vercodeTv.setText(String.format(context.getString(R.string.servicetimeqz), DateHelper.getTextByLong(order.serviceStartTime, "yyyy-MM-dd"),
                        DateHelper.getTextByLong(order.serviceEndTime, "yyyy-MM-dd")));
            } else {
                vercodeTv.setText("");
            }
            vercodeHintTv.setText("");
            oprBt.setVisibility(View.VISIBLE);
        }

        XImage.bind(serviceLogo, order.serviceLogo);

        // This runs after the type branch, so for FINISH the review label replaces the YUESAO
        // label set above. Statuses other than WAIT_USE and FINISH get the layout's default
        // text color back.
        if(order.status.equals("WAIT_USE")) {
            vercodeTv.setTextColor(context.getResources().getColor(R.color.mycyan));
        } else if(order.status.equals("FINISH")) {
            vercodeTv.setTextColor(context.getResources().getColor(R.color.myblack));
            oprBt.setText(context.getString(R.string.mineservice_pinjia));
            oprBt.setVisibility(View.VISIBLE);
        } else {
            vercodeTv.setTextColor(defaultVercodeColors);
        }

        // Set anew on each bind so the listener captures this bind's order. Dispatch compares the
        // button's current text with string resources, so a YUESAO FINISH row, relabelled
        // mineservice_pinjia above, opens AppraiseActivity rather than YsYuyueActivity. If one of
        // these strings were made to match another, the earlier branch would win.
        oprBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(oprBt.getText().toString().equals(context.getString(R.string.service_ljyy))) {
                    YsYuyueActivity.show(getContext(), order.userServiceId+"", order.orderNo);
                } else if(oprBt.getText().toString().equals(context.getString(R.string.service_ddsy))) {
                } else if(oprBt.getText().toString().equals(context.getString(R.string.mineservice_pinjia))) {
                    AppraiseActivity.show(context, order.userServiceId + "");
                }
            }
        });
    }
}
