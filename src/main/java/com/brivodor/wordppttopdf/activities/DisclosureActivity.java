/*
 * Shows a terms disclosure before the app can be used. Agreeing stores a flag through AppPref and
 * opens MainActivity. The other buttons either pass a fixed URL to AppConstant.openUrl or show the
 * disclosure text in a dialog. SplashActivity and goToMainScreen both read this same flag to
 * choose the next screen.
 */
package com.brivodor.wordppttopdf.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.brivodor.wordppttopdf.R;
import com.brivodor.wordppttopdf.baseClass.BaseActivity;
import com.brivodor.wordppttopdf.databinding.ActivityDisclosureBinding;
import com.brivodor.wordppttopdf.utils.AppConstant;
import com.brivodor.wordppttopdf.utils.AppPref;
import com.brivodor.wordppttopdf.utils.Constant;

public class DisclosureActivity extends BaseActivity implements View.OnClickListener {

    ActivityDisclosureBinding binding;

    @Override
    public void setBinding() {
        // Inflates the layout and keeps the generated binding, which clicks() needs before
        // initMethod runs.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_disclosure);
    }

    @Override
    public void setToolBar() {

    }

    @Override
    public void initMethod() {
        clicks();
    }

    private void clicks() {
        // All four buttons share this activity's onClick, which tells them apart by view id.
        binding.agreeAndContinue.setOnClickListener(this);
        binding.userAgreement.setOnClickListener(this);
        binding.privacyPolicy.setOnClickListener(this);
        binding.termsOfService.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.agreeAndContinue:
                // The flag is written before goToMainScreen runs, because that method reads it
                // back and only leaves this screen when it is true.
                AppPref.setIsTermsAcceptMain(DisclosureActivity.this, true);
                goToMainScreen();
                break;
            case R.id.privacyPolicy:
                AppConstant.openUrl(this, "https://apps.example/privacy");
                break;
            case R.id.termsOfService:
                AppConstant.openUrl(this, "https://apps.example/terms");
                break;
            case R.id.userAgreement:
                // Despite the button name, this only shows the disclosure text and records no
                // acceptance.
                agreeAndContinueDialog();
                break;
        }
    }

    public void agreeAndContinueDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(DisclosureActivity.this);
        builder.setMessage(Constant.DISCLOSURE_DIALOG_DESC);
        // The dialog is not cancelable, so the only way out is the Ok button, which closes it with
        // no other action.
        builder.setCancelable(false);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });
        builder.show();
    }


    private void goToMainScreen() {
        try {
            if (AppPref.IsTermsAcceptMain(DisclosureActivity.this)) {
                Intent intent = new Intent(DisclosureActivity.this, MainActivity.class);
                startActivity(intent);
                // finish takes the disclosure off the back stack, so back from MainActivity does
                // not return here.
                finish();
            }
        } catch (Exception e) {
            // On failure the trace is printed and the user stays on this screen.
            e.printStackTrace();
        }
    }

}
