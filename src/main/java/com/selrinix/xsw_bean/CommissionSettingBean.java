package com.selrinix.xsw_bean;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

public class CommissionSettingBean {
    public String name;
    public String logo;
    public double distributeAgencyCommission;
    public boolean hasDistributeAgency;
    public String crmName;
    public long createdTime;
    public long modifiedTime;
    public int id;
    /**
     * 已保存的佣金列表（toString 的格式）里的品牌 id，JSON 键 "b"。
     */
    @JSONField(name = "b")
    public int brandId;
    /**
     * 已保存的佣金列表里的 "一级,二级" 佣金，JSON 键 "c"。
     */
    @JSONField(name = "c")
    public String commission;
    /**
     * 列表里编辑的 一级商佣金,二级商佣金（逗号隔开），由 toString 作为 "c" 提交。
     */
    public String levelCommissions;

    /**
     * Calling this rewrites levelCommissions: null, empty or a lone "," becomes "". Example: id 7
     * gives {"b":"7","c":""}.
     */
    @Override
    public String toString() {
        levelCommissions = TextUtils.isEmpty(levelCommissions) ? "" : levelCommissions;
        levelCommissions = ",".equals(levelCommissions) ? "" : levelCommissions;
        return "{\"b\":\"" + id + "\",\"c\":\"" + levelCommissions + "\"}";
    }
}
