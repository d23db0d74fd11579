/*
 * Connects CheckyhdjActivity's view fields to the views in its layout and clears them again later.
 * The one-argument constructor uses the window's decor view as the search root and hands over to
 * the two-argument constructor. That constructor looks up each id with
 * Utils.findRequiredViewAsType, which fails with the quoted field name if the view is missing or
 * has another type. unbind() sets every field to null so the activity no longer holds its views,
 * and it may be called only once.
 */
package com.example.achc.achcapp.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.achc.achcapp.R;

public class CheckyhdjActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind(); a null value afterwards is what marks the bindings as
   * already cleared.
   */
  private CheckyhdjActivity target;

  @UiThread
  public CheckyhdjActivity_ViewBinding(CheckyhdjActivity target) {
    // The decor view is the root of the whole window, so views anywhere in the layout, the toolbar
    // included, can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckyhdjActivity_ViewBinding(CheckyhdjActivity target, View source) {
    this.target = target;

    // Each line needs a view with that id in the layout; a field added here also needs a matching
    // null assignment in unbind().
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageButton.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightFrame = Utils.findRequiredViewAsType(source, R.id.toolbarRightFrame, "field 'toolbarRightFrame'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.projectitem = Utils.findRequiredViewAsType(source, R.id.projectitem, "field 'projectitem'", EditText.class);
    target.llSelectview = Utils.findRequiredViewAsType(source, R.id.ll_selectview, "field 'llSelectview'", LinearLayout.class);
    target.btPhoto = Utils.findRequiredViewAsType(source, R.id.bt_photo, "field 'btPhoto'", Button.class);
    target.tvPhotonumber = Utils.findRequiredViewAsType(source, R.id.tv_photonumber, "field 'tvPhotonumber'", TextView.class);
    target.llPhoto = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'llPhoto'", LinearLayout.class);
    target.tvYhdj = Utils.findRequiredViewAsType(source, R.id.tv_yhdj, "field 'tvYhdj'", TextView.class);
    target.tvYhtype = Utils.findRequiredViewAsType(source, R.id.tv_yhtype, "field 'tvYhtype'", TextView.class);
    target.tvYhtype1 = Utils.findRequiredViewAsType(source, R.id.tv_yhtype1, "field 'tvYhtype1'", TextView.class);
    target.ivPhotoitem1 = Utils.findRequiredViewAsType(source, R.id.iv_photoitem1, "field 'ivPhotoitem1'", ImageView.class);
    target.btnXz1 = Utils.findRequiredViewAsType(source, R.id.btn_xz1, "field 'btnXz1'", ImageButton.class);
    target.btnXz2 = Utils.findRequiredViewAsType(source, R.id.btn_xz2, "field 'btnXz2'", ImageButton.class);
    target.btnXz3 = Utils.findRequiredViewAsType(source, R.id.btn_xz3, "field 'btnXz3'", ImageButton.class);
    target.tvYhfrom = Utils.findRequiredViewAsType(source, R.id.tv_yhfrom, "field 'tvYhfrom'", TextView.class);
    target.btnXz0 = Utils.findRequiredViewAsType(source, R.id.btn_xz0, "field 'btnXz0'", ImageButton.class);
    target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'tvWeather'", TextView.class);
    target.btnXz4 = Utils.findRequiredViewAsType(source, R.id.btn_xz4, "field 'btnXz4'", ImageButton.class);
    target.tvPlace = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tvPlace'", TextView.class);
    target.btnXz5 = Utils.findRequiredViewAsType(source, R.id.btn_xz5, "field 'btnXz5'", ImageButton.class);
    // The class argument must match the element used in the layout, here GridView, or the lookup
    // throws instead of returning a wrongly typed view.
    target.grid = Utils.findRequiredViewAsType(source, R.id.grid, "field 'grid'", GridView.class);
    target.tvPlace1 = Utils.findRequiredViewAsType(source, R.id.tv_place1, "field 'tvPlace1'", TextView.class);
    target.btnXz6 = Utils.findRequiredViewAsType(source, R.id.btn_xz6, "field 'btnXz6'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckyhdjActivity target = this.target;
    // A second call finds target already null and throws, so the field clearing below runs at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeated call is rejected even though the
    // local copy is still used below.
    this.target = null;

    // Nulls the fields in the same order they were bound, so the activity keeps no references to
    // views after unbinding.
    target.back = null;
    target.toolbarTitle = null;
    target.toolbarRightFrame = null;
    target.toolbar = null;
    target.projectitem = null;
    target.llSelectview = null;
    target.btPhoto = null;
    target.tvPhotonumber = null;
    target.llPhoto = null;
    target.tvYhdj = null;
    target.tvYhtype = null;
    target.tvYhtype1 = null;
    target.ivPhotoitem1 = null;
    target.btnXz1 = null;
    target.btnXz2 = null;
    target.btnXz3 = null;
    target.tvYhfrom = null;
    target.btnXz0 = null;
    target.tvWeather = null;
    target.btnXz4 = null;
    target.tvPlace = null;
    target.btnXz5 = null;
    target.grid = null;
    target.tvPlace1 = null;
    target.btnXz6 = null;
  }
}
