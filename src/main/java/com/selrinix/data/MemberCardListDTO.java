/*
 * Serializable card list entry holding the first four fields of MemberCardDetailDTO.
 */
package com.selrinix.data;

import java.io.Serializable;

public class MemberCardListDTO implements Serializable {
    public Integer id; // 商家门卡id
    public String  sellerLogo ;//商家LOGO
    public String sellerName ;//商家名
    public String typeName;//"门店门禁卡类型名称"

    /**
     * Empties all four fields so none starts null.
     */
    public MemberCardListDTO(){
         id = 0 ;
         sellerLogo = "" ;
         sellerName = "" ;
         typeName = "" ;
        }

    /**
     * Stores the arguments as given; nulls pass through unchanged.
     */
    public MemberCardListDTO(Integer id, String sellerLogo, String sellerName, String typeName) {
        this.id = id;
        this.sellerLogo = sellerLogo;
        this.sellerName = sellerName;
        this.typeName = typeName;

    }
}
