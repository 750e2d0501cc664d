package com.renmeno.jw.util.aes;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {

	final String MY_KEY = "YOUR_AES_KEY_16B";

	Key skey = null;

	/**
	 * 암호화 클래스 생성자
	 */
	public AesCipher() {
		this.skey = this.makeAESKey(MY_KEY);
	}

	public AesCipher(String key) {
		this.skey = this.makeAESKey(key);
	}

	/**
	 * AES 암호화 수행
	 *
	 * @param value : String
	 * @return String
	 */
	public String runAesEncode(String value) {
		return runAesEncode(value, false);
	}

	/**
	 * AES 복호화 수행
	 *
	 * @param value : String
	 * @return String
	 */
	public String runAesDecode(String value) {
		return runAesDecode(value, false);
	}



	/**
	 * AES 암호화 수행
	 *
	 * @param value : String
	 * @param isDebug : boolean
	 * @return String
	 */
	public String runAesEncode(String value, boolean isDebug) {
		if (isDebug) System.out.println("[AesCipher] value : '" + value + "'");

		value = this.convertUTF8(value);
		if (isDebug) System.out.println("[AesCipher] convertUTF8(value) : '" + value + "'");

		value = this.padding16(value);
		if (isDebug) System.out.println("[AesCipher] padding16(value) : '" + value + "'");

		byte[] enc = this.aesEncode(value.getBytes(), this.skey);
		value = this.byte2hex(enc);
		if (isDebug) System.out.println("[AesCipher] aesEncode(value.getBytes(), skey) : '" + value + "'");

		return value;
	}


	/**
	 * AES 복호화 수행
	 *
	 * @param value : String
	 * @param isDebug : boolean
	 * @return String
	 */
	public String runAesDecode(String value, boolean isDebug) {
		if(isDebug) System.out.println("[AesCipher] value : '" + value + "'");

		byte[] enc = "".equals(value) ? new byte[0] : this.hexToByteArray(value);
		byte[] dec = this.aesDecode(enc, this.skey);
		value =  new String(dec);
		if(isDebug) System.out.println("[AesCipher] aesDecode(enc,skey) : '" + value + "'");

		value = this.convertString(value.trim());
		if(isDebug) System.out.println("[AesCipher] convertString(value.trim() : '" + value + "'");

		return value;
	}






	/**
	 * 평문 영역의 문자를 UTF-8 바이트의 hex 문자열로 변경
	 *
	 * @param value : String
	 * @return String
	 */
	public String convertUTF8(String value)
	{
		String strValue = value;
		try {
			byte[] utf8 = strValue.getBytes("UTF-8");
			strValue = byte2hex(utf8);
		} catch (Exception e) {
			strValue = null;
			throw new RuntimeException(e);
		}
		return strValue;
	}


	/**
	 *  평문 영역의 문자를 UTF-8의 원 문자열로 변경
	 *
	 * @param value : String
	 * @return String
	 */
	public String convertString(String value)
	{
		try {
			byte[] ba = "".equals(value) ? new byte[0] : this.hexToByteArray(value);
			value = new String(ba, "UTF-8");
		} catch (Exception e) {
			value = null;
			throw new RuntimeException(e);
		}
		return value;
	}




    /**
     * Byte to Hex
     *
     * @param b : byte[]
     * @return String
     */
	public String byte2hex(byte[] b)
	{
		String hs = "";
		String stmp = "";

		for (int n = 0; n < b.length; n++) {
			stmp = Integer.toHexString(b[n] & 0XFF);

			if (stmp.length() == 1)
				hs += ("0" + stmp);
			else
				hs = hs + stmp;

			if (n < b.length - 1) hs = hs + "";
		}
		return hs;
	}

	/**
	 * AES16 Key 생성
	 *
	 * @param sKey : String
	 * @return Key
	 */
	public Key makeAESKey(String sKey) {
		byte[] key = sKey.getBytes();
		SecretKeySpec secretKeySpec = new SecretKeySpec(key , "AES");
		return secretKeySpec;
	}

	/**
	 * AES16 Encode 수행
	 *
	 * @param src  : byte[]
	 * @param skey : Key
	 * @return byte[]
	 */
	public byte[] aesEncode(byte[] src, Key skey) {
		Cipher cipher = null;
		try {
			cipher = Cipher.getInstance("AES/ECB/NoPadding");
			cipher.init(Cipher.ENCRYPT_MODE, skey);
			return cipher.doFinal(src);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * AES16 Decode 수행
	 *
	 * @param src  : byte[]
	 * @param skey : Key
	 * @return byte[]
	 */
	public byte[] aesDecode(byte[] src, Key skey) {
		Cipher cipher = null;
		try {
			cipher = Cipher.getInstance("AES/ECB/NoPadding");
			cipher.init(Cipher.DECRYPT_MODE, skey);
			return cipher.doFinal(src);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}


	/**
	 * Hex값의 문자열을 byte배열로 반환한다.
	 *
	 * @param hex 변환할 hex String
	 * @return byte[]
	 */
	public byte[] hexToByteArray(String hex) {
		if (hex == null || hex.length() == 0) {
			return null;
		}
		byte[] ba = new byte[hex.length() / 2];
		for (int i = 0; i < ba.length; i++) {
			ba[i] = (byte) Integer.parseInt(hex.substring(2* i,2* i + 2), 16);
		}
		return ba;
	}


	/**
	 * 문자열을 16바이트 단위로 Padding
	 *
	 * @param strValue : String
	 * @return String
	 */
	public String padding16(String strValue) {

		// 1. 입력받은 문자열의 길이
		int iLength = strValue.length();

		// 2. 입력받은 문자열의 길이를 16으로 나눈 나머지
		int iRemainder = iLength % 16;

		if ( iRemainder != 0 ) {
			int iPadCount = 16 - iRemainder;
			for(int i= 0; i < iPadCount; i++) {
				strValue += " ";
			}
			return strValue;
		} else {
			return strValue;
		}
	}
}
