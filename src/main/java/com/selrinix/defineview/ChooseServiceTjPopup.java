/*
 * A full-screen popup dropped from the top of the parent view that offers filter choices in two
 * modes. The three-argument show refills tjList with an optional leading entry taken from a string
 * resource, followed by entries built from the given strings. It shows the single list and reports
 * one tapped entry through TjSelectedListener. The five-argument show instead builds two fresh
 * step panels (service and price), each with its own selection list, hides the single list, and
 * reports both selected names when confirm is tapped. Both modes go through showAtPosition, which
 * records mShowPosition; the listener callbacks and the two header clicks read that value.
 */
package com.selrinix.defineview;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class ChooseServiceTjPopup extends PopupWindow{

    Context context = null;
    View parentView = null;
    LinearLayout layout = null;

    ListView listView;

    LinearLayout allLayout;
    LinearLayout rootLayout;
    LinearLayout contentLayout;
    RelativeLayout allChannelLayout;
    RelativeLayout orderLayout;
    Button confirmButton;
    Button resetButton;

    /**
     * The three-argument show clears and refills this list in place instead of replacing it; the
     * single-list item click indexes into it by position.
     */
    List<Tiaojian> tjList = new ArrayList<Tiaojian>();

    TjAllAdapter adapter;

    public interface TjSelectedListener{
        public void choose(int position, String service, String price);
    }

    public interface TabChangeListener{
        public void choose(int position);
    }

    TjSelectedListener selectedListener;

    public TjSelectedListener getTjSelectedListener() {
        return selectedListener;
    }

    public void setTjSelectedListener(TjSelectedListener mTjSelectedListener) {
        this.selectedListener = mTjSelectedListener;
    }

    TabChangeListener tabChangeListener;

    public void setTabChangeListener(TabChangeListener mTabChangeListener){
        this.tabChangeListener = mTabChangeListener;
    }

    /**
     * Stays -1 until the first show. Only showAtPosition writes it, so callbacks report the tab
     * the popup was last opened for.
     */
    public int mShowPosition = -1;
    public int getShowPosition(){
        return mShowPosition;
    }

    /**
     * The position is stored before showing so that later taps report the right tab. With a null
     * parent nothing is shown, but the position is still recorded.
     */
    private void showAtPosition(int position){
        mShowPosition = position;

        if(parentView != null){
            this.showAtLocation(parentView, Gravity.TOP, 0, 0);
        }
    }

    LinearLayout stepsLayout;
    TextView headerView;
    LinearLayout tabLayout;

    public ChooseServiceTjPopup(Context context, View parent){
        super(context);

        this.context = context;
        this.parentView = parent;

        View allView = LayoutInflater.from(this.context).inflate(R.layout.chooseservicetj_popupwindows, null);

        listView = (ListView)allView.findViewById(R.id.all_recycler_view);

        allLayout = (LinearLayout)allView.findViewById(R.id.all_layout);
        rootLayout = (LinearLayout)allView.findViewById(R.id.root_lay);
        contentLayout = (LinearLayout)allView.findViewById(R.id.content_lay);
        allChannelLayout = (RelativeLayout)allView.findViewById(R.id.allchannel_lay);

        orderLayout = (RelativeLayout)allView.findViewById(R.id.order_lay);
        stepsLayout = (LinearLayout)allView.findViewById(R.id.sx_lay);
        confirmButton = (Button)allView.findViewById(R.id.ok_bt);
        resetButton = (Button)allView.findViewById(R.id.reset_bt);
        // Tapping the header of the tab that is already showing just closes the popup. Otherwise
        // the popup closes first and TabChangeListener is asked to switch to tab 0, so the caller
        // can reopen it with other data.
        allChannelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isShowing() && mShowPosition == 0) {
                    dismiss();
                }else{
                    dismiss();
                    if(tabChangeListener != null){
                        tabChangeListener.choose(0);
                    }
                }
            }
        });

        orderLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isShowing() && mShowPosition == 1) {
                    dismiss();
                }else{
                    dismiss();
                    if(tabChangeListener != null){
                        tabChangeListener.choose(1);
                    }
                }
            }
        });


        // A tap that lands on the full-screen root outside the content area closes the popup.
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The no-op handler makes contentLayout clickable, so taps on it are handled there and do
        // not reach the root's dismiss handler.
        contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // The adapter is created once over tjList; each show changes that list's contents and then
        // calls notifyDataSetChanged.
        adapter = new TjAllAdapter(tjList, this.context);
        listView.setAdapter(adapter);

        //Popwindow的特性：点击窗体外面就会dismiss
        //点击窗体里面不会dismiss
        this.setAnimationStyle(R.style.popWindow_anim_style2);
        // Width and height match the parent, so the popup covers the screen and rootLayout stands
        // in for "outside". Outside touches are turned off and the popup takes focus.
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(false);
        this.setContentView(allView);

    }

    /**
     * Returns null rather than an empty list for empty input. Every entry equal to selectedStr is
     * marked, so duplicates are all marked and a null selectedStr marks none. For example,
     * ["A","B"] with "B" gives [A unselected, B selected].
     */
    private List<Tiaojian> buildTjList(List<String> strList, String selectedStr){
        List<Tiaojian> serviceTjs;
        if(ListUtil.isEmpty(strList)){
            serviceTjs = null;
        }else{
            serviceTjs = new ArrayList<Tiaojian>();
            for(int i = 0; i < strList.size(); i ++){
                boolean selected = false;
                if(strList.get(i).equals(selectedStr)){
                    selected = true;
                }
                Tiaojian tiaojian = new Tiaojian(strList.get(i),selected);
                serviceTjs.add(tiaojian);
            }
        }

        return serviceTjs;
    }

    /**
     * Marks entries whose name equals the given entry's name and clears all others; selectedTjs
     * must not be null. Passing a name that matches nothing, as reset does with "", clears every
     * entry. A null or empty list is left untouched.
     */
    private void selectItem(List<Tiaojian> tjs, Tiaojian selectedTjs){
        if(ListUtil.isEmpty(tjs)){
            return;
        }
        for(int i = 0; i < tjs.size(); i ++){
            Tiaojian temp = tjs.get(i);
            if(temp.name.equals(selectedTjs.name)){
                temp.selected = true;
            }else{
                temp.selected = false;
            }
        }
    }

    /**
     * Returns the first selected entry in list order, or null when the list is empty or nothing is
     * selected.
     */
    private Tiaojian getSelectedItem(List<Tiaojian> tjs){
        if(ListUtil.isEmpty(tjs)){
            return null;
        }
        for(int i = 0; i < tjs.size(); i ++){
            Tiaojian temp = tjs.get(i);
            if(temp.selected){
                return temp;
            }
        }
        return null;
    }

    /**
     * Single-list mode. When strList is empty it returns before clearing tjList or showing
     * anything, so the previous contents remain.
     */
    public void show(int position, List<String> strList, String selectedStr){
        boolean AllChannelSelected = false;

        List<Tiaojian> tjs = buildTjList(strList, selectedStr);

        if(ListUtil.isEmpty(tjs)){
            return;
        }
        tjList.clear();

        // Tab 0 gets the all-channel string and tab 1 the order string as a leading entry,
        // selected when it equals selectedStr; any other position gets no leading entry. For
        // example, position 1 with ["X"] and selectedStr equal to the order string gives [order
        // selected, X unselected].
        if(position == 0){
            String allStr = context.getString(R.string.service_allchannel);
            if(allStr.equals(selectedStr)){
                AllChannelSelected = true;
            }
            tjList.add(new Tiaojian(allStr, AllChannelSelected));
        }else if(position == 1){
            String orderStr = context.getString(R.string.service_order);
            if(orderStr.equals(selectedStr)){
                AllChannelSelected = true;
            }
            tjList.add(new Tiaojian(orderStr, AllChannelSelected));
        }

        tjList.addAll(tjs);

        adapter.notifyDataSetChanged();
        // Shows the single list and hides the container of the step panels; the five-argument show
        // swaps these back.
        allLayout.setVisibility(View.VISIBLE);
        ((View) stepsLayout.getParent()).setVisibility(View.GONE);

        // Replaced on every call. A tap reports the tab recorded by showAtPosition, the tapped
        // name and an empty price, then closes the popup.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final Tiaojian itemObject = tjList.get(position);
                if(selectedListener != null){
                    selectedListener.choose(mShowPosition, itemObject.name, "");
                }
                dismiss();
            }
        });



        showAtPosition(position);
    }

    /**
     * Two-step mode. Fresh panels and fresh selection lists are built on every call; the click,
     * confirm and reset handlers capture those final locals, so selection state lasts only until
     * the next call.
     */
    public void show(int position, List<String> serviceStrs, String serviceSelected, List<String> priceStrs, String priceSelected){

        View serviceView = LayoutInflater.from(this.context).inflate(R.layout.tjsx_onestep, null);

        final CustomRecyclerView serviceRecycler = (CustomRecyclerView)serviceView.findViewById(R.id.step_recycler_view);
        serviceRecycler.initListLayout(0, false);

        serviceRecycler.clearItemViews();

        final List<Tiaojian> serviceTjs = buildTjList(serviceStrs, serviceSelected);
        serviceRecycler.addItemViews(R.layout.stepsx_item, serviceTjs);

        TextView serviceName = (TextView)serviceView.findViewById(R.id.name_tv);
        serviceName.setText(context.getString(R.string.tj_service));

        // A tap selects the tapped entry by name within the service list only, then redraws that
        // recycler.
        serviceRecycler.setOnItemClickListener(new CustomRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CustomRecyclerAdapter adapter, int position) {
                final Tiaojian itemObject = (Tiaojian)adapter.getItemObject(position);
                selectItem(serviceTjs, itemObject);
                serviceRecycler.notifyDataSetChanged();
            }
        });

        View priceView = LayoutInflater.from(this.context).inflate(R.layout.tjsx_onestep, null);
        final CustomRecyclerView priceRecycler = (CustomRecyclerView)priceView.findViewById(R.id.step_recycler_view);
        priceRecycler.initListLayout(0, false);

        priceRecycler.clearItemViews();

        final List<Tiaojian> priceTjs = buildTjList(priceStrs, priceSelected);
        priceRecycler.addItemViews(R.layout.stepsx_item, priceTjs);

        TextView priceName = (TextView)priceView.findViewById(R.id.name_tv);
        priceName.setText(context.getString(R.string.tj_price));

        // Same as the service step, but it works on the separate price list.
        priceRecycler.setOnItemClickListener(new CustomRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CustomRecyclerAdapter adapter, int position) {
                final Tiaojian itemObject = (Tiaojian)adapter.getItemObject(position);
                selectItem(priceTjs, itemObject);
                priceRecycler.notifyDataSetChanged();
            }
        });

        // Sends an empty string for any step with nothing selected, then closes the popup.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Tiaojian service = getSelectedItem(serviceTjs);
                final Tiaojian price = getSelectedItem(priceTjs);
                if(selectedListener != null){
                    selectedListener.choose(mShowPosition, service != null ? service.name : "", price != null ? price.name : "");
                }
                dismiss();
            }
        });

        // Clears both steps by matching against an empty name. It does not close the popup or
        // notify the listener.
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectItem(serviceTjs, new Tiaojian("", false));
                selectItem(priceTjs, new Tiaojian("", false));

                priceRecycler.notifyDataSetChanged();
                serviceRecycler.notifyDataSetChanged();
            }
        });

        // Panels from an earlier call are removed first, so repeated calls do not stack step
        // views.
        stepsLayout.removeAllViewsInLayout();

        stepsLayout.addView(serviceView);
        stepsLayout.addView(priceView);
        // Mirrors the single-list mode: the list is hidden and the steps container is shown.
        allLayout.setVisibility(View.GONE);
        ((View) stepsLayout.getParent()).setVisibility(View.VISIBLE);


        showAtPosition(position);
    }

}
