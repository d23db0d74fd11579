/*
 * Holds the fields of a checklist entry: checkdept, checkname, checkpl, yhfrom, weather, winks,
 * the location fields server, db, db_vw and key, a row count and item rows. It has no code, msg,
 * image or place fields, unlike CheckListEntity. Accessors only read and write their fields.
 */
package com.example.achc.achcapp.entity;

import java.util.List;

public class SetCreatNotesEntity {

    private String checkdept;
    private String checkname;
    private String checkpl;
    /**
     * An int, matching CheckListEntity.rowcount, so a value copied across needs no conversion.
     */
    private int rowcount;
    private String yhfrom;
    private String key;
    private String server;
    private String db_vw;
    private String db;
    private String weather;
    private String winks;
    /**
     * Stays null until set; the getter returns this same list rather than a copy.
     */
    private List<CheckitemsBean> checkitems;

    public String getCheckdept() {
        return checkdept;
    }

    public void setCheckdept(String checkdept) {
        this.checkdept = checkdept;
    }

    public String getCheckname() {
        return checkname;
    }

    public void setCheckname(String checkname) {
        this.checkname = checkname;
    }

    public String getCheckpl() {
        return checkpl;
    }

    public void setCheckpl(String checkpl) {
        this.checkpl = checkpl;
    }

    public int getRowcount() {
        return rowcount;
    }

    public void setRowcount(int rowcount) {
        this.rowcount = rowcount;
    }

    public String getYhfrom() {
        return yhfrom;
    }

    public void setYhfrom(String yhfrom) {
        this.yhfrom = yhfrom;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }


    public String getDb_vw() {
        return db_vw;
    }

    public void setDb_vw(String db_vw) {
        this.db_vw = db_vw;
    }

    public String getWinks() {
        return winks;
    }

    public void setWinks(String winks) {
        this.winks = winks;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public String getDb() {
        return db;
    }

    public void setDb(String db) {
        this.db = db;
    }

    public List<CheckitemsBean> getCheckitems() {
        return checkitems;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list are visible through
     * getCheckitems.
     */
    public void setCheckitems(List<CheckitemsBean> checkitems) {
        this.checkitems = checkitems;
    }

    /**
     * Each item carries six fields: id, projectitem, yhlevel, yhtype, isapprove and imageurl.
     * These match six fields of CheckListEntity.CheckitemsBean by name. This class has no
     * distription or yhtypes.
     */
    public static class CheckitemsBean {

        private String imageurl;
        private String id;
        private String projectitem;
        private String yhlevel;
        private String yhtype;
        /**
         * A String rather than a boolean, so whatever text is set is stored and returned
         * unchanged.
         */
        private String isapprove;

        public String getImageurl() {
            return imageurl;
        }

        public void setImageurl(String imageurl) {
            this.imageurl = imageurl;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getProjectitem() {
            return projectitem;
        }

        public void setProjectitem(String projectitem) {
            this.projectitem = projectitem;
        }

        public String getYhlevel() {
            return yhlevel;
        }

        public void setYhlevel(String yhlevel) {
            this.yhlevel = yhlevel;
        }

        public String getYhtype() {
            return yhtype;
        }

        public void setYhtype(String yhtype) {
            this.yhtype = yhtype;
        }

        public String getIsapprove() {
            return isapprove;
        }

        public void setIsapprove(String isapprove) {
            this.isapprove = isapprove;
        }
    }

}
