/*
 * Turns a layout resource id and its inflated root view into the matching generated binding class,
 * and answers the reverse lookups data binding needs: root-view tag to layout id, and variable id
 * to variable name. getDataBinder first narrows the resource id to a small local code. It then
 * requires the view's tag to equal the exact string for that layout before it builds the binding.
 * The static tables are filled once when the class loads and are only read afterwards.
 */
package com.example.module_lzq_haibahome;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.module_lzq_haibahome.databinding.ActivityHaibalishiLayoutBindingImpl;
import com.example.module_lzq_haibahome.databinding.FragmentHaibaLayoutBindingImpl;
import com.example.module_lzq_haibahome.databinding.FragmentTwoLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYHAIBALISHILAYOUT = 1;

  private static final int LAYOUT_FRAGMENTHAIBALAYOUT = 2;

  private static final int LAYOUT_FRAGMENTTWOLAYOUT = 3;

  /**
   * Maps R.layout ids to the local codes 1 to 3. The codes start at 1 because SparseIntArray.get
   * returns 0 for a missing key, which the callers treat as an unknown layout.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_haibalishi_layout, LAYOUT_ACTIVITYHAIBALISHILAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_haiba_layout, LAYOUT_FRAGMENTHAIBALAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_two_layout, LAYOUT_FRAGMENTTWOLAYOUT);
  }

  /**
   * Returns null for layouts outside this table and throws when the root view has no tag. It
   * throws IllegalArgumentException when the tag names another layout variant. For example,
   * R.layout.fragment_two_layout with the tag "layout/fragment_two_layout_0" yields a
   * FragmentTwoLayoutBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYHAIBALISHILAYOUT: {
          if ("layout/activity_haibalishi_layout_0".equals(tag)) {
            return new ActivityHaibalishiLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_haibalishi_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHAIBALAYOUT: {
          if ("layout/fragment_haiba_layout_0".equals(tag)) {
            return new FragmentHaibaLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_haiba_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTWOLAYOUT: {
          if ("layout/fragment_two_layout_0".equals(tag)) {
            return new FragmentTwoLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_two_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Returns null for a null or empty array. For a known layout it throws if the first view has no
   * tag, and otherwise returns null, since no case here builds a binding from several root views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * A null or unrecognised tag gives 0, which means no layout; each known tag maps back to its
   * R.layout id.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Keys 0 to 2 mirror the BR constants; any other id returns null, because SparseArray.get yields
   * null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The libraries this module uses bind no layouts of their own, so no mapper of theirs exists.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_haibalishi_layout_0", com.example.module_lzq_haibahome.R.layout.activity_haibalishi_layout);
      sKeys.put("layout/fragment_haiba_layout_0", com.example.module_lzq_haibahome.R.layout.fragment_haiba_layout);
      sKeys.put("layout/fragment_two_layout_0", com.example.module_lzq_haibahome.R.layout.fragment_two_layout);
    }
  }
}
