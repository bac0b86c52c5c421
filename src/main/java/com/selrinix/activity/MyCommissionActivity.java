/*
 * Shows the commission figures held by UserUtils and a paged list of transaction records. initData
 * first paints the cached figures, then requests fresh figures and page 1 of the records. The
 * fresh figures are cached again and repainted. Page 1 builds a new adapter that uses this
 * activity as its item-click and load-more listener. Later pages are started by OnHomeLoadMore and
 * appended to mList, and mPage is shared between that check and the response handler.
 */
package com.selrinix.activity;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jalvedex.xsw_view.XswBaseRecyclerView;
import com.selrinix.R;
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.api.ResultDTOCallback;
import com.selrinix.rx.RxView;
import com.selrinix.util.FormatUtils;
import com.selrinix.util.ResultHelper;
import com.selrinix.util.ToastUtil;
import com.selrinix.util.UserUtils;
import com.selrinix.xsw_adapter.MyCommissionRecyclerAdapter;
import com.selrinix.xsw_bean.DistributeInfoBean;
import com.selrinix.xsw_bean.TransactionRecordListBean;

import java.util.List;

public class MyCommissionActivity extends XswBaseActivity {

    private MyCommissionRecyclerAdapter mAdapter;
    @BindView(R.id.rv_my_commission)
    XswBaseRecyclerView mRecyclerView;
    @BindView(R.id.view_back)
    View view_back;
    @BindView(R.id.tv_my_commission_available_commission)
    TextView tv_my_commission_available_commission;
    @BindView(R.id.tv_my_commission_all_commission)
    TextView tv_my_commission_all_commission;
    @BindView(R.id.tv_my_commission_grand_total_commission)
    TextView tv_my_commission_grand_total_commission;
    @BindView(R.id.tv_my_commission_unconfirmed_commission)
    TextView tv_my_commission_unconfirmed_commission;
    /**
     * Rows loaded so far. It is null until page 1 succeeds, and while it is null OnHomeLoadMore
     * sends no request.
     */
    private List<TransactionRecordListBean> mList;
    /**
     * Page number of the last request, starting at 1. OnHomeLoadMore raises it before each
     * request, and the handler lowers it again when that page returns no rows.
     */
    private int mPage = 1;

    @Override
    protected int setResId() {
        return R.layout.activity_my_commission;
    }

    @Override
    protected void initData() {
        showDistributeInfo(UserUtils.getDistributeInfo());
        fetchDistributeInfo();
        fetchTransactionRecords();
    }

    /**
     * The bean must not be null, because its fields are read directly. Each amount gets a "¥ "
     * prefix, and the text is then wrapped again in a SpannableString so that only the first
     * character is drawn at 15 with the true (dip) flag. The available amount is shown as given;
     * the other amounts go through FormatUtils.formatPriceToNum.
     */
    private void showDistributeInfo(DistributeInfoBean bean) {
        tv_my_commission_available_commission.setText("¥ " + bean.canAmount);
        // Reading the text back lets the span work on exactly what was set. The range 0..1 with
        // EXCLUSIVE_EXCLUSIVE covers only the currency sign.
        SpannableString ss = new SpannableString(tv_my_commission_available_commission.getText());
        ss.setSpan(new AbsoluteSizeSpan(15, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_my_commission_available_commission.setText(ss);

        // The total amount is placed into the all_commission string template instead of being
        // prefixed, so it gets no size span.
        tv_my_commission_all_commission.setText(getString(R.string.all_commission, FormatUtils.formatPriceToNum(bean.totalAmount)));
        tv_my_commission_grand_total_commission.setText("¥ " + FormatUtils.formatPriceToNum(bean.pastAmount));
        SpannableString ss1 = new SpannableString(tv_my_commission_grand_total_commission.getText());
        ss1.setSpan(new AbsoluteSizeSpan(15, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_my_commission_grand_total_commission.setText(ss1);

        tv_my_commission_unconfirmed_commission.setText("¥ " + FormatUtils.formatPriceToNum(bean.waitAmount));
        SpannableString ss2 = new SpannableString(tv_my_commission_unconfirmed_commission.getText());
        ss2.setSpan(new AbsoluteSizeSpan(15, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_my_commission_unconfirmed_commission.setText(ss2);
    }

    /**
     * On a valid result the parsed bean is stored through UserUtils, so the next initData starts
     * from it, and then it is painted. An invalid result leaves the cached figures on screen.
     */
    private void fetchDistributeInfo() {
        HttpHelper.httpPost(HttpHelper.getRequestParams_DistributeInfo(), new ResultDTOCallback<ResultDTO>() {
            @Override
            public void onSuccess(ResultDTO resultDTO) {
                if (ResultHelper.isValid(resultDTO)) {
                    DistributeInfoBean bean = ResultHelper.gsonToObj(resultDTO.result, DistributeInfoBean.class);
                    UserUtils.setDistributeInfo(bean);
                    showDistributeInfo(bean);
                }
            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void fetchTransactionRecords() {
        // Captures mPage when the request is sent, because the handler may lower mPage before the
        // toast check. For example, if page 2 comes back empty, mPage drops to 1 but requestPage
        // stays 2, so the toast still shows.
        final int requestPage = mPage;
        HttpHelper.httpPost(HttpHelper.getRequestParams_Transaction_Record(String.valueOf(mPage), "1"), new ResultDTOCallback<ResultDTO>() {
            @Override
            public void onSuccess(ResultDTO resultDTO) {
                if (ResultHelper.isValid(resultDTO)) {
                    List t = ResultHelper.gsonToList(resultDTO.result, TransactionRecordListBean.class);
                    // Page 1 replaces the list and builds and attaches a new adapter, so a
                    // repeated first load starts from a clean list.
                    if (mPage == 1) {
                        mList = t;
                        mList = ResultHelper.gsonToList(resultDTO.result, TransactionRecordListBean.class);
                        mAdapter = new MyCommissionRecyclerAdapter(MyCommissionActivity.this, mList, false);
                        mAdapter.setOnItemClickListener(MyCommissionActivity.this);
                        mAdapter.setOnLoadMoreListener(MyCommissionActivity.this);
                        mRecyclerView.setAdapter(mAdapter);
                    } else {
                        // A later page that has rows is appended and redrawn. A null or empty page
                        // undoes the increment, so a later load-more can ask for that page again
                        // while the list still passes the size check.
                        if (t != null && t.size() > 0) {
                            mList.addAll(t);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mPage--;
                        }
                        // A page with fewer than 10 rows is taken as the last one, also when
                        // page 2 comes back empty and mPage drops back to 1.
                        if (t == null || t.size() < PAGE_SIZE) {//如果返回的数据小于10，说明没有更多了
                            // A request for page 1 never shows the last-page toast.
                            if (requestPage != 1) {
                                ToastUtil.showToast("已经是最后一页了");
                            }
                        }
                    }
                }
                // Closes the loading dialog after the response is handled, whether or not it was
                // valid.
                dismissLoadingDialog();
            }

            @Override
            public void onFinished() {
                dismissLoadingDialog();
            }
        });
    }

    @Override
    public void OnHomeLoadMore() {
        // Loads more only when every page so far came back full (10 rows). A short last page,
        // such as 15 rows in total, sends no further request.
        if (mList != null && mList.size() >= mPage * PAGE_SIZE) {
            // Raised before the call because fetchTransactionRecords reads mPage to build the
            // request.
            mPage++;
            fetchTransactionRecords();
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Sends clicks on the back view and on the submit view to onClick through RxView. The
        // submit view has no bound field, so it is looked up by id here.
        RxView.registerClick(this, view_back, findViewById(R.id.tv_my_commission_submit));
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first for every click. Any id other than the submit view passes
        // through this switch without action.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_my_commission_submit:
                startActivity(new Intent(this, CashWithdrawalActivity.class));
                break;

        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Only the view with id ll_my_commission_all_records opens TransactionRecordActivity.
        // Other item views reach only the base handler.
        super.onItemClick(view, position);
        switch (view.getId()) {
            case R.id.ll_my_commission_all_records:
                startActivity(new Intent(this, TransactionRecordActivity.class));
                break;
        }
    }
}
