/*
 * Stand-in for the Android support library class of the same name (com.android.support 28, whose AARs clash with
 * the androidx resources here). SmartRefreshLayout 2.0.5 is built against the support names; as Jetifier would, this
 * maps the name onto its androidx successor.
 */
package android.support.design.widget;

import android.content.Context;

public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {
    public CoordinatorLayout(Context context) {
        super(context);
    }
}
