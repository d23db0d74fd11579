/*
 * Tests the splash screen: after a delay it goes home if the stored login is recent enough and
 * otherwise to the login page. It also records the server's version and update details in F.
 */
package com.example.achc.achcapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.example.achc.achcapp.Activity.FlashActivity;
import com.example.achc.achcapp.Activity.HomeActivity;
import com.example.achc.achcapp.Activity.loginPageActivity;
import com.example.achc.achcapp.utils.F;
import com.example.achc.achcapp.utils.SharedPfUtils;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

public class StartTest extends AppTest {

    /**
     * A negative ageMillis leaves the preferences untouched, meaning no stored login. Otherwise
     * the login flag is set and lastlogintime is set ageMillis before now; for example, six days
     * puts it 518400000 ms back.
     */
    private String startAfterLogin(long ageMillis) {
        if (ageMillis >= 0) {
            SharedPfUtils account = SharedPfUtils.getPreferencesUtils("AccountInfo");
            account.putString(RuntimeEnvironment.getApplication(), "isLogin", "true");
            account.putString(RuntimeEnvironment.getApplication(), "lastlogintime", String.valueOf(System.currentTimeMillis() - ageMillis));
        }
        FlashActivity flash = start(FlashActivity.class);
        // Nothing has started after the first second, and the decision has been made by the end of
        // the second.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(null, next(flash));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return next(flash);
    }

    @Test
    public void withNoStoredLoginGoesToLoginPage() {
        assertEquals(loginPageActivity.class.getName(), startAfterLogin(-1));
    }

    @Test
    public void withLoginOfSixDaysGoesHomeAsFullUser() {
        F.level = 2;
        // A six-day-old login passes and an eight-day-old one does not, so the limit lies between
        // them. Passing also sets level 1.
        assertEquals(HomeActivity.class.getName(), startAfterLogin(TimeUnit.DAYS.toMillis(6)));
        assertEquals(Integer.valueOf(1), F.level);
    }

    @Test
    public void withLoginOfEightDaysGoesToLoginPage() {
        assertEquals(loginPageActivity.class.getName(), startAfterLogin(TimeUnit.DAYS.toMillis(8)));
    }

    @Test
    public void keepsTheServersVersion() throws Exception {
        // Clears both fields first so the wait can only end on values the server sent.
        F.serverVersion = 0;
        F.updateAppapkUrl = "";
        start(FlashActivity.class);
        waitUntil(() -> F.serverVersion == 1);
        assertEquals("https://server.example:50000/files/achcapp.apk", F.updateAppapkUrl);
        assertTrue(F.updateAppContent.startsWith("1. "));
    }
}
