package com.selrinix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import butterknife.BindView;

import com.jalvedex.recycler.CustomRecyclerView;
import com.jalvedex.recycler.itemview.CardYeHeader;
import com.jalvedex.uitra.PtrClassicFrameLayout;
import com.selrinix.BaseActivity;
import com.selrinix.R;
import com.selrinix.YzjApplication;
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.api.ResultDTOCallback;
import com.selrinix.data.EmptyInfo;
import com.selrinix.data.MemberCardJournalDTO;
import com.selrinix.defineview.CommonTitle;
import com.selrinix.defineview.ViewContainer;
import com.selrinix.util.ListUtil;
import com.selrinix.util.NetWorkUtil;
import com.selrinix.util.ResultHelper;
import com.selrinix.util.ToastUtil;

import java.util.List;

/**
 * Lists a member card's transaction journal under a header that shows the balance passed in by the
 * caller. initView reads the card id and balance extras, sets up pull-to-refresh, the list header
 * and load-more, then loads page 1. Every load goes through loadJournal. It requests the page at
 * pageIndex and moves pageIndex on only after a matching valid response, so a refresh resets to
 * page 1 and load-more asks for the next page. Page 1 clears the list and adds either an
 * empty-state item or a section title before the rows.
 */
public class CardYeActivity extends BaseActivity{
    /**
     * ye is shown in the header exactly as given; this screen never fetches the balance itself.
     */
    public static void show(Context context ,String cardId , String ye){
        Intent intent = new Intent(context , CardYeActivity.class);
        intent.putExtra("cardId" , cardId);
        intent.putExtra("ye" , ye);
        context.startActivity(intent);
    }
    String cardId;
    String ye;
    CardYeHeader header;
    /**
     * Next page to request, starting at 1; each accepted response moves it forward by one.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    @BindView(R.id.top)
    CommonTitle top;
    @BindView(R.id.recycler_view)
    CustomRecyclerView recyclerView;
    @BindView(R.id.content_layout)
    ViewContainer contentLayout;
    @BindView(R.id.list_pull_layout)
    PtrClassicFrameLayout listPullLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setContentView(R.layout.cardyeactivity);
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView(){
        cardId = getIntent().getStringExtra("cardId");
        ye = getIntent().getStringExtra("ye");
        listPullLayout.setLastUpdateTimeRelateObject(this);
        listPullLayout.init(recyclerView, new PtrClassicFrameLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the next response clear and rebuild the list instead of
                // appending to it.
                pageIndex = 1;
                loadJournal(false);
            }
        }, false);
        recyclerView.initListLayout(1, true, this.getResources().getColor(R.color.transpant));
        header = (CardYeHeader) LayoutInflater.from(this).inflate(R.layout.cardyeheader, recyclerView, false);
        recyclerView.setHeadView(header);
        recyclerView.setOnLoadMoreListener(new CustomRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoad() {
                loadJournal(false);
            }
        });
        loadJournal(true);
    }

    private void loadJournal(final boolean showLoading){
        // refreshComplete is still called here so a pull gesture does not stay in its refreshing
        // state when no request is sent.
        if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
            ToastUtil.shortToast(R.string.nonetwork);
            listPullLayout.refreshComplete();
            return;
        }
        if (showLoading) {
            showLoadingDialog();
        }
        // The page this request was sent for. A response is dropped if pageIndex moved in the
        // meantime: if a refresh resets pageIndex to 1 while a page 3 load is in flight, the page
        // 3 reply arrives with requestPage 3 and pageIndex 1 and is ignored.
        final int requestPage = pageIndex;
        HttpHelper.httpPost(HttpHelper.getRequestParams_MemberJournalList(cardId, String.valueOf(pageIndex), String.valueOf(pageSize)), new ResultDTOCallback() {

            @Override
            public void onSuccess(ResultDTO resultDTO) {
                if (ResultHelper.isValid(resultDTO) && requestPage == pageIndex) {
                    header.refreshYe(ye);
                    List<MemberCardJournalDTO> detailDTOs = ResultHelper.gsonToList(resultDTO.result, MemberCardJournalDTO.class);
                    // pageIndex still equals the requested page here, because it is only
                    // incremented at the end of this block.
                    if (pageIndex == 1) {
                        recyclerView.clearItemViews();
                        if (ListUtil.isEmpty(detailDTOs)) {
                            recyclerView.addItemView(R.layout.empty_item, new EmptyInfo(R.drawable.empty_card, getString(R.string.empty_szmx)));
                        }else {
                            recyclerView.addItemView(R.layout.hongbaoheader_bottommx, new EmptyInfo(-1, getString(R.string.card_xfmx)));
                        }
                    }
                    // Rows are appended after any items added above; an empty first page ends up
                    // with only the empty-state item.
                    recyclerView.addItemViews(R.layout.cardxfmx_item, detailDTOs, 10);
                    recyclerView.notifyDataSetChanged();
                    pageIndex++;
                }
            }

            @Override
            public void onFinished() {
                // Ends the pull animation after every request, whether it succeeded or failed.
                listPullLayout.refreshComplete();
                if (showLoading) {
                    dismissLoadingDialog();
                }
            }

        });
    }
}
