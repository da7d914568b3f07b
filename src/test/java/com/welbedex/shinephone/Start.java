package com.welbedex.shinephone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.welbedex.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start: with the stand-in server running and the proxy pointed at it, boots the application
 * and the manifest's launcher activity, prints the screen's visible texts and saves it as
 * target/start.png. Run by `mvn -B test -Dtest=Start` or by main().
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {
    /**
     * The path is relative to the working directory, normally the project root under Maven.
     */
    public static final String PNG = "target/start.png";

    public static void main(String[] args) {
        org.junit.runner.Result result = JUnitCore.runClasses(Start.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        // Exit code 0 only when every test passed.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws IOException {
        // Must run before the application exists. With LazyApplication, ShineApplication.onCreate
        // waits for getApplication below.
        StandInServer server = StandInServer.start();
        System.out.println("Stand-in server on 127.0.0.1:" + server.port() + " (http proxy)");

        // The application is made here, after the server: ShineApplication.onCreate runs now.
        RuntimeEnvironment.getApplication();
        Class<? extends Activity> launcher = launcherActivity();
        Activity activity = Robolectric.buildActivity(launcher).setup().get();
        // Runs work the activity posted during setup, so the texts and picture show the settled
        // screen.
        shadowOf(Looper.getMainLooper()).idle();

        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + launcher.getName());
        for (String text : visibleTexts(root)) {
            System.out.println("  " + text);
        }
        File png = new File(PNG);
        savePng(root, png);
        System.out.println("Saved " + png.getPath());
    }

    @SuppressWarnings("unchecked")
    public static Class<? extends Activity> launcherActivity() {
        // setPackage limits the query to this application's own activities.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, PackageManager.MATCH_ALL);
        if (found.isEmpty()) {
            throw new IllegalStateException("the manifest has no launcher activity");
        }
        try {
            // When the manifest has several launcher activities, the first one found is taken.
            return (Class<? extends Activity>) Class.forName(found.get(0).activityInfo.name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Texts of the shown text views in drawing order; an empty field shows its hint in brackets. */
    public static List<String> visibleTexts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // isShown is false when this view or any ancestor is not visible, so the whole subtree is
        // skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            if (!TextUtils.isEmpty(tv.getText())) {
                // A password field's content is never printed, only that it holds something.
                out.add(view instanceof EditText && isPassword((EditText) view)
                        ? "(password field, filled)" : tv.getText().toString());
            } else if (!TextUtils.isEmpty(tv.getHint())) {
                out.add("[" + tv.getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    private static boolean isPassword(EditText et) {
        // Only the text-password variation counts. The input class is not checked.
        int variation = et.getInputType() & android.text.InputType.TYPE_MASK_VARIATION;
        return variation == android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD;
    }

    public static void savePng(View root, File file) throws IOException {
        // A root that was never laid out has size 0, and createBitmap refuses that. The screen
        // size is used instead: 360 x 640 dp at xhdpi gives 720 x 1280 px.
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            android.util.DisplayMetrics dm = root.getResources().getDisplayMetrics();
            root.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, dm.widthPixels, dm.heightPixels);
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // getAbsoluteFile gives "target/start.png" a parent, and mkdirs creates it when missing.
        File dir = file.getAbsoluteFile().getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
