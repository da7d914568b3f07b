/*
 * Shows one plant's stored details in a form that starts read-only, lets the user switch to edit
 * mode, and sends the edited values back to the server. onCreate resolves the plant id, and
 * refresh fetches the plant as JSON and maps it into a Powerdata, which updateUI copies into the
 * views. On save, saveAllData copies the views back into that same Powerdata and hands it to
 * UpdateplantUtil, whose result comes back as a message to the Handler. Photos from the camera or
 * gallery pass through a uCrop step before handleCropResult stores the path and saves again.
 * Sticky TipViewList events, posted both here and by other screens, show or hide the red power and
 * location hints.
 */
package com.welbedex.shinephone.activity.v2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.AddPlantActivity;
import com.welbedex.shinephone.activity.CountryActivity;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.activity.PlantAdminActivity;
import com.welbedex.shinephone.adapter.SNAdapter;
import com.welbedex.shinephone.bean.Powerdata;
import com.welbedex.shinephone.bean.eventbus.MessagePlantEventBean;
import com.welbedex.shinephone.bean.v2.MapLoctionBean;
import com.welbedex.shinephone.bean.v2.TipViewBean;
import com.welbedex.shinephone.bean.v2.TipViewList;
import com.welbedex.shinephone.map.BaiduMapActivity;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.Constant;
import com.welbedex.shinephone.util.GetUtil;
import com.welbedex.shinephone.util.GlideUtils;
import com.welbedex.shinephone.util.ImagePathUtil;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.PhotoUtil;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.SharedPreferencesUnit;
import com.welbedex.shinephone.util.UpdateplantUtil;
import com.welbedex.shinephone.util.Urlsutil;
import com.welbedex.shinephone.util.max.Arith;
import com.welbedex.shinephone.util.v2.PermissionCodeUtil;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.mylhyl.circledialog.CircleDialog;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * The screen's state lives in mPowerdata, which is also published through the static
 * PlantAdminActivity.powerdata after each load. It also lives in Cons.plant, which holds the
 * current plant id, and in the "marquee_flag" and "plant_marquee" preference keys.
 */
public class PlantAdminV2Activity extends DemoBase {
    @BindView(R.id.headerView)
    View headerView;
    @BindView(R.id.etPlantName)
    EditText mEtPlantName;
    @BindView(R.id.etPlantType)
    TextView mEtPlantType;
    @BindView(R.id.etInstallDate)
    TextView mEtInstallDate;
    @BindView(R.id.etCompany)
    EditText mEtCompany;
    @BindView(R.id.tvPower)
    AutoFitTextView mTvPower;
    @BindView(R.id.etPower)
    EditText mEtPower;
    @BindView(R.id.tvNominalPower)
    TextView mTvNominalPower;
    @BindView(R.id.tvPointPower)
    TextView mTvPointPower;
    @BindView(R.id.etCountry)
    TextView mEtCountry;
    @BindView(R.id.etCity)
    TextView mEtCity;
    @BindView(R.id.etTimezone)
    TextView mEtTimezone;
    @BindView(R.id.tvlng)
    AutoFitTextView mTvlng;
    @BindView(R.id.etLng)
    TextView mEtLng;
    @BindView(R.id.tvlat)
    AutoFitTextView mTvlat;
    @BindView(R.id.etLat)
    TextView mEtLat;
    @BindView(R.id.tvPointLocation)
    TextView mTvPointLocation;
    @BindView(R.id.etAllIncome)
    EditText mEtAllIncome;
    @BindView(R.id.etCapacityUtil)
    TextView mEtCapacityUtil;
    @BindView(R.id.etCoal)
    EditText mEtCoal;
    @BindView(R.id.etCO2)
    EditText mEtCO2;
    @BindView(R.id.etSO2)
    EditText mEtSO2;
    @BindView(R.id.ivPlantImg)
    ImageView mIvPlantImg;
    @BindView(R.id.llSave)
    LinearLayout mLlSave;
    @BindView(R.id.tvSave)
    TextView mTvSave;
    @BindView(R.id.tvCancle)
    TextView mTvCancle;
    @BindView(R.id.tvEdit)
    TextView mTvEdit;
    @BindView(R.id.llPowerException)
    LinearLayout mLlPowerException;
    @BindView(R.id.tvCityClick)
    TextView mTvCityClick;
    @BindView(R.id.tvLngClick)
    TextView mTvLngClick;
    @BindView(R.id.tvLatClick)
    TextView mTvLatClick;


    private Powerdata mPowerdata = new Powerdata();//封装信息的实体
    private int mPlantType;//电站类型
    private PopupWindow popup;
    private SimpleDateFormat sdf;
    private SNAdapter snAdapter;
    /**
     * Time zone offset sent on save. It starts as "8", is replaced from the loaded plant in
     * updateUI, and is replaced again by the time zone dialog.
     */
    private String mTimezone = "8";
    private String plantId;
    private String[] timeZone;
    private List<String> list;
    /**
     * Currency choices used only when the server response carried no unitMap.
     */
    private String[] moneyTypes = {"RMB", "USD", "EUR", "AUD", "JPY", "GBP", "INR"};
    private String[] plantTypes;
    /**
     * Parallel lists filled from the server's unitMap, so the same index pairs a key with its
     * value. The keys are shown in the currency dialog and the value is written to the field.
     */
    private List<String> newUnitKeys;
    private List<String> newUnitValues;
    double lat = -1;
    double lng = -1;
    /**
     * Local path of the cropped plant photo. It is sent with the next save only while non-empty,
     * and a successful save clears it so the same image is not uploaded again.
     */
    private String plantPath = "";
    /**
     * Nominal power as last loaded from the server. updateUI overwrites it on each refresh.
     */
    private String firstPower = "0";

    /**
     * TAKE_PICTURE matches CODE_CAMERA_REQUEST (22), and IMAGE_OPEN matches CODE_GALLERY_REQUEST
     * (11). selectPicture launches with CODE_GALLERY_REQUEST while onActivityResult tests
     * IMAGE_OPEN, so the two must keep equal values.
     */
    private static final int TAKE_PICTURE = 22;
    private static final int IMAGE_OPEN = 11;
    private static final int CODE_GALLERY_REQUEST = 11;
    private static final int CODE_CAMERA_REQUEST = 22;
    private static final String SAMPLE_CROPPED_IMAGE_NAME = "Crop";
    private File file;
    private Uri imageUri, cropImageUri;
    private View[] allBGViews;
    /**
     * Receives the outcome of UpdateplantUtil.updateplant. For what 0, obj is the server's result
     * code as a String, and for what 1 the request failed. The loading dialog is dismissed in both
     * cases.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    Mydialog.Dismiss();
                    String code = (String) msg.obj;
                    // A code not listed here, after the dialog is dismissed, produces no toast at
                    // all.
                    if (code.equals("200")) {
                        toast(R.string.all_success);
                        plantPath = "";
                        // Turning marquee_flag off, then posting an empty sticky TipViewList,
                        // makes onEventTip hide both hints. It does this here and in any other
                        // subscriber.
                        SharedPreferencesUnit.getInstance(PlantAdminV2Activity.this).putBoolean("marquee_flag", false);
                        TipViewList tip = new TipViewList();
                        EventBus.getDefault().postSticky(tip);
                        // Other screens receive a type-3 MessagePlantEventBean, so they can react
                        // to the changed plant.
                        MessagePlantEventBean messagePlantEventBean = new MessagePlantEventBean();
                        messagePlantEventBean.setType(3);
                        EventBus.getDefault().post(messagePlantEventBean);
                        SharedPreferencesUnit.getInstance(PlantAdminV2Activity.this).putInt("plant_marquee", 1);

                    } else if (code.equals("501")) {
                        toast(R.string.geographydata_change_no_data);
                    } else if (code.equals("502")) {
                        toast(R.string.geographydata_change_no_namerepetition);
                    } else if (code.equals("503")) {
                        toast(R.string.geographydata_change_no_picture);
                    } else if (code.equals("504")) {
                        toast(R.string.geographydata_change_no_map);
                    } else if ("701".equals(code)) {
                        toast(R.string.m7);
                    }
                    break;
                case 1:
                    Mydialog.Dismiss();
                    toast(R.string.geographydata_change_no_data);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plant_admin_v2);
        ButterKnife.bind(this);
        initHeaderView();
        initIntent();
        initView();
        initLocation();
        refresh();
        EventBus.getDefault().register(this);
    }

    /**
     * Each call first hides all three hint views and resets the label colours to white. It then
     * re-shows a hint only when marquee_flag is set and the list is non-empty. A null or empty
     * list, such as the one posted after a successful save, therefore leaves every hint hidden.
     * Type 1 marks power and type 2 marks location. A list holding both types shows both.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventTip(TipViewList bean) {
        MyUtils.hideAllView(View.INVISIBLE, mTvPointLocation, mTvPointPower, mLlPowerException);
        setColorResId(R.color.note_bg_white, mTvPower, mTvlng, mTvlat);
        boolean isFlagMarquee = SharedPreferencesUnit.getInstance(this).getBoolean("marquee_flag");
        if (bean == null || bean.getNewList() == null || bean.getNewList().size() <= 0) {
            return;
        }
        if (isFlagMarquee && bean.getNewList() != null && bean.getNewList().size() > 0) {
            for (TipViewBean item : bean.getNewList()) {
                int type = item.getType();
                if (type == 1) {
                    MyUtils.showAllView(mTvPointPower, mLlPowerException);
                    setColorResId(R.color.red, mTvPower);
                } else if (type == 2) {
                    MyUtils.showAllView(mTvPointLocation);
                    setColorResId(R.color.red, mTvlng, mTvlat);
                }
            }
        }

    }

    /**
     * Resolves the colour resource once, then applies it to each given TextView.
     */
    public void setColorResId(int resid, TextView... arr) {
        int color = ContextCompat.getColor(this, resid);
        for (TextView tv : arr) {
            tv.setTextColor(color);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initLocation() {
    }

    /**
     * allBGViews holds the fields toggled between read-only and editable. A view added to the form
     * must be listed here to follow the edit and save buttons.
     */
    private void initView() {
        allBGViews = new View[]{
                mEtPlantName, mEtInstallDate, mEtCompany,
                mEtPower, mEtCountry, mEtCity, mEtTimezone,
                mEtLng, mEtLat, mEtAllIncome, mEtCapacityUtil,
                mEtCoal, mEtCO2, mEtSO2, mEtPlantType
        };
        // Language code 0 gets a third plant type. Otherwise only two exist, so a stored type of 2
        // falls back to index 0 in updateUI.
        if (getLanguage() == 0) {
            plantTypes = new String[]{getString(R.string.m户用电站), getString(R.string.m工商业电站), getString(R.string.m扶贫电站)};
        } else {
            plantTypes = new String[]{getString(R.string.m户用电站), getString(R.string.m工商业电站)};
        }
        setAllViewClickAndBG(false, allBGViews);
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        // The order here is the order of the time zone dialog items, and list mirrors it so a
        // dialog position maps straight to an offset string.
        timeZone = new String[]{"-12", "-11", "-10", "-9", "-8", "-7", "-6", "-5", "-4", "-3", "-2", "-1", "0", "+1", "+2", "+3", "+4", "+5", "+6", "+7", "+8", "+9", "+10", "+11", "+12"};
        list = Arrays.asList(timeZone);
    }

    /**
     * When editable, fields get gray_background, and when read-only they get white1. EditTexts are
     * enabled or disabled, while plain TextViews only change clickability so they still display
     * text.
     */
    private void setAllViewClickAndBG(boolean clickable, View... arr) {
        int color = R.color.white1;
        if (clickable) {
            color = R.color.gray_background;
        }
        int color1 = ContextCompat.getColor(this, color);
        for (View view : arr) {
            if (view instanceof EditText) {
                view.setEnabled(clickable);
                view.setBackgroundColor(color1);
            } else if (view instanceof ImageView) {
                view.setEnabled(clickable);
            } else {
                view.setClickable(clickable);

                view.setBackgroundColor(color1);
            }

        }


    }

    //刷新数据源
    public void refresh() {
        // The loading dialog opened here is dismissed by the save Handler and is not dismissed in
        // this listener.
        Mydialog.Show(this);//调用加载环方法
        GetUtil.getParams(new Urlsutil().getPlant, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("plantId", plantId);

            }

            @Override
            public void success(String json) {
                try {
                    // nominalPower, formulaMoneyUnitId and createDateText are read from the raw
                    // JSON on top of the Gson mapping. If any of them is absent, get throws, the
                    // exception is caught below, and the UI is not updated.
                    JSONObject jsonObject = new JSONObject(json);
                    Gson gson = new Gson();
                    Powerdata powerdata = gson.fromJson(jsonObject.toString(), Powerdata.class);
                    if (powerdata == null) {
                        return;
                    }
                    powerdata.setNormalPower(jsonObject.get("nominalPower").toString());
                    powerdata.setFormulaMoneyUnit(jsonObject.get("formulaMoneyUnitId").toString());
                    String createData = jsonObject.getString("createDateText");
                    powerdata.setCreateData(createData);
                    // unitMap is parsed only on the first load. Later refreshes keep the currency
                    // lists already built.
                    if (PlantAdminV2Activity.this.newUnitKeys == null) {
                        JSONObject unitMap = jsonObject.optJSONObject("unitMap");
                        if (unitMap != null) {
                            setUnitMap(unitMap);
                        }
                    }
                    PlantAdminV2Activity.this.mPowerdata = powerdata;
                    PlantAdminActivity.powerdata = mPowerdata;
                    updateUI(mPowerdata);

                    if (Constant.isEventBusSticky_Loc) {//是否显示了异常提示栏
                        List<TipViewBean> newList = new ArrayList<>();
                        // The power note is rebuilt only if the power hint is currently on screen.
                        // The location note is recomputed from the freshly loaded data. The
                        // combined list is then re-posted sticky so the hints match the new
                        // values.
                        if (mTvPointPower.getVisibility() == View.VISIBLE) {
                            MyUtils.setPowerErrNote(PlantAdminV2Activity.this, newList);
                        }
                        MyUtils.setLocationErrNote(PlantAdminV2Activity.this, mPowerdata, newList);
                        TipViewList tip = new TipViewList();
                        tip.setNewList(newList);
                        EventBus.getDefault().postSticky(tip);
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String result) {


            }
        });
    }

    /**
     * Walks unitMap in its key order and stores each key with its string value at the same index.
     * For example, {"RMB":"¥"} gives the keys ["RMB"] and the values ["¥"].
     */
    private void setUnitMap(@NonNull JSONObject unitMap) {
        Iterator<String> units = unitMap.keys();
        List<String> unitKeys = new ArrayList<>();
        List<String> unitValues = new ArrayList<>();
        while (units.hasNext()) {
            String key = units.next();
            unitKeys.add(key);
            unitValues.add(unitMap.optString(key));
        }
        newUnitKeys = unitKeys;
        newUnitValues = unitValues;
    }

    /**
     * A plant type outside the plantTypes array throws, and the catch falls back to the first
     * type. For example, a type of 5 shows plantTypes[0], and mPlantType becomes 0 for the next
     * save.
     */
    private void updateUI(Powerdata bean) {
        try {
            mPlantType = bean.getPlantType();
            mEtPlantType.setText(plantTypes[mPlantType]);
        } catch (Exception e) {
            e.printStackTrace();
            mPlantType = 0;
            mEtPlantType.setText(plantTypes[mPlantType]);
        }
        firstPower = bean.getNormalPower();
        mEtPlantName.setText(bean.getPlantName());
        mEtInstallDate.setText(bean.getCreateData());
        mEtCompany.setText(bean.getDesignCompany());
        mEtPower.setText(bean.getNormalPower());
        mEtCountry.setText(bean.getCountry());
        mEtCity.setText(bean.getCity());
        mEtTimezone.setText(bean.getTimezoneText());
        // The server's time zone is normalised to the dialog's format for 1 to 9 only. "8" becomes
        // "+8", while "10", "0" and "-5" are kept as they are. A value that is not numeric,
        // including an empty one, keeps the previous mTimezone unless it is non-empty, in which
        // case it is used as is.
        String timezone = bean.getTimezone();
        try {
            int timeInt = Integer.parseInt(timezone);
            if (timeInt < 10 && timeInt > 0) {
                mTimezone = "+" + timeInt;
            } else {
                mTimezone = timezone;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            mTimezone = TextUtils.isEmpty(bean.getTimezone()) ? mTimezone : bean.getTimezone();
        }
        mEtLng.setText(bean.getPlant_lng());
        mEtLat.setText(bean.getPlant_lat());
        // The money, coal, CO2 and SO2 values are shown rounded to two decimals through
        // getDecimal.
        mEtAllIncome.setText(getDecimal(bean.getFormulaMoney()));
        if (!TextUtils.isEmpty(bean.getFormulaMoneyUnit())) {
            mEtCapacityUtil.setText(bean.getFormulaMoneyUnit());
        }

        mEtCoal.setText(getDecimal(bean.getFormulaCoal()));
        mEtCO2.setText(getDecimal(bean.getFormulaCo2()));
        mEtSO2.setText(getDecimal(bean.getFormulaSo2()));
        if (bean != null) {
            String name = bean.getPlantImgName();
            // The photo is loaded only when the image name is neither empty nor the literal "null"
            // and an account name exists. The URL is the image base, then the account name, a
            // slash and the file name. The plant_img drawable stays as the placeholder and is
            // shown on error.
            if (!TextUtils.isEmpty(name) && !"null".equals(name) && !TextUtils.isEmpty(Cons.userBean.getAccountName())) {
                GlideUtils.getInstance().showImageAct(this, R.drawable.plant_img, R.drawable.plant_img, String.format("%s%s/%s", Urlsutil.getPlantImageInfo, Cons.userBean.getAccountName(), name), mIvPlantImg);
            }
        }

        // Also shows the nominal power with a "w" suffix in the separate label beside the
        // exception hint.
        mTvNominalPower.setText(bean.getNormalPower() + "w");
    }

    /**
     * An empty input becomes "0.00". Otherwise a comma decimal separator is turned into a dot, and
     * the value is rounded to two places by adding 0.5 to value×100 and truncating to int. For
     * example, "12,345" gives 1234.5 + 0.5 = 1235, which becomes 12.35. Text that cannot be parsed
     * is returned with only the comma replaced.
     */
    public String getDecimal(String str) {
        try {
            if (TextUtils.isEmpty(str)) {
                str = "0.00";
            } else {
                if (str.contains(",")) {
                    str = str.replace(",", ".");
                }
                double d = (double) ((int) (Double.parseDouble(str) * 100 + 0.5)) / 100;
                str = "" + d;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }


        return str;
    }

    /**
     * The "pId" extra wins and is stored in Cons.plant for later screens. Without it, the last
     * plant id kept in Cons.plant is reused.
     */
    private void initIntent() {
        plantId = getIntent().getStringExtra("pId");
        if (TextUtils.isEmpty(plantId)) {
            plantId = Cons.plant;
        } else {
            Cons.plant = plantId;
        }
    }

    private void initHeaderView() {
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, v -> {
            finish();
        });
        // Like the edit button, adding a plant is refused with the all_experience toast while
        // Cons.isflag is set.
        setHeaderImage(headerView, R.drawable.add_shebei, Position.RIGHT, v -> {
            if (Cons.isflag) {
                toast(R.string.all_experience);
            } else {
                jumpTo(AddPlantActivity.class, false);
            }
        });
        setHeaderTitle(headerView, getString(R.string.plantadmin_title));
    }

    @OnClick({R.id.tvCityClick, R.id.tvLngClick, R.id.tvLatClick, R.id.etInstallDate, R.id.etCountry,
            R.id.ivPlantImg, R.id.etCapacityUtil, R.id.etTimezone, R.id.tvEdit, R.id.tvSave, R.id.tvCancle,
            R.id.etPlantType})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.etInstallDate:
                getCalender(view);
                break;
            case R.id.etCountry:
                Intent intent = new Intent(this, CountryActivity.class);
                startActivityForResult(intent, 101);
                break;
            case R.id.ivPlantImg:
                setPlantImg();
                break;
            case R.id.etCapacityUtil:
                setCapacityUnit();
                break;
            case R.id.etPlantType:
                setPlantType();
                break;
            case R.id.etTimezone:
                getTimeZone(view);
                break;
            case R.id.tvEdit:
                // Entering edit mode swaps the edit button for save and cancel, shows the location
                // pickers, and makes allBGViews editable.
                if (Cons.isflag) {
                    toast(R.string.all_experience);
                } else {
                    MyUtils.hideAllView(View.GONE, mTvEdit);
                    MyUtils.showAllView(mLlSave, mTvCityClick, mTvLatClick, mTvLngClick);
                    setAllViewClickAndBG(true, allBGViews);
                }
                break;
            case R.id.tvSave:
                // The form is locked again right after the save request is sent. The fields keep
                // the entered values until a later refresh.
                MyUtils.hideAllView(View.GONE, mLlSave, mTvCityClick, mTvLatClick, mTvLngClick);
                MyUtils.showAllView(mTvEdit);
                saveAllData();
                setAllViewClickAndBG(false, allBGViews);
                break;
            // Cancel discards the edits by reloading the plant from the server.
            case R.id.tvCancle:
                MyUtils.hideAllView(View.GONE, mLlSave, mTvCityClick, mTvLatClick, mTvLngClick);
                MyUtils.showAllView(mTvEdit);
                setAllViewClickAndBG(false, allBGViews);
                refresh();
                break;
            case R.id.tvCityClick:
            case R.id.tvLatClick:
            case R.id.tvLngClick:
                locationType();
                break;
            default:
                break;
        }
    }

    /**
     * Each of the three location fields opens the same chooser. Position 0 asks for the location
     * permission, position 1 opens the map picker (request 102), and position 2 opens manual entry
     * (request 103). Both activity results are handled in onActivityResult.
     */
    private void locationType() {
        new CircleDialog.Builder()
                .setTitle(getString(R.string.m501选择位置获取方式))
                .setGravity(Gravity.BOTTOM)
                .setItems(new String[]{getString(R.string.m498自动获取), getString(R.string.m551地图获取), getString(R.string.m499手动输入)}, (parent, view, position, id) -> {
                    if (position == 0) {
                        getMyLocation();
                    } else if (position == 1) {
                        startActivityForResult(new Intent(this, BaiduMapActivity.class), 102);
                    } else if (position == 2) {
                        startActivityForResult(new Intent(this, ManualLocationActivity.class), 103);
                    }
                })
                .setNegative(getString(R.string.all_no), null)
                .show(getSupportFragmentManager());
    }

    private void getMyLocation() {
        if (EasyPermissions.hasPermissions(PlantAdminV2Activity.this, PermissionCodeUtil.PERMISSION_LOCATION)) {
            getLocationReal();
        } else {
            // Request code 11004 is matched in onPermissionsGranted, which continues to
            // getLocationReal once the permission is granted.
            EasyPermissions.requestPermissions(PlantAdminV2Activity.this,
                    String.format(getString(R.string.m权限获取某权限说明), getString(R.string.m位置权限)),
                    11004,
                    PermissionCodeUtil.PERMISSION_LOCATION);
        }
    }

    private void getLocationReal() {
        Mydialog.Show(this, R.string.register_gain_longandlat);
    }

    /**
     * Camera and gallery each check their own permission first. Codes 11001 and 11002 route the
     * grant back through onPermissionsGranted to takePicture or selectPicture.
     */
    private void setPlantImg() {
        new CircleDialog.Builder()
                .setTitle(getString(R.string.m225请选择))
                .setItems(new String[]{getString(R.string.all_photograph), getString(R.string.all_photo_album)}, (parent, view, position, id) -> {
                    switch (position) {
                        case 0:
                            if (EasyPermissions.hasPermissions(PlantAdminV2Activity.this, PermissionCodeUtil.PERMISSION_CAMERA)) {
                                takePicture();
                            } else {
                                EasyPermissions.requestPermissions(PlantAdminV2Activity.this,
                                        String.format(getString(R.string.m权限获取某权限说明), getString(R.string.m相机)),
                                        11001,
                                        PermissionCodeUtil.PERMISSION_CAMERA);
                            }
                            break;
                        case 1:
                            if (EasyPermissions.hasPermissions(PlantAdminV2Activity.this, PermissionCodeUtil.PERMISSION_EXTERNAL_STORAGE)) {
                                selectPicture();
                            } else {
                                EasyPermissions.requestPermissions(PlantAdminV2Activity.this,
                                        String.format(getString(R.string.m权限获取某权限说明), getString(R.string.m存储)),
                                        11002,
                                        PermissionCodeUtil.PERMISSION_EXTERNAL_STORAGE);
                            }
                            break;
                        default:
                            break;
                    }
                })
                .setNegative(getString(R.string.all_no), null)
                .show(getSupportFragmentManager());
    }

    private void setCapacityUnit() {
        new CircleDialog.Builder()
                .setTitle(getString(R.string.capital_monetaryunit))
                .setWidth(0.7f)
                .setMaxHeight(0.5f)
                .setGravity(Gravity.CENTER)
                .setItems(newUnitKeys == null ? moneyTypes : newUnitKeys,
                        (parent, view, position, id) -> {
                            try {
                                mEtCapacityUtil.setText(newUnitKeys == null ? moneyTypes[position]
                                        : newUnitValues.get(position));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        })
                .setNegative(getString(R.string.all_no), null)
                .show(getSupportFragmentManager());
    }

    private void setPlantType() {
        new CircleDialog.Builder()
                .setTitle(getString(R.string.m电站类型))
                .setWidth(0.7f)
                .setMaxHeight(0.5f)
                .setGravity(Gravity.CENTER)
                .setItems(plantTypes,
                        (parent, view, position, id) -> {
                            // Only the local index changes here. It reaches the server on the next
                            // saveAllData.
                            mPlantType = position;
                            mEtPlantType.setText(plantTypes[position]);
                        })
                .setNegative(getString(R.string.all_no), null)
                .show(getSupportFragmentManager());
    }


    //选择时区
    public void getTimeZone(View v) {
        new CircleDialog.Builder()
                .setWidth(0.75f)
                .setTitle(getString(R.string.geographydata_changetimezone))
                .setGravity(Gravity.CENTER)
                .setMaxHeight(0.45f)
                .setItems(timeZone, (parent, view, position, id) -> {
                    // mTimezone holds the bare offset sent on save, such as "+8", and the field
                    // shows it prefixed with GMT, such as "GMT+8".
                    mTimezone = list.get(position);
                    mEtTimezone.setText(String.format("GMT%s", mTimezone));
                })
                .setNegative(getString(R.string.all_no), null)
                .show(getSupportFragmentManager());
    }

    //选择安装日期
    public void getCalender(View v) {
        mEtInstallDate.setText(sdf.format(new Date()));//默认显示当前时间
        View contentView = LayoutInflater.from(this).inflate(R.layout.calender_item, null);
        contentView.setBackgroundColor(ContextCompat.getColor(this, R.color.gray_background));
        CalendarView calendar = (CalendarView) contentView.findViewById(R.id.calendarView);
        calendar.setOnDateChangeListener((view, year, month, dayOfMonth) -> {
            //获取用户选择的时间
            Calendar picked = Calendar.getInstance();
            // CalendarView reports a zero-based month, matching what Calendar.set expects, so
            // picking 5 March gives month 2 and formats as yyyy-03-05.
            picked.set(year, month, dayOfMonth);
            String dateString = sdf.format(picked.getTime());
            mEtInstallDate.setText(dateString);

        });

        // The popup is focusable, and because the interceptor returns false, touches are handled
        // normally by the calendar.
        popup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setTouchable(true);

        popup.setTouchInterceptor((v1, event) -> false);
        popup.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popup.showAsDropDown(v);
    }

    /**
     * 保存所有数据  更新电站
     */
    private void saveAllData() {
        // Every field is copied from the views, so it replaces what was loaded, even when left
        // untouched. The image is attached only when a new crop produced plantPath. The result
        // arrives asynchronously at handler.
        mPowerdata.setPlantType(mPlantType);
        mPowerdata.setPlantName(String.valueOf(mEtPlantName.getText()));
        mPowerdata.setCreateData(String.valueOf(mEtInstallDate.getText()));
        mPowerdata.setDesignCompany(String.valueOf(mEtCompany.getText()));
        mPowerdata.setNormalPower(String.valueOf(mEtPower.getText()));
        mPowerdata.setCountry(String.valueOf(mEtCountry.getText()));
        mPowerdata.setCity(String.valueOf(mEtCity.getText()));
        mPowerdata.setTimeZone(mTimezone);
        mPowerdata.setPlant_lng(String.valueOf(mEtLng.getText()));
        mPowerdata.setPlant_lat(String.valueOf(mEtLat.getText()));
        mPowerdata.setFormulaMoney(String.valueOf(mEtAllIncome.getText()));
        mPowerdata.setFormulaMoneyUnit(String.valueOf(mEtCapacityUtil.getText()));
        mPowerdata.setFormulaCoal(String.valueOf(mEtCoal.getText()));
        mPowerdata.setFormulaCo2(String.valueOf(mEtCO2.getText()));
        mPowerdata.setFormulaSo2(String.valueOf(mEtSO2.getText()));
        if (!TextUtils.isEmpty(plantPath)) {
            mPowerdata.setImage1(plantPath);
        }
        UpdateplantUtil.updateplant(this, mPowerdata, handler);

    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // The permission is checked again before continuing, because a grant callback can cover
        // only some of the requested permissions.
        switch (requestCode) {
            case 11001:
                if (EasyPermissions.hasPermissions(PlantAdminV2Activity.this, PermissionCodeUtil.PERMISSION_CAMERA)) {
                    takePicture();
                }
                break;
            case 11002:
                if (EasyPermissions.hasPermissions(PlantAdminV2Activity.this, PermissionCodeUtil.PERMISSION_EXTERNAL_STORAGE)) {
                    selectPicture();
                }
                break;
            case 11004:
                if (EasyPermissions.hasPermissions(PlantAdminV2Activity.this, PermissionCodeUtil.PERMISSION_LOCATION)) {
                    getLocationReal();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case TAKE_PICTURE:
                if (resultCode == Activity.RESULT_OK) {
                    // The captured photo at imageUri is cropped into a new file from PhotoUtil.
                    // The crop result then returns under UCrop.REQUEST_CROP.
                    cropImageUri = Uri.fromFile(PhotoUtil.getFile());
                    PhotoUtil.startCrop(this, imageUri, cropImageUri);
                }
                break;
            case IMAGE_OPEN:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        cropImageUri = PhotoUtil.startCropImageAct(this, data.getData());
                    }
                }
                break;
            case UCrop.REQUEST_CROP:
                if (resultCode == Activity.RESULT_OK) {
                    handleCropResult(data);
                }
                break;
            case 101:
                // The country picker signals success with result code 0x01 rather than RESULT_OK,
                // so this code must match what CountryActivity sets.
                if (resultCode == 0x01) {
                    String country = data.getStringExtra("country");
                    mEtCountry.setText(country);
                }
                break;
            case 102:
                if (resultCode == RESULT_OK) {
                    MapLoctionBean bean = data.getParcelableExtra("map_location");
                    if (bean != null) {
                        if (!TextUtils.isEmpty(bean.getCity())) {
                            mEtCity.setText(bean.getCity());
                        }
                        // A zero coordinate leaves the field as it was. Kept values are rounded to 6 decimals.
                        if (bean.getLatitude() != 0) {
                            mEtLat.setText(String.valueOf(Arith.round(bean.getLatitude(), 6)));
                        }
                        if (bean.getLongitude() != 0) {
                            mEtLng.setText(String.valueOf(Arith.round(bean.getLongitude(), 6)));
                        }
                    }
                }
                break;
            case 103:
                // Manual entry returns its values through the static Cons.regMap rather than the
                // Intent, so all three fields are overwritten together.
                if (resultCode == RESULT_OK) {
                    //手动
                    mEtCity.setText(Cons.regMap.getRegCity());
                    mEtLat.setText(Cons.regMap.getRegLat());
                    mEtLng.setText(Cons.regMap.getRegLng());
                }
                break;
            default:
                break;
        }
    }
    /*******************************上传图片*****************************************/

    /**
     * 拍照
     */
    public void takePicture() {
        // imageUri is kept in a field, because the camera result only reports success and the crop
        // step needs this URI.
        imageUri = PhotoUtil.getImageUri(this, PhotoUtil.getFile());
        PhotoUtil.takePicture(this, imageUri, TAKE_PICTURE);
    }

    /**
     * 打开相册
     */
    public void selectPicture() {
        PhotoUtil.openPic(this, CODE_GALLERY_REQUEST);
    }

    /**
     * A successful crop shows the image at once and calls saveAllData. This sends every current
     * field value, including edits not yet saved. A null output only shows the failure toast.
     */
    private void handleCropResult(@NonNull Intent result) {
        final Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {
            plantPath = ImagePathUtil.getRealPathFromUri(this, resultUri);
            GlideUtils.getInstance().showImageAct(this, R.drawable.plant_img, R.drawable.plant_img, plantPath, mIvPlantImg);
            saveAllData();

        } else {
            toast(R.string.all_failed);
        }
    }


    /**
     * The destination is in the cache directory, named "Crop" followed by the current milliseconds
     * and ".jpg", so each crop gets its own file.
     */
    private void startCropActivity(@NonNull Uri uri) {
        String destinationFileName = SAMPLE_CROPPED_IMAGE_NAME;
        destinationFileName += System.currentTimeMillis() + ".jpg";
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), destinationFileName)));
        uCrop = advancedConfig(uCrop);
        uCrop.start(this);
    }

    private UCrop advancedConfig(@NonNull UCrop uCrop) {
        // The cropped output is JPEG at quality 90.
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(90);
        return uCrop.withOptions(options);
    }


}
