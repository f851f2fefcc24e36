/*
 * Moves from the splash screen to the main activity and finishes the splash, so pressing back in
 * the main activity does not return to it.
 */
package unnamed;

import android.content.Intent;

import com.ixtalor.cooler.master.activity.MainActivity;
import com.ixtalor.cooler.master.activity.SplashScreen;

public class OpenMainRunnable implements Runnable {
  final SplashScreen screen;
    public OpenMainRunnable(SplashScreen screen) {
        this.screen = screen;
    }
    @Override
    public void run() {
      Intent i = new Intent(screen, MainActivity.class);
      screen.startActivity(i);
      screen.finish();
    }
}
