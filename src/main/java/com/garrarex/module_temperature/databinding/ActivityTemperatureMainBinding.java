/*
 * Binds a layout whose only view is a FragmentContainerView at its root, so flContainer and the
 * root are the same object and bind needs no child lookups. inflate inflates detached, attaches on
 * request, then binds.
 */
package com.garrarex.module_temperature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.garrarex.module_temperature.R;

public final class ActivityTemperatureMainBinding implements ViewBinding {
    @NonNull
    private final FragmentContainerView rootView;

    @NonNull
    public final FragmentContainerView flContainer;

    private ActivityTemperatureMainBinding(@NonNull FragmentContainerView rootView,
                                           @NonNull FragmentContainerView flContainer) {
        this.rootView = rootView;
        this.flContainer = flContainer;
    }

    @Override
    @NonNull
    public FragmentContainerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTemperatureMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTemperatureMainBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // Returns the container itself because attachToRoot is false; attaching is left to addView
        // below.
        View root = inflater.inflate(R.layout.activity_temperature_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTemperatureMainBinding bind(@NonNull View rootView) {
        // Without this check a null root would cast silently and produce a binding with null
        // fields, since nothing else here dereferences it.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException when the root is not a FragmentContainerView.
        FragmentContainerView flContainer = (FragmentContainerView) rootView;

        return new ActivityTemperatureMainBinding((FragmentContainerView) rootView, flContainer);
    }
}
