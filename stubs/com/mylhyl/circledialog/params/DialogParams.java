// Stand-in for CircleDialog's DialogParams (com.mylhyl.circledialog.params): the dialog window's gravity, width, maximum height and animation.
package com.mylhyl.circledialog.params;

import android.view.Gravity;

public class DialogParams {
    public int gravity = Gravity.CENTER;
    /** Fraction of the screen width. */
    public float width = 0.9f;
    /** Fraction of the screen height; 0 for no limit. */
    public float maxHeight;
    /** Window animation style resource; 0 for the default. */
    public int animStyle;
}
