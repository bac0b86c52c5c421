/*
 * Shows a check report for one order. It reads the type, order number and status from the
 * launching intent. It sets the hint, the title and the commit button for that combination, then
 * posts a request for the report contents. When the response passes ResultHelper.isValid, the
 * parsed MonadFillContent list goes into contents and is drawn in mContentLay: a title row per
 * group, then its items, as option chips via addInputItem for INHOME and as a normal/abnormal pair
 * via addItemView otherwise. The commit button asks for confirmation, posts it, sends
 * FreshMineOrderEvent and closes the screen.
 */
package com.selrinix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrinix.BaseActivity;
import com.selrinix.R;
import com.selrinix.YzjApplication;
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.api.ResultDTOCallback;
import com.selrinix.data.MonadFillContent;
import com.selrinix.data.MonadFillContentItem;
import com.selrinix.data.MonadFillDefinite;
import com.selrinix.defineview.CommonTitle;
import com.selrinix.defineview.FlowLayout;
import com.selrinix.event.EventBusManager;
import com.selrinix.event.FreshMineOrderEvent;
import com.selrinix.util.DialogUtil;
import com.selrinix.util.ListUtil;
import com.selrinix.util.NetWorkUtil;
import com.selrinix.util.ResultHelper;
import com.selrinix.util.ToastUtil;
import com.selrinix.util.UiUtil;
import com.selrinix.util.XImage;

import java.util.List;

/**
 * 检查报告
 */
public class RhActivity extends BaseActivity {

    /**
     * Order type from the intent; it is compared with INHOME and OUTHOME to pick texts and item
     * layouts.
     */
    String type;
    /**
     * Sent with both the content request and the confirmation request.
     */
    String orderNo;
    /**
     * Compared with WAITCHECK, WAITCONFIRM and CONFIRM to choose the hint text and the commit
     * button's visibility.
     */
    String status;
    /**
     * Null until the first valid load response, then replaced by each later valid response.
     */
    List<MonadFillContent> contents;

    @BindView(R.id.content_lay)
    LinearLayout mContentLay;
    @BindView(R.id.commit_bt)
    Button mCommitBt;
    @BindView(R.id.hint_tv)
    TextView mHintTv;
    @BindView(R.id.top)
    CommonTitle mTop;
    @BindView(R.id.lhcheckover_lay)
    LinearLayout mLhcheckoverLay;
    @BindView(R.id.flow_lay)
    LinearLayout mFlowLay;

    /**
     * Packs the three values that initDatas reads back. FLAG_ACTIVITY_NEW_TASK lets a non-activity
     * Context start the screen. FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing
     * instance in the task.
     */
    public static void show(Context context, String type, String orderNo, String status) {
        Intent i = new Intent(context, RhActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("type", type);
        i.putExtra("orderNo", orderNo);
        i.putExtra("status", status);
        context.startActivity(i);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.rhactivity);
        super.onCreate(savedInstanceState);
        // initDatas writes to the bound views, so it runs only after the content view is set.
        initDatas();
    }

    public void initDatas() {
        type = getIntent().getStringExtra("type");
        orderNo = getIntent().getStringExtra("orderNo");
        status = getIntent().getStringExtra("status");
        // A confirmed order has nothing left to commit, so the button is hidden. For OUTHOME the
        // finished-check layout also takes the place of the flow layout.
        if (status.equals("CONFIRM")) {
            mCommitBt.setVisibility(View.GONE);
            if (type.equals("OUTHOME")) {
                mLhcheckoverLay.setVisibility(View.VISIBLE);
                mFlowLay.setVisibility(View.GONE);
            }
        }

        // OUTHOME sets its own title and has hints only for WAITCHECK and WAITCONFIRM. Other types
        // keep the layout's title and also get a CONFIRM hint. Example: INHOME with CONFIRM hides
        // the button and sets the confirmed hint, while OUTHOME with CONFIRM hides the button and
        // keeps the layout's hint text.
        if (type.equals("OUTHOME")) {
            if (status.equals("WAITCHECK"))
                mHintTv.setText(getString(R.string.lh_check_lc_djc_des));
            else if (status.equals("WAITCONFIRM"))
                mHintTv.setText(getString(R.string.lh_check_lc_dqr_des));
            mTop.setTitleText(getString(R.string.lh_check_title));
        } else {
            if (status.equals("WAITCHECK"))
                mHintTv.setText(getString(R.string.rh_check_lc_djc_des));
            else if (status.equals("WAITCONFIRM"))
                mHintTv.setText(getString(R.string.rh_check_lc_dqr_des));
            else if (status.equals("CONFIRM"))
                mHintTv.setText(getString(R.string.rh_check_lc_yqr_des));
        }
        loadContent(true);
    }

    /**
     * With no network this only shows a toast: no request is sent and no dialog appears. Otherwise
     * the dialog is shown on request, and onFinished closes it whether or not the response was
     * valid.
     */
    private void loadContent(final boolean showDialog) {
        if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
            ToastUtil.shortToast(R.string.nonetwork);

        } else {
            if (showDialog) {
                showLoadingDialog();
            }
            // The request carries type and orderNo, and the answer arrives in the callback rather
            // than as a return value.
            HttpHelper.httpPost(HttpHelper.postRequestParams_MonadFillContent(type, orderNo), new ResultDTOCallback() {
                @Override
                public void onSuccess(ResultDTO resultDTO) {
                    if (ResultHelper.isValid(resultDTO)) {
                        // An invalid response skips this step, so the previous contents and their
                        // views stay on screen.
                        contents = ResultHelper.gsonToList(resultDTO.result, MonadFillContent.class);
                        // hideLoadingDialog draws contents into mContentLay; the dialog itself is
                        // closed by onFinished.
                        hideLoadingDialog();
                    }
                }

                @Override
                public void onFinished() {
                    if (showDialog) {
                        dismissLoadingDialog();
                    }
                }
            });


        }
    }

    /**
     * Posts the confirmation for orderNo and type. Only a response that passes
     * ResultHelper.isValid hides the button, notifies subscribers and finishes, so after any other
     * response the screen stays open with the button still usable.
     */
    private void confirmOrder(final boolean showDialog) {
        if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
            ToastUtil.shortToast(R.string.nonetwork);

        } else {
            if (showDialog) {
                showLoadingDialog();
            }
            HttpHelper.httpPost(HttpHelper.postRequestParams_confirmMonadFill(orderNo, type), new ResultDTOCallback() {
                @Override
                public void onSuccess(ResultDTO resultDTO) {
                    if (ResultHelper.isValid(resultDTO)) {
                        dismissLoadingDialog();
                        ToastUtil.shortToast(R.string.rhcheckeidt_success_hint);
                        mCommitBt.setVisibility(View.GONE);
                        // Sends FreshMineOrderEvent through EventBusManager before the activity
                        // finishes.
                        EventBusManager.postEvent(new FreshMineOrderEvent());
                        finish();
                    }
                }

                @Override
                public void onFinished() {
                    if (showDialog) {
                        dismissLoadingDialog();
                    }
                }
            });
        }
    }

    @OnClick({R.id.commit_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commit_bt:
                // The confirmation request is sent only from clickSure; cancelling just closes the
                // dialog.
                DialogUtil.showLogoutDialog(this, getString(R.string.rhcheck_confirm_title), getString(R.string.rhcheck_confirm_hint), new DialogUtil.DialogCallBack() {
                    @Override
                    public void clickSure() {
                        confirmOrder(true);
                    }

                    @Override
                    public void clickCancel() {

                    }
                });
                break;
        }
    }

    /**
     * Rebuilds mContentLay from contents. It clears the layout, then adds a title row (icon and
     * name) for each group, followed by that group's items. Empty or null contents leave the
     * existing views as they are.
     */
    private void hideLoadingDialog() {
        if (!ListUtil.isEmpty(contents)) {
            try {
                mContentLay.removeAllViewsInLayout();
                for (int i = 0; i < contents.size(); i++) {
                    MonadFillContent monadFillContent = contents.get(i);
                    View view = LayoutInflater.from(this).inflate(
                            R.layout.rhcheck_item_title, null);

                    ImageView imageView = (ImageView) view.findViewById(R.id.title_iv);
                    TextView titleTv = (TextView) view.findViewById(R.id.title_tv);
                    XImage.bind(imageView, monadFillContent.icon);
                    titleTv.setText(monadFillContent.name);
                    mContentLay.addView(view);
                    List<MonadFillContentItem> items = monadFillContent.items;
                    if (!ListUtil.isEmpty(items)) {
                        for (int j = 0; j < items.size(); j++) {
                            MonadFillContentItem item = items.get(j);
                            // Only the last item of the last group gets isLastItem true. With
                            // groups of 2 and 3 items that is i = 1, j = 2, so the whole report
                            // holds at most one remark box.
                            if (type.equals("INHOME"))
                                addInputItem(item, j == items.size() - 1 && i == contents.size() - 1);
                            else addItemView(item);
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception stops rendering, and the rows added before it stay in place.
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads definite[0] as the normal/abnormal choice and definite[1] as the abnormal remark. A
     * list with one entry shows no remark.
     */
    private void showDefinites(LinearLayout flowLayout, MonadFillContentItem item) {
        // An empty or null definite list draws nothing and leaves the container as it was.
        List<MonadFillDefinite> definite = item.definite;
        if (!ListUtil.isEmpty(definite)) {
            // The container is cleared first, so calling this again does not stack rows.
            flowLayout.removeAllViewsInLayout();
            View parent = LayoutInflater.from(this).inflate(R.layout.lhcheck_item_contain, null);
            LinearLayout option1Lay = (LinearLayout) parent.findViewById(R.id.first_option_lay);
            LinearLayout option2Lay = (LinearLayout) parent.findViewById(R.id.edit_selecte_lay);
            LinearLayout option3Lay = (LinearLayout) parent.findViewById(R.id.edit_edit_lay);

            TextView hintTv = (TextView) parent.findViewById(R.id.value_remark_tv);
            TextView hint2Tv = (TextView) parent.findViewById(R.id.edit_hint_tv);

            TextView valueNameTv2 = (TextView) parent.findViewById(R.id.name_tv);


            //正常/不正常
            MonadFillDefinite definition1 = definite.get(0);
            //不正常 输入框
            MonadFillDefinite definition2 = definite.size() > 1 ? definite.get(1) : null;
            //正常/不正常 选项名显示
            valueNameTv2.setText(definition1.name);

            // Example: [{value 0}, {value 1, remark "bad"}] selects the second option and shows
            // "bad". A remark whose entry has any value other than "1" stays hidden.
            if (definition2 != null && !TextUtils.isEmpty(definition2.remark) && "1".equals(definition2.value)) {
                hintTv.setText(definition2.remark);
                hintTv.setVisibility(View.VISIBLE);
            } else hintTv.setVisibility(View.GONE);

            //选项框选择正常不正常
            if ("1".equals(definition1.value)) {
                option1Lay.setSelected(true);
                option2Lay.setSelected(false);
            } else {
                option1Lay.setSelected(false);
                option2Lay.setSelected(true);
            }
            flowLayout.addView(parent);
        }
    }


    /**
     * Used for every type except INHOME. Each item gets its own lhcheck_item row, and
     * showDefinites fills that row's container. The item name is not set here, unlike in
     * addInputItem.
     */
    private void addItemView(MonadFillContentItem item) {
        View newView = LayoutInflater.from(this).inflate(
                R.layout.lhcheck_item, null);

        LinearLayout flowLayout = (LinearLayout) newView.findViewById(R.id.flowlayout);
        showDefinites(flowLayout, item);
        mContentLay.addView(newView);
    }

    /**
     * Used for INHOME. It sets the item name, then adds one chip per definite entry. isLastItem
     * decides whether addOptions may append the remark box.
     */
    private void addInputItem(MonadFillContentItem item, boolean isLastItem) {
        View newView = LayoutInflater.from(this).inflate(
                R.layout.rhcheck_item, null);
        TextView des = (TextView) newView.findViewById(R.id.des_tv);
        des.setText(item.name);
        FlowLayout flowLayout = (FlowLayout) newView.findViewById(R.id.flowlayout);
        List<MonadFillDefinite> list = item.definite;
        addOptions(flowLayout, list, isLastItem);
        mContentLay.addView(newView);
    }

    /**
     * Adds one chip per entry, selected when its value is "1". Every chip gets 10dp left and top
     * margins, and the last chip also gets a 10dp bottom margin. A null or empty list adds
     * nothing.
     */
    private void addOptions(FlowLayout flowLayout, List<MonadFillDefinite> list, boolean isLastItem) {
        if (!ListUtil.isEmpty(list)) {
            flowLayout.removeAllViewsInLayout();
            for (int i = 0; i < list.size(); i++) {
                MonadFillDefinite definite = list.get(i);
                View newView = LayoutInflater.from(this).inflate(
                        R.layout.rhcheck_item_option, null);
                LinearLayout optionLay = (LinearLayout) newView.findViewById(R.id.option_lay);

                TextView valueNameTv = (TextView) newView.findViewById(R.id.value_tv);
                valueNameTv.setText(definite.name);
                if (definite.value.equals("1")) {
                    optionLay.setSelected(true);
                } else optionLay.setSelected(false);

                ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                marginLayoutParams.leftMargin = UiUtil.dip2px(getContext(), 10);
                marginLayoutParams.rightMargin = 0;
                marginLayoutParams.topMargin = UiUtil.dip2px(getContext(), 10);
                marginLayoutParams.bottomMargin = 0;

                if (i == list.size() - 1)
                    marginLayoutParams.bottomMargin = UiUtil.dip2px(getContext(), 10);
                flowLayout.addView(newView, marginLayoutParams);

                //不正常有一个输入框
                MonadFillDefinite definition2 = list.get(0);
                if (isLastItem && i == list.size() - 1 && definition2.value.equals("1")) {
                    View newView2 = LayoutInflater.from(this).inflate(
                            R.layout.rhcheck_item_inputbox, null);

                    TextView hintTv = (TextView) newView2.findViewById(R.id.des_tv);
                    if (!TextUtils.isEmpty(definition2.remark) && definition2.value.equals("1")) {
                        hintTv.setText(definition2.remark);
                        hintTv.setVisibility(View.VISIBLE);
                    } else hintTv.setVisibility(View.GONE);
                    // The width is UiUtil.getScreenWidth called with 2 * (10 + 12) = 44 dp
                    // converted to pixels. The box has 10dp side and bottom margins and no top
                    // margin.
                    ViewGroup.MarginLayoutParams marginLayoutParams2 = new ViewGroup.MarginLayoutParams(new ViewGroup.LayoutParams(UiUtil.getScreenWidth(getContext(), UiUtil.dip2px(getContext(), 2 * (10 + 12))), ViewGroup.LayoutParams.WRAP_CONTENT));
                    marginLayoutParams2.leftMargin = UiUtil.dip2px(getContext(), 10);
                    marginLayoutParams2.rightMargin = UiUtil.dip2px(getContext(), 10);
                    marginLayoutParams2.topMargin = 0;
                    marginLayoutParams2.bottomMargin = UiUtil.dip2px(getContext(), 10);
                    flowLayout.addView(newView2, marginLayoutParams2);
                }
            }
        }
    }


}
