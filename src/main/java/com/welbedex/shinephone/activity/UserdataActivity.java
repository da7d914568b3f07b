package com.welbedex.shinephone.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.UserBean;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.Position;

/**
 * The signed-in user's own data: account, user id and country; the support entry leads to the
 * user's questions. Callers pass "type" 1; the page is the same for every type.
 */
public class UserdataActivity extends DemoBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userdata);
        View headerView = findViewById(R.id.headerView);
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, v -> finish());
        setHeaderTitle(headerView, getString(R.string.userdata_title_common));

        // Values are read once here, so later changes to Cons.userBean or Cons.userId show only
        // after the activity is recreated. A null user or id leaves the fields blank rather than
        // throwing.
        UserBean user = Cons.userBean;
        ((TextView) findViewById(R.id.tvAccount)).setText(user == null ? "" : user.getAccountName());
        ((TextView) findViewById(R.id.tvUserId)).setText(Cons.userId == null ? "" : Cons.userId);
        ((TextView) findViewById(R.id.tvCountry)).setText(user == null ? "" : user.getCounrty());
        findViewById(R.id.llQuestion).setOnClickListener(v -> jumpTo(MessageQuestionActivity.class, false));
    }
}
