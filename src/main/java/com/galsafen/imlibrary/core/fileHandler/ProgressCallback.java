/*
 * Receives the bytes done, the total and their 0–1 ratio, or -1 for all three when the length is
 * unknown.
 */
package com.galsafen.imlibrary.core.fileHandler;

interface ProgressCallback {
    void onProgressChanged(long numBytes, long totalBytes, float percent);
}
