/*
 * Shows a list of member names, one TextView per row, and reports taps on a name to mListener.
 * Every position has view type 4, the only type onCreateViewHolder builds.
 */
package com.selrinix.xsw_adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrinix.R;
import com.selrinix.rx.RxView;

import java.util.List;

public class MemberNameRecyclerAdapter extends XswBaseRecyclerAdapter<String> {

    public MemberNameRecyclerAdapter(Context context, List<String> list) {
        super(context, list);
    }
    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return (mList == null || mList.size() == 0)?new EmptyViewHolder(view):new ContentType1ViewHolder(view);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType,boolean isItem) {
        if(viewType == 4) {
            return new ContentType1ViewHolder(mLayoutInflater.inflate(R.layout.item_service_dialog, parent, false));
        }
        return null;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position,boolean isItem) {
        if(holder instanceof ContentType1ViewHolder) {
            String memberName = mList.get(position);
            ((ContentType1ViewHolder) holder).tv_service_dialog_item_name.setText(memberName);
        }
    }
    @Override
    public int getAdapterItemViewType(int position) {
        // A single fixed type that must stay equal to the value checked in onCreateViewHolder,
        // which returns null for anything else.
        return 4;
    }
    private class ContentType1ViewHolder extends ContentViewHolder {
        private final TextView tv_service_dialog_item_name;

        ContentType1ViewHolder(View itemView) {
            super(itemView);
            tv_service_dialog_item_name = (TextView) itemView.findViewById(R.id.tv_service_dialog_item_name);
            // Only the name text is made clickable, not the whole row.
            RxView.registerClick(this,tv_service_dialog_item_name);
        }

        @Override
        public void onClick(View v) {
            if(mListener != null) {
                mListener.onItemClick(v,getAdapterPosition());
            }
        }
    }
}
