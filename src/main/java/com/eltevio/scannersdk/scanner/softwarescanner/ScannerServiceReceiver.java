/*
 * Receives scanner-service broadcasts for the actions that setFilter adds to a caller's
 * IntentFilter. SERVICE_STARTED and ALL_SETTINGS are passed on to the callback set by
 * registerCallback_data_result, which is called without a null check, so it must be registered
 * before those broadcasts arrive. TIMEOUT and DATA_RESULT are accepted but do nothing. A settings
 * reply is kept in resScannerSettings and marked by getRes until getResScannerSettings is called.
 */
package com.eltevio.scannersdk.scanner.softwarescanner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.util.Log;

import com.eltevio.settings.ScannerSettings;

public class ScannerServiceReceiver extends BroadcastReceiver {
    final String TAG = "ScannerServiceReceiver";
    final String SERVICE_STARTED = "com.eltevio.scannerservice.SERVICE_STARTED";
    final String DATA_RESULT = "com.eltevio.scannerservice.DATA_RESULT";
    final String TIMEOUT = "com.eltevio.scannerservice.TIMEOUT";
    final String ALL_SETTINGS = "com.eltevio.scannerservice.ALL_SETTINGS";
    final String IMAGE_DATA = "com.eltevio.scannerService.IMAGE_DATA";
    public String recentReadData = "";
    public Bitmap recentImageData;
    boolean getRes = false;
    ScannerSettings resScannerSettings;
    private IEltevioScannerService callbackNotify_data_result;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Log.d(TAG, "action:" + action);
        switch (action) {
            case TIMEOUT:
                break;
            case DATA_RESULT:
                break;
            case SERVICE_STARTED:
                Log.d(TAG, "service started");
                callbackNotify_data_result.onStartedService();
                break;
            case ALL_SETTINGS:
                resScannerSettings = intent.getParcelableExtra("ScannerSettings");
                // The parcel always yields false for this flag, so it is restored from its own
                // extra, defaulting to false when the extra is absent.
                resScannerSettings.ocr.enableAlertWindow = intent.getBooleanExtra("ocr.enableAlertWindow", false);
                getRes = true;
                callbackNotify_data_result.onGetAllSettings(resScannerSettings);
                Log.d(TAG, "GET_SETTINGS");
                break;
            default:
                break;
        }
    }

    /**
     * Only adds actions; the caller must register this receiver with the filter.
     */
    public void setFilter(IntentFilter filter) {
        filter.addAction(SERVICE_STARTED);
        filter.addAction(DATA_RESULT);
        filter.addAction(TIMEOUT);
        filter.addAction(ALL_SETTINGS);
    }

    /**
     * Clears getRes and returns the last settings received, or null if none have arrived.
     */
    public ScannerSettings getResScannerSettings() {
        getRes = false;
        return resScannerSettings;
    }

    public void registerCallback_data_result(IEltevioScannerService callback) {
        callbackNotify_data_result = callback;
    }
}
