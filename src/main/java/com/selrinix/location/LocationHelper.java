/*
 * Supplies province, city and county data to an address picker dialog and writes the chosen names
 * into a TextView. Data comes from a local cache under the key "newAllLocation". If the cache is
 * empty, it is fetched over the network, converted from the nested LocationDTO tree into picker
 * entities, cached and then shown. mProvince, mCity and mCounty preselect the picker and are
 * overwritten when the user confirms, so the next dialog opens on the last choice. The activity
 * supplies the loading dialog, strings, resources and the picker's host.
 */
package com.selrinix.location;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;

import com.jalvedex.provincewheel.LocationDTO;
import com.selrinix.BaseActivity;
import com.selrinix.R;
import com.selrinix.YzjApplication;
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.api.ResultDTOCallback;
import com.selrinix.db.SPManager;
import com.selrinix.util.ListUtil;
import com.selrinix.util.NetWorkUtil;
import com.selrinix.util.ResultHelper;
import com.selrinix.util.ToastUtil;
import com.selrinix.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

public class LocationHelper {

    /**
     * These start empty until setPcd or a confirmed pick fills them. They are passed to
     * setSelectedItem as names, not codes.
     */
    public String mProvince="",mCity="",mCounty="";
    BaseActivity activity;
    TextView addressView;
    /**
     * 获取本地保存的地址(已转换过)
     * @return
     */
    public static List<Province> getAllLocation() {

        // A missing entry gives null. Otherwise the stored object is cast unchecked, on the
        // assumption that saveAllLocation wrote it.
        Object o =  SPManager.getInitialize().readObject("newAllLocation");
        if(o== null) return null;
        return  (List<Province>) o;
    }

    /**
     * 保存地址(已转换过)
     * @param provinces
     */
    public static void saveAllLocation(List<Province> provinces) {

        // Null is ignored, so an existing cache is never replaced by null.
        if (provinces != null) {
            SPManager.getInitialize().saveObject("newAllLocation", provinces);
        }
    }

    /**
     * 设置省市区
     *
     * @param province
     * @param city
     * @param county
     */
    public void setPcd(String province, String city, String county) {
        this.mProvince = province;
        this.mCity =city;
        this.mCounty = county;
    }

    public LocationHelper(BaseActivity context,TextView addressView){
        this.activity=context;
        this.addressView=addressView;
    }

    /**
     * 转换成 picker 使用的省市区数据
     *
     * @param locationDTOList
     * @return
     */
    private List<Province> convertToProvinces(List<LocationDTO> locationDTOList) {

        // Returns null for an empty input. A province with an empty city list, or a city with an
        // empty county list, never gets setCities or setCounties called. Example: one province
        // with two cities, the first with three counties and the second with none, gives one
        // Province holding two City entries, and only the first has counties set.
        List<Province> provinces = null;
        if (!ListUtil.isEmpty(locationDTOList)) {
            provinces = new ArrayList<>();

            for (int i = 0; i < locationDTOList.size(); i++) {

                LocationDTO provinceDTO = locationDTOList.get(i);
                Province province = new Province(provinceDTO.getCode(), provinceDTO.getName());

                List<LocationDTO> cityList = provinceDTO.getList();
                if (!ListUtil.isEmpty(cityList)) {

                    List<City> cities = new ArrayList<>();
                    for (int j = 0; j < cityList.size(); j++) {

                        LocationDTO cityDTO = cityList.get(j);
                        City city = new City(cityDTO.getCode(), cityDTO.getName());

                        List<LocationDTO> countyList = cityDTO.getList();
                        if (!ListUtil.isEmpty(countyList)) {

                            List<County> counties = new ArrayList<>();
                            for (int k = 0; k < countyList.size(); k++) {

                                LocationDTO countyDTO = countyList.get(k);
                                County county = new County(countyDTO.getCode(), countyDTO.getName());
                                counties.add(county);
                            }
                            city.setCounties(counties);
                        }
                        cities.add(city);
                    }
                    province.setCities(cities);
                }
                provinces.add(province);
            }
        }

        return provinces;
    }

    /**
     * 从网络获取所有地区, 并刷新到 address 界面
     */
    public void getAllLocatinBynet() {
        // A cache hit skips the network entirely, so once data is cached this method never fetches
        // it again.
        List<Province> provinces = getAllLocation();

        if (provinces != null) {
            refreshLocation(provinces);
        } else {
            // 本地没有保存的数据, 从网络获取
            if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
                ToastUtil.shortToast(R.string.nonetwork);
            } else {
                // The loading dialog shown here is dismissed in onFinished, not in onSuccess. That
                // way the invalid-result branches below need no dismissal of their own.
                activity.showLoadingDialog();
                HttpHelper.httpPost(HttpHelper.getRequestParams_LocationAll(), new ResultDTOCallback() {
                    @Override
                    public void onSuccess(ResultDTO resultDTO) {
                        // Data is cached and shown only when the result is valid and converts to a
                        // non-empty list. Otherwise nothing visible happens.
                        if (ResultHelper.isValid(resultDTO)) {
                            List<LocationDTO> lst = ResultHelper.gsonToList(resultDTO.result, LocationDTO.class);
                            List<Province> provinceList = convertToProvinces(lst);
                            if (!ListUtil.isEmpty(provinceList)) {
                                LocationHelper.saveAllLocation(provinceList);
                                refreshLocation(provinceList);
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
     * 有位置数据后刷新位置地址
     *
     * @param provinces
     */
    public void refreshLocation(List<Province> provinces) {
        // A null list shows nothing. The cast below requires the list to be an ArrayList.
        if (provinces != null) {
        AddressPicker picker = new AddressPicker(activity, (ArrayList<Province>) provinces);
        // Preselects the current names so the wheels open on the previous choice.
        picker.setSelectedItem(mProvince, mCity, mCounty);

        // header
        LayoutInflater inflaterHD = LayoutInflater.from(activity);
        // Both header and footer are inflated with no parent, and the picker takes them as its own
        // header and footer views.
        View headerView = inflaterHD.inflate(R.layout.dialog_header, null);
            TextView title_tv = (TextView) headerView.findViewById(R.id.title_tv);
            title_tv.setText(activity.getString(R.string.setprovincetitle));
        picker.setHeaderView(headerView);

        // footer
        LayoutInflater inflaterFT = LayoutInflater.from(activity);
        View viewFooter = inflaterFT.inflate(R.layout.dialog_footer, null);
            Button cancel_bt = (Button) viewFooter.findViewById(R.id.cancel_bt);
            Button sure_bt = (Button) viewFooter.findViewById(R.id.sure_bt);

        picker.setFooterView(viewFooter);
        // Confirming stores the selected names back into the fields and shows them as
        // "province-city-county", for example "A-B-C".
        sure_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picker.dismiss();
                mProvince = picker.getSelectedProvince().getName();
                mCity = picker.getSelectedCity().getName();
                mCounty = picker.getSelectedCounty().getName();
                // 显示选中的地址
                    addressView.setText(mProvince+"-"+mCity+"-"+mCounty);
            }
        });

        cancel_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picker.dismiss();
            }
        });

        picker.setTopLineVisible(false); // 分割线
        picker.setOffset(2);// 偏移
        picker.setTextColor(
                    activity.getResources().getColor(R.color.fousered),
                    activity.getResources().getColor(R.color.mygrary));
        picker.setGravity(Gravity.CENTER);
            // Converts a width of 300 dp into pixels for the current screen density.
            picker.setWidth(UiUtil.dip2px(activity,300f)); // 设置宽度
        picker.setLabelTextColor(activity.getResources().getColor(R.color.fousered));
        picker.setDividerColor(activity.getResources().getColor(R.color.fousered));

        // show
        picker.show();
        // Runs after show(): the first child of the picker's root view gets the dialog background.
        FrameLayout vg = (FrameLayout) picker.getRootView();
        vg.getChildAt(0).setBackgroundResource(R.drawable.dialogall_bg);
        }
    }
}
