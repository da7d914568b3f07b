package com.welbedex.shinephone.activity;

import android.content.Intent;
import android.os.Bundle;

import com.welbedex.shinephone.util.Cons;

/**
 * The older add-plant entry: opens the add-plant form for the signed-in account (mode 3) and
 * closes itself.
 */
public class AddPlantActivity extends DemoBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, AddPlantV2Activity.class);
        // Mode 3 makes AddPlantV2Activity add a plant for this account.
        intent.putExtra("addOrEdit", 3);
        // Needs a signed-in user: Cons.userBean is read without a null check.
        intent.putExtra("accountName", Cons.userBean.realmGet$accountName());
        intent.putExtra("password", Cons.userBean.getPassword());
        startActivity(intent);
        // Finished at once, so back from the form skips this screen.
        finish();
    }
}
