package com.welbedex.shinephone.ossactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.TestKit;
import com.welbedex.shinephone.activity.v2.ManualLocationActivity;
import com.welbedex.shinephone.bean.ossv3.OssShowColBean;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.oss.OssShowColUtil;
import com.welbedex.standin.StandInServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** What the OSS screen tests share: the operator's login, dialogs, popups and started screens. */
public final class OssKit {
    private OssKit() {
    }

    /**
     * Logs the account in through the login screen (with a fresh start's list columns); the
     * operator's session lands in Cons and the operator's home opens.
     */
    public static OssHomeActivity logIn(StandInServer server, String account) {
        Cons.mOssLoginBean = null;
        OssShowColUtil.ossShowCol = new OssShowColBean();
        Intent next = TestKit.logIn(server.user(account));
        assertNotNull("the login fills the operator's session", Cons.mOssLoginBean);
        assertEquals(OssHomeActivity.class.getName(), next.getComponent().getClassName());
        return build(OssHomeActivity.class, next);
    }

    /** The home's entry titles, in list order. */
    static List<String> entries(OssHomeActivity home) {
        ListView list = home.findViewById(R.id.listView);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            titles.add(String.valueOf(list.getAdapter().getItem(i)));
        }
        return titles;
    }

    /** Clicks the home's entry with the title and returns the intent of the screen it starts, of the type. */
    public static Intent entry(OssHomeActivity home, int title, Class<? extends Activity> type) {
        ListView list = home.findViewById(R.id.listView);
        int at = entries(home).indexOf(home.getString(title));
        if (at < 0) {
            throw new AssertionError("no entry " + home.getString(title));
        }
        list.performItemClick(list.getAdapter().getView(at, null, list), at, at);
        return started(home, type);
    }

    /** The screen of the type that the home's entry with the title opens. */
    public static <T extends Activity> T open(OssHomeActivity home, int title, Class<T> type) {
        return build(type, entry(home, title, type));
    }

    /** The intent of the screen the activity started last, which must be of the type. */
    public static Intent started(Activity from, Class<? extends Activity> type) {
        TestKit.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("a screen is started", intent);
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        return intent;
    }

    public static <T extends Activity> T build(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Hands the finished screen's result to the screen that started it with the intent. */
    static void returnResult(Activity caller, Intent started, Activity finished) {
        shadowOf(caller).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle();
    }

    /** Picks manual entry in the shown location dialog, enters the place and hands it back. */
    static void enterLocation(Activity screen, String city, String lat, String lng) {
        pickInDialog(screen.getString(R.string.m499手动输入));
        Intent toManual = started(screen, ManualLocationActivity.class);
        ManualLocationActivity manual = build(ManualLocationActivity.class, toManual);
        ((EditText) manual.findViewById(R.id.etCity)).setText(city);
        ((EditText) manual.findViewById(R.id.etlat)).setText(lat);
        ((EditText) manual.findViewById(R.id.etlon)).setText(lng);
        manual.findViewById(R.id.btnNext).performClick();
        returnResult(screen, toManual, manual);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown TextView under v with exactly this text, or null. */
    static TextView withText(View v, String text) {
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText())) && v.isShown()) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for a dialog that shows the text and returns it. */
    static Dialog dialogWith(String text) {
        Dialog[] d = new Dialog[1];
        TestKit.waitFor(() -> (d[0] = ShadowDialog.getLatestDialog()) != null && d[0].isShowing()
                && withText(d[0].getWindow().getDecorView(), text) != null);
        assertNotNull("a dialog shows " + text, withText(d[0].getWindow().getDecorView(), text));
        return d[0];
    }

    /** Clicks the button with the text in the latest dialog that shows it. */
    static void clickInDialog(String text) {
        withText(dialogWith(text).getWindow().getDecorView(), text).performClick();
        idle();
    }

    /** Picks the item with the text from the list of the latest dialog. */
    static void pickInDialog(String text) {
        ListView[] list = new ListView[1];
        int[] at = new int[1];
        TestKit.waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            list[0] = d == null || !d.isShowing() ? null : TestKit.findShown(d.getWindow().getDecorView(), 0, ListView.class);
            at[0] = -1;
            for (int i = 0; list[0] != null && i < list[0].getAdapter().getCount(); i++) {
                if (text.equals(String.valueOf(list[0].getAdapter().getItem(i)))) {
                    at[0] = i;
                }
            }
            return at[0] >= 0;
        });
        if (at[0] < 0) {
            throw new AssertionError("no dialog item " + text);
        }
        list[0].performItemClick(list[0].getAdapter().getView(at[0], null, list[0]), at[0], at[0]);
        idle();
    }

    /** Clicks the row at the position of the list in the latest popup window. */
    static void clickInPopup(int position) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("a popup is shown", popup);
        RecyclerView list = TestKit.findShown(popup.getContentView(), 0, RecyclerView.class);
        TestKit.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Waits until the list's adapter holds count items (any when -1) and returns their texts. */
    static <T> List<String> rows(RecyclerView list, java.util.function.Function<T, String> text, int count) {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        TestKit.waitFor(() -> count == -1 ? !adapter.getData().isEmpty() : adapter.getData().size() == count);
        List<String> texts = new ArrayList<>();
        for (Object o : adapter.getData()) {
            @SuppressWarnings("unchecked") T item = (T) o;
            texts.add(text.apply(item));
        }
        return texts;
    }

    /** Clicks (or long-clicks) the row of the list at the position. */
    static void clickRow(RecyclerView list, int position, boolean longClick) {
        TestKit.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        if (longClick) {
            row.performLongClick();
        } else {
            row.performClick();
        }
        idle();
    }
}
