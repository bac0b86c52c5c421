/*
 * The main screen with five bottom tabs. Tab clicks go through selectTab, which hides the current
 * fragment and shows the chosen one; it creates and adds the fragment on first use, tagged with
 * its index. After a restore, onCreate finds the restored fragments by those tags and hides them,
 * so selectTab(0) starts from a known state. The activity also reacts to events: a tab change
 * request, an invalid token, and three events that reload the home fragment. ALIVE is true between
 * onCreate and onDestroy.
 */
package com.selrinix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.selrinix.BaseActivity;
import com.selrinix.R;
import com.selrinix.event.ChangeMainTabEvent;
import com.selrinix.event.EditToolsEvent;
import com.selrinix.event.EventBusManager;
import com.selrinix.event.FreshHomeStatusEvent;
import com.selrinix.event.SyncYsEvent;
import com.selrinix.event.TokenEvent;
import com.selrinix.eye.Eyes;
import com.selrinix.fragment.HbStoreFragment;
import com.selrinix.fragment.HomeFragment;
import com.selrinix.fragment.InformationFragment;
import com.selrinix.fragment.MineFragment;
import com.selrinix.fragment.ServiceFragment;
import com.selrinix.util.UserUtils;

/**
 * 主界面：首页、商城、服务、资讯、我的五个tab
 */
public class MainTabActivity extends BaseActivity {

    /** 主界面是否已打开 */
    public static boolean ALIVE = false;

    /** 首页扫码的请求码 */
    private static final int REQUEST_SCAN = 111;

    /**
     * Tab view ids in tab order. Each index is also the fragment's slot in fragments, its tag, and
     * its case in createFragment.
     */
    private static final int[] TAB_IDS = {R.id.tab_home, R.id.tab_mall, R.id.tab_service,
            R.id.tab_information, R.id.tab_mine};

    /**
     * Fragments created or restored so far, indexed like TAB_IDS. A slot stays null until that tab
     * is first shown.
     */
    private final Fragment[] fragments = new Fragment[TAB_IDS.length];
    /**
     * -1 means no tab is shown yet, so the first selectTab hides nothing.
     */
    private int currentTab = -1;

    /**
     * A plain launch with no extras or flags.
     */
    public static void show(Context context) {
        Intent intent = new Intent(context, MainTabActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.maintabactivity);
        super.onCreate(savedInstanceState);
        ALIVE = true;
        // Registers this activity for the onEventMainThread handlers below.
        EventBusManager.register(this);
        for (int i = 0; i < TAB_IDS.length; i++) {
            final int position = i;
            // position is copied to a final local so each listener keeps its own index.
            findViewById(TAB_IDS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(position);
                }
            });
        }
        // Restored fragments are looked up by tag and hidden instead of being created again.
        // currentTab is still -1, so selectTab(0) then shows tab 0.
        if (savedInstanceState != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (int i = 0; i < TAB_IDS.length; i++) {
                fragments[i] = getSupportFragmentManager().findFragmentByTag(String.valueOf(i));
                if (fragments[i] != null) {
                    transaction.hide(fragments[i]);
                }
            }
            // Committed at once, so the hides are applied before selectTab starts its own
            // transaction.
            transaction.commitNowAllowingStateLoss();
        }
        selectTab(0);
    }

    private Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new HomeFragment();
            case 1:
                return new HbStoreFragment();
            case 2:
                return new ServiceFragment();
            case 3:
                return new InformationFragment();
            // Position 4, and any other value, falls through to the mine page.
            default:
                return new MineFragment();
        }
    }

    /**
     * 显示第position个tab，fragment第一次显示时创建
     */
    public void selectTab(int position) {
        // Reselecting the current tab does nothing.
        if (position == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0) {
            transaction.hide(fragments[currentTab]);
        }
        // On the first visit the fragment is created and added under String.valueOf(position), the
        // tag onCreate uses to find it after a restore.
        if (fragments[position] == null) {
            fragments[position] = createFragment(position);
            transaction.add(R.id.main_container, fragments[position], String.valueOf(position));
        } else {
            transaction.show(fragments[position]);
        }
        // commitNow applies the change before this method returns. Allowing state loss lets it run
        // even after the state has been saved.
        transaction.commitNowAllowingStateLoss();
        currentTab = position;
        // Only the chosen tab's view is marked selected; all others are cleared.
        for (int i = 0; i < TAB_IDS.length; i++) {
            findViewById(TAB_IDS[i]).setSelected(i == position);
        }
    }

    /**
     * Slot 0 is filled by createFragment(0) or by the fragment restored under tag "0", so the cast
     * matches.
     */
    public HomeFragment getHomeFragment() {
        return (HomeFragment) fragments[0];
    }

    public ServiceFragment getServiceFragment() {
        return (ServiceFragment) fragments[2];
    }

    /**
     * 是否以登录状态进入主界面
     */
    public boolean isLoginMain() {
        // Reads the login state from UserUtils on each call, not a value saved at creation.
        return UserUtils.isLogin();
    }

    /**
     * 首页内容变化后重新设置状态栏
     */
    public void changeStatusBar() {
        // The status bar is always set to black, whatever the home content is.
        Eyes.setStatusBarColor(this, ContextCompat.getColor(this, R.color.black));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 扫码从首页发起，结果交给首页处理
        if (requestCode == REQUEST_SCAN && getHomeFragment() != null) {
            getHomeFragment().scanForResult(requestCode, resultCode, data);
        }
    }

    public void onEventMainThread(ChangeMainTabEvent event) {
        // The event carries an index into TAB_IDS. An index outside 0..4 fails in selectTab when
        // fragments is indexed.
        selectTab(event.tabPosition);
    }

    /**
     * token失效：清除登录信息，回到登录页
     */
    public void onEventMainThread(TokenEvent event) {
        UserUtils.clear();
        LoginActivity.show(this);
    }

    /** 工具、月嫂状态或首页状态变化后刷新首页 */
    public void onEventMainThread(EditToolsEvent event) {
        refreshHome();
    }

    public void onEventMainThread(SyncYsEvent event) {
        refreshHome();
    }

    public void onEventMainThread(FreshHomeStatusEvent event) {
        refreshHome();
    }

    private void refreshHome() {
        // Reloads only when the home fragment exists. All three events pass the same false flag to
        // getData.
        if (getHomeFragment() != null) {
            getHomeFragment().getData(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Reset so code that checks ALIVE knows the main screen is gone.
        ALIVE = false;
    }
}
