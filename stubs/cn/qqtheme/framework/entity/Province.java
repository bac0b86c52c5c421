// Stand-in for AndroidPicker's Province (not served by any registry): a province's code, name
// and cities, as AddressPicker shows them. Serializable, because the app caches the list.
package cn.qqtheme.framework.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Province implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String code;
    private final String name;
    private List<City> cities = new ArrayList<>();

    public Province(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<City> getCities() {
        return cities;
    }

    public void setCities(List<City> cities) {
        this.cities = cities != null ? cities : new ArrayList<City>();
    }
}
