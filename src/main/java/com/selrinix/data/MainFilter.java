package com.selrinix.data;

import java.io.Serializable;
import java.util.List;

public class MainFilter implements Serializable {

    /**
     * Both lists start null. Their upper-case names are used as they stand.
     */
    public List<String>  SERVICE ;// 服务
    public List<String>  PRICE ;// 价格
}
