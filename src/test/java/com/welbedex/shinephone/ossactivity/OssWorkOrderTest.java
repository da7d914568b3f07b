package com.welbedex.shinephone.ossactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.TestKit;
import com.welbedex.shinephone.bean.OssGDQuestionListBean;
import com.welbedex.shinephone.bean.ossv3.OssEngineerBean;
import com.welbedex.shinephone.ossactivity.v2.OssGDTotalReportActivity;
import com.welbedex.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The operator's work orders: a new order given to engineers picked from the list and by search,
 * an order without a title, and a work order's service report edited from its detail. No list of
 * the app opens the detail, so it starts with the intent a list would send.
 */
@RunWith(RobolectricTestRunner.class)
public class OssWorkOrderTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = TestKit.server();
    }

    @After
    public void tearDown() {
        TestKit.settle();
    }

    /** The new work order from the home of the account. */
    private OssAddOrderActivity newOrder(String account) {
        return OssKit.open(OssKit.logIn(server, account), R.string.oss_home_new_order, OssAddOrderActivity.class);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        OssKit.idle();
    }

    /**
     * Returns null when no order has the id. Callers use the result at once, so a missing id fails
     * with a NullPointerException.
     */
    private JsonObject workOrder(int id) {
        for (JsonElement e : server.data().getAsJsonArray("workOrders")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Checks the rows of the picker that the receiver screen opened and picks the one at the position. */
    private static void pick(OssOrderReceiverActivity receiver, int position, String... expectedNames) {
        Intent toPicker = OssKit.started(receiver, OssSelectReceiverActivity.class);
        OssSelectReceiverActivity picker = OssKit.build(OssSelectReceiverActivity.class, toPicker);
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        // The number of names expected is also the number of rows read, so a longer list still
        // passes if its first rows match.
        assertEquals(Arrays.asList(expectedNames), OssKit.rows(list, (OssEngineerBean b) -> b.getName(), expectedNames.length));
        OssKit.clickRow(list, position, false);
        OssKit.returnResult(receiver, toPicker, picker);
    }

    @Test
    public void aNewOrderGoesToTheEngineersPicked() {
        OssAddOrderActivity add = newOrder("opsdispatch");
        type(add, R.id.etTitle, " Inverter fan noise ");
        click(add, R.id.llType);
        OssKit.pickInDialog("现场维修");
        click(add, R.id.llArea);
        OssKit.pickInDialog("欧洲");

        click(add, R.id.llEngineer);
        Intent toReceiver = OssKit.started(add, OssOrderReceiverActivity.class);
        OssOrderReceiverActivity receiver = OssKit.build(OssOrderReceiverActivity.class, toReceiver);
        // Wait for the engineer request, then settle, so the reply has filled the list before its
        // rows are read.
        TestKit.waitFor(() -> server.lastRequest("/postOssEngineerList") != null);
        TestKit.settle();
        assertEquals("30", server.lastRequest("/postOssEngineerList").param("role"));
        RecyclerView chosen = receiver.findViewById(R.id.recyclerView);
        // The engineers of role 30 in alphabetic order; the third is taken.
        OssKit.clickRow(chosen, 0, false);
        pick(receiver, 2, "Anton Keller", "Lena Vogel", "Tom Berger", "王磊");
        // The search icon opens the picker with the typed text.
        type(receiver, R.id.etTitle, "vogel");
        click(receiver, R.id.ivRight);
        pick(receiver, 0, "Lena Vogel");
        click(receiver, R.id.btnOK);
        OssKit.returnResult(add, toReceiver, receiver);
        // Each picked engineer is shown as "name(code);", in the order picked, with a semicolon
        // after the last one too.
        assertEquals("Tom Berger(E1001);Lena Vogel(E1002);", String.valueOf(((TextView) add.findViewById(R.id.tvEngineer)).getText()));

        type(add, R.id.etCompany, "Sun Roof Ltd");
        type(add, R.id.etPhone, "4915100000001");
        type(add, R.id.etAddress, "Hafenstrasse 5, Hamburg");
        // What the date popup writes for a picked time.
        ((TextView) add.findViewById(R.id.tvFinishTime)).setText("2026-12-20 10:00:00");
        click(add, R.id.btnAdd);
        TestKit.waitFor(add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        // Both add tests expect the new order under id 305.
        JsonObject order = workOrder(305);
        // The title is stored trimmed.
        assertEquals("Inverter fan noise", order.get("title").getAsString());
        // The ids of the picked engineers, in pick order, each followed by an underscore, the same
        // form as "602_" in the next test.
        assertEquals("501_502_", order.get("workerPd").getAsString());
        assertEquals(1, order.get("selectType").getAsInt());
        assertEquals("Tom Berger,Lena Vogel", order.get("engineerName").getAsString());
        assertEquals(2, order.get("status").getAsInt());
        assertEquals(1, order.get("serviceType").getAsInt());
        assertEquals(2, order.get("groupId").getAsInt());
        assertEquals("Sun Roof Ltd", order.get("customerName").getAsString());
    }

    @Test
    public void anAdministratorsOrderGoesToTheCompanyChosen() {
        OssAddOrderActivity add = newOrder("opsadmin");
        type(add, R.id.etTitle, "Yearly inspection");
        click(add, R.id.llType);
        OssKit.pickInDialog("巡检");
        click(add, R.id.llArea);
        OssKit.pickInDialog("欧洲");
        click(add, R.id.llEngineer);
        Intent toReceiver = OssKit.started(add, OssOrderReceiverActivity.class);
        OssEngineerBean company = new OssEngineerBean();
        company.setId(602);
        company.setEngineerType(2);
        company.setCompanyName("Rhein PV Care");
        ArrayList<OssEngineerBean> chosen = new ArrayList<>(Arrays.asList(company));
        // Skips the receiver screen by handing back the result it would send: one company of
        // engineer type 2 under "ENGINEER_BEAN".
        shadowOf(add).receiveResult(toReceiver, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("ENGINEER_BEAN", chosen));
        type(add, R.id.etCompany, "Sun Roof Ltd");
        type(add, R.id.etPhone, "4915100000001");
        ((TextView) add.findViewById(R.id.tvFinishTime)).setText("2026-12-20 10:00:00");
        click(add, R.id.btnAdd);
        TestKit.waitFor(add::isFinishing);
        // Not a dispatcher: the customer endpoint, with the receivers as type and id.
        assertEquals("602_", server.lastRequest("/postOssCustomerAddWorkOrder").param("id"));
        JsonObject order = workOrder(305);
        assertEquals(2, order.get("selectType").getAsInt());
        assertEquals("Rhein PV Care", order.get("authorizedServiceProviderName").getAsString());
    }

    @Test
    public void anOrderWithoutATitleIsRefused() {
        OssAddOrderActivity add = newOrder("opsdispatch");
        // A title of blanks only counts as empty.
        type(add, R.id.etTitle, "   ");
        click(add, R.id.btnAdd);
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        // Settle before checking, so a request sent late would still be seen.
        TestKit.settle();
        assertNull(server.lastRequest("/postOssAddWorkOrder"));
    }

    @Test
    public void theServiceReportIsEditedFromTheDetail() {
        OssKit.logIn(server, "opsadmin");
        // The list row of order 301 as a work-order list would pass it.
        OssGDQuestionListBean row = new Gson().fromJson(workOrder(301).toString(), OssGDQuestionListBean.class);
        OssGDDeticalActivity detail = OssKit.build(OssGDDeticalActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OssGDDeticalActivity.class).putExtra("bean", row));
        TestKit.waitFor(() -> server.lastRequest("/postServerWorkOrderDetails") != null);
        TestKit.settle();
        assertEquals("301", server.lastRequest("/postServerWorkOrderDetails").param("workId"));
        assertEquals("Tom Berger", String.valueOf(((TextView) detail.findViewById(R.id.tvEngineer)).getText()));

        click(detail, R.id.llReport);
        Intent toReport = OssKit.started(detail, OssGDTotalReportActivity.class);
        // The detail passes the order's service type on to the report screen.
        assertEquals(1, toReport.getIntExtra("serviceType", 0));
        OssGDTotalReportActivity report = OssKit.build(OssGDTotalReportActivity.class, toReport);
        RecyclerView rows = report.findViewById(R.id.recyclerView);
        // The row must be bound before its EditText can be read.
        TestKit.waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null);
        EditText projectName = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.etContent);
        assertEquals("Hamburg roof", String.valueOf(projectName.getText()));
        projectName.setText("Hamburg roof, east wing");
        click(report, R.id.tvRight);
        OssKit.returnResult(detail, toReport, report);

        TestKit.waitFor(() -> server.lastRequest("/postOssAddWorkOrder") != null);
        TestKit.settle();
        // The report is saved through the add endpoint, with workOrderId naming the existing order
        // 301.
        assertEquals("301", server.lastRequest("/postOssAddWorkOrder").param("workOrderId"));
        // The report is stored as a JSON string, so it is parsed a second time. Fields not edited
        // keep their values, and the order's title is unchanged.
        JsonObject stored = JsonParser.parseString(workOrder(301).get("serviceReport").getAsString()).getAsJsonObject();
        assertEquals("Hamburg roof, east wing", stored.get("service_name").getAsString());
        assertEquals("Runs through noon again", stored.get("service_service").getAsString());
        assertEquals("Inverter 1 stops at noon", workOrder(301).get("title").getAsString());
    }
}
