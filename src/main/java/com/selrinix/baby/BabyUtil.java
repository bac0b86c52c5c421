/*
 * Converts the upper-case codes that baby records use for sex, stool colour, stool shape, status,
 * record type and bottle type into localized strings from the app resources. It also picks a
 * default avatar drawable from a baby's sex. Each lookup is an exact, case-sensitive chain of
 * equals checks that falls back to an empty string for unknown codes. getSex runs the sex mapping
 * in reverse, and showStatus writes both text and colour into a TextView; every method is static
 * and keeps no state.
 */
package com.selrinix.baby;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.selrinix.R;

public class BabyUtil {
    /**
     * Falls back to the neutral babyavatar drawable when baby is null, when its sex is null or
     * empty, or when the code is neither MALE nor FEMALE.
     */
    public static int getDefaultAvatarId(BabyInfoVO baby) {
        int defaultAvatar = R.drawable.babyavatar;
        if (baby != null && !TextUtils.isEmpty(baby.sex)) {
            if (baby.sex.equals("MALE")) {
                defaultAvatar = R.drawable.babyavatar_boy;
            } else if (baby.sex.equals("FEMALE")) {
                defaultAvatar = R.drawable.babyavatar_girl;
            }
        }

        return defaultAvatar;
    }

    //MALE FEMALE
    public static String getSexDes(Context context, String sex) {
        // A null or empty sex returns an empty string before equals is reached; for example, MALE
        // yields the baby_boy string and any other code yields an empty string.
        return TextUtils.isEmpty(sex) ? ""
                : sex.equals("MALE") ? context.getString(R.string.baby_boy)
                : sex.equals("FEMALE") ? context.getString(R.string.baby_girl)
                : "";
    }

    /**
     * Inverse of getSexDes that matches the displayed text against the current locale's baby_boy
     * and baby_girl strings, so it only recovers a code from text built from those same resources;
     * anything else, including null, becomes an empty string.
     */
    public static String getSex(Context context, String sexdes) {
        return TextUtils.isEmpty(sexdes) ? ""
                : sexdes.equals(context.getString(R.string.baby_boy)) ? "MALE"
                : sexdes.equals(context.getString(R.string.baby_girl)) ? "FEMALE"
                : "";
    }

    //BROWN BLACK YELLOW GREEN RED
    public static String getShitColourDes(Context context, String shitcolor) {
        // Uses the same null-safe pattern as getSexDes over the five colour codes.
        return TextUtils.isEmpty(shitcolor) ? ""
                : shitcolor.equals("GREEN") ? context.getString(R.string.baby_green)
                : shitcolor.equals("YELLOW") ? context.getString(R.string.baby_yellow)
                : shitcolor.equals("BROWN") ? context.getString(R.string.baby_brown)
                : shitcolor.equals("BLACK") ? context.getString(R.string.baby_black)
                : shitcolor.equals("RED") ? context.getString(R.string.baby_red)
                : "";
    }

    /**
     * status must not be null, because equals is called on it directly. Only one code can match,
     * and an unknown code leaves the TextView's text and colour untouched. NORMAL is drawn with
     * R.color.mygrary and the other three codes with R.color.fousered.
     */
    public static void showStatus(Context mContext, TextView mStatusTv, String status) {
        if (status.equals("MUCH")) {
            mStatusTv.setText(mContext.getString(R.string.baby_status_much));
            mStatusTv.setTextColor(mContext.getResources().getColor(R.color.fousered));
        }

        if (status.equals("LITTLE")) {
            mStatusTv.setText(mContext.getString(R.string.baby_status_little));
            mStatusTv.setTextColor(mContext.getResources().getColor(R.color.fousered));
        }

        if (status.equals("NORMAL")) {
            mStatusTv.setText(mContext.getString(R.string.baby_status_zc));
            mStatusTv.setTextColor(mContext.getResources().getColor(R.color.mygrary));
        }

        if (status.equals("UNNORMAL")) {
            mStatusTv.setText(mContext.getString(R.string.baby_status_yc));
            mStatusTv.setTextColor(mContext.getResources().getColor(R.color.fousered));
        }
    }

    /**
     * Gives the same texts as showStatus without touching a view; a null status throws
     * NullPointerException and an unknown one yields an empty string.
     */
    public static String getStatusDes(Context mContext, String status) {
        return status.equals("MUCH") ? mContext.getString(R.string.baby_status_much)
                : status.equals("LITTLE") ? mContext.getString(R.string.baby_status_little)
                : status.equals("NORMAL") ? mContext.getString(R.string.baby_status_zc)
                : status.equals("UNNORMAL") ? mContext.getString(R.string.baby_status_yc)
                : "";
    }

    /**
     * type must be non-null, since equals is called on it directly.
     */
    public static String getTypeDes(Context mContext, String type) {
        return type.equals("FEED") ? mContext.getString(R.string.baby_wn)
                : type.equals("SHIT") ? mContext.getString(R.string.baby_cc)
                : type.equals("SLEEP") ? mContext.getString(R.string.baby_sm)
                : "";
    }

    /**
     * Null-safe variant that accepts only NORMAL and UNNORMAL and reuses the status strings.
     */
    public static String getShitStatusDes(Context context, String status) {
        return TextUtils.isEmpty(status) ? ""
                : status.equals("NORMAL") ? context.getString(R.string.baby_status_zc)
                : status.equals("UNNORMAL") ? context.getString(R.string.baby_status_yc)
                : "";
    }
    public static String getShitFeatureDes(Context context, String feature) {
        return TextUtils.isEmpty(feature) ? ""
                : feature.equals("NORMAL") ? context.getString(R.string.baby_shape_zc)
                : feature.equals("STICKY") ? context.getString(R.string.baby_shape_lc)
                : feature.equals("WATER") ? context.getString(R.string.baby_shape_sy)
                : feature.equals("DILUTE") ? context.getString(R.string.baby_shape_hx)
                : feature.equals("DRYHARD") ? context.getString(R.string.baby_shape_gy)
                : "";
    }

    /**
     * bottleType must be non-null; only BREAST and MILK have labels.
     */
    public static String getBottleTypeDes(Context context, String bottleType) {
        return bottleType.equals("BREAST") ? context.getString(R.string.baby_bottletype_breast)
                : bottleType.equals("MILK") ? context.getString(R.string.baby_bottletype_milk)
                : "";
    }
}
