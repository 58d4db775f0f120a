/*
 * Runs as a JUnit test so it can use Game's emulated screen and input. It prints each screen
 * reached and writes the frame field inherited from Game, which holds the last drawn frame, to a
 * file.
 */
package ci.combatwar;

import android.graphics.Bitmap;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the game: MainActivity at 1280x720, frames drawn until the main menu shows, then the
 * taps of -Dtaps (x,y fractions of the screen, separated by ;), each followed by the screen that
 * shows. The last frame is saved to target/start.png. Run by the README's start command.
 */
public class Start extends Game {
	@Test
	public void start() throws Exception {
		pastSplash();
		System.out.println("screen: " + screen());
		// -Dtaps=0.5,0.9;0.45,0.43 gives two taps. An absent property splits into one empty entry,
		// which is skipped. An entry with no comma throws ArrayIndexOutOfBoundsException, and then
		// no PNG is written.
		for (String t : System.getProperty("taps", "").split(";")) {
			if (t.trim().isEmpty()) continue;
			String[] xy = t.split(",");
			tap(Float.parseFloat(xy[0].trim()), Float.parseFloat(xy[1].trim()));
			frames(5);
			System.out.println("tap " + t.trim() + " -> screen: " + screen());
		}
		new File("target").mkdirs();
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			// PNG is lossless, so the quality of 100 is ignored, and try-with-resources closes the
			// file even if compress fails.
			frame.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("last frame saved to target/start.png");
	}
}
