/*
 * One tab of the day history. It loads the records of a single type for a single date, turns them
 * into RecordVO rows and shows them in a pull-to-refresh list, or an empty view when there are
 * none. The date and type come from the fragment arguments set by StatisticsRecordActivity and
 * must be present before initData runs. For types other than SHIT, a RecordHeader is placed above
 * the list, tagged with the date and asked for today's statistics. Pulling to refresh reloads both
 * the list and that header.
 */
package com.selrinix.baby;

import android.os.Bundle;
import android.view.LayoutInflater;

import butterknife.BindView;

import com.jalvedex.recycler.CustomRecyclerView;
import com.jalvedex.uitra.PtrClassicFrameLayout;
import com.selrinix.BaseFragment;
import com.selrinix.R;
import com.selrinix.YzjApplication;
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.api.ResultDTOCallback;
import com.selrinix.defineview.ViewContainer;
import com.selrinix.util.DateHelper;
import com.selrinix.util.ListUtil;
import com.selrinix.util.NetWorkUtil;
import com.selrinix.util.ResultHelper;
import com.selrinix.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class StatisticsRecordTabFragment extends BaseFragment {


    /**
     * Day in yyyy-MM-dd form, sent with the list request and stored as the header's tag.
     */
    String timeStr;
    String type;//喂养 FEED 睡眠 SLEEP 大小便 SHIT

    @BindView(R.id.recycler_view)
    CustomRecyclerView zxRecyclerView;
    @BindView(R.id.list_pull_layout)
    PtrClassicFrameLayout listPullLayout;
    @BindView(R.id.content_layout)
    ViewContainer contentLayout;

    /**
     * Stays null for SHIT, which is why the refresh handler checks it.
     */
    RecordHeader header;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields stay null, and setupViews then throws on type.equals.
        if (getArguments() != null) {
            timeStr = getArguments().getString("timeStr");
            type = getArguments().getString("type");
        }
    }

    @Override
    public int onCreateView() {
        return R.layout.serviceallfragment;
    }

    @Override
    public void initData() {
        setupViews();
    }

    private void setupViews() {
        listPullLayout.setLastUpdateTimeRelateObject(this);

        listPullLayout.init(zxRecyclerView, new PtrClassicFrameLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh reloads without a loading dialog; the pull indicator is stopped by
                // getData, either in onFinished or in its offline branch.
                getData(false);
                if(header!=null){
                    header.getTodayStatistics();
                }
            }
        }, false);
        zxRecyclerView.initListLayout(1, true, getResources().getColor(R.color.white));
        if (!type.equals("SHIT")) {
            // The date is stored as the header's tag before getTodayStatistics runs.
            header = (RecordHeader) LayoutInflater.from(getActivity()).inflate(R.layout.recordheader, null);
            header.setTag(timeStr);
            zxRecyclerView.setHeadView(header);
            header.getTodayStatistics();
        }
        getData(false);
        // Sets which layout the container shows when showEmptyOrContent finds no rows.
        contentLayout.changeEmptyView(R.layout.container_babyempty);
    }


    /**
     * Parses the JSON into the element class for the current type and maps each element to a
     * RecordVO with an HH:mm time, a description and a status. If the parsed list is empty, or the
     * type is none of the three, the result is an empty list and never null.
     */
    private List<RecordVO> parseRecords(String json) {
        List<RecordVO> result = new ArrayList<>();
        if (type.equals("FEED")) {
            List<BabyGrowFeedRecordVO>  feedRecords = ResultHelper.gsonToList(json, BabyGrowFeedRecordVO.class);

            if (!ListUtil.isEmpty(feedRecords)) {
                for (BabyGrowFeedRecordVO babyGrowFeedRecordVO : feedRecords) {
                    RecordVO recordVO = new RecordVO();
                    recordVO.time = DateHelper.getTextByLong(babyGrowFeedRecordVO.recordTime, "HH:mm");
                    // SELF feeds show the left and right minutes, so leftTime 5 and rightTime 7
                    // read as the left label, 5, minute, then the right label, 7, minute. Any
                    // other feed type shows the bottle type followed by the volume and ml.
                    recordVO.des = babyGrowFeedRecordVO.feedType.equals("SELF")
                            ? (getString(R.string.baby_feed_me) + ":" + getString(R.string.baby_left) + babyGrowFeedRecordVO.leftTime + getString(R.string.minute) + "," + getString(R.string.baby_right) + babyGrowFeedRecordVO.rightTime + getString(R.string.minute))
                            : (getString(R.string.baby_feed_cup) + ":" + BabyUtil.getBottleTypeDes(getContext(),babyGrowFeedRecordVO.bottleType)+babyGrowFeedRecordVO.volume+"ml");
                    // Feed rows carry no status text.
                    recordVO.status = "";
                    result.add(recordVO);
                }
            }
        } else if (type.equals("SLEEP")) {
            List<BabyGrowSleepRecordVO>  sleepRecords = ResultHelper.gsonToList(json, BabyGrowSleepRecordVO.class);

            if (!ListUtil.isEmpty(sleepRecords)) {
                for (BabyGrowSleepRecordVO grow : sleepRecords) {
                    RecordVO recordVO = new RecordVO();

                    recordVO.time = DateHelper.getTextByLong(grow.fallTime, "HH:mm");
                    recordVO.des = getString(R.string.baby_sm);
                    // Sleep length is wakeupTime minus fallTime, in the timestamps' own unit;
                    // getFriendlyTime turns it into the status text.
                    long min = grow.wakeupTime - grow.fallTime;
                    recordVO.status = DateHelper.getFriendlyTime(min);
                    result.add(recordVO);
                }
            }
        } else if (type.equals("SHIT")) {
            List<BabyGrowShitRecordVO>  shitRecords = ResultHelper.gsonToList(json, BabyGrowShitRecordVO.class);
            if (!ListUtil.isEmpty(shitRecords)) {
                for (BabyGrowShitRecordVO grow : shitRecords) {
                    RecordVO recordVO = new RecordVO();
                    recordVO.time = DateHelper.getTextByLong(grow.recordTime, "HH:mm");
                    // The description is the colour text and the feature text joined by a space.
                    recordVO.des = BabyUtil.getShitColourDes(getContext(), grow.colour) + " " + BabyUtil.getShitFeatureDes(getContext(), grow.feature);

                    recordVO.status = BabyUtil.getShitStatusDes(getContext(), grow.status);

                    result.add(recordVO);
                }
            }
        }
        return result;

    }



    /**
     * Requests the record list for type and timeStr, then replaces the rows in order: clear,
     * choose the empty or content view, add, notify. When offline it shows a toast and stops the
     * pull indicator at once, because no callback will run to do it.
     */
    public void getData(final boolean needDialog) {
        if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
            ToastUtil.shortToast(R.string.nonetwork);
            listPullLayout.refreshComplete();
            return;
        }
        if (needDialog) {
            showLoadingDialog();
        }
        HttpHelper.httpPost(HttpHelper.postRequestParams_DayList
                        (type,timeStr),
                new ResultDTOCallback() {
                    @Override
                    public void onSuccess(ResultDTO response) {
                        if (ResultHelper.isValid(response)) {
                            List<RecordVO> result = parseRecords(response.result);
                            // Clearing before adding keeps a refresh from appending the same rows
                            // again.
                            zxRecyclerView.clearItemViews();
                            ViewContainer.showEmptyOrContent(contentLayout, result);
                            zxRecyclerView.addItemViews(R.layout.statisticsrecord_item, result);
                            zxRecyclerView.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFinished() {
                        if (needDialog) {
                            dismissLoadingDialog();
                        }
                        // Stopping the indicator here rather than in onSuccess also ends the
                        // refresh when the response is invalid.
                        listPullLayout.refreshComplete();
                    }
                });
    }


}
