// Stand-in for PickerView's PickerOptions (com.bigkoo.pickerview.configure): the settings a picker builder collects for its view.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;

    /** Columns shown by the time picker: year, month, day, hours, minutes, seconds. */
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar date;
    /** Text after each column: three for options, six for the time picker. */
    public String[] labels = new String[6];

    public String textContentTitle = "";
    public String textContentConfirm;
    public String textContentCancel;
    public int textSizeTitle = 18;
    public int textSizeContent = 18;
    public int textColorTitle = 0xFF000000;
    public int textColorConfirm = 0xFF057DFF;
    public int textColorCancel = 0xFF057DFF;
    public int bgColorTitle = 0xFFF5F5F5;
    public int bgColorWheel = 0xFFFFFFFF;
    public int textColorCenter = 0xFF2A2A2A;
    /** Colours the framework's wheel draws with one colour only, so these two are kept but not drawn. */
    public int textColorOut = 0xFFA8A8A8;
    public int dividerColor = 0xFFD5D5D5;
    /** Colour behind the picker; -1 for the window's usual dimming. */
    public int backgroundId = -1;
    public boolean cyclic;
    public boolean cancelable = true;
    public boolean isDialog;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
