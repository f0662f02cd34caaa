/*
 * Parcelable record of a saved item: code, name, timestamp, size, pinned flag and order.
 * writeToParcel and the Parcel constructor handle the same seven fields in the same order: code,
 * name, timestamp, pinned as a byte, order, width, height. A new field must be added at the same
 * position on both sides, or every later read shifts. CREATOR rebuilds instances through the
 * Parcel constructor.
 */
package com.TelvaNix.LogoMaker.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SavedItem implements Parcelable {
    public static final Parcelable.Creator<SavedItem> CREATOR = new Parcelable.Creator<SavedItem>() {
        @Override
        public SavedItem createFromParcel(Parcel source) {
            return new SavedItem(source);
        }

        @Override
        public SavedItem[] newArray(int size) {
            return new SavedItem[size];
        }
    };
    public int order;
    public int width;
    public int height;
    private int code;
    private String name;
    private long timestamp;
    public boolean pinned;

    /**
     * pinned and order keep their defaults, false and 0, until set directly.
     */
    public SavedItem(int code, long timestamp, String name, int width, int height) {
        this.code = code;
        this.name = name;
        this.timestamp = timestamp;
        this.width = width;
        this.height = height;
    }

    protected SavedItem(Parcel in) {
        this.code = in.readInt();
        this.name = in.readString();
        this.timestamp = in.readLong();
        // pinned travels as a byte, 1 for true and 0 for false. Any nonzero byte reads back as
        // true.
        this.pinned = in.readByte() != 0;
        this.order = in.readInt();
        this.width = in.readInt();
        this.height = in.readInt();
    }

    public String getName() {
        return this.name;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.name);
        dest.writeLong(this.timestamp);
        // Written as 1 or 0 to match the byte read in the Parcel constructor.
        dest.writeByte((byte) (this.pinned ? 1 : 0));
        dest.writeInt(this.order);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
    }
}
