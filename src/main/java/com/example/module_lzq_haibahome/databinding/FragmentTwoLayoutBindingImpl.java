/*
 * Concrete binding for fragment_two_layout. mapBindings collects the root and the seven views with
 * ids into an eight-slot array, the private constructor casts them into the base fields, and
 * invalidateAll marks one pending rebind. executeBindings writes no view state and only clears the
 * dirty flag, so the binding's whole job is view lookup.
 */
package com.example.module_lzq_haibahome.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.module_lzq_haibahome.R;
import com.example.module_lzq_haibahome.utils.CompassView;

public class FragmentTwoLayoutBindingImpl extends FragmentTwoLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_zhinanzhenall, 1);
    sViewsWithIds.put(R.id.tv_shouquan, 2);
    sViewsWithIds.put(R.id.tv_zhinanzhen_dushu, 3);
    sViewsWithIds.put(R.id.tv_zhinanzhen_fangwei, 4);
    sViewsWithIds.put(R.id.tv_zhinanzhen_jingdu, 5);
    sViewsWithIds.put(R.id.tv_zhinanzhen_weidu, 6);
    // Slot 7 is cast to CompassView, so the view with this id must be that class or a subclass, or
    // construction fails with a ClassCastException.
    sViewsWithIds.put(R.id.zhinanzhen, 7);
  }

  @NonNull
  private final FrameLayout mboundView0;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentTwoLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private FragmentTwoLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (LinearLayout) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (CompassView) bindings[7]);
    // Slot 0 is the root itself, so the layout's top element must be a FrameLayout.
    this.mboundView0 = (FrameLayout) bindings[0];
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
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Setting this back to 0 is what makes hasPendingBindings return false after a rebind.
      mDirtyFlags = 0;
    }
  }
}
