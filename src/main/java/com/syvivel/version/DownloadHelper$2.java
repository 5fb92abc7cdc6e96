/*
 * Accepts only file names ending in ".tmp", the suffix the download gives to partial files.
 */
package com.syvivel.version;

import java.io.File;
import java.io.FilenameFilter;

final class DownloadHelper$2 implements FilenameFilter {
	final DownloadHelper helper;
	
	DownloadHelper$2(DownloadHelper downloadHelper) {
		helper = downloadHelper;
	}
	
	@Override
	public final boolean accept(File dir, String name) {
		return name != null && name.endsWith(".tmp");
	}
}
