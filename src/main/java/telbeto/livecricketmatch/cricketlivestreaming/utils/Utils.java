package telbeto.livecricketmatch.cricketlivestreaming.utils;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

/**
 * Helpers shared by the screens before they call the feed.
 */
public class Utils {

    /**
     * True when the active network is connected; screens send no request otherwise.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null with no network at all, and isConnected is false while a
        // network is still connecting.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Starts the launch activity anew in a cleared task, so the endpoints load again from the
     * settings.
     */
    public static void restartApp(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // NEW_TASK lets a non-activity context start it. CLEAR_TASK finishes every activity of the
        // task, so no screen stays open with empty endpoints.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Cancels every request still in a screen's queue, so no reply reaches a screen that is gone,
     * and stops the queue's threads. Screens call it when they are destroyed.
     */
    public static void stopQueue(RequestQueue requestQueue) {
        if (requestQueue != null) {
            requestQueue.cancelAll(new RequestQueue.RequestFilter() {
                @Override
                public boolean apply(Request<?> request) {
                    // Matches every request, tagged or not.
                    return true;
                }
            });
            // A stopped queue sends nothing more. A screen needs a new queue to request again.
            requestQueue.stop();
        }
    }
}
