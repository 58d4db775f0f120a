/*
 * Checks saving and unlocking. Pausing writes the points and the world and weapon unlock flags as
 * strings to the activity's preferences. A new MainActivity reads them back into the statics, and
 * finishing stage 9 of a world unlocks the next one.
 */
package ci.combatwar;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;

import levels.Level1;
import levels.Level2;
import levels.Level3;

public class ProgressTest extends Game {
	@Test
	public void progressIsSavedOnPauseAndRestoredAtStart() {
		playWorld(1);
		// Eight skipped stages bring world 1 to stage 9, which is then played.
		for (int i = 1; i < 9; i++) {
			skipStage();
			tap(0.65f, 0.75f);
		}
		// The unlock flags are zeroed, so the end of stage 9 must set game2 on its own.
		Play.game2 = Play.game3 = Play.game4 = 0;
		Level1.enemiesleft = 0;
		frames(1);
		assertEquals("summary, world 1", screen());
		assertEquals(1, Play.game2);
		GameCanvas.gunpoints = 3200;
		// One frame at 3200 points unlocks guns 2 and 3 (thresholds 1000 and 3000) but not gun 4.
		frames(1);
		controller.pause();
		SharedPreferences saved = activity.getPreferences(Context.MODE_PRIVATE);
		String[][] expected = {{"gunpoints", "3200"}, {"game2var", "1"}, {"game3var", "0"}, {"game4var", "0"},
				{"gun2var", "1"}, {"gun3var", "1"}, {"gun4var", "0"}};
		for (String[] pair : expected) {
			assertEquals(pair[0], pair[1], saved.getString(pair[0], null));
		}
		// The edited values must come back through a new activity; zeroing the statics first makes
		// the restore visible.
		saved.edit().putString("game3var", "1").putString("game4var", "1").putString("gun4var", "1").commit();
		GameCanvas.gunpoints = Play.game2 = Play.game3 = Play.game4 = Gun.gun2var = Gun.gun3var = Gun.gun4var = 0;
		Robolectric.buildActivity(MainActivity.class).setup();
		int[] restored = {GameCanvas.gunpoints, Play.game2, Play.game3, Play.game4, Gun.gun2var, Gun.gun3var, Gun.gun4var};
		assertEquals("[3200, 1, 1, 1, 1, 1, 1]", java.util.Arrays.toString(restored));
	}

	@Test
	public void eachWorldUnlocksWhenStageNineOfTheOneBeforeIsDone() {
		pastSplash();
		Level1.level = Level2.level = Level3.level = 8;
		frames(1);
		assertEquals(0, Play.game2 + Play.game3 + Play.game4);
		Level1.level = Level2.level = Level3.level = 9;
		// Level2 keeps one enemy, so world 2's stage 9 is not done: world 3 stays locked while
		// worlds 2 and 4 unlock.
		Level2.enemiesleft = 1;
		frames(1);
		assertEquals(1, Play.game2);
		assertEquals(0, Play.game3);
		assertEquals(1, Play.game4);
	}
}
