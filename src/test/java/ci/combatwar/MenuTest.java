/*
 * Drives the main menu and its screens with taps and the back and volume keys. Each menu button
 * opens its page or an outside link. Back leaves the about page and help page 1, but not help page
 * 2. Back on the menu raises a close dialog whose buttons either stay, rate and exit, or save and
 * finish. The volume keys step the music stream.
 */
package ci.combatwar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.view.KeyEvent;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.security.Permission;

import utility.Defaultdata;

public class MenuTest extends Game {
	@Test
	public void mainMenuButtonsOpenTheirScreens() {
		pastSplash();
		// The menu buttons sit at x 0.85, at heights 0.36, 0.48, 0.6 and 0.72, for level select,
		// about, help and more.
		tap(0.85f, 0.36f);
		assertEquals("level select, world 1", screen());
		key(KeyEvent.KEYCODE_BACK);
		assertEquals("main menu", screen());
		tap(0.85f, 0.48f);
		assertEquals("about", screen());
		key(KeyEvent.KEYCODE_BACK);
		tap(0.85f, 0.6f);
		assertEquals("help page 1", screen());
		key(KeyEvent.KEYCODE_BACK);
		tap(0.85f, 0.72f);
		// The more button starts a VIEW intent for Defaultdata.defaultUrl and leaves the menu
		// showing.
		Intent more = Shadows.shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		assertEquals(Defaultdata.defaultUrl, more.getDataString());
		assertEquals("main menu", screen());
	}

	@Test
	public void aboutBackKeyReturnsToTheMenu() {
		pastSplash();
		tap(0.85f, 0.48f);
		frames(2);
		assertEquals("about", screen());
		key(KeyEvent.KEYCODE_BACK);
		assertEquals("main menu", screen());
	}

	@Test
	public void helpPagesTurnAndBackKeyLeavesFromPageOne() {
		pastSplash();
		tap(0.85f, 0.6f);
		tap(0.9f, 0.52f);
		assertEquals("help page 2", screen());
		key(KeyEvent.KEYCODE_BACK);
		assertEquals("help page 2", screen());
		// (0.06, 0.2) is help's back arrow.
		tap(0.06f, 0.2f);
		assertEquals("help page 1", screen());
		key(KeyEvent.KEYCODE_BACK);
		assertEquals("main menu", screen());
	}

	@Test
	public void backKeyOnTheMenuAsksBeforeClosing() {
		pastSplash();
		// gunpoints is set so the save on exit can be checked.
		GameCanvas.gunpoints = 1234;
		key(KeyEvent.KEYCODE_BACK);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("WANT TO CLOSE ??? ", Shadows.shadowOf(dialog).getMessage().toString());
		// The negative button closes only the dialog.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(activity.isFinishing());
		assertEquals("main menu", screen());

		key(KeyEvent.KEYCODE_BACK);
		// The neutral button opens Defaultdata.RateUrl and then tries to exit.
		assertTrue(exits(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEUTRAL));
		Intent rate = Shadows.shadowOf(activity).getNextStartedActivity();
		assertEquals(Defaultdata.RateUrl, rate.getDataString());

		key(KeyEvent.KEYCODE_BACK);
		assertTrue(exits(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE));
		assertTrue(activity.isFinishing());
		SharedPreferences saved = activity.getPreferences(Context.MODE_PRIVATE);
		// Points are saved as a string under "gunpoints" in the activity's preferences.
		assertEquals("1234", saved.getString("gunpoints", null));
	}

	/** Clicks the button with System.exit refused, and tells whether the game tried to exit. */
	private static boolean exits(AlertDialog dialog, int button) {
		// System.exit is refused through a SecurityManager so the test JVM keeps running; finally
		// restores the old manager whatever happens.
		SecurityManager old = System.getSecurityManager();
		// A one-element array lets the anonymous class record the exit, since a local it captures
		// must be effectively final.
		boolean[] exited = {false};
		System.setSecurityManager(new SecurityManager() {
			// Every other permission is allowed, including putting the old manager back.
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				exited[0] = true;
				throw new SecurityException("exit");
			}
		});
		// The SecurityException from the refused exit is swallowed, and the result comes through
		// the returned flag.
		try {
			dialog.getButton(button).performClick();
			ShadowLooper.idleMainLooper();
		} catch (SecurityException e) {
		} finally {
			System.setSecurityManager(old);
		}
		return exited[0];
	}

	@Test
	public void volumeKeysChangeTheMusicVolume() {
		AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		// Starting at 5, volume up must give 6, and two volume downs then give 4.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		assertTrue("consumed, so the system does not step it again", key(KeyEvent.KEYCODE_VOLUME_UP));
		assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		key(KeyEvent.KEYCODE_VOLUME_DOWN);
		assertTrue(key(KeyEvent.KEYCODE_VOLUME_DOWN));
		assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}
}
