/*
 * Connects a HomeFragment to the views of its inflated layout. The constructor finds each required
 * child of source by id, checks its type and stores it in the matching fragment field. unbind
 * later sets all those fields back to null. The fields are written directly from this class, so
 * they must not be private in HomeFragment. Binding and unbinding are meant to happen once each,
 * in that order, and a second unbind throws.
 */
package com.example.achc.achcapp.fragment;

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

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses it as the marker that the binding
   * is still live.
   */
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception quoting the description string if the id is absent or
    // the view has another class, so a layout change that drops one of these ids breaks the
    // fragment at bind time rather than later.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageButton.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightFrame = Utils.findRequiredViewAsType(source, R.id.toolbarRightFrame, "field 'toolbarRightFrame'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.pushImage = Utils.findRequiredViewAsType(source, R.id.push_image, "field 'pushImage'", ImageView.class);
    target.pushText = Utils.findRequiredViewAsType(source, R.id.push_text, "field 'pushText'", TextView.class);
    target.push = Utils.findRequiredViewAsType(source, R.id.push, "field 'push'", LinearLayout.class);
    target.scanbtn = Utils.findRequiredViewAsType(source, R.id.scanbtn, "field 'scanbtn'", Button.class);
    target.resulttv = Utils.findRequiredViewAsType(source, R.id.resulttv, "field 'resulttv'", TextView.class);
    target.btnphoto = Utils.findRequiredViewAsType(source, R.id.btnphoto, "field 'btnphoto'", Button.class);
    target.llTodaycheck = Utils.findRequiredViewAsType(source, R.id.ll_todaycheck, "field 'llTodaycheck'", LinearLayout.class);
    target.xccheck = Utils.findRequiredViewAsType(source, R.id.xccheck, "field 'xccheck'", LinearLayout.class);
    target.llYhdj = Utils.findRequiredViewAsType(source, R.id.ll_yhdj, "field 'llYhdj'", LinearLayout.class);
    target.llMessageinfo = Utils.findRequiredViewAsType(source, R.id.ll_messageinfo, "field 'llMessageinfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the null check above catches any repeated call.
    this.target = null;

    target.back = null;
    target.toolbarTitle = null;
    target.toolbarRightFrame = null;
    target.toolbar = null;
    target.pushImage = null;
    target.pushText = null;
    target.push = null;
    target.scanbtn = null;
    target.resulttv = null;
    target.btnphoto = null;
    target.llTodaycheck = null;
    target.xccheck = null;
    target.llYhdj = null;
    target.llMessageinfo = null;
  }
}
