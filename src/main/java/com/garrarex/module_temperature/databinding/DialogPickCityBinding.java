/*
 * Maps the city-picker dialog layout to typed fields: three image buttons, a TextView used as a
 * reset button, a RecyclerView of cities and three labels. inflate inflates detached, optionally
 * adds to a parent, and calls bind. bind finds each child by id in declaration order and throws on
 * the first absent one, naming it. The root ConstraintLayout doubles as dialogContainer, so that
 * field is the root itself rather than a looked-up child.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrarex.module_temperature.R;

public final class DialogPickCityBinding implements ViewBinding {
    /**
     * Same object as dialogContainer; both come from the single root passed to bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnAdd;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final ImageView btnEditCancel;

    /**
     * Typed TextView, not ImageView; bind's lookup casts to TextView, so the view with this id
     * must be one.
     */
    @NonNull
    public final TextView btnResetCity;

    @NonNull
    public final ConstraintLayout dialogContainer;

    @NonNull
    public final RecyclerView rclCityList;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView tvAddCityTip;

    @NonNull
    public final TextView tvCity;

    /**
     * Private; bind is the only caller and passes the root twice, once as rootView and once as
     * dialogContainer.
     */
    private DialogPickCityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnAdd,
                                  @NonNull ImageView btnClose, @NonNull ImageView btnEditCancel,
                                  @NonNull TextView btnResetCity,
                                  @NonNull ConstraintLayout dialogContainer,
                                  @NonNull RecyclerView rclCityList, @NonNull TextView textView,
                                  @NonNull TextView tvAddCityTip, @NonNull TextView tvCity) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.btnClose = btnClose;
        this.btnEditCancel = btnEditCancel;
        this.btnResetCity = btnResetCity;
        this.dialogContainer = dialogContainer;
        this.rclCityList = rclCityList;
        this.textView = textView;
        this.tvAddCityTip = tvAddCityTip;
        this.tvCity = tvCity;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPickCityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPickCityBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation makes the returned view the dialog's root; a given parent still
        // shapes its layout params.
        View root = inflater.inflate(R.layout.dialog_pick_city, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent this line throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPickCityBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            id = R.id.btnAdd;
            ImageView btnAdd = ViewBindings.findChildViewById(rootView, id);
            if (btnAdd == null) {
                break missingId;
            }

            // Field btnClose reads the resource id btn_close, so an error for it reports
            // btn_close.
            id = R.id.btn_close;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btnEditCancel;
            ImageView btnEditCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnEditCancel == null) {
                break missingId;
            }

            id = R.id.btnResetCity;
            TextView btnResetCity = ViewBindings.findChildViewById(rootView, id);
            if (btnResetCity == null) {
                break missingId;
            }

            // Taken from the root directly rather than looked up, because child lookup searches
            // below the root and would not match the root's own id.
            ConstraintLayout dialogContainer = (ConstraintLayout) rootView;

            id = R.id.rclCityList;
            RecyclerView rclCityList = ViewBindings.findChildViewById(rootView, id);
            if (rclCityList == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.tvAddCityTip;
            TextView tvAddCityTip = ViewBindings.findChildViewById(rootView, id);
            if (tvAddCityTip == null) {
                break missingId;
            }

            id = R.id.tvCity;
            TextView tvCity = ViewBindings.findChildViewById(rootView, id);
            if (tvCity == null) {
                break missingId;
            }

            // The cast at dialogContainer already ran, so a wrong root type fails earlier, before
            // rclCityList is looked up.
            return new DialogPickCityBinding((ConstraintLayout) rootView, btnAdd, btnClose,
                    btnEditCancel, btnResetCity, dialogContainer, rclCityList, textView, tvAddCityTip,
                    tvCity);
        }
        // Resolves the id of the first missing view to its full resource name, for instance one
        // ending in id/rclCityList.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
