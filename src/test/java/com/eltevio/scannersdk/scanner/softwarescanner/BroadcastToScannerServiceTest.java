/*
 * Checks the intents BroadcastToScannerService sends, read from Robolectric's record of broadcasts
 * in send order. Each action carries the com.eltevio.scannerservice. prefix, and the extras and
 * their kinds are pinned down per call. Nothing receives them here, so only what is sent is
 * checked.
 */
package com.eltevio.scannersdk.scanner.softwarescanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.eltevio.settings.ScannerSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BroadcastToScannerServiceTest {
    static final String PREFIX = "com.eltevio.scannerservice.";
    private final Application app = RuntimeEnvironment.getApplication();
    private final BroadcastToScannerService service = new BroadcastToScannerService(app);

    private List<Intent> sent() {
        return shadowOf(app).getBroadcastIntents();
    }

    /**
     * This takes the newest broadcast and fails unless its action is PREFIX plus the given name,
     * so each call is checked right after it is made.
     */
    private Intent last(String action) {
        Intent intent = sent().get(sent().size() - 1);
        assertEquals(PREFIX + action, intent.getAction());
        return intent;
    }

    @Test
    public void startsAndStopsAScan() {
        service.startScanIntent();
        last("START_SCAN");
        service.stopScanIntent();
        last("STOP_SCAN");
    }

    @Test
    public void sendsCommands() {
        service.sendCommandIntent("@BEEPON", true);
        Intent intent = last("SEND_COMMANDS");
        assertEquals("@BEEPON", intent.getStringExtra("commands"));
        // The append flag travels as the strings "TRUE" and "FALSE", not as a boolean extra.
        assertEquals("TRUE", intent.getStringExtra("APPEND"));
        service.sendCommandIntent("@BEEPOFF", false);
        assertEquals("FALSE", last("SEND_COMMANDS").getStringExtra("APPEND"));
    }

    @Test
    public void changesOneSetting() {
        service.setSettings(3, 7);
        Intent intent = last("SET_SETTINGS");
        // PARAM_KIND tells the receiving side how to read PARAM_DATA: the int overload sends INT
        // and the String overload sends STRING.
        assertEquals("INT", intent.getStringExtra("PARAM_KIND"));
        assertEquals(3, intent.getIntExtra("PROPERTY_ID", 0));
        assertEquals(7, intent.getIntExtra("PARAM_DATA", 0));
        service.setSettings(4, "ABC");
        intent = last("SET_SETTINGS");
        assertEquals("STRING", intent.getStringExtra("PARAM_KIND"));
        assertEquals("ABC", intent.getStringExtra("PARAM_DATA"));
    }

    @Test
    public void resetsTheSettings() {
        service.resetSettings();
        assertEquals("ALL_RESET", last("SET_SETTINGS").getStringExtra("PARAM_KIND"));
    }

    @Test
    public void sendsAllSettings() {
        ScannerSettings settings = new ScannerSettings();
        settings.ocr.enableAlertWindow = true;
        service.setSettings(settings);
        // sent().get(0) is this test's first broadcast, SET_ALL_SETTINGS. assertSame holds because
        // the extra is never parcelled within this one process.
        assertSame(settings, sent().get(0).getParcelableExtra("ScannerSettings"));
        assertEquals(PREFIX + "SET_ALL_SETTINGS", sent().get(0).getAction());
        // The final broadcast repeats ocr.enableAlertWindow as its own boolean extra, since the
        // Ocr parcel does not carry it, as SettingsTest shows.
        assertEquals(true, last("SET_APPEND_SETTINGS").getBooleanExtra("ocr.enableAlertWindow", false));
    }

    @Test
    public void streamsSnapshotsUntilStopped() throws InterruptedException {
        service.takeSnapshot();
        last("TAKE_SNAPSHOT");
        service.isStreaming(true);
        // isStreaming(true) keeps sending TAKE_SNAPSHOT while this thread sleeps. The loop waits
        // up to 500 × 10 ms = 5 s for three broadcasts, the first of which came from takeSnapshot.
        for (int wait = 0; sent().size() < 3 && wait < 500; wait++)
            Thread.sleep(10);
        assertTrue(sent().size() >= 3);
        service.isStreaming(false);
        // After streaming stops, 100 ms lets a send already under way land; the count must then
        // stay flat for another 100 ms.
        Thread.sleep(100);
        int count = sent().size();
        Thread.sleep(100);
        assertEquals(count, sent().size());
        last("TAKE_SNAPSHOT");
    }
}
