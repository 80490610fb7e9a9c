/*
 * Shows one card per upcoming match in a RecyclerView, with series name, venue, both team names
 * and logos, and a countdown to the start. onBindViewHolder reads each HistoryItem and turns its
 * start time from Unix seconds into a Date with gettime. It passes that time and the current time
 * to Timediff to build the "Starts in" text. Team logos are fetched with Glide from a URL made of
 * API.getTeamImage(), the team id and the link suffix.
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
import android.widget.TextView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import telbeto.livecricketmatch.cricketlivestreaming.Models.API;
import telbeto.livecricketmatch.cricketlivestreaming.Models.HistoryItem;
import telbeto.livecricketmatch.cricketlivestreaming.R;

public class ScheduleAdapter extends RecyclerView.Adapter<ScheduleAdapter.CustomViewHolder>
{
    /**
     * Held as passed, not copied; getItemCount reads its size, so a caller that changes the list
     * must notify the adapter.
     */
    List<HistoryItem> myList;
    /**
     * Appended after the team id in each logo URL, so team id 12 loads API.getTeamImage() +
     * "12_50.png"; being public, a change only affects rows bound afterwards.
     */
    public String link="_50.png";
    Activity context;
    public ScheduleAdapter(Activity context, List<HistoryItem> myList) {
        this.myList = myList;
        this.context = context;
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.schedule_item, parent, false);
        return new CustomViewHolder(view);
    }

    /**
     * Formats date1 minus date2 as hours, minutes and seconds, whole days counted in the hours, so a
     * gap of 26h 5m 3s (93,903,000 ms) shows as "26h: 5m: 3s". A start already past shows as
     * "0h: 0m: 0s".
     */
    public String Timediff(long date1, long date2) {
        String output="";

        long diff = Math.max(0, date1 - date2);
        try {
            long diffSeconds = diff / 1000 % 60;
            long diffMinutes = diff / (60 * 1000) % 60;
            long diffHours = diff / (60 * 60 * 1000);
            output=diffHours+"h: "+diffMinutes +"m: "+diffSeconds+ "s";
        } catch (Exception e) {
            e.printStackTrace();
        }

        return output;
    }
    /**
     * Takes Unix time in seconds and multiplies it by 1000 for the milliseconds Date expects, so
     * "90" becomes 90,000 ms; a non-numeric string throws NumberFormatException.
     */
    public Date gettime(String unixtime) {
        return new Date(Long.parseLong(unixtime)*1000);
    }
    @Override
    public void onBindViewHolder(@NonNull final CustomViewHolder holder, final int position) {
        final HistoryItem item = myList.get(position);
        holder.matchname.setText(item.getSrs());
        String starttime=item.getHeader().getStart_time();
        Date curdate=new Date();
        Date startdate=gettime(starttime);
        // The countdown is computed once per bind against the current clock, so the text stays
        // fixed until the row is bound again.
        String countdown=Timediff(startdate.getTime(),curdate.getTime());
        holder.sTime.setText("Starts in "+countdown);
        // The launcher icon shows while each logo loads.
        Glide.with(context).load(API.getTeamImage()+item.getTeam1().getId()+link).placeholder(R.mipmap.ic_launcher).into(holder.team1);
        Glide.with(context).load(API.getTeamImage()+item.getTeam2().getId()+link).placeholder(R.mipmap.ic_launcher).into(holder.team2);
        holder.vanue.setText(item.getHeader().getGrnd());
        holder.team1name.setText(item.getTeam1().getName());
        holder.team2name.setText(item.getTeam2().getName());
    }

    /**
     * Uses the same seconds-to-milliseconds step as gettime, then formats day-month-year with a
     * 12-hour clock and an AM/PM marker, so 1:05 pm shows as 01:05:00 PM.
     */
    public String setDatetime(String timestamp) {
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.setTimeInMillis(Long.parseLong(timestamp) * 1000);
        return DateFormat.format("dd-MM-yyyy hh:mm:ss a", calendar).toString();
    }

    @Override
    public int getItemCount() {
        return myList.size();
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {
        public CardView sCard;
        public TextView sTime,matchname,team1name,team2name,vanue;
        CircleImageView team1,team2;

        public CustomViewHolder(@NonNull View view) {
            super(view);
            sCard = view.findViewById(R.id.sCard);
            team1 = view.findViewById(R.id.team1);
            team2 = view.findViewById(R.id.team2);
            sTime = view.findViewById(R.id.time);
            matchname = view.findViewById(R.id.matchno);

            team1name = view.findViewById(R.id.team1name);
            team2name = view.findViewById(R.id.team2name);
            vanue = view.findViewById(R.id.stadium);

        }
    }

    /**
     * Returning the position gives each row its own view type, so RecyclerView only reuses a
     * holder for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
