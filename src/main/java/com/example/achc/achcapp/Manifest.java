/*
 * Holds one permission name as a static string constant, so code can refer to it through a field
 * instead of repeating the literal.
 */
package com.example.achc.achcapp;

/**
 * Automatically generated file. DO NOT MODIFY
 */
    public final class Manifest {
        public static final class permission {
            public static final java.lang.String achcappcs="getui.permission.GetuiService.com.example.achc.achcappcs";
        }
    }
