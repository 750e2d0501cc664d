/*
 * Checks AesCipher through its public and package methods: text encoding yields block-sized
 * lowercase hex that depends only on the key, and decoding restores the text. Other tests cover
 * the printed trace, the text and hex converters, raw single-block encryption against a FIPS-197
 * vector, space padding, and the inputs that must throw.
 */
package com.renmeno.jw.util.aes;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.security.Key;

import org.junit.jupiter.api.Test;

class AesCipherTest {

	static final String KEY32 = "0123456789abcdef0123456789abcdef";
	static final String TEXT = "  안녕하세요, AES 암호화 ";

	@Test
	void encodeGivesSameHexForSameKeyAndOtherHexForOtherKey() {
		String hex = new AesCipher().runAesEncode(TEXT);
		// One or more groups of 32 hex digits means whole 16-byte cipher blocks.
		assertTrue(hex.matches("([0-9a-f]{32})+"), hex);
		assertEquals(hex, new AesCipher().runAesEncode(TEXT));
		assertNotEquals(hex, new AesCipher(KEY32).runAesEncode(TEXT));
	}

	@Test
	void decodeGivesOriginalTextBack() {
		for (AesCipher aes : new AesCipher[] { new AesCipher(), new AesCipher(KEY32) }) {
			assertEquals(TEXT, aes.runAesDecode(aes.runAesEncode(TEXT)));
			// Empty text must survive the round trip as empty text.
			assertEquals("", aes.runAesDecode(aes.runAesEncode("")));
		}
	}

	@Test
	void traceGivesSameResultAndPrintsEachStep() {
		AesCipher aes = new AesCipher(KEY32);
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		// Autoflush sends each trace line to the buffer at once; the finally block restores
		// System.out even if a call throws.
		System.setOut(new PrintStream(buf, true));
		String hex, text;
		try {
			hex = aes.runAesEncode(TEXT, true);
			text = aes.runAesDecode(hex, true);
		} finally {
			System.setOut(out);
		}
		assertEquals(aes.runAesEncode(TEXT), hex);
		assertEquals(TEXT, text);
		String trace = buf.toString();
		// Splitting with limit -1 keeps trailing empty pieces, so pieces minus one equals the
		// count of markers, seven across encode and decode together.
		assertEquals(7, trace.split("\\[AesCipher\\] ", -1).length - 1, trace);
		assertTrue(trace.contains("[AesCipher] padding16(value) : '"), trace);
	}

	@Test
	void convertsTextAndHex() {
		AesCipher aes = new AesCipher();
		assertEquals("eab080410a", aes.convertUTF8("가A\n"));
		assertEquals("가A\n", aes.convertString("eab080410a"));
		assertEquals("000fff", aes.byte2hex(new byte[] { 0, 15, -1 }));
		assertArrayEquals(new byte[] { 0, 15, -1 }, aes.hexToByteArray("000fff"));
		assertNull(aes.hexToByteArray(null));
		// Both null and empty hex give null rather than an empty array.
		assertNull(aes.hexToByteArray(""));
	}

	@Test
	void rawAesBlocksMatchFips197Example() {
		AesCipher aes = new AesCipher();
		StringBuilder key = new StringBuilder();
		// Builds a key from the characters 0 through 15.
		for (char c = 0; c < 16; c++) key.append(c);
		Key skey = aes.makeAESKey(key.toString());
		byte[] plain = aes.hexToByteArray("00112233445566778899aabbccddeeff");
		byte[] enc = aes.aesEncode(plain, skey);
		assertEquals("69c4e0d86a7b0430d8cdb78070b4c55a", aes.byte2hex(enc));
		assertArrayEquals(plain, aes.aesDecode(enc, skey));
	}

	@Test
	void padding16AddsSpacesUpToMultipleOf16() {
		AesCipher aes = new AesCipher();
		assertEquals("abc" + " ".repeat(13), aes.padding16("abc"));
		// Length 17 pads to 32, so 15 spaces; an exact multiple of 16 stays unchanged.
		assertEquals("a".repeat(17) + " ".repeat(15), aes.padding16("a".repeat(17)));
		assertEquals("a".repeat(16), aes.padding16("a".repeat(16)));
	}

	@Test
	void badKeyBadLengthAndOtherKeyFail() {
		assertThrows(RuntimeException.class, () -> new AesCipher("short key").runAesEncode(TEXT));
		// Eight hex digits give 4 bytes, less than one block.
		assertThrows(RuntimeException.class, () -> new AesCipher().runAesDecode("00112233"));
		String hex = new AesCipher().runAesEncode(TEXT);
		assertThrows(RuntimeException.class, () -> new AesCipher(KEY32).runAesDecode(hex));
	}
}
