/*
 * Ties the activity_scan_sign_in layout, a ScrollView root, to six MediumBoldTextView fields.
 * inflate builds the tree and hands its root to bind, which looks up all six IDs in order and
 * calls the private constructor only when every one is found. A missing ID throws with that
 * field's name, so callers never get a binding holding nulls. Fields are final and the class keeps
 * no other state.
 */
package com.zalvator.jsnlpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvator.baselibrary.MediumBoldTextView;
import com.zalvator.jsnlpt.R;

public final class ActivityScanSignInBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MediumBoldTextView confirm;

  @NonNull
  public final MediumBoldTextView courseName;

  @NonNull
  public final MediumBoldTextView courseTime;

  @NonNull
  public final MediumBoldTextView courseType;

  @NonNull
  public final MediumBoldTextView programName;

  @NonNull
  public final MediumBoldTextView teacherName;

  private ActivityScanSignInBinding(@NonNull ScrollView rootView,
      @NonNull MediumBoldTextView confirm, @NonNull MediumBoldTextView courseName,
      @NonNull MediumBoldTextView courseTime, @NonNull MediumBoldTextView courseType,
      @NonNull MediumBoldTextView programName, @NonNull MediumBoldTextView teacherName) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.courseName = courseName;
    this.courseTime = courseTime;
    this.courseType = courseType;
    this.programName = programName;
    this.teacherName = teacherName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so root layout params from the XML are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps attachment under the binding's control while parent still supplies layout
    // params; attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_scan_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanSignInBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its name.
    String missingId;
    // Every break assigns missingId first, so the throw after the block always has a name to
    // report.
    missingId: {
      // Lookups run in alphabetical order of field name; with several IDs missing only the first,
      // for example "confirm", is reported.
      MediumBoldTextView confirm = rootView.findViewById(R.id.confirm);
      if (confirm == null) {
        missingId = "confirm";
        break missingId;
      }

      MediumBoldTextView courseName = rootView.findViewById(R.id.courseName);
      if (courseName == null) {
        missingId = "courseName";
        break missingId;
      }

      MediumBoldTextView courseTime = rootView.findViewById(R.id.courseTime);
      if (courseTime == null) {
        missingId = "courseTime";
        break missingId;
      }

      MediumBoldTextView courseType = rootView.findViewById(R.id.courseType);
      if (courseType == null) {
        missingId = "courseType";
        break missingId;
      }

      MediumBoldTextView programName = rootView.findViewById(R.id.programName);
      if (programName == null) {
        missingId = "programName";
        break missingId;
      }

      MediumBoldTextView teacherName = rootView.findViewById(R.id.teacherName);
      if (teacherName == null) {
        missingId = "teacherName";
        break missingId;
      }

      // Throws ClassCastException if the root is not a ScrollView, even after all six lookups
      // succeed.
      return new ActivityScanSignInBinding((ScrollView) rootView, confirm, courseName, courseTime,
          courseType, programName, teacherName);
    }
    // Example: with R.id.teacherName absent and the other five found, the message is "Missing
    // required view with ID: teacherName".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
