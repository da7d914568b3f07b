// Stand-in for the Tuya cloud SDK's TuyaActivator (com.tuya.smart.sdk): Wi-Fi pairing against the in-memory cloud; the device in range is the first one waiting in TuyaCloud, else a new socket.
package com.tuya.smart.sdk;

import android.text.TextUtils;

import com.tuya.smart.sdk.api.ITuyaActivator;
import com.tuya.smart.sdk.api.ITuyaActivatorGetToken;
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.builder.ActivatorBuilder;

public class TuyaActivator {
    // The device is found after FIND_MS and bound after BIND_MS, unless the run's timeout comes first.
    static final long FIND_MS = 1000;
    static final long BIND_MS = 2000;

    private static final TuyaActivator instance = new TuyaActivator();

    public static TuyaActivator getInstance() {
        return instance;
    }

    // A token binds the paired device to the signed-in account; it is used up by one pairing.
    public void getActivatorToken(ITuyaActivatorGetToken callback) {
        final String token = TuyaCloud.newToken();
        TuyaCloud.post(() -> {
            if (token != null) {
                callback.onSuccess(token);
            } else {
                callback.onFailure("USER_SESSION_LOSS", "not signed in");
            }
        });
    }

    public ITuyaActivator newActivator(ActivatorBuilder builder) {
        return new Run(builder);
    }

    private static class Run implements ITuyaActivator {
        private final ActivatorBuilder builder;
        private ITuyaSmartActivatorListener listener;
        private DeviceBean found;
        private final Runnable find = this::find;
        private final Runnable bind = this::bind;
        private final Runnable timeout = this::timeout;

        Run(ActivatorBuilder builder) {
            this.builder = builder;
            this.listener = builder.getListener();
        }

        @Override
        public void start() {
            stop();
            if (!TuyaCloud.isTokenValid(builder.getToken())) {
                fail("TOKEN_INVALID", "pairing token is missing or used");
                return;
            }
            if (TextUtils.isEmpty(builder.getSsid())) {
                fail("SSID_EMPTY", "no Wi-Fi network given");
                return;
            }
            long timeoutMs = builder.getTimeOut() * 1000;
            if (timeoutMs <= BIND_MS) {
                if (timeoutMs > FIND_MS) {
                    TuyaCloud.handler().postDelayed(find, FIND_MS);
                }
                TuyaCloud.handler().postDelayed(timeout, timeoutMs);
            } else {
                TuyaCloud.handler().postDelayed(find, FIND_MS);
                TuyaCloud.handler().postDelayed(bind, BIND_MS);
            }
        }

        private void find() {
            found = TuyaCloud.deviceInRange();
            if (listener != null) {
                listener.onStep(ITuyaSmartActivatorListener.STEP_DEVICE_FIND, found.getDevId());
            }
        }

        private void bind() {
            DeviceBean device = TuyaCloud.bind(builder.getToken(), found);
            if (device == null) {
                fail("TOKEN_INVALID", "pairing token is missing or used");
            } else if (listener != null) {
                listener.onStep(ITuyaSmartActivatorListener.STEP_DEVICE_BIND_SUCCESS, device);
                listener.onActiveSuccess(device);
            }
        }

        private void timeout() {
            fail("TIMEOUT", "no device was bound in time");
        }

        private void fail(final String code, final String msg) {
            TuyaCloud.post(() -> {
                if (listener != null) {
                    listener.onError(code, msg);
                }
            });
        }

        @Override
        public void stop() {
            TuyaCloud.handler().removeCallbacks(find);
            TuyaCloud.handler().removeCallbacks(bind);
            TuyaCloud.handler().removeCallbacks(timeout);
        }

        @Override
        public void onDestroy() {
            stop();
            listener = null;
        }
    }
}
