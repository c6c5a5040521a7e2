/*
 * Binds the item_learn_my_trains layout: a ConstraintLayout root with a button TextView, location
 * and time icons, and four more TextViews. The inflate methods create the root from the layout
 * resource and pass it to bind. bind looks up the seven children in field order and builds the
 * binding only if all are present. getRoot returns that same root, so adding it to a container is
 * the caller's job unless attachToParent was set.
 */
package com.zalvator.jsnlpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvator.jsnlpt.R;

public final class ItemLearnMyTrainsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView button;

  @NonNull
  public final ImageView iconLocation;

  @NonNull
  public final ImageView iconTime;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView time;

  private ItemLearnMyTrainsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView button,
      @NonNull ImageView iconLocation, @NonNull ImageView iconTime, @NonNull TextView location,
      @NonNull TextView name, @NonNull TextView state, @NonNull TextView time) {
    this.rootView = rootView;
    this.button = button;
    this.iconLocation = iconLocation;
    this.iconTime = iconTime;
    this.location = location;
    this.name = name;
    this.state = state;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLearnMyTrainsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLearnMyTrainsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent while passing false keeps the root detached but sized by the
    // parent's layout params. Attaching is left to the check below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_learn_my_trains, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLearnMyTrainsBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "button";
      TextView button = rootView.findViewById(R.id.button);
      if (button == null) {
        break missingId;
      }

      missingId = "iconLocation";
      // Field names and resource ids differ here: the lookup uses icon_location, but a miss
      // reports "iconLocation". For example, a root with button but no icon_location fails naming
      // "iconLocation".
      ImageView iconLocation = rootView.findViewById(R.id.icon_location);
      if (iconLocation == null) {
        break missingId;
      }

      missingId = "iconTime";
      ImageView iconTime = rootView.findViewById(R.id.icon_time);
      if (iconTime == null) {
        break missingId;
      }

      missingId = "location";
      TextView location = rootView.findViewById(R.id.location);
      if (location == null) {
        break missingId;
      }

      missingId = "name";
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      missingId = "state";
      TextView state = rootView.findViewById(R.id.state);
      if (state == null) {
        break missingId;
      }

      missingId = "time";
      TextView time = rootView.findViewById(R.id.time);
      if (time == null) {
        break missingId;
      }

      // All seven lookups succeeded, and the arguments follow the constructor's order. The root
      // cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemLearnMyTrainsBinding((ConstraintLayout) rootView, button, iconLocation,
          iconTime, location, name, state, time);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
