// Stand-in for AndroidPicker's City (not served by any registry): a city's code, name and
// counties, as AddressPicker shows them. Serializable, because the app caches the list.
package cn.qqtheme.framework.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class City implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String code;
    private final String name;
    private List<County> counties = new ArrayList<>();

    public City(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<County> getCounties() {
        return counties;
    }

    public void setCounties(List<County> counties) {
        this.counties = counties != null ? counties : new ArrayList<County>();
    }
}
