/*
 * Runs GetVersionCode.main with no arguments while capturing standard output, and expects only
 * 1.0.5 after trimming.
 */
package air.com.rxGames.moshiyizu;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class GetVersionCodeTest {

	@Test
	public void printsTheVersion() {
		PrintStream original = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		try {
			GetVersionCode.main(new String[0]);
		} finally {
			// Restored in finally so a throwing main leaves System.out intact.
			System.setOut(original);
		}
		assertEquals("1.0.5", out.toString().trim());
	}
}
