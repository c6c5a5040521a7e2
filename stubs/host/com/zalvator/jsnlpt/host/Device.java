package com.zalvator.jsnlpt.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/**
 * Stands in for the device and its user under Robolectric: it keeps the activity stack the app
 * starts, lets time pass, taps, types and goes back, and reads the screen as text. It does the
 * device's and the user's part and nothing more.
 */
public class Device {

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final Set<Activity> stopped = new HashSet<>();
    private CharSequence lastToast;

    public Device(Class<? extends Activity> launcher) {
        // The app's timers (RxJava's computation scheduler) run on the device's clock, the one waitFor
        // advances, so no timer fires while an activity is being set up, however slow the machine.
        RxJavaPlugins.setComputationSchedulerHandler(s -> AndroidSchedulers.from(Looper.getMainLooper()));
        push(Robolectric.buildActivity(launcher, new Intent()));
        settle();
    }

    private void push(ActivityController<? extends Activity> controller) {
        stack.add(controller);
        controller.setup().windowFocusChanged(true);
    }

    /** The activity on top. */
    public Activity current() {
        return stack.get(stack.size() - 1).get();
    }

    /**
     * Runs what is due on the main thread, a bounded number of tasks at a time (a task may post itself
     * again at once, as the splash screen's wait for the agreement does), starts what was started, and
     * drops what finished.
     */
    public void settle() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int round = 0; round < 20; round++) {
            for (int task = 0; task < 1000 && !looper.isIdle(); task++) {
                looper.runOneTask();
            }
            boolean changed = false;
            for (int i = 0; i < stack.size(); i++) {
                Intent next = shadowOf(stack.get(i).get()).getNextStartedActivity();
                if (next != null) {
                    startFrom(next);
                    changed = true;
                }
            }
            for (int i = stack.size() - 1; i >= 0 && stack.size() > 1; i--) {
                ActivityController<? extends Activity> c = stack.get(i);
                if (c.get().isFinishing()) {
                    stack.remove(i);
                    if (!stopped.remove(c.get())) {
                        c.pause().stop();
                    }
                    c.destroy();
                    changed = true;
                }
            }
            // The activity that comes back on top is resumed and gets the window's focus.
            ActivityController<? extends Activity> top = stack.get(stack.size() - 1);
            if (stopped.remove(top.get())) {
                top.restart().resume().topActivityResumed(true).windowFocusChanged(true);
                changed = true;
            }
            if (!changed) {
                return;
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void startFrom(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(
                    intent.getComponent().getClassName());
            ActivityController<? extends Activity> top = stack.get(stack.size() - 1);
            if (stopped.add(top.get())) {
                top.windowFocusChanged(false).pause().stop();
            }
            push(Robolectric.buildActivity(type, intent));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("not an activity of the app: " + intent, e);
        }
    }

    /** Lets real and main-thread time pass, so background calls come back and timers fire. */
    public void waitFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            ShadowSystemClock.advanceBy(Duration.ofMillis(50));
            settle();
        }
    }

    /**
     * Waits (up to ten seconds of device time) until an activity of that type is on top, then lets its
     * screen load; fails with the screen's text otherwise.
     */
    public void waitUntil(Class<? extends Activity> type) {
        for (int i = 0; i < 40 && current().getClass() != type; i++) {
            waitFor(250);
        }
        if (current().getClass() != type) {
            throw new AssertionError("expected " + type.getSimpleName() + " on top\n" + screen());
        }
        waitFor(800);
    }

    /** The views on screen: shown dialogs first, then the top activity. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null) {
                roots.add(dialog.getWindow().getDecorView());
            }
        }
        roots.add(current().getWindow().getDecorView());
        return roots;
    }

    private String idName(View view) {
        if (view.getId() == View.NO_ID) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void collect(View view, List<View> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        out.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    private List<View> visible() {
        List<View> views = new ArrayList<>();
        for (View root : roots()) {
            collect(root, views);
        }
        return views;
    }

    /**
     * A view by its id name, else a text view showing exactly that text, else one containing it, else a
     * text field whose hint contains it.
     */
    public View find(String key) {
        List<View> views = visible();
        for (View v : views) {
            if (key.equals(idName(v))) {
                return v;
            }
        }
        for (View v : views) {
            if (v instanceof TextView && key.contentEquals(((TextView) v).getText())) {
                return v;
            }
        }
        for (View v : views) {
            if (v instanceof TextView && ((TextView) v).getText().toString().contains(key)) {
                return v;
            }
        }
        for (View v : views) {
            if (v instanceof EditText && ((EditText) v).getHint() != null
                    && ((EditText) v).getHint().toString().contains(key)) {
                return v;
            }
        }
        throw new IllegalArgumentException("nothing on screen is '" + key + "'");
    }

    public void tap(String key) {
        View view = find(key);
        View target = view;
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        (target.isClickable() ? target : view).performClick();
        settle();
    }

    public void type(String idName, String text) {
        View view = find(idName);
        if (!(view instanceof EditText)) {
            throw new IllegalArgumentException(idName + " is no text field");
        }
        view.requestFocus();
        ((EditText) view).setText(text);
        settle();
    }

    public void back() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                dialog.onBackPressed();
                settle();
                return;
            }
        }
        current().onBackPressed();
        settle();
    }

    /** The current activity, the latest toast, and the visible texts with their view ids. */
    public String screen() {
        StringBuilder out = new StringBuilder("== ").append(current().getClass().getSimpleName()).append('\n');
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && toast != lastToast) {
            out.append("  toast: ").append(toast).append('\n');
            lastToast = toast;
        }
        for (View v : visible()) {
            if (!(v instanceof TextView)) {
                continue;
            }
            TextView text = (TextView) v;
            // An empty field shows its hint in brackets.
            CharSequence shown = text.getText().length() > 0 || !(v instanceof EditText) ? text.getText()
                    : text.getHint() == null ? "" : "[" + text.getHint() + "]";
            if (shown.length() > 0) {
                String id = idName(v);
                out.append("  ").append(id == null ? "-" : id).append(": ")
                        .append(shown.toString().replace('\n', ' ')).append('\n');
            }
        }
        return out.toString();
    }
}
