/*
 * Ties the activity_pdf_preview layout, whose root must be a RelativeLayout, to eight non-null
 * fields, among them a PDFView, a Toolbar and a progress row. Either inflate overload builds the
 * view tree and passes its root to bind, which resolves every required ID before the private
 * constructor runs, so no partly filled binding can exist. The object only holds final references
 * set once and keeps no other state.
 */
package com.zalvator.jsnlpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.zalvator.baselibrary.MediumBoldTextView;
import com.zalvator.jsnlpt.R;

public final class ActivityPdfPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView pdfPercent;

  @NonNull
  public final ProgressBar pdfProgress;

  @NonNull
  public final LinearLayout pdfProgressLayout;

  @NonNull
  public final TextView pdfSize;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final MediumBoldTextView title;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPdfPreviewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull TextView pdfPercent, @NonNull ProgressBar pdfProgress,
      @NonNull LinearLayout pdfProgressLayout, @NonNull TextView pdfSize, @NonNull PDFView pdfView,
      @NonNull MediumBoldTextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.back = back;
    this.pdfPercent = pdfPercent;
    this.pdfProgress = pdfProgress;
    this.pdfProgressLayout = pdfProgressLayout;
    this.pdfSize = pdfSize;
    this.pdfView = pdfView;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container; the
    // result suits setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attaching lets parent produce layout params while the view is added
    // by hand below; attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_pdf_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfPreviewBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its name.
    String missingId;
    // The block is left only by return or break, and every break assigns missingId first, so it is
    // definitely set when the throw below is reached.
    missingId: {
      ImageView back = rootView.findViewById(R.id.back);
      if (back == null) {
        missingId = "back";
        break missingId;
      }

      TextView pdfPercent = rootView.findViewById(R.id.pdfPercent);
      if (pdfPercent == null) {
        missingId = "pdfPercent";
        break missingId;
      }

      ProgressBar pdfProgress = rootView.findViewById(R.id.pdfProgress);
      if (pdfProgress == null) {
        missingId = "pdfProgress";
        break missingId;
      }

      LinearLayout pdfProgressLayout = rootView.findViewById(R.id.pdfProgressLayout);
      if (pdfProgressLayout == null) {
        missingId = "pdfProgressLayout";
        break missingId;
      }

      TextView pdfSize = rootView.findViewById(R.id.pdfSize);
      if (pdfSize == null) {
        missingId = "pdfSize";
        break missingId;
      }

      PDFView pdfView = rootView.findViewById(R.id.pdf_view);
      if (pdfView == null) {
        missingId = "pdfView";
        break missingId;
      }

      MediumBoldTextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        missingId = "title";
        break missingId;
      }

      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        missingId = "toolbar";
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, for example a view from
      // another layout that happens to hold all eight IDs.
      return new ActivityPdfPreviewBinding((RelativeLayout) rootView, back, pdfPercent,
          pdfProgress, pdfProgressLayout, pdfSize, pdfView, title, toolbar);
    }
    // Example: with R.id.title absent and every earlier lookup found, the message is "Missing
    // required view with ID: title" and nothing is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
