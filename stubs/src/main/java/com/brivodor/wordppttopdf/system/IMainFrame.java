// Stands in for the office-document engine's frame interface.
package com.brivodor.wordppttopdf.system;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.util.List;

public interface IMainFrame {

    Activity getActivity();
    boolean doActionEvent(int actionID, Object obj);
    void openFileFinish();
    void updateToolsbarStatus();
    void setFindBackForwardState(boolean state);
    String getAppName();
    boolean isShowFindDlg();
    boolean isShowProgressBar();
    boolean isDrawPageNumber();
    byte getPageListViewMovingPosition();
    void completeLayout();
    void changePage();
    void changeZoom();
    boolean isChangePage();
    File getTemporaryDirectory();
    boolean onEventMethod(View v, MotionEvent e1, MotionEvent e2, float velocityX, float velocityY, byte eventMethodType);
    String getLocalString(String key);
    boolean isPopUpErrorDlg();
    void error(int errorID);
    void fullScreen(boolean fullscreen);
    boolean isShowPasswordDlg();
    void showProgressBar(boolean visible);
    void updateViewImages(List<Integer> viewList);
    boolean isShowTXTEncodeDlg();
    String getTXTDefaultEncode();
    boolean isWriteLog();
    void setWriteLog(boolean writeLog);
    int getTopBarHeight();
    int getBottomBarHeight();
    boolean isThumbnail();
    void setThumbnail(boolean thumbnail);
    Object getViewBackground();
    boolean isShowZoomingMsg();
    byte getWordDefaultView();
    void setIgnoreOriginalSize(boolean ignoreOriginalSize);
    boolean isIgnoreOriginalSize();
    boolean isZoomAfterLayoutForWord();
    boolean isTouchZoom();
    void dispose();
}
