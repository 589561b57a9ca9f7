/*
 * The concrete binding for fragment_altitude_toolpage. The constructor fills the eight tab fields
 * from the slots mapBindings returns, then calls invalidateAll to schedule the first pass. The
 * layout binds no variables, so that pass, executeBindings, only clears mDirtyFlags.
 */
package com.example.module_hzd_host.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.module_hzd_host.R;

public class FragmentAltitudeToolpageBindingImpl extends FragmentAltitudeToolpageBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The ids map to slots 1 to 8 in order, and slot 0 is the root, so mapBindings is asked for 9
    // slots. Adding a view means giving it slot 9 and raising that count to 10.
    sViewsWithIds.put(R.id.ivTab1, 1);
    sViewsWithIds.put(R.id.ivTab2, 2);
    sViewsWithIds.put(R.id.ivTab3, 3);
    sViewsWithIds.put(R.id.ivTab4, 4);
    sViewsWithIds.put(R.id.ivTab5, 5);
    sViewsWithIds.put(R.id.ivTab6, 6);
    sViewsWithIds.put(R.id.ivTab7, 7);
    sViewsWithIds.put(R.id.ivTab8, 8);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starts as all ones, so the binding reports pending work until the constructor's invalidateAll
   * sets it to 1 and executeBindings clears it.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentAltitudeToolpageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FragmentAltitudeToolpageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Every slot is cast to TextView. Changing a tab to another view type in the layout fails here
    // with ClassCastException.
    super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8]);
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
    // requestRebind schedules executeBindings, which here only resets mDirtyFlags to 0.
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
    // Accepts every variable id and keeps nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
