// Stand-in for PickerView's OptionsPickerView (com.bigkoo.pickerview.view): one to three wheels of options, independent or the second linked to the first.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private List<T> mOptions1;
    private List<List<T>> mLinkedOptions2;
    private List<T> mOptions2;
    private List<T> mOptions3;
    private NumberPicker mWheel1;
    private NumberPicker mWheel2;
    private NumberPicker mWheel3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null);
    }

    /** Two wheels; the second shows options2.get(i) for the option i chosen on the first. */
    public void setPicker(List<T> options1, List<List<T>> options2) {
        mOptions1 = options1;
        mLinkedOptions2 = options2;
        mOptions2 = null;
        mOptions3 = null;
    }

    /** Up to three independent wheels. */
    public void setNPicker(List<T> options1, List<T> options2, List<T> options3) {
        mOptions1 = options1;
        mLinkedOptions2 = null;
        mOptions2 = options2;
        mOptions3 = options3;
    }

    @Override
    protected void addWheels(LinearLayout row) {
        String[] labels = mOptions.labels;
        mWheel1 = addWheel(row, labels[0]);
        // Every wheel here starts at its first option, where the real picker starts at the options
        // set with setSelectOptions.
        setWheelTexts(mWheel1, texts(mOptions1), 0);
        mWheel2 = null;
        mWheel3 = null;
        if (mLinkedOptions2 != null) {
            mWheel2 = addWheel(row, labels[1]);
            setWheelTexts(mWheel2, texts(linked(0)), 0);
            mWheel1.setOnValueChangedListener((picker, oldVal, newVal) ->
                    setWheelTexts(mWheel2, texts(linked(newVal)), 0));
        } else if (mOptions2 != null) {
            mWheel2 = addWheel(row, labels[1]);
            setWheelTexts(mWheel2, texts(mOptions2), 0);
        }
        if (mOptions3 != null) {
            mWheel3 = addWheel(row, labels[2]);
            setWheelTexts(mWheel3, texts(mOptions3), 0);
        }
    }

    @Override
    protected void onSubmit(View v) {
        if (mOptions.optionsSelectListener != null) {
            mOptions.optionsSelectListener.onOptionsSelect(value(mWheel1), value(mWheel2), value(mWheel3), v);
        }
    }

    private List<T> linked(int index) {
        if (mLinkedOptions2 == null || index < 0 || index >= mLinkedOptions2.size() || mLinkedOptions2.get(index) == null) {
            return Collections.emptyList();
        }
        return mLinkedOptions2.get(index);
    }

    private static int value(NumberPicker wheel) {
        return wheel == null ? 0 : wheel.getValue();
    }

    private static List<String> texts(List<?> items) {
        List<String> texts = new ArrayList<>();
        if (items != null) {
            for (Object item : items) {
                texts.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
            }
        }
        return texts;
    }
}
