// Stand-in for the seat-table module's SeatTable2 (com.qfdqc.views.seattable): the panel grid of the plant layout screen, each panel shaded by its share of rated output.
package com.qfdqc.views.seattable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;

public class SeatTable2 extends SeatTable {

    public interface SeatChecker extends SeatTable.SeatChecker {
    }

    public SeatTable2(Context context) {
        super(context);
    }

    public SeatTable2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SeatTable2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSeatChecker(SeatChecker checker) {
        super.setSeatChecker(checker);
    }

    /** Places a panel of the optimizer cloud the same way, by its location. */
    public boolean addChooseSeatTigo(SeatBean bean) {
        return addChooseSeat(bean);
    }

    /** The panel, darkened by its alpha (1 for no output, lower as output nears the rating), with its label and output. */
    @Override
    protected void drawPanel(Canvas canvas, SeatBean bean, RectF rect, int type) {
        drawPanelShape(canvas, rect, type, PANEL_COLOR, false);
        float alpha = Math.max(0f, Math.min(1f, bean.getAlpha()));
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.argb((int) (alpha * 200), 0, 0, 0));
        canvas.drawRect(rect, mPaint);
        if (bean.isSelect()) {
            drawPanelShape(canvas, rect, type, Color.TRANSPARENT, true);
        }
        String name = !TextUtils.isEmpty(bean.getLabel()) ? bean.getLabel() : bean.getPanelId();
        drawLines(canvas, rect, new String[]{name, String.valueOf(bean.getNowData())});
    }
}
