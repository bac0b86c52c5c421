/*
 * The mall search screen. initData reads the mode from the "type" extra and hides the tab row. The
 * search button and the keyboard's search or Enter key both call search(). In shop mode, search()
 * hands the keyword back and finishes. Otherwise it rebuilds a goods page and a shop page for the
 * keyword inside fl_mall_search_container and reveals the tab row. showTab records the chosen tab
 * and, once both pages exist, shows one and hides the other.
 */
package com.selrinix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.selrinix.R;
import com.selrinix.fragment.MallSearchGoodsResultFragment;
import com.selrinix.fragment.MallSearchShopResultFragment;
import com.selrinix.listener.ClickUtils;
import com.selrinix.util.ToastUtil;

/**
 * 商城搜索。
 * 从商城首页进入：输入关键词搜索，结果分"商品"、"店铺"两页（MallSearchGoodsResultFragment / MallSearchShopResultFragment，参数 "text"）；
 * 从店铺页以 type=1 进入：搜索时返回结果码 2 和关键词 "text"，由店铺页自己筛选
 */
public class MallSearchActivity extends XswBaseActivity {

    /**
     * 店铺内搜索，只返回关键词
     */
    public static final int TYPE_SHOP = 1;
    /**
     * 返回给店铺页的结果码
     */
    public static final int RESULT_SEARCH = 2;

    /**
     * Values for mTab, used only inside this screen.
     */
    private static final int TAB_GOODS = 0;
    private static final int TAB_SHOP = 1;

    private EditText et_mall_search;
    private View ll_mall_search_tab;
    private TextView tv_mall_search_goods_tab;
    private TextView tv_mall_search_shop_tab;

    /**
     * TYPE_SHOP for in-shop search, or 0 when the extra is missing.
     */
    private int mType;
    /**
     * Kept between searches, so a new search opens on the same tab.
     */
    private int mTab = TAB_GOODS;
    /**
     * Null until the first successful mall search. showTab switches pages only once both are set.
     */
    private Fragment mGoodsFragment;
    private Fragment mShopFragment;

    @Override
    protected int setResId() {
        return R.layout.activity_mall_search;
    }

    @Override
    protected void initData() {
        mType = getIntent().getIntExtra("type", 0);
        et_mall_search = (EditText) findViewById(R.id.et_mall_search);
        ll_mall_search_tab = findViewById(R.id.ll_mall_search_tab);
        tv_mall_search_goods_tab = (TextView) findViewById(R.id.tv_mall_search_goods_tab);
        tv_mall_search_shop_tab = (TextView) findViewById(R.id.tv_mall_search_shop_tab);
        // 有搜索结果后才显示商品/店铺切换
        ll_mall_search_tab.setVisibility(View.GONE);
        // Selects the goods tab label before any result exists. No transaction runs yet because
        // both pages are null.
        showTab(TAB_GOODS);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // onClick below handles the ids of these four views.
        ClickUtils.register(this)
                .addView(findViewById(R.id.view_back))
                .addView(findViewById(R.id.tv_mall_search))
                .addView(tv_mall_search_goods_tab)
                .addView(tv_mall_search_shop_tab)
                .addOnClickLister()
                .submit();
        // 软键盘的搜索键或回车键
        et_mall_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts either the IME search action or a raw Enter key-down. event can be null
                // for IME actions, hence the null check. Counting only ACTION_DOWN gives one
                // search per Enter press. Returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The base class sees the click first; ids not listed here are left to it.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_mall_search:
                search();
                break;
            case R.id.tv_mall_search_goods_tab:
                showTab(TAB_GOODS);
                break;
            case R.id.tv_mall_search_shop_tab:
                showTab(TAB_SHOP);
                break;
            default:
                break;
        }
    }

    private void search() {
        // The keyword is trimmed, so input of only spaces counts as empty.
        String text = et_mall_search.getText().toString().trim();
        hideKeyboard();
        if (mType == TYPE_SHOP) {
            // 店铺内搜索：关键词交回店铺页，空关键词表示不筛选
            Intent data = new Intent();
            data.putExtra("text", text);
            // Result code 2 carries the keyword under "text". finish() returns to the caller right
            // away.
            setResult(RESULT_SEARCH, data);
            finish();
            return;
        }
        // An empty keyword in mall mode shows a prompt and changes nothing, leaving any earlier
        // results in place.
        if (TextUtils.isEmpty(text)) {
            ToastUtil.showToast("请输入搜索内容");
            return;
        }
        // 每次搜索重新建立两页结果，保持当前所在的页
        FragmentTransaction ft = fm.beginTransaction();
        // Old result pages are removed in the same transaction as the new ones are added, so the
        // container never holds two sets.
        if (mGoodsFragment != null) {
            ft.remove(mGoodsFragment);
        }
        if (mShopFragment != null) {
            ft.remove(mShopFragment);
        }
        mGoodsFragment = newResultFragment(new MallSearchGoodsResultFragment(), text);
        mShopFragment = newResultFragment(new MallSearchShopResultFragment(), text);
        ft.add(R.id.fl_mall_search_container, mGoodsFragment);
        ft.add(R.id.fl_mall_search_container, mShopFragment);
        // Both pages are added, then the one not matching mTab is hidden. Example: after the user
        // picked the shop tab, mTab is TAB_SHOP, so the goods page is hidden.
        ft.hide(mTab == TAB_GOODS ? mShopFragment : mGoodsFragment);
        // Allowing state loss lets a search committed after the state is saved go through instead
        // of throwing.
        ft.commitAllowingStateLoss();
        ll_mall_search_tab.setVisibility(View.VISIBLE);
    }

    /**
     * Attaches the keyword before the fragment is added, since arguments cannot be set once a
     * fragment is added and its state saved.
     */
    private Fragment newResultFragment(Fragment fragment, String text) {
        Bundle bundle = new Bundle();
        bundle.putString("text", text);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 切换商品/店铺结果页
     */
    private void showTab(int tab) {
        // mTab is recorded even when there are no results yet, so the next search opens on this
        // tab.
        mTab = tab;
        tv_mall_search_goods_tab.setSelected(tab == TAB_GOODS);
        tv_mall_search_shop_tab.setSelected(tab == TAB_SHOP);
        // Before the first search, only the tab labels change.
        if (mGoodsFragment == null || mShopFragment == null) {
            return;
        }
        FragmentTransaction ft = fm.beginTransaction();
        if (tab == TAB_GOODS) {
            ft.show(mGoodsFragment).hide(mShopFragment);
        } else {
            ft.show(mShopFragment).hide(mGoodsFragment);
        }
        ft.commitAllowingStateLoss();
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // getSystemService may return null; in that case the keyboard is left as it is.
        if (imm != null) {
            imm.hideSoftInputFromWindow(et_mall_search.getWindowToken(), 0);
        }
    }
}
