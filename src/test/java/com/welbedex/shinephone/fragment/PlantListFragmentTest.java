package com.welbedex.shinephone.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.TestKit;
import com.welbedex.shinephone.activity.AddPlantV2Activity;
import com.welbedex.shinephone.activity.AddPlantV2ActivityTest;
import com.welbedex.shinephone.activity.MainActivity;
import com.welbedex.shinephone.activity.smarthome.SmartHomeKit;
import com.welbedex.standin.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The plant list on the main screen's plant tab (plant-first entry, or a user without plants). */
@RunWith(RobolectricTestRunner.class)
public class PlantListFragmentTest {
    @After
    public void tearDown() {
        SmartHomeKit.closeAll();
    }

    private static void clickRow(RecyclerView list, int position) {
        // A row's holder exists only after layout, so it is awaited; idling afterwards lets the
        // click's work run.
        TestKit.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        SmartHomeKit.idle();
    }

    @Test
    public void aNewUsersFirstPlantIsListed() {
        StandInServer server = TestKit.server();
        // A user without plants enters on the plant list.
        MainActivity main = SmartHomeKit.start(MainActivity.class, TestKit.logIn(server.user("berlinuser")));
        SmartHomeKit.click(main.findViewById(R.id.radio_button1));
        TestKit.settle();
        assertNotNull("the plant list is empty", TestKit.findShown(main.getWindow().getDecorView(), R.id.ll_empty_view, View.class));

        TestKit.findShown(main.getWindow().getDecorView(), R.id.ivRight, View.class).performClick();
        // The add button opens a popup; its row at position 1 leads to the add-plant screen.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        clickRow(popup.getContentView().findViewById(R.id.recycleView), 1);
        AddPlantV2Activity add = SmartHomeKit.start(AddPlantV2Activity.class, shadowOf(main).getNextStartedActivity());
        AddPlantV2ActivityTest.fillNameDateAndPower(add, "Garden Roof");
        AddPlantV2ActivityTest.tap(add.findViewById(R.id.btnNext));
        // Saving finishes the add screen; the plant list refreshes only after that.
        TestKit.waitFor(add::isFinishing);

        RecyclerView rows = main.findViewById(R.id.rvDetail);
        // Exactly one row: the new plant is the user's only one.
        TestKit.waitFor(() -> rows.isShown() && rows.getChildCount() == 1);
        assertTrue(rows.isShown());
        assertEquals(1, rows.getChildCount());
        assertEquals("Garden Roof", ((TextView) rows.getChildAt(0).findViewById(R.id.tvPlantName)).getText().toString());
    }
}
