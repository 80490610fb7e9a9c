/*
 * Shows the details of one team passed in the launching intent, and builds one inflated text row
 * for each comma-separated title won and each team member. onCreate does all setup: it reads the
 * WTeamItem, fills the text views, and runs the lists through split and playerRow. It also loads a
 * bottom banner ad and an interstitial. Back navigation, including the toolbar's up arrow, shows
 * the interstitial if one is loaded and calls onBackPressed again after it is dismissed. onDestroy
 * releases both ads, so it depends on onCreate having created them.
 */
package telbeto.livecricketmatch.cricketlivestreaming.Activities;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Vector;

import telbeto.livecricketmatch.cricketlivestreaming.Models.WTeamItem;
import telbeto.livecricketmatch.cricketlivestreaming.R;

public class TeamActivity extends AppCompatActivity {

    Toolbar toolbar;
    /**
     * Set once in onCreate from the intent extra "Team"; every view below is filled from it.
     */
    WTeamItem teamItem;
    CircleImageView image;
    TextView teamname, ownername, captain, venue, purse, spent, left;
    TextView vice_captain, coach,indian,overseas,squad;
    LinearLayout teamLayOut, wonLayout, boughtLayOut;
    LayoutInflater inflater;
    String teamMembers[], titlesWon[];
    AdView adView;
    RelativeLayout ad_view;
    InterstitialAd interstitialAd;


    /**
     * Routes the up arrow through onBackPressed so that it also gets the interstitial check.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onBackPressed() {

        // Back goes straight to the default behaviour when the interstitial is missing or has not
        // finished loading.
        if (interstitialAd != null) {

            if (interstitialAd.isAdLoaded()) {

                interstitialAd.show();
                // The listener is attached after show(). Its only action is on dismissal, where it
                // repeats the back press so that the ad check runs again.
                interstitialAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                        TeamActivity.this.onBackPressed();

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {

                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature has to run before setContentView, which is why the window is
        // configured first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // FLAG_SECURE keeps this window's content out of screenshots and non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);


        setContentView(R.layout.activity_team);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Team Info");

        // The launching intent must carry a WTeamItem under "Team"; without it, teamItem is null
        // and the getter calls below fail.
        teamItem = (WTeamItem) getIntent().getSerializableExtra("Team");


        teamLayOut = findViewById(R.id.teamLayOut);
        boughtLayOut = findViewById(R.id.boughtLayOut);
        image = findViewById(R.id.image);
        teamname = findViewById(R.id.teamname);
        ownername = findViewById(R.id.ownername);
        captain = findViewById(R.id.caption);
        vice_captain = findViewById(R.id.vice_captain);
        coach = findViewById(R.id.coach);
        wonLayout = findViewById(R.id.wonLayout);
        purse = findViewById(R.id.purse);
        venue = findViewById(R.id.venue1);
        spent = findViewById(R.id.spent);
        left = findViewById(R.id.left);
        squad = findViewById(R.id.squard1);
        indian = findViewById(R.id.indian);
        overseas = findViewById(R.id.overseas);

        // Splits on commas, so "A, B" gives "A" and " B", and the loops below trim each piece. An
        // empty string gives one empty row.
        teamMembers = split(teamItem.getTeammember(), ",");
        titlesWon = split(teamItem.getWon(), ",");

        Glide.with(this).load(teamItem.getUrl()).into(image);
        captain.setText(teamItem.getCaptain());
        coach.setText(teamItem.getCoach());
        vice_captain.setText(teamItem.getVice_captain());


        // Builds the heading from the team and the name in brackets, e.g. "X(Y)".
        teamname.setText(teamItem.getTeam() + "(" + teamItem.getName() + ")");

        for (int i = 0; i < titlesWon.length; i++) {
            View row = playerRow(titlesWon[i].trim());
            wonLayout.addView(row);
        }


        for (int i = 0; i < teamMembers.length; i++) {
            View row = playerRow(teamMembers[i].trim());
            teamLayOut.addView(row);
        }

        ad_view = findViewById(R.id.ad_view);

        // The banner is created in code, added to the ad_view container, and then loaded.
        adView = new AdView(this, getString(R.string.fb_banner_id_bottom), AdSize.BANNER_HEIGHT_50);
        ad_view.addView(adView);
        adView.loadAd();
        loadInterstitialAd();


    }

    private void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this, getString(R.string.fb_full_screen_ads_id));
        interstitialAd.loadAd();

    }

    @Override
    protected void onDestroy() {
        adView.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }


    /**
     * Each call inflates a new player layout with a null parent, so the caller attaches it. The
     * inflater comes from the application context.
     */
    public View playerRow(String text) {

        inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.player, null);
        TextView textView = view.findViewById(R.id.text1);

        textView.setText(text);

        return view;

    }

    // Splits strString at every character that occurs in strDelimiter.
    public static String[] split(String strString, String strDelimiter) {
        // Collecting every delimiter position first lets the result array be sized exactly as
        // occurrences plus one.
        Vector<Integer> delimiterPositions = new Vector<>(10);
        int iLength = strString.length();

        // Collect the positions of all delimiter characters.
        for (int iIndex = 0; iIndex < iLength; iIndex++) {
            // Any single character of strDelimiter counts as a separator, so ",;" splits on both
            // commas and semicolons.
            if (strDelimiter.indexOf(strString.charAt(iIndex)) != -1) {
                delimiterPositions.addElement(iIndex);
            }
        }

        int iOccurrences = delimiterPositions.size();

        // Allocate the array to return
        String[] strArray = new String[iOccurrences + 1];

        // No delimiter gives a one-element array holding the whole input, and an empty input gives
        // [""].
        if (iOccurrences == 0) {
            strArray[0] = strString;
        } else {
            strArray[0] = strString.substring(0, delimiterPositions.elementAt(0));
            int iCounter;
            // Each middle piece lies between two neighbouring delimiters. For "a,,b" the positions
            // are 1 and 2, so the result is "a", "", "b".
            for (iCounter = 1; iCounter < iOccurrences; iCounter++) {
                strArray[iCounter] = strString.substring(delimiterPositions.elementAt(iCounter - 1) + 1,
                        delimiterPositions.elementAt(iCounter));
            }

            // Copy the last inner string found.
            int iIndexOfInnerString = delimiterPositions.elementAt(iCounter - 1) + 1;
            // A trailing delimiter gives an empty last element. For "a," the position is 1, the
            // start 2 equals the length, and the result is "a", "".
            strArray[iCounter] = iIndexOfInnerString < strString.length()
                    ? strString.substring(iIndexOfInnerString) : "";
        }

        // Return the array of strings.
        return strArray;
    }


}
