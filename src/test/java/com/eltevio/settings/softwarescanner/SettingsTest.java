/*
 * Checks the settings objects on their own: defaults, deep clones, the parcel round trip of
 * ScannerSettings and H35, and the rejection of an unknown key-event id. The H35 parcel layout is
 * exercised by hand (three booleans, an int key-event id, a nested Wedge, then a boolean), so any
 * change to that order fails here.
 */
package com.eltevio.settings.softwarescanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.eltevio.settings.ScannerSettings;
import com.eltevio.settings.ocr.Ocr;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void startsAtDefaultsAndClonesDeep() throws CloneNotSupportedException {
        ScannerSettings settings = new ScannerSettings();
        assertEquals(H35.KeyEventType.INPUT_METHOD_SERVICE, settings.h35.keyEventType);
        assertNotNull(settings.h35.wedge);
        // Ocr.clone must give the copy its own fixedOcr and freeLineOcr, while the copy still
        // equals and hashes like the original.
        Ocr ocr = settings.ocr.clone();
        assertEquals(settings.ocr, ocr);
        assertEquals(settings.ocr.hashCode(), ocr.hashCode());
        assertNotSame(settings.ocr.fixedOcr, ocr.fixedOcr);
        assertNotSame(settings.ocr.freeLineOcr, ocr.freeLineOcr);
        assertNotSame(settings.h35.wedge, settings.h35.clone().wedge);
    }

    @Test
    public void crossesAParcel() {
        ScannerSettings settings = new ScannerSettings();
        settings.ocr.enableAlertWindow = true;
        settings.h35.scanKeyIsEnable = false;
        settings.h35.keyEventType = H35.KeyEventType.CLIPBOARD;
        settings.h35.decodeImageIsEnable = true;
        Parcel parcel = Parcel.obtain();
        settings.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ScannerSettings copy = ScannerSettings.CREATOR.createFromParcel(parcel);
        assertEquals(settings.ocr, copy.ocr);
        // enableAlertWindow was set true but reads back false, yet the Ocr objects compare equal;
        // the broadcasts send this flag as its own extra instead.
        assertFalse(copy.ocr.enableAlertWindow);
        assertFalse(copy.h35.scanKeyIsEnable);
        // Scanner Service versions 1 to 3 have no clipboard: it goes, and is read, as the input method
        assertEquals(H35.KeyEventType.INPUT_METHOD_SERVICE, copy.h35.keyEventType);
        assertNotNull(copy.h35.wedge);
        assertTrue(copy.h35.decodeImageIsEnable);

        H35 clipboard = new H35();
        clipboard.keyEventType = H35.KeyEventType.CLIPBOARD;
        Parcel toService = Parcel.obtain();
        clipboard.writeToParcel(toService, 0);
        toService.setDataPosition(0);
        // This skips the three booleans written ahead of it, so the next int read is the key-event
        // id.
        toService.readBoolean();
        toService.readBoolean();
        toService.readBoolean();
        assertEquals(H35.KeyEventType.INPUT_METHOD_SERVICE.getId(), toService.readInt());

        Parcel fromService = Parcel.obtain();
        // This parcel is built by hand in the field order H35 reads, so the read side is tested
        // apart from the write side.
        fromService.writeBoolean(true);
        fromService.writeBoolean(true);
        fromService.writeBoolean(false);
        fromService.writeInt(H35.KeyEventType.CLIPBOARD.getId());
        fromService.writeParcelable(new Wedge(), 0);
        fromService.writeBoolean(false);
        fromService.setDataPosition(0);
        assertEquals(H35.KeyEventType.INPUT_METHOD_SERVICE, H35.CREATOR.createFromParcel(fromService).keyEventType);
    }

    @Test
    public void rejectsAnUnknownKeyEventId() {
        // valueOf(int) throws IllegalArgumentException for an id that no KeyEventType has, rather
        // than returning null.
        assertThrows(IllegalArgumentException.class, () -> H35.KeyEventType.valueOf(3));
    }
}
