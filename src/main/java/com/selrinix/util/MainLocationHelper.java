/*
 * Finds the user's city for a fragment hosted in MainTabActivity, shows it in a TextView and
 * stores it in SPManager. location first shows any previously chosen city, then shows the loading
 * dialog and starts GetGPS. On success the city and coordinates are saved and the listener is
 * notified. On error the chosen city is removed and, if the fragment is attached,
 * ChooseCityActivity is opened for a result. setLocationListener must be called before a location
 * succeeds, because getCity calls the listener directly.
 */
package com.selrinix.util;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import com.selrinix.BaseFragment;
import com.selrinix.R;
import com.selrinix.activity.ChooseCityActivity;
import com.selrinix.activity.MainTabActivity;
import com.selrinix.db.SPManager;
import com.selrinix.location.GetGPS;

public class MainLocationHelper {
    BaseFragment fragment;
    MainTabActivity activity;
    TextView cityTextView;
    GetGPS gps;
    String city;
    public static int requestCode_chooseCity = 100;

    public MainLocationHelper(BaseFragment baseFragment, TextView cityTv){
        fragment = baseFragment;
        // The cast requires the fragment to be hosted in MainTabActivity; any other host throws
        // ClassCastException.
        activity = (MainTabActivity) baseFragment.getActivity();
        cityTextView = cityTv;

        gps = new GetGPS(activity, new GetGPS.GetLocationListener() {

            @Override
            public void getCity(String citystr, double lat, double lng) {
                activity.dismissLoadingDialog();
                city = citystr;
                cityTextView.setText(city);
                // The same city is stored as both the chosen and the located city, and the
                // coordinates are stored as strings.
                SPManager.saveString("CHOOSEDCITY", city);
                // for locationcity
                SPManager.saveString("LOCATIONCITY", city);
                // for save Lat and Lng
                SPManager.saveString("Lat", String.valueOf(lat));
                SPManager.saveString("Lng", String.valueOf(lng));

                locationListener.getLocationSuccess();

            }

            @Override
            public void error() {
                SPManager.getInitialize().remove("CHOOSEDCITY");

                activity.dismissLoadingDialog();
                ToastUtil.shortToast(R.string.locate_failed2);

                cityTextView.setText(activity.getString(R.string.unknow_location));

                // Fragment.startActivityForResult throws when the fragment is not attached, hence
                // the isAdded check.
                if (fragment.isAdded()) {
                    // city holds the last successfully located value, or null if no location has
                    // succeeded yet.
                    showChooseCity(city);
                }
            }
        });
    }

    public void location(boolean needRefreshChooseCity){
        if (!TextUtils.isEmpty(SPManager.getString("CHOOSEDCITY"))) {
            cityTextView.setText(SPManager.getString("CHOOSEDCITY"));
        }
        activity.showLoadingDialog(false);
        gps.startLocation();
    }

    public void showChooseCity(String mCityStr) {
        Intent intent = new Intent(activity, ChooseCityActivity.class);
        intent.putExtra("city", mCityStr);

        // The result returns to the fragment's onActivityResult with request code 100.
        fragment.startActivityForResult(intent, requestCode_chooseCity);
    }

    private LocationListener locationListener;

    public interface LocationListener {
        public void getLocationSuccess();
    }

    public LocationListener getLocationListener() {
        return locationListener;
    }

    public void setLocationListener(LocationListener mLocationListener) {
        this.locationListener = mLocationListener;
    }
}
