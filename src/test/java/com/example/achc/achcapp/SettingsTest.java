/*
 * Tests the settings tab of home. What its rows do depends on F.level: level 1 opens change
 * password and bind phone, while level 2 only gets a guest toast. Logging out clears the stored
 * login, so a later splash screen sends the user to the login page.
 */
package com.example.achc.achcapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.achc.achcapp.Activity.BdPhoneActivity;
import com.example.achc.achcapp.Activity.ChangePassWordActivity;
import com.example.achc.achcapp.Activity.FlashActivity;
import com.example.achc.achcapp.Activity.HomeActivity;
import com.example.achc.achcapp.Activity.loginPageActivity;
import com.example.achc.achcapp.utils.F;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

public class SettingsTest extends AppTest {

    /**
     * Checks the settings tab, then idles so the fragment transaction has run before any of its
     * views are looked up.
     */
    private HomeActivity settings() {
        HomeActivity home = start(HomeActivity.class);
        ((RadioGroup) home.findViewById(R.id.main_radio)).check(R.id.rb_setting);
        ShadowLooper.idleMainLooper();
        return home;
    }

    @Test
    public void fullUserSeesPhoneAndVersionAndOpensChangePasswordAndBindPhone() {
        // The phone row shows F.phone as set here, and the version row shows the client version.
        F.level = 1;
        F.phone = "13800000001";
        HomeActivity home = settings();
        assertEquals("13800000001", ((TextView) home.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals("1.0", ((TextView) home.findViewById(R.id.version)).getText().toString());
        click(home, R.id.setting_1);
        assertEquals(ChangePassWordActivity.class.getName(), next(home));
        click(home, R.id.setting_2);
        assertEquals(BdPhoneActivity.class.getName(), next(home));
    }

    @Test
    public void guestGetsTheToastInstead() throws Exception {
        F.level = 2;
        HomeActivity home = settings();
        click(home, R.id.setting_1);
        assertEquals("您是游客，不可使用此功能", toast());
        click(home, R.id.setting_2);
        assertEquals("您是游客，不可使用此功能", toast());
        // Neither guest click started a screen.
        assertNull(next(home));
    }

    @Test
    public void logOutDropsTheStoredLoginSoTheNextStartGoesToTheLoginPage() throws Exception {
        login("zhangsan", "123456");
        assertEquals("登录成功", toast());
        HomeActivity home = settings();
        // Log out opens the login page, finishes home and clears the login flag and the password.
        click(home, R.id.setting_5);
        assertEquals(loginPageActivity.class.getName(), next(home));
        assertTrue(home.isFinishing());
        assertEquals("", stored("isLogin"));
        assertEquals("", stored("pwd"));

        FlashActivity flash = start(FlashActivity.class);
        // The splash screen decides only after a delay. Two seconds covers it, as StartTest shows
        // nothing at one second and a decision by two.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(loginPageActivity.class.getName(), next(flash));
    }
}
