// Stand-in for CircleDialog's InputParams (com.mylhyl.circledialog.params): the input field's hint, height, gravity and text size.
package com.mylhyl.circledialog.params;

import android.view.Gravity;

public class InputParams {
    public String hintText;
    /** Height in pixels; 0 for one line. */
    public int inputHeight;
    public int gravity = Gravity.START | Gravity.CENTER_VERTICAL;
    /** Text size in pixels; 0 for the default. */
    public int textSize;
}
