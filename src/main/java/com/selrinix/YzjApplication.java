/*
 * Runs one-time library setup when the app process starts. The order is xUtils, the static
 * instance, YcqHelper's map, the channel lookup, Umeng and WeChat, Dexter, the QR-code library and
 * JPush, and finally silencing the refresh view's logging. The channel step reads JPUSH_CHANNEL
 * and UMENG_CHANNEL from manifest metadata. A non-empty Umeng value other than index_normal
 * replaces the JPush one, and a channel from the Walle reader then overwrites both keys in the
 * metadata bundle fetched here.
 */
package com.selrinix;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.meituan.android.walle.ChannelInfo;
import com.meituan.android.walle.WalleChannelReader;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;
import com.selrinix.permission.DexterPermissionUtils;
import com.selrinix.receiver.JpushUtil;
import com.selrinix.util.LogUtils;
import com.selrinix.util.UmengHelper;
import com.selrinix.util.YcqHelper;

import org.xutils.x;

public class YzjApplication extends Application {

	/**
	 * Assigned in initLibraries right after xUtils init, so it stays null for anything that runs
	 * before Application.onCreate.
	 */
	public static YzjApplication mInstance;

	@Override
	public void onCreate() {
		super.onCreate();
		initLibraries();
	}

	private void initLibraries() {
		//初始化xutils框架
		x.Ext.init(this);
		mInstance = this;
		// 孕期每天的说明（assets/baby.json），首页预产期倒计时使用
		YcqHelper.initYcqMap();
		//获取包管理器对象
		PackageManager pm = getPackageManager();
		String key_channel = "JPUSH_CHANNEL";
		String key_umeng = "UMENG_CHANNEL";
		String umeng_channel = "";
		String jpush_channel = "";
		//获取application对象的元数据
		ApplicationInfo applicationInfo = null;
		try {
			// If this lookup fails, applicationInfo stays null and the whole channel block is
			// skipped.
			applicationInfo = pm.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
		}catch (PackageManager.NameNotFoundException ex){
			ex.printStackTrace();
		}
		//判断是否获取到了元数据
		if(applicationInfo != null && applicationInfo.metaData != null){
			//根据key_channel键取出对应的渠道值
			jpush_channel = (String) applicationInfo.metaData.get(key_channel);
			LogUtils.xswShowChannelLog("firstJPUSH_CHANNEL=" + jpush_channel);
			//根据key_umeng键取出对应的渠道值
			umeng_channel = (String) applicationInfo.metaData.get(key_umeng);
			LogUtils.xswShowChannelLog("firstUMENG_CHANNEL=" + umeng_channel);
			//判断渠道值是否为空,如果不为空并且不等于默认的渠道值
			if(!TextUtils.isEmpty(umeng_channel) && !"index_normal".equals(umeng_channel)){
				//将获取到新的渠道值存到jpush栏中
				applicationInfo.metaData.putString("JPUSH_CHANNEL", umeng_channel);
				//获取jpush中刚存储的渠道值
				jpush_channel = (String) applicationInfo.metaData.get(key_channel);
			}
			//定义Channel对象
			ChannelInfo channelInfo = WalleChannelReader.getChannelInfo(this);
			//判断是否channelInfo不为空
			if(channelInfo != null) {
				//根据新的渠道值再存一遍
                String channel = channelInfo.getChannel();
                //将获取到的渠道值存到umneg和jpush栏中
                applicationInfo.metaData.putString(key_umeng, channel);
                applicationInfo.metaData.putString(key_channel, channel);
            }
			// These logs print the local variables, which the Walle step above never changes. They
			// show the metadata values, with JPush already replaced by a non-default Umeng
			// channel.
			LogUtils.xswShowChannelLog("finalJPUSH_CHANNEL=" + jpush_channel);
			LogUtils.xswShowChannelLog("finalUMENG_CHANNEL=" + umeng_channel);
		}

		UmengHelper.initUmeng();
		UmengHelper.initWeixin();
		DexterPermissionUtils.permissionInit(this);
		ZXingLibrary.initDisplayOpinion(this); //二维码库的初始化


		//jpush 初始化
		JpushUtil.init();

		// Fully qualified because the app's own LogUtils is imported; this one belongs to the
		// refresh view library.
		com.andview.refreshview.utils.LogUtils.enableLog(false);

	}



	@Override
	public void onLowMemory() {
		super.onLowMemory();
	}
	
}
