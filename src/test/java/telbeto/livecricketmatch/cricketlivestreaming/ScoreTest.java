/*
 * Tests the match score screen and its three tabs: scorecard, highlights and commentary. Two
 * helpers build the screen the way the app opens it, from the results list for a completed match
 * or from the live list for one in progress. Tabs are chosen through the ViewPager, and the
 * scorecard WebView's last loaded data is watched to detect reloads. Polling is checked by loading
 * a marker page, advancing the main looper and seeing whether the scorecard replaces the marker.
 * Some tests also feed lines straight into the adapters to check how rows are rebound.
 */
package telbeto.livecricketmatch.cricketlivestreaming;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import telbeto.livecricketmatch.cricketlivestreaming.Activities.MainActivity;
import telbeto.livecricketmatch.cricketlivestreaming.Activities.MainScoreActivity;
import telbeto.livecricketmatch.cricketlivestreaming.Adapters.CommentaryAdapter;
import telbeto.livecricketmatch.cricketlivestreaming.Adapters.HighlightAdapter;
import telbeto.livecricketmatch.cricketlivestreaming.Fragments.HighlightsFragment;
import telbeto.livecricketmatch.cricketlivestreaming.Fragments.LiveFragment;
import telbeto.livecricketmatch.cricketlivestreaming.Models.API;
import telbeto.livecricketmatch.cricketlivestreaming.Models.Commentary;
import telbeto.livecricketmatch.cricketlivestreaming.Models.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

public class ScoreTest extends FeedTestBase {

    /** The score screen as the results list opens it for the match at this row. */
    private static MainScoreActivity fromResults(int position) {
        MainActivity main = startApp();
        open(main, 3);
        row(rows(main, R.id.recyclerView), position).performClick();
        // The score screen is built from the intent that the tap recorded, since starting an
        // activity does not launch it here.
        return Robolectric.buildActivity(MainScoreActivity.class, nextStarted(main)).setup().get();
    }

    /** How the live list opens the score screen of the match in progress (flag "1"). */
    private static Intent liveIntent() {
        MainActivity main = startApp();
        // Waits for the live list before calling intentmatchscore, so the fragment has its rows;
        // calling it directly avoids the row-tap rules that send some matches to the stream
        // instead.
        rows(main, R.id.LiverecyclerView);
        ((LiveFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_frame)).intentmatchscore(0);
        return nextStarted(main);
    }

    private static MainScoreActivity fromLive() {
        return Robolectric.buildActivity(MainScoreActivity.class, liveIntent()).setup().get();
    }

    private static RecyclerView tab(MainScoreActivity activity, int position, int list) {
        ((ViewPager) activity.findViewById(R.id.container)).setCurrentItem(position);
        // Idling after the page switch lets the tab's fragment create its view and list before
        // rows() looks for it.
        idle();
        return rows(activity, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static ShadowWebView scorecard(MainScoreActivity activity) {
        ShadowWebView web = shadowOf((WebView) activity.findViewById(R.id.webView));
        // The WebView may first hold other content, so the wait is for data that contains the
        // scorecard markup.
        waitFor("the scorecard", () -> web.getLastLoadData() != null && web.getLastLoadData().data.contains("scorecard"));
        return web;
    }

    private static boolean reloadsWithin5s(MainScoreActivity activity, ShadowWebView web) {
        ((WebView) activity.findViewById(R.id.webView)).loadData("marker", "text/html", "UTF-8");
        // Five seconds of main-looper time is enough to reach the next poll of a live match.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        try {
            // waitFor fails with an AssertionError after two seconds, and that failure is turned
            // into false, meaning no reload happened.
            waitFor("a reload", () -> !web.getLastLoadData().data.equals("marker"), 2000);
            return true;
        } catch (AssertionError none) {
            return false;
        }
    }

    @Test
    public void headerAndScorecardOfTheMatch() {
        MainScoreActivity activity = fromResults(0);
        assertTrue(texts(activity.getWindow().getDecorView()).containsAll(List.of("Score Card",
                "ICC Cricket World Cup 2019", "England", "Australia", "The Oval", "England won by 8 wkts",
                "ScoreCard", "Highlights", "Commentary")));
        String html = scorecard(activity).getLastLoadData().data;
        // The loaded HTML begins with the script from the API, followed by the scorecard.
        assertTrue(html.startsWith(API.getScript()));
        assertTrue(html.contains("<span href=\"/players/301\">Steve Smith</span>"));
        // Player links become span elements that keep the href, so no anchor tag is left in the
        // page.
        assertFalse(html.contains("<a "));
    }

    @Test
    public void highlightsShowOneRowPerLineWithItsBadge() {
        RecyclerView list = tab(fromResults(0), 1, R.id.highlightes);
        // Six highlight lines give six rows; the badge view shows W, 6 or 4 and is hidden for a
        // line without a badge, such as a milestone.
        assertEquals(6, list.getAdapter().getItemCount());
        View wicket = row(list, 0);
        assertEquals(List.of("31.3", "W", "Out! Edged and taken at first slip."), texts(wicket));
        assertEquals("6", text(row(list, 1), R.id.W_6_4));
        assertEquals("4", text(row(list, 2), R.id.W_6_4));
        View fifty = row(list, 3);
        assertEquals(View.GONE, fifty.findViewById(R.id.W_6_4).getVisibility());
        assertEquals("Fifty for the opener, off 41 balls.", text(fifty, R.id.commText));
    }

    @Test
    public void highlightsSayNotFoundForAMatchTheFeedDoesNotHold() {
        // The second result's match has no highlights in the feed, so that tab must show its
        // not-found view.
        waitForHighlightsNotFound(fromResults(1));
    }

    private static void waitForHighlightsNotFound(MainScoreActivity activity) {
        // The not-found view is looked up inside the highlights fragment's own view; if no such
        // fragment exists, the test fails.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HighlightsFragment) {
                View notFound = fragment.getView().findViewById(R.id.tv_datanotfound);
                waitFor("not found", () -> notFound.getVisibility() == View.VISIBLE);
                return;
            }
        }
        fail("no highlights tab");
    }

    /** A reply of status 1 whose data holds neither comment lines nor players. */
    @Test
    public void highlightsAndCommentaryWithoutLinesSayNotFoundAndParseError() {
        Intent intent = liveIntent();
        // The endpoints are repointed after liveIntent, whose startup loads the settings that set
        // them, so these values are the ones the score screen uses.
        API.setHighLights("http://localhost:8765/newsList");
        API.setCommentry("http://localhost:8765/newsList");
        MainScoreActivity activity = Robolectric.buildActivity(MainScoreActivity.class, intent).setup().get();
        waitForHighlightsNotFound(activity);
        ((ViewPager) activity.findViewById(R.id.container)).setCurrentItem(2);
        // The commentary tab reads players as well as lines, and it reports a parse error where
        // the highlights tab shows not found.
        waitFor("parse error", () -> "json parsing error.".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void commentaryShowsEachKindOfLine() {
        RecyclerView list = tab(fromLive(), 2, R.id.commentaryRecyclerview);
        // Six commentary lines of different event kinds each bind their own row layout.
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals(List.of("Good length outside off, left alone."), texts(row(list, 0)));

        View over = row(list, 1);
        // The over-break row lists the over number, the six ball chips of the summary, both
        // batsmen, the bowler's figures and the team score.
        assertEquals(List.of("12", "1", "W", "4", "0", "6", "2", "Rohit Sharma", "45(38)", "Virat Kohli", "12(15)",
                "Chris Woakes", "O:4 M:0 R:28 W:2", "IND\n78-2"), texts(over));
        // With the summary 1 W 4 0 6 2, chip two holds W and chip five holds 6, and those chips
        // are drawn in white; chip one holds a single and is not.
        assertEquals(Color.WHITE, ((TextView) over.findViewById(R.id._2)).getCurrentTextColor());
        assertEquals(Color.WHITE, ((TextView) over.findViewById(R.id._5)).getCurrentTextColor());
        assertNotEquals(Color.WHITE, ((TextView) over.findViewById(R.id._1)).getCurrentTextColor());

        assertEquals(List.of("11.5", "6", "Rohit Sharma", "44(37)", "Chris Woakes", "O:3.5 M:0 R:27 W:2", "76-2"),
                texts(row(list, 2)));
        assertEquals("4", text(row(list, 3), R.id.W_6));
        View wicket = row(list, 4);
        assertEquals("W", text(wicket, R.id.W_6));
        assertEquals("KL Rahul", text(wicket, R.id.IID1));
        assertEquals(List.of("11.1", "Two runs to long on."), texts(row(list, 5)));
    }

    /** A holder shown again for other lines keeps nothing of the line it showed before. */
    @Test
    public void commentaryRowsShowOnlyTheirNewLineAfterAChange() {
        MainScoreActivity activity = fromLive();
        RecyclerView list = tab(activity, 2, R.id.commentaryRecyclerview);
        // Each of the new summary's chips two, three and five is 1 or 0, so any white left on them
        // would come from the earlier row's W, 4 and 6.
        List<Commentary.Comm_lines> lines = new Gson().fromJson("[{'evt': 'dropped', 'o_no': '12.5', 'comm': 'Dropped at slip.'},"
                + "{'evt': 'over-break', 'o_no': '13', 'o_summary': '0 1 0 0 0 1',"
                + " 'batsman': [{'id': '101', 'r': '46', 'b': '41'}, {'id': '102', 'r': '13', 'b': '18'}],"
                + " 'bowler': [{'id': '201', 'o': '5', 'm': '1', 'r': '28', 'w': '2'}], 'bt_tm_name': 'IND', 'score': '80', 'wkts': '2'}]",
                new TypeToken<List<Commentary.Comm_lines>>() {}.getType());
        ((CommentaryAdapter) list.getAdapter()).setData(lines, Data.getPlayersList());
        // Notifying and then re-reading the list forces the existing holders to be rebound with
        // the new lines.
        list.getAdapter().notifyDataSetChanged();
        list = rows(activity, R.id.commentaryRecyclerview);
        assertEquals(List.of("12.5", "Dropped at slip."), texts(row(list, 0)));
        View over = row(list, 1);
        for (int chip : new int[]{R.id._2, R.id._3, R.id._5}) {
            assertNotEquals(Color.WHITE, ((TextView) over.findViewById(chip)).getCurrentTextColor());
        }
    }

    @Test
    public void aLiveMatchPollsOnOneRequestQueuePerTab() {
        MainScoreActivity activity = fromLive();
        tab(activity, 1, R.id.highlightes);
        // The baseline is taken once the highlights tab has loaded, so the polls that follow are
        // measured alone.
        long before = volleyThreads();
        for (int poll = 0; poll < 3; poll++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        }
        // Three five-second polls must add fewer than four threads, which a new request queue per
        // poll would exceed.
        assertTrue(volleyThreads() - before < 4);
    }

    /** Each tab of a live match polls again once the screen is back from a pause. */
    @Test
    public void aLiveMatchPollsAgainAfterAPause() {
        // The controller is kept so that the same activity can be paused and resumed.
        ActivityController<MainScoreActivity> controller = Robolectric.buildActivity(MainScoreActivity.class, liveIntent()).setup();
        MainScoreActivity activity = controller.get();
        RecyclerView highlights = tab(activity, 1, R.id.highlightes);
        RecyclerView commentary = rows(activity, R.id.commentaryRecyclerview);
        WebView webView = activity.findViewById(R.id.webView);
        ShadowWebView web = scorecard(activity);
        // After pause and resume, the scorecard must reload and replace the marker.
        webView.loadData("marker", "text/html", "UTF-8");
        controller.pause().resume();
        waitFor("the scorecard on resume", () -> !web.getLastLoadData().data.equals("marker"));

        webView.loadData("marker", "text/html", "UTF-8");
        ((HighlightAdapter) highlights.getAdapter()).setData(new ArrayList<>());
        ((CommentaryAdapter) commentary.getAdapter()).setData(new ArrayList<>(), new ArrayList<>());
        // The adapters are emptied so that only a later poll can refill them; the wait then needs
        // all three tabs refreshed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        waitFor("the next poll of each tab", () -> !web.getLastLoadData().data.equals("marker")
                && highlights.getAdapter().getItemCount() > 0 && commentary.getAdapter().getItemCount() > 0);
    }

    @Test
    public void aLiveMatchPollsUntilBack() {
        MainScoreActivity activity = fromLive();
        ShadowWebView web = scorecard(activity);
        assertTrue(reloadsWithin5s(activity, web));
        // Going back finishes the activity, and after that no further reload may replace the
        // marker.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertFalse(reloadsWithin5s(activity, web));
    }

    @Test
    public void aCompletedMatchDoesNotPoll() {
        MainScoreActivity activity = fromResults(0);
        // A completed match, opened from results, loads its scorecard once and never reloads it.
        assertFalse(reloadsWithin5s(activity, scorecard(activity)));
    }
}
