/*
 * Registration screen: the user enters a phone number, asks the server to send a verification
 * code, then submits phone, password, code and username to create an account. One shared click
 * listener reads all five fields on every click and branches on the clicked view's id. Each
 * request goes through the queue from HttpUtil, and Gson parses the string reply into
 * CreateCountEntity in parseSendCodeResult or parseObject. A code of 1 means success: the code
 * request starts a 60-second countdown on the send button, and registration opens the login page
 * and closes this screen; any other code or a network error only shows a toast.
 */
package com.example.achc.achcapp.Activity;

import android.content.Intent;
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
import com.example.achc.achcapp.utils.HttpUtil;
import com.example.achc.achcapp.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class CreateActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.toolbarRightFrame)
    FrameLayout toolbarRightFrame;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_npwd)
    EditText etNpwd;
    @BindView(R.id.et_rnpwd)
    EditText etRnpwd;
    @BindView(R.id.et_rigster)
    Button etRigster;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_yzm)
    EditText etYzm;
    @BindView(R.id.et_getyam)
    Button etGetyam;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create);
        // ButterKnife.bind has to follow setContentView so the @BindView fields are filled,
        // because initial and the listener setup below use them.
        ButterKnife.bind(this);
        initial();
        // Separate instances are harmless because onClick dispatches only on the clicked view's
        // id.
        etGetyam.setOnClickListener(new MyOnClickListener());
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

    /**
     * Handles the registration reply. Only code 1 counts as success: it shows the server message,
     * opens the login page and finishes this activity so it leaves the back stack. Any other code
     * shows the server message and leaves the form as typed.
     */
    private void parseObject(String json) {
        Gson gson=new Gson();
        CreateCountEntity createCountEntity=gson.fromJson(json, CreateCountEntity.class);
        if(createCountEntity.getCode()==1){
            Toast.makeText(getApplication(),createCountEntity.getMsg(),Toast.LENGTH_LONG).show();
            Intent intent=new Intent(this,loginPageActivity.class);
            startActivity(intent);
            finish();
        }else {
            ToastUtil.show(this,createCountEntity.getMsg());
        }
    }

    /**
     * Handles the send-code reply. On code 1 the send button counts down and is disabled until the
     * timer ends. On any other code the server message is shown and the button stays clickable.
     */
    private void parseSendCodeResult(String json) {
        Gson gson=new Gson();
        CreateCountEntity createCountEntity=gson.fromJson(json, CreateCountEntity.class);
        if(createCountEntity.getCode()==1){
            Toast.makeText(getApplication(),createCountEntity.getMsg(),Toast.LENGTH_LONG).show();

            // Runs for 60000 ms in total, with a tick every 1000 ms.
            CountDownTimer timer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millis) {
                    etGetyam.setEnabled(false); // 设置不能点击
                    // Integer division truncates to whole seconds, so 45300 ms left shows 45s.
                    etGetyam.setText(millis / 1000 + "s"); // 设置倒计时时间
                }

                @Override
                public void onFinish() {
                    etGetyam.setEnabled(true);// 恢复可点击
                    // Puts back the normal label once the 60 seconds are over.
                    etGetyam.setText(getString(R.string.ct_warning4));
                }
            };
            timer.start();
        }else {
            ToastUtil.show(this,createCountEntity.getMsg());
        }
    }

    private class MyOnClickListener implements View.OnClickListener{
        @Override
        public void onClick(View view) {
            // Every field is read and trimmed on each click, whichever button was pressed, so the
            // checks below see the values without leading or trailing spaces.
            String phone=etPhone.getText().toString().trim();
            String pwd=etNpwd.getText().toString().trim();
            String code=etYzm.getText().toString().trim();
            String rnpwd=etRnpwd.getText().toString().trim();
            String username=etUsername.getText().toString().trim();
            System.out.println("phone:"+phone);
            switch (view.getId()) {
                // Sending a code needs a non-empty phone that is exactly 11 characters long. Only
                // the length is checked, not what the characters are.
                case R.id.et_getyam:
                    if(TextUtils.isEmpty(phone)){
                        ToastUtil.show(CreateActivity.this,getString(R.string.ct_warning1));
                    }else {
                        if(phone.length()!=11){
                            ToastUtil.show(CreateActivity.this,getString(R.string.ct_warning2));
                        }else {
                            // The mobile number is handed to HttpUtil.getRequestUrl with the
                            // address. The registration branch instead sends its map through
                            // getParams.
                            Map<String, Object> map = new HashMap<>();
                            map.put("mobile",phone);
                            RequestQueue mQueue = HttpUtil.getRequestQueue(CreateActivity.this);
                            StringRequest stringRequest = new StringRequest(Request.Method.POST,
                                    HttpUtil.getRequestUrl("https://server.example:50000/AppServer/notes/verifyRegistCode",map),
                                    new Response.Listener<String>() {
                                        @Override
                                        public void onResponse(String response) {
                                            parseSendCodeResult(response);
                                        }
                                    }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError volleyError) {
                                    // A network or HTTP failure shows one generic warning and
                                    // leaves the button enabled.
                                    ToastUtil.show(CreateActivity.this,getString(R.string.ty_warning1));
                                }
                            });
                            mQueue.add(stringRequest);
                        }
                    }
                    break;
                case R.id.et_rigster:
                    // The map is built before validation and is final because the anonymous
                    // request subclass below reads it later, in getParams.
                    final Map<String, Object> map = new HashMap<>();
                    map.put("mobile", phone);
                    map.put("password", pwd);
                    map.put("code", code);
                    map.put("jobnumber",username);
                    // The empty check comes first, and all four fields share one warning; only
                    // then is the password compared with its repeat. The repeat field is not in
                    // the empty check, but an empty repeat still fails the equals test against a
                    // non-empty password.
                    if (TextUtils.isEmpty(phone)||TextUtils.isEmpty(pwd)||TextUtils.isEmpty(code)||TextUtils.isEmpty(username)) {
                        ToastUtil.show(CreateActivity.this,getString(R.string.ct_warning3));
                    } else if (!pwd.equals(rnpwd)) {
                        ToastUtil.show(CreateActivity.this,getString(R.string.cpw_warning3));
                    } else {
                        // This branch builds the queue from the application context, while the
                        // send-code branch passes the activity.
                        RequestQueue mQueue = HttpUtil.getRequestQueue(getApplicationContext());
                        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                                "https://server.example:50000/AppServer/notes/NotNotesTellNo",
                                new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                        parseObject(response);
                                    }
                                }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                ToastUtil.show(CreateActivity.this,getString(R.string.ty_warning1));

                            }
                        }) {
                            //密码放在请求体中，不放进URL
                            @Override
                            protected Map<String, String> getParams() {
                                // Volley calls getParams when it builds the POST body, so
                                // HttpUtil.getRequestParams converts the form map at send time.
                                return HttpUtil.getRequestParams(map);
                            }
                        };
                        mQueue.add(stringRequest);
                    }

                    break;
                case R.id.back:
                    // The login page is opened without finishing this activity, so this screen
                    // stays on the back stack beneath it.
                    Intent intent=new Intent(CreateActivity.this,loginPageActivity.class);
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        }
    }
}
