/*
 * Runs the app under Robolectric from a single JUnit method. It makes sure a server answers, opens
 * the launcher activity, follows any screen that activity starts and can log in with system
 * properties. show() builds and prints a screen, follow() moves on to the next started screen, and
 * print() walks the view tree. Each step relies on idling the main looper so that posted work has
 * run.
 */
package com.example.achc.achcapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stub.StubServer;

/**
 * The app's start under Robolectric, its host here (not a test: run it with the README's start
 * command). Starts the stand-in server if none answers, launches the manifest's launcher activity
 * as Android does, follows the screens it opens and prints each one. With -Dname=... and
 * -Dpassword=..., it types that login into the login page and presses 登录.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The default server starts only when none responds, so one that is already running gets
        // reused.
        if (!StubServer.running()) {
            StubServer.startDefault();
        }
        String packageName = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(packageName);
        Activity screen = show(launch);
        // Advancing the main looper two seconds lets work posted with delays of up to two seconds
        // run before follow() looks for a started activity.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        screen = follow(screen);
        String name = System.getProperty("name");
        // The login is typed only when -Dname is given and the current screen has a login button;
        // otherwise the run ends after the first hop.
        if (name != null && screen.findViewById(R.id.login) != null) {
            System.out.println("typing the login " + name + " and pressing 登录");
            ((TextView) screen.findViewById(R.id.et_name)).setText(name);
            ((TextView) screen.findViewById(R.id.et_pwd)).setText(System.getProperty("password", ""));
            screen.findViewById(R.id.login).performClick();
            // Polls up to 500 rounds, idling the looper and sleeping 10 ms each time, so it waits
            // at most about 5 seconds of wall time for a toast or dialog.
            for (int i = 0; i < 500 && ShadowToast.getLatestToast() == null && ShadowDialog.getLatestDialog() == null; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(10);
            }
            // One more idle runs anything posted just as the loop ended.
            ShadowLooper.idleMainLooper();
            if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
                System.out.println("dialog:");
                print(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "  ");
            }
            // This prints the login's toast and opens any screen the login started; the returned
            // screen is not needed.
            follow(screen);
        }
    }

    private static Activity show(Intent intent) throws ClassNotFoundException {
        // The class is taken from the intent's explicit component, so an intent without a
        // component throws NullPointerException here.
        Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // before they are printed.
        Activity screen = Robolectric.buildActivity(activity, intent).setup().get();
        ShadowLooper.idleMainLooper();
        System.out.println("screen: " + activity.getSimpleName());
        print(screen.getWindow().getDecorView(), "  ");
        return screen;
    }

    /** Prints the toast the screen gave and opens the screen it started, if any. */
    private static Activity follow(Activity screen) throws ClassNotFoundException {
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        // This consumes the next started intent; null means the screen started nothing and stays
        // current.
        Intent next = shadowOf(screen).getNextStartedActivity();
        return next == null ? screen : show(next);
    }

    /** Prints what the screen shows: the text of each visible text view, button and field. */
    private static void print(View view, String indent) {
        // An invisible or gone view hides its whole subtree, so nothing under it is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Empty text falls back to the hint in parentheses: an empty field with the hint
            // "Name" prints as "(Name)". Views with neither text nor hint are skipped.
            String shown = text.getText().length() > 0 ? text.getText().toString() : "";
            if (shown.isEmpty() && text.getHint() != null) {
                shown = "(" + text.getHint() + ")";
            }
            if (!shown.isEmpty()) {
                System.out.println(indent + view.getClass().getSimpleName() + ": " + shown);
            }
        }
        // Children reuse the parent's indent, so the output is a flat list in tree order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
