/*
 * Captures one photo with the system camera and returns its file path to the caller under
 * EXTRA_IMG_PATH with RESULT_OK. A fresh start picks a new path, launches the capture and waits in
 * onActivityResult. The path is saved in onSaveInstanceState, so if the activity is recreated
 * while the camera is open, onCreate checks the file itself and onActivityResult is ignored. Every
 * outcome without an image ends in a plain finish.
 */
package com.selrinix.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.selrinix.BaseActivity;
import com.selrinix.R;
import com.selrinix.util.CameraGalleryHelper;
import com.selrinix.util.FileHelper;

import java.io.File;
import java.util.UUID;

public class CameraProtectActivity extends BaseActivity {
	
	private static final String TAG = "CameraProtectActivity";
	
	public static final String EXTRA_IMG_PATH = "extra_img_path";
	public static final int PICK_FROM_CAMERA = 10;
	
	/**
	 * Set when onCreate ran with saved state; onActivityResult then does nothing, because onCreate
	 * has already ended the flow.
	 */
	boolean restoredFromState;
	private Uri imageUri;
	private String imagePath;
	Handler handler;
	
	public static Intent createIntent(Context ctx) {
		return new Intent(ctx, CameraProtectActivity.class);
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.cameraprotectactivity);
		super.onCreate(savedInstanceState);
		Log.d(TAG, "onCreate .. in ..");
		handler = new Handler();
		if (savedInstanceState != null) {
			restoredFromState = true;
			String imgPath = savedInstanceState.getString(EXTRA_IMG_PATH);
			imagePath = imgPath;
			if (!TextUtils.isEmpty(imgPath)) {
				File imgFile = new File(imgPath);
				if (imgFile.exists()) {
					imageUri = Uri.fromFile(imgFile);
					finishWithImagePath(imgPath);
					Log.d(TAG, "图片拍摄成功");
				} else {
					finish();
					Log.d(TAG, "图片拍摄失败");
				}
			} else {
				Log.e(TAG, "图片拍摄失败");
				finish();
			}
		} else {
			Log.d(TAG, "onCreate .. in ..startcapture");
			Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// A random UUID name gives each capture its own file under the temp path.
			String captureFilePath = FileHelper.getTempPath() + UUID.randomUUID().toString() + ".png";
			imagePath = captureFilePath;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				imageUri = CameraGalleryHelper.getUriForFile(getContext(), new File(captureFilePath));
			} else {
				imageUri = Uri.fromFile(new File(captureFilePath));
			}
			captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
			try {
				// With no camera app to handle the intent, the activity finishes without setting a
				// result, so the caller gets RESULT_CANCELED.
				startActivityForResult(captureIntent, PICK_FROM_CAMERA);
			} catch (ActivityNotFoundException e) {
				e.printStackTrace();
				finish();
			}
		}
	}
	
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Log.d(TAG, "onSaveInstanceState .. in ..");
		if (imagePath != null) {
			outState.putString(EXTRA_IMG_PATH, imagePath);
		}
	}
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.d(TAG, "onDestroy");
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.d(TAG, "onActivityResult .. in ..");
		if (!restoredFromState) {
			// Any non-OK result, such as the user backing out of the camera, finishes without
			// data.
			if (resultCode != Activity.RESULT_OK) {
				finish();
			} else {
				Log.d(TAG, "mImgUri == null ? " + (imageUri == null));
				if (imageUri != null) {
					finishWithImagePath(imagePath);
				} else {
					finish();
				}
			}
		}
	}
	
	/**
	 * Sets RESULT_OK with the given path as EXTRA_IMG_PATH and finishes 500 ms later, through the
	 * handler created in onCreate.
	 */
	private void finishWithImagePath(final String imgPath) {
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				Intent data = new Intent();
				data.putExtra(EXTRA_IMG_PATH, imgPath);
				setResult(Activity.RESULT_OK, data);
				finish();
			}
		}, 500);
	}
}
