package com.welbedex.shinephone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tuya.smart.sdk.TuyaCloud;
import com.welbedex.shinephone.activity.LoginActivity;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.standin.StandInServer;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

/** What the screen tests share: the stand-in server, logging in, waiting and finding views. */
public final class TestKit {
    private TestKit() {
    }

    /**
     * The stand-in server with its data reloaded, a fresh cloud and no one logged in. Butterknife
     * takes one click until the main looper runs again; a click that ended an earlier test is
     * forgotten here.
     */
    public static StandInServer server() {
        try {
            // The flag is static, hence the null receiver.
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        StandInServer server = StandInServer.start();
        server.reset();
        TuyaCloud.reset();
        // These statics hold the logged-in user and plant. They are cleared so a login from an
        // earlier test does not leak in.
        Cons.userBean = null;
        Cons.plant = null;
        Cons.isflag = false;
        return server;
    }

    /** Runs the main looper until done holds, for at most ten seconds. */
    public static boolean waitFor(BooleanSupplier done) {
        // A wall-clock deadline. Background threads such as the HTTP calls need real time, and the
        // main looper is idled to run the answers they post.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag and gives up at once, without checking done again.
                Thread.currentThread().interrupt();
                return false;
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more, so a condition that came true at the deadline still counts.
        return done.getAsBoolean();
    }

    /** Waits until the server has seen no new request for 300 ms and the answers have been run. */
    public static void settle() {
        StandInServer server = StandInServer.start();
        // -1 forces at least one round. Waiting ends once a whole 300 ms passes without a new
        // request.
        int seen = -1;
        while (seen != server.requests().size()) {
            seen = server.requests().size();
            long end = System.currentTimeMillis() + 300;
            // A time-only condition, so this just pumps the main looper for 300 ms.
            waitFor(() -> System.currentTimeMillis() > end);
        }
    }

    /** The data file's first user of the kind ("user", "demo" or "oss"). */
    public static JsonObject user(StandInServer server, String kind) {
        for (JsonElement e : server.data().getAsJsonArray("users")) {
            if (kind.equals(e.getAsJsonObject().get("kind").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("the data file has no " + kind + " user");
    }

    /** Logs the user in through the login screen and returns the intent that it starts next. */
    public static Intent logIn(JsonObject user) {
        String name = user.get("accountName").getAsString();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etUserName)).setText(name);
        ((EditText) login.findViewById(R.id.etPwd)).setText(user.get("password").getAsString());
        login.findViewById(R.id.btnLogin).performClick();
        // peek leaves the intent in place for getNextStartedActivity, which takes it.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(name, Cons.userBean.getAccountName());
        Intent next = shadowOf(login).getNextStartedActivity();
        assertNotNull("the login starts the next screen", next);
        return next;
    }

    /** The first shown view under v with the id (any id when 0) and of the type, or null. */
    public static <V extends View> V findShown(View v, int id, Class<V> type) {
        // The parent is checked before its children, depth first. A view under a hidden parent
        // never matches, since isShown fails for it too.
        if ((id == 0 || v.getId() == id) && type.isInstance(v) && v.isShown()) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                V found = findShown(g.getChildAt(i), id, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
