/*
 * Holds one page of partner rows: paging totals in page, the rows in list, and an untyped map.
 */
package com.selrinix.xsw_bean;

import java.util.List;

public class IntroducePartnerListBean {
    /**
     * Typed Object, so its contents must be cast before use.
     */
    public Object map;
    public PageBean page;
    public List<ListBean> list;

    public static class PageBean {
        public int totalRecords;
        public int pageCount;
    }
    public static class ListBean {
        public String realName;
        public String phone;
        public long createdTime;
    }
}
