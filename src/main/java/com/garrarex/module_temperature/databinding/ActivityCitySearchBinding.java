/*
 * Wraps the city search layout's views in typed, final fields. Either inflate variant inflates the
 * layout without attaching it, adds it to the parent only on request, and hands the root to bind.
 * bind resolves each required child by id in a fixed order. It then either builds the binding or
 * throws naming the first id it could not find, so an instance always holds every view. getRoot
 * returns the layout's top view, which must be a ConstraintLayout.
 */
package com.garrarex.module_temperature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrarex.module_temperature.R;

public final class ActivityCitySearchBinding implements ViewBinding {
    /**
     * Top view of the inflated layout; the public fields are descendants of it found by bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText edtSerch;

    @NonNull
    public final ImageView ivReturn;

    @NonNull
    public final RecyclerView rclHotCity;

    @NonNull
    public final RecyclerView rclSearch;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final View viewBg;

    /**
     * Private so instances come only from bind, after every view has been found.
     */
    private ActivityCitySearchBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull EditText edtSerch, @NonNull ImageView ivReturn,
                                      @NonNull RecyclerView rclHotCity,
                                      @NonNull RecyclerView rclSearch, @NonNull TextView tvCancel,
                                      @NonNull TextView tvTip, @NonNull View viewBg) {
        this.rootView = rootView;
        this.edtSerch = edtSerch;
        this.ivReturn = ivReturn;
        this.rclHotCity = rclHotCity;
        this.rclSearch = rclSearch;
        this.tvCancel = tvCancel;
        this.tvTip = tvTip;
        this.viewBg = viewBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attachment, so the caller must place getRoot() in a
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCitySearchBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // attachToRoot stays false even when attaching, because inflate would otherwise return the
        // parent instead of the layout root that bind needs; a non-null parent still supplies
        // layout params for the root.
        View root = inflater.inflate(R.layout.activity_city_search, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCitySearchBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            id = R.id.edtSerch;
            EditText edtSerch = ViewBindings.findChildViewById(rootView, id);
            if (edtSerch == null) {
                break missingId;
            }

            id = R.id.ivReturn;
            ImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
            if (ivReturn == null) {
                break missingId;
            }

            id = R.id.rclHotCity;
            RecyclerView rclHotCity = ViewBindings.findChildViewById(rootView, id);
            if (rclHotCity == null) {
                break missingId;
            }

            id = R.id.rclSearch;
            RecyclerView rclSearch = ViewBindings.findChildViewById(rootView, id);
            if (rclSearch == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvTip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.viewBg;
            View viewBg = ViewBindings.findChildViewById(rootView, id);
            if (viewBg == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed; the cast fails if the layout's root is
            // not a ConstraintLayout.
            return new ActivityCitySearchBinding((ConstraintLayout) rootView, edtSerch, ivReturn,
                    rclHotCity, rclSearch, tvCancel, tvTip, viewBg);
        }
        // Turns the numeric id into its full resource name, the package followed by a part such as
        // id/tvTip when the tip view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
