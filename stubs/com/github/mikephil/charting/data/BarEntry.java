// Stand-in for MPAndroidChart's BarEntry (com.github.mikephil.charting.data): a bar, single or stacked (y is the stack's sum).
package com.github.mikephil.charting.data;

import android.os.Parcel;
import android.os.Parcelable;

public class BarEntry extends Entry {
    private float[] mYVals;

    public BarEntry(float x, float y) {
        super(x, y);
    }

    public BarEntry(float x, float[] vals) {
        super(x, sum(vals));
        this.mYVals = vals;
    }

    protected BarEntry(Parcel in) {
        super(in);
        if (in.readInt() == 1) {
            mYVals = in.createFloatArray();
        }
    }

    private static float sum(float[] vals) {
        float s = 0f;
        if (vals != null) {
            for (float v : vals) {
                s += v;
            }
        }
        return s;
    }

    public float[] getYVals() {
        return mYVals;
    }

    public boolean isStacked() {
        return mYVals != null;
    }

    @Override
    public BarEntry copy() {
        BarEntry copy = mYVals != null ? new BarEntry(getX(), mYVals.clone()) : new BarEntry(getX(), getY());
        copy.setData(getData());
        return copy;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(mYVals != null ? 1 : 0);
        if (mYVals != null) {
            dest.writeFloatArray(mYVals);
        }
    }

    public static final Parcelable.Creator<BarEntry> CREATOR = new Parcelable.Creator<BarEntry>() {
        @Override
        public BarEntry createFromParcel(Parcel source) {
            return new BarEntry(source);
        }

        @Override
        public BarEntry[] newArray(int size) {
            return new BarEntry[size];
        }
    };
}
