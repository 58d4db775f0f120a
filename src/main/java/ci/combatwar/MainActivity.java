/*
 * Hosts the game full screen, sets up the ad views, and keeps player progress. onCreate fills
 * Defaultdata, creates the static AdService, starts a background advertising-ID lookup and
 * restores progress. onPause saves progress, stops ads and pauses any level being played. onResume
 * reloads progress, restarts ads and shows a paused level's resume screen. The back key moves
 * between screens by switching GameCanvas page flags. Seven progress values live as strings in the
 * activity's private preferences.
 */
package ci.combatwar;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

import utility.AdService;
import utility.Defaultdata;

public class MainActivity extends Activity {
    public static boolean isShow=false;

	AudioManager audio;
	private RelativeLayout rl;
	/**
	 * Static handle set in onCreate; getInstance returns null until then.
	 */
	public static MainActivity mainact;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainact = this;
		// Window features must be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_main);
		audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		// Runs before addView below, which is passed Defaultdata.cid and Defaultdata.pid_game.
		Defaultdata.store(getApplicationContext());

		// creating advertisement
		
            adservice=new AdService();
           
            	// adservice must exist before onPause and onResume, which call it without a null
            	// check.
            	adservice.addView(this, (RelativeLayout) findViewById(R.id.rl), true, true, true, Defaultdata.cid, Defaultdata.pid_game,true);
            
		try {
			getIdThread();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
		// Restores saved progress over the static defaults; onResume repeats this.
		getState();

	}

	public static MainActivity getInstance() {
		return mainact;
	}

	public static AdService adservice;

	/**
	 * The advertising-ID lookup is run on a new thread because Play services rejects it on the
	 * main thread; the result is not stored, and failures are printed or ignored.
	 */
	public void getIdThread() {
		try {
			Thread t = new Thread(new Runnable() {
				@Override
				public void run() {
					synchronized (this) {
						try {
							try {
								try {
									AdvertisingIdClient
											.getAdvertisingIdInfo(getBaseContext());
								} catch (IllegalStateException e) {
									e.printStackTrace();
								} catch (GooglePlayServicesRepairableException e) {
									e.printStackTrace();
								}

							} catch (IOException e) {
							}
						} catch (GooglePlayServicesNotAvailableException e) {
						}

					}
				}
			});
			t.start();
		} catch (Exception e) {

		}
	}

	public static boolean paused;

	@Override
	protected void onPause() {
		super.onPause();
		paused=true;
		// Progress is saved on every pause, so it survives the process being killed in the
		// background.
		saveState();
		// Flags a level that is being played as paused, so onResume opens its pause screen.
		if (GameCanvas.levelonepage && !GameCanvas.ispause) {
			GameCanvas.ispause = true;
		}
		if (GameCanvas.leveltwopage && !GameCanvas.ispause) {
			GameCanvas.ispause = true;
		}
		if (GameCanvas.levelthreepage && !GameCanvas.ispause) {
			GameCanvas.ispause = true;
		}
		if (GameCanvas.levelfourpage && !GameCanvas.ispause) {
			GameCanvas.ispause = true;
		}
		
		adservice.StopAdService();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Play resumes by default; the ispause check below turns it back off.
		Play.play = true;
		paused=false;
		getState();
		adservice.StartAdService();
		// A level left while playing comes back on its pause screen. Its Resume button adds the
		// time away to the clock.
		if (GameCanvas.ispause) {
			GameCanvas.drawresume = true;
			Play.play = false;
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			if (GameCanvas.gunpage) {
				Assestsclass.recycliegunimages();

				GameCanvas.gunpage = false;
				GameCanvas.playpage = true;
			} else if (GameCanvas.aboutpage) {
				Assestsclass.recycleabout();
				GameCanvas.aboutpage = false;
				GameCanvas.mainpage = true;
			} else if (GameCanvas.helppage && Help.i == 0) {
				Assestsclass.recyclehelp();
				GameCanvas.helppage = false;
				GameCanvas.mainpage = true;
            } else if (GameCanvas.leveltwopage && Play.play) {
              
                GameCanvas.ispause = true;
                GameCanvas.drawresume = true;
                Play.play = false;
                              
            } else if (GameCanvas.playpage && Play.lvl1) {
                Assestsclass.maipageimages();
				Assestsclass.recyclieallmages();
				if (Assestsclass.loadmain) {
					GameCanvas.playpage = false;
					GameCanvas.mainpage = true;
					Assestsclass.loadmain = false;
				}
			} else if (GameCanvas.levelonepage && Play.play) {
				
			      GameCanvas.ispause = true;
				  GameCanvas.drawresume = true;
				  Play.play = false; 
				
			} else if (GameCanvas.levelthreepage && Play.play) {
				                
				      GameCanvas.ispause = true;
				       GameCanvas.drawresume = true;
					   Play.play = false; 
				
			} else if (GameCanvas.levelfourpage && Play.play) {
			
				GameCanvas.ispause = true;
				 GameCanvas.drawresume = true;
				 Play.play = false; 
			
			}
			else if(GameCanvas.mainpage){
				// A non-cancelable dialog, so the player must press Yes, Rate It or No.
				AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
				alertbox.setTitle(" Combat War ");
				alertbox.setMessage("WANT TO CLOSE ??? ");
				alertbox.setIcon(R.drawable.icon2);
				alertbox.setCancelable(false);
				alertbox.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface arg0, int arg1) {
								exit();
							}
						});

				// Opens Defaultdata.RateUrl in a viewer, then exits the game.
				alertbox.setNeutralButton("Rate It",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface arg0, int arg1) {
								Intent l = new Intent(
										Intent.ACTION_VIEW,
										Uri.parse(Defaultdata.RateUrl));
								startActivity(l);
								exit();
							}
						});
				// No only closes the dialog.
				alertbox.setNegativeButton("No",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface arg0, int arg1) {
							}
						});
				alertbox.show();	
			
			}

		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
			// Adjusts the music stream, the one the game's sound uses, and shows the system volume
			// bar.
			audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
			return true;

		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
			audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
			return true;

		}
		// The volume keys are consumed above, so the system does not change the volume again.
		return false;

	}

	/**
	 * Saves first, because System.exit ends the process, and with it every static field, at once.
	 */
	public void exit() {
		saveState();
		finish();
		System.exit(0);
	}

	/**
	 * Each key is read only if present, so on first run the static defaults stay. Values are
	 * stored as strings, and parseInt throws NumberFormatException on any stored value that is not
	 * an integer.
	 */
	public void getState() {
		SharedPreferences preferences = getPreferences(MODE_PRIVATE);
		if (preferences.contains("gunpoints"))
			GameCanvas.gunpoints = Integer.parseInt((preferences.getString(
					"gunpoints", null)));

		if (preferences.contains("game2var"))
			Play.game2 = Integer.parseInt((preferences.getString("game2var",
					null)));
		if (preferences.contains("game4var"))
			Play.game4 = Integer.parseInt((preferences.getString("game4var",
					null)));
		if (preferences.contains("game3var"))
			Play.game3 = Integer.parseInt((preferences.getString("game3var",
					null)));
		if (preferences.contains("gun2var"))
			Gun.gun2var = Integer.parseInt((preferences.getString("gun2var",
					null)));
		if (preferences.contains("gun3var"))
			Gun.gun3var = Integer.parseInt((preferences.getString("gun3var",
					null)));
		if (preferences.contains("gun4var"))
			Gun.gun4var = Integer.parseInt((preferences.getString("gun4var",
					null)));

	}

	/**
	 * commit writes synchronously before returning, so the data is on disk before exit calls
	 * System.exit.
	 */
	public void saveState() {
		SharedPreferences preferences = getPreferences(MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("gunpoints", String.valueOf(GameCanvas.gunpoints));
		editor.putString("game2var", String.valueOf(Play.game2));
		editor.putString("game3var", String.valueOf(Play.game3));
		editor.putString("game4var", String.valueOf(Play.game4));
		editor.putString("gun2var", String.valueOf(Gun.gun2var));
		editor.putString("gun3var", String.valueOf(Gun.gun3var));
		editor.putString("gun4var", String.valueOf(Gun.gun4var));
		editor.commit();
	}
}
