/*
 * Exposes the item_organ_list layout, a lone TextView, through getRoot and a name field. Inflating
 * runs through bind, which throws a NullPointerException naming the id when name cannot be found.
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

public final class ItemOrganListBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * With a childless TextView root, the lookup for name can only match the root itself, so this
   * field and rootView are the same view, and bind throws if the root's id differs.
   */
  @NonNull
  public final TextView name;

  private ItemOrganListBinding(@NonNull TextView rootView, @NonNull TextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrganListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrganListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_organ_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrganListBinding bind(@NonNull View rootView) {
    String id;
    missingId: {
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        id = "name";
        break missingId;
      }

      return new ItemOrganListBinding((TextView) rootView, name);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
