package com.selrinix.permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.selrinix.YzjApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class DexterPermissionUtils {

    /**
     * Checks if the given permission is granted to the given context.
     *
     * @param context    The application context
     * @param permission The permission to be checked.
     * @return True if the permission has been granted.
     */
    public static boolean isPermissionGranted(Context context, String permission) {
        return ActivityCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }


    /**
     *  Dexter.initialize(context);
     * @param context
     */
    public static void permissionInit(Context context){
        // Must run before checkPermissions(), since both variants call Dexter.checkPermissions.
        Dexter.initialize(context);
    }

    /**
     *
     * @param permissions Represents the permissions that are checked.
     */
    public static void checkPermissions(MultiplePermissionsListener listener, Collection<String> permissions) {
        if (permissions != null) {
            // Copied because requestUngranted removes entries, which leaves the caller's
            // collection untouched.
            ArrayList<String> permissionList = new ArrayList<>();
            permissionList.addAll(permissions);
            requestUngranted(listener, permissionList);
        }
    }

    /**
     * 检查并申请传入的权限
     *
     * @param listener
     * @param permissionsAry
     */
    public static void checkPermissions(MultiplePermissionsListener listener, String... permissionsAry){
        if(permissionsAry==null){
            return;
        }

        // Arrays.asList is fixed-size and its remove() throws, so the array is copied into an
        // ArrayList first.
        List<String> permissionList = new ArrayList<>();
        permissionList.addAll(Arrays.asList(permissionsAry));
        requestUngranted(listener,permissionList);
    }

    // 移除已授予的权限, 只申请剩下的权限
    private static void requestUngranted(MultiplePermissionsListener listener, Collection<String> permissions){
        Iterator<String> it = permissions.iterator();
        while (it.hasNext()){
            if (isPermissionGranted(YzjApplication.mInstance,it.next())){
                it.remove();
            }
        }

        if (permissions.size() > 0) {
            Dexter.checkPermissions(listener, permissions);
        }
    }

    /**
     * 移除已授予的权限, 检查是否全部已授予
     * @param permissions
     * @return
     */
    public static boolean permissionsValidate(Collection<String> permissions) {

        // Removes granted entries from the caller's collection, which must be mutable. It ends
        // holding only the ungranted ones. An empty collection returns true.
        Iterator<String> it = permissions.iterator();
        while (it.hasNext()){
            if (isPermissionGranted(YzjApplication.mInstance,it.next())){
                it.remove();
            }
        }

        if (permissions.size() > 0) {
            return false;
        } else {
            return true;
        }
    }
}
