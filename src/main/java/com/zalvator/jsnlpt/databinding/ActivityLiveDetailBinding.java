/*
 * Binds the activity_live_detail layout to seven typed views under a LinearLayout root: four
 * TextViews, a MediumBoldTextView, an ImageView and a LinearLayout with the id root. Every
 * instance is created through bind, whether it is called directly or from either inflate overload.
 * bind resolves the views in a fixed order and stops at the first one it cannot find.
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
import androidx.viewbinding.ViewBinding;

import com.zalvator.baselibrary.MediumBoldTextView;
import com.zalvator.jsnlpt.R;

public final class ActivityLiveDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView anchor;

  @NonNull
  public final MediumBoldTextView btn;

  @NonNull
  public final TextView dsc;

  @NonNull
  public final ImageView image;

  /**
   * This is looked up by the id root and is a separate field from rootView. The two are the same
   * object only if the layout's top view itself has that id.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  private ActivityLiveDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView anchor,
      @NonNull MediumBoldTextView btn, @NonNull TextView dsc, @NonNull ImageView image,
      @NonNull LinearLayout root, @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.anchor = anchor;
    this.btn = btn;
    this.dsc = dsc;
    this.image = image;
    this.root = root;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is always the layout's top view; attaching, if
    // requested, happens in the next step.
    View root = inflater.inflate(R.layout.activity_live_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveDetailBinding bind(@NonNull View rootView) {
    // Each lookup records the name of the view it is looking for, so the failure message can name it.
    int id;
    String missingId;
    missingId: {
      id = R.id.anchor;
      missingId = "anchor";
      TextView anchor = rootView.findViewById(id);
      if (anchor == null) {
        break missingId;
      }

      id = R.id.btn;
      missingId = "btn";
      MediumBoldTextView btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.dsc;
      missingId = "dsc";
      TextView dsc = rootView.findViewById(id);
      if (dsc == null) {
        break missingId;
      }

      id = R.id.image;
      missingId = "image";
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.root;
      missingId = "root";
      // If the view under this id is not a LinearLayout, this throws ClassCastException rather
      // than taking the missing-view path.
      LinearLayout root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      id = R.id.time;
      missingId = "time";
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      missingId = "title";
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ActivityLiveDetailBinding((LinearLayout) rootView, anchor, btn, dsc, image, root,
          time, title);
    }
    // This is reached only by a break, so missingId holds the last name assigned. For example, it
    // is "title" when the first six views were found and title was not.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
