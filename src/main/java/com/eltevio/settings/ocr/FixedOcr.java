/*
 * FixedOcr carries no fields. Every FixedOcr equals any other of exactly this class and hashes by
 * its class. It clones shallowly and writes nothing to a parcel, so the Parcel constructor reads
 * nothing.
 */
package com.eltevio.settings.ocr;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class FixedOcr implements Cloneable, Parcelable {

    public FixedOcr() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Using getClass rather than instanceof keeps a subclass from equaling a FixedOcr, so
        // equals stays symmetric.
        return o != null && getClass() == o.getClass();
    }

    @Override
    public int hashCode() {
        return getClass().hashCode();
    }

    @NonNull
    @Override
    public FixedOcr clone() throws CloneNotSupportedException {
        return (FixedOcr) super.clone();
    }

    // Parcelable
    public static final Creator<FixedOcr> CREATOR = new Creator<FixedOcr>() {
        @Override
        public FixedOcr createFromParcel(Parcel in) {
            return new FixedOcr(in);
        }

        @Override
        public FixedOcr[] newArray(int size) {
            return new FixedOcr[size];
        }
    };

    private FixedOcr(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
    }
}
