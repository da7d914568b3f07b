package com.welbedex.shinephone.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.TestKit;
import com.welbedex.shinephone.activity.MainActivity;
import com.welbedex.shinephone.activity.smarthome.SmartHomeKit;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;
import com.welbedex.standin.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The overview's smart-home card. */
@RunWith(RobolectricTestRunner.class)
public class OverViewFragmentTest {

    @After
    public void tearDown() {
        SmartHomeKit.closeAll();
    }

    @Test
    public void theOverviewLinksTheCloudAccountAndItsCardAsksBeforeAddingADevice() {
        StandInServer server = TestKit.server();
        SmartHomeUtil.logoutTuya();
        TestKit.waitFor(() -> !SmartHomeUtil.isLoginTuya());
        MainActivity main = SmartHomeKit.main(server, "user");
        TestKit.waitFor(() -> server.lastRequest("/tuya/regist") != null && SmartHomeUtil.isLoginTuya());
        assertTrue(SmartHomeUtil.isLoginTuya());
        assertEquals("solaruser", server.lastRequest("/tuya/totalList").json().get("userId").getAsString());
        assertNotNull(server.data().getAsJsonObject("tuyaIds").get("solaruser"));

        // The card is empty until a device is there: its prompt asks for the authorisation first.
        RecyclerView card = TestKit.findShown(main.getWindow().getDecorView(), R.id.rvHome, RecyclerView.class);
        assertNotNull(card);
        View empty = ((BaseQuickAdapter<?, ?>) card.getAdapter()).getEmptyView();
        assertTrue(empty.isShown());
        empty.performClick();
        TestKit.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertNotNull(SmartHomeKit.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                main.getString(R.string.all_ok)));
    }
}
