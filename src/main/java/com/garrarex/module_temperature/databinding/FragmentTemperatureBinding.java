/*
 * Wraps the fragment_temperature layout so callers get typed, non-null references to its
 * NestedScrollView root and eleven child views without searching by id themselves. Building one
 * always goes the same way: either inflate overload produces the view tree and hands it to bind.
 * bind finds each child, fails fast if any is absent, and passes all of them to the private
 * constructor. The result holds only final references, so it reflects the tree as it was when
 * bound and never looks a view up again.
 */
package com.garrarex.module_temperature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrarex.module_temperature.R;
import com.garrarex.module_temperature.customview.TemperatureView;

public final class FragmentTemperatureBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which the ViewBinding interface requires; typed as
   * NestedScrollView because bind casts the bound root to that class.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivBubble;

  @NonNull
  public final TemperatureView temperatureView;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvDirect;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvWarn;

  @NonNull
  public final TextView tvWidInfo;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  /**
   * Private so that every instance comes from bind, which has already checked that each argument
   * is non-null.
   */
  private FragmentTemperatureBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivBubble,
      @NonNull TemperatureView temperatureView, @NonNull TextView tvCity,
      @NonNull TextView tvDirect, @NonNull TextView tvTemperature, @NonNull TextView tvTip,
      @NonNull TextView tvUnit, @NonNull TextView tvWarn, @NonNull TextView tvWidInfo,
      @NonNull View viewLine1, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.ivBubble = ivBubble;
    this.temperatureView = temperatureView;
    this.tvCity = tvCity;
    this.tvDirect = tvDirect;
    this.tvTemperature = tvTemperature;
    this.tvTip = tvTip;
    this.tvUnit = tvUnit;
    this.tvWarn = tvWarn;
    this.tvWidInfo = tvWidInfo;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTemperatureBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_width and layout_height attributes are not resolved against one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTemperatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attachToParent is true, so the parent only supplies
    // layout params and the explicit addView below does the attaching; this requires a non-null
    // parent whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.fragment_temperature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTemperatureBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Lookups run in declaration order and any null breaks out to the throw below, so when several
    // views are absent only the first is reported: ivBubble before temperatureView, and so on down
    // to viewLine2.
    missingId: {
      id = R.id.ivBubble;
      ImageView ivBubble = ViewBindings.findChildViewById(rootView, id);
      if (ivBubble == null) {
        break missingId;
      }

      id = R.id.temperatureView;
      TemperatureView temperatureView = ViewBindings.findChildViewById(rootView, id);
      if (temperatureView == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvDirect;
      TextView tvDirect = ViewBindings.findChildViewById(rootView, id);
      if (tvDirect == null) {
        break missingId;
      }

      id = R.id.tvTemperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tvWarn;
      TextView tvWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvWarn == null) {
        break missingId;
      }

      id = R.id.tvWidInfo;
      TextView tvWidInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvWidInfo == null) {
        break missingId;
      }

      id = R.id.viewLine1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.viewLine2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast still throws ClassCastException
      // if the root is not a NestedScrollView, for example when bind is given a view from another
      // layout that happens to share these ids.
      return new FragmentTemperatureBinding((NestedScrollView) rootView, ivBubble, temperatureView,
          tvCity, tvDirect, tvTemperature, tvTip, tvUnit, tvWarn, tvWidInfo, viewLine1, viewLine2);
    }
    // id still holds the value set just before the failing lookup, so getResourceName returns that
    // view's full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
