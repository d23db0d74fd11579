/*
 * Binds SettingFragment's fields by id inside a view that the caller passes in, and clears them in
 * unbind(). There is no activity-window constructor, so the fragment must supply the view it
 * inflated. Only ids inside that view can be found.
 */
package com.example.achc.achcapp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.achc.achcapp.R;

public class SettingFragment_ViewBinding implements Unbinder {
    private SettingFragment target;

    @UiThread
    public SettingFragment_ViewBinding(SettingFragment target, View source) {
        this.target = target;

        // Any id absent from the given view, or bound to a view of another class, makes this throw
        // at once and name the quoted field.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.lbPhone = Utils.findRequiredViewAsType(source, R.id.lb_phone, "field 'lbPhone'", TextView.class);
        // setting_1, setting_2, setting_4 and setting_5 are all bound as LinearLayouts; there is
        // no setting_3 field.
        target.setting1 = Utils.findRequiredViewAsType(source, R.id.setting_1, "field 'setting1'", LinearLayout.class);
        target.setting2 = Utils.findRequiredViewAsType(source, R.id.setting_2, "field 'setting2'", LinearLayout.class);
        target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageButton.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
        target.toolbarRightFrame = Utils.findRequiredViewAsType(source, R.id.toolbarRightFrame, "field 'toolbarRightFrame'", FrameLayout.class);
        target.setting4 = Utils.findRequiredViewAsType(source, R.id.setting_4, "field 'setting4'", LinearLayout.class);
        target.setting5 = Utils.findRequiredViewAsType(source, R.id.setting_5, "field 'setting5'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the reference before the fields makes every later unbind() call fail at the
        // check above rather than run twice.
        this.target = null;

        // Afterwards the fragment keeps no references to the views of the destroyed layout.
        target.toolbar = null;
        target.tvPhone = null;
        target.lbPhone = null;
        target.setting1 = null;
        target.setting2 = null;
        target.version = null;
        target.back = null;
        target.toolbarTitle = null;
        target.toolbarRightFrame = null;
        target.setting4 = null;
        target.setting5 = null;
    }
}
