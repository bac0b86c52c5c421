// Stand-in for AndroidPicker's County (not served by any registry): a county's code and name, as
// AddressPicker shows them. Serializable, because the app caches the list.
package cn.qqtheme.framework.entity;

import java.io.Serializable;

public class County implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String code;
    private final String name;

    public County(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
