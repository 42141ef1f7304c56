/*
 * Subclasses build their screen only through the three hooks, so a binding set in setBinding is
 * ready in setToolBar and initMethod. ActivityLauncher keeps at most one pending callback. launch
 * stores it, and the registered result handler takes it, clears it and runs it.
 */
package com.brivodor.wordppttopdf.baseClass;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of every screen. onCreate calls setBinding, setToolBar and initMethod in that order.
 * activityLauncher starts an activity for a result through the Activity Result API and hands the
 * result to the callback given with that launch. disposable collects the screen's RxJava work and
 * is cleared when the screen is destroyed.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected final ActivityLauncher activityLauncher = new ActivityLauncher();
    protected final CompositeDisposable disposable = new CompositeDisposable();

    public abstract void setBinding();

    public abstract void setToolBar();

    public abstract void initMethod();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBinding();
        setToolBar();
        initMethod();
    }

    @Override
    protected void onDestroy() {
        // Disposes the collected work before the superclass tears the activity down, so no further
        // RxJava result reaches this screen.
        disposable.clear();
        super.onDestroy();
    }

    public class ActivityLauncher {
        private final ActivityResultLauncher<Intent> launcher;
        /**
         * A single slot. A second launch before the first result arrives replaces the first
         * callback, and a new activity instance starts with none.
         */
        private ActivityResultCallback<ActivityResult> callback;

        ActivityLauncher() {
            // Registered while the activity is constructed, before it is created, as the API asks.
            launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                // Cleared before it runs, so the callback can launch again and keep its new
                // callback.
                ActivityResultCallback<ActivityResult> pending = callback;
                callback = null;
                if (pending != null) {
                    pending.onActivityResult(result);
                }
            });
        }

        public void launch(Intent intent, ActivityResultCallback<ActivityResult> onResult) {
            callback = onResult;
            launcher.launch(intent);
        }
    }
}
