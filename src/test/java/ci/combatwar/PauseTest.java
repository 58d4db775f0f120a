/*
 * Checks pausing. The pause button and the back key both open the pause page. Resuming keeps
 * paused time off the stage clock, and home returns to the menu. Leaving the app saves the points,
 * stops the frame thread and comes back paused.
 */
package ci.combatwar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.KeyEvent;

import org.junit.Test;

public class PauseTest extends Game {
	@Test
	public void pauseAndResumeKeepTheStageClock() {
		playWorld(1);
		// Stage 1 is skipped and stage 2 played, so the clock runs from a fresh stage.
		skipStage();
		tap(0.65f, 0.75f);
		frames(2);
		long clock = GameCanvas.seconds;
		tap(0.06f, 0.06f);
		assertEquals("paused, world 1", screen());
		assertFalse(Play.play);
		// Both times move 5000 ms back, as if the pause lasted 5 s; after resume, differencetime
		// must be 5 and seconds unchanged.
		GameCanvas.starttime -= 5000;
		GameCanvas.currenttime -= 5000;
		frames(1);
		tap(0.41f, 0.55f);
		assertEquals("playing, world 1", screen());
		assertEquals(5, GameCanvas.differencetime);
		assertEquals(clock, GameCanvas.seconds);
	}

	@Test
	public void backKeyPausesAndHomeLeavesForTheMenu() {
		playWorld(3);
		key(KeyEvent.KEYCODE_BACK);
		assertEquals("paused, world 3", screen());
		tap(0.61f, 0.55f);
		assertEquals("main menu", screen());
	}

	@Test
	public void leavingTheAppPausesSavesAndStopsTheFrameThread() {
		playWorld(1);
		// The test calls surfaceCreated itself to start the frame thread, then checks that pause
		// and surfaceDestroyed end it.
		view.surfaceCreated(view.getHolder());
		GameThread thread = view.thread;
		assertTrue(thread.isAlive());
		GameCanvas.gunpoints = 77;
		controller.pause();
		view.surfaceDestroyed(view.getHolder());
		assertFalse(thread.isAlive());
		assertTrue(GameCanvas.ispause);
		assertEquals("77", activity.getPreferences(Context.MODE_PRIVATE).getString("gunpoints", null));
		controller.resume();
		assertEquals("paused, world 1", screen());
		assertFalse(Play.play);
		tap(0.41f, 0.55f);
		assertFalse(GameCanvas.ispause);
		assertEquals("playing, world 1", screen());
	}
}
