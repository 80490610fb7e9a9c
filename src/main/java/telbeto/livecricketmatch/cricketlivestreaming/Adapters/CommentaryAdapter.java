/*
 * Binds live commentary lines to a RecyclerView row built from item_commetary. That row holds four
 * sections: plain text, an over-break card, a wicket/four/six card, and an over number with text.
 * onBindViewHolder reads each line's evt string, shows one section, hides the other three and
 * fills the one it shows. Player ids in a line become names through getPlayerName, which searches
 * the players list held beside the lines. setData replaces both lists at once, so names are always
 * looked up in the list that came with the lines.
 */
package telbeto.livecricketmatch.cricketlivestreaming.Adapters;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import telbeto.livecricketmatch.cricketlivestreaming.Activities.TeamActivity;
import telbeto.livecricketmatch.cricketlivestreaming.Models.Commentary;
import telbeto.livecricketmatch.cricketlivestreaming.R;

public class CommentaryAdapter extends RecyclerView.Adapter<CommentaryAdapter.CustomViewHolder>
{

    /**
     * Lines in display order; row i binds myList.get(i) and getItemCount returns its size, so this
     * list must not be null once the adapter is attached.
     */
    List<Commentary.Comm_lines> myList;
    /**
     * Players searched by id in getPlayerName to label batsman and bowler figures; a line whose
     * ids are missing here gets null names.
     */
    List<Commentary.Players> playersList;
    /**
     * Used only to read colours when styling the over chips.
     */
    Activity context;

    /**
     * Stores the lists as given, with no copy, so changes the caller makes to them show up at the
     * next bind.
     */
    public CommentaryAdapter(Activity context, List<Commentary.Comm_lines> myList, List<Commentary.Players> playersList)
    {
        this.myList = myList;
        this.context = context;
        this.playersList = playersList;
    }

    @Override
    @NonNull
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i)
    {

        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed so
        // the row's layout params resolve against it.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_commetary, viewGroup, false);
        return new CustomViewHolder(view);
    }



    /**
     * Each branch sets the visibility of all four sections, because a holder keeps whatever a
     * previous bind left visible and would otherwise show two sections at once.
     */
    @Override
    public void onBindViewHolder(@NonNull CustomViewHolder customViewHolder, int i)
    {

        Commentary.Comm_lines comm_lines = myList.get(i);
        // Text-only events: evt 'other', 'Plugin:video', 'Plugin:wickets:', 'Plugin:comments',
        // 'Plugin:hys' or 'Plugin:over-end:' all end here, so every 'other' line takes this path
        // whatever its batsman list holds.
        if (comm_lines.getEvt().equals("other") || (comm_lines.getEvt().equals("Plugin:video") || (comm_lines.getEvt().equals("Plugin:wickets:") || (comm_lines.getEvt().equals("Plugin:comments") || (comm_lines.getEvt().equals("Plugin:hys") || (comm_lines.getEvt().equals("Plugin:over-end:") || (comm_lines.getEvt().equals("other") && comm_lines.getBatsman()==null)))))))
        {
            customViewHolder.EVT_Over_break.setVisibility(View.GONE);
            customViewHolder.EVT_W64_break.setVisibility(View.GONE);
            customViewHolder.EVT_Overtext.setVisibility(View.GONE);
            customViewHolder.EVT_text.setVisibility(View.VISIBLE);
            // The regexes drop div open and close tags and img tags, and Html.fromHtml then turns
            // the rest into plain text; '<div class="c">Full toss, driven</div><img src="x">'
            // becomes 'Full toss, driven'.
            String commentaryText = Html.fromHtml(comm_lines.getComm().replaceAll("[<](/)?div[^>]*[>]", "").replaceAll("<img.+?>","")).toString();
            // A line that was only markup comes out empty, and its text view is hidden so no blank
            // strip is left.
            if (commentaryText.length() != 0)
            {
                customViewHolder.EVT_text.setText(commentaryText);
            }
            else {
                customViewHolder.EVT_text.setVisibility(View.GONE);
            }
        }
        else
            {

            // Over-break card. It indexes getBatsman() at 0 and 1 and getBowler() at 0, so a line
            // routed here needs at least two batsmen and one bowler, or the get calls throw.
            if (comm_lines.getEvt().equals("over-break") || (comm_lines.getEvt().equals("other") && comm_lines.getBatsman()!=null))
            {
                customViewHolder.EVT_Over_break.setVisibility(View.VISIBLE);
                customViewHolder.EVT_Overtext.setVisibility(View.GONE);
                customViewHolder.EVT_text.setVisibility(View.GONE);
                customViewHolder.EVT_W64_break.setVisibility(View.GONE);

                customViewHolder.over.setText(comm_lines.getO_no());
                // Each token of the summary fills one chip in order; '1 4 0 W 2 6' fills all six
                // and highlights chips 2, 4 and 6. Only the first six tokens can be shown, because
                // no chip exists past _6.
                String[] o_summary = TeamActivity.split(comm_lines.getO_summary()," ");
                // Every chip starts hidden and plain, as the layout has it, so a shorter or calmer
                // over shows nothing left from the line this holder showed before.
                for (TextView chip : new TextView[]{customViewHolder._1, customViewHolder._2, customViewHolder._3, customViewHolder._4, customViewHolder._5, customViewHolder._6})
                {
                    chip.setVisibility(View.GONE);
                    chip.setBackgroundResource(R.drawable.ball);
                    chip.setTextColor(context.getResources().getColor(android.R.color.black));
                }
                // The nesting fills chip n only when at least n tokens exist; with three tokens,
                // chips 4 to 6 stay hidden from the reset above.
                if(o_summary.length>0)
                {
                    // Boundaries and wickets get the highlighted background and white text.
                    if(o_summary[0].equals("W") || o_summary[0].equals("4") || o_summary[0].equals("6"))
                    {
                        customViewHolder._1.setBackgroundResource(R.drawable.runs);
                        customViewHolder._1.setTextColor(context.getResources().getColor(R.color.white));
                    }
                    customViewHolder._1.setVisibility(View.VISIBLE);
                    customViewHolder._1.setText(o_summary[0]);
                    if(o_summary.length>1)
                    {
                        if(o_summary[1].equals("W") || o_summary[1].equals("4") || o_summary[1].equals("6"))
                        {
                            customViewHolder._2.setBackgroundResource(R.drawable.runs);
                            customViewHolder._2.setTextColor(context.getResources().getColor(R.color.white));
                        }
                        customViewHolder._2.setVisibility(View.VISIBLE);
                        customViewHolder._2.setText(o_summary[1]);
                        if(o_summary.length>2)
                        {
                            if(o_summary[2].equals("W") || o_summary[2].equals("4") || o_summary[2].equals("6"))
                            {
                                customViewHolder._3.setBackgroundResource(R.drawable.runs);
                                customViewHolder._3.setTextColor(context.getResources().getColor(R.color.white));
                            }
                            customViewHolder._3.setVisibility(View.VISIBLE);
                            customViewHolder._3.setText(o_summary[2]);
                            if(o_summary.length>3)
                            {
                                if(o_summary[3].equals("W") || o_summary[3].equals("4") || o_summary[3].equals("6"))
                                {
                                    customViewHolder._4.setBackgroundResource(R.drawable.runs);
                                    customViewHolder._4.setTextColor(context.getResources().getColor(R.color.white));
                                }
                                customViewHolder._4.setVisibility(View.VISIBLE);
                                customViewHolder._4.setText(o_summary[3]);
                                if(o_summary.length>4)
                                {
                                    if(o_summary[4].equals("W") || o_summary[4].equals("4") || o_summary[4].equals("6"))
                                    {
                                        customViewHolder._5.setBackgroundResource(R.drawable.runs);
                                        customViewHolder._5.setTextColor(context.getResources().getColor(R.color.white));
                                    }
                                    customViewHolder._5.setVisibility(View.VISIBLE);
                                    customViewHolder._5.setText(o_summary[4]);
                                    if(o_summary.length>5)
                                    {
                                        if(o_summary[5].equals("W") || o_summary[5].equals("4") || o_summary[5].equals("6"))
                                        {
                                            customViewHolder._6.setBackgroundResource(R.drawable.runs);
                                            customViewHolder._6.setTextColor(context.getResources().getColor(R.color.white));
                                        }
                                        customViewHolder._6.setVisibility(View.VISIBLE);
                                        customViewHolder._6.setText(o_summary[5]);
                                    }
                                }
                            }
                        }
                    }
                }
                // getPlayerName returns null for an id that is not in playersList, and setText
                // then shows an empty label.
                customViewHolder.ID1.setText(getPlayerName(comm_lines.getBatsman().get(0).getId()));
                customViewHolder.ID2.setText(getPlayerName(comm_lines.getBatsman().get(1).getId()));
                customViewHolder.ID3.setText(getPlayerName(comm_lines.getBowler().get(0).getId()));
                // Figures join four bowler values with fixed labels; 4, 0, 28 and 2 give 'O:4 M:0
                // R:28 W:2'.
                String bowlerFigures = "O:" + comm_lines.getBowler().get(0).getO() + " M:" + comm_lines.getBowler().get(0).getM() + " R:" + comm_lines.getBowler().get(0).getR() + " W:" + comm_lines.getBowler().get(0).getW();
                // getR is followed by getB in brackets; 35 and 22 give '35(22)'. The same pattern
                // is used for the second batsman.
                customViewHolder.ID21.setText(comm_lines.getBatsman().get(0).getR() + "(" + comm_lines.getBatsman().get(0).getB() + ")");
                customViewHolder.ID22.setText(comm_lines.getBatsman().get(1).getR() + "(" + comm_lines.getBatsman().get(1).getB() + ")");
                customViewHolder.ID23.setText(bowlerFigures);
                // Team name on one line and score-wickets below it; a score of 120 with 3 wickets
                // shows as '120-3' under the name.
                String teamScoreInfo = comm_lines.getBt_tm_name()+"\n"+comm_lines.getScore() + "-" + comm_lines.getWkts();
                customViewHolder.TWR.setText(teamScoreInfo);

            }
            else if (comm_lines.getEvt().equals("wicket") || (comm_lines.getEvt().equals("other") && comm_lines.getBatsman()!=null))
            {
                customViewHolder.EVT_Over_break.setVisibility(View.GONE);
                customViewHolder.EVT_W64_break.setVisibility(View.VISIBLE);
                customViewHolder.EVT_Overtext.setVisibility(View.GONE);
                customViewHolder.EVT_text.setVisibility(View.GONE);

                // Iover, IID1, IID3, IID21, IID23 and WR belong to the shared card and are
                // rewritten on every bind of it, so nothing from a previous line remains.
                customViewHolder.Iover.setText(comm_lines.getO_no());
                customViewHolder.IID1.setText(getPlayerName(comm_lines.getBatsman().get(0).getId()));
                customViewHolder.IID3.setText(getPlayerName(comm_lines.getBowler().get(0).getId()));
                String bowlerFigures = "O:" + comm_lines.getBowler().get(0).getO() + " M:" + comm_lines.getBowler().get(0).getM() + " R:" + comm_lines.getBowler().get(0).getR() + " W:" + comm_lines.getBowler().get(0).getW();
                customViewHolder.IID21.setText(comm_lines.getBatsman().get(0).getR() + "(" + comm_lines.getBatsman().get(0).getB() + ")");
                customViewHolder.IID23.setText(bowlerFigures);
                String scoreText = comm_lines.getScore() + "-" + comm_lines.getWkts();
                customViewHolder.WR.setText(scoreText);
                // Letter shown in the card's badge; the four and six branches set '4' and '6' in
                // the same view.
                customViewHolder.W_6.setText("W");
            }
            else if (comm_lines.getEvt().equals("four") || (comm_lines.getEvt().equals("other") && comm_lines.getBatsman()!=null))
            {
                customViewHolder.EVT_Over_break.setVisibility(View.GONE);
                customViewHolder.EVT_W64_break.setVisibility(View.VISIBLE);
                customViewHolder.EVT_Overtext.setVisibility(View.GONE);
                customViewHolder.EVT_text.setVisibility(View.GONE);
                customViewHolder.Iover.setText(comm_lines.getO_no());
                customViewHolder.IID1.setText(getPlayerName(comm_lines.getBatsman().get(0).getId()));
                customViewHolder.IID3.setText(getPlayerName(comm_lines.getBowler().get(0).getId()));
                String bowlerFigures = "O:" + comm_lines.getBowler().get(0).getO() + " M:" + comm_lines.getBowler().get(0).getM() + " R:" + comm_lines.getBowler().get(0).getR() + " W:" + comm_lines.getBowler().get(0).getW();
                customViewHolder.IID21.setText(comm_lines.getBatsman().get(0).getR() + "(" + comm_lines.getBatsman().get(0).getB() + ")");
                customViewHolder.IID23.setText(bowlerFigures);
                String scoreText = comm_lines.getScore() + "-" + comm_lines.getWkts();
                customViewHolder.WR.setText(scoreText);
                customViewHolder.W_6.setText("4");
            }
            else if (comm_lines.getEvt().equals("six") || (comm_lines.getEvt().equals("other") && comm_lines.getBatsman()!=null))
            {
                customViewHolder.EVT_Over_break.setVisibility(View.GONE);
                customViewHolder.EVT_W64_break.setVisibility(View.VISIBLE);
                customViewHolder.EVT_Overtext.setVisibility(View.GONE);
                customViewHolder.EVT_text.setVisibility(View.GONE);
                customViewHolder.Iover.setText(comm_lines.getO_no());
                customViewHolder.IID1.setText(getPlayerName(comm_lines.getBatsman().get(0).getId()));
                customViewHolder.IID3.setText(getPlayerName(comm_lines.getBowler().get(0).getId()));
                String bowlerFigures = "O:" + comm_lines.getBowler().get(0).getO() + " M:" + comm_lines.getBowler().get(0).getM() + " R:" + comm_lines.getBowler().get(0).getR() + " W:" + comm_lines.getBowler().get(0).getW();
                customViewHolder.IID21.setText(comm_lines.getBatsman().get(0).getR() + "(" + comm_lines.getBatsman().get(0).getB() + ")");
                customViewHolder.IID23.setText(bowlerFigures);
                String scoreText = comm_lines.getScore() + "-" + comm_lines.getWkts();
                customViewHolder.WR.setText(scoreText);
                customViewHolder.W_6.setText("6");
            }
            else
            {
                customViewHolder.EVT_Over_break.setVisibility(View.GONE);
                customViewHolder.EVT_W64_break.setVisibility(View.GONE);
                customViewHolder.EVT_Overtext.setVisibility(View.VISIBLE);
                customViewHolder.EVT_text.setVisibility(View.GONE);
                customViewHolder.overTEXT.setText(comm_lines.getO_no());
                // Same tag stripping as the text-only branch; an empty result hides commText while
                // the over number stays visible.
                String commText = Html.fromHtml(comm_lines.getComm().replaceAll("[<](/)?div[^>]*[>]", "").replaceAll("<img.+?>","")).toString();
                if (commText.length() != 0)
                {
                    customViewHolder.commText.setVisibility(View.VISIBLE);
                    customViewHolder.commText.setText(commText);
                } else
                {
                    customViewHolder.commText.setVisibility(View.GONE);
                }
            }

        }

    }


    /**
     * Linear scan that compares ids with equals and does not stop at the first match, so with
     * duplicate ids the last player's name wins. It returns null when nothing matches, and
     * player_id must not be null because equals is called on it.
     */
    public String getPlayerName(String player_id)
    {
        String playerName = null;
        for(int i=0;i<playersList.size();i++)
        {
            if(player_id.equals(playersList.get(i).getId()))
            {
                playerName = playersList.get(i).getF_name();
            }
        }

        return playerName;
    }


    @Override
    public int getItemCount()
    {
        // Counts lines only; playersList size has no effect on the number of rows.
        return myList.size();
    }

    /**
     * Replaces both lists without notifying RecyclerView; the caller has to call a notify method
     * afterwards or rows keep their old content.
     */
    public void setData(List<Commentary.Comm_lines> myList, List<Commentary.Players> playersList){
        this.myList = myList;
        this.playersList = playersList;
    }


   /**
    * Looks up every view of all four sections once per inflated row, so binding only toggles
    * visibility and sets text.
    */
   public class CustomViewHolder extends RecyclerView.ViewHolder
   {
       TextView EVT_text,over,_1,_2,_3,_4,_5,_6,overTEXT,W_6,WR,Iover,TWR,commText,ID1,ID2,ID3,ID21,ID22,ID23,IID21,IID23,IID1,IID3;
       LinearLayout EVT_Over_break,EVT_Overtext,EVT_W64_break;
       public CustomViewHolder(@NonNull View itemView) {
           super(itemView);
           EVT_text = itemView.findViewById(R.id.EVTtext);
           EVT_Overtext = itemView.findViewById(R.id.EVT_Overtext);
           EVT_Over_break = itemView.findViewById(R.id.EVT_Over_break);
           EVT_W64_break = itemView.findViewById(R.id.EVT_W64_break);
           over = itemView.findViewById(R.id.over);
           _1 = itemView.findViewById(R.id._1);
           _2 = itemView.findViewById(R.id._2);
           _3 = itemView.findViewById(R.id._3);
           _4 = itemView.findViewById(R.id._4);
           _5 = itemView.findViewById(R.id._5);
           _6 = itemView.findViewById(R.id._6);
           overTEXT = itemView.findViewById(R.id.overTEXT);
           W_6 = itemView.findViewById(R.id.W_6);
           WR = itemView.findViewById(R.id.WR);
           Iover = itemView.findViewById(R.id.Iover);
           TWR = itemView.findViewById(R.id.TWR);
           commText = itemView.findViewById(R.id.commText);
           ID1 = itemView.findViewById(R.id.ID1);
           ID2 = itemView.findViewById(R.id.ID2);
           ID3 = itemView.findViewById(R.id.ID3);
           ID21 = itemView.findViewById(R.id.ID21);
           ID22 = itemView.findViewById(R.id.ID22);
           ID23 = itemView.findViewById(R.id.ID23);
           IID21 = itemView.findViewById(R.id.IID21);
           IID23 = itemView.findViewById(R.id.IID23);
           IID1 = itemView.findViewById(R.id.IID1);
           IID3 = itemView.findViewById(R.id.IID3);
       }
   }

    /**
     * Returns the position as the view type, so each row has its own type and a holder is reused
     * only for the same position.
     */
    @Override
    public int getItemViewType(int i)
    {
        return i;
    }

}
