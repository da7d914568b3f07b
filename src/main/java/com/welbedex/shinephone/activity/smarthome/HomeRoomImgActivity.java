/*
 * Lets the user pick a cover image for a room and upload it. The image can be one of three bundled
 * defaults, a camera shot or a gallery pick. Registering with EventBus in onCreate delivers the
 * sticky HomeRoomImgBean before initView runs, so initView can already read mBean. Every image
 * source ends by writing imagePath: a default is copied from a raw resource into a fixed file,
 * while camera and gallery images pass through UCrop and the cropped file's path is stored.
 * Tapping tvRight sends imagePath with the room id, and on code 0 the screen posts a
 * HomeRoomStatusBean and closes.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.eventbus.HomeRoomImgBean;
import com.welbedex.shinephone.bean.eventbus.HomeRoomStatusBean;
import com.welbedex.shinephone.util.AddCQ;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.FileUtils;
import com.welbedex.shinephone.util.GetUtil;
import com.welbedex.shinephone.util.GlideUtils;
import com.welbedex.shinephone.util.ImagePathUtil;
import com.welbedex.shinephone.util.MyUtilsV2;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.PhotoUtil;
import com.welbedex.shinephone.util.ShareUtil;
import com.welbedex.shinephone.util.T;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.v2.PermissionCodeUtil;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.mylhyl.circledialog.CircleDialog;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * @Description 更换房间封面
 */
public class HomeRoomImgActivity extends DemoBase {
    @BindView(R.id.ivRoomImg)
    ImageView mIvRoomImg;
    @BindView(R.id.ivRoomImg1)
    ImageView ivRoomImg1;
    @BindView(R.id.ivRoomImg2)
    ImageView ivRoomImg2;
    @BindView(R.id.ivRoomImg3)
    ImageView ivRoomImg3;
    @BindView(R.id.tvTitle)
    AutoFitTextView mTvTitle;
    @BindView(R.id.tvRight)
    AutoFitTextView mTvRight;
    @BindView(R.id.viewImg4)
    View viewImg4;
    @BindView(R.id.viewImg3)
    View viewImg3;
    @BindView(R.id.tvNote1)
    TextView tvNote1;
    @BindView(R.id.tvNote2)
    TextView tvNote2;
    @BindView(R.id.tvNote3)
    TextView tvNote3;
    /**
     * Room being edited, set only by the sticky event. While it is null, initView skips the
     * current image, a crop result is not stored, and tvRight does nothing.
     */
    private HomeRoomImgBean mBean;
    /**
     * Output URI handed to the camera. onActivityResult reads this field, not the result intent,
     * as the UCrop source after a camera shot.
     */
    private Uri imageUri;
    /**
     * Destination of the current crop, set in onActivityResult for both the gallery and the camera
     * path.
     */
    private Uri cropImageUri;
    /**
     * Local path of the chosen cover. setImageView, saveBitmap and handleCropResult write it, and
     * tvRight passes it to updateImg. A null or empty value makes updateImg show the failure toast
     * instead of sending.
     */
    private String imagePath;
    /**
     * The two request codes differ so that onActivityResult can tell a gallery result from a
     * camera result.
     */
    private static final int CODE_GALLERY_REQUEST = 0xa0;
    private static final int CODE_CAMERA_REQUEST = 0xa1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_room_img);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky, so a bean posted before this activity existed is still delivered. The MAIN thread
     * mode keeps the field write on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventRoomBean(@NonNull HomeRoomImgBean bean) {
        mBean = bean;
    }

    private void initView() {
        mTvRight.setText(R.string.about_cache_ok);
        mTvTitle.setText(R.string.m选择封面图);
        if (mBean != null) {
            int type = mBean.getType();
            // Only type 0 loads the room's stored image into the preview. Any other type, or an
            // empty path, keeps the preview from the layout; home_keting is both the placeholder
            // and the error image.
            switch (type) {
                case 0: {
                    if (!TextUtils.isEmpty(mBean.getRoomImgPath())) {
                        String imgPath = mBean.getRoomImgPath();
                        GlideUtils.getInstance().showImageAct(this, R.drawable.home_keting, R.drawable.home_keting, imgPath, mIvRoomImg);
                    }
                }
                break;
                default:
                    break;
            }
        }
        // The three labels share one string with suffixes 1, 2 and 3, matching in order the
        // thumbnails loaded below.
        String default_kt = getString(R.string.m289默认封面) + "1";
        tvNote1.setText(default_kt);
        String default_ws = getString(R.string.m289默认封面) + "2";
        tvNote2.setText(default_ws);
        String default_cf = getString(R.string.m289默认封面) + "3";
        tvNote3.setText(default_cf);
        GlideUtils.getInstance().showImageAct(this, R.drawable.home_keting, R.drawable.home_keting, R.drawable.home_keting, ivRoomImg1);
        GlideUtils.getInstance().showImageAct(this, R.drawable.home_woshi, R.drawable.home_woshi, R.drawable.home_woshi, ivRoomImg2);
        GlideUtils.getInstance().showImageAct(this, R.drawable.home_chufang, R.drawable.home_chufang, R.drawable.home_chufang, ivRoomImg3);

    }

    /**
     * Writes the bitmap to the same fixed file that setImageView uses. imagePath changes only if
     * the file exists after the save, so a failed save keeps the previous path.
     */
    private void saveBitmap(Bitmap bitmap) {
        String path;
        // Uses the external storage root when ShareUtil reports an SD card, otherwise the data
        // directory. The images folder under the app name is created if it is missing.
        if (ShareUtil.existsSdcard()) {
            path = Environment.getExternalStorageDirectory().getPath();
        } else {
            path = Environment.getDataDirectory().getPath();
        }

        File appDir = new File(path, getString(R.string.app_name) + "/images");

        if (!appDir.exists()) {
            appDir.mkdirs();
        }

        // The fixed name means each new image replaces the last one. Deleting first stops a stale
        // file from surviving a failed write.
        File pictureFile = new File(appDir, "AddRoomDefult" + ".jpg");

        if (pictureFile.exists()) {
            pictureFile.delete();
        }

        FileUtils.saveBitmap(bitmap, pictureFile.getAbsolutePath());

        if (pictureFile.exists()) {
            imagePath = pictureFile.getAbsolutePath();
        }

    }

    /**
     * Checks run in order: Cons.isflag blocks with the m7 toast, an empty path shows the failure
     * toast, and a null bean or a roomId of -1 returns without any request or message. Otherwise
     * it posts roomId as a string, the local path under imagefile, and the language.
     */
    private void updateImg(String imagePath) {
        if (Cons.isflag) {
            toast(R.string.m7);
        } else {
            if (TextUtils.isEmpty(imagePath)) {
                toast(R.string.all_image_failed);
            } else {
                if (null != mBean) {
                    if (mBean.getRoomId() != -1) {
                        Mydialog.Show(this);
                        Map<String, Object> params = new HashMap<>();
                        params.put("roomId", String.valueOf(mBean.getRoomId()));
                        params.put("imagefile", imagePath);
                        params.put("lan", getLanguage());
                        AddCQ.postUp(SmartHomeUrlUtil.postSmartHomeUpdateRoomImage(), params
                                , new GetUtil.GetListener() {
                                    @Override
                                    public void success(String json) {
                                        // Parse errors are only logged; no toast is shown and the
                                        // screen stays open.
                                        try {
                                            JSONObject object = new JSONObject(json);
                                            int code = object.optInt("code");
                                            // Only code 0 counts as success. Any other code shows
                                            // a failure toast and leaves the screen open.
                                            if (code == 0) {
                                                toast(R.string.all_success);
                                                object.optString("data");
                                                // The posted bean has no fields set by this code. It
                                                // only tells subscribers to reload room data before
                                                // this screen finishes.
                                                HomeRoomStatusBean bean = new HomeRoomStatusBean();
                                                EventBus.getDefault().post(bean);
                                                finish();
                                            } else {
                                                toast(R.string.all_failed);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }

                                    @Override
                                    public void error(String json) {
                                        // Transport errors get the same failure toast as a
                                        // non-zero code.
                                        toast(R.string.all_failed);
                                    }
                                });

                    }
                }

            }
        }

    }


    /**
     * Tapping the large preview (ivRoomImg) does nothing; only the thumbnails and tvChange change
     * the image. tvRight needs mBean before it calls updateImg.
     */
    @OnClick({
            R.id.ivLeft,
            R.id.ivRoomImg,
            R.id.ivRoomImg1,
            R.id.ivRoomImg2,
            R.id.ivRoomImg3,
            R.id.tvChange,
            R.id.tvRight,
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.ivRoomImg:
                break;
            case R.id.ivRoomImg1: {
                setImageView(R.drawable.home_keting);
            }
            break;
            case R.id.ivRoomImg2: {
                setImageView(R.drawable.home_woshi);
            }
            break;
            case R.id.ivRoomImg3: {
                setImageView(R.drawable.home_chufang);
            }
            break;
            // The same Cons.isflag check as in updateImg keeps the photo chooser from opening.
            case R.id.tvChange: {
                if (Cons.isflag) {
                    toast(R.string.m7);
                } else {
                    changeImgDialog();
                }
            }
            break;
            case R.id.tvRight: {
                if (null != mBean) {
                    updateImg(imagePath);
                }

            }
            break;
            default:
                break;
        }
    }

    /**
     * 设置默认的封面
     *
     * @param res
     */
    private void setImageView(int res) {
        InputStream inputStream = getResources().openRawResource(res);
        String path;
        if (ShareUtil.existsSdcard()) {
            path = Environment.getExternalStorageDirectory().getPath();
        } else {
            path = Environment.getDataDirectory().getPath();

        }
        File appDir = new File(path, getString(R.string.app_name) + "/images");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        File pictureFile = new File(appDir, "AddRoomDefult.jpg");
        if (pictureFile.exists()) {
            pictureFile.delete();
        }
        imagePath = FileUtils.fileOut(inputStream, pictureFile);
        GlideUtils.getInstance().showImageAct(this, res, res, res, mIvRoomImg);
    }

    /**
     * 改变照片
     */
    private void changeImgDialog() {
        MyUtilsV2.isGuest();
        new CircleDialog.Builder()
                .setTitle(getString(R.string.m225请选择))
                .setItems(new String[]{getString(R.string.all_photograph), getString(R.string.all_photo_album)}, (parent, view, position, id) -> {
                    switch (position) {
                        case 0:
                            // Position 0 is the camera and position 1 is the gallery. If the
                            // permission is missing, it is requested with code 11001 or 11002,
                            // which onPermissionsGranted maps back to the same action.
                            boolean hasCamera = EasyPermissions.hasPermissions(this, PermissionCodeUtil.PERMISSION_CAMERA);

                            if (hasCamera) {
                                takePicture();
                            } else {
                                EasyPermissions.requestPermissions(this, String.format(getString(R.string.m权限获取某权限说明), getString(R.string.m相机))
                                        , 11001, PermissionCodeUtil.PERMISSION_CAMERA);
                            }
                            break;
                        case 1:
                            boolean hasWrite = EasyPermissions.hasPermissions(this, PermissionCodeUtil.PERMISSION_EXTERNAL_STORAGE);
                            if (hasWrite) {
                                selectPicture();
                            } else {
                                EasyPermissions.requestPermissions(this, String.format(getString(R.string.m权限获取某权限说明), getString(R.string.m存储))
                                        , 11002, PermissionCodeUtil.PERMISSION_EXTERNAL_STORAGE);
                            }
                            break;
                        default:
                            break;

                    }

                })
                .setNegative(getString(R.string.all_no), null)
                .show(getSupportFragmentManager());
    }

    /**
     * 拍照
     */
    public void takePicture() {
        // Stores the URI in a field so that the camera result, which arrives later in
        // onActivityResult, can be cropped from it.
        imageUri = PhotoUtil.getImageUri(HomeRoomImgActivity.this,
                PhotoUtil.getFile(true));
        // 调用系统相机拍照
        PhotoUtil.takePicture(this, imageUri, CODE_CAMERA_REQUEST);
    }

    /**
     * 相册
     */
    public void selectPicture() {
        PhotoUtil.openPic(this, CODE_GALLERY_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result from any request returns here with the cancel toast, including a
        // cancelled crop.
        if (resultCode == RESULT_CANCELED) {
            T.toast(getString(R.string.Fragment4_cancel));
            return;
        }
        // The checks below are separate ifs, but each result matches at most one because the
        // request codes differ. The gallery URI goes to PhotoUtil.startCropImageAct, and the URI
        // it returns is kept as the crop destination.
        if (resultCode == RESULT_OK && requestCode == CODE_GALLERY_REQUEST) {
            if (data != null) {
                // 打开缩放界面
                cropImageUri = PhotoUtil.startCropImageAct(HomeRoomImgActivity.this, data
                        .getData());
            }
        }
        // The camera image is cropped from imageUri into a new file at a 710:351 ratio, roughly
        // 2.02 wide to 1 high. Errors while starting UCrop are only logged.
        if (resultCode == RESULT_OK && requestCode == CODE_CAMERA_REQUEST) {
            cropImageUri = Uri.fromFile(PhotoUtil.getFile(true));
            try {
                // 打开缩放界面
                UCrop.of(imageUri, cropImageUri)
                        .withAspectRatio(710, 351)
                        .start(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            handleCropResult(data);
        }
        // UCrop.RESULT_ERROR is handled whatever the request code.
        if (resultCode == UCrop.RESULT_ERROR) {
            handleCropError(data);
        }


    }

    /**
     * Turns the crop output URI into a file path for imagePath and shows it in the preview. This
     * is skipped when mBean is null. A null output shows the failure toast.
     */
    private void handleCropResult(@NonNull Intent result) {
        final Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {
            if (null != mBean) {
                imagePath = ImagePathUtil.getRealPathFromUri(this, resultUri);
                GlideUtils.getInstance().showImageAct(HomeRoomImgActivity.this, imagePath, mIvRoomImg);
            }
        } else {
            T.make(R.string.all_failed, this);
        }
    }

    /**
     * Shows UCrop's error message when there is one, otherwise the generic failure toast.
     */
    private void handleCropError(@NonNull Intent result) {
        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            Log.e("TAG", "handleCropError: ", cropError);
            T.toast(cropError.getMessage());
        } else {
            T.make(R.string.all_failed, this);
        }
    }

    /**
     * Called when the user has granted one or more permissions to the application.
     *
     * @param requestCode The request code passed in {@link EasyPermissions#requestPermissions(Activity, String, int, String...)}
     * @param perms       The requested permissions. Never null.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

        // Checks the permission again before continuing, then runs the action the user picked in
        // changeImgDialog, based on the request code.
        switch (requestCode) {
            case 11001:
                boolean hasCamera = EasyPermissions.hasPermissions(this, PermissionCodeUtil.PERMISSION_CAMERA);

                if (hasCamera) {
                    takePicture();
                }
                break;
            case 11002:
                boolean hasWrite = EasyPermissions.hasPermissions(this, PermissionCodeUtil.PERMISSION_EXTERNAL_STORAGE);
                if (hasWrite) {
                    selectPicture();
                }
                break;
            default:
                break;
        }
    }
}
