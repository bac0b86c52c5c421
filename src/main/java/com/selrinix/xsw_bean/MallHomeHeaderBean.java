/*
 * Header entry holding banner and news lists, with the same type, isGroup and position fields as
 * MallHomeBean.
 */
package com.selrinix.xsw_bean;

import com.selrinix.data.Banner;
import com.selrinix.data.InformationDTO;

import java.util.List;

public class MallHomeHeaderBean {
    public int type;
    public boolean isGroup;
    public List<Banner> banner_list;
    public List<InformationDTO> news_list;
    public int position;
}
