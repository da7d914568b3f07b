// Stand-in for xUtils3's ViewInjector (org.xutils): injects a screen's @ContentView layout and @ViewInject fields.
package org.xutils;

import android.app.Activity;

public interface ViewInjector {
    void inject(Activity activity);
}
