/*
 * Lets the user pick a city from a list fetched from the server and shown as a grid. Tapping an
 * item returns it as the "city" extra with RESULT_OK and finishes the activity. When the network
 * is unavailable, only a toast is shown and the list stays empty. The back key and the title back
 * area both refuse to leave while the list has items and no city is stored under "CHOOSEDCITY" in
 * SPManager. An empty list always allows leaving, so a failed load never traps the user.
 */
package com.selrinix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvedex.recycler.CustomRecyclerView;
import com.jalvedex.recycler.adapter.CustomRecyclerAdapter;
import com.selrinix.BaseActivity;
import com.selrinix.R;
import com.selrinix.YzjApplication;
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.api.ResultDTOCallback;
import com.selrinix.db.SPManager;
import com.selrinix.util.ListUtil;
import com.selrinix.util.NetWorkUtil;
import com.selrinix.util.ResultHelper;
import com.selrinix.util.ToastUtil;

import java.util.List;

/**
 * 选择城市
 */

public class ChooseCityActivity extends BaseActivity {

    @BindView(R.id.title_left_iv)
    ImageView titleLeftIv;
    @BindView(R.id.recycler_view)
    CustomRecyclerView recyclerView;
    /**
     * Holds the "city" extra from the starting intent, or null if the intent did not carry one. It
     * is exposed only through getmCityStr.
     */
    private String cityStr;

    public String getmCityStr() {
        return cityStr;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it is already in place when the base class's
        // onCreate runs.
        setContentView(R.layout.choosecityactivity);
        super.onCreate(savedInstanceState);
        initCityList();
    }

    private void initCityList() {
        cityStr = getIntent().getStringExtra("city");

        recyclerView.initGridLayout(3, false);
        recyclerView.setOnItemClickListener(new CustomRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CustomRecyclerAdapter adapter, int position) {
                // The cast holds because the adapter is filled only from the List<String> in
                // loadCityList.
                String item = (String) adapter.getItemObject(position);
                Intent intent = new Intent();
                intent.putExtra("city", item);
                ChooseCityActivity.this.setResult(RESULT_OK, intent);
                ChooseCityActivity.this.finish();
            }
        });
        loadCityList(true);
    }

    private void loadCityList(final boolean showLoading) {
        // Without a network no request is made, so the list stays empty and leaving stays allowed.
        if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
            ToastUtil.shortToast(R.string.nonetwork);
        } else {
            if (showLoading) {
                showLoadingDialog();
            }
            HttpHelper.httpPost(HttpHelper.getRequestParams_ServicesCityList(), new ResultDTOCallback() {
                @Override
                public void onSuccess(ResultDTO resultDTO) {
                    if (ResultHelper.isValid(resultDTO)) {
                        List<String> list = ResultHelper.gsonToList(resultDTO.result, String.class);
                        // Clearing first keeps a reload from appending a second copy of the
                        // cities.
                        recyclerView.clearItemViews();
                        recyclerView.addItemViews(R.layout.choosecity_item, list, 10);
                        recyclerView.notifyDataSetChanged();

                    }
                }

                @Override
                public void onFinished() {
                    // The dialog is dismissed only if this call showed it.
                    if (showLoading) {
                        dismissLoadingDialog();
                    }
                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press is checked; auto-repeats of a held key go straight to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            String city = SPManager.getString("CHOOSEDCITY");
            // An empty list, from no network or a failed or empty response, lets back through.
            if (ListUtil.isEmpty(recyclerView.getAdapterList())) {
                return super.onKeyDown(keyCode, event);
            }
            if (TextUtils.isEmpty(city)) {
                ToastUtil.shortToast(R.string.pleasechoosecity);
                // Skipping super and returning false keeps the activity open until a city is
                // stored.
                return false;
            } else {

                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    @OnClick(R.id.title_back_rl)
    public void onClick() {
        // Applies the same rules as the back key: an empty list or a stored city closes the
        // screen, otherwise the user is prompted.
        String city = SPManager.getString("CHOOSEDCITY");
        if (ListUtil.isEmpty(recyclerView.getAdapterList())) {
            finish();
        } else if (TextUtils.isEmpty(city)) {
            ToastUtil.shortToast(R.string.pleasechoosecity);
        } else {
            finish();
        }

    }
}
