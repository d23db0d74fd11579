/*
 * Read-only holder of an int code and a nested version record made of v_number, v_address and
 * v_meno.
 */
package com.example.achc.achcapp.entity;

public class GetServerVersion {

    /**
     * Unlike the boxed v_number, code is a primitive and reads as 0 when never set.
     */
    private int code;
    private VersionBean version;

    public int getCode() {
        return code;
    }

    public VersionBean getVersion() {
        return version;
    }

    public static class VersionBean {
        private Integer v_number;
        private String v_address;
        private String v_meno;

        public Integer getV_number() {
            return v_number;
        }

        public String getV_address() {
            return v_address;
        }

        public String getV_meno() {
            return v_meno;
        }
    }
}
