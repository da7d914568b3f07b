package com.welbedex.shinephone.ossactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.TestKit;
import com.welbedex.shinephone.activity.MainActivity;
import com.welbedex.shinephone.bean.ossv2.OssUserManagerBean;
import com.welbedex.shinephone.ossactivity.v2.OssAddUserActivity;
import com.welbedex.shinephone.ossactivity.v2.OssUserManagerActivity;
import com.welbedex.shinephone.ossactivity.v3.OssUserManagerDeticalEditActivity;
import com.welbedex.shinephone.ossactivity.v3.OssUserSearchActivity;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.standin.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The operator's user list across servers: search, the row menu, the user's details and adding users. */
@RunWith(RobolectricTestRunner.class)
public class OssUserManagerActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = TestKit.server();
    }

    /** The end users of the data, server by server. */
    private List<String> endUsers() {
        List<String> names = new ArrayList<>();
        for (JsonElement sv : server.data().getAsJsonArray("servers")) {
            for (JsonElement e : server.data().getAsJsonArray("users")) {
                JsonObject u = e.getAsJsonObject();
                // Accounts of kind "oss" are operators and are left out of the expected list.
                if (!"oss".equals(u.get("kind").getAsString())
                        && u.get("server").getAsString().equals(sv.getAsJsonObject().get("url").getAsString())) {
                    names.add(u.get("accountName").getAsString());
                }
            }
        }
        return names;
    }

    private OssUserManagerActivity openList(String account) {
        OssUserManagerActivity list = OssKit.open(OssKit.logIn(server, account), R.string.oss_home_users, OssUserManagerActivity.class);
        // The rows must match endUsers() in content and order, because rowMenu and the detail test
        // find a user by its index in that list.
        assertEquals(endUsers(), shown(list, endUsers().size()));
        return list;
    }

    private static List<String> shown(OssUserManagerActivity list, int count) {
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        return OssKit.rows(rv, (OssUserManagerBean.Pager.Data d) -> d.getAccountName(), count);
    }

    /**
     * A long click on the user's row, then the menu entry by its text.
     */
    private void rowMenu(OssUserManagerActivity list, String account, String item) {
        // The index comes from endUsers(), so this holds only while the screen keeps that order,
        // as openList checks.
        OssKit.clickRow(list.findViewById(R.id.recyclerView), endUsers().indexOf(account), true);
        OssKit.pickInDialog(item);
    }

    @Test
    public void theUsersOfAllServersAreListedAndSearched() {
        OssUserManagerActivity list = openList("opsadmin");
        list.findViewById(R.id.llSearch).performClick();
        Intent toSearch = OssKit.started(list, OssUserSearchActivity.class);
        OssUserSearchActivity search = OssKit.build(OssUserSearchActivity.class, toSearch);
        ((EditText) search.findViewById(R.id.etUserName)).setText(" berlin ");
        search.findViewById(R.id.btnSearch).performClick();
        OssKit.returnResult(list, toSearch, search);

        // The typed " berlin " is trimmed before it is sent, as the request parameter shows, and
        // the reply leaves one row.
        assertEquals(Collections.singletonList("berlinuser"), shown(list, 1));
        assertEquals("berlin", server.lastRequest("/postOssUserInfo").param("userName"));
    }

    @Test
    public void theRowMenuEditsTheAlias() {
        OssUserManagerActivity list = openList("opsadmin");
        rowMenu(list, "berlinuser", "编辑别名");
        Intent toEdit = OssKit.started(list, OssUserManagerEditActivity.class);
        OssUserManagerEditActivity edit = OssKit.build(OssUserManagerEditActivity.class, toEdit);
        ((EditText) edit.findViewById(R.id.etValueAlias)).setText("Anna");
        edit.findViewById(R.id.btnOk).performClick();
        OssKit.dialogWith("saved");
        OssKit.clickInDialog(edit.getString(R.string.all_ok));

        // The alias is stored before the edit screen returns, so this checks the server and not
        // the list.
        assertEquals("Anna", server.user("berlinuser").get("alias").getAsString());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // The request count is read before the result is handed back, so the first request after
        // it is the reload that RESULT_OK sets off.
        int asked = server.requests().size();
        OssKit.returnResult(list, toEdit, edit);
        TestKit.waitFor(() -> server.requests().size() > asked);
        assertEquals("/postOssUserInfo", server.requests().get(asked).path);
    }

    @Test
    public void theUsersDetailsAreShownAndEdited() {
        OssUserManagerActivity list = openList("opsadmin");
        OssKit.clickRow(list.findViewById(R.id.recyclerView), endUsers().indexOf("berlinuser"), false);
        OssDeviceDeticalTotalActivity detail = OssKit.build(OssDeviceDeticalTotalActivity.class,
                OssKit.started(list, OssDeviceDeticalTotalActivity.class));
        RecyclerView rows = detail.findViewById(R.id.recyclerView);
        TestKit.waitFor(() -> OssKit.withText(rows, "Anna Schmidt") != null);
        assertTrue(OssKit.withText(rows, "AZ1001") != null);
        // The last row of the detail list opens the editor.
        OssKit.clickRow(rows, rows.getAdapter().getItemCount() - 1, false);

        OssUserManagerDeticalEditActivity edit = OssKit.build(OssUserManagerDeticalEditActivity.class,
                OssKit.started(detail, OssUserManagerDeticalEditActivity.class));
        // The time zone comes only from the server's record.
        TestKit.waitFor(() -> "GMT1".equals(String.valueOf(((TextView) edit.findViewById(R.id.tvTimeZ)).getText())));
        ((EditText) edit.findViewById(R.id.etPhone)).setText("4915199999999");
        edit.findViewById(R.id.tvRight).performClick();
        OssKit.dialogWith("saved");

        JsonObject u = server.user("berlinuser");
        assertEquals("4915199999999", u.get("phone").getAsString());
        // Saving the phone leaves the other fields as they were, including the password.
        assertEquals("Anna Schmidt", u.get("name").getAsString());
        assertEquals("be2024", u.get("password").getAsString());
    }

    @Test
    public void theRowMenuAssignsAnInstallerAndResetsThePassword() {
        OssUserManagerActivity list = openList("opsadmin");
        rowMenu(list, "berlinuser", "指定安装商");
        OssKit.pickInDialog("Roof Pro Ltd(AZ1002)");
        OssKit.dialogWith("installer assigned");
        assertEquals("AZ1002", server.user("berlinuser").get("iCode").getAsString());

        // The installer dialog must be closed before the row menu can open again.
        OssKit.clickInDialog(list.getString(R.string.all_ok));
        rowMenu(list, "berlinuser", "重置用户密码");
        // The reset runs only after this confirmation.
        OssKit.clickInDialog(list.getString(R.string.all_ok));
        OssKit.dialogWith("password reset to 123456");
        assertEquals("123456", server.user("berlinuser").get("password").getAsString());
    }

    @Test
    public void theRowMenuLogsInAsTheUser() {
        OssUserManagerActivity list = openList("opsadmin");
        rowMenu(list, "solaruser", "查看该用户");
        OssKit.started(list, MainActivity.class);

        assertEquals("solaruser", Cons.userBean.getAccountName());
        assertEquals("solaruser", server.lastRequest("/postLogin").param("userName"));
        // Logging in as the end user does not drop the operator's login.
        assertNotNull("the operator's session is kept", Cons.mOssLoginBean);
    }

    @Test
    public void aBrowseOnlyAccountMayNotAddUsers() {
        OssUserManagerActivity list = openList("opsviewer");
        list.findViewById(R.id.ivRight).performClick();
        // Entry 1 of the popup is adding a user. A browse-only account gets a toast and no new
        // screen.
        OssKit.clickInPopup(1);
        assertEquals(list.getString(R.string.all_experience), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(list).peekNextStartedActivity());
    }

    private OssAddUserActivity fillNewUser(OssUserManagerActivity list, String name) {
        list.findViewById(R.id.ivRight).performClick();
        OssKit.clickInPopup(1);
        OssAddUserActivity add = OssKit.build(OssAddUserActivity.class, OssKit.started(list, OssAddUserActivity.class));
        add.findViewById(R.id.llServer).performClick();
        // The server picked here is where the user is stored, as the first check in the next test
        // shows.
        OssKit.pickInDialog("China(server-cn.vendor.example)");
        ((EditText) add.findViewById(R.id.etUserName)).setText(name);
        ((EditText) add.findViewById(R.id.etPwd)).setText("pw2024");
        ((EditText) add.findViewById(R.id.etRePwd)).setText("pw2024");
        ((EditText) add.findViewById(R.id.etPhone)).setText("8613800000099");
        add.findViewById(R.id.tvRight).performClick();
        return add;
    }

    @Test
    public void aUserIsAddedOnTheChosenServerUnlessTheNameIsTaken() {
        OssUserManagerActivity list = openList("opsadmin");
        OssAddUserActivity add = fillNewUser(list, "newuser");
        OssKit.dialogWith("user added");
        JsonObject u = server.user("newuser");
        assertEquals("server-cn.vendor.example", u.get("server").getAsString());
        assertEquals("pw2024", u.get("password").getAsString());
        OssKit.clickInDialog(add.getString(R.string.all_ok));
        assertTrue(add.isFinishing());

        // The user count is read first, so a refused duplicate must add nothing and leave the
        // existing password alone.
        int users = server.data().getAsJsonArray("users").size();
        OssAddUserActivity again = fillNewUser(list, "solaruser");
        OssKit.dialogWith("the user name is taken");
        assertEquals(users, server.data().getAsJsonArray("users").size());
        assertEquals("sun2024", server.user("solaruser").get("password").getAsString());
        OssKit.clickInDialog(again.getString(R.string.all_ok));
        // On a refusal, OK keeps the form open so the name can be changed.
        assertTrue(!again.isFinishing());
    }
}
