package com.welbedex.shinephone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.util.Position;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Picks a country from a fixed list, filtered by the search box. The name goes back as the
 * "country" extra with result code 1, which the callers check for.
 */
public class CountryActivity extends DemoBase {

    public static final int RESULT_COUNTRY = 1;

    private String[] mCountries;
    /**
     * Backs the adapter; filter refills this same list, so it must never be replaced.
     */
    private final List<String> mShown = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country);
        View header = findViewById(R.id.headerView);
        setHeaderTitle(header, getString(R.string.AddPlantActivity_add_plant_country));
        // -1 keeps the layout's back image.
        setHeaderImage(header, -1, Position.LEFT, v -> finish());

        mCountries = getResources().getStringArray(R.array.countries);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mShown);
        ListView listView = findViewById(R.id.listView);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                // Reads mShown, not mCountries, since the position is within the filtered list.
                data.putExtra("country", mShown.get(position));
                // Result code 1, not RESULT_OK (-1); callers check for 1.
                setResult(RESULT_COUNTRY, data);
                finish();
            }
        });
        EditText etSearch = findViewById(R.id.etSearch);
        etSearch.addTextChangedListener(new TextWatcher() {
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
        // Fills the list on start; an empty key shows every country.
        filter("");
    }

    private void filter(String text) {
        String key = text.trim().toLowerCase(Locale.ROOT);
        mShown.clear();
        for (String country : mCountries) {
            if (key.isEmpty() || country.toLowerCase(Locale.ROOT).contains(key)) {
                mShown.add(country);
            }
        }
        // The adapter holds mShown itself, so a notify is all it needs.
        mAdapter.notifyDataSetChanged();
    }
}
