/*
 * Binds the web view screen's layout: a back image, a share image, a title text and a
 * ProgressWebview under a ConstraintLayout root. inflate inflates detached, adds the root to a
 * parent only if asked, then calls bind. bind finds the four children by id in order and throws
 * naming the first that is absent.
 */
package com.selvovel.self_driving.databinding;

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

import com.dorvevo.common.widget.ProgressWebview;
import com.selvovel.self_driving.R;

public final class ActivityWebViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ProgressWebview webView;

    /**
     * Only reached from bind, after all four lookups returned non-null views.
     */
    private ActivityWebViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
                                   @NonNull ImageView ivShare, @NonNull TextView tvTitle,
                                   @NonNull ProgressWebview webView) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivShare = ivShare;
        this.tvTitle = tvTitle;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root for bind; the separate addView
        // does the attaching.
        View root = inflater.inflate(R.layout.activity_web_view, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebViewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivShare;
            ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.webView;
            // The found view is cast to ProgressWebview at this assignment, so a different view
            // class with this id throws ClassCastException.
            ProgressWebview webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            return new ActivityWebViewBinding((ConstraintLayout) rootView, ivBack, ivShare, tvTitle,
                    webView);
        }
        // The first missing id becomes its full name, for example one ending in id/webView, for
        // the message below.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so the failure surfaces at the caller of inflate or bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
