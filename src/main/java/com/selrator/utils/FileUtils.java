package com.selrator.utils;

import android.content.Context;

import java.io.File;

/**
 * Locations of the kit's private files under the app's files directory.
 */
public class FileUtils {
	private final Context context;

	public FileUtils(Context context) {
		this.context = context;
	}

	/**
	 * Absolute path of the app's private files directory; the kit's own folder sits below it.
	 */
	public String getFILESPATH() {
		return context.getFilesDir().getAbsolutePath();
	}

	/**
	 * Name of the kit's own folder inside the files directory.
	 */
	public String dirForApp() {
		return "wukit";
	}

	/**
	 * Missing parents are made too; a failed mkdirs goes unreported, so the returned File may not
	 * exist.
	 */
	public static File createDir(String path) {
		File dir = new File(path);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir;
	}
}
