/*
 * Main screen with a bottom radio group that swaps fragments in fl_content, starting on the
 * function tab. On creation it compares F.serverVersion with F.clientVersion, both set by the
 * splash screen. When the server's number is higher, it starts a download-only update dialog built
 * from the F update fields, and a forced update closes this activity.
 */
package com.example.achc.achcapp.Activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.example.achc.achcapp.R;
import com.example.achc.achcapp.fragment.BaseFragment;
import com.example.achc.achcapp.fragment.HomeFragment;
import com.example.achc.achcapp.fragment.SettingFragment;
import com.example.achc.achcapp.utils.F;
import com.example.achc.achcapp.utils.ToastUtil;

public class HomeActivity extends FragmentActivity implements RadioGroup.OnCheckedChangeListener{
    @BindView(R.id.message)
    RadioButton message;
    @BindView(R.id.rb_function)
    RadioButton rbFunction;
    @BindView(R.id.rb_setting)
    RadioButton rbSetting;
    @BindView(R.id.main_radio)
    RadioGroup mainRadio;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    private DownloadBuilder builder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        mainRadio.setOnCheckedChangeListener(this);
        // Checking rb_function fires onCheckedChanged, which puts the first HomeFragment in place.
        // The listener has to be set before this call, or no fragment would appear.
        mainRadio.check(R.id.rb_function);
        // A server version of 5 against a client version of 4 starts the update flow; equal
        // numbers skip it.
        if(F.serverVersion>F.clientVersion){
            builder = AllenVersionChecker
                    .getInstance()
                    .downloadOnly(createUIData());
            builder.setForceUpdateListener(()->{
                finish();
            });
            builder.setForceRedownload(true);
            builder.executeMission(this);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        BaseFragment fragment= null;
        switch (checkedId) {
            // The message tab is not available. It shows a notice and rebuilds the fragment
            // already in the container: a new HomeFragment if a HomeFragment was there, otherwise
            // a SettingFragment.
            case R.id.message:
                if(getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof HomeFragment){
                    fragment = new HomeFragment();
                }else {
                    fragment = new SettingFragment();
                }
                ToastUtil.show(this, "该功能未开通");
                break;
            case R.id.rb_function:
                fragment = new HomeFragment();
                break;
            case R.id.rb_setting:
                fragment = new SettingFragment();
                break;
            default:
                break;
        }
        // replace installs a new instance every time, so switching tabs drops the previous
        // fragment and its state.
        this.getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_content, fragment)
                .commit();
    }
    /**
     * Title, download address and notes come from whatever the splash screen's version reply
     * stored in F.
     */
    private UIData createUIData() {
        UIData uiData = UIData.create();
        uiData.setTitle(getString(R.string.appupdate_dialogtitle));
        uiData.setDownloadUrl(F.updateAppapkUrl);
        uiData.setContent(F.updateAppContent);
        return uiData;
    }
    private void forceUpdate() {
        finish();
    }
}
