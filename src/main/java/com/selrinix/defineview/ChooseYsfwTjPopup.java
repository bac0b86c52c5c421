/*
 * A bottom popup that lets the user pick a child-count option and a days option derived from a
 * service's SKU list, and shows the price of the chosen pair. The constructor first runs initSku
 * to build two deduplicated option lists, then preselects the first entry of each and prices it
 * with SkuHelper.getPrice. Each tap updates the stored selection, re-marks the list and reprices.
 * show dims the hosting activity window, and the dismiss listener restores it; backgroundAlpha
 * casts context to BaseActivity, so the context must be one.
 */
package com.selrinix.defineview;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvedex.recycler.CustomRecyclerView;
import com.jalvedex.recycler.adapter.CustomRecyclerAdapter;
import com.selrinix.BaseActivity;
import com.selrinix.R;
import com.selrinix.data.ServiceDetailDTO;
import com.selrinix.data.Sku;
import com.selrinix.data.Tiaojian;
import com.selrinix.util.SkuHelper;

import java.util.ArrayList;
import java.util.List;

public class ChooseYsfwTjPopup extends PopupWindow{

    Context context = null;
    View parentView = null;
    LinearLayout layout = null;

    LinearLayout contentLayout;
    LinearLayout rootLayout;
    TextView nameView;
    TextView detailView;
    TextView priceView;
    LinearLayout priceLayout;
    RelativeLayout bottomLayout;
    TextView buyView;

    CustomRecyclerView childsRecycler;
    CustomRecyclerView daysRecycler;

    /**
     * These hold the current pick for the price lookup and the buy callback. The constructor sets
     * both from the first entries, and taps replace them.
     */
    Tiaojian selectedService;
    Tiaojian selectedDay;

    /**
     * Service entries carry a label as name and the child count as a string value; day entries
     * carry the days string as value.
     */
    private List<Tiaojian> serviceTjs = new ArrayList<Tiaojian>();
    private List<Tiaojian> dayTjs = new ArrayList<Tiaojian>();

    private List<Sku> skuList;

    public interface TjSelectedListener{
        public void choose(Tiaojian childs, Tiaojian days);
    }

    TjSelectedListener selectedListener;

    public void setTjSelectedListener(TjSelectedListener mTjSelectedListener) {
        this.selectedListener = mTjSelectedListener;
    }

    public ChooseYsfwTjPopup(Context context, View parent, ServiceDetailDTO serviceDetailDTO){
        super(context);

        this.context = context;
        this.parentView = parent;

        // Runs after context is assigned, because initSku reads string resources through it, and
        // before the lists are read below.
        initSku(serviceDetailDTO.sku);

        View allView = LayoutInflater.from(this.context).inflate(R.layout.chooseysfwtj_popupwindows, null);

        buyView = (TextView)allView.findViewById(R.id.buy_tv);
        contentLayout = (LinearLayout)allView.findViewById(R.id.content_lay);
        rootLayout = (LinearLayout)allView.findViewById(R.id.root_lay);

        nameView = (TextView)allView.findViewById(R.id.name_tv);
        detailView = (TextView)allView.findViewById(R.id.detail_tv);
        priceView = (TextView)allView.findViewById(R.id.price_tv);
        priceLayout = (LinearLayout)allView.findViewById(R.id.price_lay);
        bottomLayout = (RelativeLayout)allView.findViewById(R.id.bottom_lay);

        childsRecycler = (CustomRecyclerView)allView.findViewById(R.id.childs_recycler_view);
        daysRecycler = (CustomRecyclerView)allView.findViewById(R.id.days_recycler_view);

        nameView.setText(serviceDetailDTO.name);
        detailView.setText(serviceDetailDTO.summary);

        // Requires at least one SKU; with an empty list, get(0) throws.
        selectedService = serviceTjs.get(0);
        selectedService.selected = true;

        selectedDay = dayTjs.get(0);
        selectedDay.selected = true;

        // The value is String.valueOf(childCount), so parseInt turns it back into that count for
        // the lookup.
        priceView.setText(SkuHelper.getPrice(skuList, Integer.parseInt(selectedService.value), selectedDay.value));

        childsRecycler.initListLayout(0, false);
        childsRecycler.addItemViews(R.layout.ystj_item, serviceTjs);
        childsRecycler.notifyDataSetChanged();

        childsRecycler.setOnItemClickListener(new CustomRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CustomRecyclerAdapter adapter, int position) {
                // The tapped entry becomes the current service, and the price is recomputed with
                // the current day.
                selectedService = (Tiaojian)adapter.getItemObject(position);
                selectItem(serviceTjs, selectedService);

                priceView.setText(SkuHelper.getPrice(skuList, Integer.parseInt(selectedService.value), selectedDay.value));
                childsRecycler.notifyDataSetChanged();
            }
        });

        daysRecycler.initGridLayout(3, false);
        daysRecycler.addItemViews(R.layout.ystj_item, dayTjs);
        daysRecycler.notifyDataSetChanged();

        daysRecycler.setOnItemClickListener(new CustomRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CustomRecyclerAdapter adapter, int position) {
                selectedDay = (Tiaojian)adapter.getItemObject(position);
                selectItem(dayTjs, selectedDay);

                priceView.setText(SkuHelper.getPrice(skuList, Integer.parseInt(selectedService.value), selectedDay.value));

                daysRecycler.notifyDataSetChanged();
            }
        });


        // Reports the current pair without closing the popup.
        buyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(selectedListener != null){
                    selectedListener.choose(selectedService, selectedDay);
                }
            }
        });


        contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // A tap on the root outside the content area closes the popup; the dismiss listener then
        // restores full window brightness.
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        //Popwindow的特性：点击窗体外面就会dismiss
        //点击窗体里面不会dismiss
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        // Sets full brightness at construction, so the window is undimmed until show is called.
        backgroundAlpha(1f);
        this.setAnimationStyle(R.style.popWindow_anim_style);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setOutsideTouchable(true);
        this.setContentView(allView);

    }

    /**
     * Dims the activity window to 0.7 before showing at the bottom of the parent; with a null
     * parent the window stays dimmed and nothing is shown.
     */
    public void show(){

        backgroundAlpha(0.7f);

        this.setFocusable(false);

        if(parentView != null){
            this.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Matches by value, not name, so only the entry with the tapped value is marked.
     */
    private void selectItem(List<Tiaojian> tjs, Tiaojian selectedTjs){
        for(int i = 0; i < tjs.size(); i ++){
            Tiaojian temp = tjs.get(i);
            if(temp.value.equals(selectedTjs.value)){
                temp.selected = true;
            }else{
                temp.selected = false;
            }
        }
    }

    /**
     * A linear scan that stops at the first entry whose value matches; initSku uses it to skip
     * repeats.
     */
    private boolean containsValue(List<Tiaojian> tiaojianList, String value){
        boolean result = false;
        for(int i = 0; i < tiaojianList.size(); i ++) {
            Tiaojian temp = tiaojianList.get(i);
            if(temp.value.equals(value))
            {
                result = true;
                break;
            }
        }

        return result;
    }

    /**
     * Rebuilds both option lists, keeping first-seen order and one entry per distinct value. A
     * child count of exactly 1 gets one label and any other count the other. For example, SKUs
     * (1,"7"), (2,"7") and (1,"30") give services [1, 2] and days ["7", "30"]. The selected fields
     * are not updated here.
     */
    public void initSku(List<Sku> mSkuList){
        skuList = mSkuList;
        serviceTjs.clear();
        dayTjs.clear();
        for(int i = 0; i < mSkuList.size(); i ++) {
            Sku temp = mSkuList.get(i);
            if(!containsValue(serviceTjs, String.valueOf(temp.childCount))){
                String name;
                if(temp.childCount.intValue() == 1){
                    name = context.getString(R.string.goods_dbt);
                }else{
                    name = context.getString(R.string.goods_sbt);
                }
                Tiaojian tiaojian = new Tiaojian(name, String.valueOf(temp.childCount), false);
                serviceTjs.add(tiaojian);
            }

            if(!containsValue(dayTjs, temp.days)){
                Tiaojian tiaojian = new Tiaojian(temp.days + context.getString(R.string.day2), temp.days, false);
                dayTjs.add(tiaojian);
            }
        }
    }

    /**
     * Sets the alpha of the whole activity window, from 0 (transparent) to 1 (opaque).
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((BaseActivity)context).getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        ((BaseActivity)context).getWindow().setAttributes(lp);
    }
}
