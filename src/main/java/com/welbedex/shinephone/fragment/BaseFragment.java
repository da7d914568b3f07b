package com.welbedex.shinephone.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.welbedex.shinephone.activity.DemoBase;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Base of the main screen's tabs: navigation and the app language.
 */
public class BaseFragment extends Fragment implements EasyPermissions.PermissionCallbacks {

    public void jumpTo(Class<?> clazz, boolean isFinish) {
        jumpTo(new Intent(getActivity(), clazz), isFinish);
    }

    /** Starts the screen; with isFinish the hosting activity ends. */
    public void jumpTo(Intent intent, boolean isFinish) {
        startActivity(intent);
        // getActivity is null once the fragment is detached; then only the new screen starts.
        if (isFinish && getActivity() != null) {
            getActivity().finish();
        }
    }

    /** Index of the app's language, 0 for Chinese (see DemoBase.getLanguage). */
    public int getLanguage() {
        return DemoBase.languageOf(getContext());
    }

    public String getLanguageStr() {
        return DemoBase.languageStrOf(getContext());
    }

    /** Language of the smart-home server: 0 Chinese, 1 any other. */
    public int smarthomeGetLanguage() {
        // Any non-zero index maps to 1, e.g. index 3 gives 1.
        return getLanguage() == 0 ? 0 : 1;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Both callbacks do nothing here, so a subclass that asks for permissions must override them.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }
}
