/*
 * Data binding base class for fragment_haiba_layout. It exposes the twelve views with ids as
 * final, non-null fields, which the generated constructor fills once. Static inflate and bind
 * entry points build the concrete binding through the data binding library with its default
 * component, and callers then read and write these views directly.
 */
package com.example.module_lzq_haibahome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.module_lzq_haibahome.R;

public abstract class FragmentHaibaLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHaibahomeLishi;

  @NonNull
  public final ImageView ivHaibahomeShuaxin;

  @NonNull
  public final RelativeLayout rlHaibahomeAdddata;

  @NonNull
  public final RelativeLayout rlHaibahomeall;

  @NonNull
  public final TextView tvHaibahomeFengxiang;

  @NonNull
  public final TextView tvHaibahomeHaiba;

  @NonNull
  public final TextView tvHaibahomeJingdu;

  @NonNull
  public final TextView tvHaibahomeQiya;

  @NonNull
  public final TextView tvHaibahomeWeidu;

  @NonNull
  public final TextView tvHaibahomeWeizhi;

  @NonNull
  public final TextView tvShouquan;

  @NonNull
  public final TextView tvTishi1;

  /**
   * The parameter order must match the casts in FragmentHaibaLayoutBindingImpl's private
   * constructor, which passes the views from slots 1 through 12.
   */
  protected FragmentHaibaLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHaibahomeLishi, ImageView ivHaibahomeShuaxin, RelativeLayout rlHaibahomeAdddata,
      RelativeLayout rlHaibahomeall, TextView tvHaibahomeFengxiang, TextView tvHaibahomeHaiba,
      TextView tvHaibahomeJingdu, TextView tvHaibahomeQiya, TextView tvHaibahomeWeidu,
      TextView tvHaibahomeWeizhi, TextView tvShouquan, TextView tvTishi1) {
    // _localFieldCount is the number of observed fields; the implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHaibahomeLishi = ivHaibahomeLishi;
    this.ivHaibahomeShuaxin = ivHaibahomeShuaxin;
    this.rlHaibahomeAdddata = rlHaibahomeAdddata;
    this.rlHaibahomeall = rlHaibahomeall;
    this.tvHaibahomeFengxiang = tvHaibahomeFengxiang;
    this.tvHaibahomeHaiba = tvHaibahomeHaiba;
    this.tvHaibahomeJingdu = tvHaibahomeJingdu;
    this.tvHaibahomeQiya = tvHaibahomeQiya;
    this.tvHaibahomeWeidu = tvHaibahomeWeidu;
    this.tvHaibahomeWeizhi = tvHaibahomeWeizhi;
    this.tvShouquan = tvShouquan;
    this.tvTishi1 = tvTishi1;
  }

  @NonNull
  public static FragmentHaibaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the layout and returns its binding. With attachToRoot false, root only supplies
    // layout parameters, and the caller must add getRoot() to a parent itself.
    return ViewDataBinding.<FragmentHaibaLayoutBinding>inflateInternal(inflater, R.layout.fragment_haiba_layout, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static FragmentHaibaLayoutBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_haiba_layout instead of inflating again.
    return (FragmentHaibaLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_haiba_layout);
  }
}
