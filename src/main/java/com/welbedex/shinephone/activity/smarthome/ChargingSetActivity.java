package com.welbedex.shinephone.activity.smarthome;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.T;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;
import com.mylhyl.circledialog.CircleDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Charger settings: its parameters (current limit and rate) and the users allowed to charge on it.
 */
public class ChargingSetActivity extends DemoBase {

    @BindView(R.id.headerView)
    LinearLayout headerView;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * The order must match the labels and units in showParams. The clicked row's position indexes
     * all three, so they must keep the same length and order.
     */
    private static final String[] PARAM_KEYS = {"maxCurrent", "rate"};

    private String sn;

    /** Called when a request succeeds with the reply's data. */
    private interface DataListener {
        /**
         * Allowed to throw JSONException, so callbacks can read the reply without their own try.
         * post turns such an error into the failure toast.
         */
        void onData(JSONObject object) throws JSONException;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charging_set);
        ButterKnife.bind(this);
        // sn comes from the intent and is sent with every request.
        sn = getIntent().getStringExtra("sn");
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, v -> finish());
        tvTitle.setText(R.string.m297设置);
    }

    @OnClick({R.id.rl_params_setting, R.id.rl_charging_grant})
    public void buttonClick(View view) {
        switch (view.getId()) {
            case R.id.rl_params_setting:
                showParams();
                break;
            case R.id.rl_charging_grant:
                showAuthorization();
                break;
            default:
                break;
        }
    }

    /**
     * Base body for every request. Each call returns a fresh map, so callers can add their own
     * keys without affecting other requests.
     */
    private Map<String, Object> params() {
        Map<String, Object> jsonMap = new LinkedHashMap<>();
        jsonMap.put("sn", sn);
        jsonMap.put("userId", SmartHomeUtil.getUserId());
        jsonMap.put("lan", getLanguage());
        return jsonMap;
    }

    /**
     * Shows the progress dialog and dismisses it on every reply path. Code 0 passes the whole
     * reply to the listener. Any other code toasts the reply's "data" text, or the generic failure
     * when that text is empty. Malformed JSON, or a JSONException from the listener, shows the
     * failure toast.
     */
    private void post(String url, Map<String, Object> jsonMap, final DataListener listener) {
        Mydialog.Show(this);
        PostUtil.postJson(url, SmartHomeUtil.mapToJsonString(jsonMap), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
            }

            @Override
            public void success(String json) {
                Mydialog.Dismiss();
                try {
                    JSONObject object = new JSONObject(json);
                    if (object.getInt("code") == 0) {
                        listener.onData(object);
                    } else {
                        String msg = object.optString("data");
                        toast(TextUtils.isEmpty(msg) ? getString(R.string.all_failed) : msg);
                    }
                } catch (JSONException e) {
                    toast(R.string.all_failed);
                }
            }

            @Override
            public void LoginError(String str) {
                Mydialog.Dismiss();
                toast(R.string.all_failed);
            }
        });
    }

    private void showParams() {
        post(SmartHomeUrlUtil.postRequestChargingParams(), params(), object -> {
            JSONObject data = object.getJSONObject("data");
            final String[] labels = {getString(R.string.m最大电流), getString(R.string.m充电费率)};
            // The current gets " A" and the rate has no unit. For example, a maxCurrent of 32
            // shows as "label: 32 A". A missing key shows as an empty value.
            String[] units = {" A", ""};
            String[] rows = new String[PARAM_KEYS.length];
            for (int i = 0; i < PARAM_KEYS.length; i++) {
                rows[i] = labels[i] + ": " + data.optString(PARAM_KEYS[i]) + units[i];
            }
            // The clicked row's position picks both the label and the key to edit.
            new CircleDialog.Builder()
                    .setTitle(getString(R.string.m参数设置))
                    .setItems(rows, (AdapterView.OnItemClickListener) (parent, view, position, id) -> editParam(labels[position], PARAM_KEYS[position]))
                    .setNegative(getString(R.string.all_no), null)
                    .show(getSupportFragmentManager());
        });
    }

    private void editParam(String label, final String key) {
        new CircleDialog.Builder()
                .setTitle(label)
                .setInputHint(label)
                .setPositiveInput(getString(R.string.all_ok), (text, v) -> {
                    // Unparsable text becomes -1, so it fails the same check as zero and negative
                    // numbers.
                    double value;
                    try {
                        value = Double.parseDouble(text.trim());
                    } catch (NumberFormatException e) {
                        value = -1;
                    }
                    if (value <= 0) {
                        T.make(R.string.m请输入正确的值, this);
                        return;
                    }
                    Map<String, Object> jsonMap = params();
                    jsonMap.put("key", key);
                    // The parsed number is sent, not the typed text.
                    jsonMap.put("value", value);
                    // Success only shows a toast. The parameter list is not reopened, so the new
                    // value appears the next time it is opened.
                    post(SmartHomeUrlUtil.postSetChargingParams(), jsonMap, object -> toast(R.string.all_success));
                })
                .setNegative(getString(R.string.all_no), null)
                .show(getSupportFragmentManager());
    }

    private void showAuthorization() {
        post(SmartHomeUrlUtil.postGetAuthorizationList(), params(), object -> {
            // A missing or non-array "data" gives an empty list, shown as a notice text instead of
            // rows.
            JSONArray array = object.optJSONArray("data");
            final List<String> users = new ArrayList<>();
            for (int i = 0; array != null && i < array.length(); i++) {
                users.add(array.getJSONObject(i).optString("userName"));
            }
            // The add button is offered whether or not any users are listed.
            CircleDialog.Builder builder = new CircleDialog.Builder()
                    .setTitle(getString(R.string.m充电授权))
                    .setPositive(getString(R.string.m添加), v -> addAuthorization())
                    .setNegative(getString(R.string.all_no), null);
            if (users.isEmpty()) {
                builder.setText(getString(R.string.m暂无授权用户));
            } else {
                // Tapping a user opens a delete confirmation instead of deleting at once.
                builder.setItems(users, (AdapterView.OnItemClickListener) (parent, view, position, id) -> deleteAuthorization(users.get(position)));
            }
            builder.show(getSupportFragmentManager());
        });
    }

    private void addAuthorization() {
        new CircleDialog.Builder()
                .setTitle(getString(R.string.m添加授权))
                .setInputHint(getString(R.string.m添加授权))
                .setPositiveInput(getString(R.string.all_ok), (text, v) -> {
                    String userName = text.trim();
                    // Only input that is empty after trimming is rejected; the name is not
                    // otherwise checked here.
                    if (TextUtils.isEmpty(userName)) {
                        T.make(R.string.不能为空, this);
                        return;
                    }
                    Map<String, Object> jsonMap = params();
                    jsonMap.put("userName", userName);
                    post(SmartHomeUrlUtil.postAddAuthorizationUser(), jsonMap, object -> {
                        toast(R.string.all_success);
                        // The list is fetched again so the dialog shows the server's list after
                        // the change.
                        showAuthorization();
                    });
                })
                .setNegative(getString(R.string.all_no), null)
                .show(getSupportFragmentManager());
    }

    private void deleteAuthorization(final String userName) {
        new CircleDialog.Builder()
                .setWidth(0.75f)
                .setTitle(getString(R.string.m确认删除))
                .setText(userName)
                .setGravity(Gravity.CENTER)
                .setPositive(getString(R.string.all_ok), v -> {
                    Map<String, Object> jsonMap = params();
                    jsonMap.put("userName", userName);
                    post(SmartHomeUrlUtil.postDeleteAuthorizationUser(), jsonMap, object -> {
                        toast(R.string.all_success);
                        // As after adding, the list is fetched again so the deleted user
                        // disappears.
                        showAuthorization();
                    });
                })
                .setNegative(getString(R.string.all_no), null)
                .show(getSupportFragmentManager());
    }
}
