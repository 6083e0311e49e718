/*
 * Parcelable with no state: writeToParcel puts nothing into the parcel and the Parcel constructor
 * reads nothing back, so the two stay in step and every restored instance matches a newly built
 * one.
 */
package com.velnerex.zesthome.entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A category tab of the writings screen. It is handed to WritingListFragment as a Parcelable
 * argument; no screen reads a field of it yet, so it carries none.
 */
public class CategoryEntity implements Parcelable {

    public CategoryEntity() {
    }

    /**
     * A field added to the class must be read here in exactly the order writeToParcel writes it,
     * or restored values shift.
     */
    protected CategoryEntity(Parcel in) {
    }

    public static final Creator<CategoryEntity> CREATOR = new Creator<CategoryEntity>() {
        @Override
        public CategoryEntity createFromParcel(Parcel source) {
            return new CategoryEntity(source);
        }

        @Override
        public CategoryEntity[] newArray(int size) {
            return new CategoryEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
