/*
 * Abstract fragment base with the same context-checked Firebase helpers as the activity version.
 * It also holds a screen-name field and an exit hook that subclasses implement and that runs each
 * time the fragment's view is destroyed.
 */
package app.analytics;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Fragment with Firebase Analytics helpers.
 */
abstract public class AnalyticsFragment extends Fragment {

   /** Screen name. */
   public String screenName = "";
   public FirebaseAnalytics analytics;

   @Override
   public void onDestroyView () {
      super.onDestroyView();
      onScreenExit();
   }

   /** Called from {@link #onDestroyView()}. */
   public abstract void onScreenExit();

   /**
    * Get an instance of FirebaseAnalytics based on context.
    */
   public final FirebaseAnalytics getAnalytics(Context context) {
      FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
      this.analytics = analytics;
      return analytics;
   }

   public final void setUserId(Context context, String id) {
      if (context == null)  return;
      this.getAnalytics(context).setUserId(id);
   }

   public final void setUserProperty(Context context, String id) {
      if (context == null)  return;
      // The property name is fixed as "screen"; the id argument becomes its value.
      this.getAnalytics(context).setUserProperty("screen", id);
   }
}
