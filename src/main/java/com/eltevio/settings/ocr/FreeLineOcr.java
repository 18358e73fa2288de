/*
 * FreeLineOcr holds no state. Equality and hashing depend only on the exact class, a clone is a
 * plain field copy, and its parcel form is empty, so write and read stay trivially in step.
 */
package com.eltevio.settings.ocr;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class FreeLineOcr implements Cloneable, Parcelable {

    public FreeLineOcr() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        return o != null && getClass() == o.getClass();
    }

    @Override
    public int hashCode() {
        return getClass().hashCode();
    }

    @NonNull
    @Override
    public FreeLineOcr clone() throws CloneNotSupportedException {
        return (FreeLineOcr) super.clone();
    }

    // Parcelable
    public static final Creator<FreeLineOcr> CREATOR = new Creator<FreeLineOcr>() {
        @Override
        public FreeLineOcr createFromParcel(Parcel in) {
            return new FreeLineOcr(in);
        }

        @Override
        public FreeLineOcr[] newArray(int size) {
            return new FreeLineOcr[size];
        }
    };

    /**
     * This reads nothing, matching writeToParcel, which writes nothing. A new field must be added
     * to both, in the same order.
     */
    private FreeLineOcr(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
    }
}
