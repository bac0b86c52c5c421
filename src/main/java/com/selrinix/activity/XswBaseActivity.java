/*
 * Base for screens that supply a layout id and a data-loading step. onCreate sets the content view
 * from setResId, calls super, captures the support FragmentManager, then runs initData and
 * initListener in that order, so subclasses load data with fm already set. Back presses pop the
 * fragment back stack or finish with a slide animation. A tap outside the focused EditText hides
 * the soft keyboard. The XswOnClickListener callbacks get default bodies, and an optional release
 * listener runs in onDestroy.
 */
package com.selrinix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.andview.refreshview.XRefreshView;
import com.selrinix.BaseActivity;
import com.selrinix.R;
import com.selrinix.listener.OnReleaseListener;
import com.selrinix.listener.XswOnClickListener;

public abstract class XswBaseActivity extends BaseActivity implements XswOnClickListener {

    protected abstract void initData();
    protected abstract int setResId();
    // 每页请求数据的数量
    public static final int PAGE_SIZE = 10;
    private OnReleaseListener mOnReleaseListener;
    /**
     * Assigned in onCreate; onBackStack dereferences it, so back handling before onCreate would
     * throw NullPointerException.
     */
    public FragmentManager fm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(setResId());
        super.onCreate(savedInstanceState);
        fm =  getSupportFragmentManager();
        initData();
        initListener();
    }

    /**
     * Optional hook, called after initData.
     */
    protected void initListener() {};

    @Override
    public void onBackPressed() {
        onBackStack();
    }

    public void onBackStack() {
        // Zero or one entry both finish the activity, so the bottom back-stack entry is never
        // popped on its own. For example, with 2 entries back pops to 1, and the next back
        // finishes.
        if (fm.getBackStackEntryCount() <= 1) {
            finish();
            // Called right after finish so the slide animations apply to this activity's exit.
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
        } else {
            getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN checks the keyboard and then uses the normal super dispatch. Every
        // other action goes to the window first and falls back to onTouchEvent.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View
            View v = getCurrentFocus();
            if (v != null && getCurrentFocus().getWindowToken() != null) {
                if (isShouldHideInput(v, ev)) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch falls outside its
     * window bounds; any other focused view keeps the keyboard. The inequalities are strict, so an
     * edge counts as outside. For example, with left 100 and width 200, right is 300, and x = 300
     * hides the keyboard.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // Only the view_back id is handled, and it goes through onBackPressed to onBackStack.
        switch (v.getId()) {
            case R.id.view_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onDoubleClick(View v) {}

    @Override
    public boolean onLongClick(View v) {
        return false;
    }

    @Override
    public void onItemClick(View view, int position) {}

    @Override
    public void onItemDoubleClick(View view, int position) {}

    @Override
    public boolean onItemLongClick(View view, int position) {
        // Item long clicks return true by default, while onLongClick above returns false.
        return true;
    }

    @Override
    public void OnHomeLoadMore() {}

    @Override
    public void startActivity(Intent intent) {
        // A null intent is ignored instead of being passed to super.
        if (intent != null)
            super.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only one listener is kept; each call to setOnReleaseResourcesListener replaces the
        // previous one. It runs after super.onDestroy.
        if (mOnReleaseListener != null) {
            mOnReleaseListener.onReleaseResources();
        }
    }

    public void setOnReleaseResourcesListener(OnReleaseListener listener) {
        mOnReleaseListener = listener;
    }

    public void stopRefresh(XRefreshView mXRefreshView) {
        // A null refresh view is ignored.
        if (mXRefreshView != null) {
            mXRefreshView.stopRefresh();
            mXRefreshView.setLoadComplete(false);
        }
    }
}
