/*
 * Lists air-conditioner brands. Tapping one saves it under "Tv_Name" in "My_Pref", refreshes the
 * list so ListAdapter moves its tick to that row, opens RemoteActivity and tries to show an
 * interstitial ad. The brands come from a fixed array copied into ac_list, which serves both as
 * the adapter's data and as the lookup for a tapped position. An ad starts loading in onCreate,
 * each shown ad is followed by a newly loaded one, and the current ad is destroyed with the
 * screen.
 */
package photovideo.creator.acremotecontrol;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class acremotelistpage4 extends AppCompatActivity {

    private EditText email;
    private String emaill;
    private AutoCompleteTextView pays;
    private String payss;
    ProgressDialog progressDialog;
    private SessionManager pfSession = null;
    SharedPreferences.Editor editor;
    SharedPreferences prefs;
    ImageView imgback;
    Button next;

    InterstitialAd interstitialAd;

    /**
     * The array order is the on-screen order, since ac_list copies it and the adapter shows
     * ac_list by position.
     */
    String[] list_ac = {"Daikin", "Videocon", "Blue star", "BPL", "Hitachi", "Carrier", "Citizen", "Voltas", "Sansui", "Toshiba", "Sharp", "Sony", "Samsung", "Philips", "Electrolux", "Onida", "Panasonic",
            "Whirlpool",
            "Mitsubishi", "LG", "O General", "Haier", "BenQ"};
    ListView ls = null;
    List<String> ac_list;
    /**
     * It shares ac_list with ItemClickListener, so a change to that list needs
     * notifyDataSetChanged to keep rows and tapped positions matching.
     */
    ListAdapter adapter;

    // FB Interstitial Loading Function
    private void loadFBInterstitial() {
        interstitialAd = new InterstitialAd(this
                , getString(R.string.interstitial_fb));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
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

        interstitialAd.loadAd();
    }

    // FB Interstitial Show Function
    private void showFBInterstitial() {
        // Shows only an ad that has finished loading, then builds and loads a replacement for the
        // next tap.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
            loadFBInterstitial();
        }
    }

    @Override
    public void onBackPressed() {
        // Unlike RemoteActivity, the back action here shows no ad and sets no result.
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Releases the ad that is loading or loaded for the next show.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acremotelistpage4);
        loadFBInterstitial();
        imgback = (ImageView) findViewById(R.id.imgback);

        // Both point at the same "My_Pref" file that ListAdapter reads, so whatever this editor
        // commits is what the rows compare against.
        editor = getSharedPreferences("My_Pref", MODE_PRIVATE).edit();
        prefs = getSharedPreferences("My_Pref", MODE_PRIVATE);

        ls = (ListView) findViewById(R.id.listview);

        // Copied into an ArrayList so the list can be resized; Arrays.asList alone returns a
        // fixed-size view of the array.
        ac_list = new ArrayList<>(Arrays.asList(list_ac));

        adapter = new ListAdapter(this, ac_list);
        ls.setAdapter(adapter);

        // The listeners receive the activity explicitly, but as inner classes they also use its
        // editor, ac_list and adapter directly.
        imgback.setOnClickListener(new BackClickListener(acremotelistpage4.this));
        ls.setOnItemClickListener(new ItemClickListener(acremotelistpage4.this));
    }

    class ItemClickListener implements AdapterView.OnItemClickListener {

        final acremotelistpage4 activity;

        ItemClickListener(acremotelistpage4 owner) {
            activity = owner;
        }

        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            // The name is committed before notifyDataSetChanged so that the rebound rows read the
            // new value, which moves the tick to the tapped brand.
            editor.putString("Tv_Name", ac_list.get(position));
            editor.commit();
            adapter.notifyDataSetChanged();

            // Uses startActivity rather than startActivityForResult. A ready ad is shown right
            // after RemoteActivity is started.
            startActivity(new Intent(activity, RemoteActivity.class));
            // FB Interstitial Function call
            showFBInterstitial();
        }
    }

    class BackClickListener implements View.OnClickListener {

        final acremotelistpage4 activity;

        BackClickListener(acremotelistpage4 owner) {
            activity = owner;
        }

        public void onClick(View v) {
            // Routes through onBackPressed so the back image behaves the same as the system back
            // key.
            onBackPressed();
        }
    }
}
