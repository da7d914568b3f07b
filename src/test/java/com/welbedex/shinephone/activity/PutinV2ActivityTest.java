package com.welbedex.shinephone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.Start;
import com.welbedex.shinephone.TestKit;
import com.welbedex.shinephone.activity.overview.OnlineCustomerActivity;
import com.welbedex.shinephone.activity.overview.OverViewEventActivity;
import com.welbedex.shinephone.activity.overview.OverViewEventDeticalActivity;
import com.welbedex.standin.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;

/** A question to the support reaches the server; its reply comes by push and is listed under my questions. */
@RunWith(RobolectricTestRunner.class)
public class PutinV2ActivityTest {
    private StandInServer server;
    private OverViewEventDeticalActivity alarm;
    private OnlineCustomerActivity support;

    /** The overview's alarms, the first one's detail, and its online support. */
    @Before
    public void setUp() {
        server = TestKit.server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, TestKit.logIn(TestKit.user(server, "user"))).setup().get();
        // The alarm count in the overview is only shown after settling.
        TestKit.settle();
        TestKit.findShown(main.getWindow().getDecorView(), R.id.llWarmNum, View.class).performClick();
        OverViewEventActivity alarms = Robolectric.buildActivity(OverViewEventActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView rows = alarms.findViewById(R.id.recyclerView);
        // The alarms load from the server, so the first row is waited for before it is tapped.
        TestKit.waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        alarm = Robolectric.buildActivity(OverViewEventDeticalActivity.class, shadowOf(alarms).getNextStartedActivity()).setup().get();
        AddPlantV2ActivityTest.tap(alarm.findViewById(R.id.llOnlineQ));
        Intent toSupport = shadowOf(alarm).getNextStartedActivity();
        assertEquals(OnlineCustomerActivity.class.getName(), toSupport.getComponent().getClassName());
        support = Robolectric.buildActivity(OnlineCustomerActivity.class, toSupport).setup().get();
    }

    private PutinV2Activity openForm() {
        // Every question form is opened from the support page made in setUp.
        support.findViewById(R.id.llPutin).performClick();
        Intent toForm = shadowOf(support).getNextStartedActivity();
        assertEquals(PutinV2Activity.class.getName(), toForm.getComponent().getClassName());
        return Robolectric.buildActivity(PutinV2Activity.class, toForm).setup().get();
    }

    @Test
    public void aQuestionReachesTheSupportAndItsReplyIsListed() {
        PutinV2Activity form = openForm();
        ((EditText) form.findViewById(R.id.etTitle)).setText("No data since Monday");
        ((EditText) form.findViewById(R.id.etContent)).setText("The Mix shows no power since Monday.");
        form.findViewById(R.id.btnOk).performClick();
        // Submitting waits for the server, and the form closes only on success.
        TestKit.waitFor(form::isFinishing);

        assertTrue(form.isFinishing());
        assertEquals(form.getString(R.string.all_success), ShadowToast.getTextOfLatestToast());
        // The server keeps each question it receives, so the stored list shows what was sent.
        JsonArray questions = server.data().getAsJsonArray("questions");
        assertEquals(1, questions.size());
        JsonObject q = questions.get(0).getAsJsonObject();
        // The question is stored under the logged-in account's name, not under the key the user
        // was picked by.
        assertEquals("solaruser", q.get("accountName").getAsString());
        assertEquals("No data since Monday", q.get("title").getAsString());

        // The support's reply arrives as a push notice of type 1.
        Intent push = new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED).putExtra(JPushInterface.EXTRA_EXTRA,
                "{\"type\":1,\"title\":\"Re: No data since Monday\",\"details\":\"Please restart the datalogger.\",\"date\":\"2026-12-13 09:00:00\"}");
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        // Idling stores the reply before the replies page is built.
        shadowOf(Looper.getMainLooper()).idle();

        // My questions: the alarm's question entry opens the user data page, which leads to the replies.
        AddPlantV2ActivityTest.tap(alarm.findViewById(R.id.tvRight));
        Intent toMe = shadowOf(alarm).getNextStartedActivity();
        assertEquals(UserdataActivity.class.getName(), toMe.getComponent().getClassName());
        UserdataActivity me = Robolectric.buildActivity(UserdataActivity.class, toMe).setup().get();
        me.findViewById(R.id.llQuestion).performClick();
        Intent toReplies = shadowOf(me).getNextStartedActivity();
        assertEquals(MessageQuestionActivity.class.getName(), toReplies.getComponent().getClassName());
        MessageQuestionActivity replies = Robolectric.buildActivity(MessageQuestionActivity.class, toReplies)
                .setup().get();
        // The replies page lists the one reply that came by push.
        assertEquals(1, replies.mAdapter.getData().size());
        assertTrue(Start.visibleTexts(replies.getWindow().getDecorView()).contains("Please restart the datalogger."));
    }

    @Test
    public void anEmptyQuestionIsRefused() {
        PutinV2Activity form = openForm();
        ((EditText) form.findViewById(R.id.etTitle)).setText("No data since Monday");
        // The content is left empty while the title is filled.
        form.findViewById(R.id.btnOk).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(form.isFinishing());
        assertEquals(form.getString(R.string.all_blank), ShadowToast.getTextOfLatestToast());
        // The empty content is refused before any request leaves the app, so nothing is stored
        // either.
        assertNull(server.lastRequest("/postAddQuestion"));
        assertEquals(0, server.data().getAsJsonArray("questions").size());
    }
}
