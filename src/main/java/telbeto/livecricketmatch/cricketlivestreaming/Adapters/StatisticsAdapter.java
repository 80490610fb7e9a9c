/*
 * Lists batting statistics, one row per OrangeCap entry: player short name, team, matches,
 * innings, runs, average, strike rate, fours, sixes, hundreds, fifties, not-outs and highest
 * score. onCreateViewHolder inflates item_statastics, and the holder looks up each TextView once.
 * onBindViewHolder then copies the entry's getters straight into those views, with no formatting.
 */
package telbeto.livecricketmatch.cricketlivestreaming.Adapters;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import telbeto.livecricketmatch.cricketlivestreaming.Models.OrangeCap;
import telbeto.livecricketmatch.cricketlivestreaming.R;

public class StatisticsAdapter extends RecyclerView.Adapter<StatisticsAdapter.CustomViewHolder>
{
    /**
     * Held as passed, not copied; any change to it needs a notify call before the rows reflect it.
     */
    List<OrangeCap> myList;
    Activity context;
    public StatisticsAdapter(Activity context, List<OrangeCap> myList) {
        this.myList = myList;
        this.context = context;
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_statastics, parent, false);
        return new CustomViewHolder(view);
    }



    @Override
    public void onBindViewHolder(@NonNull final CustomViewHolder holder, final int position) {
        final OrangeCap s = myList.get(position);

        holder.plyername.setText(s.getPlayer_short_name());
        holder.team.setText(s.getTeam());
        holder.match.setText(s.getMatches());
        holder.inning.setText(s.getInnings());
        holder.runs.setText(s.getRuns_scored());
        holder.avg.setText(s.getBatting_average());
        holder.sr.setText(s.getStrike_rate());
        holder.s4s.setText(s.getFours_scored());
        holder.s6s.setText(s.getSixes_scored());
        holder.s100s.setText(s.getHundreds_scored());
        holder.s50s.setText(s.getFifties_scored());
        // sno takes the not-out count and shs the highest score; each s-prefixed field matches the
        // view id of the same name.
        holder.sno.setText(s.getNot_out());
        holder.shs.setText(s.getHighest_runs_scored());

    }



    @Override
    public int getItemCount() {
        return myList.size();
    }

    /**
     * Caches the thirteen TextViews found by id so binding does no lookups; an id missing from
     * item_statastics leaves its field null, and binding then throws NullPointerException.
     */
    public class CustomViewHolder extends RecyclerView.ViewHolder {

        TextView  plyername, team,match,inning,runs;
        TextView avg,sr,s4s,s6s,s100s,s50s,sno,shs;

        public CustomViewHolder(@NonNull View view) {
            super(view);
            team = view.findViewById(R.id.team);
            plyername = view.findViewById(R.id.plyername);
            match = view.findViewById(R.id.match);
            inning = view.findViewById(R.id.inning);
            runs = view.findViewById(R.id.runs);
            avg = view.findViewById(R.id.avg);
            sr = view.findViewById(R.id.sr);
            s4s = view.findViewById(R.id.s4s);
            s6s = view.findViewById(R.id.s6s);
            s100s = view.findViewById(R.id.s100s);
            s50s = view.findViewById(R.id.s50s);
            sno = view.findViewById(R.id.sno);
            shs = view.findViewById(R.id.shs);
        }
    }

    /**
     * Returning the position gives each row its own view type, so holders are only reused for the
     * same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
