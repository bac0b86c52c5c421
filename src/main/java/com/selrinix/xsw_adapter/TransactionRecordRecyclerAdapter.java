/*
 * Renders each transaction record as one row type, 4, inflated from item_my_commission_type2 and
 * bound field by field; the base adapter adds the load-more footer after these rows. Colours and
 * the strike-through come from the row's amountStatus, the amount's sign from its status, and a
 * click forwards the row's adapter position to the adapter's listener.
 */
package com.selrinix.xsw_adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrinix.R;
import com.selrinix.util.FormatUtils;
import com.selrinix.xsw_bean.TransactionRecordListBean;

import java.util.List;

/**
 * 分销管理--交易记录 adapter：每行显示时间、类型、收支金额和状态
 */
public class TransactionRecordRecyclerAdapter extends XswBaseRecyclerAdapter<TransactionRecordListBean> {

    public TransactionRecordRecyclerAdapter(Context context, List<TransactionRecordListBean> list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean hasLoadMore) {
        // Any type other than 4 returns null; the base class creates the footer itself, so only
        // type 4 reaches this method.
        if (viewType == 4) {
            return new ContentType1ViewHolder(mLayoutInflater.inflate(R.layout.item_my_commission_type2, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, boolean hasLoadMore) {
        if (holder instanceof ContentType1ViewHolder) {
            // position indexes mList directly, which holds because this adapter has no header row.
            TransactionRecordListBean bean = mList.get(position);
            ContentType1ViewHolder h = (ContentType1ViewHolder) holder;
            h.tv_item_time.setText(FormatUtils.formatDate(bean.createdTime));
            h.tv_item_type.setText(bean.typeStr);
            h.tv_item_status.setText(bean.amountStatusStr);
            // IN 收入，OUT 支出，其他不显示金额
            String amount = "";
            if ("IN".equals(bean.status)) {
                // amount is joined as is, e.g. status IN with amount 12.5 gives "+12.5"; no price
                // formatting is applied.
                amount = "+" + bean.amount;
            } else if ("OUT".equals(bean.status)) {
                amount = "-" + bean.amount;
            }
            h.tv_item_amount.setText(amount);
            bindStatusColor(h.tv_item_status, h.tv_item_amount, bean.amountStatus);
        }
    }

    /**
     * VERIFY 审核中为灰色；REFUSE 已拒绝状态为红色、金额划线；其他为绿色状态、黑色金额
     */
    private void bindStatusColor(TextView tvStatus, TextView tvAmount, String amountStatus) {
        int statusColor = ContextCompat.getColor(mContext, R.color.mygreen);
        int amountColor = ContextCompat.getColor(mContext, R.color.myblack);
        // setPaintFlags replaces every flag, so anti-aliasing is included here or it would be
        // lost.
        int paintFlags = Paint.ANTI_ALIAS_FLAG;
        if ("VERIFY".equals(amountStatus)) {
            statusColor = ContextCompat.getColor(mContext, R.color.mygrary);
            amountColor = ContextCompat.getColor(mContext, R.color.mygrary);
        } else if ("REFUSE".equals(amountStatus)) {
            statusColor = ContextCompat.getColor(mContext, R.color.myred);
            paintFlags |= Paint.STRIKE_THRU_TEXT_FLAG;
        }
        // 条目会被复用，每次都重设划线
        tvAmount.setPaintFlags(paintFlags);
        tvStatus.setTextColor(statusColor);
        tvAmount.setTextColor(amountColor);
    }

    @Override
    public int getAdapterItemViewType(int position) {
        // Every row is content type 4, inside the base class's 3 to 7 content range.
        return 4;
    }

    private class ContentType1ViewHolder extends ContentViewHolder {
        private final TextView tv_item_time;
        private final TextView tv_item_type;
        private final TextView tv_item_amount;
        private final TextView tv_item_status;

        ContentType1ViewHolder(View itemView) {
            super(itemView);
            tv_item_time = (TextView) itemView.findViewById(R.id.tv_my_commission_item_time);
            tv_item_type = (TextView) itemView.findViewById(R.id.tv_my_commission_item_type);
            tv_item_amount = (TextView) itemView.findViewById(R.id.tv_my_commission_item_amount);
            tv_item_status = (TextView) itemView.findViewById(R.id.tv_my_commission_item_status);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition is the row's current position, or NO_POSITION (-1) while layout
            // is pending after a data change.
            if (mListener != null) mListener.onItemClick(v, getAdapterPosition());
        }
    }
}
