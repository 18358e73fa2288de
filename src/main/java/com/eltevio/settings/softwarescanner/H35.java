/*
 * Holds the H35 software-scanner settings: scan-key, key-event and toast switches, the key-event
 * delivery type, wedge settings and image decoding. The parcel holds three booleans, the key-event
 * type id, the Wedge and one more boolean, and the reader must follow exactly that order. When the
 * scanner service reports the VER_1, VER_2 or VER_3 version name, a CLIPBOARD type is turned into
 * INPUT_METHOD_SERVICE both when writing and when reading. clone copies the Wedge as well.
 */
package com.eltevio.settings.softwarescanner;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import androidx.annotation.NonNull;

import com.eltevio.scannersdk.scanner.softwarescanner.SoftwareScanner_H35;

public class H35 implements Cloneable, Parcelable {
    public boolean scanKeyIsEnable;
    public boolean keyEventIsEnable;
    public boolean toastMessageIsEnable;
    public KeyEventType keyEventType;
    public Wedge wedge;
    public boolean decodeImageIsEnable;

    public H35() {
        setDefault();
    }

    public void setDefault() {
        scanKeyIsEnable = true;
        keyEventIsEnable = true;
        toastMessageIsEnable = false;
        keyEventType = KeyEventType.INPUT_METHOD_SERVICE;
        wedge = new Wedge();
        decodeImageIsEnable = false;
    }

    /**
     * The ids, not the ordinals, are what go into the parcel.
     */
    public enum KeyEventType {
        INPUT_METHOD_SERVICE(0),
        INPUT_EVENT(1),
        CLIPBOARD(2);

        private final int id;

        KeyEventType(int id) {
            this.id = id;
        }

        /**
         * Searches by id, not by name; an unknown id such as 3 throws IllegalArgumentException.
         */
        public static KeyEventType valueOf(int id) {
            for (KeyEventType e : values()) {
                if (e.getId() == id) {
                    return e;
                }
            }
            throw new IllegalArgumentException("no such enum object for the id: " + id);
        }

        public int getId() {
            return this.id;
        }
    }

    @NonNull
    @Override
    protected H35 clone() throws CloneNotSupportedException {
        // super.clone copies the booleans and the enum reference; only wedge needs its own copy.
        H35 clone = (H35) super.clone();
        clone.wedge = wedge.clone();
        return clone;
    }

    // Parcelable
    public static final Creator<H35> CREATOR = new Creator<H35>() {
        @Override
        public H35 createFromParcel(Parcel in) {
            return new H35(in);
        }

        @Override
        public H35[] newArray(int size) {
            return new H35[size];
        }
    };

    /**
     * Field order mirrors writeToParcel; any change there has to be made here too.
     */
    private H35(Parcel in) {
        scanKeyIsEnable = in.readBoolean();
        Log.d("TEST", "1");
        keyEventIsEnable = in.readBoolean();
        Log.d("TEST", "2");
        toastMessageIsEnable = in.readBoolean();
        Log.d("TEST", "3");
        int preKeyEventType = in.readInt();
        Log.d("TEST", "4");
        // Example: id 2 with the VER_2 version name becomes INPUT_METHOD_SERVICE; with any other
        // version name it stays CLIPBOARD.
        if (preKeyEventType == KeyEventType.CLIPBOARD.getId()) {
            if (SoftwareScanner_H35.getVerScannerService().equals(SoftwareScanner_H35.ScannerServiceVersion.VER_1.verName) ||
                    SoftwareScanner_H35.getVerScannerService().equals(SoftwareScanner_H35.ScannerServiceVersion.VER_2.verName) ||
                    SoftwareScanner_H35.getVerScannerService().equals(SoftwareScanner_H35.ScannerServiceVersion.VER_3.verName)) {
                keyEventType = KeyEventType.INPUT_METHOD_SERVICE;
            } else {
                keyEventType = KeyEventType.valueOf(preKeyEventType);
            }
        } else {
            keyEventType = KeyEventType.valueOf(preKeyEventType);
        }

        // Wedge is read with its own class loader so its CREATOR can be found.
        wedge = in.readParcelable(Wedge.class.getClassLoader());
        Log.d("TEST", "5");
        decodeImageIsEnable = in.readBoolean();
        Log.d("TEST", "6");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeBoolean(scanKeyIsEnable);
        parcel.writeBoolean(keyEventIsEnable);
        parcel.writeBoolean(toastMessageIsEnable);
        if (keyEventType.getId() == KeyEventType.CLIPBOARD.getId()) {
            if (SoftwareScanner_H35.getVerScannerService().equals(SoftwareScanner_H35.ScannerServiceVersion.VER_1.verName) ||
                    SoftwareScanner_H35.getVerScannerService().equals(SoftwareScanner_H35.ScannerServiceVersion.VER_2.verName) ||
                    SoftwareScanner_H35.getVerScannerService().equals(SoftwareScanner_H35.ScannerServiceVersion.VER_3.verName)) {
                // The field itself is changed, so after writing, this object also holds
                // INPUT_METHOD_SERVICE.
                keyEventType = KeyEventType.INPUT_METHOD_SERVICE;
                parcel.writeInt(keyEventType.getId());
            } else {
                parcel.writeInt(keyEventType.getId());
            }
        } else {
            parcel.writeInt(keyEventType.getId());
        }
        parcel.writeParcelable(wedge, i);
        parcel.writeBoolean(decodeImageIsEnable);
    }

}
