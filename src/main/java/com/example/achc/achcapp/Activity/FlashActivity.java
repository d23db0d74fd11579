/*
 * Splash screen that loads global state into F and then, after two seconds, opens either the home
 * screen or the login page. It first sends an asynchronous version query, whose reply fills
 * F.serverVersion, the download address and the update notes. It then copies the saved account
 * values into F and treats a login as expired when the stored last-login time is more than seven
 * days old. HomeActivity compares F.serverVersion with F.clientVersion in its own onCreate, so an
 * update prompt appears only if that reply arrived first.
 */
package com.example.achc.achcapp.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.achc.achcapp.R;
import com.example.achc.achcapp.entity.GetServerVersion;
import com.example.achc.achcapp.utils.F;
import com.example.achc.achcapp.utils.HttpUtil;
import com.example.achc.achcapp.utils.SharedPfUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class FlashActivity extends AppCompatActivity {

    @BindView(R.id.ll_flash)
    LinearLayout llFlash;
    private String Phone;
    private DownloadBuilder builder;
    private Handler handler;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flash);
        ButterKnife.bind(this);
        // The request starts first so the network round trip overlaps the two-second delay below.
        getUpdateInfo();
        //获取当前客户端版本号
        F.clientVersion = getVersionName(this);
        handler = new Handler();
        String islogin = SharedPfUtils.getPreferencesUtils("AccountInfo").getString(this, "isLogin");
        String username = SharedPfUtils.getPreferencesUtils("AccountInfo").getString(this, "username");
        String ou1 = SharedPfUtils.getPreferencesUtils("AccountInfo").getString(this, "ou1");
        String ou2 = SharedPfUtils.getPreferencesUtils("AccountInfo").getString(this, "ou2");
        String lastlogintime = SharedPfUtils.getPreferencesUtils("AccountInfo").getString(this, "lastlogintime");
        String token = SharedPfUtils.getPreferencesUtils("AccountInfo").getString(this, "token");
        // Token and organisation values go to F before the expiry check, so an expired login
        // clears only F.token; the token saved in preferences is left as it was.
        F.token = token;
        F.ou1 = ou1;
        F.ou2 = ou2;
        if (!lastlogintime.equals("") && lastlogintime != null) {
            // 604800000 ms is seven days (7 × 24 × 3600 × 1000). A last login eight days ago gives
            // a sum earlier than now, so islogin becomes false and the login page opens.
            if (Long.parseLong(lastlogintime) + 604800000 < System.currentTimeMillis()) {
                islogin = "false";
                F.token = "";
            }
        }
        SharedPreferences sp = getSharedPreferences("default", Context.MODE_PRIVATE);
        // The mobile number comes from the separate "default" preferences file, not from
        // AccountInfo, and the Phone field is the fallback when the key is missing.
        F.phone = sp.getString("mobile", Phone);
        F.username = username;

        // Only the exact string "true" counts as logged in.
        if (islogin.equals("true")) {
            handler.postDelayed(new Runnable() {
                public void run() {
                    // Saving the current time on each automatic login makes the seven-day window
                    // slide, so it expires only after seven days without opening the app.
                    SharedPfUtils.getPreferencesUtils("AccountInfo")
                            .putString(FlashActivity.this,
                                    "lastlogintime",
                                    String.valueOf(System.currentTimeMillis()));
                    F.level = 1;
                    Intent intent = new Intent(FlashActivity.this, HomeActivity.class);
                    startActivity(intent);
                    FlashActivity.this.finish();
                }
            }, 2000);

        } else {
            handler.postDelayed(new Runnable() {
                public void run() {
                    Intent intent = new Intent(FlashActivity.this, loginPageActivity.class);
                    startActivity(intent);
                    FlashActivity.this.finish();
                }
            }, 2000);
        }
    }

    /**
     * Posts to the version endpoint with an empty parameter map. Errors are ignored, which leaves
     * the F version fields unchanged.
     */
    public void getUpdateInfo() {

        Map<String, Object> map = new HashMap<>();
        RequestQueue mQueue = HttpUtil.getRequestQueue(getApplicationContext());
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                HttpUtil.getRequestUrl("https://server.example:50000/AppServer/notes/QueryVersion", map),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        parseObject(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        mQueue.add(stringRequest);
    }

    /**
     * Only a non-null reply with code 1 updates F; any other reply keeps the earlier values.
     */
    private void parseObject(String json) {
        Gson gson = new Gson();
        GetServerVersion getServerVersion = gson.fromJson(json, GetServerVersion.class);
        if (getServerVersion != null) {
            if (getServerVersion.getCode() == 1) {
                F.serverVersion = getServerVersion.getVersion().getV_number();
                F.updateAppapkUrl = getServerVersion.getVersion().getV_address();
                F.updateAppContent = getServerVersion.getVersion().getV_meno();
            }
        }
    }

    /**
     * 获取当前客户端版本信息
     */
    private Integer getVersionName(Context ctx) {
        // Returns the package versionCode, an integer, whatever the method name says. HomeActivity
        // compares this number with F.serverVersion.
        PackageManager packageManager =ctx.getPackageManager();
        PackageInfo packInfo = null;
        try {
            packInfo=packageManager.getPackageInfo(ctx.getPackageName(),0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packInfo.versionCode;
    }
}
