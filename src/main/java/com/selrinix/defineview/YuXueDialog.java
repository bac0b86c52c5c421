/*
 * A dialog that lists the entries of array; tapping one marks it in the adapter and fetches a
 * price for it, shown in priceText while a loading cover sits over the content. Confirm closes the
 * dialog and hands the adapter's selected string to the callback; cancel only closes it. Nothing
 * is set up by the constructors: init must be called, and it sets the content view, shows the
 * dialog and assigns the fields that loadRenewInfo later uses.
 */
package com.selrinix.defineview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.selrinix.R;
import com.selrinix.YzjApplication;
import com.selrinix.adapter.XyListDialogAdapter;
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.api.ResultDTOCallback;
import com.selrinix.data.RenewInfo;
import com.selrinix.util.DialogUtil;
import com.selrinix.util.NetWorkUtil;
import com.selrinix.util.PayHelper;
import com.selrinix.util.ResultHelper;
import com.selrinix.util.ToastUtil;

public class YuXueDialog extends Dialog{
    /**
     * Assigned in init; null before it runs.
     */
    TextView priceText;// 总价
    Context context;

    /**
     * Made visible for the length of each price request and hidden in onFinished.
     */
    LinearLayout coverLayout; // 等待的view
    ImageView loadingImage;

    /**
     * context is kept for inflating the layout and reading string resources in init and the
     * request callback.
     */
    public YuXueDialog(@NonNull Context context) {
        super(context);
        this.context=context;
    }

    public YuXueDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context=context;
    }

    /**
     * orderNo is sent with every price request. Each array entry is both shown in the list and
     * sent as the day count. callBack may be null.
     */
    public void init(final String orderNo, final String[] array, String defaultPrice, final DialogUtil.XyListDialogCallBack callBack){
        View contentView= LayoutInflater.from(context).inflate(R.layout.xylistdialog,null);
        setContentView(contentView);
      show();
        priceText=(TextView)contentView.findViewById(R.id.price_tv);

        coverLayout=(LinearLayout)contentView.findViewById(R.id.cover_lay);
        loadingImage=(ImageView)contentView.findViewById(R.id.loading_iv);
        ((AnimationDrawable)loadingImage.getDrawable()).start();

        // The price shows "0" until a fetch succeeds.
        priceText.setText(String.format(context.getString(R.string.xy_price),"0"));
        final ListView listView=(ListView)contentView.findViewById(R.id.dialog_listview);
        final XyListDialogAdapter xyListDialogAdapter =new XyListDialogAdapter(array,defaultPrice,context);
        listView.setAdapter(xyListDialogAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A non-numeric entry throws NumberFormatException here, before the selection or
                // request happens.
                Integer.parseInt(array[position]);
                xyListDialogAdapter.setSelectedStr(array[position]);
                xyListDialogAdapter.notifyDataSetChanged();
                // Each tap starts its own fetch for the tapped entry.
                loadRenewInfo(orderNo,array[position]);
            }
        });

        Button cancelButton=(Button)contentView.findViewById(R.id.cancel_bt);
        Button comfirmButton=(Button)contentView.findViewById(R.id.sure_bt);
        comfirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the callback runs. The callback gets whatever the
                // adapter currently reports as selected, even if no price fetch has finished.
                YuXueDialog.this.cancel();
                if(callBack!=null){
                    callBack.choose(xyListDialogAdapter.getSelectedStr());
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YuXueDialog.this.cancel();
            }
        });
    }



    private void loadRenewInfo(  String orderNo,String countDays){

        // With no network only a toast appears: the cover stays hidden and the price is left
        // unchanged.
        if(!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)){
            ToastUtil.shortToast(R.string.nonetwork);
        }else {
            // The cover is shown before the request starts, and onFinished hides it again.
            coverLayout.setVisibility(View.VISIBLE);
            HttpHelper.httpGet(HttpHelper.getRequestParams_RenewInfo(orderNo, countDays), new ResultDTOCallback() {
                @Override
                public void onSuccess(ResultDTO resultDTO) {
                    // The price changes only when the result is valid and parses to a non-null
                    // RenewInfo; otherwise the previous text stays.
                    if(ResultHelper.isValid(resultDTO)){
                        RenewInfo renewInfo=ResultHelper.gsonToObj(resultDTO.result, RenewInfo.class);
                        if(renewInfo!=null){
                            // unitPrice is formatted by PayHelper.getHsPrice and then put into the
                            // xy_price template.
                            priceText.setText(String.format(context.getString(R.string.xy_price),PayHelper.getHsPrice(renewInfo.unitPrice)));
                        }
                    }
                }
                @Override
                public void onFinished() {
                    coverLayout.setVisibility(View.GONE);
                }
            });
        }

    }
}
