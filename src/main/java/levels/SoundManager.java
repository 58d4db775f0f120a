/*
 * Wraps one SoundPool, shared through static fields, that plays effects looked up by the keys 2, 3
 * and 4. initSounds must run first to create the pool, the map and the AudioManager, then
 * loadSounds, and only then playSound; before that the statics are null. getInstance lazily makes
 * one object, but every other member is static and works without it.
 */
package levels;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

import ci.combatwar.R;

/**
 * Plays the game's short sounds through one SoundPool on the music stream: 2 is the reload, 3 the
 * shot and 4 the health pickup. The volume follows the music stream's, which the volume keys set.
 */
public class SoundManager {
	private static SoundManager instance;
	private static SoundPool soundPool;
	private static HashMap<Integer, Integer> soundPoolMap;
	private static AudioManager audioManager;
	private static Context context;

	public static synchronized SoundManager getInstance() {
		if (instance == null) {
			instance = new SoundManager();
		}
		return instance;
	}

	public static void initSounds(Context theContext) {
		context = theContext;
		// No more than 4 sounds play at once, all on the music stream; the last argument is the
		// sample-rate quality.
		soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		soundPoolMap = new HashMap<Integer, Integer>();
		audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
	}

	public static void loadSounds() {
		// load returns the pool's own sound id, which the map stores under the game's key.
		soundPoolMap.put(2, soundPool.load(context, R.raw.reload, 1));
		soundPoolMap.put(3, soundPool.load(context, R.raw.shot, 1));
		soundPoolMap.put(4, soundPool.load(context, R.raw.health, 1));
	}

	public static void playSound(int index, float speed) {
		// The ratio of current to maximum music volume: 5 of 15 gives about 0.33 for both
		// channels.
		float volume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
				/ audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// Priority 1 and loop 0 play the sound once, and speed is the playback rate. An index that
		// was never loaded maps to null, and unboxing it throws NullPointerException.
		soundPool.play(soundPoolMap.get(index), volume, volume, 1, 0, speed);
	}
}
