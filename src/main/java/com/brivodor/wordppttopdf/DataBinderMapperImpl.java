/*
 * Resolves data binding objects for the app's layouts in two steps. A static table turns each
 * R.layout id into a local number from 1 to 28. getDataBinder then switches on that number, checks
 * that the root view's tag is the exact string for that layout, and constructs the matching
 * binding class. getLayoutId runs the reverse path, from tag string back to R.layout id, through a
 * separate lazily loaded map, and convertBrIdToString turns BR property ids into names.
 * collectDependencies returns one further mapper, from the data binding base adapters package, for
 * the framework to consult as well.
 */
package com.brivodor.wordppttopdf;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivodor.wordppttopdf.databinding.ActivityAddLabelBindingImpl;
import com.brivodor.wordppttopdf.databinding.ActivityCompleteBindingImpl;
import com.brivodor.wordppttopdf.databinding.ActivityDisclosureBindingImpl;
import com.brivodor.wordppttopdf.databinding.ActivityDocumentViewerBindingImpl;
import com.brivodor.wordppttopdf.databinding.ActivityLabelListBindingImpl;
import com.brivodor.wordppttopdf.databinding.ActivityLabelWiseFileListBindingImpl;
import com.brivodor.wordppttopdf.databinding.ActivityListBindingImpl;
import com.brivodor.wordppttopdf.databinding.ActivityMain1BindingImpl;
import com.brivodor.wordppttopdf.databinding.ActivityMainBindingImpl;
import com.brivodor.wordppttopdf.databinding.ActivityPdfViewerBindingImpl;
import com.brivodor.wordppttopdf.databinding.ActivityProVersionBindingImpl;
import com.brivodor.wordppttopdf.databinding.ActivitySavedBindingImpl;
import com.brivodor.wordppttopdf.databinding.ActivitySplashBindingImpl;
import com.brivodor.wordppttopdf.databinding.BottomLayoutSortBindingImpl;
import com.brivodor.wordppttopdf.databinding.DialogConvertBindingImpl;
import com.brivodor.wordppttopdf.databinding.DialogDeleteBindingImpl;
import com.brivodor.wordppttopdf.databinding.DialogPasswordBindingImpl;
import com.brivodor.wordppttopdf.databinding.DialogPermissionsBindingImpl;
import com.brivodor.wordppttopdf.databinding.DialogPrivacyBindingImpl;
import com.brivodor.wordppttopdf.databinding.DialogRenameBindingImpl;
import com.brivodor.wordppttopdf.databinding.DialogSelectFileBindingImpl;
import com.brivodor.wordppttopdf.databinding.DialogSortBindingImpl;
import com.brivodor.wordppttopdf.databinding.ItemFilesGridBindingImpl;
import com.brivodor.wordppttopdf.databinding.ItemFilesLinearBindingImpl;
import com.brivodor.wordppttopdf.databinding.ItemLabelBindingImpl;
import com.brivodor.wordppttopdf.databinding.PopupLayoutBindingImpl;
import com.brivodor.wordppttopdf.databinding.PopupMoreLayoutBindingImpl;
import com.brivodor.wordppttopdf.databinding.TestBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run from 1 to 28 with no gaps, and 0 is never used, because SparseIntArray.get
   * returns 0 for a missing key and a layout numbered 0 could not be told apart from an unknown
   * one. Adding a layout needs a new number here, an entry in both static tables and a case in the
   * switch.
   */
  private static final int LAYOUT_ACTIVITYADDLABEL = 1;

  private static final int LAYOUT_ACTIVITYCOMPLETE = 2;

  private static final int LAYOUT_ACTIVITYDISCLOSURE = 3;

  private static final int LAYOUT_ACTIVITYDOCUMENTVIEWER = 4;

  private static final int LAYOUT_ACTIVITYLABELLIST = 5;

  private static final int LAYOUT_ACTIVITYLABELWISEFILELIST = 6;

  private static final int LAYOUT_ACTIVITYLIST = 7;

  private static final int LAYOUT_ACTIVITYMAIN = 8;

  private static final int LAYOUT_ACTIVITYMAIN1 = 9;

  private static final int LAYOUT_ACTIVITYPDFVIEWER = 10;

  private static final int LAYOUT_ACTIVITYPROVERSION = 11;

  private static final int LAYOUT_ACTIVITYSAVED = 12;

  private static final int LAYOUT_ACTIVITYSPLASH = 13;

  private static final int LAYOUT_BOTTOMLAYOUTSORT = 14;

  private static final int LAYOUT_DIALOGCONVERT = 15;

  private static final int LAYOUT_DIALOGDELETE = 16;

  private static final int LAYOUT_DIALOGPASSWORD = 17;

  private static final int LAYOUT_DIALOGPERMISSIONS = 18;

  private static final int LAYOUT_DIALOGPRIVACY = 19;

  private static final int LAYOUT_DIALOGRENAME = 20;

  private static final int LAYOUT_DIALOGSELECTFILE = 21;

  private static final int LAYOUT_DIALOGSORT = 22;

  private static final int LAYOUT_ITEMFILESGRID = 23;

  private static final int LAYOUT_ITEMFILESLINEAR = 24;

  private static final int LAYOUT_ITEMLABEL = 25;

  private static final int LAYOUT_POPUPLAYOUT = 26;

  private static final int LAYOUT_POPUPMORELAYOUT = 27;

  private static final int LAYOUT_TEST = 28;

  /**
   * Keys are R.layout ids and values are the local numbers above; only these 28 keys give a
   * nonzero result, and the capacity matches that count.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(28);

  static {
    // Filled once during class initialization, before any getDataBinder call can read it; each
    // layout is put exactly once, so no entry overwrites another.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_label, LAYOUT_ACTIVITYADDLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_complete, LAYOUT_ACTIVITYCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_disclosure, LAYOUT_ACTIVITYDISCLOSURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_document_viewer, LAYOUT_ACTIVITYDOCUMENTVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_label_list, LAYOUT_ACTIVITYLABELLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_label_wise_file_list, LAYOUT_ACTIVITYLABELWISEFILELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_list, LAYOUT_ACTIVITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main1, LAYOUT_ACTIVITYMAIN1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdf_viewer, LAYOUT_ACTIVITYPDFVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pro_version, LAYOUT_ACTIVITYPROVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_saved, LAYOUT_ACTIVITYSAVED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_layout_sort, LAYOUT_BOTTOMLAYOUTSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_convert, LAYOUT_DIALOGCONVERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete, LAYOUT_DIALOGDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_password, LAYOUT_DIALOGPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permissions, LAYOUT_DIALOGPERMISSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_privacy, LAYOUT_DIALOGPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rename, LAYOUT_DIALOGRENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_file, LAYOUT_DIALOGSELECTFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sort, LAYOUT_DIALOGSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_files_grid, LAYOUT_ITEMFILESGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_files_linear, LAYOUT_ITEMFILESLINEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_label, LAYOUT_ITEMLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_layout, LAYOUT_POPUPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_more_layout, LAYOUT_POPUPMORELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.test, LAYOUT_TEST);
  }

  /**
   * Builds the binding for a single root view. For example, R.layout.dialog_sort maps to 22, the
   * tag must equal "layout/dialog_sort_0", and a DialogSortBindingImpl is returned; with the tag
   * "layout/dialog_sort_1" the method throws IllegalArgumentException instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id missing from the table yields 0, which skips the tag check and reaches the final null
    // return, so an unknown layout gets null rather than an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, and a missing tag is treated as an error rather
      // than as an unknown layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with equals on a string literal, so a tag of another type or
      // with other text fails. Every case either returns or throws, and no case falls through to
      // the next one.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDLABEL: {
          // The expected string is the layout name with a "layout/" prefix and an "_0" suffix, the
          // same key InnerLayoutIdLookup uses for this layout.
          if ("layout/activity_add_label_0".equals(tag)) {
            return new ActivityAddLabelBindingImpl(component, view);
          }
          // Echoing the received tag in the message shows which tag the view carried when it does
          // not match the requested layout id.
          throw new IllegalArgumentException("The tag for activity_add_label is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPLETE: {
          if ("layout/activity_complete_0".equals(tag)) {
            return new ActivityCompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_complete is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDISCLOSURE: {
          if ("layout/activity_disclosure_0".equals(tag)) {
            return new ActivityDisclosureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_disclosure is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOCUMENTVIEWER: {
          if ("layout/activity_document_viewer_0".equals(tag)) {
            return new ActivityDocumentViewerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_document_viewer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLABELLIST: {
          if ("layout/activity_label_list_0".equals(tag)) {
            return new ActivityLabelListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_label_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLABELWISEFILELIST: {
          if ("layout/activity_label_wise_file_list_0".equals(tag)) {
            return new ActivityLabelWiseFileListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_label_wise_file_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIST: {
          if ("layout/activity_list_0".equals(tag)) {
            return new ActivityListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // activity_main1 has its own local number 9 and its own tag, separate from activity_main
        // at 8; a view tagged for one throws when bound as the other.
        case  LAYOUT_ACTIVITYMAIN1: {
          if ("layout/activity_main1_0".equals(tag)) {
            return new ActivityMain1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPDFVIEWER: {
          if ("layout/activity_pdf_viewer_0".equals(tag)) {
            return new ActivityPdfViewerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pdf_viewer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROVERSION: {
          if ("layout/activity_pro_version_0".equals(tag)) {
            return new ActivityProVersionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pro_version is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSAVED: {
          if ("layout/activity_saved_0".equals(tag)) {
            return new ActivitySavedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_saved is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMLAYOUTSORT: {
          if ("layout/bottom_layout_sort_0".equals(tag)) {
            return new BottomLayoutSortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_layout_sort is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONVERT: {
          if ("layout/dialog_convert_0".equals(tag)) {
            return new DialogConvertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_convert is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDELETE: {
          if ("layout/dialog_delete_0".equals(tag)) {
            return new DialogDeleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_delete is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPASSWORD: {
          if ("layout/dialog_password_0".equals(tag)) {
            return new DialogPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_password is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPERMISSIONS: {
          if ("layout/dialog_permissions_0".equals(tag)) {
            return new DialogPermissionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_permissions is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRIVACY: {
          if ("layout/dialog_privacy_0".equals(tag)) {
            return new DialogPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRENAME: {
          if ("layout/dialog_rename_0".equals(tag)) {
            return new DialogRenameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rename is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTFILE: {
          if ("layout/dialog_select_file_0".equals(tag)) {
            return new DialogSelectFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_file is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSORT: {
          if ("layout/dialog_sort_0".equals(tag)) {
            return new DialogSortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sort is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILESGRID: {
          if ("layout/item_files_grid_0".equals(tag)) {
            return new ItemFilesGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_files_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILESLINEAR: {
          if ("layout/item_files_linear_0".equals(tag)) {
            return new ItemFilesLinearBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_files_linear is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLABEL: {
          if ("layout/item_label_0".equals(tag)) {
            return new ItemLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_label is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPLAYOUT: {
          if ("layout/popup_layout_0".equals(tag)) {
            return new PopupLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPMORELAYOUT: {
          if ("layout/popup_more_layout_0".equals(tag)) {
            return new PopupMoreLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_more_layout is invalid. Received: " + tag);
        }
        // Last local number, 28, which matches the SparseIntArray capacity and the HashMap size
        // hint.
        case  LAYOUT_TEST: {
          if ("layout/test_0".equals(tag)) {
            return new TestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for test is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from the table, since every known case returns or
    // throws.
    return null;
  }

  /**
   * Multi-root variant: the array must be non-empty, and only the first view's tag is checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before any lookup is made.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view method, a missing tag on views[0] throws, even though no binding
        // would be built afterwards.
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for every layout in the table whose first view carries a tag,
      // the method returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check. A tag such as "layout/item_label_0" gives R.layout.item_label, while
   * an unknown or null tag gives 0, the same value the forward table returns for a miss.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first call loads InnerLayoutIdLookup, so the map is built on demand. The Integer is
    // unboxed only after the null check, so an unknown tag returns 0 instead of throwing a
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for a missing key, so only 0 and 1 give a name. For example, 1
    // gives "rowModel" and 2 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call makes a new list holding one mapper; the capacity of 1 matches that single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for BR id names. Its keys and strings match the constants in BR, so a new bindable
   * property needs an entry in both.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Key 0 is BR._all and key 1 is BR.rowModel.
      sKeys.put(0, "_all");
      sKeys.put(1, "rowModel");
    }
  }

  /**
   * Kept in a nested class, so the map is filled on first use by getLayoutId, separately from
   * INTERNAL_LAYOUT_ID_LOOKUP. Both tables must list the same 28 layouts, or the forward and
   * reverse lookups disagree.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are hashed and compared with String.equals, so a tag must match exactly, including case
     * and suffix.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(28);

    static {
      // Every key is the same string the matching switch case compares against, and every value is
      // the R.layout id used as a key in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/activity_add_label_0", com.brivodor.wordppttopdf.R.layout.activity_add_label);
      sKeys.put("layout/activity_complete_0", com.brivodor.wordppttopdf.R.layout.activity_complete);
      sKeys.put("layout/activity_disclosure_0", com.brivodor.wordppttopdf.R.layout.activity_disclosure);
      sKeys.put("layout/activity_document_viewer_0", com.brivodor.wordppttopdf.R.layout.activity_document_viewer);
      sKeys.put("layout/activity_label_list_0", com.brivodor.wordppttopdf.R.layout.activity_label_list);
      sKeys.put("layout/activity_label_wise_file_list_0", com.brivodor.wordppttopdf.R.layout.activity_label_wise_file_list);
      sKeys.put("layout/activity_list_0", com.brivodor.wordppttopdf.R.layout.activity_list);
      sKeys.put("layout/activity_main_0", com.brivodor.wordppttopdf.R.layout.activity_main);
      sKeys.put("layout/activity_main1_0", com.brivodor.wordppttopdf.R.layout.activity_main1);
      sKeys.put("layout/activity_pdf_viewer_0", com.brivodor.wordppttopdf.R.layout.activity_pdf_viewer);
      sKeys.put("layout/activity_pro_version_0", com.brivodor.wordppttopdf.R.layout.activity_pro_version);
      sKeys.put("layout/activity_saved_0", com.brivodor.wordppttopdf.R.layout.activity_saved);
      sKeys.put("layout/activity_splash_0", com.brivodor.wordppttopdf.R.layout.activity_splash);
      sKeys.put("layout/bottom_layout_sort_0", com.brivodor.wordppttopdf.R.layout.bottom_layout_sort);
      sKeys.put("layout/dialog_convert_0", com.brivodor.wordppttopdf.R.layout.dialog_convert);
      sKeys.put("layout/dialog_delete_0", com.brivodor.wordppttopdf.R.layout.dialog_delete);
      sKeys.put("layout/dialog_password_0", com.brivodor.wordppttopdf.R.layout.dialog_password);
      sKeys.put("layout/dialog_permissions_0", com.brivodor.wordppttopdf.R.layout.dialog_permissions);
      sKeys.put("layout/dialog_privacy_0", com.brivodor.wordppttopdf.R.layout.dialog_privacy);
      sKeys.put("layout/dialog_rename_0", com.brivodor.wordppttopdf.R.layout.dialog_rename);
      sKeys.put("layout/dialog_select_file_0", com.brivodor.wordppttopdf.R.layout.dialog_select_file);
      sKeys.put("layout/dialog_sort_0", com.brivodor.wordppttopdf.R.layout.dialog_sort);
      sKeys.put("layout/item_files_grid_0", com.brivodor.wordppttopdf.R.layout.item_files_grid);
      sKeys.put("layout/item_files_linear_0", com.brivodor.wordppttopdf.R.layout.item_files_linear);
      sKeys.put("layout/item_label_0", com.brivodor.wordppttopdf.R.layout.item_label);
      sKeys.put("layout/popup_layout_0", com.brivodor.wordppttopdf.R.layout.popup_layout);
      sKeys.put("layout/popup_more_layout_0", com.brivodor.wordppttopdf.R.layout.popup_more_layout);
      sKeys.put("layout/test_0", com.brivodor.wordppttopdf.R.layout.test);
    }
  }
}
