/*
 * Tests the list screens reached from the main activity's drawer: upcoming, schedule, results,
 * news, points table, statistics and teams. Each test starts the app, opens a screen by its drawer
 * position (the order StartTest checks, Live at 0 through Teams at 7) and waits for its
 * RecyclerView. It then reads the rows' texts or the intent that a tap starts. Endpoints are
 * repointed through the API setters, and the cached live list in Data is cleared, where a test
 * needs a fresh request or a reply of the wrong shape.
 */
package telbeto.livecricketmatch.cricketlivestreaming;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import telbeto.livecricketmatch.cricketlivestreaming.Activities.MainActivity;
import telbeto.livecricketmatch.cricketlivestreaming.Activities.MainScoreActivity;
import telbeto.livecricketmatch.cricketlivestreaming.Activities.NewsActivity;
import telbeto.livecricketmatch.cricketlivestreaming.Activities.TeamActivity;
import telbeto.livecricketmatch.cricketlivestreaming.Adapters.PurpleAdapter;
import telbeto.livecricketmatch.cricketlivestreaming.Adapters.ScheduleAdapter;
import telbeto.livecricketmatch.cricketlivestreaming.Models.API;
import telbeto.livecricketmatch.cricketlivestreaming.Models.Data;
import telbeto.livecricketmatch.cricketlivestreaming.Models.WTeamItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ListsTest extends FeedTestBase {

    @Test
    public void upcomingListsThePreviewMatchesWithACountdown() {
        MainActivity activity = startApp();
        open(activity, 1);
        // Advances the main looper half a second so the countdown has ticked and its row text
        // holds a formatted value before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        RecyclerView list = rows(activity, R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        List<String> texts = texts(row(list, 0));
        assertTrue(texts.containsAll(List.of("ICC Cricket World Cup 2019", "West Indies", "Sri Lanka", "Headingley")));
        // The countdown is the second-to-last text in the row, so its position in the row layout
        // is part of what this checks; the hours part is unbounded, and days are not split out.
        assertTrue(texts.get(texts.size() - 2), texts.get(texts.size() - 2).matches("Starts in \\d+h: \\d+m: \\d+s"));
    }

    @Test
    public void countdownCountsWholeDaysAndStopsAtTheStart() {
        ScheduleAdapter adapter = new ScheduleAdapter(null, new ArrayList<>());
        // 93,903,000 ms is 93,903 s; 26 whole hours take 93,600 s, which leaves 303 s, that is 5 m
        // 3 s. More than a day therefore still shows as hours.
        assertEquals("26h: 5m: 3s", adapter.Timediff(93_903_000L, 0));
        // An end time before the start time gives a negative difference, which shows as all zeros
        // rather than as negative parts.
        assertEquals("0h: 0m: 0s", adapter.Timediff(0, 61_000L));
    }

    @Test
    public void upcomingPollsOnOneRequestQueue() {
        MainActivity activity = startApp();
        rows(activity, R.id.LiverecyclerView);
        // The baseline is taken after the live list has loaded, so threads created for the live
        // screen's request are not counted against the upcoming screen.
        long before = volleyThreads();
        open(activity, 1);
        // Five polls of half a second each; if every poll made a new request queue, the thread
        // count would grow past the bound of four checked below.
        for (int poll = 0; poll < 5; poll++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        assertTrue(volleyThreads() - before <= 4);
    }

    @Test
    public void scheduleListsOnlyFutureMatchesAndALogoOpensTheTeam() {
        MainActivity activity = startApp();
        open(activity, 2);
        RecyclerView list = rows(activity, R.id.recyclerView);
        // The feed holds more matches than this, but only the two that have not started yet are
        // expected to appear.
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(texts(row(list, 0)).containsAll(List.of("Match 2-ICC Cricket World Cup", "IND vs AUS", "India",
                "The Oval,London,England.")));
        // Tapping the second team's logo must start TeamActivity carrying that team's WTeamItem
        // under the "Team" extra, here Australia rather than the first team.
        row(list, 0).findViewById(R.id.team2).performClick();
        Intent team = nextStarted(activity);
        assertEquals(TeamActivity.class.getName(), team.getComponent().getClassName());
        assertEquals("Australia", ((WTeamItem) team.getSerializableExtra("Team")).getTeam());
    }

    @Test
    public void resultsListTheCompletedMatchesAndATapOpensTheScoreScreen() {
        MainActivity activity = startApp();
        open(activity, 3);
        RecyclerView list = rows(activity, R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(texts(row(list, 0)).containsAll(List.of("England", "Australia", "England won by 8 wkts")));
        row(list, 0).performClick();
        Intent score = nextStarted(activity);
        assertEquals(MainScoreActivity.class.getName(), score.getComponent().getClassName());
        // Flag "2" marks a completed match; the live list opens the same screen with flag "1".
        assertEquals("2", score.getStringExtra("flag"));
        assertEquals("30004", score.getStringExtra("matchId"));
    }

    @Test
    public void resultsSayNoResultWhenTheFeedHasNone() {
        MainActivity activity = startApp();
        // The results screen reads the current-match endpoint, so pointing that endpoint at the
        // highlights reply gives it data with no results in it.
        API.setCurrentMatch("http://localhost:8765/highLights");
        open(activity, 3);
        waitFor("no result", () -> activity.findViewById(R.id.tv_noresult).getVisibility() == View.VISIBLE);
    }

    /** Each list screen meets a reply of status 1 that lacks the list it reads. */
    @Test
    public void repliesWithoutTheirListLeaveTheScreensStanding() {
        // The news-list reply has status 1 but none of the lists the other screens read, so it
        // serves as the wrong-shaped reply for several screens below.
        String newsList = "http://localhost:8765/newsList";
        MainActivity activity = startApp();
        rows(activity, R.id.LiverecyclerView);
        // Clearing the cached live list makes the live screen send a request instead of showing
        // what the first load stored.
        Data.setLiveItems(null);
        API.setCurrentMatch(newsList);
        open(activity, 0);
        waitFor("no match", () -> activity.findViewById(R.id.nomatch).getVisibility() == View.VISIBLE);

        open(activity, 3);
        waitFor("no result", () -> activity.findViewById(R.id.tv_noresult).getVisibility() == View.VISIBLE);

        // Each list endpoint is pointed at another screen's reply, so the status is fine but the
        // expected list is absent.
        API.setNewsList("http://localhost:8765/pointTable");
        showsParseError(activity, R.id.NewsRecycler, () -> open(activity, 4));

        API.setPointTable(newsList);
        showsParseError(activity, R.id.pointsRecycler, () -> open(activity, 5));

        API.setOrangeCap("http://localhost:8765/purpalCap");
        showsParseError(activity, R.id.orangepurpleRecycler, () -> open(activity, 6));
        API.setOrangeCap("http://localhost:8765/pointTable");
        showsParseError(activity, R.id.orangepurpleRecycler, () -> open(activity, 6));
        API.setPurpalCap("http://localhost:8765/orangeCap");
        // The purple-cap reply is only requested by the toggle, so this last case clicks it rather
        // than reopening the statistics screen.
        showsParseError(activity, R.id.orangepurpleRecycler, () -> activity.findViewById(R.id.tbpurplecap).performClick());
    }

    /** After the action, the screen's reply gives the parse error toast and no list. */
    private static void showsParseError(MainActivity activity, int list, Runnable action) {
        // The count is taken first so that the wait looks for a new toast and not an earlier one
        // with the same text.
        int toasts = ShadowToast.shownToastCount();
        action.run();
        waitFor("parse error", () -> ShadowToast.shownToastCount() > toasts);
        assertEquals("json parsing error.", ShadowToast.getTextOfLatestToast());
        // A null adapter shows that no list was bound after the failed parse.
        assertNull(((RecyclerView) activity.findViewById(list)).getAdapter());
    }

    /** A screen left while its request is out takes no reply, which would find no activity. */
    @Test
    public void screensLeftBeforeTheirReplyTakeNone() throws InterruptedException {
        MainActivity activity = startApp();
        rows(activity, R.id.LiverecyclerView);
        // With no cached live list, the live screen must request, so it too has a reply in flight
        // when it is left.
        Data.setLiveItems(null);
        String missing = "http://localhost:8765/missing";
        API.setCurrentMatch(missing);
        API.setNewsList(missing);
        API.setOrangeCap(missing);
        int toasts = ShadowToast.shownToastCount();
        // Each screen is selected and its fragment transaction is run at once, so every screen is
        // replaced while its request to the missing endpoint is still outstanding.
        for (int screen : new int[]{0, 3, 4, 6, 7}) {
            activity.selectItem(screen);
            activity.getSupportFragmentManager().executePendingTransactions();
        }
        settle();
        // An unchanged toast count means no failed reply reached a screen that had already been
        // left.
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void newsListsTheStoriesAndATapOpensTheArticle() {
        MainActivity activity = startApp();
        open(activity, 4);
        RecyclerView list = rows(activity, R.id.NewsRecycler);
        assertEquals(2, list.getAdapter().getItemCount());
        // The first story shows its image and the second hides the image view entirely.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.newsImage).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.newsImage).getVisibility());
        assertTrue(texts(row(list, 1)).contains("Rain threat for the Lord's clash"));
        row(list, 0).performClick();
        Intent article = nextStarted(activity);
        assertEquals(NewsActivity.class.getName(), article.getComponent().getClassName());
        // The article screen receives the story's id as a string extra.
        assertEquals("1001", article.getStringExtra("id"));
    }

    @Test
    public void pointsTableShowsTheRows() {
        MainActivity activity = startApp();
        open(activity, 5);
        RecyclerView list = rows(activity, R.id.pointsRecycler);
        assertEquals(4, list.getAdapter().getItemCount());
        // The whole row is compared in order, so adding or reordering a text view in the points
        // row breaks this.
        assertEquals(List.of("India", "7", "5", "1", "1", "11", "+0.96"), texts(row(list, 0)));
    }

    @Test
    public void statisticsShowOrangeCapThenPurpleCapAfterItsToggle() {
        MainActivity activity = startApp();
        open(activity, 6);
        RecyclerView list = rows(activity, R.id.orangepurpleRecycler);
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(texts(row(list, 0)).containsAll(List.of("Rohit Sharma", "544", "140")));
        activity.findViewById(R.id.tbpurplecap).performClick();
        // The toggle sends a request, so the wait holds until the adapter has been replaced by a
        // PurpleAdapter.
        waitFor("purple cap", () -> ((RecyclerView) activity.findViewById(R.id.orangepurpleRecycler)).getAdapter() instanceof PurpleAdapter);
        assertTrue(texts(row(rows(activity, R.id.orangepurpleRecycler), 0)).containsAll(List.of("Mitchell Starc", "19", "5.30")));
    }

    @Test
    public void teamsListTheTeamsAndTheTeamScreenShowsItsSquad() {
        MainActivity activity = startApp();
        open(activity, 7);
        RecyclerView list = rows(activity, R.id.recyclerView);
        assertEquals(6, list.getAdapter().getItemCount());
        row(list, 0).performClick();
        Intent intent = nextStarted(activity);
        // The team screen is built from the intent the tap started, because a started intent is
        // only recorded and the activity is not launched.
        TeamActivity team = Robolectric.buildActivity(TeamActivity.class, intent).setup().get();
        List<String> texts = texts(team.findViewById(android.R.id.content));
        assertTrue(texts.containsAll(List.of("India(IND)", "Virat Kohli", "Rohit Sharma", "Ravi Shastri")));
        // The won layout and the team layout are filled with one child view per entry, so the
        // counts follow the first team's data.
        assertEquals(2, ((LinearLayout) team.findViewById(R.id.wonLayout)).getChildCount());
        assertEquals(6, ((LinearLayout) team.findViewById(R.id.teamLayOut)).getChildCount());
        assertTrue(texts.containsAll(List.of("1983", "2011", "MS Dhoni", "Jasprit Bumrah")));
    }
}
