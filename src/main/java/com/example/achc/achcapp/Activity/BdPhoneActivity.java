/*
 * Lets the user bind a mobile number to the account. One button asks the server to send a
 * verification code to the typed number, another sends the number, code, stored password and
 * F.username to bind it, and the toolbar back button closes the screen. Both requests go through
 * HttpUtil's Volley queue, and their JSON replies are parsed into CreateCountEntity, where code 1
 * means success. A successful code request starts a 60-second countdown that disables the code
 * button, and a successful bind shows the server message and finishes the activity.
 */
package com.example.achc.achcapp.Activity;

import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.example.achc.achcapp.entity.CreateCountEntity;
import com.example.achc.achcapp.utils.F;
import com.example.achc.achcapp.utils.HttpUtil;
import com.example.achc.achcapp.utils.SharedPfUtils;
import com.example.achc.achcapp.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class BdPhoneActivity extends BaseActivity {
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
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_yzm)
    EditText etYzm;
    @BindView(R.id.et_getyam)
    Button etGetyam;
    @BindView(R.id.et_rigster)
    Button etRigster;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bdphone);
        // Must run after setContentView, because it looks the @BindView fields up in the inflated
        // layout; until then they are null, so initial() and the listener setup have to come after
        // it.
        ButterKnife.bind(this);
        initial();
        //button的点击事件
        etGetyam.setOnClickListener(new MyOnClickListener());
        // Each button gets its own instance of the same listener class, which picks its action
        // from the clicked view's id, so a new button only needs a new case in onClick.
        etRigster.setOnClickListener(new MyOnClickListener());
        back.setOnClickListener(new MyOnClickListener());
    }

    @Override
    protected void initial() {
        super.initial();
        initToolbar();
        setToolbarTitle(getString(R.string.toolbartitle_3));
        setToolbarNavIcon(R.mipmap.back100);
    }
    //点击事件的监听方法
    private class MyOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The inputs are read fresh on every click, so each request carries what is typed at
            // that moment; pwd comes from the "AccountInfo" preferences, not from a field on this
            // screen.
            String phone = etPhone.getText().toString().trim();
            String pwd = SharedPfUtils.getPreferencesUtils("AccountInfo").getString(BdPhoneActivity.this,"pwd");
            String code = etYzm.getText().toString().trim();
            switch (v.getId()) {
                //获取验证码
                case R.id.et_getyam:
                    //对手机号进行非空验证
                    if (TextUtils.isEmpty(phone)) {
                        // The phone is trimmed, so empty or whitespace-only input stops here; a
                        // 10-digit entry such as "1380013800" passes this check and then fails the
                        // 11-digit check below.
                        ToastUtil.show(BdPhoneActivity.this,getString(R.string.ct_warning1));
                        return;
                    }
                    //对手机号进行位数验证
                    if (phone.length() != 11) {
                        ToastUtil.show(BdPhoneActivity.this,getString(R.string.ct_warning2));
                        return;
                    }
                    //调用verifyRegistCode接口
                    String verifyRegistCodeUrl = "https://api.example:50000/AppServer/notes/verifyRegistCode";
                    // The number travels in the query string because HttpUtil.getRequestUrl builds
                    // it into the URL, while the bind request further down sends its map in the
                    // request body.
                    Map<String, Object> verifyRegistCodeAttr = new HashMap<>();
                    verifyRegistCodeAttr.put("mobile",phone);
                    RequestQueue verifyRegistCodeQueue = HttpUtil.getRequestQueue(BdPhoneActivity.this);
                    StringRequest verifyRegistCodeRequest = new StringRequest(Request.Method.POST, HttpUtil.getRequestUrl(verifyRegistCodeUrl, verifyRegistCodeAttr),
                            new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {
                                    // Reaching here only means the HTTP call succeeded; whether
                                    // the server accepted the number is decided by the code field
                                    // inside parseSendCodeResult.
                                    parseSendCodeResult(response);
                                }
                            }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Volley calls this on transport or HTTP errors; only a generic
                            // warning is shown, and the button stays enabled so the user can try
                            // again.
                            ToastUtil.show(BdPhoneActivity.this,getString(R.string.ty_warning1));
                        }
                    });
                    //将请求加入队列
                    verifyRegistCodeQueue.add(verifyRegistCodeRequest);
                    break;
                //绑定手机号按钮的点击事件
                case R.id.et_rigster:
                    //首先声明一个Map集合，用来存放各个属性值
                    Map<String, Object> paras = new HashMap<String, Object>();
                    paras.put("mobile",phone);
                    paras.put("password",pwd);
                    paras.put("code",code);
                    paras.put("username",F.username);
                    // Only emptiness is checked on the bind path; the 11-digit length rule applies
                    // only to the code request.
                    if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
                        ToastUtil.show(BdPhoneActivity.this,getString(R.string.ct_warning3));
                        return;
                    }
                    //调用绑定手机号的接口
                    String CreateCountUrl = "https://api.example:50000/AppServer/notes/NotesTellNo";
                    // This request takes the queue from the application context, while the code
                    // request passes the activity itself.
                    RequestQueue mQueue = HttpUtil.getRequestQueue(BdPhoneActivity.this.getApplicationContext());

                    //RequestMethod设置请求方法(此处是Post)，CreateCountUrl设置请求的URL，paras传入的参数由getParams放在请求体中，不放进URL。
                    StringRequest stringRequest = new StringRequest(Request.Method.POST,
                            CreateCountUrl, new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            //解析返回数据
                            parseObject(response);
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            ToastUtil.show(BdPhoneActivity.this,getString(R.string.ty_warning1));

                        }
                    }) {
                        @Override
                        protected Map<String, String> getParams() {
                            // Volley calls getParams when it builds the POST body, and
                            // HttpUtil.getRequestParams turns the Object-valued map into the
                            // String map Volley expects.
                            return HttpUtil.getRequestParams(paras);
                        }
                    };
                    mQueue.add(stringRequest);
                    break;
                //返回按钮的点击事件
                case R.id.back:
                    // Closes this screen and returns to the previous one without sending anything.
                    finish();
                    break;
                default:
                    break;
            }

        }
    }
    //解析 服务器端 发送过来的数据
    private void parseObject(String JsonResult) {
        //创建一个对象，来获取Gson的类对象。
        Gson gson = new Gson();
        // Turns the bind reply into CreateCountEntity. Code 1 shows the server message as a long
        // toast through the application context, so it stays visible after finish(); any other
        // code shows the message and keeps the screen open so the user can retry.
        CreateCountEntity verifyEntity = gson.fromJson(JsonResult, CreateCountEntity.class);
        //取出Entity里的code
        if (verifyEntity.getCode() == 1){
            //取出Entity里的msg，提示信息。
            Toast.makeText(getApplication(), verifyEntity.getMsg(), Toast.LENGTH_LONG).show();
            finish();
        }else {
            ToastUtil.show(BdPhoneActivity.this,verifyEntity.getMsg());
        }
    }
    //解析 服务器端 发送过来的数据
    private void parseSendCodeResult(String JsonResult){
        //创建一个对象，来获取Gson的类对象。
        Gson gson = new Gson();
        // Parses the send-code reply the same way; only code 1 starts the countdown, and any other
        // code just shows the server message with the button still usable.
        CreateCountEntity verifyEntity = gson.fromJson(JsonResult, CreateCountEntity.class);
        //取出Entity里的code
        if (verifyEntity.getCode() == 1){
            //取出Entity里的msg，提示信息。
            Toast.makeText(getApplication(), verifyEntity.getMsg(), Toast.LENGTH_LONG).show();
            //验证码倒计时
            new CountDownTimer(60000, 1000) {
                // Fires about every 1000 ms over 60000 ms, and integer division gives whole
                // seconds, for example 59999/1000 gives "59s". Disabling on every tick keeps the
                // button locked from the first tick on.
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
                    // At the end the button is enabled again and gets its normal label back, so a
                    // new code can be requested.
                    etGetyam.setText((getString(R.string.ct_warning4)));
                }
            }.start();
        }else {
            ToastUtil.show(BdPhoneActivity.this,verifyEntity.getMsg());
        }
    }

}
