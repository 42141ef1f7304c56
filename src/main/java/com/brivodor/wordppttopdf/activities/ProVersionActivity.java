/*
 * Shows the upgrade screen: a pager of two images that a main-thread Handler advances every 800
 * ms, a caption that switches between two purchase texts, and buy and cancel buttons. The timer
 * runnable re-posts itself, so the back callback registered in setBinding clears every pending
 * Handler message before finishing. The cancel button goes through that same callback, and buying
 * only shows a toast.
 */
package com.brivodor.wordppttopdf.activities;

import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.databinding.DataBindingUtil;

import com.brivodor.wordppttopdf.R;
import com.brivodor.wordppttopdf.adapter.ImagePagerAdapter;
import com.brivodor.wordppttopdf.baseClass.BaseActivity;
import com.brivodor.wordppttopdf.databinding.ActivityProVersionBinding;

import java.util.ArrayList;
import java.util.List;

public class ProVersionActivity extends BaseActivity implements View.OnClickListener {
    ActivityProVersionBinding binding;
    ImagePagerAdapter adapter;
    List<String> imageList;
    String data;
    Handler handler;
    /**
     * The pager index the timer moves to next. It counts 1, 2, 3 and then wraps to 0.
     */
    int post = 0;
    /**
     * Milliseconds between timer ticks, also used as the wait before the first tick.
     */
    int delay = 800;

    @Override
    public void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pro_version);
        // Registered early so that both system back and the cancel button stop the timer before
        // the activity finishes.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handler.removeCallbacksAndMessages(null);
                finish();
            }
        });
    }

    @Override
    public void setToolBar() {
    }

    @Override
    public void initMethod() {
        // setAdapter has to run before setDelay, because each tick reads imageList.
        setTexts();
        setAdapter();
        clicks();
        setDelay();
    }

    private void clicks() {
        binding.cardBuyPlan.setOnClickListener(this);
        binding.cardCancel.setOnClickListener(this);
    }

    private void setDelay() {
        handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Update the data based on the current post position
                if (post > imageList.size()) {
                    post = 0;
                    data = "One Time Purchase";
                } else {
                    post++;
                    data = "Second Time Purchase";
                }
                binding.txtChange.setText(data);

                // Update the current item in the viewPager
                binding.viewPager.setCurrentItem(post);

                // Schedule the next update after the specified delay
                handler.postDelayed(this, delay);
            }
        }, delay);
    }


    private void setAdapter() {
        imageList = new ArrayList<>();
        imageList.add("view1.png");
        imageList.add("view2.png");
        adapter = new ImagePagerAdapter(this, imageList);
        binding.viewPager.setAdapter(adapter);
    }

    private void setTexts() {
        // Html.fromHtml gives the first phrase and the rest their own colours and turns br into a
        // line break.
        binding.txts.setText(Html.fromHtml("<font color=#31374d>Word to</font> <font color=#6359c9> PDF <br>Converter</font>"));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cardCancel:
                getOnBackPressedDispatcher().onBackPressed();
                break;

            case R.id.cardBuyPlan:
                Toast.makeText(this, "Buy Plan Successfully", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
