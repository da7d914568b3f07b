// Stand-in for the Tuya cloud behind the SDK (com.tuya.smart.sdk): accounts, the session, devices and their data points and firmware, devices waiting to pair, uploaded logs; all in memory. An account learns its devices from the stand-in server's data when it signs in.
package com.tuya.smart.sdk;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.android.device.bean.UpgradeInfoBean;
import com.tuya.smart.android.hardware.model.IControlCallback;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.IGetOtaInfoCallback;
import com.tuya.smart.sdk.api.IOtaListener;
import com.tuya.smart.sdk.api.ITuyaListChangedListener;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.TuyaListBean;
import com.welbedex.standin.StandInServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class TuyaCloud {
    // A device in pairing mode with nothing queued: a Wi-Fi socket (switch, current mA, power W, voltage V).
    static final String DEFAULT_PRODUCT_NAME = "Smart Socket";

    private static final Map<String, Account> accounts = new HashMap<>();
    private static Account session;
    private static final Map<String, DeviceBean> devices = new LinkedHashMap<>();
    private static final Map<String, String> owners = new HashMap<>();
    private static final LinkedList<DeviceBean> inPairingMode = new LinkedList<>();
    private static final Map<String, String> tokens = new HashMap<>();
    private static final Map<String, List<IDevListener>> devListeners = new HashMap<>();
    private static final List<ITuyaListChangedListener> listListeners = new ArrayList<>();
    private static final Map<String, List<String>> uploads = new HashMap<>();
    private static final Map<String, String[]> firmwares = new HashMap<>();
    private static Handler handler;

    private TuyaCloud() {
    }

    private static class Account {
        final String password;
        final User user;

        Account(String password, User user) {
            this.password = password;
            this.user = user;
        }
    }

    /** Puts a device in pairing mode near the phone; the next pairing run binds it. */
    public static synchronized void addDeviceInPairingMode(DeviceBean device) {
        inPairingMode.add(device);
    }

    static synchronized Handler handler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    static void post(Runnable r) {
        handler().post(r);
    }

    static String newId() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 20);
    }

    // ---- accounts ----

    static synchronized String register(String uid, String password, User[] out) {
        if (uid == null || uid.isEmpty() || password == null || password.isEmpty()) {
            return "PARAM_ERROR";
        }
        if (accounts.containsKey(uid)) {
            return "IS_EXISTS";
        }
        Account account = new Account(password, new User("ay" + newId()));
        accounts.put(uid, account);
        out[0] = account.user;
        return null;
    }

    static synchronized String login(String uid, String password, User[] out) {
        Account account = accounts.get(uid);
        if (account == null) {
            return "USER_NOT_EXISTS";
        }
        if (!account.password.equals(password)) {
            return "PASSWORD_WRONG";
        }
        session = account;
        out[0] = account.user;
        devicesFromData(uid, account);
        return null;
    }

    /** The devices that the stand-in server's data gives the account (uid is its account name) and no one holds yet. */
    private static void devicesFromData(String uid, Account account) {
        for (JsonObject d : StandInServer.start().cloudDevices(uid)) {
            String devId = d.get("devId").getAsString();
            if (devices.containsKey(devId)) {
                continue;
            }
            Map<String, SchemaBean> schema = new LinkedHashMap<>();
            Map<String, Object> dps = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> dp : d.getAsJsonObject("dps").entrySet()) {
                JsonPrimitive v = dp.getValue().getAsJsonPrimitive();
                schema.put(dp.getKey(), new SchemaBean(dp.getKey(), v.isBoolean() ? SchemaBean.TYPE_BOOL
                        : v.isNumber() ? SchemaBean.TYPE_VALUE : SchemaBean.TYPE_STRING));
                dps.put(dp.getKey(), v.isBoolean() ? (Object) v.getAsBoolean() : v.isNumber() ? v.getAsNumber() : v.getAsString());
            }
            DeviceBean bean = new DeviceBean(devId, d.get("name").getAsString(), schema);
            bean.getDps().putAll(dps);
            devices.put(devId, bean);
            owners.put(devId, account.user.getUid());
        }
    }

    /** Forgets all accounts and devices, as a fresh cloud over freshly loaded data (tests). */
    public static synchronized void reset() {
        accounts.clear();
        session = null;
        devices.clear();
        owners.clear();
        inPairingMode.clear();
        tokens.clear();
        devListeners.clear();
        listListeners.clear();
        uploads.clear();
        firmwares.clear();
    }

    static synchronized boolean logout() {
        boolean wasIn = session != null;
        session = null;
        return wasIn;
    }

    static synchronized boolean isLogin() {
        return session != null;
    }

    // ---- devices of the signed-in user ----

    static synchronized DeviceBean ownDevice(String devId) {
        if (session == null || devId == null) {
            return null;
        }
        return session.user.getUid().equals(owners.get(devId)) ? devices.get(devId) : null;
    }

    static synchronized List<DeviceBean> ownDevices() {
        List<DeviceBean> list = new ArrayList<>();
        if (session != null) {
            for (DeviceBean bean : devices.values()) {
                if (session.user.getUid().equals(owners.get(bean.getDevId()))) {
                    list.add(bean);
                }
            }
        }
        return list;
    }

    static synchronized Object getDp(String devId, String dpId) {
        DeviceBean bean = ownDevice(devId);
        return bean == null ? null : bean.getDps().get(dpId);
    }

    /** Null when every data point is in the device's schema with a value of its type. */
    public static synchronized String checkDps(String devId, Map<String, Object> dps) {
        if (session == null) {
            return "USER_SESSION_LOSS";
        }
        DeviceBean bean = ownDevice(devId);
        if (bean == null) {
            return "DEVICE_NOT_FOUND";
        }
        for (Map.Entry<String, Object> dp : dps.entrySet()) {
            SchemaBean schema = bean.getSchemaMap().get(dp.getKey());
            if (schema == null || !accepts(schema, dp.getValue())) {
                return "DP_ERROR";
            }
        }
        return null;
    }

    private static boolean accepts(SchemaBean schema, Object value) {
        if (SchemaBean.TYPE_BOOL.equals(schema.getType())) {
            return value instanceof Boolean;
        }
        if (SchemaBean.TYPE_VALUE.equals(schema.getType())) {
            return value instanceof Number;
        }
        return value instanceof String;
    }

    /** Answers the callback, then (on success) the listeners hear of the change. */
    private static void answer(final IControlCallback callback, final String error) {
        if (callback == null) {
            return;
        }
        post(() -> {
            if (error == null) {
                callback.onSuccess();
            } else {
                callback.onError(error, "command failed");
            }
        });
    }

    /** Stores the data points, answers, then reports them to the device's listeners. */
    static void publishDps(String devId, String json, IControlCallback callback) {
        Map<String, Object> dps = new LinkedHashMap<>();
        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                dps.put(key, object.get(key));
            }
        } catch (JSONException | NullPointerException e) {
            answer(callback, "DP_ERROR");
            return;
        }
        synchronized (TuyaCloud.class) {
            String error = checkDps(devId, dps);
            answer(callback, error);
            if (error != null) {
                return;
            }
            ownDevice(devId).getDps().putAll(dps);
        }
        final String report = new JSONObject(dps).toString();
        for (final IDevListener listener : devListeners(devId)) {
            post(() -> listener.onDpUpdate(devId, report));
        }
    }

    static synchronized void rename(String devId, String name, IControlCallback callback) {
        DeviceBean bean = ownDevice(devId);
        String error = bean == null ? "DEVICE_NOT_FOUND" : name == null || name.trim().isEmpty() ? "PARAM_ERROR" : null;
        answer(callback, error);
        if (error != null) {
            return;
        }
        bean.setName(name);
        for (final IDevListener listener : devListeners(devId)) {
            post(() -> listener.onDevInfoUpdate(devId));
        }
        listChanged();
    }

    static synchronized void remove(String devId, IControlCallback callback) {
        String error = ownDevice(devId) == null ? "DEVICE_NOT_FOUND" : null;
        answer(callback, error);
        if (error != null) {
            return;
        }
        devices.remove(devId);
        owners.remove(devId);
        for (final IDevListener listener : devListeners(devId)) {
            post(() -> listener.onRemoved(devId));
        }
        listChanged();
    }

    static synchronized void registerDevListener(String devId, IDevListener listener) {
        List<IDevListener> list = devListeners.get(devId);
        if (list == null) {
            list = new ArrayList<>();
            devListeners.put(devId, list);
        }
        list.add(listener);
    }

    static synchronized void unRegisterDevListener(String devId, IDevListener listener) {
        List<IDevListener> list = devListeners.get(devId);
        if (list != null) {
            list.remove(listener);
        }
    }

    private static synchronized List<IDevListener> devListeners(String devId) {
        List<IDevListener> list = devListeners.get(devId);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    static synchronized void registerListChangedListener(ITuyaListChangedListener listener) {
        if (!listListeners.contains(listener)) {
            listListeners.add(listener);
        }
    }

    static synchronized void unRegisterListChangedListener(ITuyaListChangedListener listener) {
        listListeners.remove(listener);
    }

    static synchronized void clearListChangedListeners() {
        listListeners.clear();
    }

    private static synchronized void listChanged() {
        final TuyaListBean list = new TuyaListBean(ownDevices());
        for (final ITuyaListChangedListener listener : new ArrayList<>(listListeners)) {
            post(() -> listener.onDeviceChanged(list));
        }
    }

    // ---- pairing ----

    static synchronized String newToken() {
        if (session == null) {
            return null;
        }
        String token = newId();
        tokens.put(token, session.user.getUid());
        return token;
    }

    static synchronized boolean isTokenValid(String token) {
        return token != null && tokens.containsKey(token);
    }

    /** The device that answers a pairing run: the first one waiting, else a new socket. */
    static synchronized DeviceBean deviceInRange() {
        if (!inPairingMode.isEmpty()) {
            return inPairingMode.getFirst();
        }
        Map<String, SchemaBean> schema = new LinkedHashMap<>();
        schema.put("1", new SchemaBean("1", SchemaBean.TYPE_BOOL));
        schema.put("4", new SchemaBean("4", SchemaBean.TYPE_VALUE));
        schema.put("5", new SchemaBean("5", SchemaBean.TYPE_VALUE));
        schema.put("6", new SchemaBean("6", SchemaBean.TYPE_VALUE));
        return new DeviceBean(newId(), DEFAULT_PRODUCT_NAME, schema);
    }

    /** Binds the device to the token's account and uses up the token; null if the token is gone. */
    static synchronized DeviceBean bind(String token, DeviceBean device) {
        String owner = tokens.remove(token);
        if (owner == null) {
            return null;
        }
        inPairingMode.remove(device);
        for (SchemaBean schema : device.getSchemaMap().values()) {
            if (!device.getDps().containsKey(schema.getId())) {
                device.getDps().put(schema.getId(), defaultValue(schema));
            }
        }
        devices.put(device.getDevId(), device);
        owners.put(device.getDevId(), owner);
        listChanged();
        return device;
    }

    private static Object defaultValue(SchemaBean schema) {
        if (SchemaBean.TYPE_BOOL.equals(schema.getType())) {
            return Boolean.FALSE;
        }
        if (SchemaBean.TYPE_VALUE.equals(schema.getType())) {
            return 0;
        }
        return "";
    }

    // ---- firmware ----

    /** Makes a newer firmware available to the device; the next upgrade installs it. */
    public static synchronized void offerFirmware(String devId, String version, String desc) {
        firmware(devId)[1] = version;
        firmware(devId)[2] = desc;
    }

    /** Current version, waiting version (or null) and its description; devices start on 1.0.0. */
    private static synchronized String[] firmware(String devId) {
        String[] fw = firmwares.get(devId);
        if (fw == null) {
            fw = new String[]{"1.0.0", null, null};
            firmwares.put(devId, fw);
        }
        return fw;
    }

    static synchronized void firmwareInfo(String devId, final IGetOtaInfoCallback callback) {
        if (ownDevice(devId) == null) {
            post(() -> callback.onFailure("DEVICE_NOT_FOUND", "no such device"));
            return;
        }
        String[] fw = firmware(devId);
        boolean newer = fw[1] != null && !fw[1].equals(fw[0]);
        final List<UpgradeInfoBean> list = new ArrayList<>();
        list.add(new UpgradeInfoBean(0, newer ? UpgradeInfoBean.CAN_UPGRADE : UpgradeInfoBean.NO_UPGRADE,
                fw[0], newer ? fw[1] : fw[0], newer ? fw[2] : null));
        post(() -> callback.onSuccess(list));
    }

    static synchronized void upgrade(String devId, final IOtaListener listener) {
        final String[] fw = ownDevice(devId) == null ? null : firmware(devId);
        if (listener == null) {
            return;
        }
        if (fw == null || fw[1] == null || fw[1].equals(fw[0])) {
            post(() -> listener.onFailure(0, fw == null ? "DEVICE_NOT_FOUND" : "NO_UPGRADE", "nothing to upgrade"));
            return;
        }
        for (int progress = 25; progress <= 100; progress += 25) {
            final int p = progress;
            post(() -> listener.onProgress(0, p));
        }
        fw[0] = fw[1];
        fw[1] = null;
        fw[2] = null;
        post(() -> listener.onSuccess(0));
    }

    // ---- other cloud APIs ----

    /** A plain cloud call (the log upload): keeps the posted data per API name. */
    public static synchronized BusinessResponse request(String apiName, String postData) {
        if (postData == null || postData.isEmpty()) {
            return new BusinessResponse("PARAM_ERROR", "empty data");
        }
        List<String> list = uploads.get(apiName);
        if (list == null) {
            list = new ArrayList<>();
            uploads.put(apiName, list);
        }
        list.add(postData);
        return new BusinessResponse(null, null);
    }
}
