/*
 * Builds the tab's view from fragment_home, binds its fields with ButterKnife and shows the app
 * name plus a greeting that uses F.username. Taps on five entries go through one shared listener,
 * which opens other screens or shows a toast. The Unbinder obtained in onCreateView is released in
 * onDestroyView, so the bound fields are valid only between those two calls.
 */
package com.example.achc.achcapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.achc.achcapp.Activity.CheckyhdjActivity;
import com.example.achc.achcapp.Activity.PhotoActivity;
import com.example.achc.achcapp.Activity.SceneCheckActivity;
import com.example.achc.achcapp.Activity.TodayCheckDetailActivity;
import com.example.achc.achcapp.R;
import com.example.achc.achcapp.utils.F;
import com.example.achc.achcapp.utils.ToastUtil;

/**
 * 功能页：现场检查、今日检查、隐患登记和拍照的入口
 */
public class HomeFragment extends BaseFragment {

    /**
     * Kept from onCreateView so onDestroyView can release the bindings; it stays null until the
     * first view is created.
     */
    Unbinder unbinder;
    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.toolbarRightFrame)
    FrameLayout toolbarRightFrame;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.push_image)
    ImageView pushImage;
    @BindView(R.id.push_text)
    TextView pushText;
    @BindView(R.id.push)
    LinearLayout push;
    @BindView(R.id.scanbtn)
    Button scanbtn;
    @BindView(R.id.resulttv)
    TextView resulttv;
    @BindView(R.id.btnphoto)
    Button btnphoto;
    @BindView(R.id.ll_todaycheck)
    LinearLayout llTodaycheck;
    @BindView(R.id.xccheck)
    LinearLayout xccheck;
    @BindView(R.id.ll_yhdj)
    LinearLayout llYhdj;
    @BindView(R.id.ll_messageinfo)
    LinearLayout llMessageinfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent, so the root's layout_ attributes from XML are
        // not applied against the container.
        View view = View.inflate(getContext(), R.layout.fragment_home, null);
        // Binding must happen before any bound field is used below, and ButterKnife searches this
        // inflated view, not the activity.
        unbinder = ButterKnife.bind(this, view);
        toolbarTitle.setText(getString(R.string.app_name));
        // F.username is read only when the view is created, so a name set later shows only after
        // the view is rebuilt or initData() runs again.
        initData();
        MyOnClickListener listener = new MyOnClickListener();
        xccheck.setOnClickListener(listener);
        llTodaycheck.setOnClickListener(listener);
        llYhdj.setOnClickListener(listener);
        btnphoto.setOnClickListener(listener);
        llMessageinfo.setOnClickListener(listener);
        return view;
    }

    @Override
    public void initData() {
        // Joins the pushtext string, a space and the name. For example, pushtext "Hello" and name
        // "abc" give "Hello abc", and a null name shows as "Hello null".
        pushText.setText(getString(R.string.pushtext) + " " + F.username);
    }

    private class MyOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Dispatches on the tapped view's id. Only the five views given this listener reach
            // these cases, and any other id falls to default and is ignored.
            switch (v.getId()) {
                case R.id.xccheck:
                    startActivity(new Intent(getContext(), SceneCheckActivity.class));
                    break;
                case R.id.ll_todaycheck:
                    startActivity(new Intent(getContext(), TodayCheckDetailActivity.class));
                    break;
                case R.id.ll_yhdj:
                    startActivity(new Intent(getContext(), CheckyhdjActivity.class));
                    break;
                case R.id.btnphoto:
                    startActivity(new Intent(getContext(), PhotoActivity.class));
                    break;
                case R.id.ll_messageinfo:
                    ToastUtil.show(getContext(), "该功能未开通");
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the bind in onCreateView, so each view lifecycle binds once and unbinds once.
        unbinder.unbind();
    }
}
