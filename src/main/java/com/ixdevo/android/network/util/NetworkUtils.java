/*
 * Static helpers for packing and unpacking integers into bytes, plus a connectivity check that
 * shows a toast and returns false when neither Wi-Fi nor mobile data is connected.
 */
package com.ixdevo.android.network.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.Toast;

public class NetworkUtils {
	/**
	 * 将byte数组转换为小端整数
	 */
	public static int readIntLittleEndian(byte[] bytes, int offset) {
		// Builds the value from the highest byte down. For example, the bytes 01 02 03 04 at
		// offset 0 give 0x04030201. The array needs at least offset+4 bytes, or
		// ArrayIndexOutOfBoundsException is thrown.
		int val = bytes[offset + 3] & 0xff;
		val = (val << 8) + (bytes[offset + 2] & 0xff);
		val = (val << 8) + (bytes[offset + 1] & 0xff);
		val = (val << 8) + (bytes[offset + 0] & 0xff);
		return val;
	}

	/**
	 * 判断用户网络是否联网
	 */
	public static boolean checkNetworkConnected(final Context context) {
		try {
			ConnectivityManager cm = (ConnectivityManager) context
					.getApplicationContext().getSystemService(
							Context.CONNECTIVITY_SERVICE);
			// Any exception in this block, including one from a null Wi-Fi NetworkInfo, goes to
			// the catch below, which shows the same toast and returns false.
			boolean wifiConnected = cm.getNetworkInfo(
					ConnectivityManager.TYPE_WIFI).isConnected();
			boolean mobileConnected = cm.getNetworkInfo(
					ConnectivityManager.TYPE_MOBILE) != null
					&& cm.getNetworkInfo(
					ConnectivityManager.TYPE_MOBILE).isConnected();

			if (!wifiConnected && !mobileConnected) {
				Toast.makeText(context, "暂无网络，请检查手机网络连接",
						Toast.LENGTH_LONG).show();
				return false;
			} else {
				return true;
			}
		} catch (Exception e) {
			NetworkLogger.logException(e);
			Toast.makeText(context, "暂无网络，请检查手机网络连接",
					Toast.LENGTH_LONG).show();
		}

		return false;
	}

	/**
	 * Big-endian, the opposite byte order to readIntLittleEndian. For example, 0x01020304 becomes
	 * the bytes {1, 2, 3, 4}.
	 */
	public static byte[] intToBytes(int value) {
		byte[] s = new byte[4];
		s[0] = (byte) ((value >> 24) & 0xFF);
		s[1] = (byte) ((value >> 16) & 0xFF);
		s[2] = (byte) ((value >> 8) & 0xFF);
		s[3] = (byte) (value & 0xFF);
		return s;
	}

	public static byte[] shortToBytes(short value) {
		byte[] s = new byte[2];
		// A negative short sign-extends when shifted, but the mask keeps only the wanted byte. For
		// example, 0x0102 becomes {1, 2}.
		s[0] = (byte) ((value >> 8) & 0xFF);
		s[1] = (byte) (value & 0xFF);
		return s;
	}
}
