/*
 * Read-only holder of a code, a msg and a nested userinfo record with username, mobile, ou1, ou2
 * and token strings, exposed only through getters.
 */
package com.example.achc.achcapp.entity;

public class CreateCountEntity {

    /**
     * code is an Integer, so it is null when never set, and unboxing it into an int then throws
     * NullPointerException.
     */
    private Integer code;
    private String msg;
    private UserinfoBean userinfo;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public UserinfoBean getUserinfo() {
        return userinfo;
    }

    public static class UserinfoBean {
        private String username;
        private String mobile;
        private String ou1;
        private String ou2;
        private String token;

        public String getUsername() {
            return username;
        }

        public String getMobile() {
            return mobile;
        }

        public String getOu1() {
            return ou1;
        }

        public String getOu2() {
            return ou2;
        }

        public String getToken() {
            return token;
        }
    }
}
