/*
 * Holds a reply with a primitive int code, msg, a row count, the location fields db, db_vw and
 * server, and item rows. Each row holds id, key, project and qzdept. Accessors only read and write
 * their fields.
 */
package com.example.achc.achcapp.entity;

import java.util.List;

public class TodayCheckProjectEntity {

    /**
     * A primitive int, so it is 0 when unset and can never be null.
     */
    private int code;
    private String msg;
    /**
     * Kept as a String, unlike the int rowcount in CheckListEntity and SetCreatNotesEntity, so it
     * must be parsed before use as a number.
     */
    private String rowcount;
    private String db;
    private String db_vw;
    private String server;
    /**
     * Stays null until set, and the getter returns this same list.
     */
    private List<CheckitemsBean> checkitems;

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

    public String getRowcount() {
        return rowcount;
    }

    public void setRowcount(String rowcount) {
        this.rowcount = rowcount;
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

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public List<CheckitemsBean> getCheckitems() {
        return checkitems;
    }

    public void setCheckitems(List<CheckitemsBean> checkitems) {
        this.checkitems = checkitems;
    }

    /**
     * These rows have their own key field, separate from any outer key. This class has no outer
     * key field, while CheckListEntity and SetCreatNotesEntity do.
     */
    public static class CheckitemsBean {

        private String id;
        private String key;
        private String project;
        private String qzdept;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getProject() {
            return project;
        }

        public void setProject(String project) {
            this.project = project;
        }

        public String getQzdept() {
            return qzdept;
        }

        public void setQzdept(String qzdept) {
            this.qzdept = qzdept;
        }
    }
}
