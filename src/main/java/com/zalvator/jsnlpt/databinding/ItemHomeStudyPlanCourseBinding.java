/*
 * Binds a row made of a LinearLayout root with lastLearn, name, state and time TextViews and a
 * picture ImageView. The one-argument inflate creates a detached root, and the three-argument one
 * can attach it to a parent. Both go through bind, which checks the five children in order and
 * builds the binding only when all of them are present.
 */
package com.zalvator.jsnlpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.zalvator.jsnlpt.R;
import androidx.viewbinding.ViewBinding;

public final class ItemHomeStudyPlanCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lastLearn;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView time;

  private ItemHomeStudyPlanCourseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lastLearn, @NonNull TextView name, @NonNull ImageView picture,
      @NonNull TextView state, @NonNull TextView time) {
    this.rootView = rootView;
    this.lastLearn = lastLearn;
    this.name = name;
    this.picture = picture;
    this.state = state;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeStudyPlanCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach set to false, the root gets no parent-derived layout params
    // and stays unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeStudyPlanCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by addView after inflating, not by the inflater. So attachToParent set
    // to true with a null parent fails at addView.
    View root = inflater.inflate(2131492994, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeStudyPlanCourseBinding bind(@NonNull View rootView) {
    // Leaves the block holding the name of the first view that is missing.
    String missingId;
    missingId: {
      missingId = "lastLearn";
      TextView lastLearn = rootView.findViewById(2131296714);
      if (lastLearn == null) {
        break missingId;
      }

      missingId = "name";
      TextView name = rootView.findViewById(2131296808);
      if (name == null) {
        break missingId;
      }

      missingId = "picture";
      ImageView picture = rootView.findViewById(2131296881);
      if (picture == null) {
        break missingId;
      }

      missingId = "state";
      TextView state = rootView.findViewById(2131297071);
      if (state == null) {
        break missingId;
      }

      missingId = "time";
      TextView time = rootView.findViewById(R.id.time);
      if (time == null) {
        break missingId;
      }

      // All five lookups have returned non-null by this point. The root cast requires the root to
      // be a LinearLayout.
      return new ItemHomeStudyPlanCourseBinding((LinearLayout) rootView, lastLearn, name, picture,
          state, time);
    }
    // Example: for a root missing lastLearn, the first check breaks and the message reads "Missing
    // required view with ID: lastLearn".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
