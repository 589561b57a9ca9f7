/*
 * Gives typed access to the fragment_index layout under a FrameLayout root. inflate creates the
 * view tree. bind looks up nine required children in field order, and the constructor only stores
 * what bind found. A missing child stops bind at the first gap with a NullPointerException that
 * names that view's resource.
 */
package com.example.module_hzd_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.module_hzd_host.R;

public final class FragmentIndexBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout indexBg;

  @NonNull
  public final TextView indexCity;

  @NonNull
  public final ImageView ivWidBig;

  @NonNull
  public final RecyclerView rclCurrentWeather;

  @NonNull
  public final RecyclerView rclFutureWeather;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCurrentWid;

  @NonNull
  public final TextView tvTemperature;

  private FragmentIndexBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout indexBg, @NonNull TextView indexCity, @NonNull ImageView ivWidBig, @NonNull RecyclerView rclCurrentWeather, @NonNull RecyclerView rclFutureWeather, @NonNull TextView textView2, @NonNull TextView tvCity, @NonNull TextView tvCurrentWid, @NonNull TextView tvTemperature) {
    this.rootView = rootView;
    this.indexBg = indexBg;
    this.indexCity = indexCity;
    this.ivWidBig = ivWidBig;
    this.rclCurrentWeather = rclCurrentWeather;
    this.rclFutureWeather = rclFutureWeather;
    this.textView2 = textView2;
    this.tvCity = tvCity;
    this.tvCurrentWid = tvCurrentWid;
    this.tvTemperature = tvTemperature;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params on the layout's root are not applied. Pass a parent with
    // attachToParent false to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and added afterwards, so bind always receives the layout's own
    // root. attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndexBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id before searching. A break leaves id naming the view that was not
    // found, and the code after the block reports it.
    missingId: {
      id = R.id.index_bg;
      // The order matters for the error: if index_bg and tvCity are both missing, only index_bg is
      // reported.
      LinearLayout indexBg = ViewBindings.findChildViewById(rootView, id);
      if (indexBg == null) {
        break missingId;
      }

      id = R.id.index_city;
      TextView indexCity = ViewBindings.findChildViewById(rootView, id);
      if (indexCity == null) {
        break missingId;
      }

      id = R.id.ivWidBig;
      ImageView ivWidBig = ViewBindings.findChildViewById(rootView, id);
      if (ivWidBig == null) {
        break missingId;
      }

      id = R.id.rclCurrentWeather;
      RecyclerView rclCurrentWeather = ViewBindings.findChildViewById(rootView, id);
      if (rclCurrentWeather == null) {
        break missingId;
      }

      id = R.id.rclFutureWeather;
      RecyclerView rclFutureWeather = ViewBindings.findChildViewById(rootView, id);
      if (rclFutureWeather == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvCurrentWid;
      TextView tvCurrentWid = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentWid == null) {
        break missingId;
      }

      id = R.id.tvTemperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      // Reached only when all nine views were found. The cast needs the layout's root to be a
      // FrameLayout, or it throws ClassCastException.
      return new FragmentIndexBinding((FrameLayout) rootView, indexBg, indexCity, ivWidBig, rclCurrentWeather, rclFutureWeather, textView2, tvCity, tvCurrentWid, tvTemperature);
    }
    // getResourceName returns the package:type/entry form. A missing tvCity, for example, gives a
    // message ending in ":id/tvCity".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
