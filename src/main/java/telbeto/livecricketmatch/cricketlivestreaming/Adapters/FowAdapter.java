/*
 * RecyclerView adapter that lists ScoreCard.Fow entries in item_fow rows. Each row shows the out
 * batsman's name with the run, wicket and over values of the entry at that position. The name
 * comes from a static lookup on ScorcardFragment, not from data held in this adapter.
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

public class FowAdapter extends RecyclerView.Adapter<FowAdapter.CustomViewHolder>
{

    List<ScoreCard.Fow> myList;
    Activity context;

    public FowAdapter(Activity context, List<ScoreCard.Fow> myList)
    {
        this.myList = myList;
        this.context = context;
    }

    /**
     * Swaps the list without notifying; the caller must call a notify method for the rows to
     * redraw.
     */
    public void setData(List<ScoreCard.Fow> myList){
        this.myList = myList;
    }

    @Override
    @NonNull
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i)
    {

        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_fow, viewGroup, false);
        return new CustomViewHolder(view);
    }



    @Override
    public void onBindViewHolder(@NonNull CustomViewHolder customViewHolder, int i)
    {

        ScoreCard.Fow fow = myList.get(i);

       // The result depends on ScorcardFragment's player data at bind time, so that data must be
       // loaded before these rows bind.
       customViewHolder.fow1.setText(ScorcardFragment.getPlayerName(fow.getOutBatsmanId()));

    customViewHolder.run.setText(fow.getRun());
    customViewHolder.wicket.setText(fow.getWicketnbr());
    customViewHolder.over.setText(fow.getOvernbr());


    }



    @Override
    public int getItemCount()
    {
        return myList.size();
    }

    /**
     * Position as view type, so each row has its own type and a holder is reused only for the same
     * position.
     */
    @Override
    public int getItemViewType(int i)
    {
        return i;
    }



    public class CustomViewHolder extends RecyclerView.ViewHolder
    {
        TextView over,wicket,run,fow1;

        public CustomViewHolder(@NonNull View itemView)
        {
            super(itemView);
            over = itemView.findViewById(R.id.over);
            wicket = itemView.findViewById(R.id.wicket);
            run = itemView.findViewById(R.id.run);
            fow1 = itemView.findViewById(R.id.fow1);
        }
    }


}
