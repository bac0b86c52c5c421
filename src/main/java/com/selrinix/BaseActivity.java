/*
 * Base class for the app's activities. onCreate binds views, sets the status bar colour and
 * creates a Handler on the calling thread. onResume and onPause report page and session timing to
 * Umeng under the subclass's name, and onDestroy hides the loading dialog and unregisters from the
 * event bus. The class is also a Dexter listener for single and multiple permission requests: it
 * continues the request when a rationale is due, and after a multi-permission check with denials
 * it shows one dialog that leads to the app's settings screen. Subclasses override the show* hooks
 * and use the goto and loading-dialog helpers.
 */
package com.selrinix;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.karumi.dexter.listener.single.PermissionListener;
import com.umeng.analytics.MobclickAgent;
import com.selrinix.event.EventBusManager;
import com.selrinix.eye.Eyes;
import com.selrinix.util.DialogUtil;

import java.util.List;

public abstract class BaseActivity extends FragmentActivity  implements
        MultiplePermissionsListener,
        PermissionListener {
    /**
     * False from onCreate until onDestroy, where it turns true only after super.onDestroy has run.
     */
    protected boolean isDestroy;
    /**
     * Holds the runtime class name of the concrete subclass, not of BaseActivity, and serves as
     * the Umeng page name in onResume and onPause.
     */
    public String TAG = this.getClass().getName();
    private PopupWindow mPopupWindow;
    public Handler mHandler;
    /**
     * Set to this in onCreate, so getContext returns null if called before that.
     */
    private Context mContext;

    public Context getContext() {
        return mContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mContext = this;
        isDestroy = false;
        Eyes.setStatusBarColor(this, ContextCompat.getColor(this, R.color.black));//默认状态栏沉浸色,在每个界面设置除白色以外的其他颜色的都加到这里。
        mHandler = new Handler();
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) { //多个权限一起申请时走这里
        // Each granted permission is passed to the showPermissionGranted hook, one call per
        // permission.
        for (PermissionGrantedResponse response:report.getGrantedPermissionResponses()){
            showPermissionGranted(response.getPermissionName());
        }
        int deniedSize = report.getDeniedPermissionResponses().size();
        int grantedSize = report.getGrantedPermissionResponses().size();
        int sizeAll = deniedSize + grantedSize;
        // The loop runs once per answered permission but passes the denied count as size.
        // showPermissionDenied therefore acts only when the index equals deniedSize - 1. With 2
        // granted and 1 denied, indices 0 to 2 are tried and index 0 matches. With no denials,
        // size - 1 is -1 and no dialog appears.
        for (int i = 0; i < sizeAll ; i++){
            showPermissionDenied(i,report.getDeniedPermissionResponses().size());
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissionimpl, PermissionToken token) {
        showPermissionRationale(token);
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {  //当个权限进行申请的时候走这里面
        showPermissionGranted(response.getPermissionName());
    }

    /**
     * A single-permission denial shows nothing here; in this class only the multi-permission path
     * reaches showPermissionDenied.
     */
    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {

    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permissionimpl, PermissionToken token) {
        showPermissionRationale(token);
    }


    public void showPermissionRationale(final PermissionToken token) {  //需要说明权限用途时，直接继续申请
        token.continuePermissionRequest();
    }

    public void showPermissionGranted(String permissionName) {  //权限授权
    }

    public void showPermissionDenied(int index,int size) {  //没有授权   需要弹框提示给用户进行同意
        // Only the call whose index is the last position shows the dialog. Sure opens this app's
        // system details screen and closes the activity, while Cancel just closes it, so either
        // choice leaves the screen.
        if (size - 1 == index){
            DialogUtil.showLogoutDialog(this, getResources().getString(R.string.permiss_title), getResources().getString(R.string.permiss_content), new DialogUtil.DialogCallBack() {
                @Override
                public void clickSure() {
                    Intent intent= new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", getPackageName(), null));
                    startActivity(intent);
                    finish();
                }

                @Override
                public void clickCancel() {
                    finish();
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }



    public void gotoActivity(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        startActivity(intent);
    }

    public void gotoActivity(Intent intent) {
        startActivity(intent);
    }




    /**
     * The flag becomes the dialog's cancelable setting, so passing false keeps Back from
     * dismissing the loading dialog.
     */
    public void showLoadingDialog(boolean flag) {
        displayLoadingDialog(this, R.layout.loading_dialog_anim2, flag);
    }

    public void showLoadingDialog() {
        showLoadingDialog(true);
    }

    public void dismissLoadingDialog() {
        hideLoadingDialog();
    }

    /**
     * One dialog per activity, created on the first show and reused afterwards; hideLoadingDialog
     * dismisses it but keeps the instance.
     */
    private Dialog mDialog;

    private void displayLoadingDialog(Context context, int layoutResId, boolean flag) {
        // Nothing is shown once the activity is finishing. The cast assumes the context is an
        // Activity, which it is when called from showLoadingDialog.
        if (!((Activity) context).isFinishing()) {
            DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface dialog, int keyCode,
                                     KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_HOME) {
                        return true;
                    }
                    return false;
                }
            };
            // A fresh view is inflated on each call and set as the dialog's content, replacing any
            // earlier one.
            View view = LayoutInflater.from(context).inflate(layoutResId, null);
            if (mDialog == null) {
                mDialog = new Dialog(context, R.style.dialognotitle);
                mDialog.setCanceledOnTouchOutside(false); // 设置点击屏幕其他地方不会消失
            }
            // Applied on every call, so the latest flag wins even when the dialog is reused.
            mDialog.setCancelable(flag);

            ImageView dataIv = (ImageView) view.findViewById(R.id.nodata_iv);
            // The layout's nodata_iv image must hold an AnimationDrawable, otherwise this cast
            // throws.
            AnimationDrawable animationDrawable = (AnimationDrawable) dataIv.getDrawable();
            animationDrawable.start();

            mDialog.setContentView(view);
            mDialog.show();
        }
    }

    private void hideLoadingDialog() {
        // Does nothing if the dialog was never created, has no window or is already hidden, so it
        // can be called repeatedly.
        if (mDialog != null && mDialog.getWindow() != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }


    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy, while the activity's window still
        // exists.
        hideLoadingDialog();
        super.onDestroy();
        isDestroy = true;
        EventBusManager.unregister(this);
    }
}
