/*
 * Walks world 1's briefings. The summary's button spots do nothing there, and stage 1 shows a goal
 * of 7. After stages 1 to 5 are skipped, the sixth briefing shows 22, 25 and the enemy-time goal,
 * with 25 total bullets and the top bar slid left. Play then starts stage 6 with a full clip of
 * 10.
 */
package ci.combatwar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import levels.Level1;

public class BriefingTest extends Game {
	@Test
	public void briefingShowsTheStageGoalsThenPlayStartsTheWorld() {
		briefing(1);
		tap(0.725f, 0.57f);
		tap(0.595f, 0.57f);
		assertEquals("the summary's buttons are not on the briefing", "briefing, world 1", screen());
		assertEquals(1, Level1.level);
		String goals = drawn();
		assertTrue(goals, goals.contains("\" 7\""));
		assertFalse(goals.contains("enemybullet"));
		for (int stage = 1; stage < 6; stage++) {
			tap(0.65f, 0.75f);
			skipStage();
		}
		frames(20);
		goals = drawn();
		assertTrue(goals, goals.contains("\" 22\"") && goals.contains("\" 25 \"") && goals.contains("enemytime"));
		assertTrue(GameCanvas.levelobj.topbarx < 0);
		assertEquals(25, Play.totalbullets);
		tap(0.65f, 0.75f);
		assertEquals("playing, world 1", screen());
		assertEquals(6, Level1.level);
		assertEquals(10, Level1.bulletcounter);
	}
}
