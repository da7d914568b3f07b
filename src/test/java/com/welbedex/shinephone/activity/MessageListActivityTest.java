package com.welbedex.shinephone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.Start;
import com.welbedex.shinephone.TestKit;
import com.welbedex.shinephone.sqlite.RealmUtils;
import com.welbedex.standin.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import cn.jpush.android.api.JPushInterface;

/** Push notices are kept per category and read in the notice centre; an opened one shows at once. */
@RunWith(RobolectricTestRunner.class)
public class MessageListActivityTest {
    /**
     * The intent that logging in produces, reused by both tests to open the main screen.
     */
    private Intent mMain;

    @Before
    public void setUp() {
        StandInServer server = TestKit.server();
        mMain = TestKit.logIn(TestKit.user(server, "user"));
    }

    private static void push(String action, String extra) {
        // Notices arrive through the same broadcast the push library sends, with the notice JSON
        // in EXTRA_EXTRA.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(action).putExtra(JPushInterface.EXTRA_EXTRA, extra));
        // Idling runs the receiver now, so the notice is stored before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aReceivedAlarmNoticeIsReadInTheNoticeCentre() {
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"type\":0,\"plantName\":\"Roof East\","
                + "\"title\":\"Mix 1 alarm\",\"details\":\"(102) Battery voltage low\",\"date\":\"2026-12-13 08:00:00\"}");
        // Also type 0 but without a plantName; the test expects it under type 0 and not among the
        // alarms, which hold one row.
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"type\":0,\"title\":\"November report\","
                + "\"details\":\"Your plants made 1.2 MWh.\",\"date\":\"2026-12-01 08:00:00\"}");

        // The "me" tab's message entry opens the notice centre.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, mMain).setup().get();
        Intent toCentre = AddPlantV2ActivityTest.meEntry(main, R.string.fragment4_message);
        assertEquals(MessageListActivity.class.getName(), toCentre.getComponent().getClassName());
        MessageListActivity centre = Robolectric.buildActivity(MessageListActivity.class, toCentre).setup().get();
        RecyclerView menu = centre.findViewById(R.id.recyclerView);
        // The alarm category is the third row of the centre's menu, so reordering the menu changes
        // this position.
        menu.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent toAlarms = shadowOf(centre).getNextStartedActivity();
        assertEquals(MessageWarmActivity.class.getName(), toAlarms.getComponent().getClassName());

        MessageWarmActivity alarms = Robolectric.buildActivity(MessageWarmActivity.class, toAlarms).setup().get();
        assertEquals(1, alarms.mAdapter.getData().size());
        List<String> texts = Start.visibleTexts(alarms.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Mix 1 alarm") && texts.contains("Roof East"));
        RecyclerView list = alarms.findViewById(R.id.recyclerView);
        // Tapping an alarm shows its details in an alert dialog, not in a new activity.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(shown);
        assertEquals("(102) Battery voltage low", shadowOf(shown).getMessage().toString());
        // The monthly report went to its own category.
        assertEquals("November report", RealmUtils.queryNoticesByType(0).get(0).getTitle());
    }

    @Test
    public void anOpenedImportantNoticeShowsItsDetail() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, mMain).setup().get();
        // An opened notice, unlike a received one, makes the main screen start the important
        // notices at once.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"type\":4,\"title\":\"Server maintenance\","
                + "\"details\":\"The server is down on Sunday 02:00-04:00.\"}");

        Intent toImports = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageImportActivity.class.getName(), toImports.getComponent().getClassName());
        MessageImportActivity imports = Robolectric.buildActivity(MessageImportActivity.class, toImports).setup().get();
        // The important notices page opens the opened notice's detail by itself, with no tap.
        Intent toDetail = shadowOf(imports).getNextStartedActivity();
        assertEquals(MessageImportDetailActivity.class.getName(), toDetail.getComponent().getClassName());
        MessageImportDetailActivity detail = Robolectric.buildActivity(MessageImportDetailActivity.class, toDetail)
                .setup().get();
        List<String> texts = Start.visibleTexts(detail.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Server maintenance"));
        assertTrue(texts.toString(), texts.contains("The server is down on Sunday 02:00-04:00."));
    }
}
