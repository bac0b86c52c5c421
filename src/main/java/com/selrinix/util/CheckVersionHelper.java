/*
 * Asks the server for the latest version and, when its code is above the installed version code,
 * shows an update dialog whose confirm button downloads the APK. With needDialog true, a loading
 * dialog wraps the request and an up-to-date result shows a toast. With needDialog false, the
 * up-to-date case runs NMHelper.toOpenNm instead.
 */
package com.selrinix.util;

import com.selrinix.BaseActivity;
import com.selrinix.R;
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.api.ResultDTOCallback;
import com.selrinix.data.VersionInfo;
import com.selrinix.download.DownloadAppHelper;

public class CheckVersionHelper {
    private BaseActivity activity;
    public CheckVersionHelper(BaseActivity mContext) {
        this.activity=mContext;
    }

    public void checkVersion(final boolean needDialog){
        if(needDialog) activity.showLoadingDialog();
        HttpHelper.httpPost(HttpHelper.getRequestParams_CheckAppVersion(), new ResultDTOCallback() {
            @Override
            public void onSuccess(ResultDTO resultDTO) {
                // An invalid result returns without a toast, a dialog or the NMHelper call.
                if(!ResultHelper.isValid(resultDTO)) return;
                final VersionInfo versionInfo= ResultHelper.gsonToObj(resultDTO.result,VersionInfo.class);
                // A missing version, or a code that is not above the installed one, counts as up
                // to date; for example, server 12 against installed 12 shows no dialog.
                if(versionInfo==null||versionInfo.versionCode<=DeviceUtil.getVersionCode()) {
                    if (needDialog) ToastUtil.shortToast(R.string.newestversionnow);
                    else new NMHelper(activity).toOpenNm();
                    return;
                }
                // A mustUpdate value of 1 marks the update as required, and any other value makes
                // it optional.
                DialogUtil.showUpdateVersionDialog(activity, versionInfo.updateContent, versionInfo.mustUpdate == 1 ? true : false, new DialogUtil.DialogCallBack() {
                    @Override
                    public void clickSure() {
                        DownloadAppHelper mDownloadAppHelper = new DownloadAppHelper(activity);
                        String packageName = activity.getPackageName();
                        String fileName = activity.getString(R.string.app_name) + ".apk";
                        // The APK is saved as the app name plus ".apk" in the local file
                        // directory, so each download targets the same file name.
                        String savePath = FileHelper.getLocalFilePath() + fileName;
                        mDownloadAppHelper.downNewFile(versionInfo.downloadUrl, 10000, fileName, savePath, packageName + "");
                    }

                    @Override
                    public void clickCancel() {

                    }
                });

            }

            @Override
            public void onFinished() {
                if(needDialog) activity.dismissLoadingDialog();
            }
        });
    }
}
