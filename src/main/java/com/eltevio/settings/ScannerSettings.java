/*
 * Bundles the OCR and H35 settings into one Parcelable, so the SDK can hand them to the Scanner
 * Service as one intent extra. The parcel holds ocr and then h35, each as a nested parcelable, and
 * the private constructor reads them back in that order.
 */
package com.eltevio.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.eltevio.settings.ocr.Ocr;
import com.eltevio.settings.softwarescanner.H35;

public class ScannerSettings implements Parcelable {

    public Ocr ocr;
    public H35 h35;

    public ScannerSettings() {
        ocr = new Ocr();
        h35 = new H35();
    }

    // Parcelable
    public static final Creator<ScannerSettings> CREATOR = new Creator<ScannerSettings>() {
        @Override
        public ScannerSettings createFromParcel(Parcel in) {
            return new ScannerSettings(in);
        }

        @Override
        public ScannerSettings[] newArray(int size) {
            return new ScannerSettings[size];
        }
    };

    private ScannerSettings(Parcel in) {
        ocr = in.readParcelable(Ocr.class.getClassLoader());
        h35 = in.readParcelable(H35.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This order must match the Parcel constructor; swapping one side would give each reader
        // the other's bytes.
        parcel.writeParcelable(ocr, i);
        parcel.writeParcelable(h35, i);
    }
}
