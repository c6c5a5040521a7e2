/*
 * Provides typed access to the item_research_result layout: author, dsc, time and title labels and
 * an iconTime image, all under a ConstraintLayout root. The one-argument inflate delegates to the
 * three-argument form. That form inflates detached, optionally adds the view to parent, and passes
 * the root to bind. bind resolves the children one at a time and throws a NullPointerException
 * with the first missing id as soon as a lookup returns null.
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

public final class ItemResearchResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final TextView dsc;

  @NonNull
  public final ImageView iconTime;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  private ItemResearchResultBinding(@NonNull ConstraintLayout rootView, @NonNull TextView author,
      @NonNull TextView dsc, @NonNull ImageView iconTime, @NonNull TextView time,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.author = author;
    this.dsc = dsc;
    this.iconTime = iconTime;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_research_result, parent, false);
    // parent is dereferenced only when attachToParent is true, so a null parent works as long as
    // the flag is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResearchResultBinding bind(@NonNull View rootView) {
    String id;
    // Lookups run in the same order as the fields. The labeled block lets any failed check jump
    // straight to the single throw with id already set.
    missingId: {
      TextView author = rootView.findViewById(R.id.author);
      if (author == null) {
        id = "author";
        break missingId;
      }

      TextView dsc = rootView.findViewById(R.id.dsc);
      if (dsc == null) {
        id = "dsc";
        break missingId;
      }

      ImageView iconTime = rootView.findViewById(2131296651);
      if (iconTime == null) {
        id = "iconTime";
        break missingId;
      }

      TextView time = rootView.findViewById(R.id.time);
      if (time == null) {
        id = "time";
        break missingId;
      }

      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        id = "title";
        break missingId;
      }

      // Reached only when all five views were found, so every constructor argument is non-null as
      // the annotations require.
      return new ItemResearchResultBinding((ConstraintLayout) rootView, author, dsc, iconTime, time,
          title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
