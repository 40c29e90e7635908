/*
 * Treats a null or empty list as empty; it returns false for a non-empty list, or when isEmpty
 * throws.
 */
package com.ixdevo.yishoufu.util;

import java.util.List;

public class ListUtils {
	public static boolean isListEmpty(List list) {
		boolean flag = true;
		try {
			if (list != null) {
				if (list.isEmpty()) {
					flag = true;
				} else
					flag = false;
			}
		} catch (Exception e) {
			flag = false;
		}
		return flag;

	}
}
