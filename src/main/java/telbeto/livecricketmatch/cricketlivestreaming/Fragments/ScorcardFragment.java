/*
 * Shows a match scorecard as HTML in a WebView, fetched by POSTing the match id taken from the
 * host activity's intent. Each fetch turns the response's links into spans with Jsoup, puts the
 * script from API.getScript() in front and loads the result, replacing the page. onResume fetches
 * once. When the intent's flag is "1", it also starts a Runnable on the shared Handler that
 * fetches again every 5 seconds. onPause, OnBackPressed and onDestroy clear that Handler. The
 * static name lookups read the static team objects and Data's scorecard, not the WebView.
 */
package telbeto.livecricketmatch.cricketlivestreaming.Fragments;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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

import java.util.HashMap;
import java.util.Map;

import telbeto.livecricketmatch.cricketlivestreaming.Models.API;
import telbeto.livecricketmatch.cricketlivestreaming.Models.Data;
import telbeto.livecricketmatch.cricketlivestreaming.Models.ScoreCard;
import telbeto.livecricketmatch.cricketlivestreaming.MyOwnInterface;
import telbeto.livecricketmatch.cricketlivestreaming.R;
import telbeto.livecricketmatch.cricketlivestreaming.utils.Utils;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ScorcardFragment extends Fragment implements MyOwnInterface{

    public LinearLayout MainLayout;
    /**
     * Static, so shared by every instance. getTeamShortName and getTeamName read both team objects
     * and throw a NullPointerException while either is unset.
     */
    public static ScoreCard.Team1 Team1Object;
    public static ScoreCard.Team2 Team2Object;
    public TextView  team1runsTV, team2runsTV, Extrasteam1, Extrasteam2, totalteam1, totalteam2, tv_datanotfound;
    public TextView team1TV, team2TV;
    public LinearLayout inning1,inning2;
    WebView webView;
    ToggleButton team1Toggle, team2Toggle;
    ProgressBar progressBar;
    LinearLayout mainTool, teamLayout1, teamLayout2,
            batsmenLayout1, batsmenLayout2, bowlerLayout1, bowlerLayout2, fowLayout1,fowLayout2 ;
    boolean ToggleFlag=true;
    public ScoreCard scoreCard;

    public RecyclerView batsmenRecycler, bowlerRecycler, fowRecycler, batsmenRecycler2,
            bowlerRecycler2, fowRecycler2;
    public RequestQueue requestQueue;
    

    /**
     * Carries only the poll. Every cleanup removes all its messages with a null token, so anything
     * else posted here would be dropped too.
     */
    Handler handler= new Handler();
    /** The 5-second refresh of a live match; null for any other. */
    Runnable poll;

    /**
     * Read from the activity's intent in onCreateView. matchId goes into each POST body, and flag
     * decides whether polling is set up.
     */
    String matchId,datapath,flag;

    @Override
    public void onDestroy() {
        // Cleared before the queue is stopped, so a pending poll cannot run CallAPI and add a
        // request afterwards.
        handler.removeCallbacksAndMessages(null);
        Utils.stopQueue(requestQueue);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Polling stops while the fragment is paused. onResume fetches once and starts the timer
        // again.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean OnBackPressed() {
        // A null token removes every pending post on this Handler, so polling stops here and
        // resumes only when onResume runs again.
        handler.removeCallbacksAndMessages(null);
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View v=inflater.inflate(R.layout.fragment_scorecard,container,false);
        // The extras must be present: a missing flag makes flag.equals below throw a
        // NullPointerException.
        datapath=getActivity().getIntent().getStringExtra("datapath");
        flag=getActivity().getIntent().getStringExtra("flag");
        matchId=getActivity().getIntent().getStringExtra("matchId");
        Initialization(v);
        v.setFocusableInTouchMode(false);


        if(flag.equals("1")){

            // Refresh the scorecard every 5 seconds, from onResume on
            poll = new Runnable() {
                @Override
                public void run() {
                    CallAPI();
                    // Reposting from inside run keeps the cycle going. Each pass fetches, then
                    // schedules the next pass about 5000 ms later, whether or not the previous
                    // request has answered.
                    handler.postDelayed(this,5000);
                }
            };
        }


        // A plain WebViewClient keeps navigation inside this WebView instead of handing URLs to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        return v;
    }

    /**
     * Sends the request only while Utils.isOnline is true and API.getHighLights() is non-null.
     * When offline it does nothing and shows no message; a null value calls Utils.restartApp
     * instead.
     */
    public void CallAPI(){
        if (Utils.isOnline(getActivity())){
            if (API.getHighLights()!=null){

                // One queue serves every call, including each 5 s poll; onDestroy stops it.
                if (requestQueue == null) {
                    requestQueue = Volley.newRequestQueue(getActivity());
                }
                StringRequest stringRequest = new StringRequest(Request.Method.POST, API.getScorecard(),
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String string) {


                                // Replace links with plain spans
                                Document doc = Jsoup.parse(string);
                                Elements links = doc.select("a");
                                for (Element link : links) {
                                    link.tagName("span");
                                }


                                // Hidden only in the success path; the error listener leaves the
                                // progress bar as it was.
                                progressBar.setVisibility(View.GONE);
                                webView.clearFormData();
                                webView.clearView();
                                // loadData replaces the page on every response, so each poll
                                // redraws the whole scorecard with API.getScript() ahead of the
                                // parsed markup.
                                webView.loadData(API.getScript()+doc.toString(),"text/html; charset=utf-8","UTF-8");
                                webView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                    }
                                });
                                // Returning false leaves the long press unconsumed, so the
                                // WebView's own long-press handling still runs. Both listeners are
                                // replaced on each response.
                                webView.setOnLongClickListener(new View.OnLongClickListener() {
                                    @Override
                                    public boolean onLongClick(View view) {
                                        return false;
                                    }
                                });

                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // Shown on every failure, a failed poll included, once Volley's
                                // retry is used up.
                                Toast.makeText(getActivity(), "Something went wrong.", Toast.LENGTH_SHORT).show();
                            }
                        }){
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        Map<String,String> params = new HashMap<>();
                        // Sent as a form-encoded POST body. The matchId field is read each time
                        // the request is built.
                        params.put("matchId",matchId);
                        return params;
                    }

                };
                // 3000 ms first timeout with Volley's default single retry and backoff multiplier
                // 1, so the retry waits 3000 + 3000 × 1 = 6000 ms before the error listener runs.
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(3000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                requestQueue.add(stringRequest);



            }else {
                Utils.restartApp(getActivity());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Fetches at once on every resume and the first poll is 5 s away, so a live match is
        // fetched at 0, 5, 10 s and so on while resumed.
        CallAPI();
        if (poll != null) {
            handler.postDelayed(poll, 5000);
        }
    }

    /**
     * Must run before any fetch, because the response listener uses progressBar and webView found
     * here.
     */
    private void Initialization(View v) {

        webView =v.findViewById(R.id.webView);
        team1Toggle = v.findViewById(R.id.image);
        team2Toggle = v.findViewById(R.id.video);
        mainTool = v.findViewById(R.id.mainTool);
        progressBar=v.findViewById(R.id.progress_circular);

        Extrasteam1 = v.findViewById(R.id.extrasteam1);
        Extrasteam2 = v.findViewById(R.id.extrasteam2);
        totalteam1 = v.findViewById(R.id.totalteam1);
        totalteam2 = v.findViewById(R.id.total2team);
        tv_datanotfound = v.findViewById(R.id.tv_datanotfound);
        team1TV = v.findViewById(R.id.team1);
        team2TV = v.findViewById(R.id.team2);
        inning1=v.findViewById(R.id.inning1);
        inning2=v.findViewById(R.id.inning2);
        MainLayout = v.findViewById(R.id.MainLayout);

        team1runsTV= v.findViewById(R.id.team1Runs);
        team2runsTV= v.findViewById(R.id.team2Runs);
        batsmenRecycler= v.findViewById(R.id.batsmanRecycler);
        bowlerRecycler= v.findViewById(R.id.bowlerRecycler);
        fowRecycler= v.findViewById(R.id.fowRecycler);
        batsmenRecycler2= v.findViewById(R.id.batsman2Recycler);
        bowlerRecycler2= v.findViewById(R.id.bowler2Recycler);
        fowRecycler2= v.findViewById(R.id.fow2Recycler);

        teamLayout1 = v.findViewById(R.id.TEAM1_LAYOUT);
        teamLayout2 = v.findViewById(R.id.TEAM2_LAYOUT);
        batsmenLayout1 = v.findViewById(R.id.BATSMEN1_LAYOUT);
        batsmenLayout2 = v.findViewById(R.id.BATSMEN2_LAYOUT);
        bowlerLayout1 = v.findViewById(R.id.BOWLER1_LAYOUT);
        bowlerLayout2 = v.findViewById(R.id.BOWLER2_LAYOUT);
        fowLayout1 = v.findViewById(R.id.FOW_LAYOUT1);
        fowLayout2 = v.findViewById(R.id.FOW_LAYOUT2);

    }

    /**
     * Checks Team1Object first, then Team2Object, so an id matching both gives team 1's short
     * name; no match returns null. id must be non-null.
     */
    public static String getTeamShortName(String id){
        String teamName;
        if (id.equals(Team1Object.getId())){
            teamName=Team1Object.getSName();

        }else if (id.equals(Team2Object.getId())){
            teamName=Team2Object.getSName();
        } else teamName=null;
        return teamName;
    }

    /**
     * Scans every player without stopping, so with duplicate ids the last match's first name wins;
     * no match returns null. Data.getScoreCard() must be non-null.
     */
    public static String getPlayerName(String id){
        String name=null;
        for (int i=0;i<Data.getScoreCard().getPlayers().size();i++){
            if (id.equals(Data.getScoreCard().getPlayers().get(i).getId()))
                name=Data.getScoreCard().getPlayers().get(i).getFName();
        }
        return name;
    }

    /**
     * Same lookup as getTeamShortName, returning the full name from getName instead.
     */
    public static String getTeamName(String id){
        String teamName;
        if (id.equals(Team1Object.getId())){
            teamName=Team1Object.getName();

        }else if (id.equals(Team2Object.getId())){
            teamName=Team2Object.getName();
        } else teamName=null;
        return teamName;
    }


}
