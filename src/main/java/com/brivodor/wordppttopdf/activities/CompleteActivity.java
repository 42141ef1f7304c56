/*
 * Shows the saved PDF's path and offers opening, sharing and a rating prompt, and decides what
 * result goes back to the caller. isClick gates leaving: while it is false, back or the cancel
 * card shows the rating dialog instead of closing, and the next press closes the screen. When the
 * caller belongs to this app, the result carries isComplete true and pdfPath. Sharing sends a
 * FileProvider content URI with the authority packageName + ".provider".
 */
package com.brivodor.wordppttopdf.activities;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.brivodor.wordppttopdf.R;
import com.brivodor.wordppttopdf.baseClass.BaseActivity;
import com.brivodor.wordppttopdf.databinding.ActivityCompleteBinding;
import com.brivodor.wordppttopdf.utils.AppConstant;

import java.io.File;

public class CompleteActivity extends BaseActivity implements View.OnClickListener {
    ActivityCompleteBinding binding;
    String path;

    /**
     * Becomes true once the rating dialog has been shown or any rating card has been tapped.
     */
    boolean isClick = false;

    @Override
    public void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_complete);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.WHITE);
        // Back follows the same two-step rule as the cancel card.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (!isClick) {
                    isClick = true;
                    checkRating();
                } else {
                    // getCallingActivity is null unless this screen was started for a result. Only
                    // a caller in the same package gets the path; any other caller gets
                    // RESULT_CANCELED.
                    if (getCallingActivity() != null && getCallingActivity().getPackageName().equals(getPackageName())) {
                        Intent intent = getIntent(); // original intent
                        intent.putExtra("isComplete", true);
                        intent.putExtra("pdfPath", path);
                        setResult(RESULT_OK, intent);
                    } else {
                        setResult(RESULT_CANCELED);
                    }
                    finish();
                }
            }
        });
    }

    @Override
    public void setToolBar() {

    }


    @Override
    public void initMethod() {
        // The canonical PDF path from the conversion screen. It is shown here and is the file that
        // is opened and shared.
        path = getIntent().getStringExtra("path");
        binding.txtPath.setText(path);

        clicks();

    }


    private void clicks() {
        binding.cardCancel.setOnClickListener(this);
        binding.cardOpenWith.setOnClickListener(this);
        binding.cardShare.setOnClickListener(this);
        binding.cardGmail.setOnClickListener(this);
        binding.cardWhatsapp.setOnClickListener(this);
        binding.cardAverage.setOnClickListener(this);
        binding.cardBad.setOnClickListener(this);
        binding.cardGood.setOnClickListener(this);
        binding.cardHappy.setOnClickListener(this);
        binding.cardSmile.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cardCancel:
                if (!isClick) {
                    isClick = true;
                    checkRating();
                } else {
                    if (getCallingActivity() != null && getCallingActivity().getPackageName().equals(getPackageName())) {
                        Intent intent = getIntent(); // original intent
                        intent.putExtra("isComplete", true);
                        intent.putExtra("pdfPath", path);
                        setResult(RESULT_OK, intent);
                    } else {
                        setResult(RESULT_CANCELED);
                    }
                    finish();
                }
                break;
            case R.id.cardOpenWith:
                // The viewer is opened on top of this screen with isFromComplete set, and this
                // screen stays below it.
                Intent intent = new Intent(this, PdfViewerActivity.class);
                intent.putExtra("path", path);
                intent.putExtra("isFromComplete", true);
                startActivity(intent);
                break;
            case R.id.cardShare:
                // An empty package name gives a general chooser. The Gmail and WhatsApp cards
                // limit the intent to that package.
                share("");
                break;
            case R.id.cardGmail:
                share("com.google.android.gm");
                break;
            case R.id.cardWhatsapp:
                share("com.whatsapp");
                break;
            // These cards show the rating dialog the first time, and after that only thank the
            // user.
            case R.id.cardHappy:
            case R.id.cardSmile:
                if (!isClick) {
                    isClick = true;
                    checkRating();
                } else {
                    Toast.makeText(this, "Thank You For Your Feedback", Toast.LENGTH_SHORT).show();
                }
                break;
            // The lower ratings thank the user directly, never show the rating dialog, and set
            // isClick so the next back or cancel closes the screen at once.
            case R.id.cardGood:
            case R.id.cardBad:
            case R.id.cardAverage:
                isClick = true;
                Toast.makeText(this, "Thank You For Your Feedback", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    private void checkRating() {
        AppConstant.showRatingDialogAction(this);
    }



    /**
     * Only this exact package name takes the tweet path; every other name, including an empty one,
     * goes to shareTo.
     */
    private void share(String pck) {
        if (pck.equalsIgnoreCase("com.twitter.android")) {
            getTwitterIntent();
        } else {
            shareTo(pck);
        }
    }


    /**
     * Sends the PDF as a stream with a tweet URL as the intent data. Any failure, such as no app
     * handling the intent, ends in a toast.
     */
    private void getTwitterIntent() {
        try {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setData(Uri.parse("https://twitter.com/intent/tweet?video/*"));
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(path)));
            startActivity(shareIntent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Application not available", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Builds an ACTION_SEND for application/pdf with a FileProvider content URI and read
     * permission, wrapped in a chooser. Any exception, such as FileProvider rejecting a path
     * outside its configured folders, is only logged.
     */
    private void shareTo(String pck) {
        try {
            Intent intent;
            if (!pck.isEmpty()) {
                intent = new Intent().setPackage(pck);
            } else {
                intent = new Intent();
            }
            intent.setAction(Intent.ACTION_SEND);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setType("application/pdf");
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(path)));
            startActivity(Intent.createChooser(intent, getString(R.string.share_image)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
