/*
 * Parcelable record of a saved logo image: id, display name, capture date, preview path, bucket,
 * file size, category, size and bucket id. The public constructor sets these fields, including
 * lastOpened, and looks up the DataManager singleton. The Parcel constructor restores ten fields
 * in exactly the order writeToParcel writes them. lastOpened, selected and dataManager are never
 * parcelled. An instance rebuilt from a parcel therefore has lastOpened 0, selected false and
 * dataManager null.
 */
package com.TelvaNix.LogoMaker.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.TelvaNix.LogoMaker.util.DataManager;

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

    public String displayName;

    public int height;

    public long lastOpened;

    public long id;

    /**
     * Set only by the public constructor and not parcelled.
     */
    private DataManager dataManager;

    public long dateTaken;

    public String previewPath;

    /**
     * No constructor sets this flag, and it is not parcelled.
     */
    public boolean selected;

    public String bucket;

    public int width;
    public long fileSize;
    public int bucketId;

    public SavedLogo(String category, long id, String displayName, long dateTaken, String previewPath, String bucket, long lastOpened, long fileSize, int width, int height, int bucketId) {
        this.dataManager = DataManager.getInstance();
        this.id = id;
        this.displayName = displayName;
        this.dateTaken = dateTaken;
        this.previewPath = previewPath;
        this.bucket = bucket;
        this.lastOpened = lastOpened;
        this.fileSize = fileSize;
        this.category = category;
        this.width = width;
        this.height = height;
        this.bucketId = bucketId;
    }

    private SavedLogo(Parcel parcel) {
        // The read order must match writeToParcel: id, displayName, dateTaken, previewPath,
        // bucket, fileSize, category, width, height, bucketId. Changing one side alone misreads
        // every later field.
        this.id = parcel.readLong();
        this.displayName = parcel.readString();
        this.dateTaken = parcel.readLong();
        this.previewPath = parcel.readString();
        this.bucket = parcel.readString();
        this.fileSize = parcel.readLong();
        this.category = parcel.readString();
        this.width = parcel.readInt();
        this.height = parcel.readInt();
        this.bucketId = parcel.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // lastOpened is skipped here, so it does not survive parcelling.
        dest.writeLong(this.id);
        dest.writeString(this.displayName);
        dest.writeLong(this.dateTaken);
        dest.writeString(this.previewPath);
        dest.writeString(this.bucket);
        dest.writeLong(this.fileSize);
        dest.writeString(this.category);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeInt(this.bucketId);
    }
}
