package com.selrinix.xsw_bean;

import android.text.TextUtils;

public class CommissionSettingBean {
    public String name;
    public String logo;
    public double distributeAgencyCommission;
    public boolean hasDistributeAgency;
    public String crmName;
    public long createdTime;
    public long modifiedTime;
    public int id;
    public int b;
    public String c;

    /**
     * Calling this rewrites c: null, empty or a lone "," becomes "". Example: id 7 gives
     * {"b":"7","c":""}.
     */
    @Override
    public String toString() {
        c = TextUtils.isEmpty(c) ? "" : c;
        c = ",".equals(c) ? "" : c;
        return "{\"b\":\"" + id + "\",\"c\":\"" + c + "\"}";
    }
}
