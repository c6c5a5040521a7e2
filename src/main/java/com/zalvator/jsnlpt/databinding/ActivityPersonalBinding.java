/*
 * Ties the activity_personal layout, rooted in a ScrollView, to fourteen public non-null fields:
 * ten CustomItemSettings rows, two ImageViews, a CardView and a plain View. inflate builds the
 * tree and delegates to bind, which looks up each ID in a fixed order and calls the private
 * constructor only after all are found. A layout lacking any one ID therefore fails at bind time
 * with that ID's field name, never with a binding holding nulls. Fields are final and set once;
 * the class keeps no other state.
 */
package com.zalvator.jsnlpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalvator.jsnlpt.R;
import com.zalvator.jsnlpt.widget.CustomItemSettings;

public final class ActivityPersonalBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final CustomItemSettings companyOrSchool;

  @NonNull
  public final CustomItemSettings companyOrSchoolLocation;

  @NonNull
  public final CardView cvPhoto;

  @NonNull
  public final View divider;

  @NonNull
  public final CustomItemSettings gender;

  @NonNull
  public final CustomItemSettings idNumber;

  @NonNull
  public final CustomItemSettings job;

  @NonNull
  public final CustomItemSettings loginAccount;

  @NonNull
  public final CustomItemSettings myInterest;

  @NonNull
  public final CustomItemSettings name;

  @NonNull
  public final CustomItemSettings nickname;

  @NonNull
  public final CustomItemSettings phone;

  @NonNull
  public final ImageView photo;

  private ActivityPersonalBinding(@NonNull ScrollView rootView, @NonNull ImageView arrow,
      @NonNull CustomItemSettings companyOrSchool,
      @NonNull CustomItemSettings companyOrSchoolLocation, @NonNull CardView cvPhoto,
      @NonNull View divider, @NonNull CustomItemSettings gender,
      @NonNull CustomItemSettings idNumber, @NonNull CustomItemSettings job,
      @NonNull CustomItemSettings loginAccount, @NonNull CustomItemSettings myInterest,
      @NonNull CustomItemSettings name, @NonNull CustomItemSettings nickname,
      @NonNull CustomItemSettings phone, @NonNull ImageView photo) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.companyOrSchool = companyOrSchool;
    this.companyOrSchoolLocation = companyOrSchoolLocation;
    this.cvPhoto = cvPhoto;
    this.divider = divider;
    this.gender = gender;
    this.idNumber = idNumber;
    this.job = job;
    this.loginAccount = loginAccount;
    this.myInterest = myInterest;
    this.name = name;
    this.nickname = nickname;
    this.phone = phone;
    this.photo = photo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so root layout params from the XML are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the binding controls attachment itself; parent still
    // supplies layout params, and attachToParent true requires a non-null parent or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its name.
    String missingId;
    // Every break sets missingId before leaving, so the throw after the block never reads an
    // unassigned value; a full run returns from inside instead.
    missingId: {
      // Lookups run in alphabetical order of field name, so when several IDs are missing only the
      // first is named; with both gender and phone absent the error names "gender".
      ImageView arrow = rootView.findViewById(R.id.arrow);
      if (arrow == null) {
        missingId = "arrow";
        break missingId;
      }

      CustomItemSettings companyOrSchool = rootView.findViewById(R.id.companyOrSchool);
      if (companyOrSchool == null) {
        missingId = "companyOrSchool";
        break missingId;
      }

      CustomItemSettings companyOrSchoolLocation =
          rootView.findViewById(R.id.companyOrSchoolLocation);
      if (companyOrSchoolLocation == null) {
        missingId = "companyOrSchoolLocation";
        break missingId;
      }

      CardView cvPhoto = rootView.findViewById(R.id.cvPhoto);
      if (cvPhoto == null) {
        missingId = "cvPhoto";
        break missingId;
      }

      // Assigning to View needs no narrower type, so this check fails only if the ID is absent.
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        missingId = "divider";
        break missingId;
      }

      CustomItemSettings gender = rootView.findViewById(R.id.gender);
      if (gender == null) {
        missingId = "gender";
        break missingId;
      }

      CustomItemSettings idNumber = rootView.findViewById(R.id.idNumber);
      if (idNumber == null) {
        missingId = "idNumber";
        break missingId;
      }

      CustomItemSettings job = rootView.findViewById(R.id.job);
      if (job == null) {
        missingId = "job";
        break missingId;
      }

      CustomItemSettings loginAccount = rootView.findViewById(R.id.loginAccount);
      if (loginAccount == null) {
        missingId = "loginAccount";
        break missingId;
      }

      CustomItemSettings myInterest = rootView.findViewById(R.id.myInterest);
      if (myInterest == null) {
        missingId = "myInterest";
        break missingId;
      }

      CustomItemSettings name = rootView.findViewById(R.id.name);
      if (name == null) {
        missingId = "name";
        break missingId;
      }

      CustomItemSettings nickname = rootView.findViewById(R.id.nickname);
      if (nickname == null) {
        missingId = "nickname";
        break missingId;
      }

      CustomItemSettings phone = rootView.findViewById(R.id.phone);
      if (phone == null) {
        missingId = "phone";
        break missingId;
      }

      ImageView photo = rootView.findViewById(R.id.photo);
      if (photo == null) {
        missingId = "photo";
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a ScrollView, even when every ID
      // was found.
      return new ActivityPersonalBinding((ScrollView) rootView, arrow, companyOrSchool,
          companyOrSchoolLocation, cvPhoto, divider, gender, idNumber, job, loginAccount, myInterest,
          name, nickname, phone, photo);
    }
    // Example: a tree with every ID but R.id.photo passes thirteen checks and then throws "Missing
    // required view with ID: photo".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
