/*
 * Parses a JSON result string into the read text, the output text and, when present, per-character
 * corner points and match rates. The constructor does all the work, so the arrays stay null when
 * their keys are absent. On a JSONException the stack trace is printed, and fields assigned before
 * the failure keep their values.
 */
package com.eltevio.scannersdk.scanner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonParseData {
    public String outputData;
    public String readData;
    public int[][][] charPoints;
    public int[] matchRates;


    /**
     * Parses the JSON result data sent by the Scanner Service.
     */
    public JsonParseData(String resultData) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(resultData);
            readData = jsonObject.getString("read_data");
            outputData = jsonObject.getString("output_data");

            // opt returns null for a missing key, so charPoints stays null when there is no
            // ocr_region array.
            if (jsonObject.opt("ocr_region") != null) {
                JSONArray json_pos = jsonObject.getJSONArray("ocr_region");
                // Each four consecutive x,y pairs form one character: with 8 pairs, entry 5 goes
                // to charPoints[1][1].
                charPoints = new int[json_pos.length() / 4][4][2];
                for (int i = 0; i < json_pos.length(); i++) {
                    JSONArray oneCharPoint = json_pos.getJSONArray(i);
                    charPoints[i / 4][i % 4][0] = oneCharPoint.getInt(0);
                    charPoints[i / 4][i % 4][1] = oneCharPoint.getInt(1);
                }
            }

            if (jsonObject.opt("ocr_match_rate") != null) {
                JSONArray json_match = jsonObject.getJSONArray("ocr_match_rate");
                matchRates = new int[json_match.length()];
                for (int i = 0; i < json_match.length(); i++) {
                    matchRates[i] = json_match.getInt(i);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
