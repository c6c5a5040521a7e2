/*
 * Wraps the inflated item_learn_plan_filter layout, whose root is a single TextView, and exposes
 * it through getRoot and the name field. Both inflate overloads end in bind. bind looks the view
 * up by id and throws a NullPointerException naming that id when it is absent.
 */
package com.zalvator.jsnlpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvator.jsnlpt.R;

public final class ItemLearnPlanFilterBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Because the root is a TextView with no children, findViewById can only succeed by matching the
   * root itself, so this field normally refers to the same object as rootView.
   */
  @NonNull
  public final TextView name;

  private ItemLearnPlanFilterBinding(@NonNull TextView rootView, @NonNull TextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLearnPlanFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLearnPlanFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_learn_plan_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLearnPlanFilterBinding bind(@NonNull View rootView) {
    String id;
    missingId: {
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        id = "name";
        break missingId;
      }

      return new ItemLearnPlanFilterBinding((TextView) rootView, name);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
