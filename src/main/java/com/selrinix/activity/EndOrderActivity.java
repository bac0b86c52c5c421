/*
 * Shows the end-of-order screen for one booking: it fills a header from the MyYuesaoDTO passed in
 * the launching Intent, fetches a list of questions for that reservation, and draws one row per
 * question in containLay. Each row offers two choices, and picking the second enables a free-text
 * field; all edits are written straight back into the AwayListDTO objects in awayItems, which is
 * the single state shared by the row listeners, refreshDetail and the submit handler. Tapping
 * ok_tv turns awayItems into Away objects, posts them as JSON, and on a valid reply posts a
 * FreshMineOrderEvent and closes the screen.
 */
package com.selrinix.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrinix.BaseActivity;
import com.selrinix.R;
import com.selrinix.YzjApplication;
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.api.ResultDTOCallback;
import com.selrinix.data.Away;
import com.selrinix.data.AwayListDTO;
import com.selrinix.data.MyYuesaoDTO;
import com.selrinix.defineview.CommonTitle;
import com.selrinix.event.EventBusManager;
import com.selrinix.event.FreshMineOrderEvent;
import com.selrinix.util.DateHelper;
import com.selrinix.util.IntentManager;
import com.selrinix.util.ListUtil;
import com.selrinix.util.NetWorkUtil;
import com.selrinix.util.ResultHelper;
import com.selrinix.util.ToastUtil;
import com.selrinix.util.XImage;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 结束订单
 */

public class EndOrderActivity extends BaseActivity {

    @BindView(R.id.top)
    CommonTitle top;
    @BindView(R.id.contain_lay)
    LinearLayout containLay;
    @BindView(R.id.ok_tv)
    TextView okTv;
    @BindView(R.id.avatar_iv)
    ImageView avatarIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.shop_tv)
    TextView shopTv;
    @BindView(R.id.contractno_tv)
    TextView contractnoTv;
    @BindView(R.id.servicetime_tv)
    TextView servicetimeTv;
    @BindView(R.id.serviceend_hinttv)
    TextView serviceendHinttv;

    /**
     * The booking travels as a serializable extra under the key "MyYuesaoDTO"; initView reads it
     * back with the same key, so the two must match.
     */
    public static void show(Context context, MyYuesaoDTO deatil) {
        Intent intent = new Intent(context, EndOrderActivity.class);
        intent.putExtra("MyYuesaoDTO", deatil);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind so the bound views exist, and binding
        // must finish before initView, which writes into them.
        setContentView(R.layout.endorderactivity);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView(){
        // Every later step, including both network calls through reservationId, reads yuesao, so
        // it has to be set first.
        yuesao = ((MyYuesaoDTO) getIntent().getSerializableExtra("MyYuesaoDTO"));
        XImage.showYsAvatar(avatarIv, yuesao.imgUrl);
        nameTv.setText(getString(R.string.endorder_hls) + yuesao.name);
        shopTv.setText("(" + yuesao.shopName + ")");
        contractnoTv.setText(getString(R.string.endorder_contractno) + yuesao.contactNo);
        // startTime and endTime are turned into Date objects and printed as day-only text, which
        // fill the two placeholders of the service-time string.
        String s1 = DateHelper.getTextByDate(new Date(yuesao.startTime), "yyyy-MM-dd");
        String s2 = DateHelper.getTextByDate(new Date(yuesao.endTime), "yyyy-MM-dd");
        servicetimeTv.setText(String.format(getString(R.string.endorder_servicetime), s1, s2));

        final String phone = getString(R.string.endorder_endbottomphone);
        serviceendHinttv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentManager.tel(getContext(), phone);
            }
        });
        // The img tag is resolved by the ImageGetter below into the endorder_hint drawable, and
        // the phone number is wrapped in an orange font tag before it fills the placeholder of the
        // bottom hint string.
        Spanned span = Html.fromHtml("<img src='endorder_hint'/>" + String.format(getString(R.string.endorder_bottomhint), "<font color='#FF7A00' >" + phone + "</font>"), new Html.ImageGetter() {

            @Override
            public Drawable getDrawable(String source) {
                Drawable drawable = getResources().getDrawable(R.drawable.endorder_hint);
                if (source.equals("endorder_hint")){
                    // Html draws an inline image only inside its bounds, so the drawable is given
                    // its intrinsic size.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                }else{
                    drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
                }
                return drawable;
            }
        },null);
        serviceendHinttv.setText(span);

        // The list is fetched with the loading dialog shown; the rows appear only once the reply
        // arrives.
        loadAwayList(true);
    }

    MyYuesaoDTO yuesao;
    List<AwayListDTO> awayList;
    /**
     * Holds the parsed server list; row listeners change otherSelected and remark on these
     * objects, and onClick reads them back when submitting.
     */
    List<AwayListDTO> awayItems;

    /**
     * With a null or empty awayItems nothing is sent. For each item the submitted tip is tips[1]
     * when otherSelected is set and tips[0] otherwise, but only if tips has at least two entries;
     * otherwise it stays "". For example, tips {"A","B"} with otherSelected true gives "B".
     */
    @OnClick(R.id.ok_tv)
    public void onClick() {
        if (!ListUtil.isEmpty(awayItems)) {
            List<Away> list = new ArrayList<>();
            for (AwayListDTO l : awayItems) {
                String tip = "";
                if (l.tips != null && l.tips.length > 1) {
                    tip = l.otherSelected ? l.tips[1] : l.tips[0];
                }
                list.add(new Away(l.icon, l.title, tip, l.remark));
            }
            uploadAwayList(true, ResultHelper.objToJson(list));
        }
    }

    /**
     * Clears containLay and inflates a fresh row for every item, so each choice toggle rebuilds
     * the whole list from awayItems. Because the data lives in the items, not in the views, the
     * selections and typed text survive the rebuild.
     */
    public void refreshDetail(){
        if (!ListUtil.isEmpty(awayItems)) {
            containLay.removeAllViewsInLayout();
            for (int i = 0; i < awayItems.size(); i++) {
                final AwayListDTO item = awayItems.get(i);
                View convertView = LayoutInflater.from(this).inflate(R.layout.endorderadapter, null);
                ImageView icon = (ImageView) convertView.findViewById(R.id.icon);
                TextView title = (TextView) convertView.findViewById(R.id.title);
                ImageView tip1Iv = (ImageView) convertView.findViewById(R.id.tip_iv);
                TextView tip1Tv = (TextView) convertView.findViewById(R.id.tip_tv);
                ImageView tip2Iv = (ImageView) convertView.findViewById(R.id.othertip_iv);
                TextView tip2Tv = (TextView) convertView.findViewById(R.id.othertip_tv);
                EditText otherEt = (EditText) convertView.findViewById(R.id.content_et);
                XImage.bind(icon, item.icon);
                title.setText(item.title);
                // tips[0] labels the first choice and tips[1], if present, labels the second; a
                // null or empty tips array leaves both labels as inflated.
                if (item.tips != null && item.tips.length>0) {
                    tip1Tv.setText(item.tips[0]);
                    if (item.tips.length > 1) tip2Tv.setText(item.tips[1]);
                }
                // Only the choice that is not selected gets a click listener and stays enabled;
                // tapping it flips otherSelected on the item and rebuilds. The text field is
                // editable only while the second choice is selected.
                if (item.otherSelected) {
                    otherEt.setEnabled(true);
                    tip1Iv.setSelected(false);
                    tip2Iv.setSelected(true);
                    tip1Iv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            item.otherSelected = false;
                            refreshDetail();
                        }
                    });
                    tip1Iv.setEnabled(true);
                    tip2Iv.setEnabled(false);
                } else {
                    otherEt.setEnabled(false);
                    tip1Iv.setSelected(true);
                    tip2Iv.setSelected(false);
                    tip2Iv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            item.otherSelected = true;
                            refreshDetail();
                        }
                    });
                    tip1Iv.setEnabled(false);
                    tip2Iv.setEnabled(true);
                }
                otherEt.setHint(item.desc);
                otherEt.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Stores the trimmed text on the item, so what is typed is kept across
                        // rebuilds and is what onClick submits as remark.
                        item.remark = s.toString().trim();
                    }
                });
                // The watcher is already attached, so this setText also runs afterTextChanged. A
                // null remark therefore becomes "", and a saved remark is trimmed and stored
                // again.
                if (TextUtils.isEmpty(item.remark))
                    otherEt.setText("");
                else
                    otherEt.setText(item.remark);
                containLay.addView(convertView);
            }
        }
    }

    /**
     * With no network it only shows a toast, and no dialog is opened. The dialog is closed in
     * onFinished. The list is replaced and redrawn only for a valid result; otherwise the current
     * rows stay.
     */
    private void loadAwayList(final boolean showLoading) {
        if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
            ToastUtil.shortToast(R.string.nonetwork);
            return;
        }
        if (showLoading)
            showLoadingDialog();
        HttpHelper.httpPost(HttpHelper.postRequestParams_YuesaoAwayList(yuesao.reservationId + ""), new ResultDTOCallback() {
            @Override
            public void onSuccess(ResultDTO resultDTO) {
                if (ResultHelper.isValid(resultDTO)) {
                    awayItems = ResultHelper.gsonToList(resultDTO.result, AwayListDTO.class);
                    refreshDetail();
                }
            }

            @Override
            public void onFinished() {
                if (showLoading)
                    dismissLoadingDialog();
            }
        });
    }

    /**
     * Uses the same network check and dialog handling as loadAwayList. Only a valid reply posts
     * the refresh event and finishes the activity; on any other reply the screen stays open with
     * its edits.
     */
    private void uploadAwayList(final boolean showLoading, String awayJson) {
        if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
            ToastUtil.shortToast(R.string.nonetwork);
            return;
        }
        if (showLoading)
            showLoadingDialog();
        HttpHelper.httpPost(HttpHelper.postRequestParams_UpladAwayList(yuesao.reservationId + "", awayJson), new ResultDTOCallback() {
            @Override
            public void onSuccess(ResultDTO resultDTO) {
                if (ResultHelper.isValid(resultDTO)) {
                    EventBusManager.postEvent(new FreshMineOrderEvent());
                    finish();
                }
            }

            @Override
            public void onFinished() {
                if (showLoading)
                    dismissLoadingDialog();
            }
        });
    }

}
