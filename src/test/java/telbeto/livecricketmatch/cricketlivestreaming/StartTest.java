package telbeto.livecricketmatch.cricketlivestreaming;

import android.widget.ListView;

import org.junit.Test;

import telbeto.livecricketmatch.cricketlivestreaming.Activities.MainActivity;
import telbeto.livecricketmatch.cricketlivestreaming.Models.API;

import static org.junit.Assert.assertEquals;

public class StartTest extends FeedTestBase {

    @Test
    public void startLoadsSettingsTeamsAndDrawer() {
        MainActivity activity = startApp();
        assertEquals("http://localhost:8765/currentMatch", API.getCurrentMatch());
        assertEquals(6, MainActivity.teamItems.size());
        ListView drawer = activity.findViewById(R.id.left_drawer);
        assertEquals(8, drawer.getAdapter().getCount());
        rows(activity, R.id.LiverecyclerView);
        System.out.println(texts(activity.getWindow().getDecorView()));
    }
}
