/*
 * Displays one fixed workout routine as a single-column list of eight distinct exercises, under a
 * header with a level text, an exercise count and an image. The monthly subscription flag, read
 * from the MyPrefLegs preferences, decides whether a bottom banner ad is loaded and whether
 * main_pro or main is inflated as the menu. Tapping a row writes that exercise's title, counts,
 * gif, video and text into the spWords preferences before DetailRAct starts. The banner is paused,
 * resumed and destroyed alongside the activity.
 */
package com.dalnetor.legworkoutslegexercise.Ent.R5.Rutinas;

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
 * Registers itself with the adapter through setListener, so row taps arrive in itemClicked with
 * their position.
 */
public class Rutina5R3Activity extends AppCompatActivity implements AdapterRutina.ClickListener {

    AdapterRutina mRecyclerAdapter;
    private Toolbar mToolBar;
    private RecyclerView mRecyclerView;
    /**
     * Indexed by click position, so entries must stay in the same order as the displayed rows.
     */
    private List<Word> wordsList;
    private Context mContext;
    /**
     * Uses the spWords file, kept apart from PREF_FILE; it holds the last tapped exercise for the
     * detail screen.
     */
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;
    TextView t_nEjercicios, t_level;
    /**
     * Test device id added to every ad request built in setUpBottomBanner.
     */
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";
    private AdView mBottomBanner;
    /**
     * Preference file holding the subscription flags read by the banner and menu code.
     */
    public static final String PREF_FILE = "MyPrefLegs";

    /**
     * Both preference helpers go through this same file.
     */
    private SharedPreferences getPreferenceObject() {
        return getApplicationContext().getSharedPreferences(PREF_FILE, MODE_PRIVATE);
    }

    /**
     * Opens the file on each call and hands back a new Editor; nothing is kept between saves.
     */
    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref = getApplicationContext().getSharedPreferences(PREF_FILE, MODE_PRIVATE);
        return pref.edit();
    }

    /**
     * An absent key counts as false, which means unsubscribed: ads are shown and the regular menu
     * is used.
     */
    public boolean getSubscribeItemValueFromPref(String itemId) {
        return getPreferenceObject().getBoolean(itemId, false);
    }

    /**
     * commit blocks until the value is written, so later reads see it.
     */
    public void saveSubscribeItemValueToPref(String itemId, boolean value) {
        getPreferenceEditObject().putBoolean(itemId, value).commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rutinas_ejercicios);

        t_level = findViewById(R.id.t_level);
        t_level.setText(R.string.rutina5);

        t_nEjercicios = findViewById(R.id.t_nEjercicios);
        // Fixed text that has to agree with the eight Word entries in prepareWordsList.
        t_nEjercicios.setText("8");

        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(R.drawable.rutina_5);



        //Code for Showing Banner Ad at the bottom.
        mBottomBanner = findViewById(R.id.av_bottom_banner);
        // A true monthly flag hides the banner and skips the ad request. A false one loads an ad
        // no matter what the biyearly and yearly flags hold.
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

        // Inicializar Toobar

        mToolBar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);
        // setSupportActionBar must run first, or getSupportActionBar has no toolbar to return.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.minutos_10);


        mSharedPreferences = getSharedPreferences("spWords", MODE_PRIVATE);

        // Inicializar Words List
        wordsList = new ArrayList<>();


        // Configuracion RecyclerView y Adaptar
        mRecyclerView = findViewById(R.id.reciclador);
        // Built over the still-empty list, which prepareWordsList fills at the end of onCreate,
        // before the first layout.
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);
        mRecyclerView.setHasFixedSize(true);

        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 stacks the rows in one column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);

        prepareWordsList();

    }

    @Override
    public void itemClicked(View view, int position) {


        // The position must be within the eight entries, or get throws IndexOutOfBoundsException.
        Word word = wordsList.get(position);
        int Titulo = word.getTitulo();
        int cantidad = word.getCantidad();
        int series = word.getSeries();
        String cantidad_a = word.getCantidad_a();
        String series_a = word.getSeries_a();
        String gif = word.getGif();
        String video = word.getVideo();
        int texto = word.getTexto();




        // One edit replaces all eight keys left by the previous tap. The synchronous commit
        // finishes before DetailRAct is started.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("titulo", Titulo);
        mEditor.putInt("cantidad", cantidad);
        mEditor.putInt("series", series);
        mEditor.putString("cantidad_a", cantidad_a);
        mEditor.putString("series_a", series_a);
        mEditor.putString("gif", gif);
        mEditor.putString("video", video);
        mEditor.putInt("texto", texto);
        mEditor.commit();

        startActivity(new Intent(getApplication(), DetailRAct.class));


    }





    private void prepareWordsList(){

        // Each Word pairs a video id, title and description resources and a gif file name with two
        // hint resources and their count strings; all eight entries here use 20 and 1.
        Word word = new Word("P4JLDGwpY1w", R.string.z78, R.string.Desc_z78, "z78.gif",R.string.hint_reps, "20", R.string.hint_series, "1");
        wordsList.add(word);

        word = new Word("voRLqCVuFsA", R.string.z12, R.string.Desc_z12, "z12.gif",R.string.hint_reps, "20", R.string.hint_series, "1");
        wordsList.add(word);

        word = new Word("G0eYxz1su6s", R.string.z26, R.string.Desc_z26, "z26.gif",R.string.hint_reps, "20", R.string.hint_series, "1");
        wordsList.add(word);

        word = new Word("kR7dpUDUtXc", R.string.z27, R.string.Desc_z27, "z27.gif",R.string.hint_reps, "20", R.string.hint_series, "1");
        wordsList.add(word);

        word = new Word("8XToAM3I8YE", R.string.z38, R.string.Desc_z38, "z38.gif",R.string.hint_reps, "20", R.string.hint_series, "1");
        wordsList.add(word);

        word = new Word("4h8Kr1iYGqs", R.string.z43, R.string.Desc_z43, "z43.gif",R.string.hint_reps, "20", R.string.hint_series, "1");
        wordsList.add(word);

        word = new Word("_GCwqq-gKc4", R.string.z51, R.string.Desc_z51, "z51.gif",R.string.hint_reps, "20", R.string.hint_series, "1");
        wordsList.add(word);

        word = new Word("OSR8Vqetjc8", R.string.z58, R.string.Desc_z58, "z58.gif",R.string.hint_reps, "20", R.string.hint_series, "1");
        wordsList.add(word);




    }


    //Añadir elementos de menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)) {
            //Removing Ad options
            getMenuInflater().inflate(R.menu.main_pro, menu);
            // Neither nested check changes the result; the menu depends on the monthly flag alone.
            if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId)){
                if (getSubscribeItemValueFromPref(SubsActivity.yearlyId)){
                }
            }
        }
        else {
            //Adding Ad options
            getMenuInflater().inflate(R.menu.main, menu);
        }

        // The menu is shown only when this returns true.
        return true;
    }

    //Añadir elementos del menu a la barra de accion
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Acciones de menu items
        int id = item.getItemId();
        // Share returns immediately. The versiongold and otrasapps branches do not return, so they
        // continue to the home check and end in super.
        if (id == R.id.action_share){
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.dalnetor.legworkoutslegexercise");
            startActivity(Intent.createChooser(shareIntent, "Share with"));

            return true;
        }

        if (id == R.id.action_versiongold) {
            Intent intentPremium = new Intent(this, SubsActivity.class);
            startActivity(intentPremium);
        }

        if (id == R.id.otrasapps){
            Intent gSearch = new Intent(Intent.ACTION_VIEW);
            // The URL goes to ACTION_VIEW, so a browser or the store app opens it.
            gSearch.setData(Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000"));
            startActivity(gSearch);
        }


        //Muestra la vista principal al presionar la flecha de la barra de navegación
        if (item.getItemId() == android.R.id.home) {
            // finish pops this activity and shows the previous screen.
            Log.i("ActionBar", "Atrás!");
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    //MOSTRAR ANUNCIOS

    private void setUpBottomBanner() {

        // Reached only when the monthly flag is false.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(DEVICE_ID).build();
        mBottomBanner.loadAd(adRequest);

        // Empty callbacks: ad load and close events have no effect.
        mBottomBanner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
            }


            public void onAdClosed() {
                // Code to be executed when the ad is closed.

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarded even when no ad was loaded. The null check guards against the layout lacking
        // the banner view.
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

    /**
     * Called before the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBottomBanner != null) {
            // Frees the AdView after the activity's own teardown.
            mBottomBanner.destroy();
        }
    }

}
