/*
 * Base activity with Firebase Analytics helpers that return early on a null context and otherwise
 * tag the user with an ID or with a "screen" property.
 */
package app.analytics;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Activity analytics data handling.
 */
public class AnalyticsActivity extends AppCompatActivity {

   public FirebaseAnalytics analytics;

   /**
    * Get an instance of FirebaseAnalytics based on context.
    */
   public final FirebaseAnalytics getAnalytics(Context context) {
      FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
      // Each call overwrites the cached field with the instance just fetched, so the field holds
      // whatever the latest helper call obtained.
      this.analytics = analytics;
      return analytics;
   }

   public final void setUserId(Context context, String id) {
      if (context == null)  return;
      this.getAnalytics(context).setUserId(id);
   }

   public final void setUserProperty(Context context, String id) {
      if (context == null)  return;
      this.getAnalytics(context).setUserProperty("screen", id);
   }
}
