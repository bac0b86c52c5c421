/*
 * Feeds an animated expandable list in which each group is a Diary. Each group's rows are built
 * according to its type string. For types "2" and "3" the rows come from the children of the
 * group's first item, while for type "1" and any other type the rows are the items themselves.
 * getChild and getRealChildrenCount apply the same mapping, so they must change together.
 * getRealChildView inflates a row layout for the type and places it in a reusable container, and
 * getGroupView binds the header icon, name and expand indicator. setData must supply the list
 * before the view asks for a count.
 */
package com.selrinix.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrinix.R;
import com.selrinix.data.Diary;
import com.selrinix.data.DiaryChild;
import com.selrinix.data.DiaryItem;
import com.selrinix.defineview.AnimatedExpandableListView;
import com.selrinix.util.ListUtil;
import com.selrinix.util.XImage;

import java.util.List;

public class DiaryExpandAdapter extends
		AnimatedExpandableListView.AnimatedExpandableListAdapter {

	Context context;
	private List<Diary> diaryList;
	LayoutInflater inflater;
	private boolean loaded;

	public DiaryExpandAdapter(Context context) {
		super();
		this.context = context;
		inflater = LayoutInflater.from(context);

	}

	/**
	 * The list is kept by reference, not copied; every group and child lookup reads it directly.
	 */
	public void setData(List<Diary> items) {
		this.diaryList = items;
	}

	/**
	 * Returns a DiaryItem for type "1" and for unrecognised types, but a DiaryChild from the first
	 * item's children for types "2" and "3"; getRealChildView casts the result on that same split.
	 */
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		Diary diary = getGroup(groupPosition);
		DiaryChild child = null;
		if (diary.type.equals("1")) {
			return getGroup(groupPosition).items.get(childPosition);
		} else if (diary.type.equals("2")) {
			child = getGroup(groupPosition).items.get(0).children
					.get(childPosition);
			return child;
		} else if (diary.type.equals("3")) {
			child = getGroup(groupPosition).items.get(0).children
					.get(childPosition);
			return child;
		} else {
			return diaryList.get(groupPosition).items.get(childPosition);
		}
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Ids are the positions themselves; getGroupId does the same for groups.
		return childPosition;
	}

	// 取出相应组和孩子的布局
	@Override
	public View getRealChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		Diary diary = getGroup(groupPosition);

		DiaryItem item = null;
		DiaryChild child = null;

		View view = convertView;
		if (convertView == null) {
			view = inflater.inflate(R.layout.diaryexpand_child, parent, false);

		}
		// Only the outer container is recycled: its previous content is cleared here and a new row
		// for the type is inflated on every call, so a group whose type matches none of the three
		// branches shows an empty row.
		RelativeLayout chidldRootLayout = (RelativeLayout) view
				.findViewById(R.id.child_root);
		chidldRootLayout.removeAllViewsInLayout();

		if (diary.type.equals("1")) {
			item = (DiaryItem) getChild(groupPosition, childPosition);
			View cView = LayoutInflater.from(context).inflate(
					R.layout.logtype1adapter, null);
			TextView timeTv = (TextView) cView.findViewById(R.id.time_tv);
			TextView contentTv = (TextView) cView
					.findViewById(R.id.content_tv);
			
			// The first child's value goes to the time field, and later non-empty values are
			// joined with " | ". The values "08:00", "A", "", "B" give firstStr "08:00" and
			// childStr "A | B | ".
			String firstStr = "";
			String  childStr="";
			for (int i = 0; i < item.children.size(); i++) {
				DiaryChild diaryChild = item.children.get(i);
				if(i==0){
					firstStr = diaryChild.value;
				}else{
					if(!TextUtils.isEmpty(diaryChild.value)){
						childStr += diaryChild.value+" | ";
					}
				}
			}
			
			timeTv.setText(firstStr);
			// The content view's selected state marks rows whose text includes the abnormal-status
			// string, so the layout can style them differently.
			if(childStr.contains(context.getString(R.string.status_abnormal))){
				contentTv.setSelected(true);
			}else{
				contentTv.setSelected(false);
			}
			// Trimming leaves a trailing "|", which the substring drops before trimming again, so
			// "A | B | " becomes "A | B". An empty childStr stays empty because the length check
			// skips the cut.
			String  resultStr = childStr.trim();
			if(resultStr.length() >= 1){
				resultStr = resultStr.substring(0, resultStr.length()-1).trim();
			}
			contentTv.setText(resultStr);
			
			
			chidldRootLayout.addView(cView);

		} else if (diary.type.equals("2")) {
			child = (DiaryChild) getChild(groupPosition, childPosition);

			View cView = LayoutInflater.from(context).inflate(
					R.layout.logtype2adapter, null);

			TextView titleTv = (TextView) cView.findViewById(R.id.title_tv);
			TextView statusTv = (TextView) cView.findViewById(R.id.status_tv);
			TextView remarkTv = (TextView) cView.findViewById(R.id.remark_tv);

			titleTv.setText(child.name);
			statusTv.setText(child.value);
			remarkTv.setText(context.getString(R.string.remark_colon)+child.remark);
			// The remark label is always set with its prefix, but the view is hidden when the
			// remark itself is empty.
			if(!TextUtils.isEmpty(child.remark)){
				remarkTv.setVisibility(View.VISIBLE);
			}else{
				remarkTv.setVisibility(View.GONE);
			}

			// child.value must be non-null here; only the finish-status string marks the status
			// view as selected.
			if (child.value.equals(context.getString(R.string.status_finish))) {
				statusTv.setSelected(true);
			} else {
				statusTv.setSelected(false);
			}
			chidldRootLayout.addView(cView);

		}else if (diary.type.equals("3")) {
			child = (DiaryChild) getChild(groupPosition, childPosition);

			View cView = LayoutInflater.from(context).inflate(
					R.layout.logtype3adapter, null);

			TextView titleTv = (TextView) cView.findViewById(R.id.title_tv);
			TextView contentTv = (TextView) cView.findViewById(R.id.content_tv);
			
			titleTv.setText(child.name);
			contentTv.setText(child.remark);
			
			chidldRootLayout.addView(cView);

		}
		return view;
	}

	@Override
	public int getRealChildrenCount(int groupPosition) {
		Diary diary = getGroup(groupPosition);
		int size = 0;

		List<DiaryItem> items = getGroup(groupPosition).items;
		// When ListUtil reports the items list empty, the count is 0 for every type; types "2" and
		// "3" also give 0 if the first item has no children.
		if (!ListUtil.isEmpty(items)) {
			if (diary.type.equals("1")) {
				size = items==null?0:items.size();
			} else if (diary.type.equals("2")) {
				if (!ListUtil.isEmpty(items.get(0).children)) {
					size = items.get(0).children.size();
				}
			} else if (diary.type.equals("3")) {
				if (!ListUtil.isEmpty(items.get(0).children)) {
					size = items.get(0).children.size();
				}
			} else {
				size = getGroup(groupPosition).items == null ? 0 : getGroup(
						groupPosition).items.size();
			}
		}
		return size;
	}

	@Override
	public Diary getGroup(int groupPosition) {
		return diaryList.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return diaryList.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		Diary diary = getGroup(groupPosition);

		View view = convertView;
		if (view == null) {
			view = inflater.inflate(R.layout.diaryexpandgrouplay, parent, false);
		}
		ImageView imgIv = (ImageView) view.findViewById(R.id.img_iv);
		ImageView expandIv = (ImageView) view.findViewById(R.id.expand_iv);
		TextView titleTv = (TextView) view.findViewById(R.id.title_tv);
		TextView contentTv = (TextView) view.findViewById(R.id.content_tv);

		// Every state below is reset on each bind because convertView may still carry a previous
		// group's values; the content text is always cleared.
		expandIv.setVisibility(View.VISIBLE);

		if (isExpanded) {
			expandIv.setSelected(true);
		} else {
			expandIv.setSelected(false);
		}

		XImage.showCircle(imgIv, diary.icon);
		titleTv.setText(diary.name);
		contentTv.setText("");

		return view;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
