/*
 * Fills ChangePassWordActivity's annotated fields with the views of its layout and empties them
 * again in unbind(). Binding searches one root view by id and checks each view's type. Unbinding
 * clears the reference to the activity and then every field, so each instance binds once and
 * unbinds once.
 */
package com.example.achc.achcapp.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.achc.achcapp.R;

public class ChangePassWordActivity_ViewBinding implements Unbinder {
    private ChangePassWordActivity target;

    @UiThread
    public ChangePassWordActivity_ViewBinding(ChangePassWordActivity target) {
        // Uses the window's decor view as the root, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangePassWordActivity_ViewBinding(ChangePassWordActivity target, View source) {
        this.target = target;

        // A missing id or a view of another type makes this throw at once, with the quoted field
        // name in the message.
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageButton.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
        target.toolbarRightFrame = Utils.findRequiredViewAsType(source, R.id.toolbarRightFrame, "field 'toolbarRightFrame'", FrameLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        // et_phone is looked up as a TextView here, so any TextView subclass in the layout, an
        // EditText included, passes the type check.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", TextView.class);
        target.etYzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'etYzm'", EditText.class);
        target.etGetyam = Utils.findRequiredViewAsType(source, R.id.et_getyam, "field 'etGetyam'", Button.class);
        target.newPassword = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'newPassword'", EditText.class);
        target.checkNewPassword = Utils.findRequiredViewAsType(source, R.id.check_new_password, "field 'checkNewPassword'", EditText.class);
        target.change = Utils.findRequiredViewAsType(source, R.id.change, "field 'change'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangePassWordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before the fields means any later unbind() call hits the check
        // above and throws rather than running twice.
        this.target = null;

        target.back = null;
        target.toolbarTitle = null;
        target.toolbarRightFrame = null;
        target.toolbar = null;
        target.view = null;
        target.etPhone = null;
        target.etYzm = null;
        target.etGetyam = null;
        target.newPassword = null;
        target.checkNewPassword = null;
        target.change = null;
    }
}
