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
        assertFalse(copy.ocr.enableAlertWindow);
        assertFalse(copy.h35.scanKeyIsEnable);
        assertEquals(H35.KeyEventType.CLIPBOARD, copy.h35.keyEventType);
        assertNotNull(copy.h35.wedge);
        assertTrue(copy.h35.decodeImageIsEnable);
    }

    @Test
    public void rejectsAnUnknownKeyEventId() {
        assertThrows(IllegalArgumentException.class, () -> H35.KeyEventType.valueOf(3));
    }
}
