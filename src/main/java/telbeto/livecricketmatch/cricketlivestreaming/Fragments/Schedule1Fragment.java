/*
 * Shows upcoming matches from a schedule bundled as an asset file, with no network use.
 * onCreateView reads the asset as text and parses it with Gson into WSchedule objects. It keeps
 * those whose header start_time lies after the current moment and binds them to a
 * Schedule1Adapter. The filter runs once each time the view is created, so a match that starts
 * while the view is shown stays listed.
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import telbeto.livecricketmatch.cricketlivestreaming.Adapters.Schedule1Adapter;
import telbeto.livecricketmatch.cricketlivestreaming.Models.WSchedule;
import telbeto.livecricketmatch.cricketlivestreaming.R;

public class Schedule1Fragment extends Fragment {

    RecyclerView recyclerView;
    Schedule1Adapter schedule1Adapter;
    List<WSchedule> schedules, bundledSchedules;
    List<WSchedule> upcomingSchedules;
    ProgressBar progressBar;
    String jsonfile = "worldcupschedule.json";

    /**
     * onDestroy removes any callbacks and messages still queued on this handler.
     */
    final Handler handler = new Handler();


    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_result, container, false);
        schedules = new ArrayList<>();
        upcomingSchedules = new ArrayList<>();
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        progressBar = view.findViewById(R.id.progress_circular);

        String jsonString = getAssetsJSON(jsonfile);

        Gson gson = new Gson();
        Type type = new TypeToken<List<WSchedule>>() {
        }.getType();

        // A single "now" is taken before the loop, so every schedule is compared against the same
        // moment.
        Date now = new Date();
        bundledSchedules = gson.fromJson(jsonString, type);
        schedules.addAll(bundledSchedules);

        for (int i = 0; i < schedules.size(); i++) {

            WSchedule schedule = schedules.get(i);
            // start_time is read as epoch milliseconds. A value that is not a whole number makes
            // gettime throw NumberFormatException, which is not caught here.
            Date startdate = gettime(schedule.getHeader().getStart_time());
            long dif = Timediff(startdate.getTime(), now.getTime());

            // Only start times strictly later than now are kept. For example, a start of 1000 ms
            // and a now of 400 ms give 600, which is kept; equal times give 0, which is dropped.
            if (dif > 0)
                upcomingSchedules.add(schedule);
        }

        schedule1Adapter = new Schedule1Adapter(getActivity(), upcomingSchedules);
        recyclerView.setAdapter(schedule1Adapter);

        progressBar.setVisibility(View.GONE);
        return view;
    }


    /**
     * Returns date1 minus date2 in milliseconds; the result is positive when date1 is later.
     */
    public long Timediff(long date1, long date2) {
        return date1 - date2;
    }

    public Date gettime(String datedetail) {
        return new Date(Long.parseLong(datedetail));
    }


    /**
     * Sizes the buffer from available(), fills it with one read call, and decodes the bytes as
     * UTF-8. Any IOException is logged and the method returns null.
     */
    public String getAssetsJSON(String jsonfile) {
        String json = null;
        try {
            InputStream inputStream = getActivity().getAssets().open(jsonfile);
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return json;

    }
}
