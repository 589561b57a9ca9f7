/*
 * View binding for activity_sound: holds the root LinearLayout, the back button and three sound
 * text views. inflate always inflates the layout detached, then adds the root to the parent only
 * when asked. bind looks up each required view by id, and a missing view makes it throw instead of
 * returning a half-filled binding.
 */
package com.ll.module_early_warning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.module_early_warning.R;

public final class ActivitySoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvSound1;

  @NonNull
  public final TextView tvSound2;

  @NonNull
  public final TextView tvSound3;

  private ActivitySoundBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView tvSound1, @NonNull TextView tvSound2, @NonNull TextView tvSound3) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvSound1 = tvSound1;
    this.tvSound2 = tvSound2;
    this.tvSound3 = tvSound3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout parameters; addView below attaches the
    // root when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySoundBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a failed find breaks out of this block with id naming
    // the missing view; reaching the end builds the binding.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_sound1;
      TextView tvSound1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSound1 == null) {
        break missingId;
      }

      id = R.id.tv_sound2;
      TextView tvSound2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSound2 == null) {
        break missingId;
      }

      id = R.id.tv_sound3;
      TextView tvSound3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSound3 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new ActivitySoundBinding((LinearLayout) rootView, ivBack, tvSound1, tvSound2,
          tvSound3);
    }
    // For example, without tv_sound2 the message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
