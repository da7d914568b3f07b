// Stand-in for CircleDialog (com.mylhyl.circledialog): a builder for a support DialogFragment with title, text, item list, input and buttons.
package com.mylhyl.circledialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.callback.ConfigInput;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.params.InputParams;
import com.mylhyl.circledialog.view.listener.OnInputClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public final class CircleDialog {
    private static final int BUTTON_COLOR = 0xFF007AFF;
    private static final int DIVIDER_COLOR = 0xFFE0E0E0;

    private CircleDialog() {
    }

    public static class Builder {
        private FragmentActivity mActivity;
        private final DialogParams mDialogParams = new DialogParams();
        private InputParams mInputParams;
        private String mTitle;
        private String mText;
        private List<?> mItems;
        private AdapterView.OnItemClickListener mItemListener;
        private RecyclerView.Adapter mRvAdapter;
        private RecyclerView.LayoutManager mRvLayoutManager;
        private String mPositive;
        private View.OnClickListener mPositiveListener;
        private OnInputClickListener mInputListener;
        private String mNegative;
        private View.OnClickListener mNegativeListener;
        private String mNeutral;
        private View.OnClickListener mNeutralListener;

        public Builder() {
        }

        public Builder(FragmentActivity activity) {
            mActivity = activity;
        }

        public Builder configDialog(ConfigDialog configDialog) {
            configDialog.onConfig(mDialogParams);
            return this;
        }

        public Builder configInput(ConfigInput configInput) {
            configInput.onConfig(input());
            return this;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setText(String text) {
            mText = text;
            return this;
        }

        public Builder setWidth(float width) {
            mDialogParams.width = width;
            return this;
        }

        public Builder setMaxHeight(float maxHeight) {
            mDialogParams.maxHeight = maxHeight;
            return this;
        }

        public Builder setGravity(int gravity) {
            mDialogParams.gravity = gravity;
            return this;
        }

        /** items: a String[] or other array, or a List; each item shows its toString(). */
        public Builder setItems(Object items, AdapterView.OnItemClickListener listener) {
            if (items instanceof Object[]) {
                mItems = Arrays.asList((Object[]) items);
            } else if (items instanceof List) {
                mItems = (List<?>) items;
            } else if (items instanceof Collection) {
                mItems = new ArrayList<>((Collection<?>) items);
            } else {
                throw new IllegalArgumentException("items must be an array or a List");
            }
            mItemListener = listener;
            return this;
        }

        public Builder setItems(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager) {
            mRvAdapter = adapter;
            mRvLayoutManager = layoutManager;
            return this;
        }

        public Builder setInputHint(String hint) {
            input().hintText = hint;
            return this;
        }

        public Builder setInputHeight(int height) {
            input().inputHeight = height;
            return this;
        }

        public Builder setPositive(String text, View.OnClickListener listener) {
            mPositive = text;
            mPositiveListener = listener;
            return this;
        }

        public Builder setPositiveInput(String text, OnInputClickListener listener) {
            input();
            mPositive = text;
            mInputListener = listener;
            return this;
        }

        public Builder setNegative(String text, View.OnClickListener listener) {
            mNegative = text;
            mNegativeListener = listener;
            return this;
        }

        public Builder setNeutral(String text, View.OnClickListener listener) {
            mNeutral = text;
            mNeutralListener = listener;
            return this;
        }

        /** Shows the dialog on the activity given to {@link #Builder(FragmentActivity)}. */
        public DialogFragment show() {
            if (mActivity == null) {
                throw new IllegalStateException("show() needs the Builder(FragmentActivity) constructor");
            }
            return show(mActivity.getSupportFragmentManager());
        }

        public DialogFragment show(FragmentManager manager) {
            Shown dialog = new Shown();
            dialog.mBuilder = this;
            dialog.show(manager, "circleDialog");
            return dialog;
        }

        private InputParams input() {
            if (mInputParams == null) {
                mInputParams = new InputParams();
            }
            return mInputParams;
        }
    }

    /** The fragment that owns the shown dialog; built from the Builder's settings. */
    static final class Shown extends DialogFragment {
        Builder mBuilder;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Context context = getActivity();
            Builder b = mBuilder;
            DialogParams params = b.mDialogParams;
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(buildContent(context, b, dm));
            Window window = dialog.getWindow();
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.WHITE);
            bg.setCornerRadius(dp(context, 12));
            window.setBackgroundDrawable(bg);
            window.setGravity(params.gravity);
            window.setLayout((int) (dm.widthPixels * params.width), ViewGroup.LayoutParams.WRAP_CONTENT);
            if (params.animStyle != 0) {
                window.setWindowAnimations(params.animStyle);
            }
            return dialog;
        }

        private View buildContent(Context context, Builder b, DisplayMetrics dm) {
            final int maxHeight = b.mDialogParams.maxHeight > 0 ? (int) (dm.heightPixels * b.mDialogParams.maxHeight) : 0;
            LinearLayout root = new LinearLayout(context) {
                @Override
                protected void onMeasure(int widthSpec, int heightSpec) {
                    if (maxHeight > 0) {
                        int size = MeasureSpec.getSize(heightSpec);
                        int limit = MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED ? maxHeight : Math.min(size, maxHeight);
                        heightSpec = MeasureSpec.makeMeasureSpec(limit, MeasureSpec.AT_MOST);
                    }
                    super.onMeasure(widthSpec, heightSpec);
                }
            };
            root.setOrientation(LinearLayout.VERTICAL);
            int pad = dp(context, 16);
            if (b.mTitle != null) {
                TextView title = text(context, b.mTitle, 18, Color.BLACK);
                title.setTypeface(Typeface.DEFAULT_BOLD);
                title.setGravity(Gravity.CENTER);
                title.setPadding(pad, pad, pad, pad / 2);
                root.addView(title);
            }
            if (b.mText != null) {
                TextView text = text(context, b.mText, 15, 0xFF333333);
                text.setGravity(Gravity.CENTER);
                text.setPadding(pad, pad / 2, pad, pad);
                root.addView(text);
            }
            if (b.mItems != null) {
                root.addView(itemList(context, b), weighted());
            } else if (b.mRvAdapter != null) {
                RecyclerView recyclerView = new RecyclerView(context);
                recyclerView.setLayoutManager(b.mRvLayoutManager);
                recyclerView.setAdapter(b.mRvAdapter);
                root.addView(recyclerView, weighted());
            }
            EditText input = null;
            if (b.mInputParams != null) {
                InputParams ip = b.mInputParams;
                input = new EditText(context);
                input.setHint(ip.hintText);
                input.setGravity(ip.gravity);
                if (ip.textSize > 0) {
                    input.setTextSize(TypedValue.COMPLEX_UNIT_PX, ip.textSize);
                }
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ip.inputHeight > 0 ? ip.inputHeight : ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.setMargins(pad, pad / 2, pad, pad);
                root.addView(input, lp);
            }
            if (b.mNegative != null || b.mNeutral != null || b.mPositive != null) {
                root.addView(divider(context, true));
                LinearLayout buttons = new LinearLayout(context);
                buttons.setOrientation(LinearLayout.HORIZONTAL);
                addButton(buttons, b.mNegative, b.mNegativeListener, null, null);
                addButton(buttons, b.mNeutral, b.mNeutralListener, null, null);
                addButton(buttons, b.mPositive, b.mPositiveListener, b.mInputListener, input);
                root.addView(buttons);
            }
            return root;
        }

        private ListView itemList(Context context, Builder b) {
            ListView list = new ListView(context);
            list.setAdapter(new ArrayAdapter<Object>(context, android.R.layout.simple_list_item_1, new ArrayList<>(b.mItems)) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    TextView view = (TextView) super.getView(position, convertView, parent);
                    view.setGravity(Gravity.CENTER);
                    view.setTextColor(BUTTON_COLOR);
                    return view;
                }
            });
            list.setOnItemClickListener((parent, view, position, id) -> {
                if (b.mItemListener != null) {
                    b.mItemListener.onItemClick(parent, view, position, id);
                }
                dismiss();
            });
            return list;
        }

        private void addButton(LinearLayout row, String label, View.OnClickListener listener,
                               OnInputClickListener inputListener, EditText input) {
            if (label == null) {
                return;
            }
            Context context = row.getContext();
            if (row.getChildCount() > 0) {
                row.addView(divider(context, false));
            }
            TextView button = text(context, label, 16, BUTTON_COLOR);
            button.setGravity(Gravity.CENTER);
            button.setMinHeight(dp(context, 48));
            button.setClickable(true);
            button.setOnClickListener(v -> {
                if (inputListener != null) {
                    inputListener.onClick(input == null ? "" : input.getText().toString(), v);
                } else if (listener != null) {
                    listener.onClick(v);
                }
                dismiss();
            });
            row.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }

        private static TextView text(Context context, String s, int sp, int color) {
            TextView view = new TextView(context);
            view.setText(s);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
            view.setTextColor(color);
            return view;
        }

        private static View divider(Context context, boolean horizontal) {
            View view = new View(context);
            view.setBackgroundColor(DIVIDER_COLOR);
            view.setLayoutParams(horizontal
                    ? new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
            return view;
        }

        private static LinearLayout.LayoutParams weighted() {
            return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        }

        private static int dp(Context context, int dp) {
            return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
        }
    }
}
