/*
 * Binding type for fragment_altitude_toolpage, exposing eight TextViews, ivTab1 to ivTab8. inflate
 * and bind pass through ViewDataBinding and the default component to the data binding mapper,
 * which checks the root tag and builds FragmentAltitudeToolpageBindingImpl. The fields are typed
 * TextView despite their names, so only TextView methods compile against them.
 */
package com.example.module_hzd_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.module_hzd_host.R;

public abstract class FragmentAltitudeToolpageBinding extends ViewDataBinding {
  @NonNull
  public final TextView ivTab1;

  @NonNull
  public final TextView ivTab2;

  @NonNull
  public final TextView ivTab3;

  @NonNull
  public final TextView ivTab4;

  @NonNull
  public final TextView ivTab5;

  @NonNull
  public final TextView ivTab6;

  @NonNull
  public final TextView ivTab7;

  @NonNull
  public final TextView ivTab8;

  /**
   * The views are passed by position. Swapping two arguments silently swaps which view each field
   * holds.
   */
  protected FragmentAltitudeToolpageBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView ivTab1, TextView ivTab2, TextView ivTab3, TextView ivTab4, TextView ivTab5, TextView ivTab6, TextView ivTab7, TextView ivTab8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTab1 = ivTab1;
    this.ivTab2 = ivTab2;
    this.ivTab3 = ivTab3;
    this.ivTab4 = ivTab4;
    this.ivTab5 = ivTab5;
    this.ivTab6 = ivTab6;
    this.ivTab7 = ivTab7;
    this.ivTab8 = ivTab8;
  }

  @NonNull
  public static FragmentAltitudeToolpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null when attachToRoot is false. The inflated tree is then returned without a
    // parent.
    return ViewDataBinding.<FragmentAltitudeToolpageBinding>inflateInternal(inflater, R.layout.fragment_altitude_toolpage, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static FragmentAltitudeToolpageBinding bind(@NonNull View view) {
    return (FragmentAltitudeToolpageBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_altitude_toolpage);
  }
}
