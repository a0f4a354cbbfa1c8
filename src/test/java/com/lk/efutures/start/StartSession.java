/*
 * Drives the app by hand under Robolectric. run() sets up the device and opens the launcher
 * screen, then reads commands from standard input and hands each one to a helper that acts on the
 * top screen or on a showing dialog. The screens list is a stack whose last element is the current
 * screen. open() pushes a screen onto it. After most commands, settle() collects the activities
 * the app started: each becomes a new screen, a pending permission prompt or a printed note.
 * settle() also closes finishing screens and returns their results to the screens that called
 * them. root() and find() choose a showing dialog over the screen beneath it.
 */
package com.lk.efutures.start;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ComponentName;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.lk.efutures.StandIns;
import com.lk.efutures.app.CSEApplication;
import com.lk.efutures.service.PushNotificationService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.DaggerAppComponent;
import unnamed.SubscriptionManager;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric from its launcher activity and acts on the current screen as
 * commands typed on standard input say: screen, click ID|TEXT, type ID TEXT, enter ID, back, wait,
 * shot FILE.png, push KEY=VALUE ... (a push message; "push tap" taps its notification), launch,
 * quit. Started by ./start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = StartSession.PostingWebView.class)
public class StartSession {
    /**
     * Captured once, when the class loads, so output keeps going to the original standard output
     * even if System.out is replaced later.
     */
    public static final PrintStream out = System.out;

    /** A running screen and, for one started for a result, its caller and request code. */
    static class Screen {
        ActivityController<? extends Activity> controller;
        Screen caller;
        /**
         * A value of -1 marks a screen that was not started for a result, and close() delivers
         * results only for codes of zero or more.
         */
        int requestCode = -1;
        /**
         * The intent this screen was opened with; close() passes it to the caller's receiveResult
         * together with the result.
         */
        Intent intent;
    }

    /**
     * Ordered by opening; current(), root() and settle() all treat the last element as the screen
     * on top.
     */
    final List<Screen> screens = new ArrayList<>();
    /** A permission request the system would ask the user about, and the screen waiting for it. */
    Screen permissionCaller;
    /**
     * Non-null only while a permission prompt is waiting. printScreen lists it, and click answers
     * it with Allow or Don't allow, which clears it.
     */
    ShadowActivity.IntentForResult permissionRequest;

    /**
     * Runs the session as a JUnit run so that the Robolectric runner builds the Android
     * environment. The exit code is 0 only when run() completes without failing.
     */
    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(StartSession.class).wasSuccessful() ? 0 : 1);
    }

    /**
     * Runs once, before run() opens any screen.
     */
    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /** Robolectric's WebView keeps no POST: this one keeps the form fields of the page it posted. */
    @Implements(WebView.class)
    public static class PostingWebView extends ShadowWebView {
        /**
         * The raw body of the last postUrl call, decoded with the platform charset; any plain
         * loadUrl sets it back to null.
         */
        String postedFields;

        @Implementation
        protected void postUrl(String url, byte[] postData) {
            // loadUrl must run first, because the override below clears postedFields; setting the
            // field afterwards keeps it.
            loadUrl(url);
            postedFields = new String(postData);
        }

        @Override
        @Implementation
        protected void loadUrl(String url) {
            super.loadUrl(url);
            postedFields = null;
        }
    }

    /**
     * Each command's exception is printed and the loop goes on, so a wrong id or a closed app does
     * not end the session. End of input or quit returns and ends the JUnit run.
     */
    @Test
    public void run() throws Exception {
        device();
        launch();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        out.print("> ");
        for (String line; (line = in.readLine()) != null; out.print("> ")) {
            line = line.trim();
            // The split is limited to three parts so that the text after "type ID" keeps its
            // spaces: "type name John Smith" gives {type, name, John Smith}.
            String[] parts = line.split("\\s+", 3);
            try {
                switch (parts[0]) {
                    case "screen": printScreen(); break;
                    // substring(6) drops "click " and keeps a text with spaces whole. A bare
                    // "click" throws StringIndexOutOfBoundsException, which is printed as an
                    // error.
                    case "click": click(line.substring(6).trim()); settle(1000); break;
                    // With no text, the field is cleared. A missing id, or a view that is not an
                    // EditText, throws, and the exception is printed.
                    case "type": ((EditText) find(parts[1])).setText(parts.length > 2 ? parts[2] : ""); break;
                    case "enter": enter(parts[1]); settle(1000); break;
                    case "back": back(); settle(1000); break;
                    // Without a value, wait uses 3000 ms; a value that is not a number throws
                    // NumberFormatException.
                    case "wait": settle(parts.length > 1 ? Long.parseLong(parts[1]) : 3000); break;
                    case "shot": shot(parts[1]); break;
                    // substring(4) keeps everything after "push", including quoted values that
                    // contain spaces.
                    case "push": push(line.substring(4).trim()); settle(1000); break;
                    case "launch": launch(); break;
                    case "quit": return;
                    case "": break;
                    default: out.println("commands: screen, click ID|TEXT, type ID TEXT, enter ID, back, wait [MS], shot FILE.png, push KEY=VALUE ... | push tap, launch, quit");
                }
            } catch (Exception e) {
                out.println("error: " + e);
            }
        }
    }

    /** Starts the app from its launcher activity, as a tap on its icon does. */
    void launch() throws Exception {
        // Resolves the launcher activity through the package manager and takes the first match.
        // When nothing resolves, get(0) throws: at startup this fails the run, and from the launch
        // command it is printed.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        open(launcher.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name)), null, -1);
        // Gives the new screen 2000 ms of work, then opens any screens it starts in turn.
        settle(2000);
    }

    /**
     * The device the session runs on: an ordinary phone (a release build, as the tests have it)
     * with an Android id, and the messaging token an earlier start received (Google's servers
     * can't give one here; SplashTest has the first start's path).
     */
    void device() {
        // A fixed Android id, so every session presents the same device.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "start-session-device");
        ShadowBuild.setTags("release-keys");
        ((DaggerAppComponent) CSEApplication.component).subscriptionManagerProvider.get()
                .putString(SubscriptionManager.SESSION_KEY, "messaging-token");
    }

    /**
     * Loads the activity class that the intent's component names and builds it with that intent.
     * setup() then takes it through create, start, resume and visible, and the screen is pushed as
     * the new top. caller and requestCode are what close() later uses to return a result.
     */
    void open(Intent intent, Screen caller, int requestCode) throws ClassNotFoundException {
        // Throws ClassNotFoundException for an unknown class, and ClassCastException when the
        // component is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Screen screen = new Screen();
        screen.caller = caller;
        screen.requestCode = requestCode;
        screen.intent = intent;
        out.println("(opens " + type.getSimpleName() + ")");
        screen.controller = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
    }

    /**
     * Runs pending work, then follows the screens the app started (from a screen or from the
     * application, in the order it started them) and closed.
     */
    void settle(long millis) throws Exception {
        StandIns.settle(millis);
        boolean changed = true;
        while (changed) {
            changed = false;
            // Every screen started in this pass gets the screen that was on top at the start of
            // the pass as its caller, even if an earlier screen in the same pass was opened above
            // it.
            Screen top = screens.isEmpty() ? null : screens.get(screens.size() - 1);
            List<ShadowActivity.IntentForResult> started = new ArrayList<>();
            // The shadow returns started intents most recent first, so add(0, …) restores the
            // order in which they were started: if A is started and then B, they are read as B, A
            // and opened as A, then B on top.
            for (ShadowActivity.IntentForResult next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivityForResult()) != null; ) {
                started.add(0, next);
            }
            for (ShadowActivity.IntentForResult next : started) {
                changed = true;
                // An explicit component is an app screen and is opened. An implicit intent is
                // either a runtime permission request, held until the user answers, or something
                // outside the app, which is only printed.
                if (next.intent.getComponent() != null) {
                    open(next.intent, top, next.requestCode);
                } else if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.intent.getAction())) {
                    // Only the latest permission request is kept; a second request replaces the
                    // first.
                    permissionCaller = top;
                    permissionRequest = next;
                } else {
                    out.println("(the app opens " + next.intent.getAction() + " " + next.intent.getData() + ")");
                }
            }
            // Loops over a copy because close() removes screens from the list.
            for (Screen screen : new ArrayList<>(screens)) {
                if (screen.controller.get().isFinishing()) {
                    close(screen);
                    changed = true;
                    if (screens.isEmpty()) {
                        out.println("(the app has closed: launch starts it again)");
                    }
                }
            }
            // Each round gives the app another 200 ms. The loop repeats until a round opens and
            // closes nothing, because opening or closing a screen can start or finish others.
            StandIns.settle(200);
        }
    }

    /**
     * Closes the screen and prints the result it set, if any; a dialog it showed goes with it, and
     * what the dialog said is printed.
     */
    void close(Screen screen) {
        screens.remove(screen);
        Activity activity = screen.controller.get();
        ShadowActivity shadow = shadowOf(activity);
        Intent result = shadow.getResultIntent();
        // The result is printed only when its intent has extras, so a result code set without data
        // stays silent.
        out.println("(closes " + activity.getClass().getSimpleName() + (result != null && result.getExtras() != null
                ? " with result " + shadow.getResultCode() + " " + result.getExtras() : "") + ")");
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context context = dialog.getContext();
            // A dialog's context may wrap the activity, for example in a themed context, so base
            // contexts are unwrapped until the activity or a non-wrapper is reached.
            while (context instanceof ContextWrapper && context != activity) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (dialog.isShowing() && context == activity) {
                out.println("[its dialog]");
                // The dialog's texts are printed before dismiss(), while its views are still
                // attached.
                dump(dialog.getWindow().getDecorView());
                dialog.dismiss();
            }
        }
        // Finishes the lifecycle; the result code and intent were read above, so they are not
        // lost.
        screen.controller.pause().stop().destroy();
        // A result is delivered only to a caller that is still open, and only for a screen started
        // for a result. For example, a screen opened with code 13 whose caller is still on the
        // stack delivers its result code and intent to that caller.
        if (screen.caller != null && screen.requestCode >= 0 && screens.contains(screen.caller)) {
            shadowOf(screen.caller.controller.get()).receiveResult(screen.intent, shadow.getResultCode(), result);
        }
    }

    /**
     * Throws when no screen is open, so a command reports the closed app instead of acting on
     * nothing.
     */
    Activity current() {
        if (screens.isEmpty()) {
            throw new IllegalStateException("the app is closed: launch starts it again");
        }
        return screens.get(screens.size() - 1).controller.get();
    }

    /** The root that takes input: a showing dialog's window, else the current screen's. */
    View root() {
        // Only the latest dialog is checked, so an older dialog still showing beneath it is never
        // the root.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            return dialog.getWindow().getDecorView();
        }
        return current().getWindow().getDecorView();
    }

    void printScreen() {
        if (screens.isEmpty()) {
            out.println("(the phone's home screen: the app is closed; launch starts it again)");
            return;
        }
        out.println(current().getClass().getName());
        // The pending permission prompt is printed before the screen, since the system's dialog
        // would cover it.
        if (permissionRequest != null) {
            out.println("[system] allow " + String.join(", ", permissions()) + "? Allow / Don't allow");
        }
        dump(current().getWindow().getDecorView());
        View root = root();
        // Compares references: a different root means a dialog is showing, and its contents follow
        // under [dialog].
        if (root != current().getWindow().getDecorView()) {
            out.println("[dialog]");
            dump(root);
        }
    }

    void dump(View view) {
        // Views that are GONE or INVISIBLE are skipped together with everything under them.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // && binds tighter than ||, so a TextView prints only when it has text, but an EditText
        // always prints, even when empty, so that empty fields still show their id.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 || view instanceof EditText) {
            out.println("  " + name(view) + ": " + ((TextView) view).getText());
        }
        if (view instanceof WebView) {
            // Robolectric's WebView draws nothing: the address it loaded stands for the page.
            PostingWebView page = (PostingWebView) shadowOf((WebView) view);
            out.println("  " + name(view) + ": [page] " + page.getLastLoadedUrl()
                    + (page.postedFields != null ? " [posted] " + page.postedFields : ""));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dump(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    String name(View view) {
        // Views without an id print as "-". Otherwise the id's entry name is printed, which is the
        // same name find() accepts.
        return view.getId() == View.NO_ID ? "-" : view.getResources().getResourceEntryName(view.getId());
    }

    View find(String idOrText) {
        View root = root();
        // The argument is tried first as an id name in the app's package. getIdentifier gives 0
        // for an unknown name. An id that exists but is not under root also falls through, and the
        // argument is then matched as text.
        int id = root.getResources().getIdentifier(idOrText, "id", current().getPackageName());
        View view = id == 0 ? null : root.findViewById(id);
        view = view != null ? view : findText(root, idOrText);
        if (view == null) {
            throw new IllegalArgumentException("no view " + idOrText);
        }
        return view;
    }

    View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Compares the TextView's trimmed text, ignoring case, depth first in child order, so the
        // first match in layout order wins. Buttons are TextViews, so they match too.
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().equalsIgnoreCase(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    String[] permissions() {
        return permissionRequest.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
    }

    void click(String idOrText) {
        // While a permission prompt is pending, Allow and Don't allow answer it instead of looking
        // for a view.
        if (permissionRequest != null && (idOrText.equalsIgnoreCase("Allow") || idOrText.equalsIgnoreCase("Don't allow"))) {
            boolean allow = idOrText.equalsIgnoreCase("Allow");
            String[] names = permissions();
            int[] results = new int[names.length];
            // Every requested permission gets the same answer.
            java.util.Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
            if (allow) {
                // Granting through the application shadow makes later permission checks pass; a
                // denial leaves existing grants as they are.
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
            }
            Activity caller = permissionCaller.controller.get();
            int requestCode = permissionRequest.requestCode;
            permissionRequest = null;
            // The answer goes to the screen that was on top when the request was found, with the
            // request's own code.
            caller.onRequestPermissionsResult(requestCode, names, results);
            return;
        }
        View view = find(idOrText);
        // For text that contains a ClickableSpan, such as a link inside a sentence, the first span
        // is clicked directly, because performClick on the TextView would not reach it. Otherwise
        // the view is clicked. When the view has no click handling, performClick returns false and
        // its parent is clicked, as for a label inside a clickable row.
        if (view instanceof TextView && ((TextView) view).getText() instanceof android.text.Spanned
                && ((android.text.Spanned) ((TextView) view).getText()).getSpans(0, ((TextView) view).length(), android.text.style.ClickableSpan.class).length > 0) {
            ((android.text.Spanned) ((TextView) view).getText()).getSpans(0, ((TextView) view).length(), android.text.style.ClickableSpan.class)[0].onClick(view);
        } else if (!view.performClick() && view.getParent() instanceof View) {
            ((View) view.getParent()).performClick();
        }
    }

    /** The field's editor action, as the keyboard's action key sends it (Done where it names none). */
    void enter(String id) {
        TextView field = (TextView) find(id);
        // Keeps only the action bits of imeOptions. IME_ACTION_SEARCH combined with
        // IME_FLAG_NO_EXTRACT_UI gives IME_ACTION_SEARCH. Options of 0 give UNSPECIFIED, which is
        // sent as DONE.
        int action = field.getImeOptions() & EditorInfo.IME_MASK_ACTION;
        field.onEditorAction(action == EditorInfo.IME_ACTION_UNSPECIFIED ? EditorInfo.IME_ACTION_DONE : action);
    }

    void back() {
        // A showing dialog takes back first, as it does on a device.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            dialog.onBackPressed();
        } else {
            current().onBackPressed();
        }
    }

    void shot(String file) throws Exception {
        View view = root();
        // Sized to the root; this bitmap is replaced when a dialog is showing.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // With a dialog showing, the screen is drawn first, dimmed by black at alpha 96 of 255,
        // and the dialog is drawn centred on top. At this configuration's 720x1280 pixels, a
        // 300x200 dialog is offset by (210, 540).
        if (view != current().getWindow().getDecorView()) {
            View screen = current().getWindow().getDecorView();
            bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
            screen.draw(canvas);
            canvas.drawARGB(96, 0, 0, 0);
            canvas.translate((screen.getWidth() - view.getWidth()) / 2f, (screen.getHeight() - view.getHeight()) / 2f);
        }
        view.draw(canvas);
        try (FileOutputStream stream = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        out.println("wrote " + file);
    }

    /**
     * Hands the push service a message with the typed data keys (KEY=VALUE or KEY="A VALUE"), as
     * the system would, and shows the system notifications it posts. "push tap" taps the latest
     * notification: its content intent is sent.
     */
    void push(String args) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        // Sends the content intent of the last posted notification; the settle that follows picks
        // up any screen it opens.
        if (args.equals("tap")) {
            Notification latest = posted.isEmpty() ? null : posted.get(posted.size() - 1);
            if (latest == null || latest.contentIntent == null) {
                out.println("(no notification to tap)");
            } else {
                latest.contentIntent.send();
            }
            return;
        }
        RemoteMessage.Builder message = new RemoteMessage.Builder("100000000000@fcm.googleapis.com");
        // Each pair is a word key, then "=", then either a double-quoted value (group 3: quotes
        // dropped, spaces kept) or a run of non-spaces (group 2). For example, title="Market open"
        // id=7 gives title→Market open and id→7. Text in any other form is skipped.
        Matcher pair = Pattern.compile("(\\w+)=(\"([^\"]*)\"|\\S*)").matcher(args);
        while (pair.find()) {
            message.addData(pair.group(1), pair.group(3) != null ? pair.group(3) : pair.group(2));
        }
        // Counts the notifications before delivery, so that only the ones this message posts are
        // printed.
        int before = posted.size();
        // Each message gets a newly built and created service.
        PushNotificationService service = Robolectric.buildService(PushNotificationService.class).create().get();
        service.onMessageReceived(message.build());
        posted = shadowOf(manager).getAllNotifications();
        // min keeps subList from throwing if the list has shrunk, for example because the service
        // cancelled a notification.
        for (Notification notification : posted.subList(Math.min(before, posted.size()), posted.size())) {
            out.println("(notification: " + notification.extras.getCharSequence(Notification.EXTRA_TITLE)
                    + ": " + notification.extras.getCharSequence(Notification.EXTRA_TEXT) + ")");
        }
    }
}
