package ci.combatwar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import levels.Level1;
import levels.Level2;

public class StageEndTest extends Game {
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
		assertEquals(4, Level1.level);
		assertEquals(Level1.enemy, Level1.totalpoints);
	}

	@Test
	public void bulletLimitedStageEndsWhenItsBulletsAreSpentAndHomeLeaves() {
		playWorld(1);
		toStage(6);
		for (int i = 0; i < 24; i++) {
			tap(0.5f, 0.9f);
		}
		assertEquals(1, Play.totalbullets);
		assertEquals("playing, world 1", screen());
		tap(0.5f, 0.9f);
		frames(10);
		assertEquals("game over", screen());
		tap(0.725f, 0.57f);
		assertEquals(25, Play.totalbullets);
		Play.totalbullets = 0;
		frames(10);
		tap(0.595f, 0.57f);
		assertEquals("main menu", screen());
	}

	@Test
	public void emptyHealthBarEndsTheStageAndRetryRefillsIt() {
		playWorld(2);
		Play.c = GameCanvas.sw * 0.76f;
		frames(10);
		assertEquals("game over", screen());
		tap(0.725f, 0.57f);
		assertEquals(GameCanvas.sw * 0.94f, Play.c, 0.01f);
		frames(10);
		assertEquals("playing, world 2", screen());
	}

	@Test
	public void summaryShowsKillsAndNextOpensTheNextBriefing() {
		playWorld(1);
		clearStage();
		String shown = drawn();
		assertTrue(shown, shown.contains("\"Terrorist Killed\"") && shown.contains("\"7\"") && shown.contains("\"" + GameCanvas.gunpoints + "\""));
		tap(0.725f, 0.57f);
		assertEquals("briefing, world 1", screen());
		assertEquals(2, Level1.level);
		assertEquals(10, Level1.totalpoints);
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
			Play.c = GameCanvas.sw * 0.76f;
			frames(10);
			tap(0.725f, 0.57f);
			assertEquals("stage 10 can be retried", "playing, world " + world, screen());
			assertEquals(40, Play.totalbullets);
			skipStage();
			assertEquals("level select, world " + (world + 1), screen());
		}
	}

	@Test
	public void homeOnTheSummaryReturnsToTheMenuAndFreesTheWorldsImages() {
		playWorld(4);
		clearStage();
		tap(0.595f, 0.57f);
		assertEquals("main menu", screen());
		assertNull(Assestsclass.level4bg);
		assertNull(Assestsclass.trolley);
	}
}
