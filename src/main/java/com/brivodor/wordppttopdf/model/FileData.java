/*
 * Carries one file entry between screens as a Parcelable. writeToParcel writes the path, name,
 * time, size, favourite flag as a byte and the label list, and the Parcel constructor reads them
 * back in that order. CREATOR is the entry point that Android's parcel machinery calls. hashCode
 * hashes the path alone, matching equals, so entries keep working as set members and map keys
 * after setName changes their name.
 */
package com.brivodor.wordppttopdf.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivodor.wordppttopdf.constant.Constant;
import com.brivodor.wordppttopdf.utils.AppConstant;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * One file in a list: its path, name, time in milliseconds and size in bytes, whether it is a
 * favourite, and the names of its labels. Two entries are equal when they name the same path, so
 * an entry read again from storage, a stored favourite and a copy made before a rename all match.
 */
public class FileData implements Parcelable {
    private String path;
    private String name;
    private long dateTime;
    private long size;
    private boolean favourite;
    private List<String> labels = new ArrayList<>();

    public FileData() {
    }

    public FileData(String path, String name, long dateTime, long size) {
        this.path = path;
        this.name = name;
        this.dateTime = dateTime;
        this.size = size;
    }

    /**
     * Reads must follow writeToParcel field for field. A new field has to be added at the same
     * position in both methods, or every later field is read from the wrong bytes.
     */
    protected FileData(Parcel in) {
        path = in.readString();
        name = in.readString();
        dateTime = in.readLong();
        size = in.readLong();
        // A written 1 reads back as true and 0 as false; any other non-zero byte would also read
        // as true.
        favourite = in.readByte() != 0;
        labels = in.createStringArrayList();
    }

    public static final Creator<FileData> CREATOR = new Creator<FileData>() {
        @Override
        public FileData createFromParcel(Parcel in) {
            return new FileData(in);
        }

        @Override
        public FileData[] newArray(int size) {
            return new FileData[size];
        }
    };

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getDateTime() {
        return dateTime;
    }

    public void setDateTime(long dateTime) {
        this.dateTime = dateTime;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public boolean isFavourite() {
        return favourite;
    }

    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }

    /**
     * The live list is returned, not a copy. Callers that add to it change this entry and bypass
     * the duplicate check in addLabel.
     */
    public List<String> getLabels() {
        return labels;
    }

    /**
     * A label is recorded once, however often it is added.
     */
    public void addLabel(String label) {
        // contains uses String.equals, so "Work" and "work" are kept as two separate labels.
        if (!labels.contains(label)) {
            labels.add(label);
        }
    }

    /**
     * The second line of a file row, for example "05 Mar 2024 | 1.5 KB".
     */
    public String dateWithSize() {
        return AppConstant.getFormattedDate(dateTime, Constant.DATES_FORMAT) + " | " + AppConstant.convertStorage(size);
    }

    @Override
    public boolean equals(Object o) {
        // Name, time, size, favourite and labels play no part in equality. Two entries with the
        // same path but different names are equal, and so are two entries whose paths are both
        // null.
        return o instanceof FileData && Objects.equals(path, ((FileData) o).path);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(path);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(name);
        dest.writeLong(dateTime);
        dest.writeLong(size);
        dest.writeByte((byte) (favourite ? 1 : 0));
        dest.writeStringList(labels);
    }
}
