package com.britetro.android.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

/**
 * Simple helper class to log debug info.
 */
public final class Logger {

	/* Message parts. */
	private static final String[] messageParts;

	/* Message tag. */
	private static String tag;

	/* Enable verbose. */
	private static boolean enabled;

	public static int counter = 0;

	static {
		final String[] parts = new String[4];
		int count = 0;
		/* Each encoded block holds length-prefixed parts; the first length is given separately. */
		final String[] blocks = {"", ""};
		final int[] firstLengths = {6, 3};
		for (int block = 0; block < blocks.length; block++) {
			final String encoded = blocks[block];
			int partLength = firstLengths[block];
			int end = -1;
			while (true) {
				final int start = end + 1;
				parts[count++] = decode(encoded.substring(start, start + partLength));
				end = start + partLength;
				if (end >= encoded.length())
					break;
				partLength = encoded.charAt(end);
			}
		}

		messageParts = parts;
		Logger.enabled = false;
		Logger.tag = messageParts[3];
	}

	/* Reverses the XOR encoding of a message part. */
	private static String decode(final String part) {
		final int[] key = {96, 44, 92, 11, 75, 101, 12};
		final char[] chars = part.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			chars[i] = (char) (key[i % 7] ^ chars[i]);
		}
		return new String(chars).intern();
	}

	/*
	 * Logs the message together with the calling class, line number and
	 * method.
	 */
	public static void log(final String txt) {
		final int mode = IOUtil.mode;
		if (Logger.enabled) {
			/* Detect where the last Log message originates, and add info. */
			String name = Thread.currentThread().getStackTrace()[3].getClassName();
			name = name.substring(name.lastIndexOf("") + 1);
			String method = name;
			if (mode == 0) {
				if (name.contains(""))
					name = name.substring(0, name.lastIndexOf(""));
				/* Add line number and method from where the last logs originate. */
				method = Thread.currentThread().getStackTrace()[3].getMethodName();
			}
			final int lineNumber = Thread.currentThread().getStackTrace()[3].getLineNumber();
			Log.i(Logger.tag, Logger.messageParts[1] + name + Logger.messageParts[0] + lineNumber
					+ Logger.messageParts[2] + method + "" + txt);
		}
	}

	public static void log(final String tag, final String txt) {
		if (Logger.enabled) {
			Log.i(tag, txt);
		}
	}

	public static void loge(final Exception ex) {
		if (Logger.enabled) {
			Logger.loge(ex.getMessage());
		}
	}

	public static void loge(final String txt) {
		final int mode = IOUtil.mode;
		if (Logger.enabled) {
			/* Detect where the last Log message originates, and add info. */
			String name = Thread.currentThread().getStackTrace()[3].getClassName();
			name = name.substring(name.lastIndexOf("") + 1);
			String method = name;
			if (mode == 0) {
				if (name.contains(""))
					name = name.substring(0, name.lastIndexOf(""));
				/* Add line number and method from where the last logs originate. */
				method = Thread.currentThread().getStackTrace()[3].getMethodName();
			}
			final int lineNumber = Thread.currentThread().getStackTrace()[3].getLineNumber();
			Log.e(Logger.tag, Logger.messageParts[1] + name + Logger.messageParts[0] + lineNumber
					+ Logger.messageParts[2] + method + "" + txt);
		}
	}

	public static void loge(final String tag, final String txt) {
		if (Logger.enabled) {
			Log.e(tag, txt);
		}
	}

	public static void printEx(final Throwable ex) {
		if (Logger.enabled) {
			ex.printStackTrace();
		}
	}

	public static void showToast(final Context context, final String text) {
		final int mode = IOUtil.mode;
		if (mode == 0 && Logger.enabled) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
				}
			});
		}
	}
}
