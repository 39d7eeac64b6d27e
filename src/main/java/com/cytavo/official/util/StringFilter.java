package com.cytavo.official.util;

/**
 * Keeps letters, digits, CJK characters and spaces of a typed search text.
 */
public class StringFilter {
	public static String filter(String str) {
		return str.replaceAll("[^\\p{L}\\p{N}\\s]", "");
	}
}
