// A plain stand-in for the Scanner Service app, a device's program that can't be had here.
// It answers the SDK's broadcasts the way the service does; it is test code, never part of the library.
package com.eltevio.scannerservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Parcel;
import android.util.Log;

import com.eltevio.settings.ScannerSettings;

public class ScannerServiceStandIn extends BroadcastReceiver {
    static final String PREFIX = "com.eltevio.scannerservice.";
    static final String[] ACTIONS = {"START_SCAN", "STOP_SCAN", "SEND_COMMANDS", "SET_SETTINGS",
            "GET_ALL_SETTINGS", "SET_ALL_SETTINGS", "SET_APPEND_SETTINGS", "TAKE_SNAPSHOT"};
    ScannerSettings settings = new ScannerSettings();

    /**
     * Starts listening for the SDK and tells it that the service has started.
     */
    public void start(Context context) {
        IntentFilter filter = new IntentFilter();
        for (String action : ACTIONS)
            filter.addAction(PREFIX + action);
        context.registerReceiver(this, filter, Context.RECEIVER_EXPORTED);
        context.sendBroadcast(new Intent(PREFIX + "SERVICE_STARTED"));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction().substring(PREFIX.length());
        Log.d("ScannerServiceStandIn", action + " " + intent.getExtras());
        switch (action) {
            case "SET_ALL_SETTINGS":
                settings = crossApps(intent.getParcelableExtra("ScannerSettings"));
                break;
            case "SET_APPEND_SETTINGS":
                settings.ocr.enableAlertWindow = intent.getBooleanExtra("ocr.enableAlertWindow", false);
                break;
            case "SET_SETTINGS":
                if ("ALL_RESET".equals(intent.getStringExtra("PARAM_KIND")))
                    settings = new ScannerSettings();
                break;
            case "GET_ALL_SETTINGS":
                Intent answer = new Intent(PREFIX + "ALL_SETTINGS");
                answer.putExtra("ScannerSettings", crossApps(settings));
                answer.putExtra("ocr.enableAlertWindow", settings.ocr.enableAlertWindow);
                context.sendBroadcast(answer);
                break;
            default:
                break;
        }
    }

    /**
     * Copies the settings through a Parcel, as a broadcast between two apps does.
     */
    static ScannerSettings crossApps(ScannerSettings scannerSettings) {
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(scannerSettings, 0);
        parcel.setDataPosition(0);
        ScannerSettings copy = parcel.readParcelable(ScannerSettings.class.getClassLoader());
        parcel.recycle();
        return copy;
    }
}
