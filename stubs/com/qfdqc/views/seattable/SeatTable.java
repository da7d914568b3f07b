// Stand-in for the seat-table module's SeatTable (com.qfdqc.views.seattable): a rows x columns grid that draws the panels placed on it and reports taps on cells and panels.
package com.qfdqc.views.seattable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;

public class SeatTable extends View {

    /** Told about taps; row and column are 0-based. */
    public interface SeatChecker {
        boolean isValidSeat(int row, int column);

        boolean isSold(int row, int column);

        void checked(int row, int column);

        void unCheck(int row, int column);

        String[] checkedSeatTxt(int row, int column);

        void checked(SeatBean bean);
    }

    protected static final int PANEL_COLOR = 0xFF2F6FB7;
    private static final int EMPTY_COLOR = 0xFFD8DDE3;
    private static final int SOLD_COLOR = 0xFF9E9E9E;
    private static final int SELECT_COLOR = 0xFFFF9800;

    private int mRows;
    private int mColumns;
    private ArrayList<SeatBean> mSelects = new ArrayList<>();
    /** Cells chosen without a panel: {column, row, direction}. */
    private final ArrayList<int[]> mChosenCells = new ArrayList<>();
    private SeatChecker mChecker;
    private int mNowType = 4;
    private int mNumberWidth;
    private int mSpacing;
    private int mVerSpacing;
    private boolean mDrawOverview;
    private boolean mDrawOverviewBitmap;
    private int mScreenHeight;

    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mCell = new RectF();
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;

    public SeatTable(Context context) {
        this(context, null);
    }

    public SeatTable(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeatTable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(Color.WHITE);
    }

    public void setSeatChecker(SeatChecker checker) {
        mChecker = checker;
        invalidate();
    }

    public void setData(int rows, int columns) {
        mRows = Math.max(0, rows);
        mColumns = Math.max(0, columns);
        requestLayout();
        invalidate();
    }

    /** A square grid of the given size, without the cells chosen before. */
    public void reLayout(int size) {
        mChosenCells.clear();
        setData(size, size);
    }

    /** The direction code (1 left, 2 down, 3 right, 4 up) for panels that carry none. */
    public void setNowType(int type) {
        mNowType = type;
        invalidate();
    }

    /** Width in pixels of a column of row numbers at the left; 0 for none. */
    public void setNumberWidth(int width) {
        mNumberWidth = Math.max(0, width);
        requestLayout();
        invalidate();
    }

    public void setSpacing(int spacing) {
        mSpacing = Math.max(0, spacing);
        requestLayout();
        invalidate();
    }

    public void setVerSpacing(int spacing) {
        mVerSpacing = Math.max(0, spacing);
        requestLayout();
        invalidate();
    }

    /** The whole grid is always in view, so there is no overview to draw; the settings are kept. */
    public void setDrawOverview(boolean draw) {
        mDrawOverview = draw;
    }

    public void setDrawOverviewBitmap(boolean draw) {
        mDrawOverviewBitmap = draw;
    }

    public void setScreenHeight(int height) {
        mScreenHeight = height;
    }

    /** The placed panels; the live list, so removing from it takes a panel off the grid. */
    public ArrayList<SeatBean> getSelects() {
        return mSelects;
    }

    public void setSelects(ArrayList<SeatBean> selects) {
        mSelects = selects != null ? selects : new ArrayList<>();
        invalidate();
    }

    /**
     * Places the panel at its location ("X-Y", 1-based column and row). False when the location is
     * not a cell of the grid or another panel is there.
     */
    public boolean addChooseSeat(SeatBean bean) {
        int[] cell = cellOf(bean);
        if (cell == null) {
            return false;
        }
        SeatBean there = beanAt(cell[0], cell[1]);
        if (there != null && there != bean) {
            return false;
        }
        if (there == null) {
            mSelects.add(bean);
        }
        invalidate();
        return true;
    }

    /** Marks a cell without a panel; x and y are the 0-based column and row, as in a location. */
    public void addChooseSeat(int x, int y, int type) {
        if (x < 0 || y < 0 || x >= mColumns || y >= mRows) {
            return;
        }
        mChosenCells.add(new int[]{x, y, type});
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultWidth = (int) (320 * getResources().getDisplayMetrics().density);
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? defaultWidth : MeasureSpec.getSize(widthMeasureSpec);
        int height;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY || mColumns == 0 || mRows == 0) {
            height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                    ? width : MeasureSpec.getSize(heightMeasureSpec);
        } else {
            float cell = (width - getPaddingLeft() - getPaddingRight() - mNumberWidth - mSpacing * (mColumns - 1f)) / mColumns;
            int wanted = (int) (cell * mRows + mVerSpacing * (mRows - 1f)) + getPaddingTop() + getPaddingBottom();
            height = resolveSize(Math.max(wanted, 0), heightMeasureSpec);
        }
        setMeasuredDimension(width, height);
    }

    /** Side of a square cell in pixels. */
    private float cellSize() {
        if (mRows == 0 || mColumns == 0) {
            return 0;
        }
        float w = (getWidth() - getPaddingLeft() - getPaddingRight() - mNumberWidth - mSpacing * (mColumns - 1f)) / mColumns;
        float h = (getHeight() - getPaddingTop() - getPaddingBottom() - mVerSpacing * (mRows - 1f)) / mRows;
        return Math.max(0, Math.min(w, h));
    }

    private float left() {
        float size = cellSize();
        float gridWidth = size * mColumns + mSpacing * (mColumns - 1f);
        float room = getWidth() - getPaddingLeft() - getPaddingRight() - mNumberWidth;
        return getPaddingLeft() + mNumberWidth + Math.max(0, (room - gridWidth) / 2);
    }

    private void cellRect(int column, int row, RectF out) {
        float size = cellSize();
        float l = left() + column * (size + mSpacing);
        float t = getPaddingTop() + row * (size + mVerSpacing);
        out.set(l, t, l + size, t + size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = cellSize();
        if (size <= 0) {
            return;
        }
        mTextPaint.setTextSize(Math.max(8, size / 4));
        float inset = Math.max(1, size / 20);
        for (int row = 0; row < mRows; row++) {
            for (int column = 0; column < mColumns; column++) {
                if (mChecker != null && !mChecker.isValidSeat(row, column)) {
                    continue;
                }
                cellRect(column, row, mCell);
                mCell.inset(inset, inset);
                boolean sold = mChecker != null && mChecker.isSold(row, column);
                mPaint.setStyle(sold ? Paint.Style.FILL : Paint.Style.STROKE);
                mPaint.setStrokeWidth(Math.max(1, size / 30));
                mPaint.setColor(sold ? SOLD_COLOR : EMPTY_COLOR);
                canvas.drawRect(mCell, mPaint);
            }
        }
        if (mNumberWidth > 0) {
            mTextPaint.setColor(Color.GRAY);
            for (int row = 0; row < mRows; row++) {
                cellRect(0, row, mCell);
                canvas.drawText(String.valueOf(row + 1), left() - mNumberWidth / 2f, baseline(mCell.centerY()), mTextPaint);
            }
        }
        for (int[] chosen : mChosenCells) {
            cellRect(chosen[0], chosen[1], mCell);
            mCell.inset(inset, inset);
            drawPanelShape(canvas, mCell, chosen[2], PANEL_COLOR, false);
            if (mChecker != null) {
                drawLines(canvas, mCell, mChecker.checkedSeatTxt(chosen[1], chosen[0]));
            }
        }
        for (SeatBean bean : new ArrayList<>(mSelects)) {
            int[] cell = cellOf(bean);
            if (cell == null) {
                continue;
            }
            cellRect(cell[0], cell[1], mCell);
            mCell.inset(inset, inset);
            drawPanel(canvas, bean, mCell, typeOf(bean));
        }
    }

    /** Draws a placed panel in its cell. */
    protected void drawPanel(Canvas canvas, SeatBean bean, RectF rect, int type) {
        drawPanelShape(canvas, rect, type, PANEL_COLOR, bean.isSelect());
        String name = !TextUtils.isEmpty(bean.getPanelId()) ? bean.getPanelId() : bean.getLabel();
        drawLines(canvas, rect, new String[]{name});
    }

    /** A filled panel with a small mark on the side it faces, outlined when selected. */
    protected void drawPanelShape(Canvas canvas, RectF rect, int type, int color, boolean selected) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(color);
        canvas.drawRect(rect, mPaint);
        float m = Math.min(rect.width(), rect.height()) / 6;
        Path mark = new Path();
        switch (type) {
            case 1:
                mark.moveTo(rect.left + 1, rect.centerY());
                mark.lineTo(rect.left + 1 + m, rect.centerY() - m);
                mark.lineTo(rect.left + 1 + m, rect.centerY() + m);
                break;
            case 2:
                mark.moveTo(rect.centerX(), rect.bottom - 1);
                mark.lineTo(rect.centerX() - m, rect.bottom - 1 - m);
                mark.lineTo(rect.centerX() + m, rect.bottom - 1 - m);
                break;
            case 3:
                mark.moveTo(rect.right - 1, rect.centerY());
                mark.lineTo(rect.right - 1 - m, rect.centerY() - m);
                mark.lineTo(rect.right - 1 - m, rect.centerY() + m);
                break;
            default:
                mark.moveTo(rect.centerX(), rect.top + 1);
                mark.lineTo(rect.centerX() - m, rect.top + 1 + m);
                mark.lineTo(rect.centerX() + m, rect.top + 1 + m);
                break;
        }
        mark.close();
        mPaint.setColor(Color.WHITE);
        canvas.drawPath(mark, mPaint);
        if (selected) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(Math.max(2, rect.width() / 12));
            mPaint.setColor(SELECT_COLOR);
            canvas.drawRect(rect, mPaint);
        }
    }

    /** Text lines centred in the rectangle. */
    protected void drawLines(Canvas canvas, RectF rect, String[] lines) {
        if (lines == null || lines.length == 0) {
            return;
        }
        mTextPaint.setColor(Color.WHITE);
        float lineHeight = mTextPaint.getFontSpacing();
        float top = rect.centerY() - lineHeight * (lines.length - 1) / 2f;
        for (int i = 0; i < lines.length; i++) {
            if (lines[i] != null) {
                canvas.drawText(lines[i], rect.centerX(), baseline(top + i * lineHeight), mTextPaint);
            }
        }
    }

    private float baseline(float centerY) {
        return centerY - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getX() - mDownX) <= mTouchSlop && Math.abs(event.getY() - mDownY) <= mTouchSlop) {
                    tap(event.getX(), event.getY());
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** A tap on a panel reports the panel; on a free cell, the cell (again on a marked cell: unCheck). */
    private void tap(float x, float y) {
        float size = cellSize();
        if (size <= 0) {
            return;
        }
        float dx = x - left();
        float dy = y - getPaddingTop();
        if (dx < 0 || dy < 0) {
            return;
        }
        int column = (int) (dx / (size + mSpacing));
        int row = (int) (dy / (size + mVerSpacing));
        if (column >= mColumns || row >= mRows
                || dx - column * (size + mSpacing) > size || dy - row * (size + mVerSpacing) > size) {
            return;
        }
        SeatBean bean = beanAt(column, row);
        if (mChecker == null) {
            return;
        }
        if (bean != null) {
            mChecker.checked(bean);
        } else if (mChecker.isValidSeat(row, column) && !mChecker.isSold(row, column)) {
            int[] chosen = chosenAt(column, row);
            if (chosen != null) {
                mChosenCells.remove(chosen);
                mChecker.unCheck(row, column);
            } else {
                mChecker.checked(row, column);
            }
        }
        invalidate();
    }

    private SeatBean beanAt(int column, int row) {
        for (SeatBean bean : mSelects) {
            int[] cell = cellOf(bean);
            if (cell != null && cell[0] == column && cell[1] == row) {
                return bean;
            }
        }
        return null;
    }

    private int[] chosenAt(int column, int row) {
        for (int[] chosen : mChosenCells) {
            if (chosen[0] == column && chosen[1] == row) {
                return chosen;
            }
        }
        return null;
    }

    /** {column, row}, 0-based, from the location "X-Y"; null when that is no cell of the grid. */
    private int[] cellOf(SeatBean bean) {
        String location = bean == null ? null : bean.getLocation();
        if (TextUtils.isEmpty(location)) {
            return null;
        }
        String[] parts = location.trim().split("-");
        if (parts.length != 2) {
            return null;
        }
        try {
            int column = Integer.parseInt(parts[0].trim()) - 1;
            int row = Integer.parseInt(parts[1].trim()) - 1;
            if (column < 0 || row < 0 || column >= mColumns || row >= mRows) {
                return null;
            }
            return new int[]{column, row};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private int typeOf(SeatBean bean) {
        int type = bean.getSeatType();
        if (type >= 1 && type <= 4) {
            return type;
        }
        String orientation = bean.getPanelOrientation();
        if ("0".equals(orientation)) {
            return 4;
        } else if ("90".equals(orientation)) {
            return 3;
        } else if ("180".equals(orientation)) {
            return 2;
        } else if ("270".equals(orientation)) {
            return 1;
        }
        return mNowType;
    }
}
