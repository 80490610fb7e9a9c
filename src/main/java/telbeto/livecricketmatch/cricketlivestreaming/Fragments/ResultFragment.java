/*
 * Lists finished matches of one fixed series, read from the same current-match endpoint that
 * ScheduleFragment polls. onResume binds the list held by Data, or calls CallAPI when that list is
 * null or empty. CallAPI's reply listener walks the "data" array and keeps entries whose header
 * mchState is "complete" and whose srs equals the fixed series name. It converts each kept entry
 * with Gson, stores the list in Data, and binds a ResultAdapter, or shows tv_noresult when nothing
 * matched. The Volley queue exists from the first CallAPI until onDestroy.
 */
package telbeto.livecricketmatch.cricketlivestreaming.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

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

import telbeto.livecricketmatch.cricketlivestreaming.Adapters.ResultAdapter;
import telbeto.livecricketmatch.cricketlivestreaming.Models.API;
import telbeto.livecricketmatch.cricketlivestreaming.Models.Data;
import telbeto.livecricketmatch.cricketlivestreaming.Models.HistoryItem;
import telbeto.livecricketmatch.cricketlivestreaming.R;
import telbeto.livecricketmatch.cricketlivestreaming.utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResultFragment extends Fragment {
    List<HistoryItem> historyItems;
    ProgressBar progressBar;
    TextView tv_noresult;

    RecyclerView recyclerView;
    ResultAdapter historyAdapter;


    RequestQueue requestQueue;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_result, container, false);
        // Starting with an empty list lets the listener call historyItems.size() even when the
        // first reply is rejected or fails to parse; in that case tv_noresult is shown.
        historyItems = new ArrayList<>();
        tv_noresult = view.findViewById(R.id.tv_noresult);
        recyclerView = view.findViewById(R.id.recyclerView);
        progressBar = view.findViewById(R.id.progress_circular);
        return view;
    }

    @Override
    public void onDestroy() {
        Utils.stopQueue(requestQueue);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A null or empty held list starts a fetch. Note that a series with no finished matches
        // stores an empty list, so every later visit fetches again.
        if (Data.getHistoryItems() != null) {
            if (Data.getHistoryItems().size() == 0) {
                CallAPI();
            } else {
                progressBar.setVisibility(View.GONE);
                historyAdapter = new ResultAdapter(getActivity(), Data.getHistoryItems());
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                recyclerView.setAdapter(historyAdapter);

            }
        } else {
            CallAPI();
        }
    }


    public void CallAPI() {
        if (Utils.isOnline(getActivity())) {
            // If API has no current-match endpoint, Utils.restartApp is called instead of sending
            // a request; when offline, nothing happens.
            if (API.getCurrentMatch() != null) {
                // One queue serves every call; onDestroy stops it.
                if (requestQueue == null) {
                    requestQueue = Volley.newRequestQueue(getActivity());
                }
                StringRequest stringRequest = new StringRequest(Request.Method.GET, API.getCurrentMatch(),
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    progressBar.setVisibility(View.GONE);
                                    JSONObject object = new JSONObject(response);
                                    // A reply without status 1 skips parsing, and historyItems
                                    // keeps its earlier contents; if that is still the empty start
                                    // list, tv_noresult is shown.
                                    if (object.optInt("status") == 1) {
                                        // A missing "data" array throws JSONException, caught
                                        // below.
                                        JSONArray array = object.getJSONArray("data");
                                        // Each reply fills a list of its own, so a second one
                                        // does not add the matches again.
                                        historyItems = new ArrayList<>();
                                        Gson gson = new Gson();
                                        // A single HistoryItem type is enough here, because each
                                        // array element is converted on its own.
                                        Type type = new TypeToken<HistoryItem>() {
                                        }.getType();
                                        for (int i = 0; i < array.length(); i++) {
                                            JSONObject match = array.getJSONObject(i);
                                            // getJSONObject throws when an entry has no "header"
                                            // object, which ends the loop early. The matches added
                                            // before that point are still bound below, but Data
                                            // keeps its previous value. Example: for entries
                                            // [complete, no header, complete], one row is shown.
                                            // optString gives "" for a missing key, so entries
                                            // without mchState or srs are simply skipped.
                                            if (match.getJSONObject("header").optString("mchState").equals("complete") && match.optString("srs").equals("ICC Cricket World Cup 2019")) {
                                                HistoryItem historyItem = gson.fromJson(match.toString(), type);
                                                historyItems.add(historyItem);
                                            }
                                        }
                                        // Data receives a reference to this reply's list.
                                        Data.setHistoryItems(historyItems);
                                    }
                                } catch (JSONException e) {
                                    Toast.makeText(getActivity(), "json parsing error.", Toast.LENGTH_SHORT).show();
                                    e.printStackTrace();
                                }
                                // A list that stays empty after filtering, for example when no
                                // entry is complete, reveals tv_noresult instead of binding an
                                // adapter.
                                if (historyItems.size() > 0) {
                                    historyAdapter = new ResultAdapter(getActivity(), historyItems);
                                    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                                    recyclerView.setAdapter(historyAdapter);
                                } else {
                                    tv_noresult.setVisibility(View.VISIBLE);
                                }
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                progressBar.setVisibility(View.GONE);
                                // tv_noresult appears on a network error even if a list was bound
                                // earlier, so both can be visible at once.
                                tv_noresult.setVisibility(View.VISIBLE);
                                Toast.makeText(getActivity(), "Something went wrong.", Toast.LENGTH_SHORT).show();
                            }
                        });
                // A 3000 ms first timeout with Volley's default single retry and multiplier 1
                // gives a 6000 ms timeout on the retry.
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(3000,
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                requestQueue.add(stringRequest);
            } else {
                Utils.restartApp(getActivity());
            }
        }
    }
}
