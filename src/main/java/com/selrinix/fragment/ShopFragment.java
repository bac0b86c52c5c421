/*
 * Mall product list with search, pull-to-refresh and paging. Every load goes through getData,
 * which posts the current page number, a page size of ten and the trimmed search text. A refresh
 * or an Enter press in the search box resets to page 1, while the list's load-more callback asks
 * for the next page. pageIndex and loadGeneration are shared between requests and their callbacks.
 * A response is applied only if it still matches the page and generation it was sent for, and only
 * an applied response moves pageIndex forward.
 */
package com.selrinix.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jalvedex.recycler.CustomRecyclerView;
import com.jalvedex.uitra.PtrClassicFrameLayout;
import com.selrinix.BaseFragment;
import com.selrinix.R;
import com.selrinix.YzjApplication;
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.api.ResultDTOCallback;
import com.selrinix.data.MallProductVO;
import com.selrinix.defineview.ViewContainer;
import com.selrinix.util.NetWorkUtil;
import com.selrinix.util.ResultHelper;
import com.selrinix.util.ToastUtil;

import org.xutils.http.RequestParams;

import java.util.List;

/**
 * 商城
 */
public class ShopFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    CustomRecyclerView zxRecyclerView;
    @BindView(R.id.list_pull_layout)
    PtrClassicFrameLayout listPullLayout;
    @BindView(R.id.content_layout)
    ViewContainer contentLayout;
    @BindView(R.id.search_et)
    EditText mSearchEt;
    @BindView(R.id.search_et_lay)
    LinearLayout mSearchEtLay;

    /**
     * Next page to request: it starts at 1 and moves forward only after that page's response is
     * applied.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Goes up by one each time a page-1 load starts, so responses sent before a refresh or new
     * search can be told apart and dropped.
     */
    private int loadGeneration = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int onCreateView() {
        return R.layout.shopfragment;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initData() {
        setupList();
    }

    private void setupList() {
        listPullLayout.setLastUpdateTimeRelateObject(this);
        listPullLayout.init(zxRecyclerView, new PtrClassicFrameLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                // Back on page 1, getData starts a new generation, and the response clears the
                // list.
                pageIndex = 1;
                getData(false);
            }
        }, false);

        zxRecyclerView.initListLayout(1, true, getResources().getColor(R.color.losefocus));
        zxRecyclerView.setOnLoadMoreListener(new CustomRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoad() {
                // pageIndex is left as it is, since it already points at the page after the last
                // one applied.
                getData(false);
            }
        });

        // The first load shows the loading dialog, while refresh and load-more pass false.
        getData(true);

        mSearchEtLay.requestFocus();
        mSearchEt.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean toReturn = false;
                // Matching only ACTION_DOWN makes one Enter press start one search, and returning
                // true consumes the key.
                if ((keyCode == KeyEvent.KEYCODE_ENTER)
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    pageIndex = 1;
                    getData(true);
                    toReturn = true;
                }
                return toReturn;
            }
        });
    }

    /**
     * Requests page pageIndex, filtered by the trimmed search text. With no network it shows a
     * toast and stops the pull-to-refresh indicator.
     */
    public void getData(final boolean needDialog) {
        if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
            ToastUtil.shortToast(R.string.nonetwork);
            listPullLayout.refreshComplete();
        } else {

            if (needDialog) {
                showLoadingDialog();
            }

            if (pageIndex == 1) {
                // Example: at generation 2 with page 3 loaded, a new search sets pageIndex to 1
                // and generation to 3, so a late page-3 reply tagged 2 fails the check below.
                loadGeneration++;
            }
            // Both values are captured, so the callback compares against what this request was
            // sent with and not later values.
            final int generation = loadGeneration;
            final int requestPage = pageIndex;
            String name = mSearchEt.getText().toString().trim();
            RequestParams p = HttpHelper.postRequestParams_MallProductList("", String.valueOf(pageIndex), String.valueOf(pageSize), name);

            HttpHelper.httpPost(p, new ResultDTOCallback() {
                @Override
                public void onSuccess(ResultDTO resultDTO) {
                    // Two load-more calls for page 2 both carry requestPage 2. The first one
                    // applied moves pageIndex to 3, so the second is dropped and its rows are not
                    // added twice.
                    if (ResultHelper.isValid(resultDTO) && generation == loadGeneration
                            && requestPage == pageIndex) {
                        List<MallProductVO> mallProductVOList = ResultHelper.gsonToList(resultDTO.result, MallProductVO.class);
                        if (pageIndex == 1) {
                            // Page 1 replaces the list, and only then is the empty or content view
                            // chosen from the new result.
                            zxRecyclerView.clearItemViews();

                            ViewContainer.showEmptyOrContent(contentLayout, mallProductVOList);
                        }
                        //添加数据，并找到在当前page下实际加载的数据
                        zxRecyclerView.addItemViews(R.layout.shop_item, mallProductVOList, pageSize);

                        zxRecyclerView.notifyDataSetChanged();

                        // This runs only for an accepted response, so a failed or dropped request
                        // asks for the same page again on the next load-more.
                        pageIndex++;
                    }
                }

                @Override
                public void onFinished() {
                    if (needDialog) {
                        dismissLoadingDialog();
                    }
                    // Stops the pull-to-refresh indicator whichever path started this request.
                    listPullLayout.refreshComplete();
                }
            });

        }
    }
}
