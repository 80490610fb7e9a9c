/*
 * Renders PurpleCap bowling statistics into item_purple rows, one player per row. Each row shows
 * short name, team, matches, innings, runs, maidens, wickets, overs, five-wicket hauls and economy
 * rate. Binding copies the model getters directly into text views, and there is no click handling.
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

import telbeto.livecricketmatch.cricketlivestreaming.Models.PurpleCap;
import telbeto.livecricketmatch.cricketlivestreaming.R;

public class PurpleAdapter extends RecyclerView.Adapter<PurpleAdapter.CustomViewHolder> {
    List<PurpleCap> myList;
    Activity context;

    public PurpleAdapter(Activity context, List<PurpleCap> myList) {
        this.myList = myList;
        this.context = context;
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_purple, parent, false);
        return new CustomViewHolder(v);

    }

    @Override
    public void onBindViewHolder(@NonNull CustomViewHolder holder, int position) {
        final PurpleCap p = myList.get(position);
        // Values are set exactly as the model returns them, with no formatting or null checks.
        holder.plyername.setText(p.getPlayer_short_name());
        holder.team.setText(p.getTeam());
        holder.match.setText(p.getMatches());
        holder.inning.setText(p.getInnings());
        holder.runs.setText(p.getRuns());
        holder.maid.setText(p.getMaidens());
        holder.wicket.setText(p.getWickets_taken());
        holder.over.setText(p.getOvers());
        holder.s5wkts.setText(p.getFive_wickets());
        holder.eco.setText(p.getEconomy_rate());



    }

    @Override
    public int getItemCount() {
        return myList.size();
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {
        /**
         * Each view is looked up once in the constructor, so binding avoids repeated findViewById
         * calls.
         */
        TextView team, plyername, match, runs, inning, wicket, maid, over, s5wkts, eco;


        public CustomViewHolder(@NonNull View itemView) {
            super(itemView);
            team = itemView.findViewById(R.id.team);
            plyername = itemView.findViewById(R.id.plyername);
            match = itemView.findViewById(R.id.match);
            inning = itemView.findViewById(R.id.inning);
            runs = itemView.findViewById(R.id.runs);
            maid = itemView.findViewById(R.id.maid);
            wicket = itemView.findViewById(R.id.wicket);
            over = itemView.findViewById(R.id.over);
            s5wkts = itemView.findViewById(R.id.s5wkts);
            eco = itemView.findViewById(R.id.eco);

        }
    }

    /**
     * Each position is its own view type, so RecyclerView recycles a holder only for the row it
     * was built for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

}
