/*
 * Stand-in for android-gif-drawable's GifDrawable (pl.droidsonroids.gif): shows the first frame of
 * the GIF file, without animating it.
 */
package pl.droidsonroids.gif;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;

public class GifDrawable extends BitmapDrawable {

	public GifDrawable(String filePath) throws IOException {
		super(firstFrame(filePath));
	}

	private static Bitmap firstFrame(String filePath) throws IOException {
		Bitmap frame = BitmapFactory.decodeFile(filePath);
		if (frame == null) {
			throw new IOException("Not a readable GIF: " + filePath);
		}
		return frame;
	}
}
