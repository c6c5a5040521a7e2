/*
 * Holds typed references to the views of the activity_info_complete layout: a LinearLayout root,
 * one MediumBoldTextView, four CustomItemSettings rows and a NameInputView. Both inflate overloads
 * end in bind, which looks up each view under the root and either builds an instance or throws an
 * exception naming the first view it could not find. The constructor is private, so instances come
 * only from bind, and every public field is non-null once an instance exists.
 */
package com.zalvator.jsnlpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvator.baselibrary.MediumBoldTextView;
import com.zalvator.jsnlpt.R;
import com.zalvator.jsnlpt.widget.CustomItemSettings;
import com.zalvator.jsnlpt.widget.NameInputView;

public final class ActivityInfoCompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MediumBoldTextView commit;

  @NonNull
  public final CustomItemSettings companyOrSchool;

  @NonNull
  public final CustomItemSettings companyOrSchoolLocation;

  @NonNull
  public final CustomItemSettings job;

  @NonNull
  public final CustomItemSettings myInterest;

  @NonNull
  public final NameInputView name;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument here is null.
   */
  private ActivityInfoCompleteBinding(@NonNull LinearLayout rootView,
      @NonNull MediumBoldTextView commit, @NonNull CustomItemSettings companyOrSchool,
      @NonNull CustomItemSettings companyOrSchoolLocation, @NonNull CustomItemSettings job,
      @NonNull CustomItemSettings myInterest, @NonNull NameInputView name) {
    this.rootView = rootView;
    this.commit = commit;
    this.companyOrSchool = companyOrSchool;
    this.companyOrSchoolLocation = companyOrSchoolLocation;
    this.job = job;
    this.myInterest = myInterest;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfoCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching means the layout parameters on the XML root are not resolved
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view the layout's own root rather than parent. The
    // parent only supplies layout parameters, and attaching is done by hand in the next step.
    View root = inflater.inflate(R.layout.activity_info_complete, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws a NullPointerException before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfoCompleteBinding bind(@NonNull View rootView) {
    // Each lookup records the name of the view it is looking for, so the failure message can name it.
    int id;
    String missingId;
    missingId: {
      id = R.id.commit;
      missingId = "commit";
      MediumBoldTextView commit = rootView.findViewById(id);
      if (commit == null) {
        break missingId;
      }

      id = R.id.company_or_school;
      missingId = "companyOrSchool";
      CustomItemSettings companyOrSchool = rootView.findViewById(id);
      if (companyOrSchool == null) {
        break missingId;
      }

      id = R.id.company_or_school_location;
      missingId = "companyOrSchoolLocation";
      CustomItemSettings companyOrSchoolLocation = rootView.findViewById(id);
      if (companyOrSchoolLocation == null) {
        break missingId;
      }

      id = R.id.job;
      missingId = "job";
      CustomItemSettings job = rootView.findViewById(id);
      if (job == null) {
        break missingId;
      }

      id = R.id.my_interest;
      missingId = "myInterest";
      CustomItemSettings myInterest = rootView.findViewById(id);
      if (myInterest == null) {
        break missingId;
      }

      id = R.id.name;
      missingId = "name";
      NameInputView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type throws
      // ClassCastException here, after all six lookups have passed.
      return new ActivityInfoCompleteBinding((LinearLayout) rootView, commit, companyOrSchool,
          companyOrSchoolLocation, job, myInterest, name);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
