/*
 * Checks the ad service that MainActivity runs. It must be running after launch, with the bottom
 * banner on the main menu and the top banner on the briefing. The top banner hides once Play is
 * tapped, each summary reached with ad choice 0 adds one interstitial, and pausing stops the
 * service.
 */
package ci.combatwar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AdsTest extends Game {
	@Test
	public void bannersFollowTheScreenAndTheInterstitialIsTriedOncePerVisit() {
		assertTrue(MainActivity.adservice.running);
		pastSplash();
		frames(1);
		assertTrue(MainActivity.adservice.bottomAdVisible);
		assertFalse(MainActivity.adservice.topAdVisible);
		briefing(1);
		assertTrue(MainActivity.adservice.topAdVisible);
		for (int visit = 1; visit <= 2; visit++) {
			tap(0.65f, 0.75f);
			assertFalse(MainActivity.adservice.topAdVisible);
			clearStage();
			GameCanvas.levelobj.choice = 0;
			frames(5);
			assertEquals(visit, MainActivity.adservice.interstitials);
			// Next on the summary leads to the next briefing, where the loop taps Play again.
			tap(0.725f, 0.57f);
		}
		controller.pause();
		assertFalse(MainActivity.adservice.running);
	}

	@Test
	public void worldTwosPlayLetsTheNextSummaryRollTheAdChoiceAgain() {
		briefing(2);
		assertEquals(1, GameCanvas.levelobj.rolled);
		tap(0.65f, 0.75f);
		assertEquals(0, GameCanvas.levelobj.rolled);
	}
}
