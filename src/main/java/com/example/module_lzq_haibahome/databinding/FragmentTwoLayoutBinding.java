/*
 * Data binding base class for fragment_two_layout. It gives typed access to the layout's
 * container, its five text views and the CompassView from the utils package. The concrete subclass
 * finds those views once and passes them to the protected constructor. inflate and bind are the
 * static ways to obtain a binding.
 */
package com.example.module_lzq_haibahome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.module_lzq_haibahome.R;
import com.example.module_lzq_haibahome.utils.CompassView;

public abstract class FragmentTwoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llZhinanzhenall;

  @NonNull
  public final TextView tvShouquan;

  @NonNull
  public final TextView tvZhinanzhenDushu;

  @NonNull
  public final TextView tvZhinanzhenFangwei;

  @NonNull
  public final TextView tvZhinanzhenJingdu;

  @NonNull
  public final TextView tvZhinanzhenWeidu;

  @NonNull
  public final CompassView zhinanzhen;

  /**
   * The argument order matches slots 1 to 7 of the implementation's mapped view array.
   */
  protected FragmentTwoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llZhinanzhenall, TextView tvShouquan, TextView tvZhinanzhenDushu,
      TextView tvZhinanzhenFangwei, TextView tvZhinanzhenJingdu, TextView tvZhinanzhenWeidu,
      CompassView zhinanzhen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llZhinanzhenall = llZhinanzhenall;
    this.tvShouquan = tvShouquan;
    this.tvZhinanzhenDushu = tvZhinanzhenDushu;
    this.tvZhinanzhenFangwei = tvZhinanzhenFangwei;
    this.tvZhinanzhenJingdu = tvZhinanzhenJingdu;
    this.tvZhinanzhenWeidu = tvZhinanzhenWeidu;
    this.zhinanzhen = zhinanzhen;
  }

  @NonNull
  public static FragmentTwoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Returns the binding for a newly inflated fragment_two_layout; root and attachToRoot behave
    // as in LayoutInflater.inflate.
    return ViewDataBinding.<FragmentTwoLayoutBinding>inflateInternal(inflater, R.layout.fragment_two_layout, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static FragmentTwoLayoutBinding bind(@NonNull View view) {
    // Wraps an existing view instead of inflating one, so the view must come from
    // fragment_two_layout.
    return (FragmentTwoLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_two_layout);
  }
}
