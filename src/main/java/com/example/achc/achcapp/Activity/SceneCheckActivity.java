/*
 * Scene-check screen: it labels the push area with the current user from F.username, sets the
 * toolbar title, and opens PhotoActivity when the photo button is pressed. The title is written
 * straight to the bound TextView rather than through a toolbar helper, and no other setup runs in
 * onCreate.
 */
package com.example.achc.achcapp.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.achc.achcapp.R;
import com.example.achc.achcapp.utils.F;

public class SceneCheckActivity extends AppCompatActivity {
    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.toolbarRightFrame)
    FrameLayout toolbarRightFrame;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.resulttv)
    TextView resulttv;
    @BindView(R.id.btnphoto)
    Button btnphoto;
    @BindView(R.id.push_image)
    ImageView pushImage;
    @BindView(R.id.push_text)
    TextView pushText;
    @BindView(R.id.push)
    LinearLayout push;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scenecheck);
        // Binding has to follow setContentView because the text and listener calls below use the
        // bound views.
        ButterKnife.bind(this);
        // Shows the pushtext string, a space, then the name. If F.username is null, string
        // concatenation shows the word null.
        pushText.setText(getString(R.string.pushtext) + " " + F.username);
        toolbarTitle.setText(getString(R.string.toolbartitle_5));
        btnphoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // PhotoActivity is started on top without finishing this screen, so Back from it
                // returns here.
                Intent intent = new Intent(SceneCheckActivity.this, PhotoActivity.class);
                startActivity(intent);
            }
        });

    }

    /**
     * 处理该场景需要初始化的数据
     */
    public void initData() {
    }

}
