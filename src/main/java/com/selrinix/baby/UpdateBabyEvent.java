/*
 * Event that carries a BabyInfoVO, stored exactly as passed to the constructor.
 */
package com.selrinix.baby;

public class UpdateBabyEvent {
    public BabyInfoVO mBabyInfoVO;
    public UpdateBabyEvent (BabyInfoVO babyInfoVO) {
        mBabyInfoVO = babyInfoVO;
    }
}
