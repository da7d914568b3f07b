package com.welbedex.shinephone.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.selrator.wukit.kits.BaseKit;
import com.selrator.wukit.utils.KitShareData;
import com.tuya.smart.sdk.TuyaSdk;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;

/**
 * The application: keeps the open activities, and starts the local store, the cloud device SDK
 * and the device kit.
 */
public class ShineApplication extends Application {

    /**
     * Holds the application context, not an activity, so keeping it static keeps no screen alive.
     */
    public static Context context;
    /** Where the app update check reads the latest version. */
    public static String mUpdateUrl = "http://server.vendor.example/app/update.json";

    private static ShineApplication instance;
    private static boolean sKitStarted;

    /**
     * Open activities in creation order, kept current by the lifecycle callbacks below.
     */
    private final List<Activity> mActivities = new ArrayList<>();

    public static ShineApplication getInstance() {
        return instance;
    }

    public static BaseKit getKit() {
        return KitShareData.kit;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                mActivities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                mActivities.remove(activity);
            }
        });
        // Must run before anything calls EventBus.getDefault(). Once the default bus exists,
        // installing another fails, and the bus runs without the index.
        installEventBusIndex();
        Realm.init(this);
        TuyaSdk.init(this);
        // The kit's engine and event classes live for the process: start them once.
        if (!sKitStarted) {
            sKitStarted = true;
            KitShareData.kit.init(this);
        }
    }

    /**
     * Gives the default EventBus the app's subscriber index, once per process. The index is
     * loaded by name: it names every subscriber class, so it joins the build only with all of them.
     */
    private static void installEventBusIndex() {
        try {
            SubscriberInfoIndex index = (SubscriberInfoIndex) Class
                    .forName("com.welbedex.zhongchesc.eventbus.MyEventBusIndex").getDeclaredConstructor().newInstance();
            EventBus.builder().addIndex(index).installDefaultEventBus();
        } catch (ReflectiveOperationException e) {
            // Not in the build yet: the bus finds the subscribers by reflection.
        } catch (EventBusException e) {
            // Already installed by an earlier Application of this process.
        }
    }

    /** Finishes every open activity. */
    public void exit() {
        // Loops over a copy so mActivities can change while activities finish. Activities that are
        // already finishing are skipped.
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared at once, so the destroy callbacks that follow find nothing left to remove.
        mActivities.clear();
    }
}
