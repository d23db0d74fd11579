/*
 * Reads this app's versionName from the package manager. If the app's own package name cannot be
 * found, it returns an empty string instead of throwing.
 */
package com.example.achc.achcapp.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class Utils {

    /**
     * 获取当前客户端的版本名称
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
