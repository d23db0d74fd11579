/*
 * Connects TodayCheckDetailActivity's annotated fields to its layout's views by id and releases
 * them in unbind(). Binding checks that each view exists and has the declared class. Unbinding
 * clears the activity reference first and then every field, so each instance binds once and
 * unbinds once.
 */
package com.example.achc.achcapp.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.achc.achcapp.R;

public class TodayCheckDetailActivity_ViewBinding implements Unbinder {
    private TodayCheckDetailActivity target;

    @UiThread
    public TodayCheckDetailActivity_ViewBinding(TodayCheckDetailActivity target) {
        // The decor view of the activity's window is the search root, so setContentView must have
        // run before this.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TodayCheckDetailActivity_ViewBinding(TodayCheckDetailActivity target, View source) {
        this.target = target;

        // A missing id or a mismatched view class throws immediately, and the message names the
        // quoted field.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarRightFrame = Utils.findRequiredViewAsType(source, R.id.toolbarRightFrame, "field 'toolbarRightFrame'", FrameLayout.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
        // tv_select must be a LinearLayout and tv_selview a ListView; a view of any other type
        // fails the check.
        target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", LinearLayout.class);
        target.tvSelview = Utils.findRequiredViewAsType(source, R.id.tv_selview, "field 'tvSelview'", ListView.class);
        target.scanbtn = Utils.findRequiredViewAsType(source, R.id.scanbtn, "field 'scanbtn'", Button.class);
        target.grid = Utils.findRequiredViewAsType(source, R.id.grid, "field 'grid'", GridView.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TodayCheckDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // A second unbind() fails here because the reference is already gone.
        this.target = null;

        target.toolbar = null;
        target.toolbarRightFrame = null;
        target.toolbarTitle = null;
        target.tvSelect = null;
        target.tvSelview = null;
        target.scanbtn = null;
        target.grid = null;
        target.back = null;
    }
}
