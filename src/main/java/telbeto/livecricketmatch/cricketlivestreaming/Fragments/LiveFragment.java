/*
 * Lists the matches of one series that are in progress, in preview or at an innings break, and
 * routes a tap either to an external stream after an interstitial ad or to MainScoreActivity.
 * CallStatus posts for the stream configuration (LiveMatch), checks it for a newer app version,
 * and only then calls CallAPI. CallAPI fetches the current matches and caches the filtered ones in
 * Data; onResume reuses that cache when it is non-empty. Entries in the stream configuration are
 * matched to the match list by position. ItemClick records the chosen position and sets
 * pendingNavigation, and onResume consumes that flag to navigate, whether the ad listener calls it
 * directly or the lifecycle does.
 */
package telbeto.livecricketmatch.cricketlivestreaming.Fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import telbeto.livecricketmatch.cricketlivestreaming.Activities.MainScoreActivity;
import telbeto.livecricketmatch.cricketlivestreaming.Adapters.LiveAdapter;
import telbeto.livecricketmatch.cricketlivestreaming.Models.API;
import telbeto.livecricketmatch.cricketlivestreaming.Models.Data;
import telbeto.livecricketmatch.cricketlivestreaming.Models.HistoryItem;
import telbeto.livecricketmatch.cricketlivestreaming.Models.LiveMatch;
import telbeto.livecricketmatch.cricketlivestreaming.R;
import telbeto.livecricketmatch.cricketlivestreaming.utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveFragment extends Fragment {
    LiveAdapter liveAdapter;
    RelativeLayout rl;
    RequestQueue requestQueue;
    /**
     * Built fresh for each good reply and then handed to Data, which the rest of the class reads.
     */
    List<HistoryItem> LiveItems;
    ProgressBar progress_circular;
    RecyclerView recyclerView;

    LinearLayout nomatch;

    private InterstitialAd interstitialAd;
    /**
     * Set to 1 when a navigation waits for onResume, and reset to 0 as soon as onResume acts on
     * it.
     */
    int pendingNavigation=0;
    /**
     * Index of the tapped row. It is used both in the cached match list and in the stream
     * configuration's list.
     */
    int selectedItemposition;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v= inflater.inflate(R.layout.fragment_live, container, false);
        rl=v.findViewById(R.id.Relative);
        recyclerView=v.findViewById(R.id.LiverecyclerView);
        progress_circular=v.findViewById(R.id.progress_circular);
        nomatch=v.findViewById(R.id.nomatch);



        // Loading starts with the view, so the ad may already be ready by the first tap.
        loadInterstitialAd();


        return v;
    }

    private void loadInterstitialAd() {
        // A fresh interstitial is created and loaded here and again after each stream launch,
        // since a shown ad is not shown twice; the one it replaces is destroyed.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        // The placement id comes from a string resource.
        interstitialAd = new InterstitialAd(getActivity(), getString(R.string.fb_full_screen_ads_id));

        interstitialAd.loadAd();
    }
    @Override
    public void onResume() {
        super.onResume();
            if (Data.getLiveItems()!=null){
                // An empty cached list is refetched. A non-empty one is bound without calling
                // CallStatus, so the version check does not run again.
                if (Data.getLiveItems().size()==0){
                    CallStatus();
                }else {
                    progress_circular.setVisibility(View.GONE);
                    nomatch.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    liveAdapter = new LiveAdapter(getActivity(), Data.getLiveItems(), Data.getLiveMatch(), new LiveAdapter.onItemClickListner() {
                        @Override
                        public void clickonItem(int position) {
                            ItemClick(position);
                        }
                    });
                    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                    recyclerView.setAdapter(liveAdapter);
                }
            }else {
                CallStatus();
            }


        // returning from the interstitial: open the stream or the score screen
        if (pendingNavigation==1){
            // Cleared before navigating, so a later resume does not repeat the jump.
            pendingNavigation=0;


            // If the stream configuration has no entry at this position, the tap falls back to the
            // score screen.
            if (selectedItemposition<Data.getLiveMatch().getLiveMatchList().size()) {
                if (Data.getLiveMatch().getLiveMatchList().get(selectedItemposition).isMatchStatus()) {
                    // A new ad is loaded before leaving, so one is ready for the next tap.
                    loadInterstitialAd();
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // The entry's view link is opened with ACTION_VIEW, leaving it to whichever
                    // app handles that URI.
                    intent.setData(Uri.parse(Data.getLiveMatch().getLiveMatchList().get(selectedItemposition).getView_link()));
                    getActivity().startActivity(intent);
                } else {
                    intentmatchscore(selectedItemposition);
                }
            }else {
                intentmatchscore(selectedItemposition);
            }
        }
    }

    public Date gettime(String timestamp) {
        // Converts a string of epoch seconds to a Date. For example, "1000" becomes 1,000,000 ms.
        // A non-numeric or null string throws NumberFormatException.
        return new Date(Long.valueOf(timestamp) * 1000);

    }
    public boolean dateafter(Date currentdate, Date enddate) {
       // True only when the first date is strictly later. ItemClick passes the end time first, so
       // true means the stream window has not closed.
       return currentdate.after(enddate);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Stops the single queue shared by both requests.
        Utils.stopQueue(requestQueue);
        super.onDestroy();
    }

    public void CallStatus() {
        if (Utils.isOnline(getActivity())) {
            // When offline, no request is made. A null URL calls Utils.restartApp instead.
            if (API.getLiveMatchStreaming() != null) {
                // One queue serves both requests and every later call; onDestroy stops it.
                if (requestQueue == null) {
                    requestQueue = Volley.newRequestQueue(getActivity());
                }
                StringRequest stringRequest = new StringRequest(Request.Method.POST, API.getLiveMatchStreaming(),
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    Gson gson = new Gson();
                                    Type dataType = new TypeToken<LiveMatch>() {
                                    }.getType();
                                    // The whole reply object is mapped onto LiveMatch, with no
                                    // status check.
                                    Data.setLiveMatch(gson.fromJson(jsonObject.toString(), dataType));

                                    checkupdatedapp(Data.getLiveMatch().getVersion(),Data.getLiveMatch().getPackname());

                                    // CallAPI runs only after the configuration is stored, so
                                    // Data.getLiveMatch() is set by the time the adapter is built
                                    // and ItemClick indexes into it.
                                    CallAPI();

                                } catch (JSONException e) {
                                    Toast.makeText(getActivity(), "json parsing error.", Toast.LENGTH_SHORT).show();
                                    e.printStackTrace();
                                }

                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progress_circular.setVisibility(View.GONE);
                        Toast.makeText(getActivity(), "Something went wrong.", Toast.LENGTH_SHORT).show();
                    }
                });
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(3000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                requestQueue.add(stringRequest);
            } else {
                Utils.restartApp(getActivity());
            }
        }
    }




    /**
     * Unlike CallStatus, it checks neither connectivity nor the URL; it relies on running only
     * after CallStatus succeeds.
     */
    public void CallAPI() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getActivity());
        }
        StringRequest stringRequest = new StringRequest(Request.Method.GET, API.getCurrentMatch(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // The progress bar is hidden on any reply, before parsing.
                            progress_circular.setVisibility(View.GONE);

                            JSONObject jsonObject = new JSONObject(response);
                            // With a status other than 1, LiveItems is not set and Data keeps the
                            // old list, which may be null.
                            if (jsonObject.optInt("status") == 1) {
                                JSONArray data = jsonObject.getJSONArray("data");
                                Gson gson = new Gson();
                                Type dataType = new TypeToken<HistoryItem>() {
                                }.getType();
                                LiveItems=new ArrayList<>();
                                // A status-1 reply without a data array throws JSONException
                                // above.
                                for (int i = 0; i < data.length(); i++) {
                                    JSONObject match = data.getJSONObject(i);
                                    // Because && binds tighter than ||, each of the three states
                                    // is paired with the same series name. A match in any other
                                    // state or series is skipped.
                                    if (match.getJSONObject("header").optString("mchState").equals("inprogress")&&match.optString("srs").equals("ICC Cricket World Cup 2019")||
                                            match.getJSONObject("header").optString("mchState").equals("preview")&&match.optString("srs").equals("ICC Cricket World Cup 2019")||
                                            match.getJSONObject("header").optString("mchState").equals("innings break")&&match.optString("srs").equals("ICC Cricket World Cup 2019")){
                                        HistoryItem historyItem = gson.fromJson(match.toString(), dataType);
                                        LiveItems.add(historyItem);
                                    }
                                }
                                // The filtered list replaces the cached one even when it is empty,
                                // which shows the no-match panel below.
                                Data.setLiveItems(LiveItems);
                            }
                        } catch (JSONException e) {
                            Toast.makeText(getActivity(), "json parsing error.", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }

                        // A null or empty cache shows the no-match panel in place of the list.
                        if (Data.getLiveItems() == null || Data.getLiveItems().size()==0) {
                            nomatch.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }else  {
                            nomatch.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            // The adapter gets both the match list and the stream configuration;
                            // taps are routed through ItemClick by position.
                            liveAdapter = new LiveAdapter(getActivity(), Data.getLiveItems(), Data.getLiveMatch(), new LiveAdapter.onItemClickListner() {
                                @Override
                                public void clickonItem(int position) {
                                    ItemClick(position);
                                }
                            });
                            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                            recyclerView.setAdapter(liveAdapter);
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progress_circular.setVisibility(View.GONE);
                Toast.makeText(getActivity(), "Something went wrong.", Toast.LENGTH_SHORT).show();
            }
        });
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(3000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }
    public void ItemClick(int selectedItemposition) {
        Date current=new Date();
        // The header's start time is in epoch seconds.
        Date starttime = gettime(Data.getLiveItems().get(selectedItemposition).getHeader().getStart_time());
        // A negative difference means the start is already past. For a start 1000 ms before now,
        // -1000 < 0 opens the match; a future start only shows the header's status text.
        if (Timediff(starttime.getTime(),current.getTime())<0) {
            // Both conditions must hold for the stream path: the position exists in the
            // configuration and that entry is enabled. Otherwise the score screen opens.
            if (selectedItemposition<Data.getLiveMatch().getLiveMatchList().size()
                    && Data.getLiveMatch().getLiveMatchList().get(selectedItemposition).isMatchStatus()) {

                    // the stream is offered until the configured number of hours after the start
                    Calendar startcal = Calendar.getInstance();
                    startcal.setTime(starttime);
                    // For example, a start at 14:00 with 8 hours gives an end of 22:00. A tap at
                    // 21:00 takes the stream path, and a tap at 22:30 goes to the score screen.
                    startcal.add(Calendar.HOUR,Data.getLiveMatch().getLiveMatchList().get(selectedItemposition).getHours());
                    Date endtime=startcal.getTime();
                    if (dateafter(endtime,current)) {
                        // Stored in the field because onResume reads it after the ad closes.
                        this.selectedItemposition=selectedItemposition;
                        if (interstitialAd != null)
                        {
                            if (interstitialAd.isAdLoaded()) {
                                interstitialAd.show();

                                interstitialAd.setAdListener(new InterstitialAdListener() {
                                    @Override
                                    public void onInterstitialDisplayed(Ad ad) {

                                    }

                                    @Override
                                    public void onInterstitialDismissed(Ad ad) {
                                        // Dismissal calls onResume directly. That also rebinds or
                                        // refetches the list before the pending navigation runs.
                                        pendingNavigation=1;
                                        onResume();
                                    }

                                    @Override
                                    public void onError(Ad ad, AdError adError) {
                                        // A failed ad still lets the user through, by the same
                                        // route as a dismissal.
                                        pendingNavigation=1;
                                        onResume();
                                    }

                                    @Override
                                    public void onAdLoaded(Ad ad) {                                      }

                                    @Override
                                    public void onAdClicked(Ad ad) {
                                        // Only sets the flag. The navigation then happens in the
                                        // lifecycle onResume when the user comes back from the ad.
                                        pendingNavigation=1;
                                    }

                                    @Override
                                    public void onLoggingImpression(Ad ad) {

                                    }
                                });
                            } else {
                                // If the ad has not loaded, the user is sent on at once without an
                                // ad.
                                pendingNavigation=1;
                                onResume();
                            }
                        }else {
                            pendingNavigation=1;
                            onResume();
                        }
                    }else {
                        intentmatchscore(selectedItemposition);
                    }
            } else {
                intentmatchscore(selectedItemposition);
            }
        } else {
            Toast.makeText(getActivity(), Data.getLiveItems().get(selectedItemposition).getHeader().getStatus(), Toast.LENGTH_SHORT).show();
        }

    }
    public void intentmatchscore(int selectedItemposition) {
        // Opens the score screen with the row's data path, item, match id and flag "1".
        // HighlightsFragment reads these same extra names, and for flag "1" it polls.
        Intent intent = new Intent(getActivity(), MainScoreActivity.class);
        intent.putExtra("datapath",Data.getLiveItems().get(selectedItemposition).getDatapath());
        // Passing the item as an extra requires HistoryItem to be Serializable or Parcelable.
        intent.putExtra("historyItem",Data.getLiveItems().get(selectedItemposition));
        intent.putExtra("flag","1");
        intent.putExtra("matchId",Data.getLiveItems().get(selectedItemposition).getMatchId());
        getActivity().startActivity(intent);
    }

    public long Timediff(long firstTime, long secondTime){
        // First minus second in milliseconds; the result is negative when the first time is
        // earlier.
        return (firstTime -secondTime);
    }

    public void checkupdatedapp(int versioncode,String packname) {
        // A version of 0 or less in the configuration skips the check.
        if (versioncode>0) {
            PackageManager pm = getActivity().getApplicationContext().getPackageManager();
            PackageInfo packageInfo = null;
            try {
                packageInfo = pm.getPackageInfo(getActivity().getApplicationContext().getPackageName(), 0);
                // The dialog is shown only when the installed versionCode is lower. For example,
                // installed 5 against configured 6 shows it, and 6 against 6 does not.
                if (packageInfo.versionCode < versioncode) {

                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity(), R.style.CustomDialog);
                    View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_updateapp, null);
                    alertDialogBuilder.setView(view);
                    final AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();

                     final TextView rateView = view.findViewById(R.id.rate);
                    final TextView laterView = view.findViewById(R.id.later);
                    TextView updateView = view.findViewById(R.id.update);

                    updateView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The keep-screen-on flag is cleared before leaving for the store
                            // page.
                            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                            updateApp(packname);
                            alertDialog.dismiss();
                        }
                    });
                    // The rate action does the same as update: it opens the store page for the
                    // configured package.
                    rateView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                            updateApp(packname);
                            alertDialog.dismiss();
                        }
                    });

                    laterView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Later only closes the dialog; it will show again the next time
                            // CallStatus succeeds.
                            alertDialog.dismiss();
                        }
                    });
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    private void updateApp(String packagename){
        try {
            // Tries the market: scheme first. If no app handles it, the same store page is opened
            // over http. Any other exception is swallowed and nothing opens.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packagename)));
        } catch (ActivityNotFoundException activityNotFoundException) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="+packagename)));
        } catch (Exception e){
        }
    }
}
