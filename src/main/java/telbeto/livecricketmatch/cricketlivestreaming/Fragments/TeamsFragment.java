/*
 * Lists teams in a vertical RecyclerView through TeamAdapter, fed from the static
 * MainActivity.teamItems with no request of its own.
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

import telbeto.livecricketmatch.cricketlivestreaming.Activities.MainActivity;
import telbeto.livecricketmatch.cricketlivestreaming.Adapters.TeamAdapter;
import telbeto.livecricketmatch.cricketlivestreaming.R;

public class TeamsFragment extends Fragment {

    ProgressBar progressBar;
    RecyclerView recyclerView;
    TeamAdapter teamAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_teams,container,false);

        progressBar = v.findViewById(R.id.progress_circular);
        recyclerView =v.findViewById(R.id.recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter gets the list as it stands when the view is created. The progress bar is
        // hidden right after, since nothing is loaded here.
        teamAdapter = new TeamAdapter(getActivity(), MainActivity.teamItems);
        recyclerView.setAdapter(teamAdapter);
        progressBar.setVisibility(View.GONE);

        return  v;
    }
}
