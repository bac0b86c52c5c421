/*
 * Lets an activity pick a province, city and district and shows the chosen names in a TextView.
 * The full location tree is read from the SPManager cache under "allLocation". If nothing is
 * cached and the network is available, the tree is fetched through HttpHelper, saved, and then the
 * picker opens. The picker is a ProvinceWheelHelper seeded with mProvince, mCity and mDistrict,
 * and its confirm callback writes the new triple back into those fields and the text view.
 */
package com.selrinix.util;

import android.widget.TextView;

import com.jalvedex.provincewheel.LocationCallBack;
import com.jalvedex.provincewheel.LocationDTO;
import com.selrinix.BaseActivity;
import com.selrinix.R;
import com.selrinix.YzjApplication;
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.api.ResultDTOCallback;
import com.selrinix.db.SPManager;

import java.util.List;

public class LocationHelper {
    BaseActivity activity;
    public LocationDTO mProvince;
    public LocationDTO mCity;
    public LocationDTO mDistrict;

    TextView addressTextView;

    /**
     * Returns the cached tree, or null when nothing was saved; the cast is unchecked, so a stored
     * object of another type would only fail once its elements are used.
     */
    public static List<LocationDTO> getAllLocation() {
        Object object = SPManager.getInitialize().readObject("allLocation");
        if (object == null) {
            return null;
        }
        return (List<LocationDTO>) object;
    }

    /**
     * A null list is ignored, which leaves any earlier cache in place.
     */
    public static void saveAllLocation(List<LocationDTO> allLocationList) {
        if (allLocationList == null) {
            return;
        }
        SPManager.getInitialize().saveObject("allLocation", allLocationList);
    }

    public LocationHelper(BaseActivity activity, TextView addressTextView) {
        this.activity = activity;
        this.addressTextView = addressTextView;
    }

    /**
     * Presets the selection that the next picker opens on; a null province makes the picker fall
     * back to the first entry at each level.
     */
    public void setPcd(LocationDTO province, LocationDTO city, LocationDTO district) {
        mProvince = province;
        mCity = city;
        mDistrict = district;
    }

    /**
     * A cached tree opens the picker at once; otherwise a toast is shown when offline, or a
     * loading dialog covers the network fetch.
     */
    public void getAllLocatinBynet() {
        List<LocationDTO> allLocationList = LocationHelper.getAllLocation();
        if (allLocationList != null) {
            refreshLocation(allLocationList);
        } else {
            if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
                ToastUtil.shortToast(R.string.nonetwork);
            } else {
                activity.showLoadingDialog();
                HttpHelper.httpPost(HttpHelper.getRequestParams_LocationAll(), new ResultDTOCallback() {

                    @Override
                    public void onSuccess(ResultDTO resultDTO) {
                        // Only a valid, non-empty result is cached and opens the picker; any other
                        // outcome just ends in onFinished closing the loading dialog.
                        if (ResultHelper.isValid(resultDTO)) {
                            List<LocationDTO> list = ResultHelper.gsonToList(resultDTO.result, LocationDTO.class);
                            if (!ListUtil.isEmpty(list)) {
                                // Saving must come before refreshLocation because the wheel helper
                                // reads the tree from the cache, not from the list passed in.
                                saveAllLocation(list);
                                refreshLocation(list);
                            }
                        }

                    }

                    @Override
                    public void onFinished() {
                        activity.dismissLoadingDialog();
                    }
                });
            }
        }
    }

    /**
     * The list is only checked for null; the picker builds its wheels from
     * LocationHelper.getAllLocation() instead.
     */
    public void refreshLocation(List<LocationDTO> allLocationList) {
        if (allLocationList != null) {
            ProvinceWheelHelper provinceWheelHelper = new ProvinceWheelHelper(activity, mProvince, mCity, mDistrict);
            provinceWheelHelper.showProvincePicker(activity, new LocationCallBack() {
                @Override
                public void clickSure(LocationDTO mProvice, LocationDTO mCity, LocationDTO mDistrict) {
                    LocationHelper.this.mProvince = mProvice;
                    LocationHelper.this.mCity = mCity;
                    LocationHelper.this.mDistrict = mDistrict;
                    // Names are joined with "-", e.g. "A", "B", "C" give "A-B-C"; a city without
                    // districts yields an empty-name district and so "A-B-".
                    addressTextView.setText(mProvice.getName() + "-" + mCity.getName() + "-" + mDistrict.getName());
                }
            });
        }
    }


}
