/*
 * Shared toolbar setup for screens whose layout has views with the ids toolbar, toolbarTitle and
 * back. Each helper finds its view by id, so it must run after setContentView. Without such a view
 * in the layout, the call throws NullPointerException.
 */
package com.example.achc.achcapp.Activity;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;
import android.widget.TextView;

import com.example.achc.achcapp.R;

/**
 * 带标题栏的界面的基类：子类在 setContentView 之后调用 initial()，再设置标题栏。
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * 处理界面需要初始化的数据
     */
    protected void initial() {
    }

    protected void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
    }

    /**
     * The text goes into the separate toolbarTitle text view, not into the Toolbar's own title,
     * which initToolbar blanks.
     */
    protected void setToolbarTitle(String title) {
        ((TextView) findViewById(R.id.toolbarTitle)).setText(title);
    }

    protected void setToolbarNavIcon(int resId) {
        ((ImageButton) findViewById(R.id.back)).setImageResource(resId);
    }
}
