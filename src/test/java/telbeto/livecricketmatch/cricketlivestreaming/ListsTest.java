package telbeto.livecricketmatch.cricketlivestreaming;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.List;

import telbeto.livecricketmatch.cricketlivestreaming.Activities.MainActivity;
import telbeto.livecricketmatch.cricketlivestreaming.Activities.MainScoreActivity;
import telbeto.livecricketmatch.cricketlivestreaming.Activities.NewsActivity;
import telbeto.livecricketmatch.cricketlivestreaming.Activities.TeamActivity;
import telbeto.livecricketmatch.cricketlivestreaming.Adapters.PurpleAdapter;
import telbeto.livecricketmatch.cricketlivestreaming.Models.API;
import telbeto.livecricketmatch.cricketlivestreaming.Models.WTeamItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ListsTest extends FeedTestBase {

    @Test
    public void upcomingListsThePreviewMatchesWithACountdown() {
        MainActivity activity = startApp();
        open(activity, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        RecyclerView list = rows(activity, R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        List<String> texts = texts(row(list, 0));
        assertTrue(texts.containsAll(List.of("ICC Cricket World Cup 2019", "West Indies", "Sri Lanka", "Headingley")));
        assertTrue(texts.get(texts.size() - 2), texts.get(texts.size() - 2).matches("Starts in \\d+h: \\d+m: \\d+s"));
    }

    @Test
    public void scheduleListsOnlyFutureMatchesAndALogoOpensTheTeam() {
        MainActivity activity = startApp();
        open(activity, 2);
        RecyclerView list = rows(activity, R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(texts(row(list, 0)).containsAll(List.of("Match 2-ICC Cricket World Cup", "IND vs AUS", "India",
                "The Oval,London,England.")));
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
        assertEquals("2", score.getStringExtra("flag"));
        assertEquals("30004", score.getStringExtra("matchId"));
    }

    @Test
    public void resultsSayNoResultWhenTheFeedHasNone() {
        MainActivity activity = startApp();
        API.setCurrentMatch("http://localhost:8765/highLights");
        open(activity, 3);
        waitFor("no result", () -> activity.findViewById(R.id.tv_noresult).getVisibility() == View.VISIBLE);
    }

    @Test
    public void newsListsTheStoriesAndATapOpensTheArticle() {
        MainActivity activity = startApp();
        open(activity, 4);
        RecyclerView list = rows(activity, R.id.NewsRecycler);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.newsImage).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.newsImage).getVisibility());
        assertTrue(texts(row(list, 1)).contains("Rain threat for the Lord's clash"));
        row(list, 0).performClick();
        Intent article = nextStarted(activity);
        assertEquals(NewsActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("1001", article.getStringExtra("id"));
    }

    @Test
    public void pointsTableShowsTheRows() {
        MainActivity activity = startApp();
        open(activity, 5);
        RecyclerView list = rows(activity, R.id.pointsRecycler);
        assertEquals(4, list.getAdapter().getItemCount());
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
        TeamActivity team = Robolectric.buildActivity(TeamActivity.class, intent).setup().get();
        List<String> texts = texts(team.findViewById(android.R.id.content));
        assertTrue(texts.containsAll(List.of("India(IND)", "Virat Kohli", "Rohit Sharma", "Ravi Shastri")));
        assertEquals(2, ((LinearLayout) team.findViewById(R.id.wonLayout)).getChildCount());
        assertEquals(6, ((LinearLayout) team.findViewById(R.id.teamLayOut)).getChildCount());
        assertTrue(texts.containsAll(List.of("1983", "2011", "MS Dhoni", "Jasprit Bumrah")));
    }
}
