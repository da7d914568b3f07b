/*
 * A selectable row showing a text label and a check-mark image, built by inflating a layout into
 * this FrameLayout and styling it from XML attributes. Tapping the row does not change its state.
 * Instead it reports the opposite of the current state to the listener. The owner then applies its
 * choice through setIschecked, which also shows or hides the check mark.
 */
package com.welbedex.shinephone.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welbedex.shinephone.R;

public class SelectorItemGroup extends FrameLayout implements View.OnClickListener {
    private RelativeLayout rlParent;
    private TextView tvText;
    private ImageView ivSelected;
    private boolean ischecked = false;
    private IselectChangeListener iselectChangeListener;
    private int defaultTextColor;
    private float defaultTextSize;


    public SelectorItemGroup(@NonNull Context context) {
        this(context, null);
    }

    public SelectorItemGroup(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectorItemGroup(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initViews must run first, because initAtrr writes the text, size, color, padding and
        // visibility straight into those views.
        initViews(context);
        initAtrr(context, attrs);
    }

    private void initViews(Context context) {
        // The layout is inflated without a parent and added with addView, so its root layout
        // parameters are dropped and FrameLayout's default match-parent parameters apply.
        View view = LayoutInflater.from(context).inflate(R.layout.selector_item_group, null);
        rlParent = (RelativeLayout) view.findViewById(R.id.rlItemGroup);
        tvText = (TextView) view.findViewById(R.id.tvText);
        ivSelected = (ImageView) view.findViewById(R.id.ivSelect);
        rlParent.setOnClickListener(this);
        this.addView(view);

    }

    private void initAtrr(Context context, AttributeSet attrs) {
        // These defaults apply when the matching attribute is absent. getDimension returns pixels,
        // which is why the size is later set with COMPLEX_UNIT_PX.
        defaultTextSize = context.getResources().getDimensionPixelSize(R.dimen.xa28);
        defaultTextColor = ContextCompat.getColor(context, R.color.title_1);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.selectorItemGroup);
        String text = typedArray.getString(R.styleable.selectorItemGroup_itemTextContent);
        int color = typedArray.getColor(R.styleable.selectorItemGroup_itemTextColor, defaultTextColor);
        float textSize = typedArray.getDimension(R.styleable.selectorItemGroup_itemTextSize, defaultTextSize);
        ischecked = typedArray.getBoolean(R.styleable.selectorItemGroup_isChecked, false);
        // The padding is applied to the inner row, not to this FrameLayout, so the clickable area
        // includes it.
        int paddingLeft = (int) typedArray.getDimension(R.styleable.selectorItemGroup_itemPaddingLeft, 0);
        int paddingRight = (int) typedArray.getDimension(R.styleable.selectorItemGroup_itemPaddingRight, 0);
        int paddingTop = (int) typedArray.getDimension(R.styleable.selectorItemGroup_itemPaddingTop, 0);
        int paddingBottom = (int) typedArray.getDimension(R.styleable.selectorItemGroup_itemPaddingBottom, 0);
        typedArray.recycle();
        //设置边距
        rlParent.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        tvText.setText(text);
        tvText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        tvText.setTextColor(color);
        ivSelected.setVisibility(ischecked ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlItemGroup:
                // A listener must be set before the row is tapped, since it is called without a
                // null check. The stored state is left unchanged here.
                if (ischecked)
                    iselectChangeListener.selectedListen(false);
                else
                    iselectChangeListener.selectedListen(true);
                break;
        }
    }

    public void setIschecked(boolean ischecked) {
        // Called by the owner once it has decided. The flag stored here is what the next tap
        // inverts when it reports to the listener.
        this.ischecked = ischecked;
        ivSelected.setVisibility(ischecked ? VISIBLE : GONE);
    }

    public boolean isIschecked() {
        return ischecked;
    }

    public void setIselectChangeListener(IselectChangeListener iselectChangeListener) {
        this.iselectChangeListener = iselectChangeListener;
    }

    public interface IselectChangeListener {
        void selectedListen(boolean isCheck);
    }
}
