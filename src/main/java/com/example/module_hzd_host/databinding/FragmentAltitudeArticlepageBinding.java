/*
 * Declares the binding type for fragment_altitude_articlepage with its two RecyclerViews, rvList
 * and rvList2. inflate and bind go through ViewDataBinding with the default component. That path
 * uses the data binding mapper, which checks the root tag and builds
 * FragmentAltitudeArticlepageBindingImpl.
 */
package com.example.module_hzd_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.module_hzd_host.R;

public abstract class FragmentAltitudeArticlepageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvList2;

  /**
   * _localFieldCount is the number of observed fields. FragmentAltitudeArticlepageBindingImpl
   * passes 0.
   */
  protected FragmentAltitudeArticlepageBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvList, RecyclerView rvList2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.rvList2 = rvList2;
  }

  @NonNull
  public static FragmentAltitudeArticlepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentAltitudeArticlepageBinding>inflateInternal(inflater, R.layout.fragment_altitude_articlepage, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static FragmentAltitudeArticlepageBinding bind(@NonNull View view) {
    // The cast trusts the mapper. A view with no tag, or a tag for another layout, makes
    // DataBinderMapperImpl throw before this point.
    return (FragmentAltitudeArticlepageBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_altitude_articlepage);
  }
}
