/*
 * RecyclerView adapter that shows one batting row per ScoreCard.Batsmen. Player names are resolved
 * by batsman id through the static ScorcardFragment.getPlayerName, not from the stored
 * playersList. setData only swaps the lists, so the caller has to trigger a refresh.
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

public class BatsmenAdapter extends RecyclerView.Adapter<BatsmenAdapter.CustomViewHolder> {

    List<ScoreCard.Batsmen> myList;
    /**
     * Stored by the constructor and by setData, but binding does not read it.
     */
    List<ScoreCard.Players> playersList;
    Activity context;

    public BatsmenAdapter(Activity context, List<ScoreCard.Batsmen> myList, List<ScoreCard.Players> playersList) {
        this.myList = myList;
        this.playersList = playersList;
        this.context = context;
    }

    /**
     * Replaces both lists without notifying the RecyclerView, so visible rows change only after a
     * notify call or a rebind.
     */
    public void setData(List<ScoreCard.Batsmen> myList,List<ScoreCard.Players> playersList) {
        this.myList = myList;
        this.playersList=playersList;
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_score, viewGroup, false);
        return new CustomViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomViewHolder holder, int position) {

        ScoreCard.Batsmen batsmen = myList.get(position);
        // Looks up the display name by id through a static method of the fragment, which must
        // already hold the players it searches.
        holder.Batsmen.setText(ScorcardFragment.getPlayerName(batsmen.getBatsmanId()));
        holder.Rs.setText(batsmen.getRun());
        holder.outdesc.setText(batsmen.getOutdescription());
        holder.B.setText(batsmen.getBall());
        holder.s4s.setText(batsmen.getFour());
        holder.s6s.setText(batsmen.getSix());
        holder.SR.setText(batsmen.getSr());

    }

    @Override
    public int getItemCount() {
        // The row count follows myList alone.
        return myList.size();
    }

    /**
     * Returning the position makes every row its own view type, so a holder is never reused for a
     * different position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    /**
     * Looks up the seven columns once per inflated row so that binding only sets their text.
     */
    public class CustomViewHolder extends RecyclerView.ViewHolder {
        TextView Batsmen, B, outdesc, Rs, s4s, s6s, SR;

        public CustomViewHolder(@NonNull View itemView) {
            super(itemView);
            Batsmen = itemView.findViewById(R.id.Batsmen);
            B = itemView.findViewById(R.id.B);
            outdesc = itemView.findViewById(R.id.outdesc);
            Rs = itemView.findViewById(R.id.Rs);
            s4s = itemView.findViewById(R.id.s4s);
            s6s = itemView.findViewById(R.id.s6s);
            SR = itemView.findViewById(R.id.SR);

        }
    }
}
