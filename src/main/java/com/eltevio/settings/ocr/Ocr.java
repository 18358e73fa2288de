/*
 * Holds OCR settings: fixed-position and free-line sub-settings plus an alert-window flag. equals
 * and hashCode use only the two sub-objects, so two instances that differ only in
 * enableAlertWindow are equal. clone copies the sub-objects as well. The parcel carries only the
 * two sub-objects, read back in the order they are written, and a parcelled copy always comes back
 * with enableAlertWindow false.
 */
package com.eltevio.settings.ocr;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.Objects;

public class Ocr implements Cloneable, Parcelable {

    public boolean enableAlertWindow;
    public FixedOcr fixedOcr;
    public FreeLineOcr freeLineOcr;

    public Ocr() {
        setDefault();
    }

    public void setDefault() {
        fixedOcr = new FixedOcr();
        freeLineOcr = new FreeLineOcr();
        enableAlertWindow = false;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Ocr ocr = (Ocr) o;
        // Both sides use the same two fields as hashCode, which keeps equal objects hashing alike.
        return fixedOcr.equals(ocr.fixedOcr) && freeLineOcr.equals(ocr.freeLineOcr);
    }

    @Override
    public int hashCode() {
        return Objects.hash(fixedOcr, freeLineOcr);
    }

    @NonNull
    @Override
    public Ocr clone() throws CloneNotSupportedException {
        // super.clone copies the boolean; the sub-object references are then replaced by their own
        // clones.
        Ocr clone = (Ocr) super.clone();
        clone.fixedOcr = fixedOcr.clone();
        clone.freeLineOcr = freeLineOcr.clone();
        return clone;
    }

    // Parcelable
    public static final Creator<Ocr> CREATOR = new Creator<Ocr>() {
        @Override
        public Ocr createFromParcel(Parcel in) {
            return new Ocr(in);
        }

        @Override
        public Ocr[] newArray(int size) {
            return new Ocr[size];
        }
    };

    private Ocr(Parcel in) {
        // Read order must match writeToParcel: fixedOcr first, then freeLineOcr.
        fixedOcr = in.readParcelable(FixedOcr.class.getClassLoader());
        freeLineOcr = in.readParcelable(FreeLineOcr.class.getClassLoader());
        // The flag is not in the parcel; BroadcastToScannerService sends it separately and
        // ScannerServiceReceiver restores it.
        enableAlertWindow = false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(fixedOcr, i);
        parcel.writeParcelable(freeLineOcr, i);
    }
}
