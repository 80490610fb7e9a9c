/*
 * Shows a points table that is fetched over HTTP and held in Data for later visits. onResume binds
 * the held list, or calls CallAPI when the list is null or empty. CallAPI's reply listener
 * converts the "data" array into Points objects with Gson, stores the same list in the field
 * pointsList and in Data, and binds a PointsAdapter. The table container and the ipl label are
 * made visible only when a held list is bound or a reply arrives. The Volley queue lives from the
 * first CallAPI until onDestroy.
 */
package telbeto.livecricketmatch.cricketlivestreaming.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import java.util.List;

import telbeto.livecricketmatch.cricketlivestreaming.Adapters.PointsAdapter;
import telbeto.livecricketmatch.cricketlivestreaming.Models.API;
import telbeto.livecricketmatch.cricketlivestreaming.Models.Data;
import telbeto.livecricketmatch.cricketlivestreaming.Models.Points;
import telbeto.livecricketmatch.cricketlivestreaming.R;
import telbeto.livecricketmatch.cricketlivestreaming.utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PointsFragment extends Fragment {

    RecyclerView recyclerView;
    ProgressBar progressBar;
    /**
     * Holds the list from the latest successful parse in this instance. It starts null, and
     * onResume does not fill it from Data, so it is set only by a reply.
     */
    List<Points> pointsList;
    /**
     * Created on the first CallAPI and handed to Utils.stopQueue in onDestroy, even if it is still
     * null.
     */
    RequestQueue requestQueue;
    PointsAdapter pointsAdapter;
    LinearLayout POINTS_LAYOUT;
    TextView ipl;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pointstable, container, false);
        recyclerView = view.findViewById(R.id.pointsRecycler);
        ipl = view.findViewById(R.id.ipl);
        POINTS_LAYOUT = view.findViewById(R.id.POINTS_LAYOUT);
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
        // A null or empty held list starts a fetch; a non-empty one is bound without any network
        // call and is not refreshed here.
        if (Data.getPointsList() != null) {
            if (Data.getPointsList().size() == 0) {
                CallAPI();
            } else {
                progressBar.setVisibility(View.GONE);
                POINTS_LAYOUT.setVisibility(View.VISIBLE);
                ipl.setVisibility(View.VISIBLE);
                pointsAdapter = new PointsAdapter(getActivity(), Data.getPointsList());
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                recyclerView.setAdapter(pointsAdapter);
            }
        } else {
            CallAPI();
        }
    }


    public void CallAPI() {
        if (Utils.isOnline(getActivity())) {
            // If API has no points endpoint, Utils.restartApp is called instead of sending a
            // request; when offline, nothing happens at all.
            if (API.getPointTable() != null) {
                // One queue serves every call; onDestroy stops it.
                if (requestQueue == null) {
                    requestQueue = Volley.newRequestQueue(getActivity());
                }
                StringRequest stringRequest = new StringRequest(Request.Method.GET, API.getPointTable(),
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    // These visibility changes come before parsing, so the table
                                    // header and label appear even when the reply is rejected or
                                    // fails to parse.
                                    progressBar.setVisibility(View.GONE);
                                    POINTS_LAYOUT.setVisibility(View.VISIBLE);
                                    ipl.setVisibility(View.VISIBLE);
                                    JSONObject object = new JSONObject(response);
                                    // Both conditions must hold. A reply with status 1 but no
                                    // "data" key skips parsing without an exception, and optInt
                                    // makes a missing status count as 0.
                                    if (object.optInt("status") == 1 && object.has("data")) {
                                        // Data that is not an array throws JSONException, caught
                                        // below.
                                        JSONArray array = object.getJSONArray("data");
                                        Gson gson = new Gson();
                                        // The TypeToken keeps the generic List<Points> type
                                        // through erasure, so Gson creates Points objects.
                                        Type type = new TypeToken<List<Points>>() {
                                        }.getType();
                                        pointsList = gson.fromJson(array.toString(), type);
                                        // The field and Data now refer to the same list object.
                                        Data.setPointsList(pointsList);
                                    }
                                } catch (JSONException e) {
                                    Toast.makeText(getActivity(), "json parsing error.", Toast.LENGTH_SHORT).show();
                                    e.printStackTrace();
                                }
                                // Uses the field pointsList rather than Data; after a failed
                                // first parse it is null and no table is shown.
                                if (pointsList != null) {
                                    pointsAdapter = new PointsAdapter(getActivity(), pointsList);
                                    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                                    recyclerView.setAdapter(pointsAdapter);
                                }
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // On a network error only the spinner is hidden; the container and
                                // label keep whatever visibility they had.
                                progressBar.setVisibility(View.GONE);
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
