/*
 * Maps this module's two data-binding layouts to their binding classes. Layout resource ids are
 * turned into small local constants, and the root view's tag is checked before
 * FragmentAltitudeArticlepageBindingImpl or FragmentAltitudeToolpageBindingImpl is built.
 * getLayoutId goes the other way, from a tag string to a layout id, and convertBrIdToString names
 * binding variable ids. A layout or tag not listed here gives null or 0.
 */
package com.example.module_hzd_host;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.module_hzd_host.databinding.FragmentAltitudeArticlepageBindingImpl;
import com.example.module_hzd_host.databinding.FragmentAltitudeToolpageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTALTITUDEARTICLEPAGE = 1;

  private static final int LAYOUT_FRAGMENTALTITUDETOOLPAGE = 2;

  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key. 0
   * therefore means the layout is not one of these.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_altitude_articlepage, LAYOUT_FRAGMENTALTITUDEARTICLEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_altitude_toolpage, LAYOUT_FRAGMENTALTITUDETOOLPAGE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout id from elsewhere looks up to 0, skips this block and returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The root's tag records which layout variant was inflated. A root without a tag cannot be
      // matched to a class.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTALTITUDEARTICLEPAGE: {
          // Each layout has only the _0 tag. Any other tag throws instead of being bound to the
          // wrong class.
          if ("layout/fragment_altitude_articlepage_0".equals(tag)) {
            return new FragmentAltitudeArticlepageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_altitude_articlepage is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALTITUDETOOLPAGE: {
          if ("layout/fragment_altitude_toolpage_0".equals(tag)) {
            return new FragmentAltitudeToolpageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_altitude_toolpage is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The array form only checks the first view's tag. It returns null even for both known
    // layouts, so neither can be bound from an array of views.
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

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives 0, the same not-found value that the lookup above uses.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0, mapped to "_all", is known. Every other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    return new ArrayList<DataBinderMapper>(0);
  }

  /**
   * Kept in nested classes so each table is filled only when it is first used.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/fragment_altitude_articlepage_0", com.example.module_hzd_host.R.layout.fragment_altitude_articlepage);
      sKeys.put("layout/fragment_altitude_toolpage_0", com.example.module_hzd_host.R.layout.fragment_altitude_toolpage);
    }
  }
}
