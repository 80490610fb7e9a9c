/*
 * Array adapter that draws navigation entries, each as the icon and name of the Navigation at that
 * position, in an R.layout.listitem row.
 */
package telbeto.livecricketmatch.cricketlivestreaming.Adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import telbeto.livecricketmatch.cricketlivestreaming.Models.Navigation;
import telbeto.livecricketmatch.cricketlivestreaming.R;

public class CustomNavigation extends ArrayAdapter<Navigation>
{
    Context mContext;
    int layoutResourceId;
    Navigation data[] = null;

    /**
     * mContext must be an Activity, because getView casts it to get the inflater; any other
     * Context throws ClassCastException.
     */
    public CustomNavigation(Context mContext, int layoutResourceId, Navigation [] data)
    {
        super(mContext, layoutResourceId, data);

        this.layoutResourceId = layoutResourceId;
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {

            // A new row is inflated on every call and convertView is ignored. layoutResourceId
            // reaches only the ArrayAdapter super constructor, not this inflate.
            LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
            View listItem = inflater.inflate(R.layout.listitem, parent, false);


        ImageView imageViewIcon = listItem.findViewById(R.id.Icon);
        TextView textViewName = listItem.findViewById(R.id.textViewName);
        Navigation navigationModel = data[position];


        imageViewIcon.setImageResource(navigationModel.icon);
        textViewName.setText(navigationModel.name);

        return listItem;
    }
}
