/*
 * Shows one of two ranked lists in a single RecyclerView, with two toggles to switch between them:
 * the orange cap list built from runs_scored, or the purple cap list built from wickets_taken. The
 * choice lives in the static ToggleFlag, true for orange, so it outlasts the fragment. Fetched
 * lists are cached in Data and reused before any request is made. onCreateView styles the toggles
 * through CheckToggle, and onResume shows the cached chosen list or fetches it. Each fetch parses
 * the JSON with org.json, converts the inner array with Gson, caches it, and shows it only if that
 * list is still the chosen one.
 */
package telbeto.livecricketmatch.cricketlivestreaming.Fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import telbeto.livecricketmatch.cricketlivestreaming.Adapters.PurpleAdapter;
import telbeto.livecricketmatch.cricketlivestreaming.Adapters.StatisticsAdapter;
import telbeto.livecricketmatch.cricketlivestreaming.Models.API;
import telbeto.livecricketmatch.cricketlivestreaming.Models.Data;
import telbeto.livecricketmatch.cricketlivestreaming.Models.OrangeCap;
import telbeto.livecricketmatch.cricketlivestreaming.Models.PurpleCap;
import telbeto.livecricketmatch.cricketlivestreaming.R;
import telbeto.livecricketmatch.cricketlivestreaming.utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StatisticsFragment extends Fragment {

    Context context;
    /**
     * Replaced in onCreateView by Data's lists, which may be null. To the click handlers and
     * CheckToggle, null means the list has not been fetched yet.
     */
    List<OrangeCap> orangeCapList=new ArrayList<>();
    List<PurpleCap> purpleCapList=new ArrayList<>();
    StatisticsAdapter statisticsAdapter;
    PurpleAdapter purpleAdapter;
    RequestQueue requestQueue;
    /**
     * Static, so shared by all instances and kept while the process lives; true means the orange
     * cap list is chosen. Response listeners read it when the response arrives, not when the
     * request was sent.
     */
    public static boolean ToggleFlag=true;
    RecyclerView orangepurpleRecycler;
    ToggleButton orangeCapToggle, purpleCapToggle;
    LinearLayout mainTool;
    ProgressBar progressBar;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is stored only when it is an Activity; otherwise the field stays null.
        if (context instanceof Activity){
            this.context = context;

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v=inflater.inflate(R.layout.fragment_statistics,container,false);
        orangepurpleRecycler = v.findViewById(R.id.orangepurpleRecycler);
        mainTool = v.findViewById(R.id.mainTool);
        orangeCapToggle = v.findViewById(R.id.tborangecap);
        purpleCapToggle = v.findViewById(R.id.tbpurplecap);
        progressBar=v.findViewById(R.id.progress_circular);

        orangeCapToggle.setText("Ornage Cap");
        orangeCapToggle.setTextOn("Ornage Cap");
        orangeCapToggle.setTextOff("Ornage Cap");

        purpleCapToggle.setText("Purple Cap");
        purpleCapToggle.setTextOn("Purple Cap");
        purpleCapToggle.setTextOff("Purple Cap");

        // Either may be null before the first fetch. A later fetch updates these fields as well as
        // Data, because the response listeners assign both.
        orangeCapList = Data.getOrangeCapList();
        purpleCapList = Data.getPurpleCapList();

        // Runs after the lists are read, because for the purple choice CheckToggle shows or
        // fetches purpleCapList at once; the orange list waits for onResume.
        CheckToggle();
        orangeCapToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chosen toggle is set unchecked with themeColor text and the other checked
                // with white text, the same pattern CheckToggle uses, so checked marks the list
                // that is not chosen.
                ToggleFlag = true;
                orangeCapToggle.setChecked(false);
                orangeCapToggle.setTextColor(getResources().getColor(R.color.themeColor));
                purpleCapToggle.setChecked(true);
                purpleCapToggle.setTextColor(getResources().getColor(R.color.white));
                // Unlike onResume, this shows an empty but non-null list as it is, with no
                // request; only null starts a fetch.
                if (orangeCapList!=null){
                    progressBar.setVisibility(View.GONE);
                    statisticsAdapter = new StatisticsAdapter(getActivity(), orangeCapList);
                    orangepurpleRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                    orangepurpleRecycler.setAdapter(statisticsAdapter);
                }else {
                    progressBar.setVisibility(View.VISIBLE);
                    CallOrangeCapAPI();
                }
            }
        });
        purpleCapToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirror of the orange handler: the purple list becomes chosen, and its toggle is
                // unchecked with themeColor text.
                ToggleFlag = false;
                purpleCapToggle.setChecked(false);
                purpleCapToggle.setTextColor(getResources().getColor(R.color.themeColor));
                orangeCapToggle.setChecked(true);
                orangeCapToggle.setTextColor(getResources().getColor(R.color.white));
                if (purpleCapList!=null){
                    progressBar.setVisibility(View.GONE);
                    purpleAdapter = new PurpleAdapter(getActivity(), purpleCapList);
                    orangepurpleRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                    orangepurpleRecycler.setAdapter(purpleAdapter);
                }else {
                    progressBar.setVisibility(View.VISIBLE);
                    CallPurpleCapAPI();
                }
            }
        });

        return v;
    }

    @Override
    public void onDestroy() {
        // requestQueue is still null here if no fetch ever got past the online and URL checks.
        Utils.stopQueue(requestQueue);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // For the chosen list, a null or empty cache in Data triggers a fetch, and a non-empty one
        // is shown at once with mainTool made visible. For example, a cached purple list of 10
        // entries with ToggleFlag false is shown without a request.
        if (ToggleFlag){
            if (Data.getOrangeCapList()!=null){
                if (Data.getOrangeCapList().size()==0){
                    CallOrangeCapAPI();
                }else {
                    progressBar.setVisibility(View.GONE);
                    mainTool.setVisibility(View.VISIBLE);
                    statisticsAdapter = new StatisticsAdapter(getActivity(), Data.getOrangeCapList());
                    orangepurpleRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                    orangepurpleRecycler.setAdapter(statisticsAdapter);
                }
            }else {
                CallOrangeCapAPI();
            }
        }else {
            if (Data.getPurpleCapList()!=null){
                if (Data.getPurpleCapList().size()==0){
                    CallPurpleCapAPI();
                }else {
                    progressBar.setVisibility(View.GONE);
                    mainTool.setVisibility(View.VISIBLE);
                    purpleAdapter = new PurpleAdapter(getActivity(), Data.getPurpleCapList());
                    orangepurpleRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                    orangepurpleRecycler.setAdapter(purpleAdapter);
                }
            }else {
                CallPurpleCapAPI();
            }
        }

    }
    /**
     * Makes the toggles match ToggleFlag when the view is built. Only the purple branch loads
     * data: it shows Data's purple list when purpleCapList is non-null, and otherwise shows the
     * progress bar and fetches.
     */
    private void CheckToggle() {
        if (ToggleFlag){
            orangeCapToggle.setChecked(false);
            orangeCapToggle.setTextColor(getResources().getColor(R.color.themeColor));
            purpleCapToggle.setChecked(true);
            purpleCapToggle.setTextColor(getResources().getColor(R.color.white));
        }else {
            purpleCapToggle.setChecked(false);
            purpleCapToggle.setTextColor(getResources().getColor(R.color.themeColor));
            orangeCapToggle.setChecked(true);
            orangeCapToggle.setTextColor(getResources().getColor(R.color.white));
            if (purpleCapList!=null){
                progressBar.setVisibility(View.GONE);
                purpleAdapter = new PurpleAdapter(getActivity(),Data.getPurpleCapList());
                orangepurpleRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                orangepurpleRecycler.setAdapter(purpleAdapter);
            }else {
                progressBar.setVisibility(View.VISIBLE);
                CallPurpleCapAPI();
            }
        }
    }
    /**
     * Does nothing and shows no message when offline, and a null orange cap URL calls
     * Utils.restartApp. Otherwise mainTool is made visible before the GET is queued, so the
     * toggles appear while the list loads.
     */
    public void CallOrangeCapAPI(){
        if (Utils.isOnline(getActivity())){
            if (API.getOrangeCap()!=null){
                mainTool.setVisibility(View.VISIBLE);
                // One queue serves every call; onDestroy stops it.
                if (requestQueue == null) {
                    requestQueue = Volley.newRequestQueue(getActivity());
                }
                StringRequest stringRequest = new StringRequest(Request.Method.GET,
                        API.getOrangeCap(),
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String string) {

                                try{
                                    // Hidden before parsing, so it also disappears when the JSON
                                    // is bad.
                                    progressBar.setVisibility(View.GONE);
                                    // optInt gives 0 for a missing status and also accepts a
                                    // numeric string, so "1" passes as well as 1.
                                    JSONObject obj = new JSONObject(string);
                                    // Data is parsed only when status is 1 and "data" is present.
                                    // Otherwise the list keeps its previous value, which may be
                                    // null. Data that is not an object, or lacks the stats or runs
                                    // array, throws JSONException, caught below.
                                    if (obj.optInt("status") == 1) {
                                        if (obj.has("data")){
                                            JSONObject data = obj.getJSONObject("data");
                                            JSONArray stats = data.getJSONArray("stats");
                                            // An empty stats array makes get(0) throw a
                                            // JSONException too. Only the first stats entry is
                                            // read: for
                                            // {"status":1,"data":{"stats":[{"runs_scored":[...]}]}}
                                            // the list comes from that runs_scored array, and
                                            // later entries are ignored.
                                            JSONObject firstStats = (JSONObject) stats.get(0);
                                            JSONArray jsonArray = firstStats.getJSONArray("runs_scored");
                                            Gson gson = new Gson();
                                            Type listType = new TypeToken<List<OrangeCap>>() {}.getType();

                                            orangeCapList = gson.fromJson(jsonArray.toString(),listType);
                                            // Cached even if the user has switched to purple
                                            // meanwhile, so a later orange click shows this list
                                            // without a request.
                                            Data.setOrangeCapList(orangeCapList);
                                        }
                                    }
                                }catch (JSONException e){
                                    Toast.makeText(getActivity(), "json parsing error.", Toast.LENGTH_SHORT).show();
                                    e.printStackTrace();
                                }

                                // The adapter is rebuilt even after a parse failure, with the
                                // old list if there is one, and only while the orange cap is
                                // the chosen list.
                                if (ToggleFlag && orangeCapList != null) {
                                    statisticsAdapter = new StatisticsAdapter(getActivity(), orangeCapList);
                                    orangepurpleRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                                    orangepurpleRecycler.setAdapter(statisticsAdapter);
                                }

                            }
                        },
                        new Response.ErrorListener(){
                            @Override
                            public void onErrorResponse(VolleyError volleyError) {
                                // A network failure changes neither the field nor Data, so
                                // whatever list is shown stays.
                                progressBar.setVisibility(View.GONE);
                                Toast.makeText(getActivity(), "Something went wrong.", Toast.LENGTH_SHORT).show();
                            }
                        });
                // 3000 ms first timeout with Volley's default single retry and backoff multiplier
                // 1, so the retry gets 3000 + 3000 × 1 = 6000 ms.
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(3000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                requestQueue.add(stringRequest);
            }else {
                Utils.restartApp(getActivity());
            }
        }

    }

    /**
     * Purple cap counterpart of CallOrangeCapAPI. It reads "wickets_taken" instead of "runs_scored"
     * and caches the result through Data.setPurpleCapList.
     */
    public void CallPurpleCapAPI(){
        // Same guards as the orange fetch: offline does nothing, a null purple cap URL restarts
        // the app, and mainTool is made visible before queuing.
        if (Utils.isOnline(getActivity())){
            if (API.getPurpalCap()!=null){
                mainTool.setVisibility(View.VISIBLE);
                // One queue serves every call; onDestroy stops it.
                if (requestQueue == null) {
                    requestQueue = Volley.newRequestQueue(getActivity());
                }
                StringRequest stringRequest = new StringRequest(Request.Method.GET,
                        API.getPurpalCap(),
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String string) {


                                try {
                                    progressBar.setVisibility(View.GONE);
                                    JSONObject obj = new JSONObject(string);
                                    // Any status other than 1, or a missing "data", leaves
                                    // purpleCapList and Data unchanged, and the previous list, if
                                    // any, is shown below.
                                    if (obj.optInt("status") == 1) {
                                        if (obj.has("data")) {
                                            JSONObject data = obj.getJSONObject("data");
                                            JSONArray stats = data.getJSONArray("stats");
                                            // An empty "stats" array throws here, as does a missing
                                            // array above or below, and the exception is caught
                                            // below as a JSON parsing error.
                                            JSONObject firstStats = (JSONObject) stats.get(0);
                                            JSONArray jsonArray = firstStats.getJSONArray("wickets_taken");
                                            Gson gson = new Gson();
                                            Type listType = new TypeToken<List<PurpleCap>>() {
                                            }.getType();
                                            purpleCapList = gson.fromJson(jsonArray.toString(), listType);
                                            // Cached even if the orange list was chosen meanwhile;
                                            // a later purple click then shows it without a
                                            // request.
                                            Data.setPurpleCapList(purpleCapList);
                                        }
                                    }
                                }catch (JSONException e){
                                    Toast.makeText(getActivity(), "json parsing error.", Toast.LENGTH_SHORT).show();
                                    e.printStackTrace();
                                }

                                // Runs even when parsing failed, so the list shown may be the
                                // previous one; none is shown without a list, or while the
                                // orange cap is the chosen list.
                                if (!ToggleFlag && purpleCapList != null) {
                                    purpleAdapter = new PurpleAdapter(getActivity(), purpleCapList);
                                    orangepurpleRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                                    orangepurpleRecycler.setAdapter(purpleAdapter);
                                }

                            }
                        },
                        new Response.ErrorListener(){
                            @Override
                            public void onErrorResponse(VolleyError volleyError) {
                                // The list shown and the cache stay as they were after a network
                                // failure.
                                progressBar.setVisibility(View.GONE);
                                Toast.makeText(getActivity(), "Something went wrong.", Toast.LENGTH_SHORT).show();
                            }
                        });
                // The first attempt times out after 3000 ms and the single default retry after
                // 6000 ms, before this request's error listener runs.
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(3000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                requestQueue.add(stringRequest);
            }else {
                Utils.restartApp(getActivity());
            }
        }

    }
}
