/*
 * Full-screen filter popup with a row of four tabs, numbered 0 to 3, above a content area that
 * shows one of two modes. The three-argument show fills a single-choice list, with a header row
 * for tabs 0 to 2; the five-argument show builds a panel with a service section, a price section,
 * and reset and OK buttons. Both end in showAtPosition, which stores the tab in mShowPosition and
 * makes one mode visible. Tab callbacks and result callbacks read mShowPosition, so it must be set
 * before any clicks are handled. Choices go out through TjSelectedListener as tab, service and
 * price, and tab switches go out through TabChangeListener.
 */
package com.selrinix.defineview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvedex.recycler.CustomRecyclerView;
import com.jalvedex.recycler.adapter.CustomRecyclerAdapter;
import com.selrinix.R;
import com.selrinix.adapter.TjAllAdapter;
import com.selrinix.data.Tiaojian;
import com.selrinix.util.ListUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择条件弹出层
 *
 */
public class ChooseTjPopup extends PopupWindow{
    Context context = null;
    View parentView = null;
    LinearLayout popupLayout = null;

    TextView titleView;
    TjAllAdapter adapter;
    /**
     * Backing list of the single-choice ListView; the adapter is built on this same instance, so
     * show clears and refills it in place and then calls notifyDataSetChanged.
     */
    List<Tiaojian> items = new ArrayList<>();

    /**
     * Called with the shown tab index plus the chosen service and price names; the single-choice
     * list always passes an empty price.
     */
    TjSelectedListener selectedListener;
    /**
     * Called with the index of a tab the user clicked when it was not the tab already open.
     */
    TabChangeListener tabChangeListener;

    public interface TjSelectedListener{
        void choose(int tabId,String service,String price);
    }

    public interface TabChangeListener{
        void choose(int tabId);
    }

    public TjSelectedListener getTjSelectedListener() {
        return selectedListener;
    }

    public void setTjSelectedListener(TjSelectedListener mTjSelectedListener){
        this.selectedListener = mTjSelectedListener;
    }

    public void setTabChangeListener(TabChangeListener mTabChangeListener){
        this.tabChangeListener = mTabChangeListener;
    }

    /** 记录弹窗显示的状态 **/
    public int mShowPosition = -1;

    /**
     * allLayout holds the single-choice list and sxLayout holds the two-section panel;
     * showAtPosition makes exactly one of them visible.
     */
    LinearLayout allLayout;
    ListView listView;
    Button resetButton;
    Button okButton;
    LinearLayout sxLayout;
    /**
     * Receives the service and price section views built by the five-argument show.
     */
    LinearLayout sxContainer;

    LinearLayout rootLayout;
    LinearLayout contentLayout;
    /**
     * The four tab rows; each click handler hard-codes its own index from 0 to 3.
     */
    RelativeLayout nearLayout;
    RelativeLayout allChannelLayout;
    RelativeLayout orderLayout;
    RelativeLayout chooseLayout;


    @SuppressLint("InflateParams")
    public ChooseTjPopup(Context context, View parentView) {
        super(context);
        this.context = context;
        this.parentView = parentView;

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.choosecity_popupwindows,
                null);

        listView = (ListView) view.findViewById(R.id.all_recycler_view);
        allLayout = (LinearLayout)view.findViewById(R.id.all_layout);
        resetButton = (Button)view.findViewById(R.id.reset_bt);
        okButton = (Button)view.findViewById(R.id.ok_bt);
        sxLayout = (LinearLayout)view.findViewById(R.id.sx_layout);
        sxContainer = (LinearLayout)view.findViewById(R.id.sx_lay);

        rootLayout = (LinearLayout)view.findViewById(R.id.root_lay);
        contentLayout = (LinearLayout)view.findViewById(R.id.content_lay);
        nearLayout = (RelativeLayout)view.findViewById(R.id.near_lay);
        allChannelLayout = (RelativeLayout)view.findViewById(R.id.allchannel_lay);
        orderLayout = (RelativeLayout)view.findViewById(R.id.order_lay);
        chooseLayout = (RelativeLayout)view.findViewById(R.id.choose_lay);

        nearLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the tab that is already open just closes the popup. Any other tab closes
                // it and asks the listener to open that tab, for example tapping tab 2 while tab 0
                // is shown calls choose(2).
                if(ChooseTjPopup.this.isShowing() && mShowPosition == 0){
                    dismiss();
                }else {
                    dismiss();
                    if(tabChangeListener != null){
                        tabChangeListener.choose(0);
                    }
                }
            }
        });

        allChannelLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ChooseTjPopup.this.isShowing() && mShowPosition == 1){
                    dismiss();
                }else {
                    dismiss();
                    if(tabChangeListener != null){
                        tabChangeListener.choose(1);
                    }
                }
            }
        });

        orderLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ChooseTjPopup.this.isShowing() && mShowPosition == 2){
                    dismiss();
                }else {
                    dismiss();
                    if(tabChangeListener != null){
                        tabChangeListener.choose(2);
                    }
                }
            }
        });

        chooseLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ChooseTjPopup.this.isShowing() && mShowPosition == 3){
                    dismiss();
                }else {
                    dismiss();
                    if(tabChangeListener != null){
                        tabChangeListener.choose(3);
                    }
                }
            }
        });

        // The root fills the whole window, so a tap anywhere outside contentLayout dismisses the
        // popup.
        rootLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // 拦截内容区域的点击，避免触发根布局的关闭
        contentLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The adapter and items share one list, so changes made in show appear after
        // notifyDataSetChanged.
        adapter = new TjAllAdapter(items,context);
        listView.setAdapter(adapter);
        setAnimationStyle(R.style.popWindow_anim_style2);
        // Matching the parent in both directions lets rootLayout catch every tap that misses the
        // content.
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        // Focus lets the popup receive key events, such as back, while it is shown.
        setFocusable(true);

        setOutsideTouchable(false);
        // 设置弹出窗体的内容
        setContentView(view);
    }

    /**
     * Stores the tab before the window opens, so click handlers that read mShowPosition see the
     * new tab. Position 3 shows the two-section panel and every other value shows the list.
     */
    private void showAtPosition(int position) {
        this.mShowPosition = position;
        if(mShowPosition != 3) {
            allLayout.setVisibility(View.VISIBLE);
            sxLayout.setVisibility(View.GONE);
        }else {
            allLayout.setVisibility(View.GONE);
            sxLayout.setVisibility(View.VISIBLE);
        }

        // When parentView is null, the tab is still recorded and the layouts are still switched,
        // but no window is shown.
        if(parentView != null) {
            showAtLocation(parentView, Gravity.TOP, 0, 0);
        }
    }

    public int getShowPosition(){
        return mShowPosition;
    }


    /**
     * Rebuilds the single-choice list from plain strings, marking the entry equal to selectedStr.
     * The click handler is set again on each call.
     */
    public void show(int position,List<String> list,String selectedStr) {

        List<Tiaojian> tmpList = buildTiaojians(list,selectedStr);
        // With no entries, the method returns before clearing items, so the previous list and
        // mShowPosition stay as they were and nothing is shown.
        if(ListUtil.isEmpty(tmpList)){
            return ;
        }

        items.clear();
        //插入头部第一条数据
        if(position == 0){
            String uniqueStr = context.getString(R.string.service_near);
            boolean selected = uniqueStr.equals(selectedStr);
            items.add(new Tiaojian(uniqueStr,selected));
        }else if(position == 1){
            String uniqueStr = context.getString(R.string.service_allchannel);
            boolean selected = uniqueStr.equals(selectedStr);
            items.add(new Tiaojian(uniqueStr,selected));
        }else if(position == 2){
            String uniqueStr = context.getString(R.string.service_order);
            boolean selected = uniqueStr.equals(selectedStr);
            items.add(new Tiaojian(uniqueStr,selected));
        }
        items.addAll(tmpList);
        adapter.notifyDataSetChanged();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Tiaojian cityInfo = items.get(position);
                if(selectedListener != null){
                    // The single list fills only the service slot, so the price is passed as an
                    // empty string.
                    selectedListener.choose(mShowPosition,cityInfo.name,"");
                }
                dismiss();
            }
        });
        showAtPosition(position);

    }

    /**
     * 传进来的String列表，需要构建Tiaojian列表
     * @param list
     * @param selected
     * @return
     */
    private List<Tiaojian> buildTiaojians(List<String> list, String selected){

        List<Tiaojian> tmpList = null;

        // Returns null rather than an empty list when the input is empty. Every string equal to
        // selected is marked, so duplicates are all marked.
        if(ListUtil.isEmpty(list)){
            return tmpList;
        }

        tmpList = new ArrayList<>();
        for (int i=0;i<list.size();i++){
            String name = list.get(i);
            boolean sel = name.equals(selected);
            tmpList.add(new Tiaojian(name,sel));
        }

        return tmpList;
    }

    /**
     * Selects items by name, so selection is single-choice unless two items share the chosen name,
     * in which case all of them are selected.
     */
    private void markSelected(List<Tiaojian> list, Tiaojian selected){
        if(ListUtil.isEmpty(list)){
            return ;
        }
        for (int i=0;i<list.size();i++){
            Tiaojian tiaojian = list.get(i);

            if(tiaojian.name.equals(selected.name)){
                tiaojian.selected = true;
            }else {
                tiaojian.selected = false;
            }
        }
    }

    /**
     * Returns the first selected item in list order, or null when none is selected.
     */
    private Tiaojian findSelected(List<Tiaojian> list){
        if(ListUtil.isEmpty(list)){
            return null;
        }

        for (int i=0;i<list.size();i++){
            Tiaojian tiaojian = list.get(i);

            if(tiaojian.selected){
                return tiaojian;
            }
        }

        return null;
    }

    /**
     * Builds the two-section panel from scratch on each call. The selection state lives only in
     * the serviceItems and priceItems lists that the click handlers capture, and it is rebuilt
     * from the passed selected strings.
     */
    public void show(int position, List<String> serviceList, String serviceSeleted,List<String> priceList, String priceSeleted){

        // A fresh section view is inflated for each call, so earlier sections are thrown away
        // rather than reused.
        View serviceView = LayoutInflater.from(context).inflate(R.layout.tjsx_onestep, null);
        final CustomRecyclerView serviceRecycler = (CustomRecyclerView) serviceView.findViewById(R.id.step_recycler_view);
        serviceRecycler.initListLayout(0, false);
        serviceRecycler.clearItemViews();
        final List<Tiaojian> serviceItems = buildTiaojians(serviceList, serviceSeleted);
        serviceRecycler.addItemViews(R.layout.stepsx_item, serviceItems);
        TextView serviceTextView = (TextView)serviceView.findViewById(R.id.name_tv);
        serviceTextView.setText(context.getString(R.string.tj_service));
        // A tap moves the selection to the tapped item within this section only and redraws the
        // section; nothing is reported until OK is pressed.
        serviceRecycler.setOnItemClickListener(new CustomRecyclerAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(CustomRecyclerAdapter adapter, int position) {
                Tiaojian tiaojian = (Tiaojian)adapter.getItemObject(position);
                markSelected(serviceItems, tiaojian);
                serviceRecycler.notifyDataSetChanged();
            }
        });

        View priceView = LayoutInflater.from(context).inflate(R.layout.tjsx_onestep, null);
        final CustomRecyclerView priceRecycler = (CustomRecyclerView) priceView.findViewById(R.id.step_recycler_view);
        priceRecycler.initListLayout(0, false);
        priceRecycler.clearItemViews();
        final List<Tiaojian> priceItems = buildTiaojians(priceList, priceSeleted);
        priceRecycler.addItemViews(R.layout.stepsx_item, priceItems);
        TextView priceTextView = (TextView)priceView.findViewById(R.id.name_tv);
        priceTextView.setText(context.getString(R.string.tj_price));

        priceRecycler.setOnItemClickListener(new CustomRecyclerAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(CustomRecyclerAdapter adapter, int position) {
                Tiaojian tiaojian = (Tiaojian)adapter.getItemObject(position);
                markSelected(priceItems, tiaojian);
                priceRecycler.notifyDataSetChanged();
            }
        });

        // The handler is replaced on each call, so OK reads the lists from the latest show. A
        // section with no selection reports an empty string.
        okButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Tiaojian serviceTj = findSelected(serviceItems);
                Tiaojian priceTj = findSelected(priceItems);
                if(selectedListener != null){
                    selectedListener.choose(mShowPosition, serviceTj != null ? serviceTj.name : "", priceTj != null ? priceTj.name : "");
                }
                dismiss();
            }
        });

        resetButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Matching against a placeholder with an empty name deselects the items. Both
                // sections are then redrawn, and the popup stays open.
                markSelected(serviceItems, new Tiaojian("",false));
                markSelected(priceItems, new Tiaojian("",false));
                priceRecycler.notifyDataSetChanged();
                serviceRecycler.notifyDataSetChanged();
            }
        });

        // Clears the sections from any earlier call before adding the two new ones.
        sxContainer.removeAllViewsInLayout();
        sxContainer.addView(serviceView);
        sxContainer.addView(priceView);

        // The panel is visible only when position is 3; any other value shows the list area.
        showAtPosition(position);

    }
}
