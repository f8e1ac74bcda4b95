/*
 * Starts the app once as a user would, with a running car's values set, and saves the rendered
 * screen to a file. There are no asserts; it passes unless startup or saving throws.
 */
package com.sollerix.dashboard1demo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import obd2.Obd2Adapter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app on its host, Robolectric, as the README's start command: a landscape 1280x720
 * phone with the adapter stand-in paired as "OBDII", the two startup dialogs answered with OK. It
 * saves the screen to target/dashboard.png and prints the app's log.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowObd2Device.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {
  @Test
  public void start() throws Exception {
    // Sends Robolectric's log, including main's B4A lines, to standard output.
    ShadowLog.stream = System.out;
    Obd2Adapter adapter = Host.pairAdapter();
    Host.runningCar(adapter);
    main app = Host.launch().get();
    View screen = app.getWindow().getDecorView();
    // The bitmap takes the decor view's laid-out size.
    Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
    // Native graphics mode makes this draw real pixels into the bitmap.
    screen.draw(new Canvas(shot));
    // The path is relative to the working directory; if the target folder is missing, opening the
    // file throws FileNotFoundException.
    File png = new File("target/dashboard.png");
    try (FileOutputStream out = new FileOutputStream(png)) {
      shot.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Screen saved to " + png.getAbsolutePath());
  }
}
