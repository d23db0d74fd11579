/*
 * Drives registration, phone binding and password change through their screens against StubServer.
 * Every flow types the verification code the server issued for a mobile, so each one passes the
 * server's code check. The tests also check that request URLs never carry the password or the
 * login token. Each test changes the server's accounts, so the @After hook restarts the shared
 * server from its data file before the next test logs in with the seeded accounts.
 */
package com.example.achc.achcapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.example.achc.achcapp.Activity.BdPhoneActivity;
import com.example.achc.achcapp.Activity.ChangePassWordActivity;
import com.example.achc.achcapp.Activity.CreateActivity;
import com.example.achc.achcapp.Activity.HomeActivity;
import com.example.achc.achcapp.Activity.loginPageActivity;
import com.example.achc.achcapp.utils.F;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

/** Register, bind phone and change password: each changes the stand-in's state, which is reset after. */
public class AccountTest extends AppTest {

    /**
     * Runs after every test, passing or failing, so a registered mobile or a changed password is
     * never seen by a later test.
     */
    @After
    public void resetStandIn() throws Exception {
        restartStandIn();
    }

    /**
     * Fills the mobile field before receiveCode presses the code button. It is for screens where
     * the mobile is typed in; the change-password screen shows it already filled.
     */
    private void getCode(android.app.Activity page, String mobile) throws InterruptedException {
        type(page, R.id.et_phone, mobile);
        receiveCode(page, mobile);
    }

    /** Presses 获取验证码 and types in the code the stand-in sent to the mobile. */
    private void receiveCode(android.app.Activity page, String mobile) throws InterruptedException {
        click(page, R.id.et_getyam);
        // toast() blocks until the server has answered, so the code exists on the server before
        // codeFor reads it on the next line.
        assertEquals("验证码已发送", toast());
        type(page, R.id.et_yzm, server.codeFor(mobile));
    }

    /**
     * Each call goes through login(), which starts a fresh login page. The expected toast tells
     * success apart from a server message such as a wrong password.
     */
    private void logsIn(String name, String password, String expected) throws InterruptedException {
        login(name, password);
        assertEquals(expected, toast());
    }

    @Test
    public void registerThenLogInByMobile() throws Exception {
        CreateActivity page = start(CreateActivity.class);
        getCode(page, "13900000009");
        type(page, R.id.et_npwd, "abc123");
        type(page, R.id.et_rnpwd, "abc123");
        type(page, R.id.et_username, "2001");
        click(page, R.id.et_rigster);
        assertEquals("注册成功", toast());
        // The password reaches the server but must not appear in the URL recorded for the register
        // action.
        assertFalse(server.requestUrl("NotNotesTellNo").contains("abc123"));
        // A successful registration opens the login page and finishes the register screen, so
        // going back does not return to the form.
        assertEquals(loginPageActivity.class.getName(), next(page));
        assertTrue(page.isFinishing());
        // Logging in with the new mobile proves the server stored the account, and the name typed
        // at registration comes back in F.username.
        logsIn("13900000009", "abc123", "登录成功");
        assertEquals("2001", F.username);
    }

    @Test
    public void registerChecksTheMobileAndFieldsBeforeSending() throws Exception {
        CreateActivity page = start(CreateActivity.class);
        // The checks fire in a fixed order, each before any request is sent. An empty mobile gives
        // ct_warning1, and a 10-digit mobile gives ct_warning2 with no code issued. A missing name
        // gives ct_warning3, and a confirmation that differs in its last character gives
        // cpw_warning3.
        click(page, R.id.et_getyam);
        assertEquals(page.getString(R.string.ct_warning1), toast());
        type(page, R.id.et_phone, "1390000000");
        click(page, R.id.et_getyam);
        assertEquals(page.getString(R.string.ct_warning2), toast());
        assertNull(server.codeFor("1390000000"));
        type(page, R.id.et_yzm, "123456");
        type(page, R.id.et_npwd, "abc123");
        click(page, R.id.et_rigster);
        assertEquals(page.getString(R.string.ct_warning3), toast());
        type(page, R.id.et_username, "2001");
        type(page, R.id.et_rnpwd, "abc124");
        click(page, R.id.et_rigster);
        assertEquals(page.getString(R.string.cpw_warning3), toast());
        // Null shows that the register action was never requested, so all four checks stopped on
        // the device.
        assertNull(server.requestUrl("NotNotesTellNo"));
    }

    @Test
    public void registerWithAWrongCodeShowsTheServersMessage() throws Exception {
        CreateActivity page = start(CreateActivity.class);
        getCode(page, "13900000009");
        // Types a code that cannot match the issued one. If the server issued "000000", then
        // "111111" is typed; otherwise "000000" is typed.
        type(page, R.id.et_yzm, "000000".equals(server.codeFor("13900000009")) ? "111111" : "000000");
        type(page, R.id.et_npwd, "abc123");
        type(page, R.id.et_rnpwd, "abc123");
        type(page, R.id.et_username, "2001");
        click(page, R.id.et_rigster);
        assertEquals("验证码错误", toast());
        // On a failed registration no screen is started, and the form stays open.
        assertNull(next(page));
    }

    @Test
    public void bindPhoneFromAccountLoginThenLogInByThatMobile() throws Exception {
        // This account has no mobile, so login ends in a dialog. Confirming it leaves the name and
        // password stored, and the bind screen runs under that login without a password being
        // typed here.
        login("lisi", "123456");
        confirmDialog();
        BdPhoneActivity page = start(BdPhoneActivity.class);
        getCode(page, "13900000008");
        click(page, R.id.et_rigster);
        assertEquals("绑定成功", toast());
        // The stored password is not put into the URL of the bind request.
        assertFalse(server.requestUrl("NotesTellNo").contains("123456"));
        assertTrue(page.isFinishing());
        // After binding, both the new mobile and the old account name log in with the same
        // password, and the mobile login still reports the account's name.
        logsIn("13900000008", "123456", "登录成功");
        assertEquals("lisi", F.username);
        logsIn("lisi", "123456", "登录成功");
    }

    @Test
    public void changePasswordChecksItsFieldsThenChangesIt() throws Exception {
        logsIn("zhaoliu", "123456", "登录成功");
        ChangePassWordActivity page = start(ChangePassWordActivity.class);
        // The change-password screen fills the mobile of the account that logged in, taken from
        // the login answer.
        assertEquals("13800000004", ((TextView) page.findViewById(R.id.et_phone)).getText().toString());
        // The three checks run in order: an empty code gives cpw_warning1, an empty new password
        // gives cpw_warning2, and a mismatch gives cpw_warning3. Each click adds one field, so the
        // next check is the one that fires.
        click(page, R.id.change);
        assertEquals(page.getString(R.string.cpw_warning1), toast());
        type(page, R.id.et_yzm, "123456");
        click(page, R.id.change);
        assertEquals(page.getString(R.string.cpw_warning2), toast());
        type(page, R.id.new_password, "newpass");
        type(page, R.id.check_new_password, "newpas");
        click(page, R.id.change);
        assertEquals(page.getString(R.string.cpw_warning3), toast());

        // Only now is a real code requested, replacing the "123456" typed above, and the
        // confirmation is corrected to match.
        receiveCode(page, "13800000004");
        type(page, R.id.check_new_password, "newpass");
        click(page, R.id.change);
        assertEquals("密码修改成功", toast());
        assertFalse(server.requestUrl("NotesChangePassword").contains("newpass"));
        // F.token comes from the login. Neither the change request nor the code-check request may
        // carry it in its URL.
        assertFalse(server.requestUrl("NotesChangePassword").contains(F.token) || server.requestUrl("verifyRegistReCode").contains(F.token));
        // Runs main-looper tasks due within the next second, so the move to the login page, which
        // is not immediate, has been recorded before next() reads it.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(loginPageActivity.class.getName(), next(page));
        // A successful change clears the stored login flag and password, so the next start asks
        // for a login.
        assertEquals("", stored("isLogin"));
        assertEquals("", stored("pwd"));
        // From now on the old password is refused with the server's message, and only the new one
        // works.
        logsIn("zhaoliu", "123456", "密码错误");
        logsIn("zhaoliu", "newpass", "登录成功");
    }

    @Test
    public void mobileThatMustChangeItsPasswordLogsInAfterChangingIt() throws Exception {
        // This mobile's account must change its initial password. Confirming the dialog leads to
        // the change screen, and a login after the change goes straight home.
        login("13800000003", "123456");
        confirmDialog();
        ChangePassWordActivity page = start(ChangePassWordActivity.class);
        receiveCode(page, "13800000003");
        type(page, R.id.new_password, "wang2026");
        type(page, R.id.check_new_password, "wang2026");
        click(page, R.id.change);
        assertEquals("密码修改成功", toast());
        loginPageActivity again = login("13800000003", "wang2026");
        assertEquals("登录成功", toast());
        assertEquals(HomeActivity.class.getName(), next(again));
    }
}
