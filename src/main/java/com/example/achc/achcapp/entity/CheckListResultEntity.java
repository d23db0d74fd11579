/*
 * Holds a reply with a primitive int code, msg, docid, frmno and the location fields server and
 * db. It also carries checkdept and checkname. Accessors only read and write their fields.
 */
package com.example.achc.achcapp.entity;

public class CheckListResultEntity {

    private String checkdept;
    private String checkname;
    /**
     * A primitive int, so it reads 0 when unset and can never be null.
     */
    private int code;
    private String db;
    private String docid;
    private String frmno;
    private String msg;
    private String server;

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

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDb() {
        return db;
    }

    public void setDb(String db) {
        this.db = db;
    }

    public String getDocid() {
        return docid;
    }

    public void setDocid(String docid) {
        this.docid = docid;
    }

    public String getFrmno() {
        return frmno;
    }

    public void setFrmno(String frmno) {
        this.frmno = frmno;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }
}
