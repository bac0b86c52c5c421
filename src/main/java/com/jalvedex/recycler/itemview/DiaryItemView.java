/*
 * Shows one diary row with a circular icon, the diary name, and one inflated line for each child
 * of the diary's first item. Each line carries the child's name and a tappable finished or
 * unfinished status. A tap flips the status and writes a new value into the DiaryChild, so the
 * change lives in the shared data object and not only in the view. The child lines are rebuilt
 * from scratch on every bind.
 */
package com.jalvedex.recycler.itemview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvedex.recycler.CustomRecyclerItemView;
import com.jalvedex.recycler.RecyclerInfo;
import com.selrinix.R;
import com.selrinix.data.Diary;
import com.selrinix.data.DiaryChild;
import com.selrinix.util.ListUtil;
import com.selrinix.util.XImage;

import java.util.List;

/**
 * 日记
 */

public class DiaryItemView extends CustomRecyclerItemView {
    @BindView(R.id.img_iv)
    ImageView mImgIv;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.content_lay)
    LinearLayout mContentLay;

    public DiaryItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void onBindViewHolder(Object object) {
        // Only the first diary item's children are shown; with no items or no children the content
        // list is left empty.
        final Diary diary=(Diary)((RecyclerInfo)object).getObject();
        mTitleTv.setText(diary.name);
        XImage.showCircle(mImgIv,diary.icon);
        // The container is emptied first because the row may be reused; otherwise lines from a
        // previous diary would stay above the new ones.
        mContentLay.removeAllViews();
        if(ListUtil.isEmpty(diary.items))return;
        List<DiaryChild> children=(diary.items.get(0)).children;
        if(ListUtil.isEmpty(children))return;
        for(int i=0;i<children.size();i++){
            final DiaryChild child=children.get(i);
            // Inflated with a null parent, so the root layout parameters of diary_item_contentitem
            // are not applied and the LinearLayout gives it default ones.
            View view= LayoutInflater.from(getContext()).inflate(R.layout.diary_item_contentitem,null);
            LinearLayout statusLay= (LinearLayout) view.findViewById(R.id.status_lay);
            TextView contentTv= (TextView) view.findViewById(R.id.content_tv);
            final TextView statusTv= (TextView) view.findViewById(R.id.status_tv);
            View bottomLine=view.findViewById(R.id.bottom_line);
            // Only the last line hides its divider. For example, with three children, indices 0
            // and 1 show it and index 2 hides it.
            if(i==children.size()-1){
                bottomLine.setVisibility(GONE);
            }else{
                bottomLine.setVisibility(VISIBLE);
            }
            // A child counts as finished only when its value equals the status_finish string
            // exactly, and value must be non-null because equals is called on it.
            if(child.value.equals(getContext().getString(R.string.status_finish))){
                statusLay.setSelected(true);
                statusTv.setText(getContext().getString(R.string.status_finish));
            }else{
                statusLay.setSelected(false);
                statusTv.setText(getContext().getString(R.string.status_unfinish));
            }
            contentTv.setText(child.name);
            statusLay.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selection is flipped before it is read, so the branch below acts on the
                    // new state.
                    v.setSelected(!v.isSelected());
                    if(v.isSelected()){
                        child.value=getContext().getString(R.string.status_finish);
                        statusTv.setText(getContext().getString(R.string.status_finish));
                    }else{
                        // Deselecting stores the status_notneedservice string while the label
                        // shows status_unfinish. On the next bind that value is not status_finish,
                        // so the line shows as unfinished.
                        child.value=getContext().getString(R.string.status_notneedservice);
                        statusTv.setText(getContext().getString(R.string.status_unfinish));
                    }
                }
            });
            mContentLay.addView(view);
        }
    }
}
