/*
 * RecyclerView adapter that shows one bowling row per ScoreCard.Bowlers. Names are resolved by
 * bowler id through the static ScorcardFragment.getPlayerName. setData swaps the list without
 * notifying, and the view type equals the position, so holders are not shared across rows.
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

import telbeto.livecricketmatch.cricketlivestreaming.Fragments.ScorcardFragment;
import telbeto.livecricketmatch.cricketlivestreaming.Models.ScoreCard;
import telbeto.livecricketmatch.cricketlivestreaming.R;

public class BowlerAdapter extends RecyclerView.Adapter<BowlerAdapter.CustomViewHolder> {

    List<ScoreCard.Bowlers> myList;
    Activity context;



    public BowlerAdapter(Activity context, List<ScoreCard.Bowlers> myList) {
        this.myList = myList;
        this.context = context;
    }

    /**
     * Replaces the list only, so the caller must notify the adapter before the change shows.
     */
    public void setData(List<ScoreCard.Bowlers> myList) {
        this.myList = myList;
    }

    @NonNull
    @Override
    public BowlerAdapter.CustomViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_bowler, viewGroup, false);
        return new CustomViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull BowlerAdapter.CustomViewHolder holder, int position) {

        ScoreCard.Bowlers bowler = myList.get(position);
        // The name comes from the fragment's static lookup by bowler id.
        holder.Bowler.setText(ScorcardFragment.getPlayerName(bowler.getBowlerId()));
        holder.O.setText(bowler.getOver());
        holder.M.setText(bowler.getMaiden());
        holder.Rs.setText(bowler.getRun());
        holder.W.setText(bowler.getWicket());
        holder.N.setText(bowler.getNoball());
        holder.WB.setText(bowler.getWideball());
        // The ER column is filled from getSr.
        holder.ER.setText(bowler.getSr());
    }

    @Override
    public int getItemCount() {
        // The row count is the size of the current list, so a list replaced by setData takes
        // effect on the next layout pass.
        return myList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A distinct type per position turns off holder recycling between rows.
        return position;
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {


        /**
         * Each field caches one column of item_bowler, looked up once per inflated row.
         */
        TextView Bowler, O,N,WB, M, Rs, W, ER;

        public CustomViewHolder(@NonNull View itemView) {
            super(itemView);
            Bowler = itemView.findViewById(R.id.bowler);
            O = itemView.findViewById(R.id.o);
            N = itemView.findViewById(R.id.N);
            WB = itemView.findViewById(R.id.WB);
            M = itemView.findViewById(R.id.m);
            Rs = itemView.findViewById(R.id.r);
            W = itemView.findViewById(R.id.w);
            ER = itemView.findViewById(R.id.er);
        }
    }
}
