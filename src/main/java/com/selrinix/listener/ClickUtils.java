/*
 * Gives activities, fragments and adapter view holders a fluent way to wire click, double-click
 * and long-press callbacks onto views. A static register call returns a ClickManager or
 * ItemClickManager. The caller chains addView and the addOn...Lister calls, then calls submit.
 * submit sets one shared XswClickImpl as the listener of every collected view. It also attaches an
 * OnReleaseListener to the owning activity or fragment, which later detaches those listeners and
 * clears the shared state. The registering object itself is stored as the XswOnClickListener that
 * receives the callbacks.
 */
package com.selrinix.listener;

import android.view.View;

import com.selrinix.activity.XswBaseActivity;
import com.selrinix.fragment.XswBaseFragment;
import com.selrinix.xsw_adapter.XswBaseRecyclerAdapter;

import java.util.ArrayList;

/**
 * 多功能事件注册点击事件管理器
 */
public class ClickUtils {

    /**
     * Instances are only made by the static register methods, each of which creates a fresh
     * ClickUtils to serve as the outer instance of the manager it returns.
     */
    private ClickUtils() {

    }

    /**
     * activity类型的注册状态管理器
     */
    public static ClickManager register(XswBaseActivity baseActivity) {
        // A ClickUtils instance is needed here because ClickManager is a non-static inner class
        // that calls ClickUtils.this.bindReleaseListener in submit.
        return new ClickUtils().createActivityManager(baseActivity);
    }

    /**
     * fragment类型的注册状态管理器
     */
    public static ClickManager register(XswBaseFragment baseFragment) {
        return new ClickUtils().createFragmentManager(baseFragment);
    }

    /**
     * 创建fragment类型的注册状态管理器
     */
    private ClickManager createFragmentManager(XswBaseFragment baseFragment) {
        return new ClickManager(baseFragment);
    }

    /**
     * 创建activity类型的注册状态管理器
     */
    private ClickManager createActivityManager(XswBaseActivity baseActivity) {
        return new ClickManager(baseActivity);
    }

    /**
     * item类型的注册状态管理器
     */
    public static ItemClickManager register(XswBaseRecyclerAdapter.ContentViewHolder viewHolder) {
        return new ClickUtils().createItemManager(viewHolder);
    }

    /**
     * 创建item类型的注册状态管理器
     */
    private ItemClickManager createItemManager(XswBaseRecyclerAdapter.ContentViewHolder viewHolder) {
        return new ItemClickManager(viewHolder);
    }

    /**
     * 总模型的管理器
     */
    public class ClickManager {
        /**
         * The list is handed by reference to the release listener, which clears it, so views added
         * after release are not tracked by that listener.
         */
        private ArrayList<View> views = new ArrayList<>();
        /**
         * These flags mirror what was enabled on clickImpl, and submit uses them to pick which
         * Android listener types to set.
         */
        private boolean singleClickEnabled;
        private boolean doubleClickEnabled;
        private boolean longClickEnabled;

        private XswOnClickListener listener;
        private XswClickImpl clickImpl;

        ClickManager(XswBaseActivity baseActivity) {
            // The activity acts as the XswOnClickListener that clickImpl forwards callbacks to.
            this.listener = baseActivity;
            if (clickImpl == null) {
                clickImpl = new XswClickImpl();
            }
        }

        ClickManager(XswBaseFragment baseFragment) {
            this.listener = baseFragment;
            if (clickImpl == null) {
                clickImpl = new XswClickImpl();
            }
        }

        /**
         * 注册事件
         */
        public ClickManager addView(View view) {
            views.add(view);
            return this;
        }

        /**
         * 添加点击事件
         */
        public ClickManager addOnClickLister() {
            // Sets both the local flag that submit reads and the flag clickImpl checks before
            // calling the listener.
            singleClickEnabled = true;
            clickImpl.setSingleClick(true);
            clickImpl.setOnSingleClickListener(listener);
            return this;
        }

        /**
         * 添加双击事件
         */
        public ClickManager addOnDoubleClickLister() {
            doubleClickEnabled = true;
            clickImpl.setDoubleClick(true);
            clickImpl.setOnDoubleClickListener(listener);
            return this;
        }

        /**
         * 添加长按事件
         */
        public ClickManager addOnLongClickLister() {
            longClickEnabled = true;
            clickImpl.setLongClick(true);
            clickImpl.setOnLongTimeClickListener(listener);
            return this;
        }

        /**
         * 提交事件
         */
        public void submit() {
            // At least one event type must be enabled; for example,
            // register(a).addView(v).submit() throws here.
            if (!singleClickEnabled && !doubleClickEnabled && !longClickEnabled) {
                throw new IllegalStateException("not set listener");
            }
            // The release hook is registered before any view gets its listener, so every view
            // bound below is also cleared on release.
            ClickUtils.this.bindReleaseListener(listener, clickImpl, views);
            for (int i = 0; i < views.size(); i++) {
                // Single and double clicks share one OnClickListener, because XswClickImpl tells
                // them apart by timing inside onClick.
                if (singleClickEnabled || doubleClickEnabled) {
                    views.get(i).setOnClickListener(clickImpl);
                }
                if (longClickEnabled) {
                    views.get(i).setOnLongClickListener(clickImpl);
                }
            }
        }
    }

    /**
     * 绑定一个观察者，用来清除我们实例化的view对象的监听事件，在activity和fragment销毁时，释放相应资源
     */
    private void bindReleaseListener(final Object target, final XswClickImpl impl, final ArrayList<View> views) {
        // The target's runtime type chooses where the release hook goes; a view holder whose
        // context is not an XswBaseActivity matches no branch and gets no hook.
        if (target instanceof XswBaseFragment) {
            ((XswBaseFragment) target).setOnReleaseResourcesListener(new OnReleaseListener() {
                @Override
                public void onReleaseResources() {
                    releaseFragmentViews(views, (XswBaseFragment) target, impl);
                }
            });
        } else if (target instanceof XswBaseActivity) {
            ((XswBaseActivity) target).setOnReleaseResourcesListener(new OnReleaseListener() {
                @Override
                public void onReleaseResources() {
                    releaseActivityViews(views, (XswBaseActivity) target, impl);
                }
            });
        } else if (target instanceof XswBaseRecyclerAdapter.ContentViewHolder &&
                ((XswBaseRecyclerAdapter.ContentViewHolder) target).getContext() instanceof XswBaseActivity) {
            ((XswBaseActivity) ((XswBaseRecyclerAdapter.ContentViewHolder) target).getContext()).setOnReleaseResourcesListener(new OnReleaseListener() {
                @Override
                public void onReleaseResources() {
                    // The context is read again when the release runs, not captured when the hook
                    // is set.
                    releaseActivityViews(views, (XswBaseActivity) ((XswBaseRecyclerAdapter.ContentViewHolder) target).getContext(), impl);
                }
            });
        }
    }

    /***
     * 释放view对象的监听事件
     */
    private void releaseActivityViews(ArrayList<View> views, XswBaseActivity activity, XswClickImpl impl) {
        // Both listener types are nulled on every collected view, whichever were actually set.
        for (View v : views) {
            v.setOnClickListener(null);
            v.setOnLongClickListener(null);
        }
        // The activity's hook is removed, the shared view list is emptied, and clickImpl forgets
        // its last clicked view.
        activity.setOnReleaseResourcesListener(null);
        views.clear();
        impl.clear();
    }

    /***
     * 释放view对象的监听事件
     */
    private void releaseFragmentViews(ArrayList<View> views, XswBaseFragment fragment, XswClickImpl impl) {
        // This does the same cleanup as releaseActivityViews, but unregisters the hook from the
        // fragment.
        for (View v : views) {
            v.setOnClickListener(null);
            v.setOnLongClickListener(null);
        }
        fragment.setOnReleaseResourcesListener(null);
        views.clear();
        impl.clear();
    }

    /**
     * item类型的管理器
     */
    public class ItemClickManager {
        private ArrayList<View> views = new ArrayList<>();
        private boolean itemSingleClickEnabled;
        private boolean itemDoubleClickEnabled;
        private boolean itemLongClickEnabled;

        private XswOnClickListener listener;
        private XswClickImpl clickImpl;

        ItemClickManager(XswBaseRecyclerAdapter.ContentViewHolder viewHolder) {
            // The view holder is both the callback receiver and, after submit, the source of
            // adapter positions.
            this.listener = viewHolder;
            if (clickImpl == null) {
                clickImpl = new XswClickImpl();
            }
        }

        /**
         * 注册事件
         */
        public ItemClickManager addView(View view) {
            views.add(view);
            return this;
        }

        /**
         * 添加item长按事件
         */
        public ItemClickManager addOnItemLongClickLister() {
            itemLongClickEnabled = true;
            clickImpl.setItemLongClick(true);
            clickImpl.setOnItemLongTimeClickListener(listener);
            return this;
        }

        /**
         * 添加item双击事件
         */
        public ItemClickManager addItemDoubleClickLister() {
            itemDoubleClickEnabled = true;
            clickImpl.setItemDoubleClick(true);
            clickImpl.setOnItemDoubleClickListener(listener);
            return this;
        }

        /**
         * 添加item单击事件
         */
        public ItemClickManager addItemClickLister() {
            itemSingleClickEnabled = true;
            clickImpl.setItemSingleClick(true);
            clickImpl.setOnItemSingleClickListener(listener);
            return this;
        }

        /**
         * 提交事件
         */
        public void submit() {
            if (!itemSingleClickEnabled && !itemDoubleClickEnabled && !itemLongClickEnabled) {
                throw new IllegalStateException("not set listener");
            }
            // The cast holds because the only constructor stores a ContentViewHolder in listener.
            // Setting the holder is what makes clickImpl take its item branch and report
            // getAdapterPosition().
            clickImpl.setViewHolder((XswBaseRecyclerAdapter.ContentViewHolder) listener);
            ClickUtils.this.bindReleaseListener(listener, clickImpl, views);
            for (int i = 0; i < views.size(); i++) {
                // As in ClickManager, item single and double clicks share one OnClickListener and
                // are told apart by click timing.
                if (itemSingleClickEnabled || itemDoubleClickEnabled) {
                    views.get(i).setOnClickListener(clickImpl);
                }
                if (itemLongClickEnabled) {
                    views.get(i).setOnLongClickListener(clickImpl);
                }
            }
        }
    }


}
