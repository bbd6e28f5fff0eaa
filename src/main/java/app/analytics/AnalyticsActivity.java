package app.analytics;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import k.b.k.j_2;
import k.w.u;

/**
 * Activity analytics data handling.
 */
public class AnalyticsActivity extends j_2 {

   /**
    * Holds whichever instance getAnalytics returned last.
    */
   public FirebaseAnalytics analytics;

   /**
    * Get an instance of FirebaseAnalytics based on context.
    */
   public final FirebaseAnalytics getAnalytics(Context context) {
      // Each call fetches the instance again and overwrites the cached field.
      FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
      this.analytics = analytics;
      return analytics;
   }

   public final void setUserId(Context context, String id) {
      // A null context returns before any analytics instance is fetched.
      if (context == null)  return;
      u.i1(this.getAnalytics(context), id);
   }

   public final void setUserProperty(Context context, String id) {
      if (context == null)  return;
      u.j1(this.getAnalytics(context), id);
   }
}
