/*
 * Fakes a coloured status bar on a window with the translucent-status flag. It adds a plain View
 * of status-bar height at the top of the decor view and pushes the content's first child down with
 * a matching top margin. Each entry point sets the flag, clears fitsSystemWindows, and then adds
 * or removes that view and margin through the private helpers. The helpers find their earlier work
 * by view tags, so repeated calls replace the view and do not stack the margin. The two
 * collapsing-toolbar variants also grow the toolbar once by the status-bar height, and they
 * register an offset listener that fades the added view in as the app bar collapses and out as it
 * expands.
 */
package com.selrinix.eye;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.selrinix.R;

/**
 * TargetApi only silences lint for the API 19 translucent flag; it adds no runtime version check.
 */
@TargetApi(Build.VERSION_CODES.KITKAT)
class StatusBarHelper {
    /**
     * Tag used to find and remove the coloured view that an earlier call added to the decor view.
     */
    private static final String STATUS_BAR_VIEW_TAG = "statusBarView";
    /**
     * Set on the content child while it carries the extra top margin, and cleared by
     * removeTopMargin.
     */
    private static final String MARGIN_ADDED_TAG = "marginAdded";

    /**
     * Lets content draw under the translucent status bar by removing any coloured view and margin
     * left by setStatusBarColor.
     */
    static void setTranslucentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        ViewGroup contentFrameLayout = (ViewGroup) activity.findViewById(android.R.id.content);
        View parentView = contentFrameLayout.getChildAt(0);

        // Read first so that removeTopMargin subtracts the same amount that addTopMargin added,
        // provided the dimen has not changed since.
        int statusBarHeight = getStatusBarHeight(activity);
        removeStatusBarView(activity);
        removeTopMargin(parentView, statusBarHeight);

        if (parentView != null) parentView.setFitsSystemWindows(false);
    }

    /**
     * Example: with a 72px status bar, a view 72px tall in statusColor is placed at the top of the
     * decor view, and the content child's topMargin grows by 72 only once.
     */
    static void setStatusBarColor(Activity activity, int statusColor) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        ViewGroup contentFrameLayout = (ViewGroup) window.findViewById(android.R.id.content);
        View parentView = contentFrameLayout.getChildAt(0);

        int statusBarHeight = getStatusBarHeight(activity);
        // The old view is removed first so that repeated calls replace the colour instead of
        // stacking views.
        removeStatusBarView(activity);
        addStatusBarView(activity, statusColor, statusBarHeight);
        addTopMargin(parentView, statusBarHeight);
        if (parentView != null) {
            parentView.setFitsSystemWindows(false);
        }

        // Config actionBar paddingTop when found it in XML layout
        if(activity.findViewById(activity.getResources().getIdentifier("action_bar", "id", activity.getPackageName())) != null) {
            TypedValue tv = new TypedValue();
            // complexToDimensionPixelSize turns the theme's dimension into pixels, for example
            // 56dp at density 3 into 168px, before it is passed to Eyes.setContentTopPadding.
            if (activity.getTheme().resolveAttribute(R.attr.actionBarSize, tv, true)) {
                Eyes.setContentTopPadding(
                        activity,
                        TypedValue.complexToDimensionPixelSize(tv.data, activity.getResources().getDisplayMetrics())
                );
            }
        }
    }

    /**
     * Colours the status bar above a collapsing toolbar and fades it in or out
     * as the toolbar collapses or expands.
     *
     * @param activity             activity
     * @param collapsingToolbar    CollapsingToolbarLayout
     * @param toolbar
     */
    static void setupCollapsingToolbar(final Activity activity, final AppBarLayout appBarLayout, final CollapsingToolbarLayout collapsingToolbar,
                                       Toolbar toolbar, int statusColor) {

        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        ViewGroup contentFrameLayout = (ViewGroup) window.findViewById(android.R.id.content);
        View parentView = contentFrameLayout.getChildAt(0);

        // The content frame must have a child here, because parentView is used without a null
        // check; the collapsing toolbar also needs a first child.
        parentView.setFitsSystemWindows(false);

        ((View) appBarLayout.getParent()).setFitsSystemWindows(false);

        appBarLayout.setFitsSystemWindows(false);
        collapsingToolbar.setFitsSystemWindows(false);
        collapsingToolbar.getChildAt(0).setFitsSystemWindows(false);
        toolbar.setFitsSystemWindows(false);

        // The tag marks a toolbar that has already been enlarged, so repeat calls do not add the
        // height twice. For example, a 56px toolbar with a 72px status bar becomes 128px tall with
        // 72px more top padding.
        if(toolbar.getTag() == null) {
            CollapsingToolbarLayout.LayoutParams toolbarLayoutParams =
                    (CollapsingToolbarLayout.LayoutParams) toolbar.getLayoutParams();
            int statusBarHeight = getStatusBarHeight(activity);
            toolbarLayoutParams.height += statusBarHeight;
            toolbar.setLayoutParams(toolbarLayoutParams);
            toolbar.setPadding(toolbar
                            .getPaddingLeft(), toolbar.getPaddingTop() + statusBarHeight,
                    toolbar.getPaddingRight(), toolbar.getPaddingBottom()
            );

            toolbar.setTag(true);
        }

        // Here to add view
        int statusBarHeight = getStatusBarHeight(activity);
        removeStatusBarView(activity);
        // Any margin left by setStatusBarColor is taken off so the app bar starts at the window
        // top, where the enlarged toolbar fills the status-bar area.
        removeTopMargin(parentView, statusBarHeight);
        final View statusBarView = addStatusBarView(activity, statusColor, statusBarHeight);


        // The initial alpha matches the current scroll. With an app bar 600px tall and a scrim
        // trigger of 200px, the view starts visible only when the absolute offset exceeds 400.
        final int scrimVisibleHeightTrigger = collapsingToolbar.getScrimVisibleHeightTrigger();
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        if(behavior != null && behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            int verticalOffset = appBarLayoutBehavior.getTopAndBottomOffset();
            if(Math.abs(verticalOffset) > (appBarLayout.getHeight() - scrimVisibleHeightTrigger)) { // show
                statusBarView.setAlpha(1);
            } else { // hide
                statusBarView.setAlpha(0);
            }
        } else {
            // Can't get behavior, hide statusBar
            statusBarView.setAlpha(0);
        }

        // A fade starts only when the shown state flips, and any running fade is cancelled first
        // so fast scrolling does not leave two animations fighting.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // The initial state is copied from the alpha set just above.
            private boolean shown = statusBarView.getAlpha() == 1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The trigger is read again on every event, so a later change to it takes effect
                // here.
                if(Math.abs(verticalOffset) >
                        (appBarLayout.getHeight() - collapsingToolbar.getScrimVisibleHeightTrigger())) { // show
                    if(!shown) {
                        shown = true;
                        statusBarView.animate().cancel();
                        statusBarView.animate().alpha(1)
                                .setDuration(collapsingToolbar.getScrimAnimationDuration())
                                .start();
                    }
                } else { // hide
                    if(shown) {
                        shown = false;
                        statusBarView.animate().cancel();
                        statusBarView.animate().alpha(0)
                                .setDuration(collapsingToolbar.getScrimAnimationDuration())
                                .start();
                    }
                }
            }
        });
    }

    /**
     * Like {@link #setupCollapsingToolbar}, but falls back to a black status bar
     * on systems without MIUI or Meizu dark status bar icon support, and switches
     * the light status bar mode as the toolbar collapses or expands.
     */
    static void setupCollapsingToolbarWithDarkIcons(final Activity activity, final AppBarLayout appBarLayout, final CollapsingToolbarLayout collapsingToolbar,
                                       Toolbar toolbar, int statusColor) {

        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        ViewGroup contentFrameLayout = (ViewGroup) window.findViewById(android.R.id.content);
        View parentView = contentFrameLayout.getChildAt(0);

        parentView.setFitsSystemWindows(false);
        ((View) appBarLayout.getParent()).setFitsSystemWindows(false);
        appBarLayout.setFitsSystemWindows(false);
        collapsingToolbar.setFitsSystemWindows(false);
        collapsingToolbar.getChildAt(0).setFitsSystemWindows(false);
        toolbar.setFitsSystemWindows(false);

        if(toolbar.getTag() == null) {
            CollapsingToolbarLayout.LayoutParams toolbarLayoutParams =
                    (CollapsingToolbarLayout.LayoutParams) toolbar.getLayoutParams();
            int statusBarHeight = getStatusBarHeight(activity);
            toolbarLayoutParams.height += statusBarHeight;
            toolbar.setLayoutParams(toolbarLayoutParams);
            toolbar.setPadding(toolbar
                            .getPaddingLeft(), toolbar.getPaddingTop() + statusBarHeight,
                    toolbar.getPaddingRight(), toolbar.getPaddingBottom()
            );

            toolbar.setTag(true);
        }

        // Here to add view
        int statusBarHeight = getStatusBarHeight(activity);

        // Without MIUI window params the fallback colour is black
        int fallbackColor;
        // The result of both lookups below: the view uses statusColor when either the named class
        // or the named WindowManager field exists, and black only when both are missing.
        try{
            Class.forName("android.view.MiuiWindowManager$LayoutParams");
            fallbackColor = statusColor;
        } catch(ClassNotFoundException e) {
            // A missing class is an expected outcome here; it is only logged and selects the black
            // fallback.
            e.printStackTrace();
            fallbackColor = Color.BLACK;
        }

        // The requested colour is kept only where the Meizu dark icon flag exists
        int statusBarColor = statusColor;
        try {
            WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            statusBarColor = fallbackColor;
        }

        // Unlike setupCollapsingToolbar, this adds the view without first removing an earlier
        // tagged view or margin.
        final View statusBarView = addStatusBarView(activity, statusBarColor, statusBarHeight);

        // Here to add view done

        final int scrimVisibleHeightTrigger = collapsingToolbar.getScrimVisibleHeightTrigger();
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        if(behavior != null && behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            int verticalOffset = appBarLayoutBehavior.getTopAndBottomOffset();
            if(Math.abs(verticalOffset) > (appBarLayout.getHeight() - scrimVisibleHeightTrigger)) { // show
                statusBarView.setAlpha(1);
            } else { // hide
                statusBarView.setAlpha(0);
            }
        } else {
            // Can't get behavior, hide statusBar
            statusBarView.setAlpha(0);
        }

        // Tracks collapsed versus expanded so that the light-mode calls and fades run once per
        // transition instead of on every offset event.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            private static final int STATE_EXPANDED = 0;
            private static final int STATE_COLLAPSED = 1;
            private int currentState = STATE_EXPANDED;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                // Uses a different test from the initial alpha check. The bar counts as collapsed
                // once the offset comes within 56dp of the full scroll range; with a 500px range
                // at density 3 (168px), that happens from an offset of 332.
                if(Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange() - Eyes.dip2px(activity, 56.0F)) {
                    // The second Eyes light-mode call runs only when the first one returns false,
                    // because && short-circuits on the negated first result.
                    if(currentState != STATE_COLLAPSED) {
                        currentState = STATE_COLLAPSED;

                        // Switch the light status bar mode; the results are not used
                        if(!Eyes.setMiuiStatusBarLightMode(activity, true)
                                && Eyes.setFlymeStatusBarLightMode(activity, true)) {
                        }

                        // Comparing the current alpha avoids restarting a fade that has already
                        // reached its target.
                        if(statusBarView.getAlpha() != 1) {
                            statusBarView.animate().cancel();
                            statusBarView.animate().alpha(1)
                                    .setDuration(collapsingToolbar.getScrimAnimationDuration())
                                    .start();
                        }
                    }
                } else {
                    if(currentState != STATE_EXPANDED) {
                        currentState = STATE_EXPANDED;

                        // Switch the light status bar mode; the results are not used
                        if(!Eyes.setMiuiStatusBarLightMode(activity, false)
                                && Eyes.setFlymeStatusBarLightMode(activity, false)) {
                        }

                        if(statusBarView.getAlpha() != 0) {
                            statusBarView.animate().cancel();
                            statusBarView.animate().alpha(0)
                                    .setDuration(collapsingToolbar.getScrimAnimationDuration())
                                    .start();
                        }

                        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    }
                }
            }
        });
    }

    /**
     * findViewWithTag returns only the first matching view, so one tagged view is removed per
     * call.
     */
    private static void removeStatusBarView(Activity activity) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        View statusBarView = decorView.findViewWithTag(STATUS_BAR_VIEW_TAG);
        if (statusBarView != null) {
            decorView.removeView(statusBarView);
        }
    }

    /**
     * The decor view is treated as a ViewGroup that accepts FrameLayout params, and the tag lets
     * removeStatusBarView find this view on a later call.
     */
    private static View addStatusBarView(Activity activity, int statusColor, int statusBarHeight) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        View statusBarView = new View(activity);
        // If the status-bar height is 0 because the dimen is missing, the view is added with no
        // visible height.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        layoutParams.gravity = Gravity.TOP;
        statusBarView.setLayoutParams(layoutParams);
        statusBarView.setBackgroundColor(statusColor);
        statusBarView.setTag(STATUS_BAR_VIEW_TAG);
        decorView.addView(statusBarView);
        return statusBarView;
    }

    /**
     * Adds the height only while the tag is absent, so two calls with 72px leave the margin at
     * +72, not +144. The child must use FrameLayout.LayoutParams.
     */
    private static void addTopMargin(View parentView, int statusBarHeight) {
        if(parentView != null) {
            if(!MARGIN_ADDED_TAG.equals(parentView.getTag())) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) parentView.getLayoutParams();
                layoutParams.topMargin += statusBarHeight;
                parentView.setLayoutParams(layoutParams);
                parentView.setTag(MARGIN_ADDED_TAG);
            }
        }
    }

    /**
     * Looks up the platform's status_bar_height dimen by name; getIdentifier returns 0 when it is
     * absent, and this method then returns 0 px.
     */
    private static int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            // getDimensionPixelOffset truncates the scaled dimension to a whole pixel count.
            result = context.getResources().getDimensionPixelOffset(resourceId);
        }
        return result;
    }

    /**
     * Undoes addTopMargin only while its tag is present, subtracting the height passed now, so
     * that height must match the one added. Clearing the tag lets a later addTopMargin apply the
     * margin again.
     */
    private static void removeTopMargin(View parentView, int statusBarHeight) {
        if(parentView != null) {
            if(MARGIN_ADDED_TAG.equals(parentView.getTag())) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) parentView.getLayoutParams();
                layoutParams.topMargin -= statusBarHeight;
                parentView.setLayoutParams(layoutParams);
                parentView.setTag(null);
            }
        }
    }
}
