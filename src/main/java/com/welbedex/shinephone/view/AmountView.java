/*
 * A plus/minus control that inflates a decrease button, an increase button, a count text and a
 * unit text into itself, then sizes and colors them from XML attributes. Button taps go to a
 * registered listener and never change the shown count themselves. The listener decides the new
 * value and pushes it back through setAmountText, which stores it and writes it to the text view.
 */
package com.welbedex.shinephone.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welbedex.shinephone.R;

/**
 * 加减控件
 */

public class AmountView extends LinearLayout implements View.OnClickListener {
    private static final String TAG = "AmountView";
    private TextView etAmount;
    private ImageView btnDecrease;
    private ImageView btnIncrease;
    private RelativeLayout rlText;
    private TextView tvUnit;

    /**
     * Receives every button tap. onClick calls it without a null check, so one must be set before
     * either button can be pressed.
     */
    private OnAmountChangeListener mListener;
    private int temp = 1;// 计算的结果值
    private int max_temp = 50;

    public interface OnAmountChangeListener {
        void onAmountAdd();

        void onAmountLess();
    }

    public void setOnAmountChangeListener( OnAmountChangeListener onAmountChangeListener) {
        this.mListener = onAmountChangeListener;
    }

    public void setMaxTemp(int max_temp) {
        this.max_temp = max_temp;
    }

    /**
     * Sets the displayed number to the value the listener decided on. No other method changes it.
     */
    public void setAmountText( int count) {
        temp = count;
        etAmount.setText(String.valueOf(count));
    }

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView( Context context,  AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this view as the root attaches the layout directly, so the findViewById
        // calls below can resolve the children.
        LayoutInflater.from(context).inflate(R.layout.view_amount, this);
        rlText = (RelativeLayout) findViewById(R.id.rl_text);
        etAmount = (TextView) findViewById(R.id.etAmount);
        tvUnit = (TextView) findViewById(R.id.tv_unit);
        btnDecrease = (ImageView) findViewById(R.id.btnDecrease);
        btnIncrease = (ImageView) findViewById(R.id.btnIncrease);

        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);

        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.AmountView);
        // Both buttons share one width, wrap-content by default. The text area defaults to 80
        // pixels. A text size of 0 means the layout's own size is kept (see the check below).
        int btnWidth = ta.getDimensionPixelSize(R.styleable.AmountView_btnWidth, ViewGroup.LayoutParams.WRAP_CONTENT );
        int tvWidth = ta.getDimensionPixelSize(R.styleable.AmountView_tvWidth, 80);
        int tvTextSize = ta.getDimensionPixelSize(R.styleable.AmountView_tvTextSize, 0);
        ta.getDimensionPixelSize(R.styleable.AmountView_btnTextSize, 0);
        // Falls back to white when tvTextColor is absent. The same color is applied to both the
        // count text and the unit text.
        int tvTextColor = ta.getColor(R.styleable.AmountView_tvTextColor, Color.parseColor("#ffffff"));
        ta.recycle();
        LinearLayout.LayoutParams lp = new LayoutParams(btnWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        btnDecrease.setLayoutParams(lp);
        btnIncrease.setLayoutParams(lp);
        LayoutParams lp_text = new LayoutParams(tvWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        rlText.setLayoutParams(lp_text);

        if(0!=tvTextSize){
            etAmount.setTextSize( TypedValue.COMPLEX_UNIT_PX, tvTextSize);
            tvUnit.setTextSize( TypedValue.COMPLEX_UNIT_PX, tvTextSize);
        }
        etAmount.setTextColor(tvTextColor);
        tvUnit.setTextColor(tvTextColor);
    }

    @Override
    public void onClick( View v) {
        switch (v.getId()) {
            case R.id.btnDecrease:
                mListener.onAmountLess();
                break;
            case R.id.btnIncrease:
                mListener.onAmountAdd();
                break;
        }
        etAmount.clearFocus();
    }

}
