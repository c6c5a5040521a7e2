package com.zalvator.jsnlpt.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Html;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewRootImpl;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.camera.core.FrameSource;

import com.github.barteksc.pdfviewer.PDFView;
import com.liulishuo.filedownloader.util.FileDownloadHelper;
import com.liulishuo.filedownloader.util.FileDownloadProperties;
import com.zalvator.jsnlpt.webview.BaseWebView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowViewRootImpl;
import org.robolectric.shadows.ShadowWebView;

/**
 * Stands in for the device and its user under Robolectric: it keeps the activity stack the app
 * starts, runs the services it starts, answers its permission requests, lets time pass, taps, types,
 * goes back, copies, points the camera, solves the slider, and reads the screen as text; WeChat beside
 * it is the WeChat stand-in. It does the device's, the user's and the outside apps' part and nothing
 * more.
 */
public class Device {

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final Set<Activity> stopped = new HashSet<>();
    /** Finished activities, destroyed once time has passed, as the system does after the next one is shown. */
    private final List<ActivityController<? extends Activity>> finished = new ArrayList<>();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private final List<String> outside = new ArrayList<>();
    private final WeChat weChat = new WeChat();
    private int startId;
    private CharSequence lastToast;
    /** The last intent that left the app, the one an outside app answers (the gallery with a picture). */
    private Intent leftFor;

    public Device(Class<? extends Activity> launcher) {
        // The app's timers (RxJava's computation scheduler) run on the device's clock, the one waitFor
        // advances, so no timer fires while an activity is being set up, however slow the machine.
        RxJavaPlugins.setComputationSchedulerHandler(s -> AndroidSchedulers.from(Looper.getMainLooper()));
        // A screen tall enough that every row of the seeded lists is laid out.
        RuntimeEnvironment.setQualifiers("+h2000dp");
        // A service the app binds is created and hands over what its onBind returns, as the system does.
        System.setProperty("robolectric.bindRealServices", "true");
        runDownloaderInAppProcess();
        push(Robolectric.buildActivity(launcher, new Intent()));
        settle();
    }

    /**
     * This host runs all of the app's processes in one JVM. FileDownloader's service is declared in a
     * process of its own, and sharing the library's singletons with the app here it would take over the
     * app's side of its messages; so the device runs it in the app's process, the library's
     * process.non-separate mode.
     */
    private static void runDownloaderInAppProcess() {
        FileDownloadHelper.holdContext(RuntimeEnvironment.getApplication());
        try {
            Field nonSeparate = FileDownloadProperties.class.getField("processNonSeparate");
            nonSeparate.setAccessible(true);
            nonSeparate.setBoolean(FileDownloadProperties.getImpl(), true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private void push(ActivityController<? extends Activity> controller) {
        stack.add(controller);
        controller.create().start().postCreate(null).resume();
        show(controller.get());
        firstFrame(controller.get());
        focus(controller.topActivityResumed(true).get(), true);
    }

    /*
     * ActivityController's setup, visible and windowFocusChanged run the main looper until it is idle,
     * which never happens while a task re-posts itself at once (the splash screen's wait for the
     * agreement, when the user opens an agreement page and comes back late). The device shows windows
     * and moves the focus without that; settle runs what they post, bounded.
     */

    /** Adds the activity's window to the screen, as the system does after the first resume. */
    private static void show(Activity activity) {
        activity.getWindow().getAttributes().type = WindowManager.LayoutParams.TYPE_BASE_APPLICATION;
        try {
            Field decor = Activity.class.getDeclaredField("mDecor");
            decor.setAccessible(true);
            decor.set(activity, activity.getWindow().getDecorView());
            Method makeVisible = Activity.class.getDeclaredMethod("makeVisible");
            makeVisible.setAccessible(true);
            makeVisible.invoke(activity);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        ((ShadowViewRootImpl) Shadow.extract(activity.getWindow().getDecorView().getParent()))
                .callDispatchResized();
    }

    /**
     * Lays the activity's window out at once, its first frame. On a phone that frame comes within a
     * frame's time of the start, long before a network reply; here the start itself takes real time,
     * in which a reply may already have been queued, so the frame is not left behind it.
     */
    private static void firstFrame(Activity activity) {
        try {
            Method doTraversal = ViewRootImpl.class.getDeclaredMethod("doTraversal");
            doTraversal.setAccessible(true);
            doTraversal.invoke(activity.getWindow().getDecorView().getParent());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Gives the activity's window the focus or takes it away. */
    private static void focus(Activity activity, boolean hasFocus) {
        // The window's root is the decor view's parent from the moment the window is added.
        ViewParent root = activity.getWindow().getDecorView().getParent();
        if (root instanceof ViewRootImpl) {
            ((ShadowViewRootImpl) Shadow.extract(root)).callWindowFocusChanged(hasFocus);
        }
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
        ShadowApplication system = shadowOf(RuntimeEnvironment.getApplication());
        for (int round = 0; round < 20; round++) {
            for (int task = 0; task < 1000 && !looper.isIdle(); task++) {
                looper.runOneTask();
            }
            boolean changed = false;
            for (Intent next; (next = system.getNextStartedActivity()) != null; changed = true) {
                startActivity(next);
            }
            for (Intent next; (next = system.getNextStartedService()) != null; changed = true) {
                startService(next);
            }
            for (Intent next; (next = system.getNextStoppedService()) != null; ) {
                ServiceController<? extends Service> service = services.remove(next.getComponent().getClassName());
                if (service != null) {
                    service.destroy();
                }
            }
            for (Iterator<ServiceController<? extends Service>> it = services.values().iterator(); it.hasNext(); ) {
                ServiceController<? extends Service> service = it.next();
                if (shadowOf(service.get()).isStoppedBySelf()) {
                    service.destroy();
                    it.remove();
                }
            }
            for (int i = stack.size() - 1; i >= 0 && stack.size() > 1; i--) {
                ActivityController<? extends Activity> c = stack.get(i);
                if (c.get().isFinishing()) {
                    stack.remove(i);
                    if (!stopped.remove(c.get())) {
                        c.pause().stop();
                    }
                    finished.add(c);
                    changed = true;
                }
            }
            // The activity that comes back on top is resumed and gets the window's focus.
            ActivityController<? extends Activity> top = stack.get(stack.size() - 1);
            if (stopped.remove(top.get())) {
                focus(top.restart().resume().topActivityResumed(true).get(), true);
                changed = true;
            }
            if (!changed) {
                return;
            }
        }
    }

    /**
     * Plays the system for an intent the app started: a permission request is answered as a user who
     * allows what the manifest asks for; a card for WeChat goes to the WeChat stand-in; an activity of the
     * app comes on top (a singleTask one, or one started to clear the top, comes back to the top with the
     * new intent); any other intent leaves the app and shows as one line of the screen.
     */
    @SuppressWarnings("unchecked")
    private void startActivity(Intent intent) {
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            allow(intent);
            return;
        }
        String received = weChat.receive(intent);
        if (received != null) {
            outside.add(received);
            return;
        }
        ActivityInfo info = intent.resolveActivityInfo(RuntimeEnvironment.getApplication().getPackageManager(), 0);
        if (info == null || !info.packageName.equals(RuntimeEnvironment.getApplication().getPackageName())) {
            outside.add("intent: " + intent.getAction() + " " + (intent.getData() != null ? intent.getData() : ""));
            leftFor = intent;
            return;
        }
        for (int i = 0; i < stack.size(); i++) {
            if (stack.get(i).get().getClass().getName().equals(info.name)
                    && (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK
                    || (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0)) {
                for (int j = i + 1; j < stack.size(); j++) {
                    stack.get(j).get().finish();
                }
                stack.get(i).newIntent(intent);
                return;
            }
        }
        ActivityController<? extends Activity> top = stack.get(stack.size() - 1);
        if (stopped.add(top.get())) {
            focus(top.get(), false);
            top.pause().stop();
        }
        try {
            push(Robolectric.buildActivity((Class<? extends Activity>) Class.forName(info.name), intent));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Answers a runtime permission request: the manifest's permissions are granted, others denied. */
    private void allow(Intent request) {
        Application app = RuntimeEnvironment.getApplication();
        String[] names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] results = new int[names.length];
        try {
            List<String> declared = Arrays.asList(app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
            for (int i = 0; i < names.length; i++) {
                boolean allowed = declared.contains(names[i]);
                if (allowed) {
                    shadowOf(app).grantPermissions(names[i]);
                }
                results[i] = allowed ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(current()).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
    }

    /** Runs a started service of the app: created once, then each start reaches onStartCommand. */
    @SuppressWarnings("unchecked")
    private void startService(Intent intent) {
        String name = intent.getComponent().getClassName();
        ServiceController<? extends Service> service = services.get(name);
        if (service == null) {
            try {
                service = Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            services.put(name, service);
        }
        service.withIntent(intent).startCommand(0, ++startId);
    }

    /**
     * Lets real and main-thread time pass, so background calls come back and timers fire: at least
     * that long of each, however slowly the main thread runs.
     */
    public void waitFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        long deviceEnd = SystemClock.uptimeMillis() + millis;
        while (System.currentTimeMillis() < end || SystemClock.uptimeMillis() < deviceEnd) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            ShadowSystemClock.advanceBy(Duration.ofMillis(50));
            finished.forEach(ActivityController::destroy);
            finished.clear();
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
     * Waits (up to ten seconds of device time) until the screen shows that text; fails with the screen's
     * text otherwise.
     */
    public void waitUntil(String text) {
        for (int i = 0; i < 40 && !screen().contains(text); i++) {
            waitFor(250);
        }
        if (!screen().contains(text)) {
            throw new AssertionError("expected " + text + " on screen\n" + screen());
        }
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
     * The views a finger reaches: those of the windows from the top down to a modal dialog, which takes
     * every touch; a popup that lets touches through leaves the windows below it reachable.
     */
    private List<View> reachable() {
        List<View> views = new ArrayList<>();
        for (View root : roots()) {
            collect(root, views);
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && dialog.getWindow().getDecorView() == root
                        && (dialog.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL) == 0) {
                    return views;
                }
            }
        }
        return views;
    }

    /**
     * A view that a finger reaches by its id name, else a text view showing exactly that text, else one
     * containing it, else a text field whose hint contains it.
     */
    public View find(String key) {
        List<View> views = reachable();
        // What the screen shows comes first; a pager's page laid out beside the shown one comes after.
        views.sort(Comparator.comparing(v -> !v.getGlobalVisibleRect(new Rect())));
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
        throw new IllegalArgumentException("nothing on screen that a finger reaches is '" + key + "'");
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
            for (View v : reachable()) {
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

    /**
     * Back is a key, pressed and let go, that goes to the window on top that can take the focus: a dialog,
     * a popup that takes the focus, else the activity, whose onKeyDown sees it first.
     */
    public void back() {
        for (View window : roots()) {
            ViewGroup.LayoutParams params = window.getLayoutParams();
            if (!(params instanceof WindowManager.LayoutParams)
                    || (((WindowManager.LayoutParams) params).flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) {
                window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                break;
            }
        }
        settle();
    }

    /** Drags the view (a list) up by half its height and lets go: the finger's pull past a list's end. */
    public void pullUp(String key) {
        View view = find(key);
        int[] xy = new int[2];
        view.getLocationInWindow(xy);
        float x = xy[0] + view.getWidth() / 2f;
        float y = xy[1] + view.getHeight() * 0.75f;
        long down = SystemClock.uptimeMillis();
        View window = view.getRootView();
        for (int step = 0; step <= 10; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(down, down + step * 20, action, x, y - step * view.getHeight() * 0.05f, 0);
            window.dispatchTouchEvent(event);
            event.recycle();
        }
        settle();
    }

    /** Presses the keyboard's action key (search, send, done ...) on a text field. */
    public void enter(String key) {
        View view = find(key);
        if (!(view instanceof EditText)) {
            throw new IllegalArgumentException(key + " is no text field");
        }
        int action = ((EditText) view).getImeOptions() & EditorInfo.IME_MASK_ACTION;
        ((EditText) view).onEditorAction(action != EditorInfo.IME_ACTION_UNSPECIFIED ? action : EditorInfo.IME_ACTION_DONE);
        settle();
    }

    /**
     * The user copies a text in another app and comes back: the app on top loses the window's focus and
     * stops, the text goes to the clipboard, and the app resumes with the focus.
     */
    public void copy(String text) {
        ActivityController<? extends Activity> top = stack.get(stack.size() - 1);
        focus(top.get(), false);
        top.pause().stop();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
        focus(top.restart().resume().topActivityResumed(true).get(), true);
        settle();
    }

    /**
     * Solves the slider captcha on the page the shown web view loaded: the page is on an outside host and
     * this WebView runs no script, so the answer goes to the web view's bridge as the page sends it.
     */
    public void slide() {
        for (View v : visible()) {
            if (v instanceof BaseWebView) {
                ((BaseWebView) v).takeNativeAction("{\"name\": \"slideSuccess\", \"param\": {\"sessionId\": \""
                        + UUID.randomUUID() + "\", \"sig\": \"" + UUID.randomUUID() + "\", \"token\": \""
                        + UUID.randomUUID() + "\"}}");
                settle();
                return;
            }
        }
        throw new IllegalArgumentException("no slider on screen");
    }

    /** Points the camera at an image file (read as the camera's frames, see FrameSource). */
    public void camera(String imageFile) {
        System.setProperty(FrameSource.PROPERTY, new File(imageFile).getAbsolutePath());
        settle();
    }

    /** Picks an image file in the gallery the app opened; the gallery hands it back from the media store. */
    public void pick(String imageFile) {
        shadowOf(current()).receiveResult(leftFor, Activity.RESULT_OK, new Intent().setData(Gallery.add(new File(imageFile))));
        settle();
    }

    /** WeChat opens the app from a message card that carries this extInfo (a JSON text). */
    public void openFromWeChat(String extInfo) {
        weChat.openApp(extInfo);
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
        for (String line : outside) {
            out.append("  ").append(line).append('\n');
        }
        outside.clear();
        for (View v : visible()) {
            CharSequence shown;
            if (v instanceof WebView) {
                shown = "web: " + loaded((WebView) v);
            } else if (v instanceof PDFView) {
                shown = ((PDFView) v).getPageCount() > 0 ? "pdf: " + ((PDFView) v).getPageCount() + " pages" : "";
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
