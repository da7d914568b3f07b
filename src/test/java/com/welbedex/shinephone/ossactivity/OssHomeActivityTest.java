package com.welbedex.shinephone.ossactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.TestKit;
import com.welbedex.shinephone.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The operator's home: its entries follow the account's permissions, and it logs out to the login. */
@RunWith(RobolectricTestRunner.class)
public class OssHomeActivityTest {

    @Test
    public void theEntriesFollowThePermissionsAndLogOutLeaves() {
        // Device search only, no new work order.
        OssHomeActivity viewer = OssKit.logIn(TestKit.server(), "opsviewer");
        // The two accounts' lists differ only in "Device search" and "New work order"; every other
        // entry and its order are the same.
        assertEquals(Arrays.asList("Users", "Plant management", "Devices", "Device search", "One-click add", "Tools", "Log out"),
                OssKit.entries(viewer));
        // Logging out must start the login screen and finish the home screen.
        OssKit.entry(viewer, R.string.fragment4_logout, LoginActivity.class);
        assertTrue(viewer.isFinishing());

        // A new work order, no device search.
        OssHomeActivity dispatcher = OssKit.logIn(TestKit.server(), "opsdispatch");
        assertEquals(Arrays.asList("Users", "Plant management", "Devices", "One-click add", "New work order", "Tools", "Log out"),
                OssKit.entries(dispatcher));
    }
}
