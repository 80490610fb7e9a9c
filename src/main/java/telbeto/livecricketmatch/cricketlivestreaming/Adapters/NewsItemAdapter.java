/*
 * Shows NewsItem entries as news_item rows with a headline, an intro, an optional image loaded
 * with Glide, and a formatted date. Tapping a row starts NewsActivity and passes the item's id
 * under the key id.
 */
package telbeto.livecricketmatch.cricketlivestreaming.Adapters;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import telbeto.livecricketmatch.cricketlivestreaming.Activities.NewsActivity;
import telbeto.livecricketmatch.cricketlivestreaming.Models.NewsItem;
import telbeto.livecricketmatch.cricketlivestreaming.R;

public class NewsItemAdapter extends RecyclerView.Adapter<NewsItemAdapter.CustomViewHolder> {
    List<NewsItem> myList;
    Activity context;


    public NewsItemAdapter(Activity context, List<NewsItem> myList) {
        this.myList = myList;
        this.context=context;

    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item, parent, false);
        return new CustomViewHolder(v);

    }

    @Override
    public void onBindViewHolder(@NonNull CustomViewHolder holder, int position) {
        final NewsItem news= myList.get(position);



        holder.newsItem.setText(news.getHline());
        holder.newsDesc.setText(news.getIntro());
        // Items without an image object get their image view hidden instead of Glide being given a
        // null path.
        if(news.getXimg()==null){
            holder.newsImage.setVisibility(View.GONE);
        }else {
            Glide.with(context)
                    .load(news.getXimg().getIpath())
                    .placeholder(R.mipmap.ic_launcher)
                    .into(holder.newsImage);
        }
        // The header date is parsed as epoch seconds; an empty or non-numeric string throws
        // NumberFormatException.
        holder.newsTime.setText(setDatetime(news.getHeader().getDate()));


        holder.LinearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, NewsActivity.class);
                intent.putExtra("id", news.getId());
                context.startActivity(intent);
            }
        });
    }
    /**
     * Multiplies the parsed seconds by 1000 to get milliseconds, then formats them as dd-MM-yyyy
     * with a 12-hour time and AM/PM marker in the device time zone.
     */
    public  String setDatetime(String timestamp){
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.setTimeInMillis(Long.parseLong(timestamp) * 1000);
        return DateFormat.format("dd-MM-yyyy hh:mm:ss a", calendar).toString();
    }
    @Override
    public int getItemCount() {
        return myList.size();
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {
        TextView newsItem,newsDesc,newsTime;
        public ImageView newsImage;
        public LinearLayout LinearView;

        public CustomViewHolder(@NonNull View itemView) {
            super(itemView);
            newsImage=itemView.findViewById(R.id.newsImage);
            LinearView=itemView.findViewById(R.id.main_View);
            newsItem=itemView.findViewById(R.id.newsHeadline);
            newsDesc=itemView.findViewById(R.id.newsDesc);
            newsTime=itemView.findViewById(R.id.Newstime);

        }
    }
    /**
     * Each position gets its own view type, so a holder is recycled only for the same row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

}
