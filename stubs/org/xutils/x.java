// Stand-in for xUtils3's entry class x (org.xutils): x.view() sets an activity's @ContentView layout and @ViewInject fields.
package org.xutils;

import android.app.Activity;
import android.view.View;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

import java.lang.reflect.Field;

public final class x {

    private static final ViewInjector VIEW_INJECTOR = new ViewInjector() {
        @Override
        public void inject(Activity activity) {
            ContentView contentView = null;
            for (Class<?> c = activity.getClass(); contentView == null && !isFramework(c); c = c.getSuperclass()) {
                contentView = c.getAnnotation(ContentView.class);
            }
            if (contentView != null) {
                activity.setContentView(contentView.value());
            }
            for (Class<?> c = activity.getClass(); !isFramework(c); c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    ViewInject viewInject = field.getAnnotation(ViewInject.class);
                    if (viewInject == null) {
                        continue;
                    }
                    View view = activity.findViewById(viewInject.value());
                    if (view == null) {
                        throw new RuntimeException("Invalid @ViewInject for " + c.getSimpleName() + "." + field.getName());
                    }
                    try {
                        field.setAccessible(true);
                        field.set(activity, view);
                    } catch (IllegalAccessException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
    };

    private x() {
    }

    public static ViewInjector view() {
        return VIEW_INJECTOR;
    }

    private static boolean isFramework(Class<?> c) {
        String name = c == null ? "java." : c.getName();
        return name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.")
                || name.startsWith("androidx.");
    }
}
