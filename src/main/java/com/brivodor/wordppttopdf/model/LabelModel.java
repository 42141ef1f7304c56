/*
 * Carries a label and its files between screens as a Parcelable. The label's FileData entries
 * travel inside it, each written and read by FileData's own parcel code through writeTypedList and
 * FileData.CREATOR. hashCode hashes the name alone, matching equals, so labels can serve as set
 * members and map keys.
 */
package com.brivodor.wordppttopdf.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A label and the files filed under it. Default labels come with the app; custom ones are made by
 * the user. Labels are equal when their names are, and the file list is never null.
 */
public class LabelModel implements Parcelable {
    private String labelName;
    private boolean isDefault;
    private List<FileData> fileDataList = new ArrayList<>();

    public LabelModel() {
    }

    public LabelModel(String labelName) {
        this.labelName = labelName;
    }

    public LabelModel(String labelName, boolean isDefault) {
        this.labelName = labelName;
        this.isDefault = isDefault;
    }

    /**
     * Read order must match writeToParcel: the name, then the default flag as a byte, then the
     * typed file list.
     */
    protected LabelModel(Parcel in) {
        labelName = in.readString();
        isDefault = in.readByte() != 0;
        fileDataList = in.createTypedArrayList(FileData.CREATOR);
    }

    public static final Creator<LabelModel> CREATOR = new Creator<LabelModel>() {
        @Override
        public LabelModel createFromParcel(Parcel in) {
            return new LabelModel(in);
        }

        @Override
        public LabelModel[] newArray(int size) {
            return new LabelModel[size];
        }
    };

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public List<FileData> getFileDataList() {
        return fileDataList;
    }

    public void setFileDataList(List<FileData> fileDataList) {
        // Passing null empties the label rather than leaving a null list; a non-null list is kept
        // as the same object.
        this.fileDataList = fileDataList != null ? fileDataList : new ArrayList<>();
    }

    @Override
    public boolean equals(Object o) {
        // The default flag and the files are ignored, so a custom label named like a default one
        // counts as equal to it.
        return o instanceof LabelModel && Objects.equals(labelName, ((LabelModel) o).labelName);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(labelName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(labelName);
        dest.writeByte((byte) (isDefault ? 1 : 0));
        dest.writeTypedList(fileDataList);
    }
}
