/*
 * Holds typed references to the views of the fragment_category layout: a ConstraintLayout root
 * with a plain View named head, a search ImageView, a TabLayout, a title TextView, a Toolbar and a
 * ViewPager2. The inflate overloads build the tree and hand it to bind. bind resolves the six
 * children by id and returns a binding only when all of them are present; otherwise it throws.
 */
package com.zalvator.jsnlpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zalvator.jsnlpt.R;

public final class FragmentCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View head;

  @NonNull
  public final ImageView search;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewpager;

  private FragmentCategoryBinding(@NonNull ConstraintLayout rootView, @NonNull View head,
      @NonNull ImageView search, @NonNull TabLayout tabLayout, @NonNull TextView title,
      @NonNull Toolbar toolbar, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.head = head;
    this.search = search;
    this.tabLayout = tabLayout;
    this.title = title;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no LayoutParams from the root's layout_ attributes,
    // and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is named in the exception.
    String missingName;
    missingId: {
      missingName = "head";
      // Typed as View, so whatever class the layout uses under this id is accepted; only its
      // absence fails.
      View head = rootView.findViewById(R.id.head);
      if (head == null) {
        break missingId;
      }

      missingName = "search";
      ImageView search = rootView.findViewById(R.id.search);
      if (search == null) {
        break missingId;
      }

      missingName = "tabLayout";
      // findViewById checks rootView and its descendants and returns the first match, so a
      // repeated id resolves to one view only.
      TabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
      if (tabLayout == null) {
        break missingId;
      }

      missingName = "title";
      // The id constant comes from the app's R class.
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingName = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingName = "viewpager";
      ViewPager2 viewpager = rootView.findViewById(R.id.viewpager);
      if (viewpager == null) {
        break missingId;
      }

      // The root cast comes after all six lookups succeed. A tree whose root is not a
      // ConstraintLayout but holds every id therefore fails with ClassCastException instead of the
      // exception below.
      return new FragmentCategoryBinding((ConstraintLayout) rootView, head, search, tabLayout,
          title, toolbar, viewpager);
    }
    // For example, a tree with head, search and tabLayout but no title stops there and reports
    // title, even if toolbar and viewpager are missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
