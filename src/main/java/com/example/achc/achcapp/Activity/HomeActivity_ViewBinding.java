/*
 * Binds HomeActivity's three radio buttons, their radio group and a frame layout by id, and clears
 * them in unbind(). Because the target reference is cleared first, a second unbind() throws
 * IllegalStateException.
 */
package com.example.achc.achcapp.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.achc.achcapp.R;

public class HomeActivity_ViewBinding implements Unbinder {
    private HomeActivity target;

    @UiThread
    public HomeActivity_ViewBinding(HomeActivity target) {
        // Searches from the window's decor view, so the activity's content view has to be set
        // before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeActivity_ViewBinding(HomeActivity target, View source) {
        this.target = target;

        // If any of these ids is missing, or its view is not the RadioButton, RadioGroup or
        // FrameLayout declared, binding throws at once and names the field.
        target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", RadioButton.class);
        target.rbFunction = Utils.findRequiredViewAsType(source, R.id.rb_function, "field 'rbFunction'", RadioButton.class);
        target.rbSetting = Utils.findRequiredViewAsType(source, R.id.rb_setting, "field 'rbSetting'", RadioButton.class);
        target.mainRadio = Utils.findRequiredViewAsType(source, R.id.main_radio, "field 'mainRadio'", RadioGroup.class);
        target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.message = null;
        target.rbFunction = null;
        target.rbSetting = null;
        target.mainRadio = null;
        target.flContent = null;
    }
}
