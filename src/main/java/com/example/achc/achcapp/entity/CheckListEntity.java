/*
 * Holds one checklist record in plain fields. These cover places, images, approval state, the
 * location fields server, db, db_vw and key, weather, checkdept, checkname and checkpl. It also
 * carries a result code and message, a row count and a list of CheckitemsBean rows. Every getter
 * and setter only reads or writes its own field, with no validation, copying or defaults. Unset
 * strings and the list are null; code and rowcount are 0.
 */
package com.example.achc.achcapp.entity;

import java.util.List;

public class CheckListEntity {

    private String yhplaces;
    private String image;
    private String place;
    private String allapprove;
    private String frmno;
    private String username;
    private String ou1;
    private String ou2;
    private String openimageurl;
    private String db;
    private String db_vw;
    private String key;
    private String server;
    private String winks;
    private String weather;
    private String checkdept;
    private String checkname;
    private String checkpl;
    /**
     * A primitive int, so unlike the boxed code that loginPageActivity compares with null, this
     * one is never null. An unset object reports 0.
     */
    private int code;
    private String msg;
    /**
     * Typed int here, while TodayCheckProjectEntity keeps rowcount and GetRecodeEntity keeps
     * rowCount as String. Values moved between these classes need a conversion.
     */
    private int rowcount;
    private String yhfrom;
    /**
     * Stays null until setCheckitems is called, so code that iterates it has to handle null.
     */
    private List<CheckitemsBean> checkitems;

    public String getYhplaces() {
        return yhplaces;
    }

    public void setYhplaces(String yhplaces) {
        this.yhplaces = yhplaces;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getAllapprove() {
        return allapprove;
    }

    public void setAllapprove(String allapprove) {
        this.allapprove = allapprove;
    }

    public String getFrmno() {
        return frmno;
    }

    public void setFrmno(String frmno) {
        this.frmno = frmno;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getOu1() {
        return ou1;
    }

    public void setOu1(String ou1) {
        this.ou1 = ou1;
    }

    public String getOu2() {
        return ou2;
    }

    public void setOu2(String ou2) {
        this.ou2 = ou2;
    }

    public String getOpenimageurl() {
        return openimageurl;
    }

    public void setOpenimageurl(String openimageurl) {
        this.openimageurl = openimageurl;
    }

    public String getDb() {
        return db;
    }

    public void setDb(String db) {
        this.db = db;
    }

    public String getDb_vw() {
        return db_vw;
    }

    public void setDb_vw(String db_vw) {
        this.db_vw = db_vw;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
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

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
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

    /**
     * Returns the stored list itself, so changes made through the returned reference change this
     * object.
     */
    public List<CheckitemsBean> getCheckitems() {
        return checkitems;
    }

    /**
     * Stores the caller's list reference without copying it; later changes to that list show up
     * here.
     */
    public void setCheckitems(List<CheckitemsBean> checkitems) {
        this.checkitems = checkitems;
    }

    /**
     * A static nested row type, so items can be created without an outer CheckListEntity. It has
     * two fields, distription and yhtypes, that SetCreatNotesEntity.CheckitemsBean lacks. Its
     * other six fields share their names with that class.
     */
    public static class CheckitemsBean {
        /**
         * The field name is spelled distription, and the accessors follow that spelling.
         */
        private String distription;
        private String yhtypes;
        private String id;
        private String projectitem;
        private String yhlevel;
        private String isapprove;
        private String yhtype;
        /**
         * Holds one URL string per item, separate from the outer image and openimageurl fields.
         */
        private String imageurl;

        public String getDistription() {
            return distription;
        }

        public void setDistription(String distription) {
            this.distription = distription;
        }

        public String getYhtypes() {
            return yhtypes;
        }

        public void setYhtypes(String yhtypes) {
            this.yhtypes = yhtypes;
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

        public String getIsapprove() {
            return isapprove;
        }

        public void setIsapprove(String isapprove) {
            this.isapprove = isapprove;
        }

        public String getYhtype() {
            return yhtype;
        }

        public void setYhtype(String yhtype) {
            this.yhtype = yhtype;
        }

        public String getImageurl() {
            return imageurl;
        }

        public void setImageurl(String imageurl) {
            this.imageurl = imageurl;
        }
    }
}
