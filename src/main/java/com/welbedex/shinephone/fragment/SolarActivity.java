package com.welbedex.shinephone.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.util.Position;

/**
 * A screen of the solar side that has only its header.
 */
public class SolarActivity extends DemoBase {
    View headerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_solar);
        // Binding runs after setContentView, because it looks views up in the layout that call
        // just set.
        ButterKnife.bind(this);
        setHeaderTitle(headerView, getString(R.string.app_name));
        // The left back image only closes this screen.
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, v -> finish());
    }
}
