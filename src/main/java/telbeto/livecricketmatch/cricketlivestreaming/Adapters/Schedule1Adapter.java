/*
 * Shows fixtures from WSchedule objects as schedule1_item cards with match number and series,
 * start time, description, venue, team names and logos. Logos and team details come from the
 * shared static MainActivity.teamItems list rather than from the schedule. getTeam matches each
 * team by its short name. Rows bound before that list is filled get empty team items, and tapping
 * either logo opens TeamActivity with the matched WTeamItem.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import telbeto.livecricketmatch.cricketlivestreaming.Activities.MainActivity;
import telbeto.livecricketmatch.cricketlivestreaming.Activities.TeamActivity;
import telbeto.livecricketmatch.cricketlivestreaming.Models.WSchedule;
import telbeto.livecricketmatch.cricketlivestreaming.Models.WTeamItem;
import telbeto.livecricketmatch.cricketlivestreaming.R;

public class Schedule1Adapter extends RecyclerView.Adapter<Schedule1Adapter.CustomViewHolder> {
    List<WSchedule> myList;
    Activity context;


    public Schedule1Adapter(Activity context,List<WSchedule> myList) {
        this.myList = myList;
        this.context=context;

    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.schedule1_item, parent, false);
        return new CustomViewHolder(v);

    }

    @Override
    public void onBindViewHolder(@NonNull CustomViewHolder holder, final int position) {
        final WSchedule schedule= myList.get(position);
        // Both lookups run on every bind, and each scans the whole shared team list.
        final WTeamItem team1Item=getTeam(schedule.getTeam1().getSName());
        final WTeamItem team2Item=getTeam(schedule.getTeam2().getSName());
        // Shown as the match number, a hyphen, then the series name.
        holder.matchname.setText(schedule.getHeader().getMnum()+"-"+schedule.getSrs());
        // This start_time goes to a helper that does not multiply by 1000, so it is read as
        // milliseconds.
        holder.sTime.setText(setDatetime(schedule.getHeader().getStart_time()));
        holder.match.setText(schedule.getHeader().getMchDesc());
        Glide.with(context)
                .load(team1Item.getUrl())
                .placeholder(R.mipmap.ic_launcher)
                .into(holder.team1);
        Glide.with(context)
                .load(team2Item.getUrl())
                .placeholder(R.mipmap.ic_launcher)
                .into(holder.team2);
        // The venue line joins ground, city and country with commas and ends with a full stop.
        holder.vanue.setText(schedule.getHeader().getGrnd()+","+schedule.getHeader().getVcity()+","+schedule.getHeader().getVcountry()+".");
        holder.team1name.setText(schedule.getTeam1().getName());
        holder.team2name.setText(schedule.getTeam2().getName());
        holder.team1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TeamActivity.class);
                // The whole WTeamItem is sent as the Team extra, so it must be Serializable or
                // Parcelable. When no team matched, this is the empty default item.
                intent.putExtra("Team", team1Item);
                context.startActivity(intent);
            }
        });
        holder.team2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TeamActivity.class);
                intent.putExtra("Team", team2Item);
                context.startActivity(intent);
            }
        });


    }
    /**
     * Scans the list, comparing the short name with each item's getName. A later match overwrites
     * an earlier one, so duplicates resolve to the last. With no match, a new empty WTeamItem is
     * returned instead of null. A null argument throws NullPointerException at equals.
     */
    public static WTeamItem getTeam(String team){
        WTeamItem teamItem = new WTeamItem();
        for (int i=0;i<MainActivity.teamItems.size();i++){
            if (team.equals(MainActivity.teamItems.get(i).getName())){
                teamItem = MainActivity.teamItems.get(i);
            }
        }
        return teamItem;
    }

    /**
     * Sets the Calendar directly from the parsed value as milliseconds and formats it as
     * dd-MM-yyyy hh:mm:ss a in the device time zone.
     */
    public  String setDatetime(String timestamp){
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.setTimeInMillis(Long.parseLong(timestamp));
        return DateFormat.format("dd-MM-yyyy hh:mm:ss a", calendar).toString();
    }

    @Override
    public int getItemCount() {
        return myList.size();
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {
        public TextView sTime,matchname,team1name,team2name,vanue,match;
        public CardView sCard;
        ImageView team1,team2;

        public CustomViewHolder(@NonNull View itemView) {
            super(itemView);
            sCard=itemView.findViewById(R.id.sCard);
            team1=itemView.findViewById(R.id.team1);
            team2=itemView.findViewById(R.id.team2);
            sTime=itemView.findViewById(R.id.time);
            match=itemView.findViewById(R.id.match);
            matchname=itemView.findViewById(R.id.matchno);
            team1name=itemView.findViewById(R.id.team1name);
            team2name=itemView.findViewById(R.id.team2name);
            vanue=itemView.findViewById(R.id.stadium);

        }
    }
    /**
     * Returning the position gives every row a distinct view type, so holders are not shared
     * across rows.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

}
