// Stand-in for the Android support library's ConstraintLayout (android.support.constraint): lays its children out plainly, as a FrameLayout does; of the constraints only circular ones are applied.
package android.support.constraint;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Every constraint but the circular ones is ignored, so children sit where FrameLayout puts them;
 * the library's ConstraintLayout resolves all constraints.
 */
public class ConstraintLayout extends FrameLayout {

    public ConstraintLayout(Context context) {
        super(context);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE || !(child.getLayoutParams() instanceof LayoutParams)) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            View center = lp.circleConstraint != 0 ? findViewById(lp.circleConstraint) : null;
            if (center == null || center.getParent() != this) {
                continue;
            }
            double angle = Math.toRadians(lp.circleAngle);
            int cx = (center.getLeft() + center.getRight()) / 2 + (int) Math.round(lp.circleRadius * Math.sin(angle));
            int cy = (center.getTop() + center.getBottom()) / 2 - (int) Math.round(lp.circleRadius * Math.cos(angle));
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            child.layout(cx - w / 2, cy - h / 2, cx - w / 2 + w, cy - h / 2 + h);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof LayoutParams) {
            return new LayoutParams((LayoutParams) p);
        }
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    public static class LayoutParams extends FrameLayout.LayoutParams {
        /** A circular constraint: this view's centre lies circleRadius away from the centre of view circleConstraint, at circleAngle degrees clockwise from the top. */
        public int circleConstraint;
        public int circleRadius;
        public float circleAngle;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("layout_constraintCircle".equals(name)) {
                    circleConstraint = attrs.getAttributeResourceValue(i, 0);
                } else if ("layout_constraintCircleAngle".equals(name)) {
                    circleAngle = attrs.getAttributeFloatValue(i, 0f);
                } else if ("layout_constraintCircleRadius".equals(name)) {
                    TypedArray a = c.obtainStyledAttributes(attrs, new int[]{attrs.getAttributeNameResource(i)});
                    circleRadius = a.getDimensionPixelSize(0, 0);
                    a.recycle();
                }
            }
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(LayoutParams source) {
            super(source);
            circleConstraint = source.circleConstraint;
            circleRadius = source.circleRadius;
            circleAngle = source.circleAngle;
        }
    }
}
