package telbeto.livecricketmatch.cricketlivestreaming;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.NetworkDispatcher;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.BindException;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import feed.FeedServer;
import telbeto.livecricketmatch.cricketlivestreaming.Activities.MainActivity;
import telbeto.livecricketmatch.cricketlivestreaming.Fragments.StatisticsFragment;
import telbeto.livecricketmatch.cricketlivestreaming.Models.Data;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the feed replacement on localhost:8765.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class FeedTestBase {

    @BeforeClass
    public static void startFeed() throws IOException {
        try {
            // The stub data path is relative to the working directory of the test run.
            FeedServer.start(FeedServer.PORT, Paths.get("stubs/feed/data"));
        } catch (BindException alreadyRunning) {
            // one feed serves every test class
        }
    }

    /** The cached lists live in static fields; each test starts without them. */
    @Before
    public void clearCache() {
        // Without this, a list cached by an earlier test would be shown without any request, and
        // the test would not exercise the feed.
        Data.setLiveItems(null);
        Data.setLiveMatch(null);
        Data.setHistoryItems(null);
        Data.setNewsItemList(null);
        Data.setPointsList(null);
        Data.setOrangeCapList(null);
        Data.setPurpleCapList(null);
        // Reset to true so that every test starts the Statistics screen in the same mode.
        StatisticsFragment.ToggleFlag = true;
    }

    protected static MainActivity startApp() {
        // setup() runs create, start, resume and visible, so onCreate's selectItem(0) has run,
        // though its commit may still wait for idle().
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Opens the drawer entry at this position, as a tap on it does. */
    protected static void open(MainActivity activity, int position) {
        activity.selectItem(position);
        idle();
    }

    protected static void idle() {
        // Runs every task already posted to the paused main looper, such as fragment commits and
        // Volley deliveries.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets Volley replies reach the main looper until the condition holds, for 10 s unless told. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        waitFor(what, condition, 10000);
    }

    protected static void waitFor(String what, BooleanSupplier condition, long millis) {
        // The deadline uses the wall clock, because Volley's threads run in real time and not on
        // the looper's clock.
        long deadline = System.currentTimeMillis() + millis;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // Checked after the condition, so a condition met on the last pass still succeeds.
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < deadline);
            try {
                // 20 ms between polls gives the network threads time to work without a busy spin.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for rows in the list, lays it out and returns it. */
    protected static RecyclerView rows(Activity activity, int id) {
        waitFor("rows", () -> {
            RecyclerView list = activity.findViewById(id);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        RecyclerView list = activity.findViewById(id);
        // A fixed 480 × 4000 px layout binds many rows at once without scrolling. Rows past that
        // height get no view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list;
    }

    protected static View row(RecyclerView list, int position) {
        // Throws NullPointerException for a position that rows() did not lay out.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The visible texts under a view, in order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A hidden or gone view drops its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped. The walk is depth-first, parent before children.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Volley's network threads alive now: four for each running request queue. */
    protected static long volleyThreads() {
        // Counts every live NetworkDispatcher in the JVM, including those of queues from earlier
        // tests that were not stopped.
        return Thread.getAllStackTraces().keySet().stream()
                .filter(thread -> thread instanceof NetworkDispatcher && thread.isAlive()).count();
    }

    /** Lets whatever replies are on their way arrive, for 1.5 s. */
    protected static void settle() throws InterruptedException {
        // 75 passes of 20 ms make the 1.5 s. The final idle delivers anything that arrived during
        // the last sleep.
        for (int i = 0; i < 75; i++) {
            idle();
            Thread.sleep(20);
        }
        idle();
    }
}
