package com.welbedex.shinephone.activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.util.GlideUtils;

/**
 * Shows one picture over the whole screen; "path" is a local file path (type 1) or an image URL.
 * A tap closes it.
 */
public class BigPictureActivity extends DemoBase {

    private ImageView mIvBigPicture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_picture);
        mIvBigPicture = findViewById(R.id.ivBigPicture);
        String path = getIntent().getStringExtra("path");
        // Without a path nothing is loaded, but a tap still closes the screen.
        if (path != null) {
            GlideUtils.getInstance().showImageAct(this, path, mIvBigPicture);
        }
        // The whole picture is the close target, as there is no other control.
        mIvBigPicture.setOnClickListener(v -> finish());
    }
}
