/*
 * Runs the login screen. onCreate binds the views and fills the name and password fields from the
 * "AccountInfo" preferences. It also wires four links: a web page, a password-reset hint, guest
 * entry and account creation. Pressing login posts the trimmed name and password through the
 * Volley queue to one of two endpoints, chosen by isMobileNumber. parseObject reads the JSON reply
 * into a CreateCountEntity. On code 1 it copies the user info into static fields of F and into the
 * preferences, opens HomeActivity and closes this screen. Code 2 offers a follow-up screen; any
 * other code shows the server's message.
 */
package com.example.achc.achcapp.Activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.achc.achcapp.R;
import com.example.achc.achcapp.entity.CreateCountEntity;
import com.example.achc.achcapp.utils.F;
import com.example.achc.achcapp.utils.HttpUtil;
import com.example.achc.achcapp.utils.SharedPfUtils;

import com.example.achc.achcapp.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class loginPageActivity extends AppCompatActivity {



    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.login)
    Button login;
    @BindView(R.id.tv_jtgw)
    TextView tvJtgw;
    @BindView(R.id.tv_forgetpwd)
    TextView tvForgetpwd;
    @BindView(R.id.tv_lxwm)
    TextView tvLxwm;
    @BindView(R.id.creat_count)
    TextView creatCount;
    private SharedPreferences token;
    private String username;
    /**
     * Holds the cached password after onCreate, then the trimmed typed password from each login
     * click. parseObject writes it back to the preferences only after a code-1 reply.
     */
    private String pwd;
    /**
     * Holds the trimmed name field text from the last login click. parseObject reads it when the
     * reply arrives to choose between the phone and account branches, so it must be set before the
     * request is queued.
     */
    private String phone;
    /**
     * Shown when a request is queued and dismissed in both the success and the error callback, so
     * every sent request closes it.
     */
    private ProgressDialog proDialog;
    /**
     * Points at the "default" preferences file, which is separate from "AccountInfo". The only
     * value written to it here is mobile, in parseObject.
     */
    private SharedPreferences sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_page);
        // Must follow setContentView so the @BindView fields can find their views; every listener
        // below uses those fields.
        ButterKnife.bind(this);
        sp=getSharedPreferences("default", MODE_PRIVATE);
        tvJtgw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the address in the jtgwurl string resource with whatever app handles
                // ACTION_VIEW.
                Uri uri = Uri.parse(getString(R.string.jtgwurl));
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

           tvForgetpwd.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                   show();
               }
           });
        tvLxwm.setOnClickListener(new View.OnClickListener() {//以游客身份进入
               @Override
                public void onClick(View view) {
                     // Guest entry sends no request. It sets F.level to 2, F.username to a fixed
                     // name and F.phone to "", then opens HomeActivity. finish() removes the login
                     // screen from the back stack.
                     F.level=2;
                       F.username="游客";
                       F.phone="";
                Intent intent = new Intent(loginPageActivity.this, HomeActivity.class);
                startActivity(intent);
                finish();
              }
             });
           creatCount.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                   // Account creation does not call finish(), so pressing back returns to this
                   // screen.
                   Intent  intent = new Intent(loginPageActivity.this, CreateActivity.class);
                     startActivity(intent);
               }
           });
       //获取sp中的缓存数据帐号与密码
        pwd = SharedPfUtils.getPreferencesUtils("AccountInfo").getString(this, "pwd");
        String loginName=SharedPfUtils.getPreferencesUtils("AccountInfo").getString(this, "LoginName");
        // Both fields are prefilled from values that parseObject saved after an earlier successful
        // login.
        etName.setText(loginName);
        etPwd.setText(pwd);
        //判断主界面输入帐号密码
        phone =etName.getText().toString().trim();
        // Focus goes to the name field when no name was cached, otherwise to the password field.
        // The soft keyboard stays hidden until the user taps a field.
        if (TextUtils.isEmpty(phone)){
            etName.requestFocus();
        }else {
            etPwd.requestFocus();
        }
        this.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Only the login button uses MyOnClickListener, and its switch handles only R.id.login.
        login.setOnClickListener(new MyOnClickListener());
    }

    /**
     * Reads both fields again on every click, so edits made after prefilling are the values sent.
     */
    private class MyOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            phone=etName.getText().toString().trim();
            pwd=etPwd.getText().toString().trim();
            switch (v.getId()) {
                case R.id.login:
                    // The map is built before the emptiness check but is used only when both
                    // values are non-empty.
                    Map<String, Object> params = new HashMap<String, Object>();
                    params.put("mobile", phone);
                    params.put("password", pwd);
                    //判断帐号密码是否为空的状态
                    if (!TextUtils.isEmpty(phone)&&!TextUtils.isEmpty(pwd))
                    {
                        proDialog=ProgressDialog.show(loginPageActivity.this,"提示","登陆中...");
                        // The account endpoint is the default and is replaced when the input
                        // passes isMobileNumber. For example, "13812345678" goes to MobileLogin,
                        // while "admin01" stays on NotesLogin.
                        String servicesinterface = "https://server.example:50000/KsServer/notes/NotesLogin";//帐号登陆接口
                        //判断输入为帐号密码登录还是手机号码密码登陆
                        if (isMobileNumber(phone)){
                            servicesinterface="https://server.example:50000/KsServer/notes/MobileLogin";//手机登陆接口
                        }

                        // The queue is fetched with the application context rather than the
                        // activity.
                        RequestQueue mQueue = HttpUtil.getRequestQueue(getApplicationContext());
                        StringRequest stringRequest = new StringRequest(Request.Method.POST, servicesinterface, new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                //解除进度条
                                proDialog.dismiss();
                                // Volley delivers responses on the main thread, so parseObject can
                                // show toasts and start activities directly.
                                parseObject(response);
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError volleyError) {
                                //解除进度条
                                proDialog.dismiss();
                                // Timeouts, connection failures and HTTP error statuses all end
                                // here with the same resource warning.
                                ToastUtil.show(loginPageActivity.this,getString(R.string.ty_warning1));
                            }
                        }) {
                            //帐号与密码放在请求体中，不放进URL
                            @Override
                            protected Map<String, String> getParams() {
                                // Volley sends this String map as a form-encoded POST body.
                                return HttpUtil.getRequestParams(params);
                            }
                        };
                        // The request runs asynchronously: onClick returns at once, and the reply
                        // arrives later in onResponse or onErrorResponse.
                        mQueue.add(stringRequest);
                    }else {
                        ToastUtil.show(loginPageActivity.this,getString(R.string.lp_warning1));
                    }
                    break;
            }

        }
    }
    /**
     * Maps the reply onto CreateCountEntity. A null code, from a missing or null code field, is
     * reported as an account or password error. Code 1 completes the login, code 2 opens a choice
     * dialog, and any other code just shows msg.
     */
    private  void parseObject(String s) {
        Gson gson = new Gson();
        CreateCountEntity result = gson.fromJson(s,CreateCountEntity.class);
        if (result.getCode()!=null) {
            if (result.getCode()==1) {
                ToastUtil.show(loginPageActivity.this,result.getMsg());
                Intent intent = new Intent(loginPageActivity.this, HomeActivity.class);
                startActivity(intent);
                // LoginName is saved as the text the user typed, not the server's username, so the
                // next onCreate prefills the field with exactly that text.
                SharedPfUtils.getPreferencesUtils("AccountInfo").putString(loginPageActivity.this,"LoginName",phone);
                // For a phone login the typed number becomes F.phone. For an account login the
                // server's mobile is used. In both cases F.username comes from userinfo.
                if (isMobileNumber(phone)){
                    F.phone = phone;
                    F.username = result.getUserinfo().getUsername();
                }else {

                    F.username = result.getUserinfo().getUsername();
                    F.phone = result.getUserinfo().getMobile();
                }
                // Normalizes the values set above. With a non-empty username, a null mobile turns
                // F.phone into "". With a null or empty username, F.username becomes "" and
                // F.phone keeps whatever was set above.
                if (result.getUserinfo().getUsername()!=null&&!result.getUserinfo().getUsername().equals("")){
                    if (result.getUserinfo().getMobile()==null){
                        F.phone="";
                    }
                }else {
                    F.username="";
                }

                // A server login sets level 1; the guest path in onCreate sets 2.
                F.level = 1;
                // lastlogintime is stored as the epoch-millisecond count written as a decimal
                // string.
                SharedPfUtils.getPreferencesUtils("AccountInfo").putString(loginPageActivity.this,"isLogin","true");
                SharedPfUtils.getPreferencesUtils("AccountInfo").putString(loginPageActivity.this,"username",F.username);
                SharedPfUtils.getPreferencesUtils("AccountInfo").putString(loginPageActivity.this,"ou1",result.getUserinfo().getOu1());
                SharedPfUtils.getPreferencesUtils("AccountInfo").putString(loginPageActivity.this,"ou2",result.getUserinfo().getOu2());
                SharedPfUtils.getPreferencesUtils("AccountInfo").putString(loginPageActivity.this,"lastlogintime",String.valueOf(System.currentTimeMillis()));
                SharedPfUtils.getPreferencesUtils("AccountInfo").putString(loginPageActivity.this,"token",result.getUserinfo().getToken().toString());
                // token, ou1 and ou2 are kept both in the "AccountInfo" preferences and in F.
                F.token=result.getUserinfo().getToken().toString();
                F.ou1=result.getUserinfo().getOu1().toString();
                F.ou2=result.getUserinfo().getOu2().toString();
                // Writes the already normalized F.phone, so the stored value can be "". commit()
                // writes synchronously, so the value is stored before finish() runs.
                sp.edit().putString("mobile", F.phone).commit();
                // The password is saved only on success, and onCreate reads it back to prefill the
                // field.
                SharedPfUtils.getPreferencesUtils("AccountInfo").putString(loginPageActivity.this,"pwd",pwd);
                // HomeActivity was already started above, so finishing here only removes the login
                // screen.
                finish();
            } else if (result.getCode()==2){
                // Both branches show the server's msg with a "确定" button that leads on and a "关闭"
                // button that does nothing. The login screen stays open in either case.
                if (isMobileNumber(phone)){
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("登录提示");
                    builder.setMessage(result.getMsg());
                    builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // For a phone login the typed number is passed on through F.phone
                            // before ChangePassWordActivity opens.
                            F.phone = phone;
                            Intent intent = new Intent(loginPageActivity.this, ChangePassWordActivity.class);
                            startActivity(intent);
                        }
                    });
                    builder.setPositiveButton("关闭", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    builder.create().show();
                }else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("登录提示");
                    builder.setMessage(result.getMsg());
                    builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // For an account login the typed account name goes into F.username.
                            // The password field text is saved as is, without trimming, before
                            // BdPhoneActivity opens.
                            F.username = phone;
                            SharedPfUtils.getPreferencesUtils("AccountInfo").putString(loginPageActivity.this,"pwd",etPwd.getText().toString());
                            Intent intent = new Intent(loginPageActivity.this, BdPhoneActivity.class);
                            startActivity(intent);
                        }
                    });
                    builder.setPositiveButton("关闭", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    builder.create().show();
                }

            }else {
                ToastUtil.show(loginPageActivity.this,result.getMsg());
            }
        }else {
            // This branch runs when the code is null.
            ToastUtil.show(loginPageActivity.this,"账号或密码异常！");
        }
    }
    private void show() {
        // The forgot-password link only shows this hint; no request is sent.
        ToastUtil.show(this,"请填写资讯服务申请单申请重置密码");
    }
    private void show01() {

    }
    /**
     * 手机号验证
     *
     * @param mobiles
     * @return 验证通过返回true
     */
    public static boolean isMobileNumber(String mobiles) {
        // 手机号码验证
        String telRegex = "^((13[0-9])|(15[^4])|(16[0-9])|(18[0-9])|(17[0-8])|(19[0-9])|(14[57]))\\d{8}$";
        // Null or empty input returns false before any matching. Otherwise String.matches requires
        // the whole string to be one of the listed three-character prefixes followed by exactly
        // eight digits. For example, "13812345678" gives 138 plus 12345678 and returns true, while
        // "1381234567" has only ten characters and returns false.
        if (TextUtils.isEmpty(mobiles))
            return false;
        else
            return mobiles.matches(telRegex);
    }

}
