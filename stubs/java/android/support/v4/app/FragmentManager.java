/*
 * Stand-in for the Android support library class of the same name (com.android.support 28, whose AARs clash with
 * the androidx resources here). SmartRefreshLayout 2.0.5 only asks whether its context is one; the app's
 * activities are androidx ones, so none is.
 */
package android.support.v4.app;

import java.util.List;

public abstract class FragmentManager {
    public abstract List<Fragment> getFragments();
}
