/*
 * Applies the RC4 stream cipher to a string. It mixes a 256-entry state table with the key, then
 * XORs each char with the next keystream byte. Because XOR undoes itself, process(process(s, k),
 * k) returns s.
 */
package com.cytavo.official.util;

/**
 * RC4加密算法的java实现
 * 
 */
public class Rc4Cipher {
	public static String process(String data, String key) {
		int[] iS = new int[256];
		byte[] iK = new byte[256];

		for (int i = 0; i < 256; i++)
			iS[i] = i;

		for (int i = 0; i < 256; i++)
			iK[i] = (byte) key.charAt(i % key.length());

		int j = 0;
		for (int i = 0; i < 256; i++) {
			j = (j + iS[i] + iK[i]) & 0xff;
			int temp = iS[i];
			iS[i] = iS[j];
			iS[j] = temp;
		}

		char[] dataChars = data.toCharArray();
		char[] cipherChars = new char[dataChars.length];
		int i = 0;
		j = 0;
		for (int k = 0; k < dataChars.length; k++) {
			i++;
			i %= 256;
			j = (j + iS[i]) % 256;
			int temp = iS[i];
			iS[i] = iS[j];
			iS[j] = temp;
			cipherChars[k] = (char) ((char) iS[(iS[i] + iS[j]) % 256] ^ dataChars[k]);
		}

		return new String(cipherChars);
	}
}
