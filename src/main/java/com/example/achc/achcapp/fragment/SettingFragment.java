/*
 * Builds the settings screen: it inflates the layout, binds its views through Butter Knife, and
 * fills in the title, the phone number held in F and the app version. Password change and phone
 * binding open their screens only when F.level is 1. The logout row clears stored login data and
 * globals. The Unbinder kept from onCreateView is released in onDestroyView.
 */
package com.example.achc.achcapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.achc.achcapp.Activity.BdPhoneActivity;
import com.example.achc.achcapp.Activity.ChangePassWordActivity;
import com.example.achc.achcapp.Activity.loginPageActivity;
import com.example.achc.achcapp.R;
import com.example.achc.achcapp.utils.F;
import com.example.achc.achcapp.utils.SharedPfUtils;
import com.example.achc.achcapp.utils.ToastUtil;
import com.example.achc.achcapp.utils.Utils;

public class SettingFragment extends BaseFragment {

    /**
     * Set in onCreateView and released in onDestroyView; the bound view fields are only usable in
     * between.
     */
    Unbinder unbinder;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.lb_phone)
    TextView lbPhone;
    @BindView(R.id.setting_1)
    LinearLayout setting1;
    @BindView(R.id.setting_2)
    LinearLayout setting2;
    @BindView(R.id.version)
    TextView version;
    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.toolbarRightFrame)
    FrameLayout toolbarRightFrame;
    @BindView(R.id.setting_4)
    LinearLayout setting4;
    @BindView(R.id.setting_5)
    LinearLayout setting5;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the view is not attached here; the fragment host adds the
        // returned view.
        View view = View.inflate(getContext(), R.layout.activity_setting, null);
        // Must run before the fields below are read, since binding is what assigns them.
        unbinder = ButterKnife.bind(this, view);
        toolbarTitle.setText(getString(R.string.toolbartitle_7));
        tvPhone.setText(F.phone);
        version.setText(Utils.getVersionName(getContext()));
        setting1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // F.level starts at 2, so until it is set to 1 elsewhere this branch shows a toast
                // telling the user the feature is not available, instead of opening the screen.
                if (F.level==1) {
                    Intent intent = new Intent(getContext(), ChangePassWordActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtil.show(getContext(), "您是游客，不可使用此功能");
                }

            }
        });
        setting2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (F.level==1) {
                    Intent intent = new Intent(getContext(), BdPhoneActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtil.show(getContext(), "您是游客，不可使用此功能");
                }

            }
        });
        setting5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logout opens the login screen and deletes isLogin and pwd from the AccountInfo
                // preferences, so later getString calls return empty. It then clears the name and
                // phone globals and sends a back press to the host activity to leave the current
                // screen.
                Intent intent = new Intent(getContext(), loginPageActivity.class);
                startActivity(intent);
                SharedPfUtils.getPreferencesUtils("AccountInfo").remove(getContext(), "isLogin");
                SharedPfUtils.getPreferencesUtils("AccountInfo").remove(getContext(), "pwd");
                F.username = "";
                F.phone = "";
                getActivity().onBackPressed();
            }
        });
        return view;
    }


    @Override
    public void initData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
