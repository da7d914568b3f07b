// Stand-in for the Android support library's constraint Group (android.support.constraint): an invisible view whose visibility is applied to the views it references (constraint_referenced_ids).
package android.support.constraint;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Extends View directly; in the support library Group is a ConstraintHelper.
 */
public class Group extends View {
    private String mReferencedNames;
    private int[] mReferencedIds;

    public Group(Context context) {
        this(context, null);
    }

    public Group(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("constraint_referenced_ids".equals(attrs.getAttributeName(i))) {
                    mReferencedNames = attrs.getAttributeValue(i);
                }
            }
        }
    }

    private int[] referencedIds() {
        if (mReferencedIds == null) {
            if (mReferencedNames == null || mReferencedNames.trim().isEmpty()) {
                return new int[0];
            }
            String pkg = getId() != NO_ID ? getResources().getResourcePackageName(getId()) : getContext().getPackageName();
            String[] names = mReferencedNames.split(",");
            int[] ids = new int[names.length];
            for (int i = 0; i < names.length; i++) {
                ids[i] = getResources().getIdentifier(names[i].trim(), "id", pkg);
            }
            mReferencedIds = ids;
        }
        return mReferencedIds;
    }

    private void applyVisibility() {
        if (!(getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) getParent();
        for (int id : referencedIds()) {
            View view = id != 0 ? parent.findViewById(id) : null;
            if (view != null && view != this) {
                view.setVisibility(getVisibility());
            }
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        applyVisibility();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        applyVisibility();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    @Override
    public void draw(Canvas canvas) {
    }
}
