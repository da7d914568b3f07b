package com.welbedex.shinephone.ossactivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.ossv3.OssSelectReceiverAdapter;
import com.welbedex.shinephone.bean.ossv3.OssEngineerBean;
import com.welbedex.shinephone.bean.ossv3.OssEngineerListBean;
import com.welbedex.shinephone.util.PinYinUtil;
import com.welbedex.shinephone.util.Position;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Picks one receiver from the lists passed in: the engineers, or the service companies for
 * engineer type 2, in alphabetic order and filtered by the search text. The choice goes back
 * under "ENGINEER_BEAN", carrying the engineer type it was picked for.
 */
public class OssSelectReceiverActivity extends DemoBase {

    private EditText mEtSearch;
    private RecyclerView mRecyclerView;
    private OssSelectReceiverAdapter mAdapter;
    private int mEngineerType;
    /**
     * All receivers of the chosen kind, sorted; the adapter shows those that match the search.
     */
    private List<OssEngineerBean> mAll = new ArrayList<>();

    /**
     * Null data gives an empty list. A null search leaves the field empty, which shows everyone.
     */
    public static void jumpActForResult(Activity act, int engineerType, OssEngineerListBean.Engineers data, String search, int req) {
        Intent intent = new Intent(act, OssSelectReceiverActivity.class);
        intent.putExtra("engineerType", engineerType);
        intent.putExtra("data", data);
        intent.putExtra("search", search);
        act.startActivityForResult(intent, req);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oss_select_receiver);
        Intent intent = getIntent();
        // Any type but 2 reads the user list.
        mEngineerType = intent.getIntExtra("engineerType", 0);
        OssEngineerListBean.Engineers data = intent.getParcelableExtra("data");
        String search = intent.getStringExtra("search");

        View headerView = findViewById(R.id.headerView);
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setHeaderTitle(headerView, "请选择接收人");

        initData(data);
        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new OssSelectReceiverAdapter(new ArrayList<OssEngineerBean>());
        mRecyclerView.setAdapter(mAdapter);
        // The empty view shows whenever the search matches no one.
        mAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) mRecyclerView.getParent());
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent result = new Intent();
            // The bean carries the engineer type set in initData, so the caller can tell an
            // engineer from a company.
            result.putExtra("ENGINEER_BEAN", mAdapter.getItem(position));
            setResult(RESULT_OK, result);
            finish();
        });

        mEtSearch = findViewById(R.id.etSearch);
        mEtSearch.setHint(R.string.all_import);
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(s.toString());
            }
        });
        // Setting the text runs the filter, so the list starts with the caller's search.
        mEtSearch.setText(search);
    }

    private void initData(OssEngineerListBean.Engineers data) {
        List<OssEngineerBean> list = null;
        if (data != null) {
            // Type 2 reads the service companies; any other type reads the users.
            list = mEngineerType == 2 ? data.getAuthorizedServiceProvidersList() : data.getUserList();
        }
        if (list == null) {
            return;
        }
        for (OssEngineerBean bean : list) {
            bean.setType(0);
            bean.setEngineerType(mEngineerType);
            // The sort letter is worked out once here, so the sort below does not redo it for
            // every comparison.
            bean.setSortLetter(PinYinUtil.sortLetter(getName(bean)));
            mAll.add(bean);
        }
        // Sorts by sort letter first, then by name.
        Collections.sort(mAll, (a, b) -> PinYinUtil.compareByLetter(a.getSortLetter(), getName(a),
                b.getSortLetter(), getName(b)));
    }

    private String getName(OssEngineerBean bean) {
        return mEngineerType == 2 ? bean.getCompanyName() : bean.getName();
    }
    /**
     * Keeps the receivers whose name (or company) or job id contains the text, ignoring case.
     */
    private void filter(String text) {
        // Trimmed and lower-cased with the root locale; an empty key keeps everyone.
        String key = text.trim().toLowerCase(Locale.ROOT);
        List<OssEngineerBean> shown = new ArrayList<>();
        for (OssEngineerBean bean : mAll) {
            // For example, name "Alpha Service" with job id 1023 gives "Alpha Service 1023", which
            // "1023" or "service" matches. A null name or id becomes "null".
            String all = TextUtils.join(" ", new String[]{String.valueOf(getName(bean)), String.valueOf(bean.getJobId())});
            if (TextUtils.isEmpty(key) || all.toLowerCase(Locale.ROOT).contains(key)) {
                shown.add(bean);
            }
        }
        mAdapter.replaceData(shown);
    }
}
