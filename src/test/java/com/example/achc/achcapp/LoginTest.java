/*
 * Tests the login page against the server. It covers login by name or by mobile, and the two
 * dialogs that divert an account to binding a phone or changing its password. It also covers the
 * server's error messages, the local empty-field check, the stopped-server failure, and links that
 * need no server. A successful login writes the user's details into F and the AccountInfo
 * preferences, which later screens and the next login page read.
 */
package com.example.achc.achcapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.example.achc.achcapp.Activity.BdPhoneActivity;
import com.example.achc.achcapp.Activity.ChangePassWordActivity;
import com.example.achc.achcapp.Activity.HomeActivity;
import com.example.achc.achcapp.Activity.loginPageActivity;
import com.example.achc.achcapp.utils.F;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class LoginTest extends AppTest {

    @Test
    public void byAccountNameGoesHomeAndFillsTheLoginInNextTime() throws Exception {
        loginPageActivity page = login("zhangsan", "123456");
        assertEquals("登录成功", toast());
        assertEquals(HomeActivity.class.getName(), next(page));
        // The password is sent to the server but is not part of the login request's URL.
        assertFalse(server.requestUrl("NotesLogin").contains("123456"));
        // A full login sets level 1 and stores a non-empty token equal to F.token, along with the
        // user's two units.
        assertEquals(Integer.valueOf(1), F.level);
        assertEquals("13800000001", F.phone);
        assertEquals("true", stored("isLogin"));
        assertEquals("安全环保部", stored("ou1"));
        assertEquals("一车间", stored("ou2"));
        assertEquals(F.token, stored("token"));
        assertFalse(F.token.isEmpty());

        // A new login page fills both fields from the stored login.
        loginPageActivity again = start(loginPageActivity.class);
        assertEquals("zhangsan", ((TextView) again.findViewById(R.id.et_name)).getText().toString());
        assertEquals("123456", ((TextView) again.findViewById(R.id.et_pwd)).getText().toString());
    }

    @Test
    public void byMobileNumberGoesHome() throws Exception {
        loginPageActivity page = login("13800000001", "123456");
        assertEquals("登录成功", toast());
        assertEquals(HomeActivity.class.getName(), next(page));
        assertEquals("zhangsan", F.username);
        assertEquals("13800000001", F.phone);
    }

    @Test
    public void accountWithoutMobileIsOfferedBindPhone() throws Exception {
        loginPageActivity page = login("lisi", "123456");
        // confirmDialog returns the dialog's message. Confirming opens the bind screen, with the
        // name and password already stored for it.
        assertEquals("该账号尚未绑定手机号，请先绑定手机号", confirmDialog());
        assertEquals(BdPhoneActivity.class.getName(), next(page));
        assertEquals("lisi", F.username);
        assertEquals("123456", stored("pwd"));
    }

    @Test
    public void mobileThatMustChangeItsPasswordIsOfferedChangePassword() throws Exception {
        loginPageActivity page = login("13800000003", "123456");
        // The mobile is kept in F.phone so the change-password screen can show it.
        assertEquals("请先修改初始密码", confirmDialog());
        assertEquals(ChangePassWordActivity.class.getName(), next(page));
        assertEquals("13800000003", F.phone);
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        loginPageActivity page = login("zhangsan", "654321");
        assertEquals("密码错误", toast());
        assertNull(next(page));
        // A refused login leaves the login flag empty, so nothing is remembered.
        assertEquals("", stored("isLogin"));
    }

    @Test
    public void emptyFieldSendsNothing() throws Exception {
        // An empty password gives lp_warning1 and no dialog at all, showing that no request and no
        // progress dialog were started.
        loginPageActivity page = login("zhangsan", "");
        assertEquals(page.getString(R.string.lp_warning1), toast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void withNoServerSaysTheRequestFailed() throws Exception {
        // Stopped so the request fails. The finally block restarts the server even if an assert
        // fails.
        server.stop();
        try {
            loginPageActivity page = login("zhangsan", "123456");
            assertEquals(page.getString(R.string.ty_warning1), toast());
            assertNull(next(page));
        } finally {
            restartStandIn();
        }
    }

    @Test
    public void guestEntersHomeAtLevelTwo() {
        // Starts from level 1 so the change to 2 is visible. The guest link sets the guest name,
        // opens home and finishes the login page.
        F.level = 1;
        loginPageActivity page = start(loginPageActivity.class);
        click(page, R.id.tv_lxwm);
        assertEquals(HomeActivity.class.getName(), next(page));
        assertEquals("游客", F.username);
        assertEquals(Integer.valueOf(2), F.level);
        assertTrue(page.isFinishing());
    }

    @Test
    public void companySiteOpensItsAddress() {
        loginPageActivity page = start(loginPageActivity.class);
        click(page, R.id.tv_jtgw);
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The site address comes from the jtgwurl resource and is sent as the data of a view
        // intent.
        assertEquals(page.getString(R.string.jtgwurl), intent.getDataString());
    }

    @Test
    public void forgotPasswordTellsToFileARequest() throws Exception {
        loginPageActivity page = start(loginPageActivity.class);
        click(page, R.id.tv_forgetpwd);
        assertEquals("请填写资讯服务申请单申请重置密码", toast());
    }
}
