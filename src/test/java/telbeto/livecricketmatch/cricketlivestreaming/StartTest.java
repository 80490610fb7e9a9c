/*
 * Tests app startup and the navigation drawer. It covers the settings that fill the API endpoints
 * and the team list, the drawer's entries and what choosing one does, and how a screen behaves
 * when its endpoint is null, the device is offline or its list is already cached. A null endpoint
 * restarts the app, so a missing restart intent shows that no request was made.
 */
package telbeto.livecricketmatch.cricketlivestreaming;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import telbeto.livecricketmatch.cricketlivestreaming.Activities.MainActivity;
import telbeto.livecricketmatch.cricketlivestreaming.Fragments.LiveFragment;
import telbeto.livecricketmatch.cricketlivestreaming.Fragments.NewsFragment;
import telbeto.livecricketmatch.cricketlivestreaming.Models.API;
import telbeto.livecricketmatch.cricketlivestreaming.Models.Data;
import telbeto.livecricketmatch.cricketlivestreaming.Models.Points;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends FeedTestBase {

    @Test
    public void startLoadsSettingsTeamsAndDrawerWithLiveFirst() {
        MainActivity activity = startApp();
        // Startup has loaded the settings, which fill the endpoints the screens later read.
        assertEquals("http://localhost:8765/currentMatch", API.getCurrentMatch());
        assertEquals("http://localhost:8765/newsDetails", API.getNewsDetails());
        // Six teams are loaded into the static list on MainActivity, the first with the short name
        // IND.
        assertEquals(6, MainActivity.teamItems.size());
        assertEquals("IND", MainActivity.teamItems.get(0).getName());
        ListView drawer = activity.findViewById(R.id.left_drawer);
        List<String> entries = new ArrayList<>();
        // Each drawer row is built with no view to reuse, and its first text is taken as the
        // entry's label.
        for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
            entries.add(texts(drawer.getAdapter().getView(i, null, drawer)).get(0));
        }
        // The positions in this list are the indices that open(activity, n) uses in the other
        // tests.
        assertEquals(List.of("Live", "Upcoming", "Schedule", "Results", "News", "Points Table", "Statistics", "Teams"), entries);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof LiveFragment);
    }

    @Test
    public void choosingAnEntryShowsItsScreenAndClosesTheDrawer() {
        MainActivity activity = startApp();
        DrawerLayout drawerLayout = activity.findViewById(R.id.drawer_layout);
        drawerLayout.openDrawer(Gravity.START);
        ListView drawer = activity.findViewById(R.id.left_drawer);
        // Position 4 is News; the click must also close the drawer and set the action bar title.
        drawer.performItemClick(drawer.getAdapter().getView(4, null, drawer), 4, 4);
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof NewsFragment);
        assertEquals("News", activity.getSupportActionBar().getTitle());
        assertFalse(drawerLayout.isDrawerOpen(Gravity.START));
    }

    @Test
    public void aScreenWhoseEndpointIsNullRestartsTheApp() {
        MainActivity activity = startApp();
        // Discards the intent recorded during startup, so the next read is only the restart.
        nextStarted(activity);
        API.setNewsList(null);
        open(activity, 4);
        Intent restart = nextStarted(activity);
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // The restart clears the task, so no earlier screen remains under the new main activity.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void offlineAScreenSendsNoRequest() throws InterruptedException {
        MainActivity activity = startApp();
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the device counts as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // A null endpoint means any request would restart the app, as the test above shows.
        API.setPointTable(null);
        open(activity, 5);
        // The sleep gives background threads time to act before the looper is idled.
        Thread.sleep(300);
        idle();
        // a request would have needed the endpoint and restarted the app
        assertNull(nextStarted(activity));
        assertNull(Data.getPointsList());
        // With no request and no data, the progress spinner stays visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progress_circular).getVisibility());
    }

    @Test
    public void aCachedListShowsWithoutARequest() {
        MainActivity activity = startApp();
        Points cached = new Points();
        cached.setTeam_name("Cached team");
        // A cached points list is shown at once, and the null endpoint confirms that no request
        // was needed.
        Data.setPointsList(List.of(cached));
        API.setPointTable(null);
        open(activity, 5);
        assertTrue(texts(rows(activity, R.id.pointsRecycler)).contains("Cached team"));
        assertNull(nextStarted(activity));
    }
}
