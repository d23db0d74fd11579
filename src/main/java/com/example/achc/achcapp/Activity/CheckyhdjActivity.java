/*
 * Screen that inflates activity_checkyhdj under the shared toolbar. onCreate binds the annotated
 * fields through ButterKnife, sets the toolbar's title and back icon through initial(), and makes
 * the back button close the screen. The other bound views are only held as fields; nothing in this
 * class reads or changes them.
 */
package com.example.achc.achcapp.Activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.achc.achcapp.R;

/**
 * 隐患登记
 */
public class CheckyhdjActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.toolbarRightFrame)
    FrameLayout toolbarRightFrame;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.projectitem)
    EditText projectitem;
    @BindView(R.id.ll_selectview)
    LinearLayout llSelectview;
    @BindView(R.id.bt_photo)
    Button btPhoto;
    @BindView(R.id.tv_photonumber)
    TextView tvPhotonumber;
    @BindView(R.id.ll_photo)
    LinearLayout llPhoto;
    @BindView(R.id.tv_yhdj)
    TextView tvYhdj;
    @BindView(R.id.tv_yhtype)
    TextView tvYhtype;
    @BindView(R.id.tv_yhtype1)
    TextView tvYhtype1;
    @BindView(R.id.iv_photoitem1)
    ImageView ivPhotoitem1;
    @BindView(R.id.btn_xz1)
    ImageButton btnXz1;
    @BindView(R.id.btn_xz2)
    ImageButton btnXz2;
    @BindView(R.id.btn_xz3)
    ImageButton btnXz3;
    @BindView(R.id.tv_yhfrom)
    TextView tvYhfrom;
    @BindView(R.id.btn_xz0)
    ImageButton btnXz0;
    @BindView(R.id.tv_weather)
    TextView tvWeather;
    @BindView(R.id.btn_xz4)
    ImageButton btnXz4;
    @BindView(R.id.tv_place)
    TextView tvPlace;
    @BindView(R.id.btn_xz5)
    ImageButton btnXz5;
    @BindView(R.id.grid)
    GridView grid;
    @BindView(R.id.tv_place1)
    TextView tvPlace1;
    @BindView(R.id.btn_xz6)
    ImageButton btnXz6;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkyhdj);
        // This must come after setContentView, because binding searches the content that call
        // installed. It must also come before the back listener, which uses the bound field.
        ButterKnife.bind(this);
        initial();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish() ends only this activity, so the user returns to the screen that started
                // it.
                finish();
            }
        });
    }

    @Override
    protected void initial() {
        // BaseActivity.initial() has an empty body, so this call changes nothing by itself.
        super.initial();
        initToolbar();
        setToolbarTitle("隐患登记");
        setToolbarNavIcon(R.mipmap.back100);
    }
}
