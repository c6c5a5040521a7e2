/*
 * Binds the fragment_mine layout, whose SmartRefreshLayout root holds a ClassicsHeader and a
 * Toolbar. It also contains a CardView, background and photo images, several text views, and three
 * CustomItemSettings rows. Both inflate methods pass the inflated root to bind. bind resolves the
 * thirteen child ids in alphabetical order of their names and throws a NullPointerException naming
 * the first one absent. Otherwise it stores every view in a final field, so the caller reads them
 * without further lookups. The private constructor means every instance has passed all thirteen
 * checks.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalvator.baselibrary.MediumBoldTextView;
import com.zalvator.jsnlpt.R;
import com.zalvator.jsnlpt.widget.CustomItemSettings;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final CustomItemSettings aboutUs;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final CardView cvHead;

  /**
   * The pull-down header type from the same refresh library as the root. A view with this id of
   * another type fails with ClassCastException during bind.
   */
  @NonNull
  public final ClassicsHeader header;

  @NonNull
  public final CustomItemSettings loginOut;

  @NonNull
  public final MediumBoldTextView name;

  @NonNull
  public final TextView organ;

  @NonNull
  public final MediumBoldTextView personalInfo;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * aboutUs, loginOut and safeSetting all share the app's CustomItemSettings type. Each is
   * resolved by its own id, so one missing row stops the whole bind.
   */
  @NonNull
  public final CustomItemSettings safeSetting;

  @NonNull
  public final TextView status;

  /**
   * This is the androidx.appcompat Toolbar. A platform android.widget.Toolbar at this id would
   * fail the implicit cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so the only way to get an instance is through bind with all fourteen views already
   * resolved.
   */
  private FragmentMineBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull CustomItemSettings aboutUs, @NonNull ImageView bg, @NonNull CardView cvHead,
      @NonNull ClassicsHeader header, @NonNull CustomItemSettings loginOut,
      @NonNull MediumBoldTextView name, @NonNull TextView organ,
      @NonNull MediumBoldTextView personalInfo, @NonNull ImageView photo,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull CustomItemSettings safeSetting,
      @NonNull TextView status, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.aboutUs = aboutUs;
    this.bg = bg;
    this.cvHead = cvHead;
    this.header = header;
    this.loginOut = loginOut;
    this.name = name;
    this.organ = organ;
    this.personalInfo = personalInfo;
    this.photo = photo;
    this.refreshLayout = refreshLayout;
    this.safeSetting = safeSetting;
    this.status = status;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so no container layout params are applied and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout root that bind casts. Attachment
    // is done by hand, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup searches the subtree under rootView. If an id appears twice, whichever match
   * findViewById returns first is the one stored.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is not found.
    int id;
    String missingName;
    missingId: {
      // The order runs aboutUs, bg, cvHead, header, loginOut, name, organ, personalInfo, photo,
      // refreshLayout, safeSetting, status, toolbar. For example, with only toolbar absent, twelve
      // lookups pass and the message ends in "toolbar".
      id = R.id.aboutUs;
      missingName = "aboutUs";
      CustomItemSettings aboutUs = rootView.findViewById(id);
      if (aboutUs == null) {
        break missingId;
      }

      id = R.id.bg;
      missingName = "bg";
      ImageView bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.cvHead;
      missingName = "cvHead";
      CardView cvHead = rootView.findViewById(id);
      if (cvHead == null) {
        break missingId;
      }

      id = R.id.header;
      missingName = "header";
      ClassicsHeader header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.loginOut;
      missingName = "loginOut";
      CustomItemSettings loginOut = rootView.findViewById(id);
      if (loginOut == null) {
        break missingId;
      }

      id = R.id.name;
      missingName = "name";
      // Like personalInfo, this is looked up as a MediumBoldTextView. A plain TextView with this
      // id throws ClassCastException here rather than being reported as missing.
      MediumBoldTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.organ;
      missingName = "organ";
      TextView organ = rootView.findViewById(id);
      if (organ == null) {
        break missingId;
      }

      id = R.id.personalInfo;
      missingName = "personalInfo";
      MediumBoldTextView personalInfo = rootView.findViewById(id);
      if (personalInfo == null) {
        break missingId;
      }

      id = R.id.photo;
      missingName = "photo";
      ImageView photo = rootView.findViewById(id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      missingName = "refreshLayout";
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.safeSetting;
      missingName = "safeSetting";
      CustomItemSettings safeSetting = rootView.findViewById(id);
      if (safeSetting == null) {
        break missingId;
      }

      id = R.id.status;
      missingName = "status";
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.toolbar;
      missingName = "toolbar";
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a SmartRefreshLayout, or this cast throws ClassCastException after all
      // thirteen lookups succeeded.
      return new FragmentMineBinding((SmartRefreshLayout) rootView, aboutUs, bg, cvHead, header,
          loginOut, name, organ, personalInfo, photo, refreshLayout, safeSetting, status, toolbar);
    }
    // Names only the first missing view. For example, with both photo and status absent, the
    // message reads "Missing required view with ID: photo".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
