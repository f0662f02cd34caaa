package com.TelvaNix.LogoMaker.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.TelvaNix.LogoMaker.util.DataManager;

/**
 * The constructor's parameter order differs from both the field order and the parcel order, so
 * match each place separately.
 */
public class SavedLogo implements Parcelable {
    public static final Parcelable.Creator<SavedLogo> CREATOR = new Parcelable.Creator<SavedLogo>() {
        @Override
        public SavedLogo createFromParcel(Parcel source) {
            return new SavedLogo(source);
        }

        @Override
        public SavedLogo[] newArray(int size) {
            return new SavedLogo[size];
        }
    };

    public String category;

    public String filePath;

    public int height;

    public long lastOpened;

    public long created;

    private DataManager dataManager;

    public long modified;

    public String previewPath;

    public boolean selected;

    public String title;

    public int width;
    public long fileSize;
    public int dpi;

    public SavedLogo(String category, long created, String filePath, long modified, String previewPath, String title, long lastOpened, long fileSize, int width, int height, int dpi) {
        // dataManager is set only here. An instance read from a Parcel has it null.
        this.dataManager = DataManager.getInstance();
        this.created = created;
        this.filePath = filePath;
        this.modified = modified;
        this.previewPath = previewPath;
        this.title = title;
        this.lastOpened = lastOpened;
        this.fileSize = fileSize;
        this.category = category;
        this.width = width;
        this.height = height;
        this.dpi = dpi;
    }

    /**
     * The read order must match writeToParcel exactly. lastOpened and selected are not parcelled,
     * so they come back as 0 and false.
     */
    private SavedLogo(Parcel parcel) {
        this.created = parcel.readLong();
        this.filePath = parcel.readString();
        this.modified = parcel.readLong();
        this.previewPath = parcel.readString();
        this.title = parcel.readString();
        this.fileSize = parcel.readLong();
        this.category = parcel.readString();
        this.width = parcel.readInt();
        this.height = parcel.readInt();
        this.dpi = parcel.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order mirrors the Parcel constructor. Any added, removed or reordered field must
        // change both.
        dest.writeLong(this.created);
        dest.writeString(this.filePath);
        dest.writeLong(this.modified);
        dest.writeString(this.previewPath);
        dest.writeString(this.title);
        dest.writeLong(this.fileSize);
        dest.writeString(this.category);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeInt(this.dpi);
    }
}
