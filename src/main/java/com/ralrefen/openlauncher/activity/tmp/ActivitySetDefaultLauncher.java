/*
 * Has no layout of its own. It asks DefaultLauncherHelper to request default-launcher status,
 * stores the result it gets back and then closes itself.
 */
package com.ralrefen.openlauncher.activity.tmp;

import android.app.Activity;
import android.os.Bundle;

import helper.DefaultLauncherHelper;

public class ActivitySetDefaultLauncher extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DefaultLauncherHelper.requestDefaultLauncher(this, new DefaultLauncherHelper.Callback() {
            @Override
            public void onResult(int resultCode) {
                // Code 1 stores true and code 2 stores false. Any other code leaves the stored
                // value as it was, but the activity still finishes.
                if (resultCode == 1) {
                    DefaultLauncherHelper.setDefaultLauncher(ActivitySetDefaultLauncher.this, true);
                } else if (resultCode == 2) {
                    DefaultLauncherHelper.setDefaultLauncher(ActivitySetDefaultLauncher.this, false);
                }

                finish();
            }
        });
    }
}
