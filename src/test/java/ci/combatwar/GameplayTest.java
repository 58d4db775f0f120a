/*
 * Plays the four worlds through Game's helpers and checks the shooting rules. Only the upper part
 * of an enemy's box is a hit, and one press kills one enemy. Each kill earns points, and each run
 * of five kills in a row adds a 20-point combo. The clip holds ten and reloads only when empty.
 * Enemies drain the health bar and pickups refill it, and a stage ends as soon as its last enemy
 * is shot.
 */
package ci.combatwar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.junit.Test;

import java.util.List;

import levels.Level1;
import levels.Level2;
import levels.Level3;
import levels.Level4;
import levels.Point;

public class GameplayTest extends Game {
	/**
	 * Plays a world's first stage: the first enemy comes at the world's first spot, each shot
	 * that hits kills (points, one enemy less, falling blood), and the stage ends in its summary
	 * once every enemy is down, with the 5-kill combo's 20 points.
	 */
	private void clearsFirstStage(int world, int spotX, int spotY, int enemies, int points, List<Testsprite> blood) throws Exception {
		playWorld(world);
		Enemy first = killOne();
		// The first enemy may start up to 5% of the screen width plus one pixel right of the
		// world's spot, but exactly at its y.
		assertTrue("x " + first.x, first.x >= spotX && first.x <= spotX + GameCanvas.sw * 0.05f + 1);
		assertEquals(spotY, first.y);
		assertFalse(enemies().contains(first));
		assertEquals(enemies - 1, enemiesLeft());
		assertEquals(points, GameCanvas.gunpoints);
		// The clip starts at 10, so one shot leaves 9.
		assertEquals(9, bullets());
		assertTrue(played(R.raw.shot));
		assertTrue(drawn().contains("\"Enemy Left: " + (enemies - 1) + "\""));
		int y = blood.get(0).y;
		// Two frames of draw2 must have moved the first blood sprite down.
		frames(2);
		assertTrue(blood.get(0).y > y);
		clearStage();
		assertEquals("summary, world " + world, screen());
		// World 1 gives 7 kills at 4 points plus one combo: 7 * 4 + 20 = 48.
		assertEquals(enemies * points + 20, GameCanvas.gunpoints);
	}

	@Test
	public void worldOneStageIsClearedByShooting() throws Exception {
		clearsFirstStage(1, (int) (GameCanvas.sw * 0.78f), (int) (GameCanvas.sh * 0.7f), 7, 4, Level1.bloodobjlist);
		assertEquals(7, Level1.hits);
	}

	@Test
	public void worldTwoStageIsClearedByShooting() throws Exception {
		clearsFirstStage(2, (int) (GameCanvas.sw * 0.095f), (int) (GameCanvas.sh * .42f), 9, 4, Level2.bloodobjlist);
		assertEquals(9, Level2.hits);
	}

	@Test
	public void worldThreeStageIsClearedByShooting() throws Exception {
		clearsFirstStage(3, (int) (0.27f * GameCanvas.sw), (int) (GameCanvas.sh * 0.15f), 11, 5, Level3.bloodobjlist);
		assertEquals(11, Level3.hits);
	}

	@Test
	public void worldFourStageIsClearedByShooting() throws Exception {
		clearsFirstStage(4, (int) (GameCanvas.sw * 0.30f), (int) (GameCanvas.sh * 0.42f), 13, 4, Level4.bloodobjlist);
		assertEquals(13, Level4.hits);
	}

	@Test
	public void aTapKillsOnlyInsideTheHitBoxAndOnlyOneEnemy() {
		playWorld(1);
		Enemy e = killOne();
		assertEquals(6, Level1.enemiesleft);
		Level1.counter = 0;
		// Two new enemies share the killed one's box, so the last press shows that one press
		// removes only one of them.
		Enemy twin = new Enemy(GameCanvas.enemysprite, e.x, e.y, 6, 6, true, 0, e.movement, 0, 255, e.recta, e.rectb, 0, 0, 1);
		Enemy other = new Enemy(GameCanvas.enemysprite, e.x, e.y, 6, 6, true, 0, e.movement, 0, 255, e.recta, e.rectb, 0, 0, 1);
		Level1.enemylist.add(twin);
		Level1.enemylist.add(other);
		// A press three quarters of the way down the box is a miss.
		touchPx(MotionEvent.ACTION_DOWN, e.x + e.recta / 2, e.y + e.rectb * 0.75f);
		frames(1);
		assertEquals("the lower half is no hit", 2, Level1.enemylist.size());
		// A press 5 px left of the box is a miss too.
		touchPx(MotionEvent.ACTION_DOWN, e.x - 5, e.y + e.rectb / 4);
		frames(1);
		assertEquals("left of the box is no hit", 2, Level1.enemylist.size());
		touchPx(MotionEvent.ACTION_DOWN, e.x + e.recta / 2, e.y + e.rectb / 4);
		frames(1);
		assertEquals(1, Level1.enemylist.size());
		assertEquals(5, Level1.enemiesleft);
		// hits counts the first kill and this one.
		assertEquals(2, Level1.hits);
	}

	@Test
	public void fiveKillsInARowEarnTheComboAndAMissBreaksIt() {
		playWorld(1);
		for (int i = 0; i < 4; i++) {
			killOne();
		}
		// A shot at (0.5, 0.9) hits nothing and breaks the run, so the next kill is the fifth in
		// total but the first in a row.
		tap(0.5f, 0.9f);
		killOne();
		// Five kills at 4 points each, with no combo, give 20.
		assertEquals("a miss restarts the count", 5 * 4, GameCanvas.gunpoints);
		for (int i = 0; i < 2; i++) {
			killOne();
		}
		frames(1);
		assertEquals("7 kills, the last 3 not yet 5 in a row", 7 * 4, GameCanvas.gunpoints);
		assertEquals("summary, world 1", screen());
	}

	@Test
	public void everyFiveKillsInARowPayTheComboAndTheLastRoundKills() {
		// Points per kill in worlds 1 to 4. World 3's ten kills give 10 * 5 + 40 = 90.
		int[] points = {4, 4, 5, 4};
		for (int world = 1; world <= 4; world++) {
			if (world > 1) {
				// Each further world needs a fresh launch, because the statics still hold the
				// previous world.
				launch();
			}
			playWorld(world);
			// Setting 20 enemies left keeps the stage running through all ten kills.
			enemiesLeft(20);
			for (int i = 0; i < 5; i++) {
				killOne();
			}
			float[] size = new float[40];
			// Over 40 frames the combo text must be larger at frame 19 than at the first, and back
			// to its first size by frame 38.
			for (int i = 0; i < 40; i++) {
				size[i] = drawnTextSize("COMBO");
			}
			assertTrue("world " + world + " combo text grows", size[19] > size[0]);
			assertEquals("world " + world + " combo text shrinks back", size[0], size[38], 0.01f);
			for (int i = 0; i < 5; i++) {
				killOne();
			}
			// Ten kills use the whole clip, and the tenth round must still kill.
			assertEquals(0, bullets());
			assertEquals("world " + world + ": the tenth round killed", 10, 20 - enemiesLeft());
			frames(1);
			// Two runs of five kills add 40 on top of the ten kills' points.
			assertEquals("world " + world, 10 * points[world - 1] + 40, GameCanvas.gunpoints);
		}
	}

	@Test
	public void anEnemyShotAsItFadesOutEndsTheStageInThatFrame() {
		for (int world = 1; world <= 4; world++) {
			if (world > 1) {
				launch();
			}
			playWorld(world);
			Enemy e = nextEnemy();
			// The enemy is shot while fading out: lifecounter 79, alpha 5 (3 in world 4), and it
			// is the last one left. The summary must show after that one frame.
			e.lifecounter = 79;
			e.value = world == 4 ? 3 : 5;
			enemiesLeft(1);
			touchPx(MotionEvent.ACTION_DOWN, e.x + e.recta / 2, e.y + e.rectb / 4);
			frames(1);
			assertEquals("summary, world " + world, screen());
		}
	}

	@Test
	public void healthPickupsComeEvery200FramesOnTheScreen() {
		for (int world = 1; world <= 4; world++) {
			if (world > 1) {
				launch();
			}
			playWorld(world);
			// The aim moves to (1, 1) so the pointer collects no pickup while the test watches
			// them.
			touchPx(MotionEvent.ACTION_MOVE, 1, 1);
			List<Point> pickups = world == 1 ? Level1.healthobjlist : world == 2 ? Level2.healthobjlist : world == 3 ? Level3.healthobjlist : Level4.healthobjlist;
			for (int i = 0; i < 30; i++) {
				// World 3's counter is set to 250 and the others' to 200 before each of the 30
				// frames, and the newest pickup must start above the bottom of the screen.
				if (world == 3) {
					Level3.healthcounter = 250;
				} else {
					Level1.healthcounter = Level2.healthcounter = Level4.healthcounter = 200;
				}
				frames(1);
				int y = pickups.get(pickups.size() - 1).y;
				assertTrue("world " + world + " pickup at y " + y, y < GameCanvas.sh);
			}
			if (world == 2) {
				// Starting from 0, world 2's counter must rise by one each frame.
				Level2.healthcounter = 0;
				frames(10);
				assertEquals("one step a frame", 10, Level2.healthcounter);
			}
		}
	}

	@Test
	public void eachEnemyDrainsTheBarOnceAndPickupsRefillIt() throws Exception {
		playWorld(1);
		float full = Play.healthbar;
		for (int i = 0; i < 100 && Level1.enemylist.isEmpty(); i++) {
			frames(1);
		}
		// 15 frames after the first enemy shows, the bar must be exactly one step of 0.5% of the
		// width lower: 6.4 px if sw is 1280.
		frames(15);
		assertEquals(full - GameCanvas.sw * 0.005f, Play.healthbar, 0.01f);
		Play.healthbar = GameCanvas.sw * 0.9f;
		touchPx(MotionEvent.ACTION_MOVE, 1, 1); // aim where no pickup can come
		Level1.healthcounter = 200;
		frames(1);
		Point pickup = Level1.healthobjlist.get(0);
		// Moving the aim one pixel inside the pickup's corner collects it. The bar rises from 0.9
		// to 0.95 of the width, and the pickup is removed with the health sound.
		touchPx(MotionEvent.ACTION_MOVE, pickup.x + 1, pickup.y + 1);
		frames(1);
		assertEquals(GameCanvas.sw * 0.95f, Play.healthbar, 0.01f);
		assertTrue(Level1.healthobjlist.isEmpty());
		assertTrue(played(R.raw.health));
		// At 0.945 of the width a pickup is still removed, but the bar must not grow.
		Play.healthbar = GameCanvas.sw * 0.945f;
		touchPx(MotionEvent.ACTION_MOVE, 1, 1);
		Level1.healthcounter = 200;
		frames(1);
		pickup = Level1.healthobjlist.get(0);
		touchPx(MotionEvent.ACTION_MOVE, pickup.x + 1, pickup.y + 1);
		frames(1);
		assertTrue("no refill above 0.93 of the width", Play.healthbar <= GameCanvas.sw * 0.945f);
		assertTrue(Level1.healthobjlist.isEmpty());
	}

	@Test
	public void theClipHoldsTenAndTheReloadButtonRefillsItOnlyWhenEmpty() throws Exception {
		playWorld(1);
		// With a full clip, the reload button acts as a shot: the clip drops to 9 and no reload
		// sound plays.
		tap(0.45f, 0.43f);
		assertEquals("a full clip does not reload", 9, Level1.bulletcounter);
		assertFalse(played(R.raw.reload));
		for (int i = 0; i < 9; i++) {
			// (0.2, 0.9) is an empty spot; nine shots there empty the clip, and each leaves a hole
			// in pointlist.
			tap(0.2f, 0.9f);
		}
		assertEquals(0, Level1.bulletcounter);
		assertEquals("each round leaves a hole, the last too", 9, Level1.pointlist.size());
		// With the clip empty, the frame must draw the reload drawable.
		assertTrue(drawn().contains("drawable/reload "));
		// A shot on an empty clip spends nothing and adds no hole.
		tap(0.2f, 0.9f);
		assertEquals(0, Level1.bulletcounter);
		assertEquals("an empty clip leaves none", 9, Level1.pointlist.size());
		tap(0.45f, 0.43f);
		assertEquals(10, Level1.bulletcounter);
		assertTrue(played(R.raw.reload));
	}
}
