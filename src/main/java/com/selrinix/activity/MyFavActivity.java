/*
 * Lists favourited information items in a paged pull-to-refresh list and lets the user select
 * items and remove them from favourites. The right title text toggles the editing flag. Selections
 * live in selectedItems, keyed by list position, and refreshButtons shows or hides the check-all
 * bar and delete button from editing and the delete count from the selections. Deleting sends the
 * joined ids of the selected items, clears the selection on success and posts ChangeFavEvent,
 * which this activity also receives and answers by reloading from page 1. page is advanced only by
 * a successful response for the page that is still current.
 */
package com.selrinix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvedex.recycler.CustomRecyclerView;
import com.jalvedex.recycler.RecyclerInfo;
import com.jalvedex.recycler.adapter.CustomRecyclerAdapter;
import com.jalvedex.uitra.PtrClassicFrameLayout;
import com.selrinix.BaseActivity;
import com.selrinix.R;
import com.selrinix.YzjApplication;
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.api.ResultDTOCallback;
import com.selrinix.data.InformationDTO;
import com.selrinix.defineview.CommonTitle;
import com.selrinix.defineview.ViewContainer;
import com.selrinix.event.ChangeFavEvent;
import com.selrinix.event.EventBusManager;
import com.selrinix.util.ListUtil;
import com.selrinix.util.NetWorkUtil;
import com.selrinix.util.ResultHelper;
import com.selrinix.util.ToastUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MyFavActivity extends BaseActivity {
    @BindView(R.id.zx_recycler_view)
    CustomRecyclerView zxRecyclerView;
    @BindView(R.id.list_pull_layout)
    PtrClassicFrameLayout listPullLayout;
    @BindView(R.id.content_layout)
    ViewContainer contentLayout;
    @BindView(R.id.right_tv)
    TextView rightTv;//编辑
    @BindView(R.id.top)
    CommonTitle top;
    @BindView(R.id.delete_bt)
    Button deleteBt;
    @BindView(R.id.check_all_iv)
    ImageView checkAllIv;//check all
    @BindView(R.id.check_all_tv)
    TextView checkAllTv;//check all
    @BindView(R.id.check_all_lay)
    LinearLayout checkAllLay;

    @OnClick({R.id.check_all_iv,R.id.right_tv,R.id.delete_bt})
    public void onClick(View v) {
        switch (v.getId()) {
            // Flips the check-all state and applies it to every loaded row by position. Checking
            // adds all rows to selectedItems, and unchecking removes them all.
            case R.id.check_all_iv:
                if (checkAllIv.isSelected()) {
                    checkAllIv.setSelected(false);
                }else{
                    checkAllIv.setSelected(true);
                }
                List list = zxRecyclerView.getAdapterList();
                if (!ListUtil.isEmpty(list)) {
                    for (int i = 0; i < list.size(); i++) {
                        // Each adapter entry must be a RecyclerInfo that wraps an InformationDTO;
                        // any other type fails the cast.
                        InformationDTO infor = (InformationDTO) ((RecyclerInfo) list
                                .get(i)).getObject();
                        refreshHasMap(i, infor, checkAllIv.isSelected());
                    }
                }
                zxRecyclerView.notifyDataSetChanged();
                refreshButtons();
                break;
            // Toggles edit mode, then redraws the list and the bottom controls. The selection is
            // kept; only clearSelection empties it.
            case R.id.right_tv:
                if (editing) {
                    editing = false;

                } else {
                    editing = true;

                }
                zxRecyclerView.notifyDataSetChanged();
                refreshButtons();
                break;
            case R.id.delete_bt:
                // With nothing selected, only a toast appears. Otherwise the selected items are
                // sent with the remove flag (fav false).
                if (selectedItems.size() == 0) {
                    ToastUtil.shortToast(R.string.choose_noselected);
                } else {
                    changeFavorites(false);
                }
        }
    }

    /**
     * Edit mode. It starts false, is flipped by the right title text, and is reset by
     * clearSelection.
     */
    public boolean editing;
    /**
     * Keys are list positions, so each row can be selected at most once. Values are the items that
     * were at those positions when they were checked.
     */
    private HashMap<Integer, InformationDTO> selectedItems = new HashMap<Integer, InformationDTO>();

    /**
     * Adds or removes one position, then redraws the list and the delete count. Removing a
     * position that is not there changes nothing in the map.
     */
    public void refreshHasMap(Integer position, InformationDTO item,
                              boolean isCheck) {
        if (isCheck) {
            selectedItems.put(position, item);
        } else {
            selectedItems.remove(position);
        }
        zxRecyclerView.notifyDataSetChanged();
        refreshButtons();
    }

    /**
     * True only when the position maps to a non-null item in selectedItems.
     */
    public boolean hasPosition(Integer position) {

        if (selectedItems.get(position) == null) {

            return false;

        }

        return true;
    }

    /**
     * Opens this screen from the given context with no extras.
     */
    public static void show(Context context) {
        Intent intent = new Intent(context, MyFavActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view and the ButterKnife binding come before super.onCreate, so the bound
        // fields are set before the base class's onCreate runs.
        super.setContentView(R.layout.myfavactivity);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // Registering lets onEventMainThread receive ChangeFavEvent, including the event this
        // screen posts after removing items.
        EventBusManager.register(this);
        initViews();
    }

    private void initViews() {
        refreshButtons();
        rightTv.setText(getString(R.string.edit));
        rightTv.setVisibility(View.VISIBLE);
        // Sets the picture and text for an empty list; showEmptyOrContent chooses between them and
        // the list when page 1 arrives.
        contentLayout.valueEmptyView(R.drawable.empty_fav,
                getString(R.string.empty_fav));
        initListViews();
    }

    /**
     * Next page to request, starting at 1. Pull-to-refresh and ChangeFavEvent reset it to 1.
     */
    private int page = 1;
    /**
     * Number of rows asked for per request, also passed to addItemViews with each page.
     */
    private int pageSize = 10;

    private void initListViews() {
        listPullLayout.setLastUpdateTimeRelateObject(MyFavActivity.this);
        listPullLayout.init(zxRecyclerView, new PtrClassicFrameLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1 without the loading dialog, so the response clears
                // the old rows.
                page = 1;
                loadFavorites(false);
            }
        }, false);
        zxRecyclerView.initListLayout(
                1, true,
                getResources().getColor(R.color.losefocus));
        zxRecyclerView
                .setOnItemClickListener(new CustomRecyclerAdapter.OnItemClickListener() {

                    @Override
                    public void onItemClick(CustomRecyclerAdapter adapter,
                                            int position) {
                        // Tapping a row opens its item in WebBridgeActivity. This listener does
                        // not check editing, so it also fires in edit mode.
                        InformationDTO infor = (InformationDTO) adapter
                                .getItemObject(position);
                        WebBridgeActivity.showZx(MyFavActivity.this, infor);
                    }
                });
        // Load-more reuses the current page, which the last successful response has already
        // advanced.
        zxRecyclerView.setOnLoadMoreListener(new CustomRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoad() {
                loadFavorites(false);
            }
        });
        loadFavorites(true);
    }

    /**
     * 关注资讯有变化的响应
     */
    public void onEventMainThread(ChangeFavEvent event) {
        // Starting again from page 1 makes the success handler clear the list before it adds rows.
        page = 1;
        loadFavorites(true);
    }

    /**
     * In edit mode the check-all bar and delete button are shown. The delete label carries the
     * count: three selected rows give the delete text followed by "(3)".
     */
    private void refreshButtons() {

        if (editing) {

            checkAllLay.setVisibility(View.VISIBLE);

            deleteBt.setVisibility(View.VISIBLE);

        } else {

            checkAllLay.setVisibility(View.GONE);

            deleteBt.setVisibility(View.GONE);

        }

        if (selectedItems.size() > 0) {

            deleteBt.setText(getString(R.string.delete) + "("
                    + selectedItems.size() + ")");

        } else {

            deleteBt.setText(getString(R.string.delete));

        }

    }

    private void loadFavorites(final boolean showDialog) {
        // Without a network, only a toast is shown and the pull indicator is stopped; page is left
        // unchanged.
        if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
            ToastUtil.shortToast(R.string.nonetwork);
            listPullLayout.refreshComplete();
        } else {
            if (showDialog) {
                showLoadingDialog();
            }
            // Records which page this call asked for. A response is dropped if page has changed in
            // the meantime, for example when a refresh resets it to 1 while page 3 is loading.
            final int requestPage = page;
            HttpHelper.httpPost(HttpHelper.getRequestParams_GetFavList(
                    "INFO", String.valueOf(page),
                    String.valueOf(pageSize)), new ResultDTOCallback() {

                @Override
                public void onSuccess(ResultDTO resultDTO) {
                    if (ResultHelper.isValid(resultDTO) && requestPage == page) {
                        List<InformationDTO> data = ResultHelper.gsonToList(
                                resultDTO.result, InformationDTO.class);
                        // Page 1 clears the old rows and lets the container switch between the
                        // empty view and the list based on the returned data.
                        if (page == 1) {
                            zxRecyclerView.clearItemViews();
                            ViewContainer.showEmptyOrContent(contentLayout,
                                    data);
                        }
                        // After the rows are added, page++ points at the next page, so a load-more
                        // after page 1 asks for page 2.
                        zxRecyclerView.addItemViews(
                                R.layout.informationfav_item, data, pageSize);
                        zxRecyclerView.notifyDataSetChanged();
                        page++;
                    }
                }

                @Override
                public void onFinished() {
                    // Closes the dialog only if this call opened it, and ends the pull indicator
                    // in every case.
                    if (showDialog) {
                        dismissLoadingDialog();
                    }
                    listPullLayout.refreshComplete();
                }
            });
        }
    }

    /**
     * 获取选中的资讯都id
     */
    private String getSelectedIds() {
        // Joins the ids of all selected items with commas, in HashMap iteration order rather than
        // position order; ids 5 and 9 give "5,9" or "9,5". The trailing comma is removed.
        Iterator<Map.Entry<Integer, InformationDTO>> iter = selectedItems
                .entrySet().iterator();
        String ids = "";
        while (iter.hasNext()) {
            ids = ids + ((InformationDTO) ((Map.Entry) iter.next()).getValue())
                    .getId() + ",";
        }
        if (ids.endsWith(",")) {
            ids = ids.substring(0, ids.length() - 1);
        }
        return ids;
    }

    /**
     * 取消选中项目，设置状态为非编辑状态
     */
    private void clearSelection() {
        editing = false;
        selectedItems.clear();
        refreshButtons();
        zxRecyclerView.notifyDataSetChanged();
    }

    /**
     * 关注或者取消关注
     */
    private void changeFavorites(final boolean fav) {
        // fav chooses the request flag "1" or "0" and which success and failure toasts appear.
        // Only a successful removal clears the selection and leaves edit mode.
        if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
            ToastUtil.shortToast(R.string.nonetwork);
        } else {
            ((BaseActivity) getContext()).showLoadingDialog();
            HttpHelper.httpPost(HttpHelper.getRequestParams_Info_fav(
                    getSelectedIds(), "INFO", fav ? "1" : "0"),
                    new ResultDTOCallback() {

                        @Override
                        public void onSuccess(ResultDTO resultDTO) {
                            if (ResultHelper.isValid(resultDTO)) {
                                if (fav) {
                                    ToastUtil
                                            .shortToast(R.string.fav_success);
                                } else {
                                    clearSelection();
                                    ToastUtil
                                            .shortToast(R.string.cancelfav_success);
                                }
                                EventBusManager
                                        .postEvent(new ChangeFavEvent());
                            } else {
                                if (fav) {
                                    ToastUtil.shortToast(R.string.fav_failed);
                                } else {
                                    ToastUtil
                                            .shortToast(R.string.cancelfav_failed);
                                }
                            }

                        }

                        @Override
                        public void onFinished() {
                            dismissLoadingDialog();
                        }
                    });
        }
    }

}
