/*
 * Changes the account password using an SMS code sent to the number held in F.phone, which is
 * shown read-only at the top. The code button posts that number with F.token; on success a
 * 60-second countdown disables the button. The change button checks the code and the two
 * new-password fields, then posts number, token, new password, code and F.username. When the
 * server returns code 1, the screen waits one second, opens loginPageActivity, removes "isLogin"
 * and "pwd" from the "AccountInfo" preferences and finishes, so the user has to log in again with
 * the new password.
 */
package com.example.achc.achcapp.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.achc.achcapp.R;
import com.example.achc.achcapp.entity.ChangePassWordEntity;
import com.example.achc.achcapp.entity.CreateCountEntity;
import com.example.achc.achcapp.utils.F;
import com.example.achc.achcapp.utils.HttpUtil;
import com.example.achc.achcapp.utils.SharedPfUtils;
import com.example.achc.achcapp.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class ChangePassWordActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.toolbarRightFrame)
    FrameLayout toolbarRightFrame;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.view)
    View view;
    /**
     * Declared as a TextView, unlike the EditText in BdPhoneActivity: the number is displayed from
     * F.phone and never typed here.
     */
    @BindView(R.id.et_phone)
    TextView etPhone;
    @BindView(R.id.et_yzm)
    EditText etYzm;
    @BindView(R.id.et_getyam)
    Button etGetyam;
    @BindView(R.id.new_password)
    EditText newPassword;
    @BindView(R.id.check_new_password)
    EditText checkNewPassword;
    @BindView(R.id.change)
    Button change;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changepassword);
        // Has to run before initial(), because initial() writes into etPhone.
        ButterKnife.bind(this);
        initial();
        //给按钮设置点击事件监听
        change.setOnClickListener(new MyOnClickListener());
        etGetyam.setOnClickListener(new MyOnClickListener());
        back.setOnClickListener(new MyOnClickListener());
    }

    @Override
    protected void initial() {
        super.initial();
        initToolbar();
        setToolbarTitle(getString(R.string.toolbartitle_8));
        setToolbarNavIcon(R.mipmap.back100);
        // F.phone is read once while the screen starts up; both requests read F.phone again when
        // they are sent, not this view's text.
        etPhone.setText(F.phone);
    }
    //实现点击事件的监听
    private class MyOnClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            // Read on every click, so a validation failure simply returns and the next tap checks
            // the current text again.
            String code = etYzm.getText().toString().trim();
            String newpwd = newPassword.getText().toString().trim();
            String checknewpd = checkNewPassword.getText().toString().trim();
            // There is no default branch, so clicks from any other view id are ignored.
            switch (v.getId()){
                case R.id.back:
                    finish();
                    break;
                //修改按钮的点击事件
                case R.id.change:
                    //对验证码进行非空判断
                    if (TextUtils.isEmpty(code)) {
                    // The checks run in order (code, new password, then match), and the first
                    // failure shows its own warning and returns. For example, code "1234", new
                    // "abc" and confirm "abd" pass the first two checks and stop at the match
                    // check.
                    ToastUtil.show(ChangePassWordActivity.this,getString(R.string.cpw_warning1));
                    return;
                    }
                    //对新密码进行非空验证
                    if(TextUtils.isEmpty(newpwd)){
                        ToastUtil.show(ChangePassWordActivity.this,getString(R.string.cpw_warning2));
                        return;
                    }
                    //检测新密码是否和第一次输入的新密码相同
                    if (!newpwd.equals(checknewpd)){
                        // Both values are trimmed before the comparison, so "abc " and "abc" count
                        // as equal. Because the new password is already known to be non-empty, a
                        // match also means the confirmation is non-empty.
                        ToastUtil.show(ChangePassWordActivity.this,getString(R.string.cpw_warning3));
                        return;
                    }
                    //首先声明一个Map集合，用来存放各个属性值
                    Map<String, Object> paras = new HashMap<String, Object>();
                    // Identity comes from the F.phone, F.token and F.username values, not from
                    // anything the user types; only the code and the new password come from the
                    // form.
                    paras.put("mobile", F.phone);
                    paras.put("token", F.token);
                    paras.put("repassword", newpwd);
                    paras.put("code", code);
                    paras.put("name",F.username);
                    //调用更改密码接口
                    String ChangePswUrl = "https://api.example:50000/AppServer/notes/NotesChangePassword";
                    RequestQueue mQueue = HttpUtil.getRequestQueue(ChangePassWordActivity.this);

                    //RequestMethod设置请求方法(此处是Post)，ChangePswUrl设置请求的URL，paras传入的参数由getParams放在请求体中，不放进URL。
                    StringRequest stringRequest = new StringRequest(Request.Method.POST,
                            ChangePswUrl, new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            //解析返回数据
                            parseObject(response);
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            //监听回调错误
                            ToastUtil.show(ChangePassWordActivity.this,getString(R.string.ty_warning1));
                        }
                    }) {
                        @Override
                        protected Map<String, String> getParams() {
                            // Volley asks for this when it builds the POST body;
                            // HttpUtil.getRequestParams converts the Object map to the String map
                            // that Volley sends.
                            return HttpUtil.getRequestParams(paras);
                        }
                    };
                    //加入队列
                    mQueue.add(stringRequest);
                    break;
                case R.id.et_getyam:
                //首先声明一个Map集合，用来存放各个属性值
                Map<String, Object> paras1 = new HashMap<>();
                // The send-code request carries phone and token in the body, while
                // BdPhoneActivity's code request puts the number in the URL.
                paras1.put("mobile", F.phone);
                paras1.put("token", F.token);
                //调用发送验证码的接口
                String MessageUrl = "https://api.example:50000/AppServer/notes/verifyRegistReCode";
                RequestQueue mQueue1 = HttpUtil.getRequestQueue(ChangePassWordActivity.this);

                //RequestMethod设置请求方法(此处是Post)，MessageUrl设置请求的URL，paras1传入的参数由getParams放在请求体中，不放进URL。
                StringRequest stringRequest1 = new StringRequest(Request.Method.POST,
                        MessageUrl, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        //解析返回数据
                        parseSendCodeResult(response);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        //监听回调错误
                        ToastUtil.show(ChangePassWordActivity.this,getString(R.string.ty_warning1));
                    }
                }) {
                    @Override
                    protected Map<String, String> getParams() {
                        return HttpUtil.getRequestParams(paras1);
                    }
                };
                //加入队列
                mQueue1.add(stringRequest1);
                break;
            }

        }
    }
    /**
     * Reads the change reply as ChangePassWordEntity; only code 1 starts the delayed logout
     * sequence, and any other code shows the server message and leaves the form as it is.
     */
    private void parseObject(String JsonResult){
        //首先创建一个Gson的类对象。
        Gson gson = new Gson();
        //用Gson解析对象 格式为：gson.fromJson(字符串，实体类.class)。
        ChangePassWordEntity verifyEntity = gson.fromJson(JsonResult,ChangePassWordEntity.class);

        //取出Entity里的code
        if (verifyEntity.getCode() == 1){
           //取出Entity里的msg，提示信息。
            ToastUtil.show(ChangePassWordActivity.this,verifyEntity.getMsg());
            //成功后，一秒后跳转到登录页面，不阻塞主线程
            new Handler().postDelayed(new Runnable() {
                // new Handler() takes the looper of the calling thread. Volley hands responses
                // over on the main thread, so this runnable runs on the UI thread about 1000 ms
                // later, leaving time for the success toast to appear.
                @Override
                public void run() {
                    Intent intent = new Intent(ChangePassWordActivity.this,loginPageActivity.class);
                    startActivity(intent);
                    //删除isLogin，登陆状态为false。
                    SharedPfUtils.getPreferencesUtils("AccountInfo").remove(ChangePassWordActivity.this,"isLogin");
                    SharedPfUtils.getPreferencesUtils("AccountInfo").remove(ChangePassWordActivity.this,"pwd");
                    // Finishing means the back button on the login page does not return to this
                    // screen.
                    finish();
                }
            }, 1000);
        }else {
            //返回失败提示
            ToastUtil.show(ChangePassWordActivity.this,verifyEntity.getMsg());
        }

    }
    //解析 服务器端 发送过来的数据
    private void parseSendCodeResult(String JsonResult){
        //创建一个对象，来获取Gson的类对象。
        Gson gson = new Gson();
        // Works the same way as the send-code handling in BdPhoneActivity; only the label restored
        // at the end of the countdown comes from a different string resource.
        CreateCountEntity verifyEntity = gson.fromJson(JsonResult, CreateCountEntity.class);
        //取出Entity里的code
        if (verifyEntity.getCode() == 1){
            //取出Entity里的msg，提示信息。
            Toast.makeText(getApplication(), verifyEntity.getMsg(), Toast.LENGTH_LONG).show();
            //验证码倒计时
            new CountDownTimer(60000, 1000) {
                // Ticks about once a second for 60 s, showing whole seconds left, for example
                // 30500 ms shows "30s", and keeps the button disabled meanwhile.
                @Override
                public void onTick(long millisUntilFinished) {
                    //按钮禁用
                    etGetyam.setEnabled(false);
                    //设置按钮时间
                    etGetyam.setText(millisUntilFinished/1000+ "s");
                }
                @Override
                public void onFinish() {
                    //按钮使能
                    etGetyam.setEnabled(true);
                    // When the countdown ends, the button is enabled again and its label is
                    // restored so the user can request another code.
                    etGetyam.setText((getString(R.string.cpw_warning4)));
                }
            }.start();
        }else {
            ToastUtil.show(ChangePassWordActivity.this,verifyEntity.getMsg());
        }
    }

}
