// Stand-in for the Android support library's AppCompatActivity (android.support.v7.app): a FragmentActivity whose support action bar is the window's own action bar.
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
    private WindowActionBar mSupportActionBar;

    /** Null when the window has no action bar (e.g. a NoActionBar theme). */
    public ActionBar getSupportActionBar() {
        // The support bar wraps the framework bar here; the library builds its own bar.
        android.app.ActionBar bar = getActionBar();
        if (bar == null) {
            return null;
        }
        if (mSupportActionBar == null || mSupportActionBar.mBar != bar) {
            mSupportActionBar = new WindowActionBar(bar);
        }
        return mSupportActionBar;
    }

    private static final class WindowActionBar extends ActionBar {
        final android.app.ActionBar mBar;

        WindowActionBar(android.app.ActionBar bar) {
            mBar = bar;
        }

        @Override
        public void show() {
            mBar.show();
        }

        @Override
        public void hide() {
            mBar.hide();
        }

        @Override
        public boolean isShowing() {
            return mBar.isShowing();
        }
    }
}
