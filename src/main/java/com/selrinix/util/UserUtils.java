/*
 * Reads and writes the logged-in user, the baby record and the distribution info as objects under
 * three SPManager keys, so each getter rereads storage instead of caching. Login state comes from
 * the stored user alone: it counts only when a user exists and its token is non-empty. getUserInfo
 * refreshes that stored user from the server asynchronously, and two static checks validate names
 * and ID numbers.
 */
package com.selrinix.util;

import android.content.Context;
import android.text.TextUtils;

import com.selrinix.activity.LoginActivity;
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.api.ResultDTOCallback;
import com.selrinix.baby.BabyInfoVO;
import com.selrinix.data.User;
import com.selrinix.db.SPManager;
import com.selrinix.xsw_bean.DistributeInfoBean;

/**
 * 当前登录用户：用户（含token）、宝宝和分销信息保存在SPManager中
 */
public class UserUtils {

    public static User getUser() {
        return (User) SPManager.getInitialize().readObject(SPManager.CURRENT_USER, null);
    }

    public static void setUser(User user) {
        SPManager.getInitialize().saveObject(SPManager.CURRENT_USER, user);
    }

    public static boolean isLogin() {
        User user = getUser();
        // Both checks are needed: a stored user whose token is null or empty is treated as logged
        // out.
        return user != null && !TextUtils.isEmpty(user.token);
    }

    /**
     * 未登录时跳转登录页并返回false
     */
    public static boolean judgeLogin(Context context) {
        if (isLogin()) {
            return true;
        }
        LoginActivity.show(context);
        return false;
    }

    public static String getUid() {
        User user = getUser();
        // id is boxed, so null is checked before String.valueOf, which would otherwise give the
        // text "null".
        return user == null || user.id == null ? "" : String.valueOf(user.id);
    }

    public static String getToken() {
        User user = getUser();
        return user == null || user.token == null ? "" : user.token;
    }

    public static String getTel() {
        User user = getUser();
        return user == null ? "" : user.phone;
    }

    /**
     * 退出登录：清除用户、宝宝和分销信息
     */
    public static void clear() {
        SPManager.saveString(SPManager.CURRENT_USER, "");
        SPManager.saveString(SPManager.BABYINFO, "");
        SPManager.saveString(SPManager.DISTRIBUTE_INFO, "");
    }

    public static BabyInfoVO getBaby() {
        return (BabyInfoVO) SPManager.getInitialize().readObject(SPManager.BABYINFO, null);
    }

    public static void setBaby(BabyInfoVO baby) {
        SPManager.getInitialize().saveObject(SPManager.BABYINFO, baby);
    }

    public static DistributeInfoBean getDistributeInfo() {
        // Unlike getUser and getBaby, a fresh bean is passed as the fallback instead of null.
        return (DistributeInfoBean) SPManager.getInitialize().readObject(SPManager.DISTRIBUTE_INFO, new DistributeInfoBean());
    }

    public static void setDistributeInfo(DistributeInfoBean distributeInfo) {
        SPManager.getInitialize().saveObject(SPManager.DISTRIBUTE_INFO, distributeInfo);
    }

    /**
     * 重新获取用户信息并保存，保留当前token
     */
    public static void getUserInfo() {
        HttpHelper.httpPost(HttpHelper.getRequestParams_GetUserInfo(), new ResultDTOCallback() {
            @Override
            public void onSuccess(ResultDTO result) {
                if (ResultHelper.isValid(result)) {
                    User user = ResultHelper.gsonToObj(result.result, User.class);
                    // The isLogin check drops a reply that arrives after logout, so clear() is not
                    // undone. The current token is copied onto the parsed user because setUser
                    // replaces the whole stored object.
                    if (user != null && isLogin()) {
                        user.token = getToken();
                        setUser(user);
                    }
                }
            }
        });
    }

    /**
     * 姓名：中文或字母（可含空格和·），1到20个字
     */
    public static boolean isNameValid(String name) {
        // Matching runs on the trimmed text, so edge spaces are ignored. "Li Na" passes, "123#"
        // fails, and "   " trims to empty and fails.
        return !TextUtils.isEmpty(name) && name.trim().matches("[\\u4e00-\\u9fa5a-zA-Z·][\\u4e00-\\u9fa5a-zA-Z· ]{0,19}");
    }

    /**
     * 身份证号：15位数字，或18位且末位校验码正确
     */
    public static boolean isLegalId(String id) {
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        id = id.trim().toUpperCase();
        if (id.matches("\\d{15}")) {
            return true;
        }
        // toUpperCase above lets a lowercase final x pass this pattern.
        if (!id.matches("\\d{17}[0-9X]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        // The weighted sum of the first 17 digits, mod 11, picks the expected last character. For
        // 11010519491231002X the sum is 167, 167 % 11 = 2, and index 2 of the table is X, so it
        // passes; the same digits ending in 1 fail.
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
    }
}
