package com.welbedex.shinephone.activity.flow;

import static com.welbedex.shinephone.activity.AddPlantV2ActivityTest.dialogWith;
import static com.welbedex.shinephone.activity.AddPlantV2ActivityTest.tap;
import static com.welbedex.shinephone.activity.AddPlantV2ActivityTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.TestKit;
import com.welbedex.shinephone.activity.MainActivity;
import com.welbedex.shinephone.activity.smarthome.SmartHomeKit;
import com.welbedex.shinephone.bean.flow.FlowMainBean;
import com.welbedex.shinephone.bean.flow.FlowOrderRecordBean;
import com.welbedex.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Data-plan renewal: pick dataloggers and years, ask for an invoice, pay; the order list and detail. */
@RunWith(RobolectricTestRunner.class)
public class FlowRenewalTest {
    private StandInServer server;

    @Before
    public void setUp() {
        // Each test starts from the server's configured data, which holds the datalogger list, the
        // prices and the orders.
        server = TestKit.server();
    }

    @After
    public void tearDown() {
        // Screens left open would take the next test's server replies and payment events.
        SmartHomeKit.closeAll();
    }

    /**
     * The renewal screen as the user reaches it: the overview, once logged in, gives notice of the
     * datalogger whose plan is due, and its button opens the renewal with the configured price.
     */
    private FlowMainActivity startRenewal() {
        MainActivity home = SmartHomeKit.main(server, "user");
        String title = "Data plan renewal";
        TestKit.waitFor(() -> dialogWith(title) != null);
        Dialog notice = dialogWith(title);
        assertNotNull("the overview gives notice of the plan that is due", notice);
        // The notice names the datalogger whose plan is due, here the first one.
        assertTrue(String.valueOf(((TextView) notice.findViewById(R.id.tv_content)).getText()).contains("DLG0000001"));
        tap(withText(notice.getWindow().getDecorView(), "Renew"));
        Intent intent = started(home, FlowMainActivity.class);
        // The price reaches the renewal screen as an extra and must equal the server's flowPrice
        // exactly. The default 0 fails the check if the extra is missing.
        assertEquals(server.data().getAsJsonObject("flowRenew").get("flowPrice").getAsDouble(),
                intent.getDoubleExtra("price", 0), 0);
        return Robolectric.buildActivity(FlowMainActivity.class, intent).setup().get();
    }

    private static Intent started(Activity from, Class<?> type) {
        // The peek leaves the intent queued, so the get below still takes it.
        TestKit.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("a screen is started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void clickRow(RecyclerView list, int position) {
        TestKit.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /**
     * Returns null when the server holds no order with this id.
     */
    private JsonObject order(String id) {
        for (JsonElement e : server.data().getAsJsonArray("flowOrders")) {
            if (id.equals(e.getAsJsonObject().get("welbedexOrderId").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void aRenewalWithInvoicePaidThroughAlipayStaysUnpaid() {
        FlowMainActivity main = startRenewal();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // DLG0000004 reports for the user's plant but has no SIM card: it is not offered.
        TestKit.waitFor(() -> adapter.getData().size() == 3);
        List<String> sns = new ArrayList<>();
        for (Object o : adapter.getData()) {
            sns.add(((FlowMainBean) o).getDatalogSn());
        }
        // The list keeps the server's order.
        assertEquals("[DLG0000001, DLG0000002, DLG0000003]", sns.toString());

        clickRow(list, 0);
        tap(main.findViewById(R.id.llYear));
        Dialog years = ShadowDialog.getLatestDialog();
        ListView items = TestKit.findShown(years.getWindow().getDecorView(), 0, ListView.class);
        // Position 1 of the year list is two years, which is sent below as year "2".
        items.performItemClick(items.getAdapter().getView(1, null, items), 1, 1);
        // One datalogger for two years comes to 120.0.
        assertEquals("￥120.0", ((TextView) main.findViewById(R.id.tvTotalPrice)).getText().toString());

        tap(main.findViewById(R.id.btnNext));
        FlowPayMainActivity pay = Robolectric.buildActivity(FlowPayMainActivity.class, started(main, FlowPayMainActivity.class)).setup().get();
        tap(pay.findViewById(R.id.llInvoice));
        Intent toInvoice = started(pay, FlowInvoiceActivity.class);
        FlowInvoiceActivity invoice = Robolectric.buildActivity(FlowInvoiceActivity.class, toInvoice).setup().get();
        // Company, tax id, phone, address and contact are filled after the invoice box is ticked.
        tap(invoice.findViewById(R.id.cbIsInvoice));
        ((EditText) invoice.findViewById(R.id.etCompany)).setText("Sun Roof Ltd");
        ((EditText) invoice.findViewById(R.id.etTaxID)).setText("DE811111111");
        ((EditText) invoice.findViewById(R.id.etPhone)).setText("4915100000001");
        ((EditText) invoice.findViewById(R.id.etAddress)).setText("Hafenstrasse 5, Hamburg");
        ((EditText) invoice.findViewById(R.id.etContact)).setText("Jonas Weber");
        tap(invoice.findViewById(R.id.btnFinish));
        // Robolectric does not carry a finished screen's result back, so it is handed to the pay
        // screen here.
        shadowOf(pay).receiveResult(toInvoice, shadowOf(invoice).getResultCode(), shadowOf(invoice).getResultIntent());
        // With an invoice the total rises from 120.0 to 127.2, 6% more. The same sum is stored as
        // the order's money.
        assertEquals("￥127.2", ((TextView) pay.findViewById(R.id.tvTotalPrice)).getText().toString());

        tap(pay.findViewById(R.id.cbAliPay));
        tap(pay.findViewById(R.id.btnPay));
        // The payment app answers "cancelled": the failure dialog shows and the app reports it.
        TestKit.waitFor(() -> server.lastRequest("/postPayResult") != null);
        StandInServer.Request request = server.lastRequest("/postPayNewRequest");
        assertEquals("DLG0000001", request.param("datalog"));
        assertEquals("2", request.param("year"));
        assertEquals("0", request.param("type"));
        // "1" records that the user asked for an invoice.
        assertEquals("1", request.param("haveInvoice"));
        String orderId = server.lastRequest("/postPayResult").param("welbedexOrderId");
        // The status the app reports is the code the payment app returned.
        assertEquals("6001", server.lastRequest("/postPayResult").param("status"));
        JsonObject order = order(orderId);
        assertNotNull("the server keeps the order", order);
        // The stored order keeps this status, so it is not counted as paid.
        assertEquals(2, order.get("status").getAsInt());
        assertEquals("127.2", order.get("money").getAsString());
        assertEquals("Sun Roof Ltd", order.get("invoiceName").getAsString());
        TestKit.waitFor(() -> dialogWith("支付失败") != null);
        Dialog failed = dialogWith("支付失败");
        assertNotNull("the failure is shown", failed);
        tap(withText(failed.getWindow().getDecorView(), pay.getString(R.string.all_ok)));
        // Dismissing the failure dialog opens the order list.
        started(pay, FlowOrderRecordActivity.class);
    }

    @Test
    public void theOrderListLeadsToAnOrdersDetail() {
        FlowMainActivity main = startRenewal();
        // The order list opens from a text in the header, not from a view id.
        tap(withText(main.findViewById(R.id.headerView), "订单记录"));
        FlowOrderRecordActivity records = Robolectric.buildActivity(FlowOrderRecordActivity.class,
                started(main, FlowOrderRecordActivity.class)).setup().get();
        RecyclerView list = records.findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The server holds a single order for this user.
        TestKit.waitFor(() -> adapter.getData().size() == 1);
        assertEquals("FL20261101100000", ((FlowOrderRecordBean) adapter.getData().get(0)).getWelbedexOrderId());

        clickRow(list, 0);
        ActivityController<FlowOrderDeticalActivity> controller = Robolectric.buildActivity(FlowOrderDeticalActivity.class,
                started(records, FlowOrderDeticalActivity.class)).setup();
        FlowOrderDeticalActivity detail = controller.get();
        RecyclerView rows = detail.findViewById(R.id.recyclerView);
        // Row 1 being laid out means the detail rows are filled, so the texts can be searched.
        TestKit.waitFor(() -> rows.findViewHolderForAdapterPosition(1) != null);
        assertNotNull(withText(rows, "FL20261101100000"));
        assertNotNull(withText(rows, "Paid"));
        assertNotNull(withText(rows, "SF1029384756"));
        // Closed, it takes no payment events of the next test.
        controller.destroy();
    }

    @Test
    public void anUnknownDataloggerIsRefused() {
        FlowMainActivity main = startRenewal();
        tap(main.findViewById(R.id.btnOther));
        FlowOtherAccountActivity other = Robolectric.buildActivity(FlowOtherAccountActivity.class,
                started(main, FlowOtherAccountActivity.class)).setup().get();
        ((EditText) other.findViewById(R.id.etSN)).setText("DLG0000404");
        tap(other.findViewById(R.id.btnAddSN));
        // The server's refusal reaches the user only as a toast.
        assertTrue(TestKit.waitFor(() -> "Datalogger DLG0000404 does not exist".equals(ShadowToast.getTextOfLatestToast())));
        RecyclerView list = other.findViewById(R.id.recyclerView);
        // A refused serial number is never added to the list.
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
