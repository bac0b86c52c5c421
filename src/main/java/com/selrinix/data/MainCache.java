/*
 * Serializable bundle of a MyYsStatus, a MyYuesaoDTO, a RenewInfo and a MessageVO list, held in
 * public fields.
 */
package com.selrinix.data;

import java.io.Serializable;
import java.util.List;

public class MainCache implements Serializable {

    public MainCache() {

    }

    /**
     * Stores the arguments by reference without copying them; the empty constructor leaves all
     * four fields null.
     */
    public MainCache(MyYsStatus _mYSStatus, MyYuesaoDTO _myYuesaoDTO, RenewInfo _renewInfo, List<MessageVO> _careNoticeList) {

        this.mMyYsStatus = _mYSStatus;
        this.mMyYuesaoDTO = _myYuesaoDTO;
        this.mRenewInfo = _renewInfo;
        this.mCareNoticeList = _careNoticeList;
    }
     public  MyYsStatus  mMyYsStatus ;
     public  MyYuesaoDTO  mMyYuesaoDTO ;
     public  RenewInfo   mRenewInfo ;
     public List<MessageVO> mCareNoticeList  ;

}
