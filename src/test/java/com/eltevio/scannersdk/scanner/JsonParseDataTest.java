/*
 * Checks how JsonParseData maps the service's JSON result onto readData, outputData, charPoints
 * and matchRates, and what stays null when the input is partial or not JSON.
 */
package com.eltevio.scannersdk.scanner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class JsonParseDataTest {

    @Test
    public void parsesAnOcrResult() {
        // Eight points for two characters: ocr_region is split into groups of four, so the second
        // group (points five to eight) becomes charPoints[1].
        JsonParseData data = new JsonParseData("{\"read_data\":\"AB\",\"output_data\":\"ab\","
                + "\"ocr_region\":[[0,0],[9,0],[9,9],[0,9],[10,0],[19,0],[19,9],[10,9]],"
                + "\"ocr_match_rate\":[98,87]}");
        assertEquals("AB", data.readData);
        assertEquals("ab", data.outputData);
        assertEquals(2, data.charPoints.length);
        assertArrayEquals(new int[][]{{10, 0}, {19, 0}, {19, 9}, {10, 9}}, data.charPoints[1]);
        assertArrayEquals(new int[]{98, 87}, data.matchRates);
    }

    @Test
    public void keepsWhatItCouldRead() {
        // A bare barcode string is not JSON; the constructor does not throw, and both text fields
        // stay null.
        JsonParseData notJson = new JsonParseData("4901234567894");
        assertNull(notJson.readData);
        assertNull(notJson.outputData);
        JsonParseData barcode = new JsonParseData("{\"read_data\":\"4901234567894\",\"output_data\":\"4901234567894\"}");
        assertEquals("4901234567894", barcode.readData);
        assertEquals("4901234567894", barcode.outputData);
        // Without ocr_region and ocr_match_rate, the arrays stay null rather than empty, so
        // callers must check before indexing.
        assertNull(barcode.charPoints);
        assertNull(barcode.matchRates);
    }
}
