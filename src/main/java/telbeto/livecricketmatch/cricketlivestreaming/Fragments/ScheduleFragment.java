/*
 * Polls the current-match endpoint every 500 ms while the fragment is alive and shows matches of
 * one fixed series whose header mchState is "preview". onCreateView starts a handler loop that
 * reposts itself and calls CallAPI each time. Each reply clears previewList, refills it from the
 * reply's "data" array with Gson, and binds a fresh ScheduleAdapter. Unlike ResultFragment,
 * nothing is stored in Data, so every new view starts from an empty list. onDestroy ends the loop
 * and stops the Volley queue.
 */
package telbeto.livecricketmatch.cricketlivestreaming.Fragments;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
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

import telbeto.livecricketmatch.cricketlivestreaming.Adapters.ScheduleAdapter;
import telbeto.livecricketmatch.cricketlivestreaming.Models.API;
import telbeto.livecricketmatch.cricketlivestreaming.Models.HistoryItem;
import telbeto.livecricketmatch.cricketlivestreaming.R;
import telbeto.livecricketmatch.cricketlivestreaming.utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScheduleFragment extends Fragment {

    RecyclerView recyclerView;
    ScheduleAdapter upcomAdapter;
    ProgressBar progressBar;
    /**
     * One list object is kept for the whole view: each reply clears and refills it rather than
     * replacing it, and every adapter receives this same object.
     */
    List<HistoryItem> previewList;

    RequestQueue requestQueue;
    final Handler handler = new Handler();


    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        Utils.stopQueue(requestQueue);
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the same layout file as ResultFragment, reusing its recyclerView and
        // progress_circular ids.
        View view = inflater.inflate(R.layout.fragment_result, container, false);
        previewList = new ArrayList<>();
        recyclerView = view.findViewById(R.id.recyclerView);
        progressBar = view.findViewById(R.id.progress_circular);

        // The runnable posts itself again before calling CallAPI, so polling repeats every 500 ms
        // until onDestroy clears the handler. A new view replaces the loop of the one before.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                handler.postDelayed(this, 500);
                CallAPI();
            }
        }, 500);
        return view;
    }


    /**
     * Every call uses the one queue, which onDestroy stops; it does no check for being online or
     * for a null endpoint.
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
                            // Because the list is cleared first, a reply that fails to parse
                            // leaves only the matches added before the failure. If the "data"
                            // array itself is missing, the list is empty.
                            previewList.clear();
                            // The spinner is hidden on the first reply of any kind; later polls
                            // change nothing visible except the list.
                            progressBar.setVisibility(View.GONE);
                            // The matches are the "data" array of the reply, as ResultFragment
                            // reads the same endpoint.
                            JSONArray jsonArray = new JSONObject(response).getJSONArray("data");
                            Gson gson = new Gson();
                            Type type = new TypeToken<HistoryItem>() {
                            }.getType();

                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject match = jsonArray.getJSONObject(i);
                                // A missing "header" object throws and ends the loop. optString
                                // gives "" for a missing mchState or srs, so such entries are
                                // skipped instead.
                                if (match.getJSONObject("header").optString("mchState").equals("preview") && match.optString("srs").equals("ICC Cricket World Cup 2019")) {
                                    HistoryItem historyItem = gson.fromJson(match.toString(), type);
                                    previewList.add(historyItem);
                                }
                            }
                        } catch (JSONException e) {
                            Toast.makeText(getActivity(), "json parsing error.", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                        // The adapter and layout manager are rebuilt after every reply, including
                        // failed parses, so the recycler shows the current contents of previewList
                        // about every 500 ms.
                        upcomAdapter = new ScheduleAdapter(getActivity(), previewList);
                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        recyclerView.setAdapter(upcomAdapter);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On a network error the last bound list stays on screen, and the spinner
                        // is not touched, so it keeps spinning if no reply has come yet.
                        Toast.makeText(getActivity(), "Something went wrong.", Toast.LENGTH_SHORT).show();
                    }
                });
        // A 3000 ms first timeout with Volley's default single retry and multiplier 1 gives a 6000
        // ms timeout on the retry; the next poll is posted regardless after 500 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(3000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }
}
