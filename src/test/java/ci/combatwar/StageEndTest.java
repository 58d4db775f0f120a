/*
 * Tests how a stage ends (time running out, bullets spent, health emptied, all enemies killed) and
 * what the end screen's retry, next and home taps do. Each test drives the game through Game's
 * helpers (tap, frames, screen, drawn) and sets or reads the static fields of GameCanvas, Play,
 * the LevelN classes and Assestsclass directly. Tapping (0.725, 0.57) on the end screen gives
 * retry or next, and (0.595, 0.57) gives home.
 */
package ci.combatwar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.junit.Test;

import levels.Level1;
import levels.Level2;
import levels.Level3;

public class StageEndTest extends Game {
	/**
	 * Each skipStage ends on the next stage's briefing, and the tap at (0.65, 0.75) starts that
	 * stage, so toStage(4) skips stages 1 to 3 and plays stage 4.
	 */
	private void toStage(int stage) {
		for (int i = 1; i < stage; i++) {
			skipStage();
			tap(0.65f, 0.75f);
		}
	}

	@Test
	public void timedStageRunsOutIntoGameOverAndRetryReplaysIt() {
		playWorld(1);
		toStage(4);
		frames(1);
		// Moving starttime back by 19000 leaves stage 4 running, while 1000 more (20000 in all)
		// ends it, so the stage's time limit lies between the two.
		GameCanvas.starttime -= 19000;
		frames(10);
		assertEquals("playing, world 1", screen());
		GameCanvas.starttime -= 1000;
		frames(10);
		assertEquals("game over", screen());
		String shown = drawn();
		assertTrue(shown.contains("\"Terrorist Killed\"") && shown.contains("drawable/gameovrtext"));
		tap(0.725f, 0.57f);
		frames(10);
		assertEquals("playing, world 1", screen());
		// Retry replays the same stage with its enemy count refilled, not the next stage.
		assertEquals(4, Level1.level);
		assertEquals(Level1.enemy, Level1.enemiesleft);
	}

	@Test
	public void bulletLimitedStageEndsWhenItsBulletsAreSpentAndHomeLeaves() {
		// Bullets allowed on stage 6 of worlds 1 to 4. The loop fires one fewer than that, so
		// world 1 ends its 24 shots with Play.totalbullets at 1.
		int[] budget = {25, 30, 35, 35};
		for (int world = 1; world <= 4; world++) {
			if (world > 1) {
				launch();
			}
			playWorld(world);
			toStage(6);
			for (int shots = 0; shots < budget[world - 1] - 1; shots++) {
				if (bullets() == 0) {
					tap(0.5f, 0.9f);
					// Play.totalbullets counts the bullets left, so after 10 shots in world 1 it
					// must still be 25 - 10 = 15.
					assertEquals("an empty clip fires nothing", budget[world - 1] - shots, Play.totalbullets);
					String shown = "";
					// The reload button may take several frames to appear, so up to 20 frames are
					// drawn before the check gives up.
					for (int f = 0; f < 20 && !shown.contains("drawable/reload"); f++) {
						shown = drawn();
					}
					assertTrue("the reload button glows", world == 3 || shown.contains("drawable/reload with LightingColorFilter"));
					tap(0.45f, 0.43f);
				}
				tap(0.5f, 0.9f);
			}
			assertEquals(1, Play.totalbullets);
			assertEquals("playing, world " + world, screen());
			// The last bullet ends the stage, and retry must restore the whole budget.
			tap(0.5f, 0.9f);
			frames(10);
			assertEquals("game over", screen());
			tap(0.725f, 0.57f);
			assertEquals(budget[world - 1], Play.totalbullets);
			Play.totalbullets = 0;
			frames(10);
			tap(0.595f, 0.57f);
			assertEquals("main menu", screen());
		}
	}

	@Test
	public void emptyHealthBarEndsTheStageAndRetryRefillsIt() {
		playWorld(2);
		// The health bar is measured in screen widths: 0.76 of sw is empty, and retry refills it
		// to 0.94 of sw.
		Play.healthbar = GameCanvas.sw * 0.76f;
		frames(10);
		assertEquals("game over", screen());
		tap(0.725f, 0.57f);
		assertEquals(GameCanvas.sw * 0.94f, Play.healthbar, 0.01f);
		frames(10);
		assertEquals("playing, world 2", screen());
	}

	@Test
	public void summaryShowsKillsAndNextOpensTheNextBriefing() {
		playWorld(1);
		clearStage();
		String shown = drawn();
		// Clearing stage 1 of world 1 reports 7 kills and the current gunpoints.
		assertTrue(shown, shown.contains("\"Terrorist Killed\"") && shown.contains("\"7\"") && shown.contains("\"" + GameCanvas.gunpoints + "\""));
		tap(0.725f, 0.57f);
		assertEquals("briefing, world 1", screen());
		assertEquals(2, Level1.level);
		// Next opens stage 2's briefing with its 10 enemies in place.
		assertEquals(10, Level1.enemiesleft);
	}

	@Test
	public void worldsOneAndTwoPlayStageTenBeforeHandingOver() {
		for (int world = 1; world <= 2; world++) {
			if (world == 2) {
				launch();
			}
			playWorld(world);
			toStage(9);
			skipStage();
			assertEquals("briefing, world " + world, screen());
			assertEquals(10, world == 1 ? Level1.level : Level2.level);
			tap(0.65f, 0.75f);
			Play.healthbar = GameCanvas.sw * 0.76f;
			frames(10);
			tap(0.725f, 0.57f);
			// Stage 10 is still an ordinary stage: it ends, can be retried with 40 bullets, and
			// only skipping it leads to the next world's level select.
			assertEquals("stage 10 can be retried", "playing, world " + world, screen());
			assertEquals(40, Play.totalbullets);
			skipStage();
			assertEquals("level select, world " + (world + 1), screen());
		}
	}

	@Test
	public void worldThreesOwnNextButtonReadsThePressNotAnEarlierMove() {
		playWorld(3);
		Level3.enemiesleft = 0;
		// With no enemies left, the summary shows, and a lone ACTION_DOWN on Next, with no move or
		// release, must be enough to move on to stage 2.
		touch(MotionEvent.ACTION_DOWN, 0.725f, 0.57f);
		assertEquals(2, Level3.level);
	}

	@Test
	public void homeOnTheSummaryReturnsToTheMenuAndFreesTheWorldsImages() {
		playWorld(4);
		clearStage();
		tap(0.595f, 0.57f);
		assertEquals("main menu", screen());
		// Home from the summary must drop world 4's bitmaps so they can be loaded again later.
		assertNull(Assestsclass.level4bg);
		assertNull(Assestsclass.trolley);
	}
}
