package com.da.driving.bmx.simulator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start, with Robolectric as its host: does the launcher's part (the manifest's launch
 * intent), prints the screen that came up with its buttons and draws it to target/launch.png.
 * Run by: mvn -B -ntp test -Dtest=Launch (Surefire's default includes leave it out).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// This is null if the manifest names no launcher activity, and the next line then throws.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		// visible() attaches and lays out the window; without it the decor is 0 by 0 and
		// createBitmap throws.
		Activity shown = Robolectric.buildActivity(screen, launch).setup().visible().get();
		System.out.println("Started " + screen.getSimpleName());
		View decor = shown.getWindow().getDecorView();
		printButtons(decor);

		Bitmap picture = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(),
				Bitmap.Config.ARGB_8888);
		// Only NATIVE graphics mode draws real pixels here; in legacy mode the picture stays
		// blank.
		decor.draw(new Canvas(picture));
		// The path is relative to the working directory, and it fails if target does not exist
		// there.
		try (FileOutputStream out = new FileOutputStream("target/launch.png")) {
			// PNG is lossless, so the quality of 100 has no effect.
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen drawn to target/launch.png");
	}

	private static void printButtons(View view) {
		// Button is not a ViewGroup, so a button ends the walk; only groups are searched further.
		if (view instanceof Button) {
			System.out.println("  [" + ((Button) view).getText() + "]");
		} else if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				printButtons(group.getChildAt(i));
			}
		}
	}
}
