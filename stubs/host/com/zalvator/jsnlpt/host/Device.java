package com.zalvator.jsnlpt.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.IBinder;
import android.os.Looper;
import android.text.Html;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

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
        // A screen tall enough that every row of the seeded lists is laid out.
        RuntimeEnvironment.setQualifiers("+h2000dp");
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

    /**
     * The windows on screen, the latest first: the top activity's popups and dialogs (and theirs), then
     * the activity itself.
     */
    private List<View> roots() {
        Activity top = current();
        View decor = top.getWindow().getDecorView();
        List<View> roots = new ArrayList<>();
        List<IBinder> tokens = new ArrayList<>(List.of(top.getActivityToken()));
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            IBinder token = ((WindowManager.LayoutParams) window.getLayoutParams()).token;
            if (window == decor || tokens.contains(token)) {
                roots.add(0, window);
                tokens.add(window.getWindowToken());
            }
        }
        if (!roots.contains(decor)) {
            roots.add(decor);
        }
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

    /**
     * Taps the view that {@link #find} gives, or, unless that view is the key's by id or whole text, the
     * linked words (a ClickableSpan) that show the key. A view that takes no taps passes the tap to its
     * nearest ancestor that does, else to the shown part of it that does (the page a banner shows). A
     * disabled view takes no tap.
     */
    public void tap(String key) {
        View view = find(key);
        ClickableSpan link = null;
        if (!key.equals(idName(view)) && !(view instanceof TextView && key.contentEquals(((TextView) view).getText()))) {
            for (View v : visible()) {
                if (v instanceof TextView && (link = link(((TextView) v).getText(), key)) != null) {
                    view = v;
                    break;
                }
            }
        }
        View target = view;
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        if (!target.isClickable()) {
            target = shownClickable(view);
        }
        if (link != null && view.isEnabled()) {
            link.onClick(view);
        } else if (target != null && target.isEnabled()) {
            target.performClick();
        }
        settle();
    }

    private ClickableSpan link(CharSequence text, String key) {
        if (text instanceof Spanned) {
            Spanned spanned = (Spanned) text;
            for (ClickableSpan span : spanned.getSpans(0, spanned.length(), ClickableSpan.class)) {
                String words = spanned.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span)).toString();
                if (words.contains(key) || key.contains(words)) {
                    return span;
                }
            }
        }
        return null;
    }

    private View shownClickable(View view) {
        if (view.isClickable() && view.getGlobalVisibleRect(new Rect())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = group.getChildAt(i).getVisibility() == View.VISIBLE
                        ? shownClickable(group.getChildAt(i)) : null;
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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

    /** Back goes to the window on top: a dialog, a popup (as a back key), else the activity. */
    public void back() {
        View window = roots().get(0);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow().getDecorView() == window) {
                dialog.onBackPressed();
                settle();
                return;
            }
        }
        if (window != current().getWindow().getDecorView()) {
            window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        } else {
            current().onBackPressed();
        }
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
            CharSequence shown;
            if (v instanceof WebView) {
                shown = "web: " + loaded((WebView) v);
            } else if (v instanceof TextView) {
                TextView text = (TextView) v;
                // An empty field shows its hint in brackets.
                shown = text.getText().length() > 0 || !(v instanceof EditText) ? text.getText()
                        : text.getHint() == null ? "" : "[" + text.getHint() + "]";
            } else {
                continue;
            }
            if (shown.length() > 0) {
                String id = idName(v);
                out.append("  ").append(id == null ? "-" : id).append(": ")
                        .append(shown.toString().replace('\n', ' ')).append('\n');
            }
        }
        return out.toString();
    }

    /** What a web view loaded: the start of the page it was given as HTML, else its URL. */
    private String loaded(WebView web) {
        ShadowWebView shadow = shadowOf(web);
        String html = shadow.getLastLoadDataWithBaseURL() != null ? shadow.getLastLoadDataWithBaseURL().data
                : shadow.getLastLoadData() != null ? shadow.getLastLoadData().data : null;
        if (html == null || html.isEmpty()) {
            return String.valueOf(shadow.getLastLoadedUrl());
        }
        String text = Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT).toString().replaceAll("\\s+", " ").trim();
        return text.length() > 200 ? text.substring(0, 200) + "..." : text;
    }
}
