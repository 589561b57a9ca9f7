/*
 * Declares the data binding for activity_hp_sleep_monitor: five view fields filled by the
 * constructor and one bound SleepFocusViewModel in mData. inflate and bind are the entry points,
 * and both go through the library with the default component. The library hands back
 * ActivityHpSleepMonitorBindingImpl, the subclass that implements setData.
 */
package com.ll.module_early_warning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ll.module_early_warning.R;
import com.ll.module_early_warning.vm.SleepFocusViewModel;

public abstract class ActivityHpSleepMonitorBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final TextView breatheTv;

  @NonNull
  public final Toolbar returnTb;

  @NonNull
  public final TextView sleepFocusTimeText;

  @NonNull
  public final TextView startBt;

  @Bindable
  protected SleepFocusViewModel mData;

  /**
   * The fields are final, so the subclass must pass every view at construction; the subclass
   * passes 0 for _localFieldCount, the number of observed fields.
   */
  protected ActivityHpSleepMonitorBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout bannerContainer, TextView breatheTv, Toolbar returnTb, TextView sleepFocusTimeText, TextView startBt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.breatheTv = breatheTv;
    this.returnTb = returnTb;
    this.sleepFocusTimeText = sleepFocusTimeText;
    this.startBt = startBt;
  }

  public abstract void setData(@Nullable SleepFocusViewModel data);

  @Nullable
  public SleepFocusViewModel getData() {
    return mData;
  }

  @NonNull
  public static ActivityHpSleepMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityHpSleepMonitorBinding>inflateInternal(inflater, R.layout.activity_hp_sleep_monitor, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static ActivityHpSleepMonitorBinding bind(@NonNull View view) {
    // The cast holds because DataBinderMapperImpl maps this layout id to
    // ActivityHpSleepMonitorBindingImpl; a view whose tag names another layout makes that mapper
    // throw.
    return (ActivityHpSleepMonitorBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_hp_sleep_monitor);
  }
}
