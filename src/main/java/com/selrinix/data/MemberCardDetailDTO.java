/*
 * Serializable member card detail with two constructors: one that empties every field and one that
 * takes every field in order.
 */
package com.selrinix.data;

import java.io.Serializable;

public class MemberCardDetailDTO implements Serializable {
    public Integer id; // 商家门卡id
    public String sellerLogo ;//商家LOGO
    public String sellerName ;//商家名
    public String typeName;//"门店门禁卡类型名称
    /**
     * balance is a Double and starts at 0d under the empty constructor.
     */
    public Double balance;// 会员卡的通用余额
    public String openShopName  ;//开卡门店
    public String cardNo ;//卡号
    public String sellerTel;
    public String cardDesc  ;//使用说明

    public MemberCardDetailDTO() {
       id = 0;
       sellerLogo = "" ;
       sellerName = "";
       typeName = "";
       balance = 0d;
       openShopName = "" ;
       cardNo = "" ;
       sellerTel = "";
       cardDesc = "" ;


    }
    /**
     * The salePhone argument is stored in sellerTel; arguments are kept as given, so nulls pass
     * through.
     */
    public MemberCardDetailDTO(Integer id, String sellerLogo, String sellerName, String typeName, Double balance, String openShopName, String cardNo, String salePhone, String cardDesc) {

        this.id = id ;
        this.sellerLogo = sellerLogo ;
        this.sellerName = sellerName;
        this.typeName = typeName;
        this.balance = balance;
        this.openShopName = openShopName;
        this.cardNo = cardNo;
        this.sellerTel = salePhone;
        this.cardDesc = cardDesc;

    }
}
