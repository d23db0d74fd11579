/*
 * Tests the home screen: its tabs, its function page and the forced update. homeWithNewerVersion
 * raises the version in a copy of the server's data and restarts the server with that copy. It
 * then runs the splash screen so that server version 2 is recorded in F, restores the default
 * server, and opens home. Home compares that version with the client's and shows the update
 * dialog. The dialog's positive button downloads the package and starts the installer; the
 * negative button closes the app.
 */
package com.example.achc.achcapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.achc.achcapp.Activity.CheckyhdjActivity;
import com.example.achc.achcapp.Activity.FlashActivity;
import com.example.achc.achcapp.Activity.HomeActivity;
import com.example.achc.achcapp.Activity.PhotoActivity;
import com.example.achc.achcapp.Activity.SceneCheckActivity;
import com.example.achc.achcapp.Activity.TodayCheckDetailActivity;
import com.example.achc.achcapp.fragment.HomeFragment;
import com.example.achc.achcapp.fragment.SettingFragment;
import com.example.achc.achcapp.utils.F;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

public class HomeTest extends AppTest {

    /**
     * The package file the server offers. The download must match it byte for byte.
     */
    private static final File APK = new File("stubs/server/files/achcapp.apk");

    /** Starts the app with the stand-in offering version 2, newer than the app's, and goes home. */
    private HomeActivity homeWithNewerVersion() throws Exception {
        File data = File.createTempFile("stub-data", ".json");
        String seed = new String(Files.readAllBytes(new File("stubs/server/data.json").toPath()), StandardCharsets.UTF_8);
        // A plain text replace on the seed. It changes the version only where the data writes the
        // field exactly as "v_number": 1 with one space.
        Files.write(data.toPath(), seed.replace("\"v_number\": 1", "\"v_number\": 2").getBytes(StandardCharsets.UTF_8));
        // The property is set only around the restart below and cleared in finally, so the
        // following restart uses the default data again.
        System.setProperty("stub.data", data.getPath());
        try {
            restartStandIn();
            start(FlashActivity.class);
            // F.serverVersion is static, so the value read here survives the restart and is what
            // home compares against.
            waitUntil(() -> F.serverVersion == 2);
        } finally {
            System.clearProperty("stub.data");
            // Restarts with the default data even if the wait fails, so other tests see version 1.
            restartStandIn();
        }
        return start(HomeActivity.class);
    }

    private AlertDialog updateDialog(HomeActivity home) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(home.getString(R.string.appupdate_dialogtitle), shadowOf(dialog).getTitle().toString());
        assertEquals(F.updateAppContent, shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    @Test
    public void opensOnFunctionTabAndSwitchesTabs() throws Exception {
        // Equal versions keep the update dialog from appearing. F is static and may still hold 2
        // from an earlier test.
        F.serverVersion = F.clientVersion;
        HomeActivity home = start(HomeActivity.class);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Home opens with HomeFragment in fl_content. Checking rb_setting swaps in SettingFragment
        // once the looper runs the transaction, while the message tab only shows a toast.
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof HomeFragment);
        RadioGroup tabs = (RadioGroup) home.findViewById(R.id.main_radio);
        tabs.check(R.id.rb_setting);
        ShadowLooper.idleMainLooper();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof SettingFragment);
        tabs.check(R.id.message);
        assertEquals("该功能未开通", toast());
    }

    @Test
    public void newerVersionDownloadsTheFileAndHandsItToTheInstaller() throws Exception {
        HomeActivity home = homeWithNewerVersion();
        updateDialog(home).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The download runs off the main thread, so the test waits until the installer intent has
        // been recorded.
        waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent install = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File downloaded = new File(install.getData().getPath());
        // The package is saved in the cache directory and handed over by path with the
        // package-archive type. Home stays open.
        assertEquals(home.getCacheDir(), downloaded.getParentFile());
        assertArrayEquals(Files.readAllBytes(APK.toPath()), Files.readAllBytes(downloaded.toPath()));
        assertFalse(home.isFinishing());
    }

    @Test
    public void cancellingTheForcedUpdateClosesTheApp() throws Exception {
        HomeActivity home = homeWithNewerVersion();
        // The update is forced, so declining it finishes home.
        updateDialog(home).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(home.isFinishing());
    }

    @Test
    public void functionPageShowsTheUserAndOpensEachScreen() throws Exception {
        F.serverVersion = F.clientVersion;
        F.username = "zhangsan";
        HomeActivity home = start(HomeActivity.class);
        assertEquals(home.getString(R.string.pushtext) + " zhangsan", ((TextView) home.findViewById(R.id.push_text)).getText().toString());
        // next() consumes each intent, so every assert checks only the screen opened by the click
        // just before it.
        click(home, R.id.xccheck);
        assertEquals(SceneCheckActivity.class.getName(), next(home));
        click(home, R.id.ll_todaycheck);
        assertEquals(TodayCheckDetailActivity.class.getName(), next(home));
        click(home, R.id.ll_yhdj);
        assertEquals(CheckyhdjActivity.class.getName(), next(home));
        click(home, R.id.btnphoto);
        assertEquals(PhotoActivity.class.getName(), next(home));
        click(home, R.id.ll_messageinfo);
        assertEquals("该功能未开通", toast());
    }

    @Test
    public void hazardRegistrationShowsItsFormAndBackClosesIt() {
        // The hazard registration form needs no server, and its back button finishes it.
        CheckyhdjActivity page = start(CheckyhdjActivity.class);
        assertEquals("隐患登记", ((TextView) page.findViewById(R.id.toolbarTitle)).getText().toString());
        assertTrue(page.findViewById(R.id.projectitem) instanceof android.widget.EditText);
        click(page, R.id.back);
        assertTrue(page.isFinishing());
    }
}
