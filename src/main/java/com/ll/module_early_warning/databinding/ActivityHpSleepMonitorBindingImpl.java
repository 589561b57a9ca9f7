/*
 * Concrete binding for activity_hp_sleep_monitor. The constructor collects the root and five
 * id-bearing views into a six-slot array, clears the root's layout tag and schedules a first
 * rebind. After that, mDirtyFlags records whether a rebind is pending. executeBindings only resets
 * it, because the layout binds no expressions to views.
 */
package com.ll.module_early_warning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ll.module_early_warning.BR;
import com.ll.module_early_warning.R;
import com.ll.module_early_warning.vm.SleepFocusViewModel;

public class ActivityHpSleepMonitorBindingImpl extends ActivityHpSleepMonitorBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Values are slots in the bindings array; slot 0 is the root LinearLayout, so the views start
    // at 1.
    sViewsWithIds.put(R.id.bannerContainer, 1);
    sViewsWithIds.put(R.id.breathe_tv, 2);
    sViewsWithIds.put(R.id.return_tb, 3);
    sViewsWithIds.put(R.id.sleep_focus_time_text, 4);
    sViewsWithIds.put(R.id.start_bt, 5);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Every bit is set until the constructor's invalidateAll narrows it to 1; 0 means nothing is
   * pending.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityHpSleepMonitorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActivityHpSleepMonitorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (FrameLayout) bindings[1], (TextView) bindings[2], (Toolbar) bindings[3], (TextView) bindings[4], (TextView) bindings[5]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only BR.data is accepted; any other id returns false and stores nothing.
    if (BR.data == variableId) {
      setData((SleepFocusViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable SleepFocusViewModel data) {
    // Only stores the value; no rebind is requested.
    this.mData = data;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the count is 0), so changes never trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
