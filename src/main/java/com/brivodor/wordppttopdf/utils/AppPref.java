/*
 * Stores user flags and lists in the private "userPref" preferences file. The boolean getters
 * default to false, and their setters use commit, which writes synchronously. The list savers use
 * apply, which writes in the background. Labels, document entries and favourites are kept as Gson
 * JSON strings and read back with a TypeToken so their generic element types are restored. Label
 * storage and AppConstant.getLabelModelList call each other to seed the defaults.
 */
package com.brivodor.wordppttopdf.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Pair;

import com.brivodor.wordppttopdf.model.FileData;
import com.brivodor.wordppttopdf.model.LabelModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AppPref {

    static final String MyPref = "userPref";
    static final String IS_TERMS_ACCEPT = "IS_TERMS_ACCEPT";
    static final String FAVOURITE_LIST = "FAVOURITE_LIST";

    static final String IS_RATE_US_ACTION = "IS_RATE_US_ACTION";
    static final String IS_RATE_US = "IS_RATE_US";
    private static final String LABEL_LIST_KEY = "LabelList";
    private static final String FILE_LIST_KEY = "FileList";

    // region Rate Us
    public static boolean IsRateUsAction(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(MyPref,
                Context.MODE_PRIVATE);
        // Stays false until setRateUsAction stores true, which both rating dialogs' callbacks do.
        return prefs.getBoolean(IS_RATE_US_ACTION, (false));
    }

    public static void setRateUsAction(Context context, boolean isEnable) {
        SharedPreferences pref = context.getApplicationContext().getSharedPreferences(MyPref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(IS_RATE_US_ACTION, isEnable);
        editor.commit();
    }


    public static boolean IsRateUs(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(MyPref,
                Context.MODE_PRIVATE);
        // A separate key from IS_RATE_US_ACTION; nothing in these helpers sets it.
        return prefs.getBoolean(IS_RATE_US, (false));
    }

    public static void setRateUs(Context context, boolean isEnable) {
        SharedPreferences pref = context.getApplicationContext().getSharedPreferences(MyPref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(IS_RATE_US, isEnable);
        editor.commit();
    }

    public static boolean IsTermsAcceptMain(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(MyPref,
                Context.MODE_PRIVATE);
        return prefs.getBoolean(IS_TERMS_ACCEPT, (false));
    }

    public static void setIsTermsAcceptMain(Context context, boolean isEnable) {
        SharedPreferences pref = context.getApplicationContext().getSharedPreferences(MyPref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(IS_TERMS_ACCEPT, isEnable);
        editor.commit();
    }


    /**
     * Writes both keys in one edit. A null or empty label list is replaced by the defaults.
     * Building those defaults triggers a nested save, after which this edit writes both keys
     * again, with the defaults and fileDataList.
     */
    public static void saveLabelList(Context context, List<LabelModel> labelList,List<FileData> fileDataList) {
        SharedPreferences pref = context.getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        Gson gson = new Gson();
        String json = gson.toJson(labelList!=null && !labelList.isEmpty()?labelList:AppConstant.getLabelModelList(context));
        editor.putString(LABEL_LIST_KEY, json);
        json = gson.toJson(fileDataList);
        editor.putString(FILE_LIST_KEY, json);
        editor.apply();
    }

    public static Pair<List<LabelModel>,List<FileData>> getLabelList(Context context) {
        SharedPreferences pref = context.getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        Gson gson = new Gson();

        List<LabelModel> labelList;
        List<FileData> fileList;

        String json = pref.getString(LABEL_LIST_KEY, null);
        Type type = new TypeToken<List<LabelModel>>() {}.getType();
        // With no stored labels the defaults are built, and building them also stores them
        // together with an empty file list.
        labelList = json!=null?gson.fromJson(json, type):AppConstant.getLabelModelList(context);


        json = pref.getString(FILE_LIST_KEY, null);
        type = new TypeToken<List<FileData>>() {}.getType();
        // A missing file list yields a new empty list.
        fileList = json!=null?gson.fromJson(json, type):new ArrayList<>();

        // first holds the labels, second holds the file entries.
        return new Pair<>(labelList,fileList);
    }


    /**
     * Replaces the whole stored favourites list with the JSON of fileList.
     */
    public static void saveFavouriteList(Context context, List<FileData> fileList) {
        SharedPreferences pref = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        Gson gson = new Gson();
        String json = gson.toJson(fileList);
        editor.putString(FAVOURITE_LIST, json);
        editor.apply();
    }

    public static List<FileData> getFavouriteList(Context context) {
        SharedPreferences pref = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        Gson gson = new Gson();

        List<FileData> modelList;
        String json = pref.getString(FAVOURITE_LIST, null);
        Type type = new TypeToken<List<FileData>>() {}.getType();
        // Gson returns null for a null string, so before anything is saved callers get null, not
        // an empty list.
        modelList = gson.fromJson(json, type);

        return modelList;
    }

}
