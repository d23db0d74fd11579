/*
 * Base class for all the app tests. It runs activities under Robolectric against a single
 * StubServer, held in a static field and started by the first test that runs. The server answers
 * on its own threads, so waitUntil pumps the main looper in a loop until a toast or dialog
 * appears, with a ten-second limit. Interaction helpers set text or click a view and then idle the
 * main looper. toast() and next() each consume the event Robolectric recorded, so every call sees
 * a new event.
 */
package com.example.achc.achcapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.example.achc.achcapp.Activity.loginPageActivity;
import com.example.achc.achcapp.utils.SharedPfUtils;

import stub.StubServer;

/** Runs the app under Robolectric against the stand-in server, started once for the test run. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Static so it outlives each test instance, because JUnit creates a new instance for every
     * test method.
     */
    protected static StubServer server;

    @Before
    public void startStandIn() throws Exception {
        // Only the first test starts the server. Later tests reuse it until restartStandIn
        // replaces it.
        if (server == null) {
            server = StubServer.startDefault();
        }
    }

    /** Restarts the stand-in from its data file, so a test that changes its state leaves none behind. */
    protected static void restartStandIn() throws Exception {
        // Also called from finally blocks in tests that stop the server, so later tests still find
        // one running.
        server.stop();
        server = StubServer.startDefault();
    }

    /** Runs the main looper until the condition holds: the stand-in answers on other threads. */
    protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Deadline of 10000 ms. Idling and 10 ms sleeps alternate so that callbacks posted from
        // other threads reach the main looper and run.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    /** Waits for the toast the app shows, as the stand-in's answer arrives, and gives its text. */
    protected static String toast() throws InterruptedException {
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        String text = ShadowToast.getTextOfLatestToast();
        // Resetting means the next toast() waits for a fresh toast instead of returning this one
        // again.
        ShadowToast.reset();
        return text;
    }

    protected static String stored(String key) {
        return SharedPfUtils.getPreferencesUtils("AccountInfo").getString(RuntimeEnvironment.getApplication(), key);
    }

    /** Types a login into the login page and presses 登录. */
    protected static loginPageActivity login(String name, String password) {
        loginPageActivity page = start(loginPageActivity.class);
        type(page, R.id.et_name, name);
        type(page, R.id.et_pwd, password);
        click(page, R.id.login);
        return page;
    }

    /** Waits for the stand-in's code-2 answer and presses the dialog's 确定. */
    protected static String confirmDialog() throws InterruptedException {
        // ProgressDialog is an AlertDialog, so this waits until the answer's dialog has replaced
        // the progress dialog. If no dialog exists yet, the condition is already true and the wait
        // ends at once.
        waitUntil(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String message = shadowOf(dialog).getMessage().toString();
        // In these dialogs the negative button carries the confirm action.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        return message;
    }

    protected static <T extends Activity> T start(Class<T> activity) {
        // setup() moves the activity through create, start and resume and makes its views visible.
        return Robolectric.buildActivity(activity).setup().get();
    }

    /** The screen the activity started, by its class name; null when none. */
    protected static String next(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so two calls in a row never report
        // the same start.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs the work the click posted, so toasts, dialogs and started intents are recorded
        // before the caller checks them.
        ShadowLooper.idleMainLooper();
    }
}
