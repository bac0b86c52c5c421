/*
 * Serializable contact record of name, icon and phone, all initially null.
 */
package com.selrinix.data;

import java.io.Serializable;

/**
 * 专家业务客服
 */
public class ExpertServiceDTO  implements Serializable {

    public String name;
    public String icon;
    public String phone;
}
