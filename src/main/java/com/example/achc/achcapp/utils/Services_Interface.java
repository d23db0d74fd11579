/*
 * Collects the server endpoint URLs and one preferences file name as constants. Interface fields
 * are implicitly public, static and final, so callers read them as Services_Interface.mlogin and
 * so on, and implementing classes see them unqualified.
 */
package com.example.achc.achcapp.utils;

public interface Services_Interface {
    /**
     * Every endpoint below except forgetpwd is built by appending a path to this prefix, so
     * changing it moves all of them at once.
     */
    final String domain = "https://server.example:50000";
    //登录
    final String mlogin = domain + "/AppServer/notes/MobileLogin";
    //忘记密码
    final String forgetpwd = "https://app.example:11000/forgetPass";
    //修改密码
    final String changepwd = domain + "/AppServer/notes/NotesChangePassword";
    //登录到Notes服务
    final String nlogin = domain + "/AppServer/notes/NotesLogin";

    final String imageurl = domain + "/fastdfs/fastdfs/upload/file/sample";
    //更新
    final String updateVersion = domain + "/AppServer/notes/QueryVersion";

    final String bdmobile = domain + "/AppServer/notes/NotesTellNo";//下一步
    final String regist = domain + "/AppServer/notes/NotNotesTellNo";//下一步
    final String getYzm1 = domain + "/AppServer/notes/verifyRegistReCode";//发送验证码
    final String regist1 = domain + "/AppServer/notes/verifyRegistCode";//验证验证码

    //今日排查手机端单位列表请求(数据库,视图,单位名)
    final String todaychecklist = domain + "/AppServer/notes/notestodayCheck";
    //今日排查手机端点击排查项目，进入排查表单 key
    final String todaycheckdetail = domain + "/AppServer/notes/notestodayCheckNo";
    //项目表名以及key值
    final String todaycheckproject = domain + "/AppServer/notes/notestodayqzDeptKs";
    //项目的排查表单列表
    final String todaycheckprojectlist = domain + "/AppServer/notes/notestodayqzDeptCheck";

    //标准部位
    final String getyhplace = domain + "/AppServer/notes/notesStandardPlace";
    final String getyhplace1 = domain + "/AppServer/notes/notesStandardPlaceSecond";
    //隐患评估
    final String yhdjface = domain + "/AppServer/notes/notescreateDanger";
    //完成排查并发送通知
    final String setcreate = domain + "/AppServer/notes/notescreate";
    //收件箱接口
    final String getrcode = domain + "/AppServer/notes/notesreceiveKs";

    /**
     * SettingFragment passes this same name to SharedPfUtils as a literal, so the two must stay
     * equal for logout to clear the right file.
     */
    final String AccountInfo="AccountInfo";
}
