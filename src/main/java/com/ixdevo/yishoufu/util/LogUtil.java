/*
 * Writes debug log lines only when AppConfig reports a debuggable build; the flag is read once,
 * when the class loads.
 */
package com.ixdevo.yishoufu.util;

import android.util.Log;

import com.ixdevo.yishoufu.pager.base.AppConfig;

public class LogUtil {
	private static final Boolean DEBUG =  AppConfig.isDebuggable();

	/**
	 * 打印调试信息
	 */
	public static void debug(String tag, String msg) {
		if (DEBUG)
			Log.d(tag, msg);
	}
}
