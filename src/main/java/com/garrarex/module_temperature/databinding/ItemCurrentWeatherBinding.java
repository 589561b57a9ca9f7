/*
 * Gives typed access to the item_current_weather layout: a ConstraintLayout root holding tvName,
 * the ImageView tvNameIcon and tvNameTip. Either inflate overload builds the tree and delegates to
 * bind. bind looks the three children up in order and either returns a binding holding all of them
 * or throws, naming the first id it could not find.
 */
package com.garrarex.module_temperature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrarex.module_temperature.R;

public final class ItemCurrentWeatherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ImageView tvNameIcon;

  @NonNull
  public final TextView tvNameTip;

  /**
   * Private, so instances exist only after bind has found all three children.
   */
  private ItemCurrentWeatherBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvName,
      @NonNull ImageView tvNameIcon, @NonNull TextView tvNameTip) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvNameIcon = tvNameIcon;
    this.tvNameTip = tvNameTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurrentWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurrentWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the parent only supplies layout params; the addView below does
    // the attaching, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_current_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurrentWeatherBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNameIcon;
      ImageView tvNameIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvNameIcon == null) {
        break missingId;
      }

      id = R.id.tvNameTip;
      TextView tvNameTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTip == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ConstraintLayout, even though
      // all three children were found beneath it.
      return new ItemCurrentWeatherBinding((ConstraintLayout) rootView, tvName, tvNameIcon,
          tvNameTip);
    }
    // Names the id recorded before the failing lookup; for example, if tvNameIcon is absent the
    // message names that resource, and tvNameTip is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
