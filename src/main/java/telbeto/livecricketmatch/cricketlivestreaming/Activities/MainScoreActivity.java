/*
 * Shows one cricket match's score card: a header filled from the HistoryItem passed in the intent,
 * and three swipeable tabs for score card, highlights and commentary. CallAPI posts the intent's
 * datapath to the score card endpoint and parses the reply with Gson into scoreCard, the static
 * Team1Object and Team2Object, and the shared Data holder. Setvisibility, SetAllText and
 * ALLAdapter then use that model to pick the visible innings, write the totals and fill the
 * recycler lists. Back presses go first to the tab fragments, then to a loaded interstitial ad,
 * and only then to the normal back handling.
 */
package telbeto.livecricketmatch.cricketlivestreaming.Activities;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import telbeto.livecricketmatch.cricketlivestreaming.Adapters.BatsmenAdapter;
import telbeto.livecricketmatch.cricketlivestreaming.Adapters.BowlerAdapter;
import telbeto.livecricketmatch.cricketlivestreaming.Adapters.FowAdapter;
import telbeto.livecricketmatch.cricketlivestreaming.Fragments.CommentaryFragment;
import telbeto.livecricketmatch.cricketlivestreaming.Fragments.HighlightsFragment;
import telbeto.livecricketmatch.cricketlivestreaming.Fragments.ScorcardFragment;
import telbeto.livecricketmatch.cricketlivestreaming.Models.API;
import telbeto.livecricketmatch.cricketlivestreaming.Models.Data;
import telbeto.livecricketmatch.cricketlivestreaming.Models.HistoryItem;
import telbeto.livecricketmatch.cricketlivestreaming.Models.ScoreCard;
import telbeto.livecricketmatch.cricketlivestreaming.MyOwnInterface;
import telbeto.livecricketmatch.cricketlivestreaming.R;
import telbeto.livecricketmatch.cricketlivestreaming.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity keeps the parsed score card in fields so that the visibility, text and adapter
 * methods can all read the same model after a response arrives.
 */
public class MainScoreActivity extends AppCompatActivity {
    /**
     * Set only by a successful CallAPI response whose data has an Innings object. It stays null
     * before that, so ALLAdapter and SetAllText do nothing.
     */
    public ScoreCard scoreCard;
    Toolbar toolbar;
    private List<String> mTabNamesList;
    ViewPager viewPager;
    TabLayout tabLayout;
    ProgressBar progressBar;
    public RequestQueue requestQueue;
    public TextView tv_datanotfound;
    public LinearLayout inning1, inning2;
    public LinearLayout MainLayout;
    public TextView totalteam1, totalteam2;
    /**
     * Sent as the only POST parameter of the score card request; it comes from the "datapath"
     * intent extra.
     */
    String datapath;
    String flag;
    String matchId;
    ToggleButton team1Toggle, team2Toggle;
    public TextView team1TV, team2TV;
    public TextView team1runsTV, team2runsTV;
    /**
     * True selects the first innings panel and false selects the second; CheckToggle and
     * Setvisibility both branch on it.
     */
    boolean ToggleFlag = true;
    public TextView Extrasteam1, Extrasteam2;
    public RecyclerView batsmenRecycler, bowlerRecycler, fowRecycler;
    public RecyclerView batsmenRecycler2, bowlerRecycler2, fowRecycler2;
    BatsmenAdapter batsmenAdapter, batsmenAdapter2;
    BowlerAdapter bowlerAdapter, bowlerAdapter2;
    FowAdapter fowAdapter, fowAdapter2;
    LinearLayout teamLayout1, teamLayout2;
    LinearLayout batsmenLayout1, batsmenLayout2;
    LinearLayout bowlerLayout1, bowlerLayout2;
    LinearLayout fowLayout1, fowLayout2;
    /**
     * Static so that the static lookups getTeamShortName and getTeamName can reach the teams
     * without an activity instance. They are replaced on each parsed response.
     */
    public static ScoreCard.Team1 Team1Object;
    public static ScoreCard.Team2 Team2Object;
    List<ScoreCard.Players> playersList;
    HistoryItem historyItem;
    CircleImageView team1, team2;
    TextView team1Vsteam2;
    /**
     * Suffix appended after a team id to build its image URL; for id 12 the load path ends in
     * "12_50.png".
     */
    public String link="_50.png";
    TextView teamCRR, team1runs, team2runs;
    TextView status;
    AdView adView;
    InterstitialAd interstitialAd;
    RelativeLayout ad_view;
    /**
     * Only ever cleared in the shown code: each "no data" branch of the response drops all its
     * pending callbacks and messages.
     */
    Handler handler = new Handler();
    /**
     * Sends the toolbar's up arrow through the same fragment, ad and back logic as the hardware
     * back key.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onBackPressed() {
        // The tabs get the back press first; one that returns true consumes it.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MyOwnInterface && ((MyOwnInterface) fragment).OnBackPressed()) {
                return;
            }
        }
        // An interstitial is shown only if it finished loading. Otherwise the press falls through
        // to the normal back behaviour, so a slow or failed ad never blocks leaving the screen.
        if(interstitialAd != null) {
            if(interstitialAd.isAdLoaded()){
                interstitialAd.show();
                interstitialAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Replays the back press once the ad closes. The fragment check and the ad
                        // check therefore run again before the activity can finish.
                        onBackPressed();
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {

                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });
            }else{
                super.onBackPressed();
            }
        }else{
        super.onBackPressed();
    }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Asking for no title has to happen before setContentView adds the content, which is why
        // it comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // FLAG_SECURE stops screenshots and screen recording of this window and blanks it in the
        // recent-apps view.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // Keeps the display on while the score is open, and turns the screen on when the window is
        // shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        setContentView(R.layout.activity_main_score);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The toolbar only exists after setContentView, so it must be installed before
        // getSupportActionBar returns a non-null bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Score Card");
        // These names set both the tab titles and the page count, so their order has to match the
        // position switch in SimpleFragmentPagerAdapter.getItem.
        mTabNamesList = new ArrayList<>();
        mTabNamesList.add("ScoreCard");
        mTabNamesList.add("Highlights");
        mTabNamesList.add("Commentary");

        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.container);
        team1Vsteam2=findViewById(R.id.team1Vsteam2);
        teamCRR=findViewById(R.id.teamCRR);
        team1=findViewById(R.id.team11);
        team2=findViewById(R.id.team22);
        team1runs=findViewById(R.id.team1runs);
        team2runs=findViewById(R.id.team2runs);
        status=findViewById(R.id.status1);
        // The "historyItem" extra is required: its series, teams, header and status are read right
        // away to fill the header.
        historyItem = (HistoryItem) getIntent().getSerializableExtra("historyItem");
        // Clears whatever a previously opened match left in the shared Data holder, so the tabs
        // start empty until this match's data is set.
        Data.setScoreCard(null);
        Data.setPlayersList(null);
        Data.setComm_lines(null);
        Data.setHighLightList(null);
        team1Vsteam2.setText(historyItem.getSrs());
        // The image URL is the team image base plus the team id plus link. A missing or failed
        // image shows the launcher icon as placeholder.
        Glide.with(this).load(API.getTeamImage()+historyItem.getTeam1().getId()+link).placeholder(R.mipmap.ic_launcher).into(team1);
        Glide.with(this).load(API.getTeamImage()+historyItem.getTeam2().getId()+link).placeholder(R.mipmap.ic_launcher).into(team2);
        teamCRR.setText(historyItem.getHeader().getGrnd());
        team1runs.setText(historyItem.getTeam1().getName());
        team2runs.setText(historyItem.getTeam2().getName());
        status.setText(historyItem.getHeader().getStatus());
        datapath = getIntent().getStringExtra("datapath");
        flag = getIntent().getStringExtra("flag");
        matchId = getIntent().getStringExtra("matchId");
        SimpleFragmentPagerAdapter simpleFragmentPagerAdapter = new SimpleFragmentPagerAdapter(mTabNamesList, getSupportFragmentManager());
        viewPager.setAdapter(simpleFragmentPagerAdapter);
        // setupWithViewPager creates one tab per adapter page using getPageTitle. The listeners
        // below keep swipes and tab taps in step.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tapping a tab moves the pager to the matching page.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        ad_view = findViewById(R.id.ad_view);
        // The bottom banner is created in code and added to the ad_view container; onDestroy
        // destroys it.
        adView = new AdView(this, getString(R.string.fb_banner_id_bottom), AdSize.BANNER_HEIGHT_50);
        ad_view.addView(adView);
        adView.loadAd();
        // Starts loading the interstitial early so that it may be ready by the time the user
        // presses back.
        loadInterstitialAd();

    }
    /**
     * Creates the full-screen ad for the placement in fb_full_screen_ads_id and starts loading it;
     * onBackPressed checks isAdLoaded before showing it.
     */
    private void loadInterstitialAd() {
        // Create the interstitial unit with a placement ID.
        interstitialAd = new InterstitialAd(this, getString(R.string.fb_full_screen_ads_id));
        // Load a new interstitial.
        interstitialAd.loadAd();
    }

      /**
       * Supplies the three tab fragments and their titles. FragmentPagerAdapter calls getItem only
       * when the fragment for a position is not already held by the fragment manager, so each
       * fragment is built once per pager rather than on every swipe.
       */
      public class SimpleFragmentPagerAdapter extends FragmentPagerAdapter {
        private List<String> mTabs = new ArrayList<>();

        public SimpleFragmentPagerAdapter(List<String> tabs, FragmentManager fm) {
            super(fm);
            mTabs = tabs;
        }

        /**
         * Positions 0, 1 and 2 map to score card, highlights and commentary. Any other position
         * falls back to a score card fragment.
         */
        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return new ScorcardFragment();
            } else if (position == 1) {
                return new HighlightsFragment();
            } else if (position == 2) {
                return new CommentaryFragment();
            }else{
                return new ScorcardFragment();
            }
        }
        @Override
        public int getCount() {
            // Page count follows the tab name list, which is 3 as built in onCreate.
            return mTabs.size();
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return mTabs.get(position);
        }
    }

    /**
     * Looks up the score card views that Setvisibility, SetAllText, ALLAdapter and the response
     * handler write to. Those methods need these fields set before they run.
     */
    private void Initialization() {
        team1Toggle = findViewById(R.id.image);
        team2Toggle = findViewById(R.id.video);
        progressBar = findViewById(R.id.progress_circular);
        Extrasteam1 = findViewById(R.id.extrasteam1);
        Extrasteam2 = findViewById(R.id.extrasteam2);
        totalteam1 = findViewById(R.id.totalteam1);
        totalteam2 = findViewById(R.id.total2team);
        tv_datanotfound = findViewById(R.id.tv_datanotfound);
        team1TV = findViewById(R.id.team1);
        team2TV = findViewById(R.id.team2);
        inning1 = findViewById(R.id.inning1);
        inning2 = findViewById(R.id.inning2);
        MainLayout = findViewById(R.id.MainLayout);
        team1runsTV = findViewById(R.id.team1Runs);
        team2runsTV = findViewById(R.id.team2Runs);
        batsmenRecycler = findViewById(R.id.batsmanRecycler);
        bowlerRecycler = findViewById(R.id.bowlerRecycler);
        fowRecycler = findViewById(R.id.fowRecycler);
        batsmenRecycler2 = findViewById(R.id.batsman2Recycler);
        bowlerRecycler2 = findViewById(R.id.bowler2Recycler);
        fowRecycler2 = findViewById(R.id.fow2Recycler);
        teamLayout1 = findViewById(R.id.TEAM1_LAYOUT);
        teamLayout2 = findViewById(R.id.TEAM2_LAYOUT);
        batsmenLayout1 = findViewById(R.id.BATSMEN1_LAYOUT);
        batsmenLayout2 = findViewById(R.id.BATSMEN2_LAYOUT);
        bowlerLayout1 = findViewById(R.id.BOWLER1_LAYOUT);
        bowlerLayout2 = findViewById(R.id.BOWLER2_LAYOUT);
        fowLayout1 = findViewById(R.id.FOW_LAYOUT1);
        fowLayout2 = findViewById(R.id.FOW_LAYOUT2);
    }
    /**
     * Does nothing when the device is offline. If no score card endpoint is known, the app is
     * restarted instead of sending a request.
     */
    public void CallAPI() {
        if (Utils.isOnline(this)) {
            if (API.getScorecard() != null) {
                // One queue serves every call; onDestroy stops it.
                if (requestQueue == null) {
                    requestQueue = Volley.newRequestQueue(MainScoreActivity.this);
                }
                // A POST request whose body carries datapath. Volley delivers the listener calls
                // on the main thread, so the handlers may touch views directly.
                StringRequest stringRequest = new StringRequest(Request.Method.POST, API.getScorecard(),
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    // The spinner is hidden first, so it also goes away when the
                                    // reply reports no data.
                                    progressBar.setVisibility(View.GONE);
                                    JSONObject jsonObject = new JSONObject(response);
                                    // A score card is built only when status is 1, data is an
                                    // object and data.Innings is an object. Every other reply
                                    // shows the "data not found" text and cancels the pending
                                    // handler work.
                                    if (jsonObject.optInt("status") == 1) {
                                        if (jsonObject.has("data")) {
                                            JSONObject dataObject = jsonObject.optJSONObject("data");
                                            if (dataObject != null) {
                                                if (dataObject.optJSONObject("Innings") != null) {
                                                    Gson gson = new Gson();
                                                    Type scoreCardType = new TypeToken<ScoreCard>() {
                                                    }.getType();
                                                    Type team1ObjectType = new TypeToken<ScoreCard.Team1>() {
                                                    }.getType();
                                                    Type team2ObjectType = new TypeToken<ScoreCard.Team2>() {
                                                    }.getType();
                                                    Type inning1ObjectType = new TypeToken<ScoreCard.Inning1>() {
                                                    }.getType();
                                                    Type inning2ObjectType = new TypeToken<ScoreCard.Inning2>() {
                                                    }.getType();
                                                    Type playersObjectType = new TypeToken<List<ScoreCard.Players>>() {
                                                    }.getType();
                                                    // The whole data object is parsed into ScoreCard,
                                                    // then team1, team2 and players are parsed on their
                                                    // own and set back onto it. A reply without team1,
                                                    // team2 or players makes optJSONObject or
                                                    // optJSONArray return null, and the toString call
                                                    // then throws.
                                                    scoreCard = gson.fromJson(dataObject.toString(), scoreCardType);
                                                    Team1Object = gson.fromJson(dataObject.optJSONObject("team1").toString(), team1ObjectType);
                                                    Team2Object = gson.fromJson(dataObject.optJSONObject("team2").toString(), team2ObjectType);
                                                    playersList = gson.fromJson(dataObject.optJSONArray("players").toString(), playersObjectType);
                                                    scoreCard.setPlayers(playersList);
                                                    scoreCard.setTeam1(Team1Object);
                                                    scoreCard.setTeam2(Team2Object);
                                                    // When Gson leaves Innings null, it is rebuilt by
                                                    // hand from the keys "1" and "2" of the Innings
                                                    // object.
                                                    if (scoreCard.getInnings() == null) {
                                                        scoreCard.Innings = new ScoreCard.Innings();
                                                        scoreCard.Innings.setInning1(gson.fromJson(dataObject.optJSONObject("Innings").optJSONObject("1").toString(), inning1ObjectType));
                                                        scoreCard.Innings.setInning2(gson.fromJson(dataObject.optJSONObject("Innings").optJSONObject("2").toString(), inning2ObjectType));
                                                    }

                                                    // Published to Data before the views are updated, so
                                                    // the static getPlayerName and any tab reading Data
                                                    // see the new card.
                                                    Data.setScoreCard(scoreCard);
                                                    Setvisibility();
                                                    // The "data not found" text is hidden only when a
                                                    // first innings exists; Setvisibility may already
                                                    // have shown it for the selected side.
                                                    if (scoreCard.getInnings().getInning1() != null)
                                                        tv_datanotfound.setVisibility(View.GONE);
                                                    SetAllText();
                                                } else {
                                                    tv_datanotfound.setVisibility(View.VISIBLE);
                                                    if(handler != null) {
                                                        handler.removeCallbacksAndMessages(null);
                                                    }
                                                }
                                            } else {
                                                tv_datanotfound.setVisibility(View.VISIBLE);
                                                if(handler != null) {
                                                    handler.removeCallbacksAndMessages(null);
                                                }
                                            }
                                        } else {
                                            tv_datanotfound.setVisibility(View.VISIBLE);
                                            if(handler != null) {
                                                handler.removeCallbacksAndMessages(null);
                                            }
                                        }
                                    } else {
                                        tv_datanotfound.setVisibility(View.VISIBLE);
                                        if(handler != null) {
                                            handler.removeCallbacksAndMessages(null);
                                        }
                                    }
                                } catch (JSONException e) {
                                    progressBar.setVisibility(View.GONE);
                                    Toast.makeText(MainScoreActivity.this, "json parsing error.", Toast.LENGTH_SHORT).show();
                                    e.printStackTrace();
                                }

                                // Runs after every parsed reply, success or not. ALLAdapter checks
                                // scoreCard itself, so a failed reply leaves the lists as they
                                // were.
                                ALLAdapter();
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network errors and timeouts, once retries are used up, only hide the
                        // spinner and show a toast; the screen keeps whatever it showed before.
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(MainScoreActivity.this, "Something went wrong.", Toast.LENGTH_SHORT).show();
                    }
                }) {
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        Map<String, String> params = new HashMap<>();
                        params.put("datapath", datapath);
                        return params;
                    }
                };

                // Waits 3 seconds at first for each attempt and uses Volley's default retry count
                // and backoff multiplier.
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(3000,
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                requestQueue.add(stringRequest);
            } else {
                Utils.restartApp(this);
            }
        }
    }

    /**
     * Sets the two toggles' checked state and text colour from ToggleFlag. When it is true,
     * team1Toggle is unchecked with theme-colour text and team2Toggle is checked with white text;
     * when false, the roles swap.
     */
    private void CheckToggle() {
        if (ToggleFlag) {
            team1Toggle.setChecked(false);
            team1Toggle.setTextColor(getResources().getColor(R.color.themeColor));
            team2Toggle.setChecked(true);
            team2Toggle.setTextColor(getResources().getColor(R.color.white));
        } else {
            team2Toggle.setChecked(false);
            team2Toggle.setTextColor(getResources().getColor(R.color.themeColor));
            team1Toggle.setChecked(true);
            team1Toggle.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Refreshes the toggles, then shows only the panel of the selected innings. If that innings is
     * missing, it shows the "data not found" text and leaves the panels as they were. scoreCard
     * and its Innings must be non-null when this is called.
     */
    public void Setvisibility() {
        CheckToggle();
        progressBar.setVisibility(View.GONE);
        if (ToggleFlag) {
            if (scoreCard.getInnings().getInning1() != null) {
                inning2.setVisibility(View.GONE);
                inning1.setVisibility(View.VISIBLE);
            } else {
                tv_datanotfound.setVisibility(View.VISIBLE);
            }
        } else {

            if (scoreCard.getInnings().getInning2() != null) {
                inning2.setVisibility(View.VISIBLE);
                inning1.setVisibility(View.GONE);
            } else {
                tv_datanotfound.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Creates each list's adapter on the first call and only swaps data on later calls. The
     * divider decoration and layout manager are therefore added once: adding a decoration on each
     * refresh would stack dividers.
     */
    public void ALLAdapter() {
        if (scoreCard != null) {
            if (scoreCard.getInnings() != null) {
                if (scoreCard.getInnings().getInning1() != null) {
                    if (scoreCard.getInnings().getInning1().getBatsmen() != null) {
                        if (batsmenAdapter == null) {
                            batsmenRecycler.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
                            batsmenRecycler.setLayoutManager(new LinearLayoutManager(this));
                            batsmenAdapter = new BatsmenAdapter(this, scoreCard.getInnings().getInning1().getBatsmen(), scoreCard.getPlayers());
                            batsmenRecycler.setAdapter(batsmenAdapter);
                        } else {
                            batsmenAdapter.setData(scoreCard.getInnings().getInning1().getBatsmen(), scoreCard.getPlayers());
                            batsmenAdapter.notifyDataSetChanged();
                        }
                    }
                    if (scoreCard.getInnings().getInning1().getBowlers() != null) {
                        if (bowlerAdapter == null) {
                            bowlerRecycler.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
                            bowlerRecycler.setLayoutManager(new LinearLayoutManager(this));
                            bowlerAdapter = new BowlerAdapter(this, scoreCard.getInnings().getInning1().getBowlers());
                            bowlerRecycler.setAdapter(bowlerAdapter);
                        } else {
                            bowlerAdapter.setData(scoreCard.getInnings().getInning1().getBowlers());
                            bowlerAdapter.notifyDataSetChanged();
                        }
                    }
                    // In the first innings, only the fall-of-wickets block is hidden when its list
                    // is missing. Missing batsmen or bowlers just leave those lists unset.
                    if (scoreCard.getInnings().getInning1().getFow() != null) {
                        if (fowAdapter == null) {
                            fowRecycler.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
                            fowRecycler.setLayoutManager(new LinearLayoutManager(this));
                            fowAdapter = new FowAdapter(this, scoreCard.getInnings().getInning1().getFow());
                            fowRecycler.setAdapter(fowAdapter);
                        } else {
                            fowAdapter.setData(scoreCard.getInnings().getInning1().getFow());
                            fowAdapter.notifyDataSetChanged();
                        }
                    } else {
                        fowLayout1.setVisibility(View.GONE);
                    }
                }
                if (scoreCard.getInnings().getInning2() != null) {
                    if (scoreCard.getInnings().getInning2().getBatsmen() != null) {
                        if (batsmenAdapter2 == null) {
                            batsmenRecycler2.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
                            batsmenRecycler2.setLayoutManager(new LinearLayoutManager(this));
                            batsmenAdapter2 = new BatsmenAdapter(this, scoreCard.getInnings().getInning2().getBatsmen(), scoreCard.getPlayers());
                            batsmenRecycler2.setAdapter(batsmenAdapter2);
                            // The second innings' layouts are made visible when their adapter is
                            // first created and hidden when their list is absent, so a later reply
                            // that carries the list shows them again.
                            batsmenLayout2.setVisibility(View.VISIBLE);
                        } else {
                            batsmenAdapter2.setData(scoreCard.getInnings().getInning2().getBatsmen(), scoreCard.getPlayers());
                            batsmenAdapter2.notifyDataSetChanged();
                        }
                    } else {
                        batsmenLayout2.setVisibility(View.GONE);
                    }
                    if (scoreCard.getInnings().getInning2().getBowlers() != null) {
                        if (bowlerAdapter2 == null) {
                            bowlerRecycler2.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
                            bowlerRecycler2.setLayoutManager(new LinearLayoutManager(this));
                            bowlerAdapter2 = new BowlerAdapter(this, scoreCard.getInnings().getInning2().getBowlers());
                            bowlerRecycler2.setAdapter(bowlerAdapter2);
                            bowlerLayout2.setVisibility(View.VISIBLE);
                        } else {
                            bowlerAdapter2.setData(scoreCard.getInnings().getInning2().getBowlers());
                            bowlerAdapter2.notifyDataSetChanged();
                        }
                    } else {
                        bowlerLayout2.setVisibility(View.GONE);
                    }
                    if (scoreCard.getInnings().getInning2().getFow() != null) {
                        if (fowAdapter2 == null) {
                            fowRecycler2.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
                            fowRecycler2.setLayoutManager(new LinearLayoutManager(this));
                            fowAdapter2 = new FowAdapter(this, scoreCard.getInnings().getInning2().getFow());
                            fowRecycler2.setAdapter(fowAdapter2);
                            fowLayout2.setVisibility(View.VISIBLE);
                        } else {
                            fowAdapter2.setData(scoreCard.getInnings().getInning2().getFow());
                            fowAdapter2.notifyDataSetChanged();
                        }
                    } else {
                        fowLayout2.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Writes the toggle labels, team names, totals and extras for both innings from scoreCard. The
     * team lookups need Team1Object and Team2Object set by the same response.
     */
    public void SetAllText() {
        if (scoreCard != null) {
            if (scoreCard.getInnings() != null) {
                if (scoreCard.getInnings().getInning1() != null) {
                    // Both toggles are labelled from the first innings: the first with its batting
                    // side's short name and the second with its bowling side's. The ToggleButton
                    // text is set in all three states so the label stays the same whether checked
                    // or not.
                    team1Toggle.setText(getTeamShortName(scoreCard.getInnings().getInning1().getBattingteamid()));
                    team1Toggle.setTextOn(getTeamShortName(scoreCard.getInnings().getInning1().getBattingteamid()));
                    team1Toggle.setTextOff(getTeamShortName(scoreCard.getInnings().getInning1().getBattingteamid()));
                    team2Toggle.setText(getTeamShortName(scoreCard.getInnings().getInning1().getBowlingteamid()));
                    team2Toggle.setTextOn(getTeamShortName(scoreCard.getInnings().getInning1().getBowlingteamid()));
                    team2Toggle.setTextOff(getTeamShortName(scoreCard.getInnings().getInning1().getBowlingteamid()));
                    team1TV.setText(getTeamName(scoreCard.getInnings().getInning1().getBattingteamid()));
                    // A total of 145 runs for 3 wickets in 20 overs shows as "145/3(20)". The
                    // second line adds " CRR:" and the run rate, for example "145/3(20) CRR:7.25".
                    team1runsTV.setText(scoreCard.getInnings().getInning1().getTotal().getRuns() + "/" + scoreCard.getInnings().getInning1().getTotal().getWickets() + "(" + scoreCard.getInnings().getInning1().getTotal().getOvers() + ")");
                    totalteam1.setText(scoreCard.getInnings().getInning1().getTotal().getRuns() + "/" + scoreCard.getInnings().getInning1().getTotal().getWickets() + "(" + scoreCard.getInnings().getInning1().getTotal().getOvers() + ") CRR:" + scoreCard.getInnings().getInning1().getTotal().getRurrate());
                    // Extras are shown as, for example, "Total:12 B:1 LB:2 WD:6 NB:2 P:1". With no
                    // extras object, the text is cleared so an older value doesn't stay on screen.
                    if (scoreCard.getInnings().getInning1().getExtras() != null)
                        Extrasteam1.setText("Total:" + scoreCard.getInnings().getInning1().getExtras().getTotal() + " B:" + scoreCard.getInnings().getInning1().getExtras().getByes() + " LB:" + scoreCard.getInnings().getInning1().getExtras().getLegByes() + " WD:" + scoreCard.getInnings().getInning1().getExtras().getWideBalls() + " NB:" + scoreCard.getInnings().getInning1().getExtras().getNoBalls() + " P:" + scoreCard.getInnings().getInning1().getExtras().getPenalty());
                    else
                        Extrasteam1.setText("");
                }
                if (scoreCard.getInnings() != null) {
                    if (scoreCard.getInnings().getInning2() != null) {
                        // The second team's name comes from the first innings' bowling side, the
                        // side that bats second.
                        team2TV.setText(getTeamName(scoreCard.getInnings().getInning1().getBowlingteamid()));
                        team2runsTV.setText(scoreCard.getInnings().getInning2().getTotal().getRuns() + "/" + scoreCard.getInnings().getInning2().getTotal().getWickets() + "(" + scoreCard.getInnings().getInning2().getTotal().getOvers() + ")");
                        totalteam2.setText(scoreCard.getInnings().getInning2().getTotal().getRuns() + "/" + scoreCard.getInnings().getInning2().getTotal().getWickets() + "(" + scoreCard.getInnings().getInning2().getTotal().getOvers() + ") CRR:" + scoreCard.getInnings().getInning2().getTotal().getRurrate());
                        if (scoreCard.getInnings().getInning2().getExtras() != null)
                            Extrasteam2.setText("Total:" + scoreCard.getInnings().getInning2().getExtras().getTotal() + " B:" + scoreCard.getInnings().getInning2().getExtras().getByes() + " LB:" + scoreCard.getInnings().getInning2().getExtras().getLegByes() + " WD:" + scoreCard.getInnings().getInning2().getExtras().getWideBalls() + " NB:" + scoreCard.getInnings().getInning2().getExtras().getNoBalls() + " P:" + scoreCard.getInnings().getInning2().getExtras().getPenalty());
                        else
                            Extrasteam2.setText("");
                    }
                }
            }
        }
    }

    /**
     * Maps a team id to its short name by comparing it with the two parsed teams. It returns null
     * when the id matches neither, and teamId itself must not be null.
     */
    public static String getTeamShortName(String teamId) {
        String teamSName = null;
        if (teamId.equals(Team1Object.getId())) {
            teamSName = Team1Object.getSName();
        } else if (teamId.equals(Team2Object.getId())) {
            teamSName = Team2Object.getSName();
        }
        return teamSName;
    }

    /**
     * Scans every player in the shared score card and keeps the first name of the last one whose
     * id matches. It returns null when none matches; for players with ids 7, 9 and 7, id 7 yields
     * the third player's name. Data must hold a score card with a players list.
     */
    public static String getPlayerName(String PlayerId) {
        String playerName = null;
        for (int i = 0; i < Data.getScoreCard().getPlayers().size(); i++) {
            if (PlayerId.equals(Data.getScoreCard().getPlayers().get(i).getId())) {
                playerName = Data.getScoreCard().getPlayers().get(i).getFName();
            }
        }
        return playerName;
    }

    /**
     * Same lookup as getTeamShortName, but it returns the full team name, or null for an unknown
     * id.
     */
    public static String getTeamName(String teamId) {
        String teamName = null;
        if (teamId.equals(Team1Object.getId())) {
            teamName = Team1Object.getName();
        } else if (teamId.equals(Team2Object.getId())) {
            teamName = Team2Object.getName();
        }
        return teamName;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Stops the shared request queue and destroys both ads before the activity goes away.
        Utils.stopQueue(requestQueue);
        adView.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }
}
