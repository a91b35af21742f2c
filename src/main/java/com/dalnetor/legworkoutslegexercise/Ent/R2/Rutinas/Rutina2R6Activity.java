/*
 * Shows a fixed routine of four leg exercises in a one-column list under a header, loads or hides
 * a bottom banner based on stored subscription flags, and opens the detail screen when an exercise
 * is tapped. onCreate wires the header, decides the banner, sets up the toolbar and adapter, then
 * fills the list. itemClicked copies the tapped Word's fields into the "spWords" preference file
 * and starts DetailRAct with no extras, so that file alone carries the selection. Subscription
 * flags come from the separate "MyPrefLegs" file and also pick which options menu is inflated. The
 * banner view is resumed, paused and destroyed along with the activity.
 */
package com.dalnetor.legworkoutslegexercise.Ent.R2.Rutinas;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.dalnetor.legworkoutslegexercise.Ent.Datos.DetailRAct;
import com.dalnetor.legworkoutslegexercise.Ent.Datos.Word;
import com.dalnetor.legworkoutslegexercise.Ent.R7.AdapterRutina;
import com.dalnetor.legworkoutslegexercise.R;
import com.dalnetor.legworkoutslegexercise.Subs.SubsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered as the adapter's click listener in onCreate through setListener(this), so taps arrive
 * in itemClicked.
 */
public class Rutina2R6Activity extends AppCompatActivity implements AdapterRutina.ClickListener {

    /**
     * Built over mWordsList, so adapter positions index the same list that itemClicked reads.
     */
    AdapterRutina mRecyclerAdapter;
    private RecyclerView mRecyclerView;
    private List<Word> mWordsList;
    private Context mContext;
    /**
     * Points at "spWords", the file used to hand the tapped exercise to the detail screen; it is
     * set in onCreate before any click can arrive.
     */
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;

    TextView t_level, t_nEjercicios;

    // Pref storing
    public static final String PREF_FILE = "MyPrefLegs";

    // [START declare_ads]
    // Banner ads
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";
    /**
     * Looked up in onCreate; it stays visible and requests an ad only when the monthly flag is
     * false.
     */
    private AdView mBottomBanner;
    // [END declare_ads]

    private Toolbar mToolBar;

    private SharedPreferences getPreferenceObject() {
        // The subscription flags are read from the "MyPrefLegs" file, not
        // from "spWords".
        return getApplicationContext().getSharedPreferences(PREF_FILE, MODE_PRIVATE);
    }

    /**
     * Opens a new editor on each call, so a put and its commit must go through the same returned
     * object, as saveSubscribeItemValueToPref chains them.
     */
    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref = getApplicationContext().getSharedPreferences(PREF_FILE, MODE_PRIVATE);
        return pref.edit();
    }

    /**
     * Returns false for any key never written, so a device with no stored flags is treated as
     * unsubscribed and gets the banner and the upgrade menu.
     */
    public boolean getSubscribeItemValueFromPref(String key) {
        return getPreferenceObject().getBoolean(key, false);
    }

    /**
     * commit writes synchronously and returns whether it succeeded; that result is dropped here.
     */
    public void saveSubscribeItemValueToPref(String key, boolean value) {
        getPreferenceEditObject().putBoolean(key, value).commit();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rutinas_ejercicios);


        t_level = findViewById(R.id.t_level);
        t_level.setText(R.string.rutina2);

        t_nEjercicios = findViewById(R.id.t_nEjercicios);
        // Hard-coded count that matches the four entries added in prepareWordsList and has to be
        // changed along with them.
        t_nEjercicios.setText("4");

        ImageView image = findViewById(R.id.image);
        image.setImageResource(R.drawable.rutina_2);


        // [START init_ads]
        // Banner ads
        mBottomBanner = findViewById(R.id.av_bottom_banner);

        // Only the monthly flag decides the outcome, because the biyearly and yearly checks run
        // only once it is already true; for example, monthly false with yearly true still loads an
        // ad.
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)) {
            mBottomBanner.setVisibility(View.GONE);
            if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId)) {
                mBottomBanner.setVisibility(View.GONE);
                if (getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
                    mBottomBanner.setVisibility(View.GONE);
                }
            }
        } else {
            setUpBottomBanner();
        }
        // [END init_ads]

        mToolBar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);
        // getSupportActionBar is non-null here only because setSupportActionBar ran on the line
        // before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.rutinas6);

        mSharedPreferences = getSharedPreferences("spWords", MODE_PRIVATE);
        //initialize an wordsList
        mWordsList = new ArrayList<>();

        mRecyclerView = findViewById(R.id.reciclador);
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), mWordsList);

        // The list is filled once in onCreate and not changed afterwards, which keeps the
        // fixed-size hint accurate.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 gives a single column, so the grid behaves as a vertical list.
        mRecyclerView.setLayoutManager(new GridLayoutManager(Rutina2R6Activity.this, 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);

        // The list is filled after setAdapter but still inside onCreate, before the first layout
        // pass, and no notify call follows.
        prepareWordsList();
    }


    @Override
    public void itemClicked(View v, int position) {
        // position comes from the adapter and indexes mWordsList directly; with four entries it
        // ranges from 0 to 3.
        Word words = mWordsList.get(position);

        int titulo = words.getTitulo();
        int cantidad = words.getCantidad();
        int series = words.getSeries();
        String cantidad_a = words.getCantidad_a();
        String series_a = words.getSeries_a();
        String gif = words.getGif();
        String video = words.getVideo();
        int texto = words.getTexto();


        mEditor = mSharedPreferences.edit();

        mEditor.putInt("titulo", titulo);
        mEditor.putInt("cantidad", cantidad);
        mEditor.putInt("series",series);
        mEditor.putString("cantidad_a",cantidad_a);
        mEditor.putString("series_a",series_a);
        mEditor.putString("gif",gif);
        mEditor.putString("video",video);
        mEditor.putInt("texto",texto);

        // commit rather than apply: it writes before returning, so the values are stored before
        // DetailRAct starts.
        mEditor.commit();

        // No extras are attached, so the exercise reaches the new screen only through the
        // "spWords" keys written above, and each click overwrites them.
        Intent intent = new Intent(getApplication(), DetailRAct.class);
        startActivity(intent);
    }



    /**
     * Appends the four exercises in display order; each Word is built from literal resource ids
     * and strings, and the entries differ in their last argument, "4" or "3".
     */
    private void prepareWordsList() {
        Word words = new Word("RpBphrBnkzM", R.string.z28, R.string.Desc_z28, "z28.gif", R.string.hint_reps, "15", R.string.hint_series, "4");
        mWordsList.add(words);

        words = new Word("YQVcMTwQ0Jw", R.string.z29, R.string.Desc_z29, "z29.gif", R.string.hint_reps, "15", R.string.hint_series, "3");
        mWordsList.add(words);

        words = new Word("KM56YRZ-RJ8", R.string.z42, R.string.Desc_z42, "z42.gif", R.string.hint_reps, "15", R.string.hint_series, "4");
        mWordsList.add(words);

        words = new Word("4h8Kr1iYGqs", R.string.z43, R.string.Desc_z43, "z43.gif", R.string.hint_reps, "15", R.string.hint_series, "3");
        mWordsList.add(words);
    }


    // [START options_menu]
    // Create options menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu: this adds items to the action bar
        // If the Subscription is active, don't show the upgrade() options
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)) {
            // Only the monthly flag picks main_pro over main.
            getMenuInflater().inflate(R.menu.main_pro, menu);
            if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId)) {
                if (getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
                }
            }
            // Else, display the option to enable the subscription
        } else {
            getMenuInflater().inflate(R.menu.main, menu);
        }
        // Returning true lets the inflated menu be shown.
        return true;
    }
    //[END options_menu]

    // Item selection in the options menu
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_share) {

            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.dalnetor.legworkoutslegexercise");
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, "Share with"));
            return true;
        }

        // Unlike the share branch, this one does not return, so control falls through the
        // remaining checks; for this id they all fail and the superclass result is returned.
        if (id == R.id.action_versiongold) {
            Intent intent = new Intent(this, SubsActivity.class);
            startActivity(intent);
        }

        if (id == R.id.otrasapps) {
            final String link1 = "https://play.google.com/store/apps/dev?id=1234567890123456789";
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(link1));
            startActivity(intent);
        }

        // The toolbar's up arrow, enabled in onCreate, closes this screen rather than navigating
        // to a parent.
        if (item.getItemId() == android.R.id.home) {
            Log.i("ActionBar", "Atrás!");
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    // [START banner_ad]
    // Set up the bottom banner
    private void setUpBottomBanner() {

        // The added device id makes that one device receive test ads; requests from other devices
        // are built the same way.
        AdRequest.Builder builder = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID);
        AdRequest adRequest = builder.build();
        mBottomBanner.loadAd(adRequest);
        // Both callbacks are empty, so a finished load or a closed ad triggers nothing here.
        mBottomBanner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
            }
        });

    }
    //[END banner_ad]


    // [START lifecycle]
    // Need to resume, pause and destroy the bottom banner view
    @Override
    protected void onResume() {
        super.onResume();
        // The null check guards a failed view lookup; when subscribed, the view exists but is
        // hidden and has no ad loaded.
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroying the AdView releases its resources as the activity goes away.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }
    // [END lifecycle]

}
