/*
 * Holds typed references to a picker layout under a LinearLayout root. The children are a cancel
 * ImageView, a confirm MediumBoldTextView, three WheelView columns and an inner LinearLayout.
 * inflate builds the tree from a fixed numeric layout and passes it to bind. bind resolves the six
 * children in a fixed order and constructs the binding only when all are present. The binding sets
 * no listeners or data on these views; it only stores them.
 */
package com.zalvator.jsnlpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;
import com.zalvator.baselibrary.MediumBoldTextView;
import com.zalvator.jsnlpt.R;

/**
 * Every field is assigned once, in the private constructor, and bind is that constructor's only
 * caller, so each field holds a view bind actually found.
 */
public final class CustomSinglePickerOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final MediumBoldTextView confirm;

  @NonNull
  public final WheelView options1;

  @NonNull
  public final WheelView options2;

  @NonNull
  public final WheelView options3;

  @NonNull
  public final LinearLayout optionspicker;

  private CustomSinglePickerOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cancel, @NonNull MediumBoldTextView confirm,
      @NonNull WheelView options1, @NonNull WheelView options2, @NonNull WheelView options3,
      @NonNull LinearLayout optionspicker) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.options1 = options1;
    this.options2 = options2;
    this.options3 = options3;
    this.optionspicker = optionspicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSinglePickerOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSinglePickerOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root that bind needs rather than
    // parent, while parent still supplies layout parameters. With attachToParent true, parent must
    // be non-null for addView.
    View root = inflater.inflate(2131492943, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSinglePickerOptionsBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first missing view.
    String missingId;
    missingId: {
      missingId = "cancel";
      ImageView cancel = (ImageView) rootView.findViewById(R.id.cancel);
      if (cancel == null) {
        break missingId;
      }

      missingId = "confirm";
      MediumBoldTextView confirm = (MediumBoldTextView) rootView.findViewById(R.id.confirm);
      if (confirm == null) {
        break missingId;
      }

      missingId = "options1";
      WheelView options1 = (WheelView) rootView.findViewById(R.id.options1);
      if (options1 == null) {
        break missingId;
      }

      missingId = "options2";
      WheelView options2 = (WheelView) rootView.findViewById(R.id.options2);
      if (options2 == null) {
        break missingId;
      }

      missingId = "options3";
      WheelView options3 = (WheelView) rootView.findViewById(R.id.options3);
      if (options3 == null) {
        break missingId;
      }

      missingId = "optionspicker";
      LinearLayout optionspicker = (LinearLayout) rootView.findViewById(R.id.optionspicker);
      if (optionspicker == null) {
        break missingId;
      }

      return new CustomSinglePickerOptionsBinding((LinearLayout) rootView, cancel, confirm,
          options1, options2, options3, optionspicker);
    }
    // Only the first missing view is reported. If options2 and options3 are both absent, the
    // message ends in "options2", because the break leaves before options3 is searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
