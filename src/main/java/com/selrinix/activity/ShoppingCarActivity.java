/*
 * Shows the user's cart as a pull-to-refresh list with sections and lets them select, change,
 * delete and submit goods. getData fetches the cart, and showCarList rebuilds the rows and trims
 * the selection. A row per shop is followed by that shop's enabled goods, and one section of
 * disabled goods comes last. mSelectedMap holds the shared selection state, and select, allselect,
 * change and remove all change it. Every change ends in updateTotal, and every change or removal
 * the server accepts triggers a fresh getData.
 */
package com.selrinix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvedex.recycler.CustomRecyclerView;
import com.jalvedex.recycler.SwipeItemLayout;
import com.jalvedex.uitra.PtrClassicFrameLayout;
import com.selrinix.BaseActivity;
import com.selrinix.R;
import com.selrinix.YzjApplication;
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.api.ResultDTOCallback;
import com.selrinix.data.MallShoppingCartBO;
import com.selrinix.data.ShoppingCarBean;
import com.selrinix.defineview.CommonTitle;
import com.selrinix.defineview.ViewContainer;
import com.selrinix.util.DialogUtil;
import com.selrinix.util.ListUtil;
import com.selrinix.util.NetWorkUtil;
import com.selrinix.util.PayHelper;
import com.selrinix.util.ResultHelper;
import com.selrinix.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ShoppingCarActivity extends BaseActivity {
    @BindView(R.id.top)
    CommonTitle mTop;
    @BindView(R.id.recycler_view)
    CustomRecyclerView mRecyclerView;
    @BindView(R.id.content_layout)
    ViewContainer mContentLayout;
    @BindView(R.id.list_pull_layout)
    PtrClassicFrameLayout mListPullLayout;
    @BindView(R.id.ok_tv)
    TextView mOkTv;
    @BindView(R.id.goodsselection_iv)
    ImageView mGoodsselectionIv;
    @BindView(R.id.alls_tv)
    TextView mAllsTv;
    @BindView(R.id.hj_tv)
    TextView mHjTv;
    @BindView(R.id.hjprice_tv)
    TextView mHjpriceTv;
    @BindView(R.id.count_tv)
    TextView mCountTv;
    @BindView(R.id.right_tv)
    TextView mRightTv;
    private int pageNumber = 1;
    private int pageSize = 200;
    /**
     * Keyed by item id and filled only from enabledGoods. Null until initView runs, so no
     * selection call may come before it. Entries for items still enabled survive a list reload
     * and keep the objects they were added with.
     */
    public HashMap<Integer, MallShoppingCartBO> mSelectedMap;
    /**
     * Every product whose status is "ENABLE", in server order across all shops; select and
     * allselect only act when it is non-empty, and the select-all size checks compare against it.
     */
    List<MallShoppingCartBO> enabledGoods = new ArrayList<>();
    /**
     * Every product whose status is anything other than "ENABLE"; these products are listed but
     * never added to mSelectedMap by the shown code.
     */
    List<MallShoppingCartBO> disabledGoods = new ArrayList<>();
    /**
     * Maps each shop from the last load to its enabled products, keeping server order; a shop with
     * no enabled product gets no entry and so no title row.
     */
    LinkedHashMap<ShoppingCarBean, List<MallShoppingCartBO>> goodsByShop = new LinkedHashMap<>();
    /**
     * The last list parsed from the server; getSelectedCarBeans reads it, and it is set before any
     * item can be selected.
     */
    List<ShoppingCarBean> carBeans;

    /**
     * Toggles one product in or out of the selection by id, then repaints the rows and recomputes
     * the totals.
     */
    public void select(MallShoppingCartBO mallShoppingCartBO) {
        if (!ListUtil.isEmpty(enabledGoods)) {
            if (!mSelectedMap.containsKey(mallShoppingCartBO.id)) {
                mSelectedMap.put(mallShoppingCartBO.id, mallShoppingCartBO);
            } else {
                mSelectedMap.remove(mallShoppingCartBO.id);
            }
            mRecyclerView.notifyDataSetChanged();
            updateTotal();
        }
    }

    /**
     * If every enabled product is already selected, clears the selection; otherwise selects them
     * all. For example, with 3 enabled and 1 selected, 1 != 3, so all 3 end up selected.
     */
    public void allselect() {
        if (!ListUtil.isEmpty(enabledGoods)) {
            // Comparing sizes works only because showCarList trims mSelectedMap to ids that are
            // still enabled.
            if (mSelectedMap.size() == enabledGoods.size()) {
                mSelectedMap.clear();
            } else {
                for (MallShoppingCartBO bo : enabledGoods) {
                    mSelectedMap.put(bo.id, bo);
                }
            }
            mRecyclerView.notifyDataSetChanged();
            updateTotal();
        }
    }

    public static void show(Context context) {
        Intent it = new Intent(context, ShoppingCarActivity.class);
        context.startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView runs before super.onCreate, and initView runs last because it uses the
        // bound view fields.
        setContentView(R.layout.shoppingcaractivity);
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        mRightTv.setText(getString(R.string.delete));
        mRightTv.setVisibility(View.VISIBLE);
        // The map is created before the first getData so that showCarList and updateTotal find it
        // ready.
        mSelectedMap = new HashMap<>();
        mListPullLayout.setLastUpdateTimeRelateObject(this);
        mListPullLayout.init(mRecyclerView, new PtrClassicFrameLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh reload passes false, so the pull header's own indicator is
                // shown instead of the loading dialog.
                getData(false);
            }
        }, false);
        mRecyclerView.initListLayout(1, true, getResources().getColor(R.color.losefocus));
        mRecyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        getData(true);
    }

    /**
     * When offline, this only shows a toast. No request is sent, so refreshComplete is called
     * directly on this path.
     */
    public void getData(final boolean needDialog) {
        if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
            ToastUtil.shortToast(R.string.nonetwork);
            mListPullLayout.refreshComplete();
        } else {
            if (needDialog) {
                showLoadingDialog();
            }
            HttpHelper.httpPost(HttpHelper.postRequestParams_ShoppingCarList(), new ResultDTOCallback() {
                @Override
                public void onSuccess(ResultDTO resultDTO) {
                    // An invalid result leaves carBeans and the list as they were; onFinished
                    // still ends the dialog and the refresh.
                    if (ResultHelper.isValid(resultDTO)) {
                        carBeans = ResultHelper.gsonToList(resultDTO.result, ShoppingCarBean.class);
                        ViewContainer.showEmptyOrContent(mContentLayout, carBeans);
                        showCarList(carBeans);
                    }
                }

                @Override
                public void onFinished() {
                    if (needDialog) {
                        dismissLoadingDialog();
                    }
                    // onFinished runs on both success and failure here, so the pull header always
                    // stops spinning.
                    mListPullLayout.refreshComplete();
                }
            });
        }
    }

    /**
     * Rebuilds all sections from scratch. A null list returns early and keeps the
     * previous items and total on screen.
     */
    private void showCarList(List<ShoppingCarBean> list) {
        if (list != null) {
            enabledGoods.clear();
            disabledGoods.clear();
            goodsByShop.clear();

            // Walks every product of every shop once, sorting each one into the enabled or
            // disabled section.
            for (int i = 0; i < list.size(); i++) {
                ShoppingCarBean bean = list.get(i);
                List<MallShoppingCartBO> products = bean.products;
                for (int j = 0; j < products.size(); j++) {
                    MallShoppingCartBO bo = products.get(j);
                    if (bo.status.equals("ENABLE")) {
                        if (!goodsByShop.containsKey(bean)) {
                            List<MallShoppingCartBO> shoplist = new ArrayList<>();
                            shoplist.add(bo);
                            goodsByShop.put(bean, shoplist);
                        } else {
                            goodsByShop.get(bean).add(bo);
                        }
                        enabledGoods.add(bo);
                    } else {
                        disabledGoods.add(bo);
                    }
                }
            }

            // Trimming keeps only selected ids that are still enabled, so a product deleted
            // elsewhere or newly disabled drops out of the selection and the total.
            HashMap<Integer, MallShoppingCartBO> kept = new HashMap<>();
            for (MallShoppingCartBO bo : enabledGoods) {
                if (mSelectedMap.containsKey(bo.id)) {
                    kept.put(bo.id, mSelectedMap.get(bo.id));
                }
            }
            mSelectedMap.clear();
            mSelectedMap.putAll(kept);

            // Row order example: shop A has 2 enabled and 1 disabled product, shop B has 1
            // enabled. The rows are A title, 2 goods, B title, 1 goods, then the disabled title
            // and 1 goods.
            mRecyclerView.clearItemViews();
            if (!ListUtil.isEmpty(goodsByShop)) {
                Iterator iterator = goodsByShop.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    ShoppingCarBean bean = (ShoppingCarBean) entry.getKey();
                    List<MallShoppingCartBO> ls = (List<MallShoppingCartBO>) entry.getValue();
                    mRecyclerView.addItemView(R.layout.shopname_itemtitle, bean);
                    mRecyclerView.addItemViews(R.layout.shoppingcar_goods_item, ls);
                }
            }

            if (!ListUtil.isEmpty(disabledGoods)) {
                // The disabled title row is given the whole disabled list as its data, not a shop
                // bean.
                mRecyclerView.addItemView(R.layout.disablegoods_itemtitle, disabledGoods);
                mRecyclerView.addItemViews(R.layout.shoppingcar_goods_item, disabledGoods);
            }
            mRecyclerView.notifyDataSetChanged();
            updateTotal();
        }

    }

    /**
     * Asks the server to set the quantity to quantity + plus. For example, quantity 2 with plus 1
     * sends "3", and plus -1 sends "1". When offline it only shows a toast, and no dialog is
     * opened.
     */
    public void change(final boolean needDialog, final MallShoppingCartBO pMallShoppingCartBO, final int plus) {
        if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
            ToastUtil.shortToast(R.string.nonetwork);
        } else {
            if (needDialog) {
                showLoadingDialog();
            }
            HttpHelper.httpPost(HttpHelper.postRequestParams_ShoppingCarChange(String.valueOf(pMallShoppingCartBO.id), String.valueOf(pMallShoppingCartBO.quantity + plus)), new ResultDTOCallback() {
                @Override
                public void onSuccess(ResultDTO resultDTO) {
                    if (ResultHelper.isValid(resultDTO)) {
                        // Only a selected product has its local quantity updated. The trimming in
                        // showCarList keeps that same object in mSelectedMap, so the total uses
                        // the new quantity after the reload.
                        if (mSelectedMap.containsKey(pMallShoppingCartBO.id)) {
                            pMallShoppingCartBO.quantity = pMallShoppingCartBO.quantity + plus;
                            mSelectedMap.put(pMallShoppingCartBO.id, pMallShoppingCartBO);
                        }
                        // Reloads the whole cart so the rows show the server's quantities; an
                        // unselected product picks up its new quantity only through this reload.
                        getData(needDialog);
                    }
                }

                @Override
                public void onFinished() {
                    if (needDialog) {
                        dismissLoadingDialog();
                    }
                }
            });
        }
    }

    /**
     * Parses the comma-joined id string back to ints and drops each from the selection. For
     * example, "12,15" removes ids 12 and 15; ids that are not selected are ignored.
     */
    private void removeSelectedIds(String ids) {
        String[] idss = ids.split(",");
        for (String id : idss) {
            int idd = Integer.parseInt(id);
            if (mSelectedMap.containsKey(idd)) {
                mSelectedMap.remove(idd);
            }
        }
    }

    /**
     * Deletes the given products on the server and then reloads; a null or empty list does
     * nothing.
     */
    public void remove(final boolean needDialog, List<MallShoppingCartBO> boList) {
        if (!ListUtil.isEmpty(boList)) {
            if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
                ToastUtil.shortToast(R.string.nonetwork);
            } else {
                if (needDialog) {
                    showLoadingDialog();
                }
                // Builds "12,15," one id at a time. The non-empty check guarantees at least one
                // comma, so the substring below yields "12,15".
                String joined = "";
                for (MallShoppingCartBO bo : boList) {
                    joined += bo.id + ",";
                }
                final String ids = joined.substring(0, joined.lastIndexOf(","));
                HttpHelper.httpPost(HttpHelper.postRequestParams_ShoppingCarRemove(ids), new ResultDTOCallback() {
                    @Override
                    public void onSuccess(ResultDTO resultDTO) {
                        if (ResultHelper.isValid(resultDTO)) {
                            // Ids are dropped from the selection and the total is refreshed before
                            // the reload, so the footer is already correct while the request runs.
                            removeSelectedIds(ids);
                            updateTotal();
                            getData(needDialog);
                        }
                    }

                    @Override
                    public void onFinished() {
                        if (needDialog) {
                            dismissLoadingDialog();
                        }
                    }
                });
            }
        }
    }

    @OnClick({R.id.ok_tv, R.id.goodsselection_iv, R.id.right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ok_tv:
                // Submitting opens the order screen with the selected goods grouped per shop, and
                // only when at least one product is selected.
                if (!(mSelectedMap.size()==0)) {
                    GoodsSubmitOrderActivity.show(getContext(),getSelectedCarBeans());
                }
                break;
            case R.id.goodsselection_iv:
                allselect();
                break;
            case R.id.right_tv:
                // Deleting asks for confirmation first and then removes every selected product in
                // a single request.
                if (!(mSelectedMap.size()==0)) {
                    DialogUtil.showLogoutDialog(this, getString(R.string.deletegoods_title), getString(R.string.deletegoods_content), new DialogUtil.DialogCallBack() {
                        @Override
                        public void clickSure() {
                            remove(true, getSelectedProducts());
                        }

                        @Override
                        public void clickCancel() {

                        }
                    });
                }
                break;
        }
    }

    /**
     * Returns the selected products in HashMap iteration order, or null when nothing is selected;
     * both callers here only run after a non-empty check.
     */
    private List<MallShoppingCartBO> getSelectedProducts() {
        List<MallShoppingCartBO> list = null;
        Iterator iterator = mSelectedMap.entrySet().iterator();
        while (iterator.hasNext()) {
            if (list == null) {
                list = new ArrayList<>();
            }
            Map.Entry entry = (Map.Entry) iterator.next();
            list.add((MallShoppingCartBO) entry.getValue());
        }
        return list;
    }

    /**
     * Builds new per-shop beans that copy the supplier id, logo and name and hold only the
     * selected products, in server order. For example, if shop A has products 1 and 2 and only 2
     * is selected, the result is one A bean holding product 2; shops with no selection are left
     * out.
     */
    private List<ShoppingCarBean> getSelectedCarBeans(){
        List<ShoppingCarBean> list=new ArrayList<>();
        for (int i = 0; i < carBeans.size(); i++) {
            ShoppingCarBean bean=carBeans.get(i);
            List<MallShoppingCartBO> products=bean.products;
            ShoppingCarBean selectedbean=null;
            for (int j = 0; j < products.size(); j++) {
                MallShoppingCartBO bo=products.get(j);
                if (mSelectedMap.containsKey(bo.id)){
                    if (selectedbean==null){
                        selectedbean=new ShoppingCarBean();
                        selectedbean.supplierId=bean.supplierId;
                        selectedbean.supplierLogo=bean.supplierLogo;
                        selectedbean.supplierName=bean.supplierName;
                        selectedbean.products=new ArrayList<>();
                        selectedbean.products.add(bo);
                    }else{
                        selectedbean.products.add(bo);
                    }
                }
            }
            if (selectedbean!=null){
                list.add(selectedbean);
            }
        }
        return list;
    }

    private void updateSelectAllState() {
        // The select-all icon is checked only when the selection is non-empty and covers every
        // enabled product; an empty cart shows it unchecked.
        if (!(mSelectedMap.size()==0)&&(mSelectedMap.size() == enabledGoods.size())) {
            mGoodsselectionIv.setSelected(true);
        } else {
            mGoodsselectionIv.setSelected(false);
        }
    }

    /**
     * Updates the select-all icon, the selected count and the total. The total is the sum of
     * originalPrice × quantity over the selected objects, so 10.5 × 2 plus 3 × 1 gives 24.0, which
     * PayHelper.getHsPrice then formats.
     */
    private void updateTotal() {
        updateSelectAllState();
        mCountTv.setText(String.format(getString(R.string.count_hj2), "" + mSelectedMap.size()));
        Double price = 0.0;
        Iterator iterator = mSelectedMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            MallShoppingCartBO bo = (MallShoppingCartBO) entry.getValue();
            price += bo.originalPrice * bo.quantity;
        }
        mHjpriceTv.setText(getString(R.string.order_money_) + PayHelper.getHsPrice(price));
    }
}
