/*
 * Static helpers used across the app: managing a Temp folder in private storage, formatting sizes
 * and dates, media scanner, browser and share intents, emailing feedback, and two rating dialogs.
 * The rating dialogs and EmailUs work together. A feedback submission first marks the rate-us
 * action in AppPref, then starts an email. Only when that email intent starts does it store a
 * "shownever" flag, in a preferences file separate from AppPref's, which showRatingDialog checks
 * before showing. getLabelModelList and AppPref.saveLabelList call each other to seed the default
 * labels.
 */
package com.brivodor.wordppttopdf.utils;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import com.codemybrainsout.ratingdialog.RatingDialog;
import com.brivodor.wordppttopdf.BuildConfig;
import com.brivodor.wordppttopdf.R;
import com.brivodor.wordppttopdf.model.LabelModel;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AppConstant {
    /**
     * Dialog title used by showRatingDialog only.
     */
    public static String title = "How was your experience with us?";
    public static String TEMP = "Temp";
    public static String PDF_EXTENSION = ".pdf";

    /**
     * Default label names; ALL is not among the labels getLabelModelList seeds.
     */
    public static String HOME = "Home";
    public static String OFFICE = "Office";
    public static String BILLS = "Bills";
    public static String ALL = "All";
    public static String OTHER = "Other";



    public static int PDF_RECENT_LIMIT = 15;


    /**
     * Returns the absolute path of the Temp folder inside the app's private files directory,
     * creating it if absent. mkdir makes only this one level, which is enough because getFilesDir
     * already exists, and the path is returned even if creation fails.
     */
    public static String getRootPath(Context context) {

        File root =  new File(context.getFilesDir(),TEMP);
        if (!root.exists()) {
            root.mkdir();
        }
        return root.getAbsolutePath();
    }


    /**
     * Removes the Temp folder and everything under it. Any exception from the walk is caught and
     * printed, so callers never see a failure, and a later getRootPath call recreates the folder.
     */
    public static void deleteTempFile(Context context){
        try {
            deleteFolder(new File(getRootPath(context)));
        }
        catch (Exception e){e.printStackTrace();}
    }

    /**
     * Deletes depth first. Files and subfolders go before the folder itself because File.delete
     * cannot remove a directory that still has entries, and the boolean results of each delete are
     * ignored.
     */
    static void deleteFolder(File folder){
        File[] files =folder.listFiles();;
        for (File file : files) {
            if (file.isDirectory()) {
                deleteFolder(file);
            } else {
                file.delete();
            }
        }
        folder.delete(); //delete root folder
    }
    /**
     * Returns true only when the retriever can open the path and reports a video track ("yes" for
     * METADATA_KEY_HAS_VIDEO). A failure to open, or a file with no video, returns false, and the
     * retriever is released on both paths.
     */
    public static boolean fileIsCorrupted (Context mContext,String filePath){
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(mContext, Uri.parse(filePath));
        } catch (Exception e) {
            e.printStackTrace();
            releaseRetriever(retriever);
            return false;
        }

        String hasVideo = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO);
        boolean isVideo = "yes".equals(hasVideo);
        releaseRetriever(retriever);

        return isVideo;
    }

    /**
     * release declares a checked IOException, which is printed here so neither caller has to
     * handle it.
     */
    private static void releaseRetriever(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Formats a byte count in 1024-based units, dropping the decimal for MB or KB values above
     * 100. Examples: 500 gives "500 B", 1536 gives "1.5 KB", 153600 gives "150 KB", 5368709120
     * gives "5.0 GB". String.format uses the default locale, so the decimal separator can be a
     * comma.
     */
    public static String convertStorage(long size) {
        long kb = 1024L;
        long mb = kb * 1024L;
        long gb = mb * 1024L;

        if (size >= gb) {
            return String.format("%.1f GB", (float) size / gb);
        } else if (size >= mb) {
            float f = (float) size / mb;
            return String.format(f > 100 ? "%.0f MB" : "%.1f MB", f);
        } else if (size >= kb) {
            float f = (float) size / kb;
            return String.format(f > 100 ? "%.0f KB" : "%.1f KB", f);
        } else {
            return String.format("%d B", size);
        }
    }

    /**
     * time is epoch milliseconds. A new SimpleDateFormat is built per call with the default locale
     * and time zone, and an invalid pattern throws IllegalArgumentException.
     */
    public static String getFormattedDate(long time,String format){
            Date date = new Date(time);
            @SuppressLint("SimpleDateFormat")SimpleDateFormat sdf = new SimpleDateFormat(format);
            return sdf.format(date);
    }

    /**
     * Asks the media scanner to index the file so it shows up in MediaStore queries such as the
     * one DocumentFetcher runs.
     */
    public static void refreshFiles(Context mContext, File file) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(file);
        mediaScanIntent.setData(contentUri);
        mContext.sendBroadcast(mediaScanIntent);
    }

    /**
     * Opens the URL in whichever app handles ACTION_VIEW. The flags keep it out of history and let
     * it open as its own task or document. With no handler a toast is shown instead of an
     * exception escaping.
     */
    public static void openUrl(Context mContext,String url){
        final Uri uri = Uri.parse(url);
        final Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

        try {
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(mContext, "No suitable app found", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Shows the dialog unless an earlier feedback email was sent, in which case only a toast
     * appears. The dialog is built on every call, even on the toast path.
     */
    public static void showRatingDialog(Context context) {

         SharedPreferences sharedpreferences = context.getSharedPreferences("com.brivodor.wordppttopdf", Context.MODE_PRIVATE);

        final RatingDialog ratingDialog = new RatingDialog.Builder(context)
                .session(1)
                .title(title)
                .threshold(4)
                .icon(context.getResources().getDrawable(R.mipmap.ic_launcher))
                .titleTextColor(R.color.kaloo)
                .negativeButtonText("Never")
                .positiveButtonTextColor(R.color.safed)
                .negativeButtonTextColor(R.color.kaloo)
                .formTitle("Submit Feedback")
                .formHint("Tell us where we can improve")
                .formSubmitText("Submit")
                .formCancelText("Cancel")
                .ratingBarColor(R.color.rate_active_color)
                .ratingBarBackgroundColor(R.color.rate_normal_color)
                .playstoreUrl(Constant.playStoreUrl + context.getPackageName())
                .onRatingBarFormSumbit(new RatingDialog.Builder.RatingDialogFormListener() {
                    @Override
                    public void onFormSubmitted(String feedback) {
                        // Recorded before the email attempt, so it stays set even when no mail app
                        // is found.
                        AppPref.setRateUsAction(context, true);
                        // Returning here leaves "shownever" unset, so the dialog can be offered
                        // again after a failed email attempt.
                        if (!AppConstant.EmailUs(context, feedback)) {
                            return;
                        }
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        editor.putBoolean("shownever", true);
                        // commit writes synchronously, so the flag is stored before the callback
                        // returns.
                        editor.commit();
                    }
                }).build();
        if(sharedpreferences.getBoolean("shownever", false))
        {
            Toast.makeText(context, "Already Submitted", Toast.LENGTH_SHORT).show();
        }else {
            ratingDialog.show();
        }

    }

    /**
     * Same dialog with threshold 5 and a different title, but always shown. The "shownever" flag
     * is written here on a successful email, yet only showRatingDialog reads it.
     */
    public static void showRatingDialogAction(Context context) {

        SharedPreferences sharedpreferences = context.getSharedPreferences("com.brivodor.wordppttopdf", Context.MODE_PRIVATE);

        final RatingDialog ratingDialog = new RatingDialog.Builder(context)
                .session(1)
                .title("Support us by giving rate and your precious review !!\nIt will take few seconds only.")
                .threshold(5)
                .icon(context.getResources().getDrawable(R.mipmap.ic_launcher))
                .titleTextColor(R.color.kaloo)
                .negativeButtonText("Never")
                .positiveButtonTextColor(R.color.safed)
                .negativeButtonTextColor(R.color.kaloo)
                .formTitle("Submit Feedback")
                .formHint("Tell us where we can improve")
                .formSubmitText("Submit")
                .formCancelText("Cancel")
                .ratingBarColor(R.color.rate_active_color)
                .ratingBarBackgroundColor(R.color.rate_normal_color)
                .playstoreUrl(Constant.playStoreUrl + context.getPackageName())
                .onRatingChanged(new RatingDialog.Builder.RatingDialogListener() {
                    @Override
                    public void onRatingSelected(float rating, boolean thresholdCleared) {
                        // Any star selection, whatever its value, marks the rate-us action.
                        AppPref.setRateUsAction(context, true);
                    }
                })
                .onRatingBarFormSumbit(new RatingDialog.Builder.RatingDialogFormListener() {
                    @Override
                    public void onFormSubmitted(String feedback) {
                        AppPref.setRateUsAction(context, true);
                        if (!AppConstant.EmailUs(context, feedback)) {
                            return;
                        }
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        editor.putBoolean("shownever", true);
                        editor.commit();
                    }
                }).build();

        ratingDialog.show();

    }



    /**
     * Sends the user's text plus device details to the support address. Returns false, after a
     * toast, when it cannot be sent, for example with no mail app.
     */
    public static boolean EmailUs(Context context, String simpleMessage) {
        try {

            String manufacturer = Build.MANUFACTURER;
            String model = Build.MODEL;

            // The selector carries the bare mailto: data so only email apps resolve the intent,
            // while the outer intent carries the recipient, subject and body.
            Intent selectorIntent = new Intent(Intent.ACTION_SENDTO);
            selectorIntent.setData(Uri.parse("mailto:"));

            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{Constant.APP_EMAIL_ID});
            intent.putExtra(Intent.EXTRA_SUBJECT, "Word, PPT to PDF Converter(" + context.getPackageName() +")");


            // The body is the user's text, a blank line, then one line each for manufacturer,
            // model, Android release and app version.
            intent.putExtra(Intent.EXTRA_TEXT,
                    simpleMessage + "\n\nDevice Manufacturer : " + manufacturer + "\nDevice Model : " + model + "\nAndroid Version : " + Build.VERSION.RELEASE + "\nApp Version : " + BuildConfig.VERSION_NAME);

            intent.setSelector(selectorIntent);
            context.startActivity(intent);
            return true;

        } catch (Exception ex) {
            // Callers use this false result to leave the feedback unrecorded as sent.
            Toast.makeText(context, "No email app found", Toast.LENGTH_SHORT).show();
            return false;
        }

    }

    /**
     * Opens a chooser with a text/plain message that ends in the store link for this package. Any
     * failure is only logged, with an empty tag.
     */
    public static void shareApp(Context mActivity) {
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT,
                    "OneClick Word, PPT to PDF");
            shareIntent.putExtra(Intent.EXTRA_TEXT,
                    "OneClick Word, PPT to PDF"
                            + "\n-Easily convert Word and PowerPoint files to PDF with OneClick Word, PPT to PDF."
                            + "\n-Enjoy seamless document viewing, organizing, and quick sharing in one app."
                            + "\n-Simplify your workflow with fast, hassle-free file conversion today!"
                            + "\n\nhttps://play.google.com/store/apps/details?id=" + mActivity.getPackageName());
            mActivity.startActivity(Intent.createChooser(shareIntent, "Share via"));
        } catch (Exception e) {
            Log.d("", e.toString());
        }

    }

    /**
     * Builds the four default labels, each flagged true, and saves them through
     * AppPref.saveLabelList with an empty file list, which overwrites any stored file list.
     * saveLabelList calls back here only for a null or empty list, so this non-empty list ends
     * that recursion after one level.
     */
    public static List<LabelModel> getLabelModelList(Context context){
        List<LabelModel> labelModels = new ArrayList<>();
        labelModels.add(new LabelModel(HOME, true));
        labelModels.add(new LabelModel(AppConstant.OFFICE, true));
        labelModels.add(new LabelModel(AppConstant.BILLS, true));
        labelModels.add(new LabelModel(AppConstant.OTHER, true));

        AppPref.saveLabelList(context,labelModels,new ArrayList<>());
        return labelModels;
    }
}
