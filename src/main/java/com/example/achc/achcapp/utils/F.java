/*
 * Holds app-wide state as public static fields that any class can read and overwrite; values live
 * only for the process and nothing synchronizes access.
 */
package com.example.achc.achcapp.utils;

/**
 * 全局数据类
 */

public class F {
    public static String username = "";
    /**
     * Unlike username, starts as null, so readers such as the settings screen get null until a
     * value is assigned.
     */
    public static String phone;
    /**
     * SettingFragment treats 1 as full access, so the default 2 is refused there.
     */
    public static Integer level = 2;
    public static String ou1 = "";
    public static String ou2 = "";
    public static String token = "";
    public static Integer position = -1;
    public static String showfilepath = "";
    public static String phototype = "1";
    public static Object mapkey = -1;
    public static Object photonumbertag;
    public static Object holder = null;
    public static String db_database = "";
    public static String db_vw = "";
    public static String db_server = "";
    public static String frmno = "";
    public static String key = "";
    public static String type = "0";
    public static String qzdept = "";
    public static String checktype = "0";
    public static String checklocalfilepath = "";
    public static String loadurl = "";
    public static Integer showalbum = 8;
    public static String updateAppTitle = "";
    public static String updateAppapkUrl = "";
    public static String updateAppContent = "";
    public static Integer serverVersion = 0;
    public static Integer clientVersion = 0;
    public static String notesserver = "test.example";
    public static String notesdatabase = "APDB/gongan/SafetyCheck.nsf";
}
