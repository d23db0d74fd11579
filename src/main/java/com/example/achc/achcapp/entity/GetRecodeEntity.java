/*
 * Holds the location fields server, db, db_vw and key together with a row count. All are plain
 * String fields with pass-through accessors.
 */
package com.example.achc.achcapp.entity;

public  class GetRecodeEntity {

    private String db;
    private String db_vw;
    private String key;
    /**
     * The count is a String here, spelled rowCount, while CheckListEntity uses an int named
     * rowcount. Arithmetic needs parsing first.
     */
    private String rowCount;
    private String server;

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

    public String getRowCount() {
        return rowCount;
    }

    public void setRowCount(String rowCount) {
        this.rowCount = rowCount;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }
}
