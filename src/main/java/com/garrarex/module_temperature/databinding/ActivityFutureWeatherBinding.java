/*
 * Gives typed access to the future-weather layout, whose top view is a NestedScrollView holding an
 * action bar, two RecyclerViews, an image and three text views. inflate builds the view tree
 * detached, optionally adds it to a parent, then calls bind. bind looks up the seven children in a
 * fixed order, so a binding exists only when all are present. Otherwise it throws with the name of
 * the first absent id.
 */
package com.garrarex.module_temperature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvevo.common.mvvm.widget.MyActionBar;
import com.garrarex.module_temperature.R;

public final class ActivityFutureWeatherBinding implements ViewBinding {
    /**
     * Returned by getRoot; the scrolling container that the looked-up views sit inside.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ImageView ivWidBig;

    @NonNull
    public final MyActionBar myActionBar;

    @NonNull
    public final RecyclerView rclCurrentWeather;

    @NonNull
    public final RecyclerView rclFutureWeather;

    @NonNull
    public final TextView tvCity;

    @NonNull
    public final TextView tvCurrentWid;

    @NonNull
    public final TextView tvTemperature;

    /**
     * Only bind calls this, passing views it has already null-checked.
     */
    private ActivityFutureWeatherBinding(@NonNull NestedScrollView rootView,
                                         @NonNull ImageView ivWidBig,
                                         @NonNull MyActionBar myActionBar,
                                         @NonNull RecyclerView rclCurrentWeather,
                                         @NonNull RecyclerView rclFutureWeather,
                                         @NonNull TextView tvCity, @NonNull TextView tvCurrentWid,
                                         @NonNull TextView tvTemperature) {
        this.rootView = rootView;
        this.ivWidBig = ivWidBig;
        this.myActionBar = myActionBar;
        this.rclCurrentWeather = rclCurrentWeather;
        this.rclFutureWeather = rclFutureWeather;
        this.tvCity = tvCity;
        this.tvCurrentWid = tvCurrentWid;
        this.tvTemperature = tvTemperature;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFutureWeatherBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from inflation; the container it is later
        // added to supplies defaults.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFutureWeatherBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Inflating detached keeps the return value the layout root; when attachToParent is true
        // the addView below does the attaching.
        View root = inflater.inflate(R.layout.activity_future_weather, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFutureWeatherBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            id = R.id.ivWidBig;
            // findChildViewById matches descendants by id and its generic result is cast to
            // ImageView at this assignment, so an id reused on a view of another class throws
            // ClassCastException instead of reaching the null check.
            ImageView ivWidBig = ViewBindings.findChildViewById(rootView, id);
            if (ivWidBig == null) {
                break missingId;
            }

            id = R.id.myActionBar;
            MyActionBar myActionBar = ViewBindings.findChildViewById(rootView, id);
            if (myActionBar == null) {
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

            // Checked last, so if both tvCity and tvTemperature are absent the error names tvCity.
            id = R.id.tvTemperature;
            TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
            if (tvTemperature == null) {
                break missingId;
            }

            // Casting the root fails with ClassCastException if the layout's top view is not a
            // NestedScrollView.
            return new ActivityFutureWeatherBinding((NestedScrollView) rootView, ivWidBig,
                    myActionBar, rclCurrentWeather, rclFutureWeather, tvCity, tvCurrentWid,
                    tvTemperature);
        }
        // getResourceName gives the full name for the exception message: the package plus a type
        // and entry such as id/myActionBar.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as an unchecked NullPointerException, so callers of inflate or bind are not
        // forced to handle it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
