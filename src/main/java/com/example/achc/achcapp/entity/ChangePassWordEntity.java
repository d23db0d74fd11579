/*
 * Read-only holder of an int code and a msg string, exposed only through getters.
 */
package com.example.achc.achcapp.entity;

public class ChangePassWordEntity {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
