/*
 * Hosts a single ImageGridFragment that fills the activity's content view.
 */
package com.weldarix.tongxiangbang.biz.contacts.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.weldarix.tongxiangbang.biz.contacts.fragments.ImageGridFragment;

public class ImageGridActivity extends FragmentActivity {
    private static final String TAG = "ImageGridActivity";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards results to FragmentActivity, which routes each one to the fragment that made
        // the request.
        super.onActivityResult(requestCode,resultCode,data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentManager fm = getSupportFragmentManager();

        // After recreation the fragment manager restores the tagged fragment itself, so a new one
        // is added only on first creation.
        if (fm.findFragmentByTag(TAG) == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(android.R.id.content, new ImageGridFragment(), TAG);
            ft.commit();
        }
    }
}
