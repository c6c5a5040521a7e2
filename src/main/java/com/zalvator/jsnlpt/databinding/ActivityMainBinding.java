/*
 * Binds the activity_main layout to three FrameLayouts, four RadioButtons and a RadioGroup under a
 * LinearLayout root. Callers either inflate through one of the overloads or bind an existing view.
 * Both routes end in bind, which checks each id in a fixed order and creates the binding only when
 * all eight are found. The fields are final and public, so the view references stay fixed for the
 * binding's lifetime.
 */
package com.zalvator.jsnlpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvator.jsnlpt.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flMainContainer;

  @NonNull
  public final FrameLayout flMainFlash;

  @NonNull
  public final FrameLayout flMainIndex;

  @NonNull
  public final RadioButton rbIndexCategory;

  @NonNull
  public final RadioButton rbIndexHome;

  @NonNull
  public final RadioButton rbIndexLearn;

  @NonNull
  public final RadioButton rbIndexMine;

  @NonNull
  public final RadioGroup rgMainIndex;

  /**
   * The parameters follow the field order, and bind passes its looked-up views by position, so any
   * reordering of fields or parameters must be matched there.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flMainContainer, @NonNull FrameLayout flMainFlash,
      @NonNull FrameLayout flMainIndex, @NonNull RadioButton rbIndexCategory,
      @NonNull RadioButton rbIndexHome, @NonNull RadioButton rbIndexLearn,
      @NonNull RadioButton rbIndexMine, @NonNull RadioGroup rgMainIndex) {
    this.rootView = rootView;
    this.flMainContainer = flMainContainer;
    this.flMainFlash = flMainFlash;
    this.flMainIndex = flMainIndex;
    this.rbIndexCategory = rbIndexCategory;
    this.rbIndexHome = rbIndexHome;
    this.rbIndexLearn = rbIndexLearn;
    this.rbIndexMine = rbIndexMine;
    this.rgMainIndex = rgMainIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always inflates without attaching, so the returned view is the layout root whatever
    // attachToParent says; a non-null parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records the name of the view it is looking for, so the failure message can name it.
    int id;
    String missingId;
    missingId: {
      id = R.id.flMainContainer;
      missingId = "flMainContainer";
      FrameLayout flMainContainer = rootView.findViewById(id);
      if (flMainContainer == null) {
        break missingId;
      }

      id = R.id.flMainFlash;
      missingId = "flMainFlash";
      FrameLayout flMainFlash = rootView.findViewById(id);
      if (flMainFlash == null) {
        break missingId;
      }

      id = R.id.flMainIndex;
      missingId = "flMainIndex";
      FrameLayout flMainIndex = rootView.findViewById(id);
      if (flMainIndex == null) {
        break missingId;
      }

      id = R.id.rbIndexCategory;
      missingId = "rbIndexCategory";
      // findViewById searches the whole tree under rootView, so the view may sit at any depth. If
      // an id appears more than once, whichever match the search reaches first is bound.
      RadioButton rbIndexCategory = rootView.findViewById(id);
      if (rbIndexCategory == null) {
        break missingId;
      }

      id = R.id.rbIndexHome;
      missingId = "rbIndexHome";
      RadioButton rbIndexHome = rootView.findViewById(id);
      if (rbIndexHome == null) {
        break missingId;
      }

      id = R.id.rbIndexLearn;
      missingId = "rbIndexLearn";
      RadioButton rbIndexLearn = rootView.findViewById(id);
      if (rbIndexLearn == null) {
        break missingId;
      }

      id = R.id.rbIndexMine;
      missingId = "rbIndexMine";
      RadioButton rbIndexMine = rootView.findViewById(id);
      if (rbIndexMine == null) {
        break missingId;
      }

      id = R.id.rgMainIndex;
      missingId = "rgMainIndex";
      RadioGroup rgMainIndex = rootView.findViewById(id);
      if (rgMainIndex == null) {
        break missingId;
      }

      // This is reached only when all eight lookups returned views. The root must be a
      // LinearLayout, or this cast throws ClassCastException.
      return new ActivityMainBinding((LinearLayout) rootView, flMainContainer, flMainFlash,
          flMainIndex, rbIndexCategory, rbIndexHome, rbIndexLearn, rbIndexMine, rgMainIndex);
    }
    // For example, if rbIndexLearn is missing, the first five lookups succeed and the sixth breaks
    // out. The message then ends in "rbIndexLearn", and rbIndexMine and rgMainIndex are not
    // checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
