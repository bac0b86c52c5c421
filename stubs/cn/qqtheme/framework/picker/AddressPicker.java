// Stand-in for AndroidPicker's AddressPicker (not served by any registry): a dialog with
// province, city and county wheels (see WheelPicker); the city and county wheels follow the
// province and city picked. A level with no entries reads as an entry with an empty name.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.widget.WheelView;

public class AddressPicker extends WheelPicker {

    private final ArrayList<Province> provinces;
    private int provinceIndex;
    private int cityIndex;
    private int countyIndex;
    private WheelView cityWheel;
    private WheelView countyWheel;

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        super(activity);
        this.provinces = provinces != null ? provinces : new ArrayList<Province>();
    }

    /** Selects by name; a name not found selects the first entry. */
    public void setSelectedItem(String province, String city, String county) {
        provinceIndex = Math.max(0, provinceNames().indexOf(province));
        cityIndex = Math.max(0, cityNames().indexOf(city));
        countyIndex = Math.max(0, countyNames().indexOf(county));
    }

    public Province getSelectedProvince() {
        return provinces.isEmpty() ? new Province("", "") : provinces.get(provinceIndex);
    }

    public City getSelectedCity() {
        List<City> cities = getSelectedProvince().getCities();
        return cities.isEmpty() ? new City("", "") : cities.get(cityIndex);
    }

    public County getSelectedCounty() {
        List<County> counties = getSelectedCity().getCounties();
        return counties.isEmpty() ? new County("", "") : counties.get(countyIndex);
    }

    private List<String> provinceNames() {
        List<String> names = new ArrayList<>();
        for (Province p : provinces) {
            names.add(p.getName());
        }
        return names;
    }

    private List<String> cityNames() {
        List<String> names = new ArrayList<>();
        for (City c : getSelectedProvince().getCities()) {
            names.add(c.getName());
        }
        return names;
    }

    private List<String> countyNames() {
        List<String> names = new ArrayList<>();
        for (County c : getSelectedCity().getCounties()) {
            names.add(c.getName());
        }
        return names;
    }

    @Override
    protected void addWheels(LinearLayout row) {
        WheelView provinceWheel = createWheel();
        cityWheel = createWheel();
        countyWheel = createWheel();
        provinceWheel.setItems(provinceNames(), provinceIndex);
        cityWheel.setItems(cityNames(), cityIndex);
        countyWheel.setItems(countyNames(), countyIndex);
        provinceWheel.setOnItemSelectListener(index -> {
            provinceIndex = index;
            cityIndex = 0;
            countyIndex = 0;
            cityWheel.setItems(cityNames(), 0);
            countyWheel.setItems(countyNames(), 0);
        });
        cityWheel.setOnItemSelectListener(index -> {
            cityIndex = index;
            countyIndex = 0;
            countyWheel.setItems(countyNames(), 0);
        });
        countyWheel.setOnItemSelectListener(index -> countyIndex = index);
        addWheel(row, provinceWheel, null, null);
        addWheel(row, cityWheel, null, null);
        addWheel(row, countyWheel, null, null);
    }
}
