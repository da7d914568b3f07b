package com.welbedex.shinephone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.Start;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.MD5andKL;
import com.welbedex.standin.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.BooleanSupplier;

/** The start shows the login screen; logging in posts to the stand-in server and gets the user back. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private StandInServer server;
    private JsonObject endUser;

    @Before
    public void setUp() {
        server = StandInServer.start();
        // Restores the data so renames and deletes from other tests don't leak in.
        server.reset();
        // userBean is static. Clearing it keeps an earlier login from satisfying the wait below.
        Cons.userBean = null;
        endUser = null;
        // If several users have kind "user", the last one is used.
        for (JsonElement e : server.data().getAsJsonArray("users")) {
            if ("user".equals(e.getAsJsonObject().get("kind").getAsString())) {
                endUser = e.getAsJsonObject();
            }
        }
        assertNotNull("the data file has an end user", endUser);
    }

    /**
     * Polls for up to 10 seconds, draining the main looper every 20 ms so posted callbacks run. It
     * returns silently on timeout, so the asserts after it must catch that.
     */
    private void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void theLauncherIsTheLoginScreen() {
        assertEquals(LoginActivity.class, Start.launcherActivity());
        LoginActivity act = Robolectric.buildActivity(LoginActivity.class).setup().get();
        List<String> texts = Start.visibleTexts(act.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains(act.getString(R.string.login_xml_login)));
        assertTrue(texts.toString(), texts.contains(act.getString(R.string.all_register)));
        // The demo link's text has " >>" appended to the string.
        assertTrue(texts.toString(), texts.contains(act.getString(R.string.m526体验馆) + " >>"));
        assertEquals(View.VISIBLE, act.findViewById(R.id.etUserName).getVisibility());
    }

    @Test
    public void loggingInPostsToTheServerAndGetsTheUserBack() throws InterruptedException {
        LoginActivity act = Robolectric.buildActivity(LoginActivity.class).setup().get();
        String name = endUser.get("accountName").getAsString();
        String pwd = endUser.get("password").getAsString();
        ((EditText) act.findViewById(R.id.etUserName)).setText(name);
        ((EditText) act.findViewById(R.id.etPwd)).setText(pwd);
        Button login = act.findViewById(R.id.btnLogin);
        login.performClick();

        // userBean is set only once the login reply has been handled.
        waitFor(() -> Cons.userBean != null);

        StandInServer.Request sent = server.lastRequest("/postLogin");
        assertNotNull("the server saw the login", sent);
        assertEquals("POST", sent.method);
        assertEquals(name, sent.param("userName"));
        // The password is sent as MD5andKL.encryptPassword of the typed text, not as typed.
        assertEquals(MD5andKL.encryptPassword(pwd), sent.param("password"));

        assertNotNull("the app has the user", Cons.userBean);
        assertEquals(name, Cons.userBean.getAccountName());
        assertEquals(endUser.get("id").getAsString(), Cons.userBean.getId());
        Intent next = shadowOf(act).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("com.welbedex.shinephone.activity.MainActivity", next.getComponent().getClassName());
    }

    @Test
    public void aWrongPasswordIsRefused() throws InterruptedException {
        LoginActivity act = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) act.findViewById(R.id.etUserName)).setText(endUser.get("accountName").getAsString());
        ((EditText) act.findViewById(R.id.etPwd)).setText("not-the-password");
        Button login = act.findViewById(R.id.btnLogin);
        login.performClick();

        // The button is expected to be enabled again once the refusal is handled.
        waitFor(login::isEnabled);

        assertNotNull(server.lastRequest("/postLogin"));
        assertTrue(login.isEnabled());
        assertNull(Cons.userBean);
        assertNull(shadowOf(act).getNextStartedActivity());
        // The toast only has to start with the error string; more text may follow.
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast())
                .startsWith(act.getString(R.string.all_login_error)));
    }
}
