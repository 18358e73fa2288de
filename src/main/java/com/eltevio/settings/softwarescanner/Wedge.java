/*
 * Wedge holds no state and its parcel form is empty. Unlike FixedOcr and FreeLineOcr, it keeps
 * Object's equals and hashCode, so two Wedges are equal only when they are the same object.
 */
package com.eltevio.settings.softwarescanner;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class Wedge implements Cloneable, Parcelable {

    public Wedge() {
    }

    @NonNull
    @Override
    public Wedge clone() throws CloneNotSupportedException {
        return (Wedge) super.clone();
    }

    // Parcelable
    public static final Creator<Wedge> CREATOR = new Creator<Wedge>() {
        @Override
        public Wedge createFromParcel(Parcel in) {
            return new Wedge(in);
        }

        @Override
        public Wedge[] newArray(int size) {
            return new Wedge[size];
        }
    };

    private Wedge(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
    }
}
