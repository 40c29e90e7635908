/*
 * Writes network log messages through android.util.Log: info and exceptions under the fixed tag
 * LeposNetWork, or any level under a tag the caller supplies. Exceptions are logged at info level
 * as toString(), without a stack trace.
 */
package com.ixdevo.android.network.util;

import android.util.Log;

public class NetworkLogger {
	public static void logException(Exception e) {
		logExceptionWithTag("LeposNetWork", e);
	}

	public static void logInfo(String info) {
		logInfoWithTag("LeposNetWork", info);
	}

	public static void logExceptionWithTag(String tag, Exception e) {
		logInfoWithTag(tag, e.toString());
	}

	public static void logInfoWithTag(String tag, String info) {
		Log.i(tag, info);
	}

	public static void logErrorWithTag(String tag, String info) {
		Log.e(tag, info);
	}
}
