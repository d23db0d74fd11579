/*
 * Links each of SceneCheckActivity's nine view fields to its layout id, looking under the window's
 * decor view unless a root view is passed in, and sets them all to null again in unbind. Every
 * lookup uses findRequiredViewAsType, so a missing id or a view of the wrong class fails during
 * binding instead of leaving a null field. The activity's onCreate depends on this having run,
 * since it writes to pushText and toolbarTitle and sets a listener on btnphoto.
 */
package com.example.achc.achcapp.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.achc.achcapp.R;

public class SceneCheckActivity_ViewBinding implements Unbinder {
    private SceneCheckActivity target;

    @UiThread
    public SceneCheckActivity_ViewBinding(SceneCheckActivity target) {
        // The one-argument form uses the decor view as the root, which contains everything set by
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SceneCheckActivity_ViewBinding(SceneCheckActivity target, View source) {
        // target is kept so unbind can later reach the same fields.
        this.target = target;

        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageButton.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
        target.toolbarRightFrame = Utils.findRequiredViewAsType(source, R.id.toolbarRightFrame, "field 'toolbarRightFrame'", FrameLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.resulttv = Utils.findRequiredViewAsType(source, R.id.resulttv, "field 'resulttv'", TextView.class);
        target.btnphoto = Utils.findRequiredViewAsType(source, R.id.btnphoto, "field 'btnphoto'", Button.class);
        target.pushImage = Utils.findRequiredViewAsType(source, R.id.push_image, "field 'pushImage'", ImageView.class);
        target.pushText = Utils.findRequiredViewAsType(source, R.id.push_text, "field 'pushText'", TextView.class);
        target.push = Utils.findRequiredViewAsType(source, R.id.push, "field 'push'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SceneCheckActivity target = this.target;
        // Setting target to null first makes a second unbind throw instead of repeating. The
        // clearing that follows removes the activity's references to its views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.toolbarTitle = null;
        target.toolbarRightFrame = null;
        target.toolbar = null;
        target.resulttv = null;
        target.btnphoto = null;
        target.pushImage = null;
        target.pushText = null;
        target.push = null;
    }
}
