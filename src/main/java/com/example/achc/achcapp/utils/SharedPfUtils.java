package com.example.achc.achcapp.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * SharedPreferences 的工具类，提高扩展性
 * 封装了些，可以直接调用
 */

public class SharedPfUtils {

    private static volatile SharedPfUtils preferencesUtils;
    /**
     * 由于只需要一个存储的xml名字就够了，所以 封装了下
     */
    private String NAME = "";

    private SharedPfUtils(String Name) {
        this.NAME = Name;
    }

    /**
     * Returns a new instance on every call; its only state is the file name, so instances with the
     * same name read and write one shared file.
     */
    public static SharedPfUtils getPreferencesUtils(String name) {
        return new SharedPfUtils(name);
    }


    /**
     * 获取SP里存的String类型的值，没有时返回空字符串
     *
     * @param context 上下文
     * @param key     属性名字
     * @return String
     */
    public String getString(Context context, String key) {
        // MODE_PRIVATE limits the file to this app; NAME selects which file.
        SharedPreferences sharedPreferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        // Returns "" when the key is absent, so absent and a stored "" cannot be told apart.
        return sharedPreferences.getString(key, "");

    }

    /**
     * 添加String类型键值对
     *
     * @param context 上下文
     * @param key     属性名字
     * @param value   属性名值
     */
    public void putString(Context context, String key, String value) {

        SharedPreferences sharedPreferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        // commit() writes synchronously and blocks the calling thread until the write ends; its
        // success result is not used.
        sharedPreferences.edit().putString(key, value).commit();
    }

    /**
     * 获得SP里的int值
     *
     * @param context 上下文
     * @param key     属性名字
     */
    public Integer getInt(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        // Returns 0 for a missing key; a key stored with a non-int type throws ClassCastException.
        return sharedPreferences.getInt(key, 0);

    }


    /**
     * 添加int类型的值
     *
     * @param context 上下文
     * @param key     属性名字
     * @param value   int类型的值
     */
    public void putInt(Context context, String key, int value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        sharedPreferences.edit().putInt(key, value).commit();

    }


    /**
     * 判断SP里有没有存这个key（值为空也视为没有）
     *
     * @param context 上下文
     * @param key     属性名字
     * @return 是否存在
     */
    public boolean exist(Context context, String key) {
        boolean bool = false;
        // A stored empty string counts as missing here, as does an absent key.
        String str = getString(context, key);
        if (TextUtils.isEmpty(str)) {
            System.out.println("没有这个属性" + key);
        } else {
            bool = true;
        }
        return bool;
    }

    /**
     * @param context 上下文
     * @param key     属性名字
     */
    public void remove(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        // Removing a key that is not present leaves the file unchanged.
        sharedPreferences.edit().remove(key).commit();
    }

    /**
     * 保存Boolean值
     *
     * @param context 上下文
     * @param key     属性名字
     */
    public void setBooleanValue(Context context, String key, boolean Value) {

        SharedPreferences sharedPreferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean(key, Value).commit();

    }


    /**
     * 获取Boolean值
     *
     * @param context 上下文
     * @param key     属性名字
     * @param Value   默认值
     */
    public boolean getBooleanValue(Context context, String key, boolean Value) {

        SharedPreferences sharedPreferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(key, Value);
    }

}
