package com.welbedex.shinephone.activity.order;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.OssGDQuestionListBean;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.OssUrls;
import com.welbedex.shinephone.util.OssUtils;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;

import java.util.Map;

import org.json.JSONObject;

/**
 * Rates a finished work order (1 to 5 stars and a comment); RESULT_OK tells the detail screen to
 * reload.
 */
public class ServerOrderAppraiseActivity extends DemoBase {

    private OssGDQuestionListBean mBean;
    private RatingBar mRatingBar;
    private EditText mEtAppraise;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server_order_appraise);
        // May be null. The title then stays blank and submitting does nothing.
        mBean = getIntent().getParcelableExtra("bean");
        View headerView = findViewById(R.id.headerView);
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, v -> finish());
        setHeaderTitle(headerView, "评价");
        TextView tvWorkTitle = findViewById(R.id.tvWorkTitle);
        mRatingBar = findViewById(R.id.ratingBar);
        mEtAppraise = findViewById(R.id.etAppraise);
        if (mBean != null) {
            tvWorkTitle.setText(mBean.getTitle());
            // A saved score prefills the stars only when it is above zero.
            if (mBean.getScore() > 0) {
                mRatingBar.setRating(mBean.getScore());
            }
        }
        findViewById(R.id.btnOk).setOnClickListener(v -> appraise());
    }

    private void appraise() {
        if (mBean == null) {
            return;
        }
        // Half stars are rounded with Math.round: 4.5 gives 5, 0.4 gives 0.
        final int score = Math.round(mRatingBar.getRating());
        // A rating that rounds to zero is refused before any request.
        if (score < 1) {
            toast(R.string.all_blank);
            return;
        }
        Mydialog.Show(this);
        PostUtil.post(OssUrls.postServerWorkOrderAppraise(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                // The order is identified by the bean's id.
                params.put("workId", String.valueOf(mBean.getId()));
                params.put("score", String.valueOf(score));
                params.put("appraise", mEtAppraise.getText().toString());
            }

            @Override
            public void success(String json) {
                Mydialog.Dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int result = jsonObject.getInt("result");
                    if (result == 1) {
                        toast(R.string.all_success);
                        // RESULT_OK is set only when result is 1.
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        OssUtils.showOssToast(mContext, jsonObject.optString("msg"), result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String str) {
                Mydialog.Dismiss();
            }
        });
    }
}
