/*
 * RecyclerView adapter for highlight commentary lines. Each row shows the over number, a badge,
 * and the commentary rendered from HTML. The badge shows W, 6 or 4 for wicket, six and four
 * events. Lines with evt 'other', 'fifty' or 'dropped' hide the badge instead. Any other evt sets
 * nothing, and the row keeps the views as inflated.
 */
package telbeto.livecricketmatch.cricketlivestreaming.Adapters;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import telbeto.livecricketmatch.cricketlivestreaming.Models.HighLights;
import telbeto.livecricketmatch.cricketlivestreaming.R;

public class HighlightAdapter extends RecyclerView.Adapter<HighlightAdapter.CustomViewHolder>
{

    List<HighLights.Comm_lines> myList;
    Activity context;

    public HighlightAdapter(Activity context, List<HighLights.Comm_lines> myList)
    {
        this.myList = myList;
        this.context = context;
    }

    @Override
    @NonNull
    public HighlightAdapter.CustomViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i)
    {

        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_highlights, viewGroup, false);
        return new HighlightAdapter.CustomViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull HighlightAdapter.CustomViewHolder customViewHolder, int i)
    {
        // getEvt is compared with equals, so a line with a null evt throws here.
        HighLights.Comm_lines comm_lines = myList.get(i);

        // The comment HTML goes to Html.fromHtml unstripped, and the returned Spanned is set
        // directly, so styling spans survive. CommentaryAdapter, by contrast, flattens the result
        // to a String.
        if(comm_lines.getEvt().equals("wicket"))
        {
            customViewHolder.over.setText(comm_lines.getO_no());
            customViewHolder.W_6_4.setText("W");
            customViewHolder.commText.setText(Html.fromHtml(comm_lines.getComm()));
        }
        else if(comm_lines.getEvt().equals("six"))
        {
            customViewHolder.over.setText(comm_lines.getO_no());
            customViewHolder.W_6_4.setText("6");
            customViewHolder.commText.setText(Html.fromHtml(comm_lines.getComm()));
        }
       else if(comm_lines.getEvt().equals("four"))
       {
           customViewHolder.over.setText(comm_lines.getO_no());
           customViewHolder.W_6_4.setText("4");
           customViewHolder.commText.setText(Html.fromHtml(comm_lines.getComm()));
       }
       else if(comm_lines.getEvt().equals("other") || comm_lines.getEvt().equals("fifty") || comm_lines.getEvt().equals("dropped") )
       {
           customViewHolder.over.setText(comm_lines.getO_no());
           customViewHolder.W_6_4.setVisibility(View.GONE);
           customViewHolder.commText.setText(Html.fromHtml(comm_lines.getComm()));
       }

    }


    @Override
    public int getItemCount()
    {
        return myList.size();
    }


    /**
     * Replaces the list without notifying; the caller has to call a notify method to redraw.
     */
    public void setData(List<HighLights.Comm_lines> myList) {
        this.myList = myList;
    }


    public class CustomViewHolder extends RecyclerView.ViewHolder
    {
        TextView W_6_4,over,commText;

        public CustomViewHolder(@NonNull View itemView) {
            super(itemView);
            W_6_4 = itemView.findViewById(R.id.W_6_4);
            over = itemView.findViewById(R.id.over);
            commText = itemView.findViewById(R.id.commText);
        }
    }


    /**
     * Position as view type, so a holder only returns to the position it was first bound to.
     */
    @Override
    public int getItemViewType(int i)
    {
        return i;
    }

}
