/*
 * Fills loginPageActivity's annotated fields with its layout's views: two edit texts, a button and
 * four text views. unbind() then clears them all. The target reference is nulled first, so a
 * repeated unbind() throws.
 */
package com.example.achc.achcapp.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.achc.achcapp.R;

public class loginPageActivity_ViewBinding implements Unbinder {
    private loginPageActivity target;

    @UiThread
    public loginPageActivity_ViewBinding(loginPageActivity target) {
        // Searches from the window's decor view, so the layout must already be set as the content
        // view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public loginPageActivity_ViewBinding(loginPageActivity target, View source) {
        this.target = target;

        // Every lookup throws an exception naming the quoted field when the id is absent or the
        // view has another type.
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
        target.login = Utils.findRequiredViewAsType(source, R.id.login, "field 'login'", Button.class);
        target.tvJtgw = Utils.findRequiredViewAsType(source, R.id.tv_jtgw, "field 'tvJtgw'", TextView.class);
        target.tvForgetpwd = Utils.findRequiredViewAsType(source, R.id.tv_forgetpwd, "field 'tvForgetpwd'", TextView.class);
        target.tvLxwm = Utils.findRequiredViewAsType(source, R.id.tv_lxwm, "field 'tvLxwm'", TextView.class);
        target.creatCount = Utils.findRequiredViewAsType(source, R.id.creat_count, "field 'creatCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        loginPageActivity target = this.target;
        // A second call finds no target and throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etName = null;
        target.etPwd = null;
        target.login = null;
        target.tvJtgw = null;
        target.tvForgetpwd = null;
        target.tvLxwm = null;
        target.creatCount = null;
    }
}
