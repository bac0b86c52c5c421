/*
 * Lists the partners who joined the current user's team, one row per
 * IntroducePartnerListBean.ListBean, with the join date and a line that names the partner. There
 * is no header, so adapter positions are list indexes, and every position uses view type 4.
 */
package com.selrinix.xsw_adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrinix.R;
import com.selrinix.util.FormatUtils;
import com.selrinix.xsw_bean.IntroducePartnerListBean;

import java.util.List;

/**
 * 分销管理--推荐合伙人 adapter
 */
public class IntroducePartnerListRecyclerAdapter extends XswBaseRecyclerAdapter<IntroducePartnerListBean.ListBean> {

    public IntroducePartnerListRecyclerAdapter(Context context, List<IntroducePartnerListBean.ListBean> list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        // A null or empty list gets the empty placeholder holder; otherwise the view is wrapped as
        // a partner row.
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
            holder = new ContentType1ViewHolder(mLayoutInflater.inflate(R.layout.item_introduce_partner_list, parent, false));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, boolean isItem) {
        if (holder instanceof ContentType1ViewHolder) {
            // No header row, so the position is used directly as the list index.
            IntroducePartnerListBean.ListBean bean = mList.get(position);
            ((ContentType1ViewHolder) holder).tv_introduce_partner_item_time.setText(FormatUtils.formatDate(bean.createdTime));
            // The line reads as the real name, the phone number in parentheses, then "加入您的团队".
            String content = bean.realName + "(" + bean.phone + ") 加入您的团队";
            ((ContentType1ViewHolder) holder).tv_introduce_partner_item_des.setText(content);
        }
    }

    @Override
    public int getAdapterItemViewType(int position) {

        // Every row is the same type, matching the only case in onCreateViewHolder.
        return 4;

    }

    /**
     * Holds the date and description fields of one partner row; clicks are forwarded to the
     * listener with the row's adapter position.
     */
    private class ContentType1ViewHolder extends ContentViewHolder {

        private final TextView tv_introduce_partner_item_time;
        private final TextView tv_introduce_partner_item_des;

        ContentType1ViewHolder(View itemView) {
            super(itemView);
            tv_introduce_partner_item_time = (TextView) itemView.findViewById(R.id.tv_introduce_partner_item_time);
            tv_introduce_partner_item_des = (TextView) itemView.findViewById(R.id.tv_introduce_partner_item_des);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) mListener.onItemClick(v, getAdapterPosition());
        }
    }
}
