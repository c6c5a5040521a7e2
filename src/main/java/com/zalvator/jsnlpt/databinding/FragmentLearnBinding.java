/*
 * Holds typed references to 14 views of an inflated layout whose root must be a CoordinatorLayout,
 * including an app bar, tab strip, toolbar and ViewPager2. Either inflate overload inflates the
 * layout resource and passes the root to bind. bind resolves each view by ID in a fixed order and
 * either builds the binding or throws NullPointerException naming the first absent field. The
 * finished object only holds these references.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zalvator.baselibrary.MediumBoldTextView;
import com.zalvator.jsnlpt.R;

/**
 * Created only through bind, since the constructor is private; getRoot satisfies the ViewBinding
 * contract.
 */
public final class FragmentLearnBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MediumBoldTextView attendTrain;

  @NonNull
  public final LinearLayout certificate;

  /**
   * Declared as TextView, unlike the MediumBoldTextView counters, so only TextView methods are
   * available without a cast.
   */
  @NonNull
  public final TextView dot;

  @NonNull
  public final LinearLayout finish;

  @NonNull
  public final MediumBoldTextView finishCourse;

  @NonNull
  public final MediumBoldTextView honorCertificates;

  @NonNull
  public final MediumBoldTextView learnPoint;

  @NonNull
  public final ImageView message;

  @NonNull
  public final LinearLayout point;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout train;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Parameter order must match the single call in bind; several parameters share the LinearLayout
   * or MediumBoldTextView type, so a swap would compile and mis-bind views.
   */
  private FragmentLearnBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull MediumBoldTextView attendTrain, @NonNull LinearLayout certificate,
      @NonNull TextView dot, @NonNull LinearLayout finish, @NonNull MediumBoldTextView finishCourse,
      @NonNull MediumBoldTextView honorCertificates, @NonNull MediumBoldTextView learnPoint,
      @NonNull ImageView message, @NonNull LinearLayout point, @NonNull TabLayout tabLayout,
      @NonNull Toolbar toolbar, @NonNull LinearLayout train, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.attendTrain = attendTrain;
    this.certificate = certificate;
    this.dot = dot;
    this.finish = finish;
    this.finishCourse = finishCourse;
    this.honorCertificates = honorCertificates;
    this.learnPoint = learnPoint;
    this.message = message;
    this.point = point;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.train = train;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLearnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but never lets the inflater attach. That keeps the
    // returned view the layout's own root, which bind needs.
    View root = inflater.inflate(2131492971, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLearnBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its field name in missingId.
    String missingId;
    // Checks run in field order, so with both tabLayout and viewpager missing, the exception names
    // tabLayout.
    missingId: {
      missingId = "appBar";
      AppBarLayout appBar = rootView.findViewById(2131296368);
      if (appBar == null) {
        break missingId;
      }

      missingId = "attendTrain";
      MediumBoldTextView attendTrain = rootView.findViewById(2131296375);
      if (attendTrain == null) {
        break missingId;
      }

      missingId = "certificate";
      LinearLayout certificate = rootView.findViewById(2131296437);
      if (certificate == null) {
        break missingId;
      }

      missingId = "dot";
      TextView dot = rootView.findViewById(2131296536);
      if (dot == null) {
        break missingId;
      }

      missingId = "finish";
      LinearLayout finish = rootView.findViewById(2131296578);
      if (finish == null) {
        break missingId;
      }

      missingId = "finishCourse";
      MediumBoldTextView finishCourse = rootView.findViewById(2131296579);
      if (finishCourse == null) {
        break missingId;
      }

      missingId = "honorCertificates";
      MediumBoldTextView honorCertificates = rootView.findViewById(2131296635);
      if (honorCertificates == null) {
        break missingId;
      }

      missingId = "learnPoint";
      MediumBoldTextView learnPoint = rootView.findViewById(2131296727);
      if (learnPoint == null) {
        break missingId;
      }

      missingId = "message";
      // The ID comes from R rather than a literal; a null result breaks out just like the other
      // lookups.
      ImageView message = rootView.findViewById(R.id.message);
      if (message == null) {
        break missingId;
      }

      missingId = "point";
      LinearLayout point = rootView.findViewById(2131296885);
      if (point == null) {
        break missingId;
      }

      missingId = "tabLayout";
      TabLayout tabLayout = rootView.findViewById(2131297085);
      if (tabLayout == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(2131297135);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "train";
      LinearLayout train = rootView.findViewById(2131297145);
      if (train == null) {
        break missingId;
      }

      missingId = "viewpager";
      // A view under this ID that is not a ViewPager2 throws ClassCastException at this assignment
      // rather than breaking out.
      ViewPager2 viewpager = rootView.findViewById(2131297240);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all 14 lookups succeeded; a non-CoordinatorLayout root throws
      // ClassCastException at this cast.
      return new FragmentLearnBinding((CoordinatorLayout) rootView, appBar, attendTrain,
          certificate, dot, finish, finishCourse, honorCertificates, learnPoint, message, point,
          tabLayout, toolbar, train, viewpager);
    }
    // Reached only by a break, so missingId always names the failing field, e.g. "Missing required
    // view with ID: dot".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
