/*
 * Checks the level select's arrows and locks, the weapon store's equip rules and the point
 * thresholds that unlock weapons, all through taps on real screen spots.
 */
package ci.combatwar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.KeyEvent;

import org.junit.Test;

public class LevelSelectTest extends Game {
	@Test
	public void arrowsStepThroughWorldsAndOnlyUnlockedOnesStart() {
		pastSplash();
		tap(0.85f, 0.36f);
		tap(0.9f, 0.52f);
		assertEquals("level select, world 2", screen());
		// launch left game2 at 0, so world 2 is locked and the centre tap stays on the level
		// select.
		tap(0.5f, 0.5f);
		assertEquals("level select, world 2", screen());
		tap(0.9f, 0.52f);
		tap(0.9f, 0.52f);
		assertEquals("level select, world 4", screen());
		tap(0.1f, 0.52f);
		assertEquals("level select, world 3", screen());
		Play.game3 = 1;
		tap(0.5f, 0.5f);
		assertEquals("briefing, world 3", screen());
		// Starting world 3 must leave the world 4 stage images unloaded.
		assertNull(Assestsclass.stage4);
		assertNull(Assestsclass.stage4locked);
	}

	@Test
	public void weaponStoreEquipsOnlyUnlockedWeapons() {
		pastSplash();
		tap(0.85f, 0.36f);
		// (0.7, 0.07) on the level select opens the store; with 0 points only the rifle equips.
		tap(0.7f, 0.07f);
		assertEquals("weapon store", screen());
		tap(0.12f, 0.43f);
		assertSame(GameCanvas.normalriffle, GameCanvas.gunbitmap);

		GameCanvas.gunpoints = 1200;
		frames(1);
		// At 1200 points, one frame unlocks gun 2. Equipping it swaps the gun image, the firing
		// sprite and the crosshair and sets frames to 2. Gun 3 at (0.12, 0.58) stays locked.
		tap(0.12f, 0.43f);
		assertSame(GameCanvas.normalgun, GameCanvas.gunbitmap);
		assertSame(GameCanvas.gunsprite, GameCanvas.gunbitmapsprite);
		assertSame(GameCanvas.target2, GameCanvas.targetpointer);
		assertEquals(2, GameCanvas.frames);
		tap(0.12f, 0.58f);
		assertSame(GameCanvas.normalgun, GameCanvas.gunbitmap);

		GameCanvas.gunpoints = 5000;
		frames(1);
		tap(0.12f, 0.73f);
		assertSame(GameCanvas.gun4, GameCanvas.gunbitmap);
		// Five pixels below the pistol icon, which starts at 0.2 of the height, is outside every
		// button.
		tap(0.12f, (GameCanvas.sh * 0.2f + Assestsclass.pistal.getHeight() + 5) / GameCanvas.sh);
		assertSame("below the pistol icon", GameCanvas.gun4, GameCanvas.gunbitmap);
		tap(0.12f, 0.26f);
		assertSame(GameCanvas.normalriffle, GameCanvas.gunbitmap);
		assertEquals(3, GameCanvas.frames);
		// Back from the store returns to the level select.
		key(KeyEvent.KEYCODE_BACK);
		assertEquals("level select, world 1", screen());
	}

	@Test
	public void pointsUnlockWeaponsAtTheirThresholds() {
		pastSplash();
		int[][] expected = {{999, 0, 0, 0}, {1000, 1, 0, 0}, {2999, 1, 0, 0}, {3000, 1, 1, 0}, {5000, 1, 1, 1}};
		for (int[] row : expected) {
			GameCanvas.gunpoints = row[0];
			// One frame lets the game compare the points with 1000, 3000 and 5000; each threshold
			// itself unlocks, and one point below does not.
			frames(1);
			assertEquals("gun 2 at " + row[0], row[1], Gun.gun2var);
			assertEquals("gun 3 at " + row[0], row[2], Gun.gun3var);
			assertEquals("gun 4 at " + row[0], row[3], Gun.gun4var);
		}
	}
}
