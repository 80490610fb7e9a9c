/*
 * Displays one news article. onCreate reads the "id" extra and calls CallAPI, which POSTs that id
 * as a form parameter to the news-details endpoint held in API. The HTML reply is rendered into
 * the text view. Success and error both hide the progress spinner; an error only shows a short
 * toast and leaves the text empty.
 */
package telbeto.livecricketmatch.cricketlivestreaming.Activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.widget.ProgressBar;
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

import java.util.HashMap;
import java.util.Map;

import telbeto.livecricketmatch.cricketlivestreaming.Models.API;
import telbeto.livecricketmatch.cricketlivestreaming.R;
import telbeto.livecricketmatch.cricketlivestreaming.utils.Utils;

/**
 * Shows one news story, fetched by the "id" extra; the reply is the article as HTML.
 */
public class NewsActivity extends AppCompatActivity {

    Toolbar toolbar;
    ProgressBar progressBar;
    TextView newsText;
    RequestQueue requestQueue;
    /**
     * Article key from the launching intent, sent unchanged as the "id" POST field.
     */
    String id;

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow finishes this screen the same way the back button does.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("News");
        progressBar = findViewById(R.id.progress_circular);
        newsText = findViewById(R.id.newsText);
        id = getIntent().getStringExtra("id");
        CallAPI();
    }

    /**
     * Offline nothing is requested; a null endpoint restarts the app.
     */
    public void CallAPI() {
        if (Utils.isOnline(this)) {
            // A null URL means MainActivity.LoadAPI has not filled API in this process; restarting
            // through the launcher reloads it.
            if (API.getNewsDetails() != null) {
                requestQueue = Volley.newRequestQueue(this);
                StringRequest stringRequest = new StringRequest(Request.Method.POST, API.getNewsDetails(),
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                progressBar.setVisibility(View.GONE);
                                // Html.fromHtml turns the markup into styled text, so tags show as
                                // formatting rather than as raw text.
                                newsText.setText(Html.fromHtml(response));
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                progressBar.setVisibility(View.GONE);
                                Toast.makeText(NewsActivity.this, "Something went wrong.", Toast.LENGTH_SHORT).show();
                            }
                        }) {
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        Map<String, String> params = new HashMap<>();
                        params.put("id", id);
                        return params;
                    }
                };
                // Each attempt waits 3000 ms for a reply, with Volley's default retry count and
                // backoff multiplier.
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(3000,
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                requestQueue.add(stringRequest);
            } else {
                Utils.restartApp(this);
            }
        }
    }
}
