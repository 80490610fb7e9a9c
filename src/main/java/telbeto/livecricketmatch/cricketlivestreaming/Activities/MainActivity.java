/*
 * Builds the drawer-driven main screen. onCreate first copies the endpoint strings from resources
 * into the static API holder and parses the bundled teams JSON into the static teamItems. Only
 * then does it wire the drawer, because the screens shown through selectItem read those shared
 * statics. Each drawer tap goes through selectItem, which maps the row position to a new fragment,
 * swaps it into the content frame and takes the title from the same navigations array. The array
 * order and the switch cases must therefore stay aligned.
 */
package telbeto.livecricketmatch.cricketlivestreaming.Activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import telbeto.livecricketmatch.cricketlivestreaming.Adapters.CustomNavigation;
import telbeto.livecricketmatch.cricketlivestreaming.Fragments.LiveFragment;
import telbeto.livecricketmatch.cricketlivestreaming.Fragments.NewsFragment;
import telbeto.livecricketmatch.cricketlivestreaming.Fragments.PointsFragment;
import telbeto.livecricketmatch.cricketlivestreaming.Fragments.ResultFragment;
import telbeto.livecricketmatch.cricketlivestreaming.Fragments.Schedule1Fragment;
import telbeto.livecricketmatch.cricketlivestreaming.Fragments.ScheduleFragment;
import telbeto.livecricketmatch.cricketlivestreaming.Fragments.StatisticsFragment;
import telbeto.livecricketmatch.cricketlivestreaming.Fragments.TeamsFragment;
import telbeto.livecricketmatch.cricketlivestreaming.Models.API;
import telbeto.livecricketmatch.cricketlivestreaming.Models.Navigation;
import telbeto.livecricketmatch.cricketlivestreaming.Models.WTeamItem;
import telbeto.livecricketmatch.cricketlivestreaming.R;

/**
 * Launcher screen: loads the endpoints from the settings and the teams from the bundled file, then
 * shows one drawer entry per screen, Live first.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Teams of the bundled teams file, read by the Teams screen and the schedule logos.
     */
    public static List<WTeamItem> teamItems = new ArrayList<>();
    /**
     * Asset name opened by LoadTeams; renaming the bundled file means changing this string too.
     */
    String teamsfile = "worldcupteams.json";

    Toolbar toolbar;
    DrawerLayout drawerLayout;
    ListView drawerList;
    /**
     * Drawer rows, indexed by position in selectItem for the title, so their count bounds the
     * valid positions to 0 through 7.
     */
    Navigation[] navigations;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Must run before selectItem(0) below, since the first fragment reads its URLs from API.
        LoadAPI();
        // Reassigns the static list on every creation, so a recreated activity reparses the file
        // instead of appending to the old list.
        teamItems = LoadTeams();

        drawerLayout = findViewById(R.id.drawer_layout);
        drawerList = findViewById(R.id.left_drawer);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.app_name, R.string.app_name);
        drawerLayout.addDrawerListener(toggle);
        // Matches the toolbar's drawer indicator to whether the drawer is currently open or
        // closed.
        toggle.syncState();

        // Position here decides the fragment in selectItem: 0 Live, 1 Upcoming shows
        // ScheduleFragment, 2 Schedule shows Schedule1Fragment, 3 Results, 4 News, 5 Points Table,
        // 6 Statistics, 7 Teams.
        navigations = new Navigation[]{
                new Navigation(R.drawable.ic_live, "Live"),
                new Navigation(R.drawable.ic_upcoming, "Upcoming"),
                new Navigation(R.drawable.ic_schedule, "Schedule"),
                new Navigation(R.drawable.ic_results, "Results"),
                new Navigation(R.drawable.ic_news, "News"),
                new Navigation(R.drawable.ic_points, "Points Table"),
                new Navigation(R.drawable.ic_statistics, "Statistics"),
                new Navigation(R.drawable.ic_teams, "Teams")};
        drawerList.setAdapter(new CustomNavigation(this, R.layout.listitem, navigations));
        drawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                selectItem(position);
            }
        });

        // Only on first creation; after a configuration change the fragment manager restores the
        // fragment already shown, and selecting again would replace it.
        if (savedInstanceState == null) {
            selectItem(0);
        }
    }

    /**
     * The settings are string resources named as API's fields.
     */
    private void LoadAPI() {
        API.setCommentry(getString(R.string.commentry));
        API.setNewsList(getString(R.string.newsList));
        API.setPointTable(getString(R.string.pointTable));
        API.setScorecard(getString(R.string.scorecard));
        API.setOrangeCap(getString(R.string.orangeCap));
        API.setPurpalCap(getString(R.string.purpalCap));
        API.setHighLights(getString(R.string.highLights));
        API.setNewsDetails(getString(R.string.newsDetails));
        API.setLiveMatchStreaming(getString(R.string.liveMatchStreaming));
        API.setTeamImage(getString(R.string.teamImage));
        API.setCurrentMatch(getString(R.string.currentMatch));
        API.setScript(getString(R.string.script));
    }

    private List<WTeamItem> LoadTeams() {
        try {
            InputStreamReader reader = new InputStreamReader(getAssets().open(teamsfile), "UTF-8");
            // The anonymous TypeToken subclass keeps the generic type List<WTeamItem>, which
            // erasure would otherwise lose, so Gson builds WTeamItem objects.
            List<WTeamItem> teams = new Gson().fromJson(reader, new TypeToken<List<WTeamItem>>() {
            }.getType());
            reader.close();
            return teams;
        } catch (IOException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /**
     * Shows the screen of the drawer entry at this position and closes the drawer.
     */
    public void selectItem(int position) {
        Fragment fragment;
        switch (position) {
            case 1:
                fragment = new ScheduleFragment();
                break;
            case 2:
                fragment = new Schedule1Fragment();
                break;
            case 3:
                fragment = new ResultFragment();
                break;
            case 4:
                fragment = new NewsFragment();
                break;
            case 5:
                fragment = new PointsFragment();
                break;
            case 6:
                fragment = new StatisticsFragment();
                break;
            case 7:
                fragment = new TeamsFragment();
                break;
            // Covers position 0; other values fall here too, though navigations[position] below
            // still needs 0 to 7.
            default:
                fragment = new LiveFragment();
        }
        // replace drops whatever fragment the frame held; commit is queued and runs on a later
        // pass of the main looper, not before this method returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
        drawerList.setItemChecked(position, true);
        // The title comes from the tapped row, e.g. position 5 gives "Points Table".
        getSupportActionBar().setTitle(navigations[position].name);
        drawerLayout.closeDrawer(drawerList);
    }
}
