// Stand-in for the Android support library's ActionBar (android.support.v7.app): the activity's action bar as AppCompatActivity hands it out.
package android.support.v7.app;

import android.view.ViewGroup;

public abstract class ActionBar {

    public abstract void show();

    public abstract void hide();

    public abstract boolean isShowing();

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
