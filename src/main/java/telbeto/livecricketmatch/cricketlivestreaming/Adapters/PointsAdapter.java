/*
 * Fills the item_points rows of a standings table from Points objects, one team per row. Each row
 * shows played, won, lost, no result, points and net run rate. There is no click handling; the
 * adapter only reads the list it was given.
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

import telbeto.livecricketmatch.cricketlivestreaming.Models.Points;
import telbeto.livecricketmatch.cricketlivestreaming.R;

public class PointsAdapter extends RecyclerView.Adapter<PointsAdapter.CustomViewHolder> {
    List<Points> myList;
    Activity context;


    public PointsAdapter(Activity context, List<Points> myList) {
        this.myList = myList;
        this.context=context;

    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_points, parent, false);
        return new CustomViewHolder(v);

    }

    @Override
    public void onBindViewHolder(@NonNull CustomViewHolder holder, int position) {
        final Points p= myList.get(position);

       // Each getter's value goes straight into setText with no formatting, so the row shows
       // exactly what the model holds.
       holder.team.setText(p.getTeam_name());
       holder.p.setText(p.getPlayed());
       holder.w.setText(p.getWon());
       holder.l.setText(p.getLost());
       holder.nr.setText(p.getNo_result());
       holder.pts.setText(p.getPoints());
       holder.nrr.setText(p.getNrr());

    }

    @Override
    public int getItemCount() {
        return myList.size();
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {
        /**
         * One field per table column, each found by its id in the item_points layout.
         */
        TextView team,p,w,l,nr,pts,nrr;


       public CustomViewHolder(@NonNull View itemView) {
            super(itemView);
            team=itemView.findViewById(R.id.team);
            p=itemView.findViewById(R.id.p);
            w=itemView.findViewById(R.id.w);
            l=itemView.findViewById(R.id.l);
            nr=itemView.findViewById(R.id.nr);
            pts=itemView.findViewById(R.id.pts);
            nrr=itemView.findViewById(R.id.nrr);





        }
    }
    /**
     * Returning the position gives each row its own view type, so holders are never shared between
     * rows.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

}
