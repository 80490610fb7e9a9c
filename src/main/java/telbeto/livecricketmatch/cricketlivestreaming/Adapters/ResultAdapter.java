/*
 * Lists matches from HistoryItem objects as history_item cards showing series, start time, ground,
 * status, team names and Glide-loaded team logos. Tapping a card starts MainScoreActivity and
 * hands over the whole item, its data path, its match id and a flag of 2. Logo URLs and date
 * formatting are built the same way as in the live-match list.
 */
package telbeto.livecricketmatch.cricketlivestreaming.Adapters;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import telbeto.livecricketmatch.cricketlivestreaming.Activities.MainScoreActivity;
import telbeto.livecricketmatch.cricketlivestreaming.Models.API;
import telbeto.livecricketmatch.cricketlivestreaming.Models.HistoryItem;
import telbeto.livecricketmatch.cricketlivestreaming.R;

public class ResultAdapter extends RecyclerView.Adapter<ResultAdapter.CustomViewHolder> {
    List<HistoryItem> myList;
    Activity context;
    /**
     * Logo file suffix; team id 12 yields API.getTeamImage() followed by 12_50.png.
     */
    public String link="_50.png";

    public ResultAdapter(Activity context, List<HistoryItem> myList) {
        this.myList = myList;
        this.context=context;

    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_item, parent, false);
        return new CustomViewHolder(v);

    }

    @Override
    public void onBindViewHolder(@NonNull CustomViewHolder holder, int position) {
        final  HistoryItem historyItem= myList.get(position);
        holder.matchname.setText(historyItem.getSrs());
        // start_time must be a numeric seconds string for setDatetime to parse it.
        holder.sTime.setText(setDatetime(historyItem.getHeader().getStart_time()));
        Glide.with(context)
                .load(API.getTeamImage()+historyItem.getTeam1().getId()+link)
                .placeholder(R.mipmap.ic_launcher)
                .into(holder.team1);
        Glide.with(context)
                .load(API.getTeamImage()+historyItem.getTeam2().getId()+link)
                .placeholder(R.mipmap.ic_launcher)
                .into(holder.team2);
        holder.vanue.setText(historyItem.getHeader().getGrnd());
        holder.team1name.setText(historyItem.getTeam1().getName());
        holder.team2name.setText(historyItem.getTeam2().getName());
        holder.status.setText(historyItem.getHeader().getStatus());

        holder.sCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 Intent livescore = new Intent(context, MainScoreActivity.class);
                // Passing the HistoryItem itself as an extra requires it to be Serializable or
                // Parcelable.
                livescore.putExtra("historyItem", historyItem);
                livescore.putExtra("datapath", historyItem.getDatapath());
                livescore.putExtra("matchId", historyItem.getMatchId());
                // The flag is sent as the string 2, not an int, so the receiving screen has to
                // read it as a string extra.
                livescore.putExtra("flag", "2");
                context.startActivity(livescore);
            }
        });

    }

    @Override
    public int getItemCount() {
        return myList.size();
    }
    /**
     * Multiplies the parsed seconds by 1000 before setting the Calendar, then formats the time
     * with a 12-hour clock and AM/PM marker in the device time zone.
     */
    public  String setDatetime(String timestamp){
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.setTimeInMillis(Long.parseLong(timestamp) * 1000);
        return DateFormat.format("dd-MM-yyyy hh:mm:ss a", calendar).toString();
    }
    public class CustomViewHolder extends RecyclerView.ViewHolder {
        public TextView sTime,matchname,team1name,team2name,vanue,status;
        public CardView sCard;
        CircleImageView team1,team2;

        public CustomViewHolder(@NonNull View itemView) {
            super(itemView);
            sCard=itemView.findViewById(R.id.sCard);
            team1=itemView.findViewById(R.id.team1);
            team2=itemView.findViewById(R.id.team2);
            sTime=itemView.findViewById(R.id.sTime);
            matchname=itemView.findViewById(R.id.matchname);
            team1name=itemView.findViewById(R.id.team1name);
            team2name=itemView.findViewById(R.id.team2name);
            vanue=itemView.findViewById(R.id.vanue);
            status=itemView.findViewById(R.id.status);

        }
    }
    /**
     * One view type per position, so a holder is reused only when the same row is rebound.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

}
