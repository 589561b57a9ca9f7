/*
 * Data binding base class for activity_haibalishi_layout. It holds final, non-null references to
 * the four views that carry ids, and the generated subclass fills them once through the protected
 * constructor. Its static inflate and bind methods obtain that concrete binding through the data
 * binding library, using its default component.
 */
package com.example.module_lzq_haibahome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_lzq_haibahome.R;

public abstract class ActivityHaibalishiLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout informationFlowContainer;

  @NonNull
  public final ImageView ivHaibajiluback;

  @NonNull
  public final ImageView ivHaibalishinodata;

  @NonNull
  public final RecyclerView rlcvHaibajilu;

  /**
   * This constructor is only reached from the generated implementation, which passes views it has
   * already found by id. The fields are final, so they never change after binding.
   */
  protected ActivityHaibalishiLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout informationFlowContainer, ImageView ivHaibajiluback,
      ImageView ivHaibalishinodata, RecyclerView rlcvHaibajilu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.informationFlowContainer = informationFlowContainer;
    this.ivHaibajiluback = ivHaibajiluback;
    this.ivHaibalishinodata = ivHaibalishinodata;
    this.rlcvHaibajilu = rlcvHaibajilu;
  }

  @NonNull
  public static ActivityHaibalishiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the layout and returns the binding created for it. With attachToRoot false, root
    // only supplies layout parameters.
    return ViewDataBinding.<ActivityHaibalishiLayoutBinding>inflateInternal(inflater, R.layout.activity_haibalishi_layout, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static ActivityHaibalishiLayoutBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout rather than inflating a new one.
    return (ActivityHaibalishiLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_haibalishi_layout);
  }
}
