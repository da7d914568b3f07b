package com.welbedex.shinephone.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.T;

import org.xutils.x;

import java.util.List;
import java.util.Locale;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Base of the app's screens: header helpers, toasts, navigation and the app language.
 */
public class DemoBase extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {

    /** Languages by the index the server and the screens use; 0 is Chinese. */
    private static final String[] LANGUAGES = {"zh", "en", "fr", "ja", "it", "nl", "tr", "pl", "el", "de", "pt", "es"};

    protected Activity mContext;
    private boolean mHideSoftInputClickOut;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Screens declared with @ContentView/@ViewInject get their layout and views here.
        x.view().inject(this);
    }

    /** Sets the left or right image of a header; resId -1 keeps the layout's image. */
    public void setHeaderImage(View headerView, int resId, Position position, View.OnClickListener listener) {
        // Any position other than RIGHT, null included, selects the left image.
        ImageView iv = headerView.findViewById(position == Position.RIGHT ? R.id.ivRight : R.id.ivLeft);
        if (resId != -1) {
            iv.setImageResource(resId);
        }
        // Shown and wired on every call, whatever resId is.
        iv.setVisibility(View.VISIBLE);
        iv.setOnClickListener(listener);
    }

    public void setHeaderTitle(View headerView, String title) {
        TextView tv = headerView.findViewById(R.id.tvTitle);
        tv.setText(title);
    }

    /** Shows a text action on the right of a header and returns its view. */
    public TextView setHeaderTvTitle(View headerView, String text, View.OnClickListener listener) {
        // The header layout must contain tvRight, or this throws on null.
        TextView tv = headerView.findViewById(R.id.tvRight);
        tv.setText(text);
        tv.setVisibility(View.VISIBLE);
        tv.setOnClickListener(listener);
        return tv;
    }

    public void toast(int resId) {
        T.make(resId, this);
    }

    public void toast(String msg) {
        T.make(msg, this);
    }

    public void jumpTo(Class<?> clazz, boolean isFinish) {
        jumpTo(new Intent(this, clazz), isFinish);
    }

    public void jumpTo(Intent intent, boolean isFinish) {
        startActivity(intent);
        if (isFinish) {
            finish();
        }
    }

    /** Logs out: back to the start screen (the login), which ends the session's auto login. */
    public void logOut() {
        // The launcher intent serves as the login screen; it is null only when the package has no
        // launcher activity, and then nothing happens.
        Intent login = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (login != null) {
            // NEW_TASK with CLEAR_TASK drops every screen of the task, so back cannot return into
            // the signed-out session.
            login.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            jumpTo(login, true);
        }
    }

    /** True, after a toast, when one of the views has no text. */
    public boolean isEmpty(TextView... views) {
        for (TextView view : views) {
            // Whitespace-only text counts as empty; only the first empty view is toasted and the
            // rest go unchecked.
            if (TextUtils.isEmpty(view.getText().toString().trim())) {
                toast(R.string.all_blank);
                return true;
            }
        }
        return false;
    }

    /** From now on a touch outside the focused text field hides the soft keyboard. */
    public void hideSoftInputClickOut() {
        mHideSoftInputClickOut = true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checked on ACTION_DOWN only, so a drag that starts inside the field keeps the keyboard.
        if (mHideSoftInputClickOut && ev.getAction() == MotionEvent.ACTION_DOWN) {
            View focus = getCurrentFocus();
            // Only a focused EditText is handled; other focused views keep the keyboard as it is.
            if (focus instanceof EditText) {
                Rect rect = new Rect();
                focus.getGlobalVisibleRect(rect);
                if (!rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
                    }
                }
            }
        }
        // Always passed on, so the touch still reaches its view after the keyboard hides.
        return super.dispatchTouchEvent(ev);
    }

    /** Index of the app's language: 0 Chinese, 1 English, ...; an unlisted language counts as English. */
    public int getLanguage() {
        return languageOf(this);
    }

    /** Code of the app's language, e.g. "zh" or "en". */
    public String getLanguageStr() {
        return languageStrOf(this);
    }

    /** Language of the smart-home server: 0 Chinese, 1 any other. */
    public int smarthomeGetLanguage() {
        // E.g. French (2) and English (1) both give 1; only Chinese gives 0.
        return getLanguage() == 0 ? 0 : 1;
    }

    public static String languageStrOf(Context context) {
        // Never out of range: languageOf only returns a valid index, falling back to 1 ("en").
        return LANGUAGES[languageOf(context)];
    }

    public static int languageOf(Context context) {
        // Only the first locale counts; e.g. a device set to French, then English, gives 2.
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        String lang = locale.getLanguage();
        for (int i = 0; i < LANGUAGES.length; i++) {
            // Compares the bare language code, so zh-TW and zh-CN both give 0.
            if (LANGUAGES[i].equals(lang)) {
                return i;
            }
        }
        // Unlisted languages, e.g. Russian, fall back to 1, English.
        return 1;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Requests of fragments carry their index in the upper bits and go to the fragment.
        if ((requestCode & 0xffff0000) == 0) {
            // Only the activity's own requests reach EasyPermissions, which then calls
            // onPermissionsGranted or onPermissionsDenied.
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        }
    }

    /**
     * Empty here; screens that ask for permissions override these two.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }
}
