package com.eltevio.scannersdk.scanner.softwarescanner;

import com.eltevio.settings.ScannerSettings;

/**
 * Implemented by the calling app to hear from the Scanner Service.
 */
public interface IEltevioScannerService {
    void onStartedService();

    void onGetAllSettings(ScannerSettings scannerSettings);
}
