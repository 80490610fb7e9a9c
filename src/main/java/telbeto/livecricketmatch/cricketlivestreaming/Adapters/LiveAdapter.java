/*
 * Binds a list of HistoryItem matches to live_item cards in a RecyclerView, showing series name,
 * start time, ground, status, team names and team logos. Glide loads each logo from
 * API.getTeamImage() plus the team id plus link. A separate LiveMatch object, read at the same
 * position, decides whether a blinking live marker is shown. Card taps are not handled here; the
 * tapped position is passed to the onItemClickListner the caller supplies.
 */
package telbeto.livecricketmatch.cricketlivestreaming.Adapters;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import telbeto.livecricketmatch.cricketlivestreaming.Models.API;
import telbeto.livecricketmatch.cricketlivestreaming.Models.HistoryItem;
import telbeto.livecricketmatch.cricketlivestreaming.Models.LiveMatch;
import telbeto.livecricketmatch.cricketlivestreaming.R;

public class LiveAdapter extends RecyclerView.Adapter<LiveAdapter.CustomViewHolder> {
    List<HistoryItem> myList;
    LiveMatch liveMatch;
    Activity context;
    onItemClickListner callback;
    /**
     * Suffix appended after the team id to form a logo URL; team id 7 gives API.getTeamImage()
     * followed by 7_50.png.
     */
    public String link="_50.png";

    /**
     * The list and LiveMatch are stored by reference, so a caller that later changes them must
     * notify the adapter itself.
     */
    public LiveAdapter(Activity context, List<HistoryItem> myList, LiveMatch liveMatch,onItemClickListner callback) {
        this.myList = myList;
        this.context=context;
        this.liveMatch = liveMatch;
        this.callback = callback;
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_item, parent, false);
        return new CustomViewHolder(v);

    }

    @Override
    public void onBindViewHolder(@NonNull CustomViewHolder holder, final  int position) {
        final HistoryItem item= myList.get(position);
        holder.matchname.setText(item.getSrs());
        // setDatetime reads start_time as epoch seconds, so a non-numeric value throws while the
        // row is being bound.
        holder.sTime.setText(setDatetime(item.getHeader().getStart_time()));
        Glide.with(context)
                .load(API.getTeamImage()+item.getTeam1().getId()+link)
                .placeholder(R.mipmap.ic_launcher)
                .into(holder.team1);
        Glide.with(context)
                .load(API.getTeamImage()+item.getTeam2().getId()+link)
                .placeholder(R.mipmap.ic_launcher)
                .into(holder.team2);
        holder.vanue.setText(item.getHeader().getGrnd());
        holder.team1name.setText(item.getTeam1().getName());
        holder.team2name.setText(item.getTeam2().getName());
        holder.status.setText(item.getHeader().getStatus());
        // The live-match list may be shorter than myList; for positions past its end, the marker
        // keeps whatever visibility the layout or an earlier bind gave it.
        if (position < liveMatch.getLiveMatchList().size()) {
            if (liveMatch.getLiveMatchList().get(position).isMatchStatus()) {
                holder.tv_livematch.setVisibility(View.VISIBLE);
                // The blink fades alpha from 0 to 1 over 500 ms after a 20 ms delay, then reverses
                // and repeats endlessly, so the marker fades in and out about once a second.
                Animation anim = new AlphaAnimation(0.0f, 1.0f);
                anim.setDuration(500); //You can manage the time of the blink with this parameter
                anim.setStartOffset(20);
                anim.setRepeatMode(Animation.REVERSE);
                anim.setRepeatCount(Animation.INFINITE);
                holder.tv_livematch.startAnimation(anim);
            } else {
                holder.tv_livematch.setVisibility(View.GONE);
            }
        }
        holder.sCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when the row was bound, and it is passed
                // unchanged to the caller's callback.
                callback.clickonItem(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return myList.size();
    }
    public class CustomViewHolder extends RecyclerView.ViewHolder {
        public TextView sTime,matchname,team1name,team2name,vanue,status,tv_livematch;
        public CardView sCard;
        CircleImageView team1,team2;

        public CustomViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_livematch=itemView.findViewById(R.id.tv_livematch);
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
     * Converts a seconds string to milliseconds, so 1500000000 becomes 1500000000000. It then
     * formats the result in the device's default time zone as day-month-year with a 12-hour clock
     * and an AM/PM marker.
     */
    public  String setDatetime(String timestamp){
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.setTimeInMillis(Long.parseLong(timestamp) * 1000);
        return DateFormat.format("dd-MM-yyyy hh:mm:ss a", calendar).toString();
    }
    /**
     * Implemented by the hosting screen to react to a card tap, given the tapped row's position.
     */
    public interface onItemClickListner{
        public  void clickonItem(int position);
    }

    /**
     * Returning the position makes every row its own view type, so RecyclerView reuses a holder
     * only for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

}
