/*
 * Drives the SDK the way a calling app would. A receiver with a printing callback is registered,
 * ScannerServiceStandIn answers the broadcasts, and BroadcastToScannerService scans, sends a
 * command, pushes settings and asks for them back. Replies arrive only when the main looper is
 * idled.
 */
package com.eltevio.scannersdk;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Looper;

import com.eltevio.scannersdk.scanner.JsonParseData;
import com.eltevio.scannersdk.scanner.softwarescanner.BroadcastToScannerService;
import com.eltevio.scannersdk.scanner.softwarescanner.IEltevioScannerService;
import com.eltevio.scannersdk.scanner.softwarescanner.ScannerServiceReceiver;
import com.eltevio.scannerservice.ScannerServiceStandIn;
import com.eltevio.settings.ScannerSettings;
import com.eltevio.settings.softwarescanner.H35;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * What a calling app does with the SDK, run against the stand-in for the Scanner Service app:
 * mvn -q test -Dtest=ScannerSdkExample
 */
@RunWith(RobolectricTestRunner.class)
public class ScannerSdkExample {

    @Test
    public void run() {
        Context context = RuntimeEnvironment.getApplication();
        BroadcastToScannerService scanner = new BroadcastToScannerService(context);
        ScannerServiceReceiver receiver = new ScannerServiceReceiver();
        receiver.registerCallback_data_result(new IEltevioScannerService() {
            @Override
            public void onStartedService() {
                System.out.println("service started");
            }

            @Override
            public void onGetAllSettings(ScannerSettings scannerSettings) {
                System.out.println("settings back: h35.keyEventType=" + scannerSettings.h35.keyEventType
                        + ", ocr.enableAlertWindow=" + scannerSettings.ocr.enableAlertWindow);
            }
        });
        IntentFilter filter = new IntentFilter();
        // setFilter runs before registerReceiver so the filter is complete when it is registered;
        // an IntentFilter with no actions matches no broadcast.
        receiver.setFilter(filter);
        context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        // This starts after the receiver is registered, because start() broadcasts SERVICE_STARTED
        // at once.
        new ScannerServiceStandIn().start(context);
        shadowOf(Looper.getMainLooper()).idle();

        scanner.startScanIntent();
        scanner.sendCommandIntent("@BEEPON", false);
        ScannerSettings settings = new ScannerSettings();
        // CLIPBOARD is printed as sent, but it comes back as INPUT_METHOD_SERVICE, because the H35
        // parcel carries it under that id (see SettingsTest).
        settings.h35.keyEventType = H35.KeyEventType.CLIPBOARD;
        settings.ocr.enableAlertWindow = true;
        System.out.println("settings sent: h35.keyEventType=" + settings.h35.keyEventType
                + ", ocr.enableAlertWindow=" + settings.ocr.enableAlertWindow);
        scanner.setSettings(settings);
        scanner.getAllSettings();
        // This delivers the ALL_SETTINGS reply. The enableAlertWindow=true it prints returns
        // through the reply's own extra, not the Ocr parcel.
        shadowOf(Looper.getMainLooper()).idle();

        // Four corner points and one match rate describe one character, so charPoints holds a
        // single entry: [[[0, 0], [9, 0], [9, 9], [0, 9]]].
        JsonParseData result = new JsonParseData("{\"read_data\":\"A\",\"output_data\":\"A\","
                + "\"ocr_region\":[[0,0],[9,0],[9,9],[0,9]],\"ocr_match_rate\":[98]}");
        System.out.println("scan result: readData=" + result.readData + ", outputData=" + result.outputData
                + ", matchRates=" + Arrays.toString(result.matchRates)
                + ", charPoints=" + Arrays.deepToString(result.charPoints));
    }
}
