/*
 * Holds one public int field, checked, read and written directly without accessors.
 */
package com.example.achc.achcapp.entity;

public class DealSettingEntity {
    public int checked;
}
