/*
 * Shows the splash layout with a white status bar for 3000 ms. It then opens MainActivity if the
 * terms flag in AppPref is set, or DisclosureActivity if not, and finishes itself. The delayed
 * start sits on a main-thread Handler so that onDestroy can cancel it.
 */
package com.brivodor.wordppttopdf.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.brivodor.wordppttopdf.R;
import com.brivodor.wordppttopdf.baseClass.BaseActivity;
import com.brivodor.wordppttopdf.databinding.ActivitySplashBinding;
import com.brivodor.wordppttopdf.utils.AppPref;

public class SplashActivity extends BaseActivity {

    ActivitySplashBinding binding;
    /**
     * Static, so all instances share it, and each new instance resets it to false in the
     * constructor.
     */
    public static boolean isRate;
    SplashActivity splash_activity;
    Context context;
    Handler handler;

    public SplashActivity() {
        isRate = false;
    }

    @Override
    public void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);

    }

    @Override
    public void setToolBar() {

    }

    @Override
    public void initMethod() {
        context = this;
        splash_activity = this;

        handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(this::goToMainScreen, 3000);

        Window window = getWindow();
        // The window has to draw the system bar backgrounds for setStatusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.WHITE);

    }

    /** Leaving the splash before its 3000 ms drops the pending start of the next screen. */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    private void goToMainScreen() {
        if (AppPref.IsTermsAcceptMain(this)) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            startActivity(new Intent(this, DisclosureActivity.class));
        }
        // Finishing keeps the splash off the back stack, whichever screen opens next.
        finish();
    }

}
