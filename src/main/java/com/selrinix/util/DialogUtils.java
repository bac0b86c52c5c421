/*
 * Builds dialogs in the app's dialog_style theme from a caller's view. The bottom dialog is
 * stretched to the display width and animated; the center dialog keeps the theme's size. Both
 * builders return the dialog unshown and cancelable, while the QR-code helper shows its dialog
 * itself.
 */
package com.selrinix.util;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.selrinix.R;

public class DialogUtils {
    /**
     * Pins the window to the bottom edge with no offset and sets its width to the display's width
     * in pixels; the caller must call show().
     */
    public static Dialog initBottomDialog(View view, Activity mActivity) {
        Dialog tipDialog = new Dialog(mActivity, R.style.dialog_style);
        tipDialog.setContentView(view);
        Window window = tipDialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.dialog_animation);
            WindowManager.LayoutParams lp = window.getAttributes();
            window.setGravity(Gravity.BOTTOM);
            WindowManager manager = window.getWindowManager();
            Display display = manager.getDefaultDisplay();
            Point point = new Point();
            display.getSize(point);
            lp.width = point.x;
            lp.gravity = Gravity.BOTTOM;
            lp.y = 0;
            window.setAttributes(lp);
        }
        tipDialog.setCancelable(true);
        return tipDialog;
    }

    /**
     * Applies only the theme and content; the caller must call show().
     */
    public static Dialog initCenterDialog(View view, Activity mActivity) {
        Dialog tipDialog = new Dialog(mActivity, R.style.dialog_style);
        tipDialog.setContentView(view);
        tipDialog.setCancelable(true);
        return tipDialog;
    }

    public static void initQRCodeDialog(final String QRCodeContent, final Activity mActivity) {
        // Encodes the content as a 300 by 300 QR image with no centre logo. If encoding yields
        // null, no dialog is created or shown.
        Bitmap bitmap = CodeUtils.createImage(QRCodeContent, 300, 300, null);
        if (null != bitmap) {
            View viewQR = View.inflate(mActivity,
                    R.layout.center_qr_code_dialog, null);
            ImageView ivCornerQRCode = (ImageView) viewQR
                    .findViewById(R.id.iv_qr_code_dialog);
            ivCornerQRCode.setImageBitmap(bitmap);
            // The dialog is shown at once and not returned, so the caller cannot dismiss it.
            Dialog ProductQRCodeDialog = new Dialog(mActivity, R.style.dialog_style);
            ProductQRCodeDialog.setContentView(viewQR);
            ProductQRCodeDialog.setCancelable(true);
            ProductQRCodeDialog.show();
        }
    }

}
