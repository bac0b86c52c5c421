/*
 * Builds a dialog with three linked wheels for province, city and district over the cached
 * location tree, and reports the choice through a LocationCallBack. cacheLocations indexes cities
 * by province code and districts by city code, then setupWheels positions each wheel on the
 * initial triple, or on the first entries when no province was given. Moving the province wheel
 * reloads the cities and, through refreshDistricts, the districts, each reset to its first item,
 * while mProvice, mCity and mDistrict track the current choice. Cancel only dismisses; confirm
 * dismisses and passes the three current values to the callback.
 */
package com.selrinix.util;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.jalvedex.provincewheel.ArrayWheelAdapter;
import com.jalvedex.provincewheel.LocationCallBack;
import com.jalvedex.provincewheel.LocationDTO;
import com.jalvedex.provincewheel.OnWheelChangedListener;
import com.jalvedex.provincewheel.WheelView;
import com.selrinix.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProvinceWheelHelper {

    private WheelView provinceWheel;

    private WheelView cityWheel;

    private WheelView districtWheel;

    Button sureButton;
    Button cancelButton;

    protected List<LocationDTO> mProvinceDatas;

    /**
     * Maps a province code to that province's cities; the district map below maps a city code to
     * its districts. Both are filled by cacheLocations.
     */
    protected Map<String, List<LocationDTO>> mCitisDatasMap = new HashMap<String, List<LocationDTO>>();
    protected Map<String, List<LocationDTO>> mDistrictDatasMap = new HashMap<String, List<LocationDTO>>();

    /**
     * The live selection, updated as the wheels move and handed to the callback on confirm.
     */
    protected LocationDTO mProvice;
    protected LocationDTO mCity;
    protected LocationDTO mDistrict;

    /**
     * The starting selection, used only by setupWheels to position the wheels.
     */
    protected LocationDTO mOldProvice;
    protected LocationDTO mOldCity;
    protected LocationDTO mOldDistrict;

    private Context context;

    /**
     * Current and starting selection both begin as the given triple, so confirming without
     * scrolling returns it unchanged.
     */
    public ProvinceWheelHelper(Context context, LocationDTO mOldProvice,
                               LocationDTO mOldCity, LocationDTO mOldDistrict) {
        this.context = context;
        this.mProvice = mOldProvice;
        this.mCity = mOldCity;
        this.mDistrict = mOldDistrict;

        this.mOldProvice = mOldProvice;
        this.mOldCity = mOldCity;
        this.mOldDistrict = mOldDistrict;

    }

    public void showProvincePicker(final Context context,
                                   final LocationCallBack callback) {
        // A new dialog and view are built on each call, and the wheel fields are rebound to that
        // view.
        final Dialog dialog = new Dialog(context, R.style.dialognotitle);
        View view = LayoutInflater.from(context).inflate(R.layout.provincedialog, null);
        provinceWheel = (WheelView) view.findViewById(R.id.id_province);
        cityWheel = (WheelView) view.findViewById(R.id.id_city);
        districtWheel = (WheelView) view.findViewById(R.id.id_district);

        // 添加change事件
        provinceWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // 当省份滚动时 更新城市数据
                refreshCities();
            }
        });

        // 添加change事件
        cityWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // 当城市滚动时 更新区县数据
                refreshDistricts();
            }
        });

        // 添加change事件
        districtWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // 当区县滚动时 更新记录新的区县
                mDistrict = mDistrictDatasMap.get(mCity.getCode()).get(newValue);
            }
        });

        sureButton = (Button) view.findViewById(R.id.btn_datetime_sure);
        cancelButton = (Button) view.findViewById(R.id.btn_datetime_cancel);
        sureButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
                callback.clickSure(mProvice, mCity, mDistrict);
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });

        // The tree is taken from the cache, so it has to be saved before the picker opens.
        List<LocationDTO> allLocationList = LocationHelper.getAllLocation();
        setupWheels(allLocationList);
        dialog.setContentView(view);
        dialog.show();
    }

    private void setupWheels(List<LocationDTO> list) {
        cacheLocations(list);
        // Without a preset province, the picker starts on the first province, its first city and
        // that city's first district.
        if (mOldProvice == null) {
            mOldProvice = mProvinceDatas.get(0);
            mOldCity = mCitisDatasMap.get(mOldProvice.getCode()).get(0);
            mOldDistrict = mDistrictDatasMap.get(mOldCity.getCode()).get(0);
        }
        provinceWheel.setViewAdapter(new ArrayWheelAdapter(context, mProvinceDatas));
        // indexOfCode yields 0 for an unknown code, so a code that is not found lands on the first
        // entry.
        provinceWheel.setCurrentItem(indexOfCode(mOldProvice.getCode(), mProvinceDatas));
        // The city step reads the province from the province wheel, so that wheel must be
        // positioned first; the district step likewise relies on the city wheel.
        selectCity(mOldCity.getCode());
        selectDistrict(mOldDistrict.getCode());
    }

    /**
     * 刷新城市数据
     */
    private void refreshCities() {
        int pCurrent = provinceWheel.getCurrentItem();
        // An out-of-range wheel index leaves the city and district wheels unchanged.
        if (pCurrent < mProvinceDatas.size()) {
            mProvice = mProvinceDatas.get(pCurrent);
            List<LocationDTO> cities = mCitisDatasMap.get(mProvice.getCode());
            // A province missing from the map gets an empty list, so the adapter is never given
            // null.
            if (cities == null) {
                cities = new ArrayList<LocationDTO>();
            }
            cityWheel.setViewAdapter(new ArrayWheelAdapter(context, cities));
            // The city wheel is reset to its first item before refreshDistricts, which reads the
            // city from that wheel.
            cityWheel.setCurrentItem(0);
            // 同时需要刷新区县的城市
            refreshDistricts();
        }
    }

    /**
     * 刷新区县数据
     */
    private void refreshDistricts() {
        int pCurrent = cityWheel.getCurrentItem();
        // When the province has no cities (index 0, size 0), city and district become placeholders
        // with empty code and name, and the district wheel is emptied.
        if (pCurrent < mCitisDatasMap.get(mProvice.getCode()).size()) {
            mCity = mCitisDatasMap.get(mProvice.getCode()).get(pCurrent);
            List<LocationDTO> areas = mDistrictDatasMap.get(mCity.getCode());

            if (areas == null) {
                areas = new ArrayList<LocationDTO>();
            }
            districtWheel.setViewAdapter(new ArrayWheelAdapter(context, areas));
            districtWheel.setCurrentItem(0);
            if (!ListUtil.isEmpty(areas)) {
                mDistrict = areas.get(0);
            } else {
                // A city without districts yields a placeholder district, so the callback never
                // receives null.
                mDistrict = new LocationDTO("","");
            }

        } else {
            mCity = new LocationDTO("","");
            mDistrict = new LocationDTO("","");
            districtWheel.setViewAdapter(new ArrayWheelAdapter(context, new ArrayList<LocationDTO>()));
        }
    }

    /**
     * Resolves the province from the wheel's position, loads its cities, and moves the city wheel
     * to the entry whose code matches.
     */
    private void selectCity(String code) {
        int pCurrent = provinceWheel.getCurrentItem();
        mProvice = mProvinceDatas.get(pCurrent);
        List<LocationDTO> areas = mCitisDatasMap.get(mProvice.getCode());
        if (areas == null) {
            areas = new ArrayList<LocationDTO>();
        }
        cityWheel.setViewAdapter(new ArrayWheelAdapter(context, areas));
        cityWheel.setCurrentItem(indexOfCode(code, areas));
    }

    /**
     * mDistrict is set to the first district while the wheel is placed on the district matching
     * code; for an empty list, mDistrict keeps its earlier value.
     */
    private void selectDistrict(String code) {
        int pCurrent = cityWheel.getCurrentItem();
        mCity = mCitisDatasMap.get(mProvice.getCode()).get(pCurrent);
        List<LocationDTO> areas = mDistrictDatasMap.get(mCity.getCode());

        if (areas == null) {
            areas = new ArrayList<LocationDTO>();
        }

        if (!ListUtil.isEmpty(areas)) {
            mDistrict = areas.get(0);
        }

        districtWheel.setViewAdapter(new ArrayWheelAdapter(context, areas));
        districtWheel.setCurrentItem(indexOfCode(code, areas));

    }

    /**
     * Each province's getList() holds its cities and each city's getList() holds its districts;
     * every province needs a non-null city list. A later entry with the same code replaces an
     * earlier one in the maps.
     */
    private void cacheLocations(List<LocationDTO> locationlist) {
        mProvinceDatas = locationlist;
        for (int i = 0; i < locationlist.size(); i++) {
            LocationDTO province = locationlist.get(i);
            List<LocationDTO> cities = province.getList();
            mCitisDatasMap.put(province.getCode(), cities);
            for (int j = 0; j < cities.size(); j++) {
                LocationDTO city = cities.get(j);
                List<LocationDTO> areas = city.getList();
                mDistrictDatasMap.put(city.getCode(), areas);
            }
        }

    }

    /**
     * Linear search for the first entry with the given code, e.g. "B" in [A, B, C] gives 1 and "Z"
     * gives 0; an empty code or empty list also gives 0.
     */
    private int indexOfCode(String code, List<LocationDTO> locations) {
        int index = 0;
        if (TextUtils.isEmpty(code)) {
            return index;
        }
        if (locations == null || locations == null || locations.size() <= 0) {
            return index;
        }
        for (int i = 0; i < locations.size(); i++) {
            if (locations.get(i).getCode().equals(code)) {
                return i;
            }
        }
        return index;
    }


}
