/*
 * Tests ScannerServiceReceiver against ScannerServiceStandIn, set up as an app would be. The
 * callback records what it hears in order, the filter goes through setFilter and is registered,
 * and then start() broadcasts SERVICE_STARTED. Each test idles the main looper to deliver the
 * queued broadcasts before checking.
 */
package com.eltevio.scannersdk.scanner.softwarescanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Looper;

import com.eltevio.scannerservice.ScannerServiceStandIn;
import com.eltevio.settings.ScannerSettings;
import com.eltevio.settings.softwarescanner.H35;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScannerServiceReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ScannerServiceReceiver receiver = new ScannerServiceReceiver();
    /**
     * Callbacks are recorded in arrival order: the string "started" for onStartedService, and the
     * ScannerSettings object itself for onGetAllSettings.
     */
    private final List<Object> heard = new ArrayList<>();

    @Before
    public void registerLikeAnApp() {
        receiver.registerCallback_data_result(new IEltevioScannerService() {
            @Override
            public void onStartedService() {
                heard.add("started");
            }

            @Override
            public void onGetAllSettings(ScannerSettings scannerSettings) {
                heard.add(scannerSettings);
            }
        });
        IntentFilter filter = new IntentFilter();
        receiver.setFilter(filter);
        app.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        new ScannerServiceStandIn().start(app);
    }

    @Test
    public void hearsThatTheServiceStarted() {
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("started"), heard);
    }

    @Test
    public void readsBackTheSettingsItSent() {
        BroadcastToScannerService service = new BroadcastToScannerService(app);
        ScannerSettings sent = new ScannerSettings();
        sent.ocr.enableAlertWindow = true;
        // INPUT_EVENT survives the parcel, whereas CLIPBOARD would come back as
        // INPUT_METHOD_SERVICE.
        sent.h35.keyEventType = H35.KeyEventType.INPUT_EVENT;
        service.setSettings(sent);
        service.getAllSettings();
        shadowOf(Looper.getMainLooper()).idle();
        ScannerSettings got = receiver.getResScannerSettings();
        // The settings cross a Parcel on the way to the service and again on the way back, so the
        // result is a copy, not the object sent.
        assertNotSame(sent, got);
        // This is index 1 because SERVICE_STARTED from @Before is delivered in the same idle,
        // ahead of the reply; getResScannerSettings returns the same object the callback received.
        assertSame(got, heard.get(1));
        // This is true even though the Ocr parcel drops the flag: it comes back through the
        // reply's separate ocr.enableAlertWindow extra.
        assertTrue(got.ocr.enableAlertWindow);
        assertEquals(H35.KeyEventType.INPUT_EVENT, got.h35.keyEventType);
    }
}
