/*
 * Tests the live screen that the app shows first. It checks the rows and their live marker, the
 * update prompt that compares the feed's version with the app's, and what a tap on a row starts
 * for each match state. The prompt is driven both from the feed at startup and by calling
 * checkupdatedapp on the LiveFragment directly.
 */
package telbeto.livecricketmatch.cricketlivestreaming;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import telbeto.livecricketmatch.cricketlivestreaming.Activities.MainActivity;
import telbeto.livecricketmatch.cricketlivestreaming.Activities.MainScoreActivity;
import telbeto.livecricketmatch.cricketlivestreaming.Fragments.LiveFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class LiveTest extends FeedTestBase {

    @Test
    public void listsTheSeriesMatchesInPlayWithTheLiveMarker() {
        MainActivity activity = startApp();
        RecyclerView list = rows(activity, R.id.LiverecyclerView);
        // Three matches are listed; the first two carry the live marker and the third, not yet
        // started, does not.
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(texts(row(list, 0)).containsAll(java.util.List.of("LIVE", "India", "England", "Edgbaston", "India opt to bat")));
        assertTrue(texts(row(list, 1)).containsAll(java.util.List.of("LIVE", "Australia", "Innings Break")));
        assertFalse(texts(row(list, 2)).contains("LIVE"));
        assertTrue(texts(row(list, 2)).contains("West Indies"));
    }

    @Test
    public void updatePromptShowsOnlyWhenTheFeedVersionIsAboveTheApps() {
        MainActivity activity = startApp();
        rows(activity, R.id.LiverecyclerView);
        // The feed's version is above the app's, so startup has already shown the prompt.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        prompt.findViewById(R.id.update).performClick();
        assertFalse(prompt.isShowing());
        Intent store = nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The update button closes the prompt and opens the app's store page through a view
        // intent.
        assertEquals("market://details?id=telbeto.livecricketmatch.cricketlivestreaming", store.getDataString());

        LiveFragment live = (LiveFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // A version of 1 leaves the latest dialog unchanged while 2 opens a new one, so a prompt
        // appears only when the given version is strictly greater.
        live.checkupdatedapp(1, "telbeto.livecricketmatch.cricketlivestreaming");
        assertSame(prompt, ShadowDialog.getLatestDialog());
        live.checkupdatedapp(2, "telbeto.livecricketmatch.cricketlivestreaming");
        Dialog second = ShadowDialog.getLatestDialog();
        second.findViewById(R.id.later).performClick();
        assertFalse(second.isShowing());
    }

    @Test
    public void aTapOpensTheStreamTheScoreScreenOrTheStatus() {
        MainActivity activity = startApp();
        RecyclerView list = rows(activity, R.id.LiverecyclerView);
        // Discards the intent already recorded during startup, so the next read returns the one
        // the tap starts.
        nextStarted(activity);

        row(list, 0).performClick();
        Intent stream = nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, stream.getAction());
        // A match in its streaming window opens its stream URL, which ends with the match id.
        assertEquals("http://localhost:8765/stream/30001", stream.getDataString());

        // started, but its streaming window has closed; opening the stream rebuilt the list
        list = rows(activity, R.id.LiverecyclerView);
        row(list, 1).performClick();
        Intent score = nextStarted(activity);
        assertEquals(MainScoreActivity.class.getName(), score.getComponent().getClassName());
        assertEquals("1", score.getStringExtra("flag"));
        assertEquals("30002", score.getStringExtra("matchId"));

        // not started yet
        row(list, 2).performClick();
        // A match that has not started only shows its start time in a toast.
        assertEquals("Match starts at 10:30 GMT", ShadowToast.getTextOfLatestToast());
    }
}
