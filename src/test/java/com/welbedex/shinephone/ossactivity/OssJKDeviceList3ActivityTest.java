package com.welbedex.shinephone.ossactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.TestKit;
import com.welbedex.shinephone.bean.ossv3.OssDeviceManagerBean;
import com.welbedex.shinephone.bean.ossv3.OssPlantBean;
import com.welbedex.shinephone.bean.ossv3.OssSortBean;
import com.welbedex.shinephone.bean.ossv3.OssUserBean;
import com.welbedex.shinephone.ossactivity.v3.OssJKDeviceAddActivity;
import com.welbedex.shinephone.ossactivity.v3.OssJKDeviceList3Activity;
import com.welbedex.shinephone.ossactivity.v3.OssJKDeviceSearchActivity;
import com.welbedex.standin.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The operator's device list: status counts and filter, search, detail, adding a datalogger, columns. */
@RunWith(RobolectricTestRunner.class)
public class OssJKDeviceList3ActivityTest {
    private StandInServer server;
    private OssHomeActivity home;

    @Before
    public void setUp() {
        server = TestKit.server();
        home = OssKit.logIn(server, "opsadmin");
    }

    private OssJKDeviceList3Activity openList() {
        return OssKit.open(home, R.string.oss_home_devices, OssJKDeviceList3Activity.class);
    }

    private static List<String> shown(OssJKDeviceList3Activity list, int count) {
        return OssKit.rows(list.findViewById(R.id.rvList), (OssDeviceManagerBean.Pager.Data d) -> d.getDeviceSn(), count);
    }

    private static String text(android.app.Activity a, int id) {
        return String.valueOf(((TextView) a.findViewById(id)).getText());
    }

    @Test
    public void theInvertersOfAllServersAreCountedByStatusAndFiltered() {
        OssJKDeviceList3Activity list = openList();
        // The highest total energy first.
        assertEquals(Arrays.asList("MAX0000001", "TLX0000001", "TLH0000001", "INV0000001", "TLN0000001", "ZCI0000001"), shown(list, 6));
        assertEquals("6", text(list, R.id.tvStatusCount));

        list.findViewById(R.id.llStatus).performClick();
        OssKit.pickInDialog("离线(1)");
        assertEquals(Collections.singletonList("ZCI0000001"), shown(list, 1));
        assertEquals("-1", server.lastRequest("/postOssDeviceManageList").param("deviceStatus"));
        assertEquals("1", text(list, R.id.tvStatusCount));
    }

    @Test
    public void theHomesDeviceSearchFindsADeviceBySerialNumber() {
        Intent toSearch = OssKit.entry(home, R.string.oss_home_device_search, OssJKDeviceSearchActivity.class);
        OssJKDeviceSearchActivity search = OssKit.build(OssJKDeviceSearchActivity.class, toSearch);
        search.findViewById(R.id.llOther).performClick();
        OssKit.pickInDialog("序列号");
        ((EditText) search.findViewById(R.id.etOther)).setText("TLX");
        search.findViewById(R.id.btnSearch).performClick();
        TestKit.waitFor(search::isFinishing);
        assertEquals("1", text(search, R.id.tvTotalNum));

        OssKit.returnResult(home, toSearch, search);
        OssJKDeviceList3Activity list = OssKit.build(OssJKDeviceList3Activity.class,
                OssKit.started(home, OssJKDeviceList3Activity.class));
        assertEquals(Collections.singletonList("TLX0000001"), shown(list, 1));
        assertEquals("TLX", server.lastRequest("/postOssDeviceManageList").param("deviceSn"));
    }

    @Test
    public void theStorageOnlineTileListsTheOnlineStorageDevices() {
        Intent toSearch = OssKit.entry(home, R.string.oss_home_device_search, OssJKDeviceSearchActivity.class);
        OssJKDeviceSearchActivity search = OssKit.build(OssJKDeviceSearchActivity.class, toSearch);
        search.findViewById(R.id.llDeviceType).performClick();
        OssKit.pickInDialog("储能机");
        search.findViewById(R.id.ll_onlineStorage).performClick();
        OssKit.returnResult(home, toSearch, search);
        OssJKDeviceList3Activity list = OssKit.build(OssJKDeviceList3Activity.class,
                OssKit.started(home, OssJKDeviceList3Activity.class));
        List<String> shown = shown(list, -1);
        assertTrue(shown.contains("STO0000001"));
        assertFalse(shown.contains("STO0000003"));
    }

    @Test
    public void aDevicesDetailIsShown() {
        OssJKDeviceList3Activity list = openList();
        OssKit.clickRow(list.findViewById(R.id.rvList), shown(list, 6).indexOf("INV0000001"), false);
        OssDeviceDeticalTotalActivity detail = OssKit.build(OssDeviceDeticalTotalActivity.class,
                OssKit.started(list, OssDeviceDeticalTotalActivity.class));
        RecyclerView rows = detail.findViewById(R.id.recyclerView);
        for (String value : new String[]{"INV0000001", "Inverter 1", "solaruser", "Roof East", "DLG0000001", "9820.0"}) {
            TestKit.waitFor(() -> OssKit.withText(rows, value) != null);
            assertNotNull(value, OssKit.withText(rows, value));
        }
        assertEquals("1", server.lastRequest("/postOssDeviceInfoV3").param("deviceType"));
    }

    @Test
    public void aDataloggerIsAddedToAChosenUsersPlant() {
        OssJKDeviceList3Activity list = openList();
        list.findViewById(R.id.ivRight).performClick();
        OssKit.clickInPopup(1);
        OssJKDeviceAddActivity add = OssKit.build(OssJKDeviceAddActivity.class, OssKit.started(list, OssJKDeviceAddActivity.class));
        add.findViewById(R.id.llUser).performClick();
        Intent toUsers = OssKit.started(add, OssGetUserOrPlantActivity.class);
        OssGetUserOrPlantActivity users = OssKit.build(OssGetUserOrPlantActivity.class, toUsers);
        RecyclerView userList = users.findViewById(R.id.recyclerView);
        List<String> names = OssKit.rows(userList, (OssUserBean.Pager.User u) -> u.getAccountName(), -1);
        OssKit.clickRow(userList, names.indexOf("solaruser"), false);
        OssKit.returnResult(add, toUsers, users);

        add.findViewById(R.id.llPlant).performClick();
        Intent toPlants = OssKit.started(add, OssGetUserOrPlantActivity.class);
        OssGetUserOrPlantActivity plants = OssKit.build(OssGetUserOrPlantActivity.class, toPlants);
        List<String> plantNames = OssKit.rows(plants.findViewById(R.id.recyclerView),
                (OssPlantBean.Plant p) -> p.getPlantName(), 2);
        assertEquals(Arrays.asList("Garden Storage", "Roof East"), plantNames);
        OssKit.clickRow(plants.findViewById(R.id.recyclerView), plantNames.indexOf("Roof East"), false);
        OssKit.returnResult(add, toPlants, plants);
        assertEquals("Roof East", text(add, R.id.tvPlant));

        ((EditText) add.findViewById(R.id.etSerialNumber)).setText("DLG9000001");
        ((EditText) add.findViewById(R.id.etCheckCode)).setText("WRONG1");
        add.findViewById(R.id.btnOk).performClick();
        OssKit.dialogWith("wrong serial number or check code");
        OssKit.clickInDialog(add.getString(R.string.all_ok));
        assertTrue(!server.plant(1).has("dataloggers"));

        ((EditText) add.findViewById(R.id.etCheckCode)).setText("K7Q2M9");
        add.findViewById(R.id.btnOk).performClick();
        TestKit.waitFor(add::isFinishing);
        assertEquals("datalogger added", ShadowToast.getTextOfLatestToast());
        JsonArray loggers = server.plant(1).getAsJsonArray("dataloggers");
        assertEquals("DLG9000001", loggers.get(0).getAsString());
    }

    @Test
    public void theChosenColumnsAreSavedAndShown() {
        OssJKDeviceList3Activity list = openList();
        shown(list, 6);
        list.findViewById(R.id.ivRight).performClick();
        OssKit.clickInPopup(0);
        Intent toParams = OssKit.started(list, OssParamActivity.class);
        OssParamActivity params = OssKit.build(OssParamActivity.class, toParams);
        // The first column not shown yet is number 1, the type.
        OssKit.clickRow(params.findViewById(R.id.rvAll), 0, false);
        params.findViewById(R.id.btnSave).performClick();
        OssKit.dialogWith("saved");
        OssKit.clickInDialog(params.getString(R.string.all_ok));

        assertEquals("[5,4,9,11,12,13,10,3,8,1]", server.data().getAsJsonObject("ossShowCols").get("dm_invapp").toString());
        int asked = server.requests().size();
        OssKit.returnResult(list, toParams, params);
        TestKit.waitFor(() -> server.requests().size() > asked);
        List<String> titles = OssKit.rows(list.findViewById(R.id.rvSort), (OssSortBean b) -> b.getTitle(), 11);
        assertEquals("类型", titles.get(10));
    }
}
