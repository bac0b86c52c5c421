/*
 * Switches a FrameLayout between its own XML content and overlay views for the empty, loading,
 * network and network-listener states, kept in a map by key. The constructor inflates the
 * overlays, and onFinishInflate adds them hidden above the content. switchToView then hides the
 * overlay shown now and reveals the requested one; the content key stands for no overlay. shownKey
 * is the only record of the current state.
 */
package com.selrinix.defineview;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrinix.R;

import java.util.HashMap;
import java.util.List;

public class ViewContainer extends FrameLayout {

    private final String contentKey = "content";
    private final String emptyKey = "empty";
    private final String loadingKey = "loading";
    private final String networkKey = "network";
    private final String networkListenerKey = "network_listener";

    private Context context;
    /**
     * Holds only the overlay views; content is never a key here.
     */
    private HashMap<String, View> views = new HashMap<String, View>();
    private OnClickListener defaultClickListener;
    /**
     * Starts as content and must always be content or a key present in views, since switchToView
     * looks it up there.
     */
    private String shownKey;
    public interface NetWorkRefreshListener{
        void refresh();
    }
    /**
     * List 控制空对象显示
     */
    public static void showEmptyOrContent( ViewContainer mContentLayout,List data){
        // A null list counts as empty; a null container does nothing.
        int size = data == null ? 0 : data.size();
        if (mContentLayout != null){
            if (size > 0){
                mContentLayout.showContent();
            }else {
                mContentLayout.showEmpty();
            }
        }
    }

    public ViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        shownKey = contentKey;

        // Each state view is registered here; another key needs a view in views before it is shown.
        setEmptyLayout(R.layout.container_empty);
        setLoadingLayout(R.layout.loading_dialog_anim2);
        setNetworkLayout(R.layout.container_network);
        putView(networkListenerKey, View.inflate(context, R.layout.container_network, null));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Added after the XML children, so in the FrameLayout they draw over the content.
        for(View view : views.values()){
            view.setVisibility(GONE);
            addView(view);
            // This listener consumes taps so they don't reach the content underneath.
            view.setOnClickListener(new OnClickListener() {//点击空界面 相应 类似点灰

                @Override
                public void onClick(View v) {
                }
            });
        }
        // A listener set before inflation is applied here; setDefaultClickListener applies a later
        // one directly.
        if (defaultClickListener != null)
            views.get(emptyKey).setOnClickListener(defaultClickListener);
    }
    
    private ViewContainer setEmptyLayout(int resId){
        View emptyView = View.inflate(context, resId, null);
        views.put(emptyKey, emptyView);
        return this;
    }

    /**
     * 更换 空界面 布局
     */
    public void changeEmptyView(int mResourcesId){
        // The new view is added hidden and gets neither the tap-consuming listener nor
        // defaultClickListener.
        View emptyView = View.inflate(context, mResourcesId, null);
        View oldEmptyView = views.get(emptyKey);
        if (oldEmptyView != null){
            removeView(oldEmptyView);
        }
        views.put(emptyKey,emptyView);
        emptyView.setVisibility(GONE);
        addView(emptyView);

    }

    public void valueEmptyView(int resourceId, String nodataText){
        // Both ids are looked up in the empty view (the loading view has a nodata_iv too), so the
        // empty layout must contain both.
        View emptyView = views.get(emptyKey);
        TextView titleTv = (TextView) emptyView.findViewById(R.id.title_tv);
        ImageView nodataIv = (ImageView) emptyView.findViewById(R.id.nodata_iv);
        nodataIv.setImageResource(resourceId);
        // A null or empty text hides the title instead of leaving the previous text showing.
        if (!TextUtils.isEmpty(nodataText)) {
            titleTv.setText(nodataText);
            titleTv.setVisibility(View.VISIBLE);
        } else {
            titleTv.setVisibility(View.GONE);
        }
        showEmpty();
    }
    
    private ViewContainer setLoadingLayout(int resId){
        View loadingView = View.inflate(context, resId, null);
        ImageView imageView = (ImageView) loadingView.findViewById(R.id.nodata_iv);//为简单起见 就使用nodata_iv
        // The loading layout's nodata_iv must hold an AnimationDrawable, which is started here at
        // construction.
        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getDrawable();
        animationDrawable.start();
        views.put(loadingKey, loadingView);
        return this;
    }
    
    private ViewContainer setNetworkLayout(int resId){
        View networkView = View.inflate(context, resId, null);
        views.put(networkKey, networkView);
        return this;
    }

    public ViewContainer setDefaultClickListener(OnClickListener listener){
        defaultClickListener = listener;
        View emptyView = views.get(emptyKey);
        // A null listener is stored, but it leaves the empty view's current click handler in
        // place.
        if (listener != null && emptyView != null)
            emptyView.setOnClickListener(listener);
        return this;
    }
    
    private ViewContainer putView(String key, View view){
        views.put(key, view);
        return this;
    }

    public void showContent(){
        switchToView(contentKey);
    }

    public void showEmpty(){
        switchToView(emptyKey);
    }

    public void showNetworkWithListener(){
        // showNetworkWithListener and refreshOver both show the same network_listener view.
        switchToView(networkListenerKey);
    }

    public void refreshOver() {
        switchToView(networkListenerKey);
    }

    public void showNetwork(){
        switchToView(networkKey);
    }

    public void showLoading(){
        switchToView(loadingKey);
    }
    public void showView(String key){
        switchToView(key);
    }

    /**
     * 隐藏当前显示的view，显示 key 对应的view；content 不在 views 中
     */
    private void switchToView(String key){
        // Example: going from empty to loading hides the empty view and shows loading. Going to
        // content only hides, and leaving content only shows.
        if (!contentKey.equals(shownKey))
            views.get(shownKey).setVisibility(GONE);
        if (!contentKey.equals(key)){
            views.get(key).setVisibility(VISIBLE);
        }
        shownKey = key;
    }

    public String getKeyOfShownView(){
        return shownKey;
    }
}
