/*
 * Shows today's flash-sale goods as a paged list with pull-to-refresh and load-more, plus an
 * hours, minutes and seconds countdown to the next 10:00 based on server time. initFragmentData
 * sets up the refresh view, requests server time, builds the adapter once and loads page mPage.
 * Refresh resets mPage to 1 and load-more increments it. Each request remembers the page it asked
 * for, so a late response for another page is ignored and a load-more that was not applied moves
 * mPage back. The countdown is an RxJava interval observer kept in countTime and completed in
 * onDestroyView.
 */
package com.selrinix.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.jalvedex.xsw_view.LinearItemDecoration;
import com.jalvedex.xsw_view.XswBaseRecyclerView;
import com.jalvedex.xsw_view.XswRefreshHeaderView;
import com.jalvedex.xsw_view.XswRefreshLoadMoreView;
import com.selrinix.R;
import com.selrinix.activity.GoodsDetailActivity;
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.api.ResultDTOCallback;
import com.selrinix.listener.XswRefreshListener;
import com.selrinix.rx.BaseObserver;
import com.selrinix.util.FormatUtils;
import com.selrinix.util.ResultHelper;
import com.selrinix.xsw_adapter.BuyNowRecyclerAdapter;
import com.selrinix.xsw_bean.MallGoodsListBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BuyNowTodaySubFragment extends XswBaseFragment {

    @BindView(R.id.xrv_buy_now_today_xrefreshview)
    XRefreshView mXRefreshView;  //item视图XRefreshView

    @BindView(R.id.rv_buy_now_today_recyclerview)
    XswBaseRecyclerView mRecyclerView;     //item视图RecyclerView

    @BindView(R.id.tv_buy_now_today_hour)
    TextView tv_buy_now_today_hour;

    @BindView(R.id.tv_buy_now_today_minute)
    TextView tv_buy_now_today_minute;

    @BindView(R.id.tv_buy_now_today_second)
    TextView tv_buy_now_today_second;

    private BuyNowRecyclerAdapter mAdapter;
    /**
     * After the first page arrives this is the same list instance handed to the adapter, so later
     * page-1 reloads clear and refill it in place rather than replacing it.
     */
    private List<MallGoodsListBean> mList;
    /**
     * Page number of the most recent request, starting at 1; it is changed before the request is
     * sent and may be rolled back in onFinished.
     */
    private int mPage = 1;
    /**
     * Observer driving the countdown; stays null until the server time response arrives.
     */
    private BaseObserver<Long> countTime;

    @Override
    protected int initResId() {
        return R.layout.sub_fragment_today;
    }

    @Override
    protected void initFragmentData() {
        //XRefresh 组件相关配置
        mXRefreshView.setCustomHeaderView(new XswRefreshHeaderView(getActivity()));
        mXRefreshView.setPullLoadEnable(true);
        mXRefreshView.setAutoLoadMore(true);     //设置是否自动加载更多
        mXRefreshView.enableReleaseToLoadMore(true);
        mXRefreshView.enableRecyclerViewPullUp(true); //设置RecyclerView的滑动是否生效
        //初始化服务器倒计时
        loadServerTime();
        //数据封装
        if (mAdapter == null) {
            // Creating the adapter only when none exists keeps a repeated initFragmentData from
            // adding a second item decoration or replacing the adapter.
            mAdapter = new BuyNowRecyclerAdapter(getActivity(), null, 0);
            mAdapter.setOnItemClickListener(this);
            mRecyclerView.setVerticalLayoutManager();
            mRecyclerView.addItemDecoration(new LinearItemDecoration(
                    getActivity(), 1, 1, getResources().getColor(R.color.losefocus)));
            mRecyclerView.setAdapter(mAdapter);
        }
        loadSpikeList();
    }

    /**
     * 秒杀商品列表
     */
    private void loadSpikeList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNo", String.valueOf(mPage));
        params.put("pageSize", String.valueOf(10));
        // Snapshot of the page this request is for, compared against mPage when the response comes
        // back.
        final int requestedPage = mPage;
        // One-element array so the anonymous callback can record success while the local stays
        // effectively final.
        final boolean[] loaded = {false};
        HttpHelper.httpPost(HttpHelper.postRequestParams_MallProductSpikeList(params), new ResultDTOCallback<ResultDTO>() {
            @Override
            public void onSuccess(ResultDTO res) {
                // Data is applied only if mPage still equals the requested page; e.g. a page-3
                // load-more still in flight when the user refreshes (mPage back to 1) is dropped.
                if (requestedPage == mPage && ResultHelper.isValid(res)) {
                    loaded[0] = true;
                    List<MallGoodsListBean> newlist = ResultHelper.gsonToList(res.result, MallGoodsListBean.class);
                    if (mPage == 1) {
                        if (mList == null) {
                            mList = newlist;
                            // The load-more footer is attached only when the first page returned
                            // at least 10 items, the requested page size.
                            if (mList != null && mList.size() >= 10) {
                                mAdapter.setCustomLoadMoreView(new XswRefreshLoadMoreView(getActivity()));
                            }
                            mAdapter.setDataList(mList);
                        } else {
                            mList.clear();
                            if (newlist != null) {
                                mList.addAll(newlist);
                            }
                        }
                    } else {
                        // Pages after the first are handed to the adapter's load-more list instead
                        // of mList.
                        mAdapter.setLoadMoreList(newlist);
                    }
                    mAdapter.notifyDataSetChanged();
                }
                stopRefresh(mXRefreshView);
            }

            @Override
            public void onFinished() {
                // A page above 1 that was not applied, because it failed or was invalid, gives its
                // number back: mPage 2 goes to 3, the request fails, mPage returns to 2 and the
                // next load-more asks for 3 again; this relies on onSuccess setting loaded before
                // onFinished runs.
                if (!loaded[0] && requestedPage > 1 && mPage == requestedPage) {
                    mPage--;
                }
                stopRefresh(mXRefreshView);
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        super.onItemClick(view, position);
        switch (view.getId()) {
            case R.id.rl_buy_now_type1_goods:
            case R.id.tv_buy_now_type1_buy:
                // position is used as an index into mList.
                GoodsDetailActivity.show(getActivity(), String.valueOf(mList.get(position).productId));
                break;
        }
    }

    @Override
    protected void initListener(View view) {
        super.initListener(view);
        mXRefreshView.setXRefreshViewListener(new XswRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // The indicator is stopped right away, then page 1 is reloaded and replaces the
                // list contents.
                stopRefresh(mXRefreshView);
                mPage = 1;
                loadSpikeList();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // Incremented before the request; loadSpikeList's onFinished undoes it if the page
                // is not applied.
                mPage++;
                loadSpikeList();
            }
        });
    }

    /**
     * 获取服务器当前时间
     */
    private void loadServerTime() {
        HttpHelper.httpPost(HttpHelper.getRequestParams_Common_Now(), new ResultDTOCallback<ResultDTO>() {
            @Override
            public void onSuccess(ResultDTO res) {
                // res.result is read as epoch milliseconds in string form.
                setCountdownFromServerTime(res.result);
            }
        });
    }

    private void setCountdownFromServerTime(String timeResult) {
        if (!TextUtils.isEmpty(timeResult)) {
            Calendar cal = Calendar.getInstance();
            //设置毫秒值（日期）
            Long nowTime = Long.valueOf(timeResult);
            cal.setTime(new Date(nowTime));
            //获取APP抢购时间点
            int hour = cal.get(Calendar.HOUR_OF_DAY);
            // Taken before the calendar is moved, so it is the server's current instant.
            Long milliseconds = cal.getTimeInMillis();
            // Target is 10:00 today if the hour is before 10, otherwise 10:00 tomorrow; e.g.
            // 09:30:00 gives 1,800,000 ms, and 14:00 gives 20 hours. Milliseconds are not reset,
            // so the difference is whole seconds, using the device's default time zone.
            if (hour >= 10) {
                cal.add(Calendar.DATE, 1);
            }
            cal.set(Calendar.HOUR_OF_DAY, 10);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            startCountdown(cal.getTimeInMillis() - milliseconds);
        }
    }

    private void startCountdown(long leaveTime) {
        countTime = new BaseObserver<Long>() {
            @Override
            public void onNext(Long aLong) {
                updateCountdown(aLong);
            }

            public void updateCountdown(Long position) {
                // Remaining seconds = total seconds minus ticks elapsed; e.g. leaveTime 3,725,000
                // at tick 0 gives 3725, shown as 01:02:05 (3725/3600 = 1, 125/60 = 2, 125%60 = 5).
                int diffSeconds = (int) ((leaveTime / 1000) - position);
                if (diffSeconds >= 0) {
                    int hour_o = diffSeconds / 3600, minute_o = (diffSeconds % 3600) / 60, second_o = (diffSeconds % 3600) % 60;
                    tv_buy_now_today_hour.setText(FormatUtils.formatAddZero(hour_o));
                    tv_buy_now_today_minute.setText(FormatUtils.formatAddZero(minute_o));
                    tv_buy_now_today_second.setText(FormatUtils.formatAddZero(second_o));
                } else {
                    // Once the remaining time goes negative the observer's onComplete is called
                    // and the labels keep their last values.
                    onComplete();
                }

            }
        };
        // Emits 0, 1, 2 and so on, starting immediately and then once a second; ticks come from a
        // new thread and the labels are updated on the main thread.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(countTime);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null when the server time never arrived, in which case no countdown was started.
        if (countTime != null) {
            countTime.onComplete();
        }
    }
}
