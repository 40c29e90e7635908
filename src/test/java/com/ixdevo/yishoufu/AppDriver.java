package com.ixdevo.yishoufu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;
import android.widget.Toast;

import com.ixdevo.yishoufu.pager.home.MainActivity;
import com.ixdevo.yishoufu.pager.login.LaunchActivity;
import com.ixdevo.yishoufu.pager.login.LoginActivity;
import com.ixdevo.yishoufu.widget.CommonInputView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.backend.Backend;

/**
 * Test support that does the host's part, as the system would: it launches LaunchActivity,
 * runs the main looper (with real waiting while replies come back from the backend stand-in),
 * opens every activity the app starts and hands results back to the activity that asked, and
 * lets a test read the screen, type and tap as a user.
 */
public class AppDriver {

    private static class Entry {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final int requestCode;

        Entry(ActivityController<? extends Activity> controller, Intent intent, int requestCode) {
            this.controller = controller;
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }

    private final List<Entry> stack = new ArrayList<>();

    /** Intents for other apps (calls, camera, gallery, installer, web links), in start order. */
    public final List<Intent> external = new ArrayList<>();

    /** Starts the app from its launcher activity. */
    public static AppDriver launch() {
        AppDriver driver = new AppDriver();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), LaunchActivity.class);
        driver.open(intent, -1);
        driver.idle();
        return driver;
    }

    /** Starts the app, passes the guide and logs in with customer number and password. */
    public static AppDriver login(String customerNo, String password) {
        AppDriver app = launch();
        app.advance(3000);
        app.waitFor(LoginActivity.class);
        app.tap("账户密码登录");
        app.type(R.id.login_edit_user, customerNo);
        app.type(R.id.login_edit_password, password);
        app.tap("登录");
        app.waitFor(MainActivity.class);
        return app;
    }

    public static Backend backend() {
        return TestApp.backend;
    }

    /** The activity on top, or null once the app has closed them all. */
    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    // ---- the looper and the activity stack ----

    /** Runs what is due on the main looper and follows activity starts and finishes. */
    public void idle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!follow()) {
                return;
            }
        }
    }

    /** Lets time pass on the app's clock (timers), without waiting for real. */
    public void advance(long millis) {
        for (long done = 0; done < millis; done += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(100, millis - done)));
            idle();
        }
    }

    /** Runs the app in real time until the condition holds; false on timeout. */
    public boolean waitUntil(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
    }

    /** Waits until the text shows (screen, dialog or toast); fails the test otherwise. */
    public void waitFor(String text) {
        if (!waitUntil(() -> shows(text), 15000)) {
            throw new AssertionError("\"" + text + "\" did not show; the screen shows:\n" + screen());
        }
    }

    /** Waits until an activity of that class is on top. */
    public <T extends Activity> T waitFor(Class<T> activityClass) {
        if (!waitUntil(() -> activityClass.isInstance(top()), 15000)) {
            throw new AssertionError(activityClass.getSimpleName() + " did not open; the screen shows:\n" + screen());
        }
        return activityClass.cast(top());
    }

    private void open(Intent intent, int requestCode) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
            if (top() != null && !top().isFinishing()) {
                stack.get(stack.size() - 1).controller.pause();
            }
            stack.add(new Entry(controller, intent, requestCode));
            controller.setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** One round of activity changes; true if anything changed. */
    private boolean follow() {
        boolean changed = false;
        Activity top = top();
        if (top != null) {
            ShadowActivity.IntentForResult started = shadowOf(top).getNextStartedActivityForResult();
            if (started != null) {
                if (started.intent.getComponent() != null) {
                    open(started.intent, started.requestCode);
                } else {
                    external.add(started.intent);
                }
                changed = true;
            }
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry entry = stack.get(i);
            Activity activity = entry.controller.get();
            if (activity.isFinishing()) {
                stack.remove(i);
                boolean wasTop = i == stack.size();
                if (!wasTop) {
                    entry.controller.stop().destroy();
                } else {
                    entry.controller.pause().stop().destroy();
                }
                if (entry.requestCode >= 0 && i > 0) {
                    Activity caller = stack.get(i - 1).controller.get();
                    ShadowActivity shadow = shadowOf(activity);
                    shadowOf(caller).receiveResult(entry.intent, shadow.getResultCode(), shadow.getResultIntent());
                }
                if (wasTop && !stack.isEmpty()) {
                    stack.get(stack.size() - 1).controller.resume();
                }
                changed = true;
            }
        }
        return changed;
    }

    /** The user leaves the app for the home screen: the top activity stops. */
    public void leave() {
        stack.get(stack.size() - 1).controller.pause().stop();
        idle();
    }

    /** The user comes back to the app: the top activity starts again. */
    public void comeBack() {
        stack.get(stack.size() - 1).controller.restart().resume();
        idle();
    }

    /** The system back key. */
    public void back() {
        top().onBackPressed();
        idle();
    }

    // ---- reading the screen ----

    /** The windows a user sees, newest first: dialogs and popups, then the top activity. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        List<View> windows = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        View activityWindow = top() == null ? null : top().getWindow().getDecorView();
        List<View> activityWindows = new ArrayList<>();
        for (Entry entry : stack) {
            activityWindows.add(entry.controller.get().getWindow().getDecorView());
        }
        for (int i = windows.size() - 1; i >= 0; i--) {
            View window = windows.get(i);
            if (window.isShown() && !activityWindows.contains(window)) {
                roots.add(window);
            }
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null && !roots.contains(dialog.getWindow().getDecorView())) {
                roots.add(0, dialog.getWindow().getDecorView());
            }
        }
        if (activityWindow != null) {
            roots.add(activityWindow);
        }
        return roots;
    }

    private static void collect(View view, List<View> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private List<View> visibleViews() {
        List<View> views = new ArrayList<>();
        for (View root : roots()) {
            collect(root, views);
        }
        return views;
    }

    /** The shown fragments of the top activity, e.g. "[GuideFragment]". */
    public String fragments() {
        List<String> names = new ArrayList<>();
        if (top() instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) top()).getSupportFragmentManager().getFragments()) {
                if (f.isAdded() && !f.isHidden()) {
                    names.add(f.getClass().getSimpleName());
                }
            }
        }
        return names + "\n";
    }

    /** Texts of all toasts shown so far, oldest first. */
    public List<String> toasts() {
        List<String> texts = new ArrayList<>();
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            View view = toast.getView();
            if (view == null) {
                texts.add(String.valueOf(ShadowToast.getTextOfLatestToast()));
                continue;
            }
            List<View> views = new ArrayList<>();
            collect(view, views);
            for (View v : views) {
                if (v instanceof TextView) {
                    texts.add(((TextView) v).getText().toString());
                }
            }
        }
        return texts;
    }

    /** Every visible text of the top dialogs and activity, one per line, then the last toast. */
    public String screen() {
        StringBuilder sb = new StringBuilder();
        for (View view : visibleViews()) {
            if (view instanceof TextView) {
                CharSequence text = ((TextView) view).getText();
                if (text.length() > 0) {
                    sb.append(view.getClass().getSimpleName()).append(" \"").append(text).append("\"\n");
                } else if (((TextView) view).getHint() != null) {
                    sb.append(view.getClass().getSimpleName()).append(" [").append(((TextView) view).getHint()).append("]\n");
                }
            }
        }
        List<String> toasts = toasts();
        if (!toasts.isEmpty()) {
            sb.append("Toast \"").append(toasts.get(toasts.size() - 1)).append("\"\n");
        }
        return sb.toString();
    }

    public boolean shows(String text) {
        for (View view : visibleViews()) {
            if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
                return true;
            }
        }
        return toasts().contains(text);
    }

    // ---- acting ----

    /** The visible view with that id, in a dialog first, then the activity. */
    @SuppressWarnings("unchecked")
    public <T extends View> T view(int id) {
        for (View view : visibleViews()) {
            if (view.getId() == id) {
                return (T) view;
            }
        }
        throw new AssertionError("no visible view " + RuntimeEnvironment.getApplication().getResources()
                .getResourceEntryName(id) + "; the screen shows:\n" + screen());
    }

    /** Taps the visible text (or the nearest clickable view around it). */
    public void tap(String text) {
        for (View view : visibleViews()) {
            if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
                click(view);
                return;
            }
        }
        throw new AssertionError("nothing shows \"" + text + "\"; the screen shows:\n" + screen());
    }

    public void tap(int id) {
        click(view(id));
    }

    private void click(View view) {
        View target = view;
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        target.performClick();
        idle();
    }

    /** Types into the text field with that id, or into the edit field of a CommonInputView row. */
    public void type(int id, String text) {
        View view = view(id);
        TextView field = view instanceof CommonInputView ? ((CommonInputView) view).getEditTextContent() : (TextView) view;
        field.setText(text);
        idle();
    }
}
