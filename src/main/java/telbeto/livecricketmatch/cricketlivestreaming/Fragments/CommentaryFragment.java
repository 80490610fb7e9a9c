/*
 * Shows the commentary lines and players for one match, and refreshes them every 5 seconds when
 * flag is "1". onCreateView reads datapath, flag and matchId from the host activity's intent.
 * onResume either shows lists cached in Data or calls CallAPI, and starts the poll when one was
 * built. CallAPI posts matchId with Volley, parses comm_lines and players with Gson, stores them
 * in Data and then creates or refreshes CommentaryAdapter. The shared Handler carries the poll:
 * onPause, onDestroy and OnBackPressed clear it, and onDestroy also stops the request queue.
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

import telbeto.livecricketmatch.cricketlivestreaming.Adapters.CommentaryAdapter;
import telbeto.livecricketmatch.cricketlivestreaming.Models.API;
import telbeto.livecricketmatch.cricketlivestreaming.Models.Commentary;
import telbeto.livecricketmatch.cricketlivestreaming.Models.Data;
import telbeto.livecricketmatch.cricketlivestreaming.MyOwnInterface;
import telbeto.livecricketmatch.cricketlivestreaming.R;
import telbeto.livecricketmatch.cricketlivestreaming.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentaryFragment extends Fragment implements MyOwnInterface
{
    String datapath,flag,matchId;
    RequestQueue requestQueue;
    RecyclerView commentaryRecyclerview;
    CommentaryAdapter commentaryAdapter;
    ProgressBar progressbar;
    /**
     * Created with no Looper argument, so it binds to the thread that constructs the fragment,
     * normally the main thread, and the poll and its view updates run there.
     */
    Handler handler=new Handler();
    /** The 5-second refresh of a live match; null for any other. */
    Runnable poll;
/**
 * Latest parsed lists, handed to the adapter; a failed parse leaves the previous values, and the
 * adapter is refreshed with them again.
 */
List<Commentary.Players>playersList=new ArrayList<>();
List<Commentary.Comm_lines>comm_lines=new ArrayList<>();
    @Override
    public void onDestroy() {
        // Clearing the handler first means no queued poll can call CallAPI after the queue is
        // stopped.
        handler.removeCallbacksAndMessages(null);
        Utils.stopQueue(requestQueue);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Polling stops while paused; onResume starts it again.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean OnBackPressed() {
        // Cancels the next queued poll and returns false in every case.
        handler.removeCallbacksAndMessages(null);
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v=inflater.inflate(R.layout.fragment_commentary, container, false);
        // Extras come from the host activity's intent, not from fragment arguments; a missing
        // matchId leaves the field null for getParams.
        datapath=getActivity().getIntent().getStringExtra("datapath");
        flag=getActivity().getIntent().getStringExtra("flag");
        matchId=getActivity().getIntent().getStringExtra("matchId");
        progressbar=v.findViewById(R.id.progressbar);
        commentaryRecyclerview=v.findViewById(R.id.commentaryRecyclerview);
        // The flag extra must be present, or this throws NullPointerException. Only "1" turns on
        // polling, which onResume starts.
        if(flag.equals("1")) {
            // Each run calls CallAPI and then reposts itself, so calls repeat every 5 seconds
            // until the handler is cleared; the response arrives later and does not hold up the
            // next post.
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
        // The first poll fires 5 seconds after resume; the immediate load comes from the cache
        // check below.
        if (poll != null) {
            handler.postDelayed(poll, 5000);
        }
        // Data keeps the lists across fragment instances. A non-empty players list is shown at
        // once with no request, while a null or empty one triggers CallAPI. The cached path builds
        // a fresh adapter on each resume, and later poll responses update that adapter.
        if(Data.getPlayersList()!=null)
        {
            if(Data.getPlayersList().size()==0){
          CallAPI();
            }
            else{
                progressbar.setVisibility(View.GONE);
                commentaryAdapter = new CommentaryAdapter(getActivity(), Data.getComm_lines(), Data.getPlayersList());
                commentaryRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
                commentaryRecyclerview.setAdapter(commentaryAdapter);
            }
        }else {
            CallAPI();
        }
    }

    public void CallAPI()
    {
        // When offline nothing is sent and the progress bar stays visible; a live poll tries again
        // 5 seconds later.
        if (Utils.isOnline(getActivity())) {
            // A null commentary endpoint restarts the app through Utils instead of sending a
            // request.
            if(API.getCommentry()!=null) {
                // One queue serves every call, including each 5-second poll; onDestroy stops it.
                if (requestQueue == null) {
                    requestQueue = Volley.newRequestQueue(getActivity());
                }

                StringRequest stringRequest = new StringRequest(Request.Method.POST, API.getCommentry(), new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            progressbar.setVisibility(View.GONE);
                            JSONObject jsonObject = new JSONObject(response);
                            // optInt yields 0 when status is missing or not a number, so such a
                            // response skips parsing but still reaches the adapter update below
                            // with the current lists.
                            if (jsonObject.optInt("status") == 1) {
                                if (jsonObject.has("data")) {
                                    JSONObject dataObject = jsonObject.optJSONObject("data");
                                    if(dataObject!=null) {
                                        Gson gson=new Gson();
                                        Type type = new TypeToken<List<Commentary.Comm_lines>>(){}.getType();
                                        Type playersType = new TypeToken<List<Commentary.Players>>(){}.getType();
                                        // A missing comm_lines or players array throws
                                        // JSONException, caught below.
                                        comm_lines=gson.fromJson(dataObject.getJSONArray("comm_lines").toString(),type);
                                        playersList=gson.fromJson(dataObject.getJSONArray("players").toString(),playersType);
                                        Data.setComm_lines(comm_lines);
                                        Data.setPlayersList(playersList);
                                    }else{
                                        // A data value that is not a JSON object stops the poll.
                                        // The run that sent this request has already posted the
                                        // next one, and this removes it until onResume posts it
                                        // again.
                                        if (handler != null) {
                                            handler.removeCallbacksAndMessages(null);
                                        }
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            Toast.makeText(getActivity(), "json parsing error.", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                        // The first response creates and attaches the adapter. Later ones,
                        // including those after a cached resume, push the lists through setData
                        // and redraw all rows.
                        if(commentaryAdapter==null) {
                            commentaryAdapter = new CommentaryAdapter(getActivity(), comm_lines, playersList);
                            commentaryRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
                            commentaryRecyclerview.setAdapter(commentaryAdapter);
                        }else{
                            commentaryAdapter.setData(comm_lines,playersList);
                            commentaryAdapter.notifyDataSetChanged();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A failure only hides the progress bar and shows a toast; the next poll
                        // is already posted, so polling continues.
                        progressbar.setVisibility(View.GONE);
                        Toast.makeText(getActivity(), "Something went wrong.", Toast.LENGTH_SHORT).show();
                    }
                }) {
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("matchId", matchId);
                        return params;
                    }
                };

                // Sets a 3-second timeout, under the 5-second poll gap, with Volley's default
                // retry count and backoff multiplier.
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                        3000,
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

                requestQueue.add(stringRequest);
            }
            else
            {
                Utils.restartApp(getActivity());
            }
        }
    }

}
