/*
 * Sends requests to the scanner service as broadcast Intents, one action string per request, and
 * most of them also carry a "message" extra naming the request. Settings go out either one
 * property at a time, as an int or a String, or as a whole ScannerSettings parcel followed by a
 * second broadcast for the alert-window flag. Streaming is driven by isStreaming: setting it true
 * starts a background task that keeps broadcasting TAKE_SNAPSHOT, and setting it false ends that
 * loop at its next check. No method returns a reply; each one only fires its broadcast.
 */
package com.eltevio.scannersdk.scanner.softwarescanner;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.eltevio.settings.ScannerSettings;

public class BroadcastToScannerService {
    final String START_SCAN = "com.eltevio.scannerservice.START_SCAN";
    final String STOP_SCAN = "com.eltevio.scannerservice.STOP_SCAN";
    final String SEND_COMMANDS = "com.eltevio.scannerservice.SEND_COMMANDS";
    final String SET_SETTINGS = "com.eltevio.scannerservice.SET_SETTINGS";
    final String GET_ALL_SETTINGS = "com.eltevio.scannerservice.GET_ALL_SETTINGS";
    final String SET_ALL_SETTINGS = "com.eltevio.scannerservice.SET_ALL_SETTINGS";
    final String SET_APPEND_SETTINGS = "com.eltevio.scannerservice.SET_APPEND_SETTINGS";
    final String TAKE_SNAPSHOT = "com.eltevio.scannerservice.TAKE_SNAPSHOT";
    Context context;
    /**
     * Volatile so the background loop sees a false written from another thread.
     */
    volatile boolean isStreaming = false;

    public BroadcastToScannerService(Context context) {
        this.context = context;
    }

    public boolean isStreaming() {
        return isStreaming;
    }

    /**
     * Each call with true starts another task, so two calls in a row run two snapshot loops until
     * the flag is cleared.
     */
    public void isStreaming(boolean isStreaming) {
        this.isStreaming = isStreaming;
        if (this.isStreaming)
            startStreaming();
    }

    private void startStreaming() {
        StreamingTask streamingTask = new StreamingTask();
        streamingTask.execute(0);
    }

    public class StreamingTask extends AsyncTask<Integer, Integer, Integer> {
        @Override
        protected Integer doInBackground(Integer... params) {
            // loop while isStreaming is true
            while (isStreaming) {
                // One TAKE_SNAPSHOT broadcast per pass, with no wait between passes.
                takeSnapshot();
            }

            // Returns the 0 that startStreaming passed in, which onPostExecute ignores.
            return params[0];
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
        }

        @Override
        protected void onPostExecute(Integer resultData) {
        }
    }

    public void startScanIntent() {
        Intent intent = new Intent();
        intent.putExtra("message", "START_SCAN");
        intent.setAction(START_SCAN);
        context.sendBroadcast(intent);
    }

    public void stopScanIntent() {
        Intent intent = new Intent();
        intent.putExtra("message", "STOP_SCAN");
        intent.setAction(STOP_SCAN);
        context.sendBroadcast(intent);
    }

    public void sendCommandIntent(String commands, boolean append) {
        Intent intent = new Intent();
        intent.putExtra("message", "SEND_COMMANDS");
        intent.putExtra("commands", commands);
        // APPEND travels as the string "TRUE" or "FALSE", not as a boolean extra.
        if (append)
            intent.putExtra("APPEND", "TRUE");
        else
            intent.putExtra("APPEND", "FALSE");
        intent.setAction(SEND_COMMANDS);
        context.sendBroadcast(intent);
    }

    /**
     * The int and String overloads differ only in PARAM_KIND, which tells the receiver how to read
     * PARAM_DATA.
     */
    public void setSettings(int propertyId, int value) {
        Intent intent = new Intent();
        intent.putExtra("message", "SET_SETTINGS");
        intent.putExtra("PARAM_KIND", "INT");
        intent.putExtra("PROPERTY_ID", propertyId);
        intent.putExtra("PARAM_DATA", value);
        intent.setAction(SET_SETTINGS);
        context.sendBroadcast(intent);
    }

    public void setSettings(int propertyId, String value) {
        Intent intent = new Intent();
        intent.putExtra("message", "SET_SETTINGS");
        intent.putExtra("PARAM_KIND", "STRING");
        intent.putExtra("PROPERTY_ID", propertyId);
        intent.putExtra("PARAM_DATA", value);
        intent.setAction(SET_SETTINGS);
        context.sendBroadcast(intent);
    }

    public void setSettings(ScannerSettings scannerSettings) {
        Intent intent = new Intent();
        intent.setAction(SET_ALL_SETTINGS);
        intent.putExtra("ScannerSettings", scannerSettings);
        context.sendBroadcast(intent);

        // enableAlertWindow is not part of the parcel, so it is sent separately
        Log.d("BroadcastToScannerService", "enableAlertWindow:" + scannerSettings.ocr.enableAlertWindow);
        // Ocr.writeToParcel leaves the flag out, and Ocr's parcel constructor sets it to false, so
        // without this broadcast the service would always see false.
        Intent appendIntent = new Intent();
        appendIntent.setAction(SET_APPEND_SETTINGS);
        appendIntent.putExtra("ocr.enableAlertWindow", scannerSettings.ocr.enableAlertWindow);
        context.sendBroadcast(appendIntent);
    }

    public void takeSnapshot() {
        Intent intent = new Intent();
        intent.setAction(TAKE_SNAPSHOT);
        context.sendBroadcast(intent);
    }

    public void getAllSettings() {
        Log.d("broadcast", "GET_SETTINGS");
        Intent intent = new Intent();
        intent.putExtra("message", "GET_ALL_SETTINGS");
        intent.setAction(GET_ALL_SETTINGS);
        context.sendBroadcast(intent);
    }

    /**
     * Reset reuses the SET_SETTINGS action with PARAM_KIND ALL_RESET and no property or data
     * extras.
     */
    public void resetSettings() {
        Intent intent = new Intent();
        intent.putExtra("message", "SET_SETTINGS");
        intent.putExtra("PARAM_KIND", "ALL_RESET");
        intent.setAction(SET_SETTINGS);
        context.sendBroadcast(intent);
    }
}
