/*
 * Gives typed access to the item_future_weather layout: a ConstraintLayout root with the ImageView
 * ivIcon and five TextViews. inflate builds the tree and passes it to bind. bind looks up the six
 * children in a fixed order and returns a binding only when every one is present. Otherwise it
 * throws an exception naming the first missing id, so a half-filled binding can never be built.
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

public final class ItemFutureWeatherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTemperatureEnd;

  @NonNull
  public final TextView tvTemperatureStart;

  @NonNull
  public final TextView tvWeek;

  /**
   * Private so each instance comes from bind, after all six lookups have returned non-null views.
   */
  private ItemFutureWeatherBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvDay, @NonNull TextView tvName, @NonNull TextView tvTemperatureEnd,
      @NonNull TextView tvTemperatureStart, @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvDay = tvDay;
    this.tvName = tvName;
    this.tvTemperatureEnd = tvTemperatureEnd;
    this.tvTemperatureStart = tvTemperatureStart;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFutureWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFutureWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the parent only supplies layout params, and the explicit
    // addView attaches; a true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_future_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFutureWeatherBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Ids are searched ivIcon, tvDay, tvName, tvTemperatureEnd, tvTemperatureStart, then tvWeek; a
    // null at any step breaks out before construction, so with both tvDay and tvWeek absent the
    // exception names tvDay.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTemperatureEnd;
      TextView tvTemperatureEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureEnd == null) {
        break missingId;
      }

      id = R.id.tvTemperatureStart;
      TextView tvTemperatureStart = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureStart == null) {
        break missingId;
      }

      id = R.id.tvWeek;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when all
      // six children were found.
      return new ItemFutureWeatherBinding((ConstraintLayout) rootView, ivIcon, tvDay, tvName,
          tvTemperatureEnd, tvTemperatureStart, tvWeek);
    }
    // id holds the value assigned just before the failing lookup, and getResourceName turns it
    // into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
