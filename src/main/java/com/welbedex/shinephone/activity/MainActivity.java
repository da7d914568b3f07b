package com.welbedex.shinephone.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.NoticeExtraBean;
import com.welbedex.shinephone.bean.eventbus.MessageEventBean;
import com.welbedex.shinephone.bean.eventbus.MessageImportBean;
import com.welbedex.shinephone.bean.eventbus.MessageMainEventBean;
import com.welbedex.shinephone.bean.eventbus.MessageMonthBean;
import com.welbedex.shinephone.bean.eventbus.MessageQuestionBean;
import com.welbedex.shinephone.bean.eventbus.MessageUpdateBean;
import com.welbedex.shinephone.bean.eventbus.MessageWarmBean;
import com.welbedex.shinephone.bean.v2.TipViewList;
import com.welbedex.shinephone.fragment.Fragment1V3;
import com.welbedex.shinephone.fragment.HomeFragment;
import com.welbedex.shinephone.fragment.OverViewFragment;
import com.welbedex.shinephone.fragment.PlantListFragment;
import com.welbedex.shinephone.fragment.fragment4;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.SharedPreferencesUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The main screen: tabs for the overview, the plants (the plant list or the current plant's
 * devices), the smart home (once it is opened) and the user's own page.
 */
public class MainActivity extends DemoBase {
    public static final int REQUEST_PLANT = 101;

    /** The plant whose devices the plant tab shows. */
    public String mPlantId;

    private RadioGroup mRadioGroup;
    private RadioButton mRbPlant;
    private RadioButton mRbSmart;
    private View mVTipDot;

    private OverViewFragment mOverViewFragment;
    private PlantListFragment mPlantListFragment;
    private Fragment1V3 mFragment1V3;
    private HomeFragment mHomeFragment;
    private fragment4 mFragment4;
    private Fragment mCurrent;
    private boolean isPlantListFirst;
    /** True while the plant tab shows the devices rather than the plant list. */
    private boolean isShowDevices;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mRadioGroup = findViewById(R.id.radioGroup);
        mRbPlant = findViewById(R.id.radio_button1);
        mRbSmart = findViewById(R.id.radio_button2);
        mVTipDot = findViewById(R.id.vTipDot);
        mPlantId = Cons.plant;
        // The entry mode chosen in the plant list's menu (it takes effect at the next login).
        isPlantListFirst = "priority_plant".equals(SharedPreferencesUnit.getInstance(this).get("priority_device_or_plant"));
        // Devices come first only when that mode is chosen and a plant is known; an empty plant id
        // falls back to the plant list.
        isShowDevices = !isPlantListFirst && !TextUtils.isEmpty(mPlantId);
        mRbPlant.setText(isShowDevices ? R.string.我的设备 : R.string.电站列表);
        // Hidden while the smart home is off; showSmart() reveals it.
        mRbSmart.setVisibility(Cons.getIsOpenSmartFamily() == 0 ? View.GONE : View.VISIBLE);
        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> showTab(checkedId));
        // After recreation the system re-adds the old fragments to flContent, but the fields here
        // start empty; removing them stops fresh copies being stacked on top.
        if (savedInstanceState != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment != null && fragment.getId() == R.id.flContent) {
                    transaction.remove(fragment);
                }
            }
            transaction.commit();
        }
        // Checking fires the listener, so the overview tab is shown at start.
        mRadioGroup.check(R.id.radio_button0);
        // Registered after the views are found, because sticky events are delivered during
        // registration and onEventTip touches mVTipDot.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public RadioGroup getRadioGroup() {
        return mRadioGroup;
    }

    public boolean isPlantListFirst() {
        return isPlantListFirst;
    }

    /** Shows the devices of mPlantId on the plant tab. */
    public void showF1V2() {
        // The picked plant becomes the global current plant as well.
        Cons.plant = mPlantId;
        isShowDevices = true;
        mRbPlant.setText(R.string.我的设备);
        // Only an existing fragment needs telling; one not yet built is created when the tab is
        // shown.
        if (mFragment1V3 != null) {
            mFragment1V3.changePlant(mPlantId);
        }
        selectTab(R.id.radio_button1);
    }

    /** Shows the plant list on the plant tab. */
    public void showPlantList() {
        isShowDevices = false;
        mRbPlant.setText(R.string.电站列表);
        selectTab(R.id.radio_button1);
    }

    /** Shows the smart-home tab. */
    public void showSmart() {
        mRbSmart.setVisibility(View.VISIBLE);
        selectTab(R.id.radio_button2);
    }

    /** Picks another plant; the choice comes back in onActivityResult. */
    public void toPlantManager() {
        startActivityForResult(new Intent(this, ServerPlantManagerActivity.class), REQUEST_PLANT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PLANT && resultCode == Activity.RESULT_OK && data != null) {
            // -1 marks a result without a plant id; it is ignored and the tab stays as it is.
            int plantId = data.getIntExtra("plantId", -1);
            if (plantId != -1) {
                mPlantId = String.valueOf(plantId);
                showF1V2();
            }
        }
    }

    private void selectTab(int id) {
        // check() on the button already checked fires no listener, so the tab is redrawn directly;
        // needed when the plant tab switches between list and devices.
        if (mRadioGroup.getCheckedRadioButtonId() == id) {
            showTab(id);
        } else {
            mRadioGroup.check(id);
        }
    }

    private void showTab(int checkedId) {
        Fragment to;
        if (checkedId == R.id.radio_button1) {
            if (isShowDevices) {
                if (mFragment1V3 == null) {
                    mFragment1V3 = new Fragment1V3();
                }
                to = mFragment1V3;
            } else {
                if (mPlantListFragment == null) {
                    mPlantListFragment = new PlantListFragment();
                }
                to = mPlantListFragment;
            }
        } else if (checkedId == R.id.radio_button2) {
            if (mHomeFragment == null) {
                mHomeFragment = new HomeFragment();
            }
            to = mHomeFragment;
        } else if (checkedId == R.id.radio_button3) {
            if (mFragment4 == null) {
                mFragment4 = new fragment4();
            }
            to = mFragment4;
        } else {
            if (mOverViewFragment == null) {
                mOverViewFragment = new OverViewFragment();
            }
            to = mOverViewFragment;
        }
        if (to == mCurrent) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Fragments are hidden, not removed, so each keeps its state while another tab shows.
        if (mCurrent != null) {
            transaction.hide(mCurrent);
        }
        if (to.isAdded()) {
            transaction.show(to);
        } else {
            transaction.add(R.id.flContent, to);
        }
        transaction.commit();
        mCurrent = to;
    }

    /** The plant's set-up tips: a dot on the user's tab while there are any. */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventTip(TipViewList bean) {
        // A null bean, a null list or an empty list all hide the dot.
        boolean hasTips = bean != null && bean.getNewList() != null && bean.getNewList().size() > 0;
        mVTipDot.setVisibility(hasTips ? View.VISIBLE : View.GONE);
    }

    /**
     * An opened push notice: its category's screen gets it as a sticky event, and the notice
     * centre (or, for imports, their list) opens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(MessageMainEventBean bean) {
        // Removed first so the same notice is not handled again when an activity registers later.
        EventBus.getDefault().removeStickyEvent(bean);
        NoticeExtraBean extra = bean.getExtraBean();
        if (extra == null) {
            return;
        }
        MessageEventBean message;
        Class<?> screen = MessageListActivity.class;
        // Type 0 becomes a month notice without a plant name and a warning with one; any type not
        // listed posts nothing and opens nothing.
        switch (extra.getType()) {
            case 0:
                message = TextUtils.isEmpty(extra.getPlantName()) ? new MessageMonthBean() : new MessageWarmBean();
                break;
            case 1000:
                message = new MessageWarmBean();
                break;
            case 1:
                message = new MessageQuestionBean();
                break;
            case 4:
                message = new MessageImportBean();
                screen = MessageImportActivity.class;
                break;
            case 5:
                message = new MessageUpdateBean();
                break;
            default:
                return;
        }
        message.setExtraBean(extra);
        // Posted sticky so the screen started next still receives it when it registers.
        EventBus.getDefault().postSticky(message);
        startActivity(new Intent(this, screen));
    }
}
