package com.welbedex.shinephone.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.TestKit;
import com.welbedex.shinephone.bean.ServerPlantListBean;
import com.welbedex.shinephone.bean.ServerPlantSortBean;
import com.welbedex.shinephone.util.SharedPreferencesUnit;
import com.welbedex.standin.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The installer's plant list: browsing with chosen columns, sorting, editing and deleting plants. */
@RunWith(RobolectricTestRunner.class)
public class ServerPlantManagerActivityTest {
    private StandInServer server;
    private JsonObject user;

    @Before
    public void setUp() {
        server = TestKit.server();
        user = TestKit.user(server, "user");
    }

    /** The list as the main screen's "me" tab opens it, once the user's plants are shown. */
    private ServerPlantManagerActivity open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, TestKit.logIn(user)).setup().get();
        ServerPlantManagerActivity m = Robolectric.buildActivity(ServerPlantManagerActivity.class,
                AddPlantV2ActivityTest.meEntry(main, R.string.m511电站管理)).setup().get();
        // The list counts as loaded once it shows as many plants as the user owns.
        TestKit.waitFor(() -> shownNames(m).size() == user.getAsJsonArray("plants").size());
        return m;
    }

    private static List<String> shownNames(ServerPlantManagerActivity m) {
        List<String> names = new ArrayList<>();
        // Every adapter item is expected to be a ServerPlantListBean.Plant.
        for (Object o : ((BaseQuickAdapter<?, ?>) ((RecyclerView) m.findViewById(R.id.rvDetail)).getAdapter()).getData()) {
            names.add(((ServerPlantListBean.Plant) o).getPlantName());
        }
        return names;
    }

    /**
     * Names in the order of the user's "plants" array, which is the order expected on first load.
     */
    private List<String> plantNames() {
        List<String> names = new ArrayList<>();
        for (JsonElement id : user.getAsJsonArray("plants")) {
            names.add(server.plant(id.getAsInt()).get("plantName").getAsString());
        }
        return names;
    }

    private static void click(RecyclerView list, int position) {
        // A view holder exists only after layout, so the click waits for it.
        TestKit.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Picks the entry of the list dialog shown next. */
    private static void pick(String entry) {
        // Array so the lambda can hand out the ListView it found.
        ListView[] list = new ListView[1];
        TestKit.waitFor(() -> ShadowDialog.getLatestDialog() != null && (list[0] = TestKit.findShown(
                ShadowDialog.getLatestDialog().getWindow().getDecorView(), 0, ListView.class)) != null);
        assertNotNull("a list dialog is shown", list[0]);
        for (int i = 0; i < list[0].getAdapter().getCount(); i++) {
            // Entries are matched by String.valueOf, so an item's toString must equal its shown
            // label.
            if (entry.equals(String.valueOf(list[0].getAdapter().getItem(i)))) {
                // A real row view is passed so the click listener gets a non-null view.
                list[0].performItemClick(list[0].getAdapter().getView(i, null, list[0]), i, i);
                return;
            }
        }
        throw new AssertionError(entry + " is not offered");
    }

    /** Long-presses the plant in the detail list and picks the action. */
    private void manage(ServerPlantManagerActivity m, int position, int action) {
        RecyclerView detail = m.findViewById(R.id.rvDetail);
        TestKit.waitFor(() -> detail.findViewHolderForAdapterPosition(position) != null);
        detail.findViewHolderForAdapterPosition(position).itemView.performLongClick();
        pick(m.getString(action));
    }

    /**
     * Null while no list request has been made.
     */
    private String order() {
        StandInServer.Request r = server.lastRequest("/getAllPlantListTwo");
        return r == null ? null : r.param("order");
    }

    @Test
    public void thePlantsAreBrowsedSortedAndShownWithTheChosenColumns() {
        ServerPlantManagerActivity m = open();
        assertEquals(plantNames(), shownNames(m));

        // The installed power column sorts up, then down.
        RecyclerView sort = m.findViewById(R.id.rvSort);
        BaseQuickAdapter<?, ?> heads = (BaseQuickAdapter<?, ?>) sort.getAdapter();
        int power = -1;
        // The column is found by its label, not by position. If labels repeat, the last match
        // wins.
        for (int i = 0; i < heads.getData().size(); i++) {
            if (m.getString(R.string.m装机功率).equals(((ServerPlantSortBean) heads.getData().get(i)).getText())) {
                power = i;
            }
        }
        assertTrue("the installed power can be sorted by", power >= 0);
        click(sort, power);
        // A first click sorts up (order "5") and a second click on the same column sorts down
        // (order "6"). Garden Storage has the smaller installed power.
        List<String> rising = java.util.Arrays.asList("Garden Storage", "Roof East");
        // Waits for both the request parameter and the redrawn list, since the list is redrawn
        // only after the answer arrives.
        TestKit.waitFor(() -> "5".equals(order()) && rising.equals(shownNames(m)));
        assertEquals("5", order());
        assertEquals(rising, shownNames(m));
        click(sort, power);
        List<String> falling = java.util.Arrays.asList("Roof East", "Garden Storage");
        TestKit.waitFor(() -> "6".equals(order()) && falling.equals(shownNames(m)));
        assertEquals("6", order());
        assertEquals(falling, shownNames(m));

        // Showing parameters: the first shown column (current power) is taken off.
        TestKit.findShown(m.getWindow().getDecorView(), R.id.ivRight, View.class).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Popup entry 0 opens the parameter chooser.
        click(popup.getContentView().findViewById(R.id.recycleView), 0);
        Intent toParams = shadowOf(m).getNextStartedActivityForResult().intent;
        ServerParamActivity params = Robolectric.buildActivity(ServerParamActivity.class, toParams).setup().get();
        // Tapping the first entry of rvNow takes that column off.
        click(params.findViewById(R.id.rvNow), 0);
        AddPlantV2ActivityTest.tap(params.findViewById(R.id.btnSave));
        assertEquals(Activity.RESULT_OK, shadowOf(params).getResultCode());
        shadowOf(m).receiveResult(toParams, Activity.RESULT_OK, shadowOf(params).getResultIntent());

        // Column numbers in display order after the removal. The same list is saved under
        // server_plant_manager_param, so the choice lasts.
        int[] shown = {0, 7, 8, 9, 10, 11, 5, 4};
        assertEquals(shown.length, heads.getData().size());
        assertEquals(m.getString(R.string.m装机功率), ((ServerPlantSortBean) heads.getData().get(1)).getText());
        assertEquals("[0,7,8,9,10,11,5,4]",
                SharedPreferencesUnit.getInstance(m).get("server_plant_manager_param"));
        // The table has one cell per plant and column.
        RecyclerView table = m.findViewById(R.id.rvTable);
        // One cell per plant and column, e.g. 8 columns × 2 plants = 16 cells.
        TestKit.waitFor(() -> table.getAdapter().getItemCount() == shown.length * plantNames().size());
        assertEquals(shown.length * plantNames().size(), table.getAdapter().getItemCount());
        assertArrayEquals(shown, shownCols(heads));
    }

    private static int[] shownCols(BaseQuickAdapter<?, ?> heads) {
        int[] cols = new int[heads.getData().size()];
        for (int i = 0; i < cols.length; i++) {
            cols[i] = ((ServerPlantSortBean) heads.getData().get(i)).getColNum();
        }
        return cols;
    }

    @Test
    public void aPlantIsEditedFromTheList() {
        ServerPlantManagerActivity m = open();
        // The plant at index 1 of the user's list is the one at list position 1.
        JsonObject plant = server.plant(user.getAsJsonArray("plants").get(1).getAsInt());
        manage(m, 1, R.string.m522编辑电站);
        Intent toEdit = shadowOf(m).getNextStartedActivity();
        assertEquals(AddPlantV2Activity.class.getName(), toEdit.getComponent().getClassName());

        AddPlantV2Activity edit = Robolectric.buildActivity(AddPlantV2Activity.class, toEdit).setup().get();
        EditText name = edit.findViewById(R.id.editText1);
        TestKit.waitFor(() -> plant.get("plantName").getAsString().equals(name.getText().toString()));
        assertEquals(plant.get("plantName").getAsString(), name.getText().toString());
        assertEquals(plant.get("moneyUnit").getAsString(), ((android.widget.TextView) edit.findViewById(R.id.tv_unit)).getText().toString());
        // The form shows and takes the power in kW.
        EditText power = edit.findViewById(R.id.et_component_power);
        // The form shows kW while the server stores W: 13 entered here is stored as 13000.
        assertEquals("12", power.getText().toString());
        name.setText("Garden Storage East");
        power.setText("13");
        AddPlantV2ActivityTest.tap(edit.findViewById(R.id.btnNext));
        TestKit.waitFor(edit::isFinishing);
        assertTrue(edit.isFinishing());
        assertEquals(edit.getString(R.string.m设置成功), ShadowToast.getTextOfLatestToast());
        assertEquals("Garden Storage East", plant.get("plantName").getAsString());
        assertEquals(13000, plant.get("nominalPower").getAsInt());
        // A field not on the form keeps its stored value.
        assertEquals("Augsburg", plant.get("city").getAsString());
    }

    @Test
    public void thePlantListIsChosenAsTheStartScreenForTheNextLogin() {
        ServerPlantManagerActivity m = open();
        TestKit.findShown(m.getWindow().getDecorView(), R.id.ivRight, View.class).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Popup entry 2 opens the start-screen choice.
        click(popup.getContentView().findViewById(R.id.recycleView), 2);
        pick(m.getString(R.string.m532优先进入电站列表));
        AddPlantV2ActivityTest.confirm(m, m.getString(R.string.m535是否确定优先进入电站列表));
        AddPlantV2ActivityTest.confirm(m, m.getString(R.string.m537重新登录后生效));

        // The next login's plant tab opens on the plant list instead of the device list.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, TestKit.logIn(user)).setup().get();
        AddPlantV2ActivityTest.tap(main.findViewById(R.id.radio_button1));
        RecyclerView plants = main.findViewById(R.id.rvDetail);
        // rvDetail can be null or hidden until the tab shows the plant list, hence the checks
        // before counting rows.
        TestKit.waitFor(() -> plants != null && plants.isShown() && plants.getChildCount() == user.getAsJsonArray("plants").size());
        assertTrue(main.isPlantListFirst());
        assertEquals(user.getAsJsonArray("plants").size(), plants.getChildCount());
    }

    @Test
    public void thePlantsAreSearchedByCapacity() {
        ServerPlantManagerActivity m = open();
        m.findViewById(R.id.llSearch).performClick();
        Intent toSearch = shadowOf(m).getNextStartedActivityForResult().intent;
        ServerPlantSearchActivity search = Robolectric.buildActivity(ServerPlantSearchActivity.class, toSearch).setup().get();
        ((EditText) search.findViewById(R.id.etCapacity)).setText("12");
        AddPlantV2ActivityTest.tap(search.findViewById(R.id.btnSearch));
        TestKit.waitFor(search::isFinishing);
        assertTrue("a plant of 12 kW is found", search.isFinishing());
        shadowOf(m).receiveResult(toSearch, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        // The capacity goes to the server as the "12" kW parameter, and exactly one plant must
        // come back.
        TestKit.waitFor(() -> "12".equals(server.lastRequest("/getAllPlantListTwo").param("nominalPower"))
                && shownNames(m).size() == 1);
        assertEquals(java.util.Collections.singletonList("Garden Storage"), shownNames(m));
        // The row shows its capacity in the kW it was searched by.
        assertEquals(12, ((ServerPlantListBean.Plant) ((BaseQuickAdapter<?, ?>) ((RecyclerView) m.findViewById(R.id.rvDetail))
                .getAdapter()).getData().get(0)).getNominalPower());
    }

    @Test
    public void aPlantIsDeletedFromTheList() {
        ServerPlantManagerActivity m = open();
        int id = user.getAsJsonArray("plants").get(0).getAsInt();
        manage(m, 0, R.string.m523删除电站);
        // Asked once more before it goes.
        TestKit.waitFor(() -> ShadowDialog.getLatestDialog() != null && AddPlantV2ActivityTest.withText(
                ShadowDialog.getLatestDialog().getWindow().getDecorView(), m.getString(R.string.m190警告)) != null);
        Dialog sure = ShadowDialog.getLatestDialog();
        AddPlantV2ActivityTest.withText(sure.getWindow().getDecorView(), m.getString(R.string.all_ok)).performClick();
        // Waits for both the server-side removal and the refreshed list.
        TestKit.waitFor(() -> server.plant(id) == null && shownNames(m).size() == 1);
        assertNull(server.plant(id));
        // The user started with two plants, so one is left.
        assertEquals(1, user.getAsJsonArray("plants").size());
        assertEquals(plantNames(), shownNames(m));
    }
}
