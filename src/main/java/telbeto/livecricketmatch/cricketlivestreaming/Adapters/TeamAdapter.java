/*
 * Shows a card per team with its logo, full name, short name, captain and coach, and opens
 * TeamActivity for the card that is tapped. onBindViewHolder loads the logo from the item's URL
 * with Glide. It also attaches a click listener that passes the whole WTeamItem in the intent
 * under the key "Team".
 */
package telbeto.livecricketmatch.cricketlivestreaming.Adapters;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import telbeto.livecricketmatch.cricketlivestreaming.Activities.TeamActivity;
import telbeto.livecricketmatch.cricketlivestreaming.Models.WTeamItem;
import telbeto.livecricketmatch.cricketlivestreaming.R;

public class TeamAdapter extends RecyclerView.Adapter<TeamAdapter.CustomViewHolder>
{
    List<WTeamItem> myList;
    Activity context;
    public TeamAdapter(Activity context, List<WTeamItem> myList) {
        this.myList = myList;
        this.context = context;
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.team_item, parent, false);
        return new CustomViewHolder(view);
    }



    @Override
    public void onBindViewHolder(@NonNull final CustomViewHolder holder, final int position) {
        final WTeamItem team = myList.get(position);
        Glide.with(context).load(team.getUrl()).placeholder(R.mipmap.ic_launcher).into(holder.image);
        // caption shows the captain, name shows the getTeam value and shortname shows the getName
        // value.
        holder.caption.setText(team.getCaptain());
        holder.name.setText(team.getTeam());
        holder.shortname.setText(team.getName());
        holder.coach.setText(team.getCoach());

        // A new listener is set on each bind and replaces the one from the row's previous item; it
        // captures the final team, so a click opens the item bound last.
        holder.sCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context,TeamActivity.class);
                // Passing the item as an extra needs WTeamItem to be Serializable or Parcelable;
                // TeamActivity must read it back under the same "Team" key.
                intent.putExtra("Team",team);
                // Started from the Activity given to the constructor, so no new-task flag is
                // needed.
                context.startActivity(intent);
            }
        });
    }



    @Override
    public int getItemCount() {
        return myList.size();
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        LinearLayout sCard;
        TextView name, shortname, caption, coach,venue;

        public CustomViewHolder(@NonNull View view) {
            super(view);
            sCard = view.findViewById(R.id.sCard);
            image = view.findViewById(R.id.image);
            name = view.findViewById(R.id.name);
            shortname = view.findViewById(R.id.shortname);
            caption = view.findViewById(R.id.caption);
            coach = view.findViewById(R.id.coach);
            venue = view.findViewById(R.id.venue);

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
