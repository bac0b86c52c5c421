/*
 * Renders withdrawal records in the same single row type and layout as the transaction list, with
 * a different binding. The type label gains the card's last four digits, the amount is always
 * formatted as an outflow, and a refused request shows its process comment after the status text.
 * Colours and strike-through follow amountStatus exactly as in the transaction adapter.
 */
package com.selrinix.xsw_adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrinix.R;
import com.selrinix.util.FormatUtils;
import com.selrinix.xsw_bean.WithdrawalRecordBean;

import java.util.List;

/**
 * 分销管理--提现记录 adapter：每行显示申请时间、类型(含银行卡尾号)、提现金额和审核状态
 */
public class WithdrawalsRecordRecyclerAdapter extends XswBaseRecyclerAdapter<WithdrawalRecordBean> {

    public WithdrawalsRecordRecyclerAdapter(Context context, List<WithdrawalRecordBean> list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean hasLoadMore) {
        // Only type 4 is created here; the footer type is handled by the base class before this is
        // called.
        if (viewType == 4) {
            return new ContentType1ViewHolder(mLayoutInflater.inflate(R.layout.item_my_commission_type2, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, boolean hasLoadMore) {
        if (holder instanceof ContentType1ViewHolder) {
            WithdrawalRecordBean bean = mList.get(position);
            ContentType1ViewHolder h = (ContentType1ViewHolder) holder;
            h.tv_item_time.setText(FormatUtils.formatDate(bean.createdTime));
            // An empty typeStr falls back to the fixed label "提现".
            String type = TextUtils.isEmpty(bean.typeStr) ? "提现" : bean.typeStr;
            // Example: card 1234567890123456 gives "提现（尾号3456）". A number of four characters or
            // fewer adds nothing, so a whole number is never shown.
            if (!TextUtils.isEmpty(bean.bankCardNo) && bean.bankCardNo.length() > 4) {
                type = type + "（尾号" + bean.bankCardNo.substring(bean.bankCardNo.length() - 4) + "）";
            }
            h.tv_item_type.setText(type);
            // Every row is an outflow, so "-" is always prefixed to the formatted price, whatever
            // the status.
            h.tv_item_amount.setText("-" + FormatUtils.formatPrice(bean.amount));
            // 被拒绝时在状态后附上原因
            String status = bean.amountStatusStr == null ? "" : bean.amountStatusStr;
            if ("REFUSE".equals(bean.amountStatus) && !TextUtils.isEmpty(bean.processComment)) {
                // Example: status text S with comment C shows "S：C"; a refused row with no comment
                // shows S alone.
                status = status + "：" + bean.processComment;
            }
            h.tv_item_status.setText(status);
            bindStatusColor(h.tv_item_status, h.tv_item_amount, bean.amountStatus);
        }
    }

    /**
     * VERIFY 审核中为灰色；REFUSE 已拒绝状态为红色、金额划线；其他为绿色状态、黑色金额
     */
    private void bindStatusColor(TextView tvStatus, TextView tvAmount, String amountStatus) {
        int statusColor = ContextCompat.getColor(mContext, R.color.mygreen);
        int amountColor = ContextCompat.getColor(mContext, R.color.myblack);
        int paintFlags = Paint.ANTI_ALIAS_FLAG;
        if ("VERIFY".equals(amountStatus)) {
            statusColor = ContextCompat.getColor(mContext, R.color.mygrary);
            amountColor = ContextCompat.getColor(mContext, R.color.mygrary);
        } else if ("REFUSE".equals(amountStatus)) {
            statusColor = ContextCompat.getColor(mContext, R.color.myred);
            paintFlags |= Paint.STRIKE_THRU_TEXT_FLAG;
        }
        // Set on every bind because recycled rows keep the previous row's flags; anti-aliasing is
        // in the base flags since this call replaces them all.
        tvAmount.setPaintFlags(paintFlags);
        tvStatus.setTextColor(statusColor);
        tvAmount.setTextColor(amountColor);
    }

    @Override
    public int getAdapterItemViewType(int position) {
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
            if (mListener != null) mListener.onItemClick(v, getAdapterPosition());
        }
    }
}
