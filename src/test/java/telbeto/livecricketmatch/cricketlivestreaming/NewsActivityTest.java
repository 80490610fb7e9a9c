/*
 * Tests the article screen: a story tapped in the news list shows its text once the details reply
 * arrives, and an id the feed does not hold gives one error toast. The activity is built from the
 * intent that the list started, or from a hand-made intent carrying the "id" extra.
 */
package telbeto.livecricketmatch.cricketlivestreaming;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import telbeto.livecricketmatch.cricketlivestreaming.Activities.MainActivity;
import telbeto.livecricketmatch.cricketlivestreaming.Activities.NewsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class NewsActivityTest extends FeedTestBase {

    @Test
    public void aStoryTappedInTheNewsListShowsItsArticle() {
        MainActivity activity = startApp();
        open(activity, 4);
        RecyclerView list = rows(activity, R.id.NewsRecycler);
        row(list, 1).performClick();
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class, nextStarted(activity)).setup().get();
        TextView article = news.findViewById(R.id.newsText);
        // The article is filled in by an asynchronous reply, so the test waits until the text view
        // is non-empty.
        waitFor("the article", () -> article.getText().length() > 0);
        assertTrue(article.getText().toString().startsWith("Rain threat for the Lord's clash"));
        assertTrue(article.getText().toString().contains("a reduced game is possible"));
    }

    @Test
    public void aStoryTheFeedDoesNotHoldGivesTheErrorToast() {
        startApp();
        // An id of 9999 is not in the news feed, so the details lookup finds no story.
        Intent intent = new Intent().putExtra("id", "9999");
        Robolectric.buildActivity(NewsActivity.class, intent).setup();
        waitFor("the error", () -> "Something went wrong.".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one toast confirms that the failure is reported once and not repeated.
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
