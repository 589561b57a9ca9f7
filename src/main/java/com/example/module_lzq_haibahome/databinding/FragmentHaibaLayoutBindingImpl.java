/*
 * Concrete binding for fragment_haiba_layout. The public constructor runs mapBindings over the
 * view tree into a 13-slot array. The private constructor casts slots 1 to 12 into the base fields
 * and keeps slot 0 as the root RelativeLayout, then invalidateAll schedules a first rebind.
 * Because executeBindings only clears mDirtyFlags, that rebind sets no view values; it just ends
 * the pending state that hasPendingBindings reports.
 */
package com.example.module_lzq_haibahome.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.module_lzq_haibahome.R;

public class FragmentHaibaLayoutBindingImpl extends FragmentHaibaLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // These slot numbers are the array indices read in the private constructor. Adding a view
    // therefore means adding an entry here, raising the 13 and adding a constructor argument.
    sViewsWithIds.put(R.id.iv_haibahome_lishi, 1);
    sViewsWithIds.put(R.id.iv_haibahome_shuaxin, 2);
    sViewsWithIds.put(R.id.rlHaibahomeAdddata, 3);
    sViewsWithIds.put(R.id.rlHaibahomeall, 4);
    sViewsWithIds.put(R.id.tv_haibahome_fengxiang, 5);
    sViewsWithIds.put(R.id.tv_haibahome_haiba, 6);
    sViewsWithIds.put(R.id.tv_haibahome_jingdu, 7);
    sViewsWithIds.put(R.id.tv_haibahome_qiya, 8);
    sViewsWithIds.put(R.id.tv_haibahome_weidu, 9);
    sViewsWithIds.put(R.id.tv_haibahome_weizhi, 10);
    sViewsWithIds.put(R.id.tv_shouquan, 11);
    sViewsWithIds.put(R.id.tv_tishi1, 12);
  }

  @NonNull
  private final RelativeLayout mboundView0;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentHaibaLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is the root at slot 0 plus the twelve views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private FragmentHaibaLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2], (RelativeLayout) bindings[3], (RelativeLayout) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[12]);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // invalidateAll sets mDirtyFlags to 1 and requests a rebind, so hasPendingBindings reports
    // true until executeBindings sets it back to 0.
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
      // Read under the same lock that invalidateAll and executeBindings write under.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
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
