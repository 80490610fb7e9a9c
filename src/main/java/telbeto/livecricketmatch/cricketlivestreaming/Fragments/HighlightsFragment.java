/*
 * Fetches one match's comment lines from a POST endpoint and shows them in a RecyclerView, reusing
 * a list cached in Data when that list is non-empty. onCreateView reads the intent extras and
 * builds the poll runnable, and onResume then either binds the cached list or calls CallAPI. A
 * parsed reply stores its lines in Data and either creates the adapter with a divider or pushes
 * the new list into the existing adapter. One Handler carries the poll. It is cleared on pause,
 * destroy and back press, and also on any reply that lacks status 1 or a data object.
 */
package telbeto.livecricketmatch.cricketlivestreaming.Fragments;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import telbeto.livecricketmatch.cricketlivestreaming.Adapters.HighlightAdapter;
import telbeto.livecricketmatch.cricketlivestreaming.Models.API;
import telbeto.livecricketmatch.cricketlivestreaming.Models.Data;
import telbeto.livecricketmatch.cricketlivestreaming.Models.HighLights;
import telbeto.livecricketmatch.cricketlivestreaming.MyOwnInterface;
import telbeto.livecricketmatch.cricketlivestreaming.R;
import telbeto.livecricketmatch.cricketlivestreaming.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the comment lines of one match. When the activity's "flag" extra is "1" the list is polled
 * every 5 seconds until a reply carries no data or the fragment pauses (until it resumes), is
 * destroyed or handles back.
 */
public class HighlightsFragment extends Fragment implements MyOwnInterface {
    RecyclerView highlightRecycler;
    HighLights highLights;
    String datapath,flag,matchId;
    RequestQueue requestQueue;
    HighlightAdapter highlightAdapter;
    public static HighLights.Team1 team1Obj;
    public static HighLights.Team2 team2Obj;
    TextView tv_datanotfound;

    /**
     * Holds the lines from the last good reply. A reply that fails to parse leaves it as it was,
     * so the previous lines are shown again.
     */
    List<HighLights.Comm_lines> comm_linesList=new ArrayList<>();

    /**
     * A Handler built with no arguments binds to the looper of the thread that creates the
     * fragment. The poll and every removal go through this one instance, so
     * removeCallbacksAndMessages(null) cancels any pending run.
     */
    final Handler handler = new Handler();
    /** The 5-second refresh of a live match; null for any other. */
    Runnable poll;

    @Override
    public void onDestroy() {
        // The handler is cleared before the queue is stopped, so no pending poll can add a request
        // after destruction.
        handler.removeCallbacksAndMessages(null);
        Utils.stopQueue(requestQueue);
        super.onDestroy();
    }
    @Override
    public void onPause() {
        super.onPause();
        // Polling stops on pause; onResume starts it again.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean OnBackPressed() {
        // Only cancels the pending poll; returning false leaves the back handling to the caller.
        handler.removeCallbacksAndMessages(null);
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v= inflater.inflate(R.layout.fragment_highlights, container, false);

        datapath=getActivity().getIntent().getStringExtra("datapath");
        // The flag extra must be present. If it is missing, flag is null and the equals check
        // below throws.
        flag=getActivity().getIntent().getStringExtra("flag");
        matchId=getActivity().getIntent().getStringExtra("matchId");

        highlightRecycler=v.findViewById(R.id.highlightes);

        tv_datanotfound=v.findViewById(R.id.tv_datanotfound);

        // live match: refresh the highlights every 5 seconds, from onResume on
        if (flag.equals("1")) {
            // Each run requests first and then reschedules itself, so calls go out 5 s apart
            // whether or not the previous reply has arrived. On a slow network, replies can
            // overlap.
            poll = new Runnable() {
                public void run() {
                    CallAPI();
                    handler.postDelayed(this, 5000);
                }
            };
        }

        return v;
    }
    @Override
    public void onResume() {
        super.onResume();
            // The first poll fires 5 s after resume, and the branches below supply the immediate
            // load. onPause removes the chain, so each resume starts at most one.
            if (poll != null) {
                handler.postDelayed(poll, 5000);
            }
            if (Data.getHighLightList()!=null){
                    // An empty cached list is treated like a missing one and fetched again.
                    if (Data.getHighLightList().size()==0){
                                CallAPI();
                    }else {
                        // A list that already has an adapter has its divider too.
                        if (highlightRecycler.getAdapter() == null) {
                            highlightRecycler.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
                        }
                        // A new adapter replaces any old one on each resume; CallAPI later sees it
                        // as non-null and only updates its data.
                        highlightAdapter=new HighlightAdapter(getActivity(),Data.getHighLightList());
                        highlightRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                        highlightRecycler.setAdapter(highlightAdapter);
                    }
            }else {
                    CallAPI();
            }
    }

    public void CallAPI() {
        // When offline, nothing is requested and nothing is shown.
        if (Utils.isOnline(getActivity())){
            if (API.getHighLights() != null) {
                // One queue serves every call, including each 5 s poll; onDestroy stops it.
                if (requestQueue == null) {
                    requestQueue = Volley.newRequestQueue(getActivity());
                }
                StringRequest stringRequest = new StringRequest(Request.Method.POST, API.getHighLights(),
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    // Any status other than 1, a missing data key or a non-object
                                    // data value shows the not-found text and stops polling.
                                    if (jsonObject.optInt("status") == 1) {
                                        if (jsonObject.has("data")) {
                                            JSONObject data = jsonObject.optJSONObject("data");
                                            if (data != null) {
                                                Gson gson = new Gson();
                                                Type dataType = new TypeToken<HighLights>() {
                                                }.getType();
                                                // Gson maps the data object onto HighLights. Its
                                                // comment lines are then cached in Data so the next
                                                // onResume can bind without a request.
                                                highLights = gson.fromJson(data.toString(), dataType);
                                                comm_linesList = highLights.getComm_lines();
                                                Data.setHighLightList(comm_linesList);
                                            } else {
                                                tv_datanotfound.setVisibility(View.VISIBLE);
                                                if (handler != null) {
                                                    handler.removeCallbacksAndMessages(null);
                                                }
                                            }
                                        } else {
                                            tv_datanotfound.setVisibility(View.VISIBLE);
                                            if (handler != null) {
                                                handler.removeCallbacksAndMessages(null);
                                            }
                                        }

                                    } else {
                                        tv_datanotfound.setVisibility(View.VISIBLE);
                                        if (handler != null) {
                                            handler.removeCallbacksAndMessages(null);
                                        }
                                    }
                                } catch (JSONException e) {
                                    // A parse failure keeps polling running and leaves
                                    // comm_linesList unchanged.
                                    Toast.makeText(getActivity(), "json parsing error.", Toast.LENGTH_SHORT).show();
                                    e.printStackTrace();
                                }

                                // A HighLights without comm lines leaves the list null, shown as
                                // not found.
                                if (comm_linesList != null && comm_linesList.size() > 0) {
                                    tv_datanotfound.setVisibility(View.GONE);
                                    // onResume's cached path also sets highlightAdapter, so the
                                    // divider is added only once per RecyclerView whichever path
                                    // binds first.
                                    if (highlightAdapter == null) {
                                        highlightRecycler.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
                                        highlightAdapter = new HighlightAdapter(getActivity(), comm_linesList);
                                        highlightRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                                        highlightRecycler.setAdapter(highlightAdapter);
                                    } else {
                                        // Replaces the adapter's list and redraws every row.
                                        highlightAdapter.setData(comm_linesList);
                                        highlightAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    tv_datanotfound.setVisibility(View.VISIBLE);
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A network failure keeps polling running; the list on screen stays as it
                        // was.
                        Toast.makeText(getActivity(), "Something went wrong.", Toast.LENGTH_SHORT).show();
                    }
                }) {
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        Map<String, String> params = new HashMap<>();
                        // The match id from the intent is the only form field sent.
                        params.put("matchId", matchId);
                        return params;
                    }
                };
                // Starts with a 3000 ms timeout. With Volley's defaults of one retry and a backoff
                // multiplier of 1, a second attempt gets 3000 + 3000 = 6000 ms.
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(3000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                requestQueue.add(stringRequest);
            } else {
                Utils.restartApp(getActivity());
            }
        }
    }
}
