package com.welbedex.shinephone.activity.order;

import static com.welbedex.shinephone.activity.AddPlantV2ActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.TestKit;
import com.welbedex.shinephone.bean.OssGDQuestionListBean;
import com.welbedex.shinephone.bean.ossv2.OssGDTotalReportBean;
import com.welbedex.shinephone.ossactivity.OssGDReplyQuesActivity;
import com.welbedex.shinephone.ossactivity.v2.OssGDTotalReportActivity;
import com.welbedex.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Service work orders of an end user: list, detail with its report, rating, a new order, a reply. */
@RunWith(RobolectricTestRunner.class)
public class ServerOrderTest {
    private StandInServer server;
    /**
     * The controller is kept so a test can pause and resume the list to make it reload.
     */
    private ActivityController<ServerOrderMainActivity> mainController;
    private ServerOrderMainActivity main;
    private ListView list;

    @Before
    public void setUp() {
        server = TestKit.server();
        TestKit.logIn(TestKit.user(server, "user"));
        mainController = Robolectric.buildActivity(ServerOrderMainActivity.class).setup();
        main = mainController.get();
        list = main.findViewById(R.id.listView);
        // Below the list header: the user's question and two work orders, newest first.
        TestKit.waitFor(() -> list.getAdapter().getCount() == 4);
    }

    @After
    public void tearDown() {
        TestKit.settle();
    }

    private OssGDQuestionListBean row(int position) {
        return (OssGDQuestionListBean) list.getAdapter().getItem(position);
    }

    /**
     * The wait peeks, so the intent is still there to be taken and checked.
     */
    private static Intent started(Activity from, Class<?> type) {
        TestKit.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("a screen is started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * This is a linear scan of the stored work orders. It returns null when no order has the id,
     * and throws if an entry lacks "id".
     */
    private JsonObject workOrder(int id) {
        for (JsonElement e : server.data().getAsJsonArray("workOrders")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Opens the detail of the row's work order and waits for the server's copy. */
    private ServerOrderDeticalActivity detail(int position) {
        // A freshly built row view is passed as the clicked view, and the id passed equals the
        // position.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        ServerOrderDeticalActivity detail = Robolectric.buildActivity(ServerOrderDeticalActivity.class,
                started(main, ServerOrderDeticalActivity.class)).setup().get();
        // The fields are only read after the detail request has gone out and its reply has run.
        TestKit.waitFor(() -> server.lastRequest("/postServerWorkOrderDetails") != null);
        TestKit.settle();
        return detail;
    }

    @Test
    public void theListShowsTheUsersOrdersAndADetailOpensItsServiceReport() {
        assertEquals("Monthly report missing", row(1).getTitle());
        assertEquals("Datalogger offline", row(2).getTitle());
        // The count shows three entries, the rows below the header.
        assertEquals("3/3", ((TextView) main.findViewById(R.id.tvCount)).getText().toString());
        // The list is asked for under the logged-in user's name.
        assertEquals("solaruser", server.lastRequest("/postServerWorkOrderPage").param("serverName"));

        ServerOrderDeticalActivity detail = detail(3);
        // Row 3 holds work order 301.
        assertEquals("301", server.lastRequest("/postServerWorkOrderDetails").param("workId"));
        assertEquals("Tom Berger", ((TextView) detail.findViewById(R.id.tvHeadEngineer)).getText().toString());
        assertEquals("INV0000001", ((TextView) detail.findViewById(R.id.tvDeviceSn4)).getText().toString());

        tap(detail.findViewById(R.id.llTable4));
        Intent toReport = started(detail, OssGDTotalReportActivity.class);
        // The report opens with serviceType 1; 0 would mean the extra is missing.
        assertEquals(1, toReport.getIntExtra("serviceType", 0));
        OssGDTotalReportActivity report = Robolectric.buildActivity(OssGDTotalReportActivity.class, toReport).setup().get();
        RecyclerView rows = report.findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        // All twelve report rows arrive, in order from "Hamburg roof" to the noon remark.
        assertEquals(12, adapter.getData().size());
        assertEquals("Hamburg roof", ((OssGDTotalReportBean) adapter.getData().get(0)).getContent());
        assertEquals("Runs through noon again", ((OssGDTotalReportBean) adapter.getData().get(11)).getContent());
    }

    @Test
    public void aFinishedOrderIsRated() {
        ServerOrderDeticalActivity detail = detail(3);
        tap(detail.findViewById(R.id.btnAppraise4));
        Intent toRate = started(detail, ServerOrderAppraiseActivity.class);
        ServerOrderAppraiseActivity rate = Robolectric.buildActivity(ServerOrderAppraiseActivity.class, toRate).setup().get();
        ((RatingBar) rate.findViewById(R.id.ratingBar)).setRating(4);
        ((EditText) rate.findViewById(R.id.etAppraise)).setText("Quick and tidy");
        tap(rate.findViewById(R.id.btnOk));
        TestKit.waitFor(rate::isFinishing);
        // The rating and remark are stored on order 301 before the rating screen finishes.
        assertEquals(4, workOrder(301).get("score").getAsInt());
        assertEquals("Quick and tidy", workOrder(301).get("proposal").getAsString());

        // Robolectric does not hand a finished activity's result to its caller by itself, so it is
        // passed in here.
        shadowOf(detail).receiveResult(toRate, shadowOf(rate).getResultCode(), shadowOf(rate).getResultIntent());
        TextView score = detail.findViewById(R.id.tvScore4);
        // The detail shows the new score only after it has handled the result.
        TestKit.waitFor(() -> "4".equals(score.getText().toString()));
        assertEquals("4", score.getText().toString());
    }

    @Test
    public void aNewOrderJoinsTheList() {
        tap(main.findViewById(R.id.ivRight));
        ServerOrderAddActivity add = Robolectric.buildActivity(ServerOrderAddActivity.class,
                started(main, ServerOrderAddActivity.class)).setup().get();
        ((EditText) add.findViewById(R.id.etTitle)).setText("Second string low");
        ((EditText) add.findViewById(R.id.etPhone)).setText("4915100000001");
        ((EditText) add.findViewById(R.id.etDoorTime)).setText("2026-12-20 10:00");
        ((EditText) add.findViewById(R.id.etAddress)).setText("Hafenstrasse 5, Hamburg");
        tap(add.findViewById(R.id.btnOk));
        TestKit.waitFor(add::isFinishing);
        // The new order is expected under id 305. It belongs to the logged-in user and starts with
        // status 1.
        JsonObject added = workOrder(305);
        assertNotNull("the server keeps the new work order", added);
        assertEquals("solaruser", added.get("customerName").getAsString());
        assertEquals(1, added.get("status").getAsInt());

        // Pausing and resuming makes the list ask the server again; nothing else refreshes it.
        mainController.pause().resume();
        TestKit.waitFor(() -> list.getAdapter().getCount() == 5);
        // Newest first, the new order sits in row 1, directly below the header.
        assertEquals("Second string low", row(1).getTitle());
    }

    @Test
    public void aQuestionIsAnswered() {
        // Row 1 opens the reply screen instead of a work order detail.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        Intent toReply = started(main, OssGDReplyQuesActivity.class);
        // The question's id is passed as a string extra.
        assertEquals("41", toReply.getStringExtra("id"));
        OssGDReplyQuesActivity reply = Robolectric.buildActivity(OssGDReplyQuesActivity.class, toReply).setup().get();
        ((EditText) reply.findViewById(R.id.etReply)).setText("It is in the app under reports.");
        tap(reply.findViewById(R.id.btnReply));
        TestKit.waitFor(reply::isFinishing);
        // Question 41's reply is stored under work order 303.
        JsonObject reply0 = workOrder(303).getAsJsonArray("replies").get(0).getAsJsonObject();
        assertEquals("It is in the app under reports.", reply0.get("message").getAsString());
    }
}
