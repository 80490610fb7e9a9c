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

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.List;

import telbeto.livecricketmatch.cricketlivestreaming.Activities.MainActivity;
import telbeto.livecricketmatch.cricketlivestreaming.Activities.MainScoreActivity;
import telbeto.livecricketmatch.cricketlivestreaming.Fragments.HighlightsFragment;
import telbeto.livecricketmatch.cricketlivestreaming.Fragments.LiveFragment;
import telbeto.livecricketmatch.cricketlivestreaming.Models.API;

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
        return Robolectric.buildActivity(MainScoreActivity.class, nextStarted(main)).setup().get();
    }

    /** The score screen of the match in progress, as the live list opens it (flag "1"). */
    private static MainScoreActivity fromLive() {
        MainActivity main = startApp();
        rows(main, R.id.LiverecyclerView);
        ((LiveFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_frame)).intentmatchscore(0);
        return Robolectric.buildActivity(MainScoreActivity.class, nextStarted(main)).setup().get();
    }

    private static RecyclerView tab(MainScoreActivity activity, int position, int list) {
        ((ViewPager) activity.findViewById(R.id.container)).setCurrentItem(position);
        idle();
        return rows(activity, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static ShadowWebView scorecard(MainScoreActivity activity) {
        ShadowWebView web = shadowOf((WebView) activity.findViewById(R.id.webView));
        waitFor("the scorecard", () -> web.getLastLoadData() != null && web.getLastLoadData().data.contains("scorecard"));
        return web;
    }

    private static boolean reloadsWithin5s(MainScoreActivity activity, ShadowWebView web) {
        ((WebView) activity.findViewById(R.id.webView)).loadData("marker", "text/html", "UTF-8");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        try {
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
        assertTrue(html.startsWith(API.getScript()));
        assertTrue(html.contains("<span href=\"/players/301\">Steve Smith</span>"));
        assertFalse(html.contains("<a "));
    }

    @Test
    public void highlightsShowOneRowPerLineWithItsBadge() {
        RecyclerView list = tab(fromResults(0), 1, R.id.highlightes);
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
        MainScoreActivity activity = fromResults(1);
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HighlightsFragment) {
                View notFound = fragment.getView().findViewById(R.id.tv_datanotfound);
                waitFor("not found", () -> notFound.getVisibility() == View.VISIBLE);
                return;
            }
        }
        fail("no highlights tab");
    }

    @Test
    public void commentaryShowsEachKindOfLine() {
        RecyclerView list = tab(fromLive(), 2, R.id.commentaryRecyclerview);
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals(List.of("Good length outside off, left alone."), texts(row(list, 0)));

        View over = row(list, 1);
        assertEquals(List.of("12", "1", "W", "4", "0", "6", "2", "Rohit Sharma", "45(38)", "Virat Kohli", "12(15)",
                "Chris Woakes", "O:4 M:0 R:28 W:2", "IND\n78-2"), texts(over));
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

    @Test
    public void aLiveMatchPollsUntilBack() {
        MainScoreActivity activity = fromLive();
        ShadowWebView web = scorecard(activity);
        assertTrue(reloadsWithin5s(activity, web));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertFalse(reloadsWithin5s(activity, web));
    }

    @Test
    public void aCompletedMatchDoesNotPoll() {
        MainScoreActivity activity = fromResults(0);
        assertFalse(reloadsWithin5s(activity, scorecard(activity)));
    }
}
