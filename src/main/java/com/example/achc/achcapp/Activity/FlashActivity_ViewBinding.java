/*
 * Sets FlashActivity's llFlash field to the ll_flash view, found under a root view that defaults
 * to the window's decor view, and clears it again in unbind. findRequiredViewAsType fails when the
 * id is missing or the view has another type. A second unbind throws IllegalStateException because
 * target has already been set to null.
 */
package com.example.achc.achcapp.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.achc.achcapp.R;

public class FlashActivity_ViewBinding implements Unbinder {
    private FlashActivity target;

    @UiThread
    public FlashActivity_ViewBinding(FlashActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FlashActivity_ViewBinding(FlashActivity target, View source) {
        this.target = target;

        target.llFlash = Utils.findRequiredViewAsType(source, R.id.ll_flash, "field 'llFlash'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FlashActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llFlash = null;
    }
}
