package com.welbedex.shinephone.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.MainActivity;
import com.welbedex.shinephone.activity.MessageListActivity;
import com.welbedex.shinephone.activity.ToolsV1Activity;
import com.welbedex.shinephone.activity.order.ServerOrderMainActivity;
import com.welbedex.shinephone.activity.v2.ErrDialogActivity;
import com.welbedex.shinephone.bean.v2.TipViewList;
import com.welbedex.shinephone.util.Cons;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The user's own tab: the account name over a plain list of entries to the user's screens, with
 * the number of the plant's set-up tips on their entry.
 */
public class fragment4 extends BaseFragment {
    /** Entries, in list order. */
    private static final int MESSAGE = 0;
    private static final int PLANTS = 1;
    private static final int TIPS = 2;
    private static final int ORDERS = 3;
    private static final int TOOLS = 4;
    private static final int LOGOUT = 5;

    private ArrayAdapter<String> mAdapter;
    private final List<String> mEntries = new ArrayList<>();
    private int mTipCount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment4, container, false);
        View headerView = view.findViewById(R.id.headerView);
        ((TextView) headerView.findViewById(R.id.tvTitle)).setText(R.string.main_me);
        headerView.findViewById(R.id.ivLeft).setVisibility(View.GONE);
        TextView tvUserName = view.findViewById(R.id.tvUserName);
        if (Cons.userBean != null) {
            tvUserName.setText(Cons.userBean.getAccountName());
        }
        ListView listView = view.findViewById(R.id.listView);
        mAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, mEntries);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener((parent, v, position, id) -> onEntryClick(position));
        refreshEntries();
        // Registers only after mAdapter exists and the list is filled. A sticky TipViewList is
        // delivered during register and calls refreshEntries, which needs mAdapter.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in onCreateView. EventBus rejects a second register of the same
        // subscriber, so a recreated view would fail without this.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventTip(TipViewList bean) {
        // A missing event or list counts as zero tips.
        mTipCount = bean == null || bean.getNewList() == null ? 0 : bean.getNewList().size();
        refreshEntries();
    }

    private void refreshEntries() {
        String tips = getString(R.string.commondata_title);
        // For example, with 3 tips the entry reads "<title> (3)". With zero tips it shows the
        // title alone.
        if (mTipCount > 0) {
            tips = tips + " (" + mTipCount + ")";
        }
        // Clearing first keeps repeated tip events from growing the list. The adapter wraps this
        // same list, so it sees the change.
        mEntries.clear();
        // The add order must match the index constants MESSAGE to LOGOUT, because onEntryClick
        // switches on list position.
        mEntries.add(getString(R.string.fragment4_message));
        mEntries.add(getString(R.string.m511电站管理));
        mEntries.add(tips);
        mEntries.add(getString(R.string.m我的工单));
        mEntries.add(getString(R.string.m71));
        mEntries.add(getString(R.string.fragment4_logout));
        mAdapter.notifyDataSetChanged();
    }

    private void onEntryClick(int position) {
        switch (position) {
            case MESSAGE:
                startActivity(new Intent(getActivity(), MessageListActivity.class));
                break;
            case PLANTS:
                ((MainActivity) getActivity()).toPlantManager();
                break;
            case TIPS:
                startActivity(new Intent(getActivity(), ErrDialogActivity.class));
                break;
            case ORDERS:
                startActivity(new Intent(getActivity(), ServerOrderMainActivity.class));
                break;
            case TOOLS:
                Intent tools = new Intent(getActivity(), ToolsV1Activity.class);
                tools.putExtra("type", 0);
                startActivity(tools);
                break;
            case LOGOUT:
                ((MainActivity) getActivity()).logOut();
                break;
            default:
                break;
        }
    }
}
