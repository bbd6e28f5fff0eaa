/*
 * Runnable that adds 1000 ms to the fragment's elapsedMillis on every run and reposts itself one
 * second later through the fragment's handler. A screen left 2.5 s after resume records 3000 ms,
 * from runs at 0, 1 and 2 s.
 */
package app.analytics;

import android.os.Handler;
import android.util.Log;

/**
 * Engagement timer increments engagement duration.
 */
public final class EngagementTicker implements Runnable {

   public final EngagementFragment timer;

   @Override public void run () {
      timer.elapsedMillis += 1000;
      Log.d("millis", String.valueOf(timer.elapsedMillis));
      Handler handler = timer.handler;
      Runnable runnable = timer.runnable;
      // Tick again after one second
      handler.postDelayed(runnable, 1000);
   }

   public EngagementTicker(EngagementFragment timer) {
      this.timer = timer;
   }
}
