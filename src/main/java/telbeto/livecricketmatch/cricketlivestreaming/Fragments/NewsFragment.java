/*
 * Shows a list of news stories, fetched over HTTP once and then held in the list that Data keeps,
 * so later visits reuse it. onCreateView only finds the views. onResume then either binds the held
 * list or calls CallAPI. CallAPI's Volley listener parses the reply with org.json and Gson, stores
 * the stories in Data and binds a NewsItemAdapter. The request queue is created by the first
 * CallAPI and passed to Utils.stopQueue in onDestroy.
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

import telbeto.livecricketmatch.cricketlivestreaming.Adapters.NewsItemAdapter;
import telbeto.livecricketmatch.cricketlivestreaming.Models.API;
import telbeto.livecricketmatch.cricketlivestreaming.Models.Data;
import telbeto.livecricketmatch.cricketlivestreaming.Models.NewsItem;
import telbeto.livecricketmatch.cricketlivestreaming.R;
import telbeto.livecricketmatch.cricketlivestreaming.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsFragment extends Fragment {
    /**
     * Both views are looked up in onCreateView, which Android calls before onResume, and both
     * onResume and the reply listeners use them.
     */
    RecyclerView NewsRecyclerView;
    ProgressBar progressBar;
    NewsItemAdapter newsItemAdapter;

    /**
     * Null until the first CallAPI; onDestroy passes it to Utils.stopQueue even if no request was
     * ever made.
     */
    RequestQueue requestQueue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news, container, false);
        NewsRecyclerView = view.findViewById(R.id.NewsRecycler);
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
        // A null list and an empty list both mean nothing is held, so either one starts a fetch. A
        // non-empty list is bound at once with no network call, and this fragment does not fetch
        // again while it stays non-empty.
        if (Data.getNewsItemList() != null) {
            if (Data.getNewsItemList().size() == 0) {
                CallAPI();
            } else {
                progressBar.setVisibility(View.GONE);
                newsItemAdapter = new NewsItemAdapter(getActivity(), Data.getNewsItemList());
                NewsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                NewsRecyclerView.setAdapter(newsItemAdapter);

            }
        } else {
            CallAPI();
        }
    }


    public void CallAPI() {
        // When Utils.isOnline reports false, no request is made and the spinner stays visible.
        if (Utils.isOnline(getActivity())) {
            // If API has no news endpoint, Utils.restartApp is called instead of sending a
            // request.
            if (API.getNewsList() != null) {
                // One queue serves every call; onDestroy stops it.
                if (requestQueue == null) {
                    requestQueue = Volley.newRequestQueue(getActivity());
                }
                // Volley delivers both listeners on the main thread, which is why they can change
                // views directly.
                StringRequest stringRequest = new StringRequest(Request.Method.GET, API.getNewsList(),
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    progressBar.setVisibility(View.GONE);
                                    JSONObject object = new JSONObject(response);
                                    // optInt yields 0 when "status" is missing or not a number, so
                                    // only an explicit status of 1 updates Data; any other reply
                                    // leaves the held list as it was.
                                    if (object.optInt("status") == 1) {
                                        JSONObject dataObject = object.getJSONObject("data");
                                        Gson gson = new Gson();
                                        // The anonymous TypeToken subclass keeps the generic type
                                        // List<NewsItem>, which erasure would otherwise lose, so
                                        // Gson builds NewsItem objects.
                                        Type type = new TypeToken<List<NewsItem>>() {
                                        }.getType();
                                        // A missing "stories" array or "data" object throws
                                        // JSONException, caught below.
                                        List<NewsItem> results = gson.fromJson(dataObject.getJSONArray("stories").toString(), type);
                                        Data.setNewsItemList(results);
                                    }
                                } catch (JSONException e) {
                                    Toast.makeText(getActivity(), "json parsing error.", Toast.LENGTH_SHORT).show();
                                    e.printStackTrace();
                                }
                                // Runs even after a parse failure, so the adapter may receive a
                                // stale list from Data; with none loaded yet nothing is shown.
                                if (Data.getNewsItemList() != null) {
                                    newsItemAdapter = new NewsItemAdapter(getActivity(), Data.getNewsItemList());
                                    NewsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                                    NewsRecyclerView.setAdapter(newsItemAdapter);
                                }
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // A network error only hides the spinner; a list bound earlier
                                // stays on screen.
                                progressBar.setVisibility(View.GONE);
                                Toast.makeText(getActivity(), "Something went wrong.", Toast.LENGTH_SHORT).show();
                            }
                        });
                // The timeout starts at 3000 ms, with Volley's default of one retry and a backoff
                // multiplier of 1, so a timed-out request is sent once more with a 6000 ms timeout
                // (3000 + 3000 × 1).
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(3000,
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                requestQueue.add(stringRequest);
            }else{
                Utils.restartApp(getActivity());
            }
        }
    }
}
