/*
 * Shows no UI of its own: it reads one permission name from the launching intent and asks the
 * system for it when started. It then records in PermissionState whether the permission was
 * granted, hands the raw result on to YJAPI and closes itself.
 */
package com.pridevio.sdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import com.fenmevel.core.YJAPI;
import com.fenmevel.core.YLManager;
import com.pridevio.PermissionState;

/**
 * @Desc :请求单一权限
 */
public class PermissionsActivity extends Activity {

    private String permission, prompt;
    private Activity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        Intent intent = getIntent();
        permission = intent.getStringExtra("permission");
        prompt = intent.getStringExtra("prompt");
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Only results carrying the same request code that onStart passes are handled; any
            // other code is ignored and the activity stays open.
            case 100101:

                // An empty grantResults array, which the platform can deliver when the request is
                // interrupted, counts as denied and stores 0.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    PermissionState.setState(1);
                } else {
                    PermissionState.setState(0);
                }

                YJAPI.getInstance().onRequestPermissionsResult(YLManager.getInstance().getActivity(), requestCode, permissions, grantResults);

                activity.finish();
                break;
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        ActivityCompat.requestPermissions(activity, new String[]{permission}, 100101);
    }
}
