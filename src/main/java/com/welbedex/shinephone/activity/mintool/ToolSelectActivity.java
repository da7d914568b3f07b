package com.welbedex.shinephone.activity.mintool;

import android.os.Bundle;
import android.view.View;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.util.Position;

/**
 * Picker of the local debugging tools. For now only its title bar: the tool list is not written yet.
 */
public class ToolSelectActivity extends DemoBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.header_view);
        View header = findViewById(android.R.id.content);
        setHeaderTitle(header, getString(R.string.m240本地调试工具));
        setHeaderImage(header, -1, Position.LEFT, v -> finish());
    }
}
