/*
 * Holds the Scanner Service versions as an enum of their string names; getVerScannerService always
 * reports VER_3, which gives "3".
 */
package com.eltevio.scannersdk.scanner.softwarescanner;

public class SoftwareScanner_H35 {

    public enum ScannerServiceVersion {
        VER_1("1"),
        VER_2("2"),
        VER_3("3");

        public final String verName;

        ScannerServiceVersion(String verName) {
            this.verName = verName;
        }
    }

    /**
     * The Scanner Service version this SDK speaks.
     */
    public static String getVerScannerService() {
        return ScannerServiceVersion.VER_3.verName;
    }
}
