/*
 * Checks the splash's length: it still shows after 104 frames, and the 105th frame brings the main
 * menu.
 */
package ci.combatwar;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StartTest extends Game {
	@Test
	public void splashShowsForItsFramesThenTheMainMenu() {
		frames(104);
		assertEquals("splash", screen());
		frames(1);
		assertEquals("main menu", screen());
	}
}
