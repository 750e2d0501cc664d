import com.renmeno.jw.util.aes.AesCipher;

/**
 * 사용 예: java -cp target/classes example/Example.java "TEXT" [KEY]
 */
public class Example {

	public static void main(String[] args) {
		AesCipher aes = args.length > 1 ? new AesCipher(args[1]) : new AesCipher();

		String enc = aes.runAesEncode(args[0], true);
		String dec = aes.runAesDecode(enc, true);
		System.out.println(dec);
	}
}
