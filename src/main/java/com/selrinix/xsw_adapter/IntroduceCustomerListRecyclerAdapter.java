/*
 * Lists recommended customers, one row per IntroduceCustomerListBean, with the creation date,
 * name, phone, a status label and a note. There is no header, so adapter positions are list
 * indexes, and every position uses view type 4. The status decides the label, its color and
 * whether the note shows the bean's remark or the reason the customer was marked invalid.
 */
package com.selrinix.xsw_adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrinix.R;
import com.selrinix.util.FormatUtils;
import com.selrinix.xsw_bean.IntroduceCustomerListBean;

import java.util.List;

/**
 * 分销管理--推荐客户列表 adapter
 */
public class IntroduceCustomerListRecyclerAdapter extends XswBaseRecyclerAdapter<IntroduceCustomerListBean> {

    public IntroduceCustomerListRecyclerAdapter(Context context, List<IntroduceCustomerListBean> list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        // A null or empty list gets the empty placeholder holder; otherwise the view is wrapped as
        // a customer row.
        if (mList == null || mList.size() == 0) {
            return new EmptyViewHolder(view);
        } else {
            return new ContentType1ViewHolder(view);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        RecyclerView.ViewHolder holder = null;
        // Only type 4 is inflated; any other type returns null.
        if (viewType == 4) {
            holder = new ContentType1ViewHolder(mLayoutInflater.inflate(R.layout.item_introduce_customer_list, parent, false));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, boolean isItem) {
        if (holder instanceof ContentType1ViewHolder) {
            // No header row, so the position is used directly as the list index.
            IntroduceCustomerListBean bean = mList.get(position);
            ((ContentType1ViewHolder) holder).tv_introduce_customers_time.setText(FormatUtils.formatDate(bean.createdTime));
            ((ContentType1ViewHolder) holder).tv_introduce_customers_name.setText(bean.customerName);
            ((ContentType1ViewHolder) holder).tv_introduce_customers_tel.setText(bean.customerPhone);
            String remark = bean.remark;
            int color;
            String status = "";
            String checkStatus = bean.checkStatus;

            // Black is set on every bind because holders are recycled; without it, a row last
            // bound as INVALID would keep its red text.
            color = ContextCompat.getColor(mContext, R.color.myblack);
            // VALID shows "有效", VERIFY shows "待处理" and INVALID shows "无效" in red; any other value
            // leaves the label empty, the color black and the note as the plain remark.
            switch (checkStatus) {
                case "VALID":
                    status = "有效";
                    remark = bean.remark;
                    break;
                case "VERIFY":
                    status = "待处理";
                    remark = bean.remark;
                    break;
                case "INVALID":
                    status = "无效";
                    color = ContextCompat.getColor(mContext, R.color.myred);
                    remark = bean.invalidRemarks;
                    break;
                default:
                    break;
            }
            ((ContentType1ViewHolder) holder).tv_introduce_customers_note.setText(remark);// 无效时显示无效原因，其他情况显示备注
            ((ContentType1ViewHolder) holder).tv_introduce_customers_status.setText(status);
            ((ContentType1ViewHolder) holder).tv_introduce_customers_status.setTextColor(color);

        }
    }

    @Override
    public int getAdapterItemViewType(int position) {

        // Every row is the same type, matching the only case in onCreateViewHolder.
        return 4;

    }

    /**
     * Holds the five text fields of one customer row; clicks are forwarded to the listener with
     * the row's adapter position.
     */
    private class ContentType1ViewHolder extends ContentViewHolder {

        private TextView tv_introduce_customers_time;
        private TextView tv_introduce_customers_status;
        private TextView tv_introduce_customers_name;
        private TextView tv_introduce_customers_tel;
        private TextView tv_introduce_customers_note;

        ContentType1ViewHolder(View itemView) {
            super(itemView);
            tv_introduce_customers_time = (TextView) itemView.findViewById(R.id.tv_introduce_customers_time);
            tv_introduce_customers_status = (TextView) itemView.findViewById(R.id.tv_introduce_customers_status);
            tv_introduce_customers_name = (TextView) itemView.findViewById(R.id.tv_introduce_customers_name);
            tv_introduce_customers_tel = (TextView) itemView.findViewById(R.id.tv_introduce_customers_tel);
            tv_introduce_customers_note = (TextView) itemView.findViewById(R.id.tv_introduce_customers_note);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) mListener.onItemClick(v, getAdapterPosition());
        }
    }
}
