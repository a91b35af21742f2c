/*
 * Displays one fixed workout routine as a single-column list of eight exercises, under a header
 * with a level text, an exercise count and an image. Subscription flags read from the MyPrefLegs
 * preference file decide two things: whether the bottom banner ad is requested, and which options
 * menu is inflated. Tapping a row copies that exercise's fields into the separate spWords
 * preference file and then opens DetailRAct. The banner's resume, pause and destroy calls follow
 * the activity's own lifecycle.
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
 * Implements the adapter's click interface so that setListener(this) routes row taps to
 * itemClicked with the tapped position.
 */
public class Rutina5R2Activity extends AppCompatActivity implements AdapterRutina.ClickListener {

    AdapterRutina mRecyclerAdapter;
    private Toolbar mToolBar;
    private RecyclerView mRecyclerView;
    /**
     * Filled once by prepareWordsList; click positions index straight into it, so its order must
     * match the rows.
     */
    private List<Word> wordsList;
    private Context mContext;
    /**
     * Opened on spWords, not on PREF_FILE, so the exercise fields written on click never mix with
     * the subscription flags.
     */
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;
    TextView t_nEjercicios, t_level;
    /**
     * Passed to the ad request builder so that this device receives test ads.
     */
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";
    private AdView mBottomBanner;
    /**
     * Holds the subscription flags that both the banner setup and the menu setup read.
     */
    public static final String PREF_FILE = "MyPrefLegs";

    /**
     * This same file backs both the read helper and the write helper
     * below.
     */
    private SharedPreferences getPreferenceObject() {
        return getApplicationContext().getSharedPreferences(PREF_FILE, MODE_PRIVATE);
    }

    /**
     * Each call opens the file again and returns a new Editor, so separate saves share no pending
     * edits.
     */
    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref = getApplicationContext().getSharedPreferences(PREF_FILE, MODE_PRIVATE);
        return pref.edit();
    }

    /**
     * A missing key yields false, so a device with no stored flag is treated as unsubscribed and
     * gets ads and the regular menu.
     */
    public boolean getSubscribeItemValueFromPref(String itemId) {
        return getPreferenceObject().getBoolean(itemId, false);
    }

    /**
     * commit writes synchronously before returning, so a read made right after sees the new value.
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
        // This hard-coded count has to match the eight entries added in prepareWordsList.
        t_nEjercicios.setText("8");

        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(R.drawable.rutina_5);



        //Code for Showing Banner Ad at the bottom.
        mBottomBanner = findViewById(R.id.av_bottom_banner);
        // Only the monthly flag decides the outcome: when it is true the banner is hidden and no
        // ad request is made. When it is false, an ad loads whatever the other two flags hold.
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
        // getSupportActionBar returns the toolbar only after setSupportActionBar, so these two
        // calls must stay in this order.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.minutos_8);


        mSharedPreferences = getSharedPreferences("spWords", MODE_PRIVATE);

        // Inicializar Words List
        wordsList = new ArrayList<>();


        // Configuracion RecyclerView y Adaptar
        mRecyclerView = findViewById(R.id.reciclador);
        // The adapter gets the list while it is still empty; prepareWordsList fills it at the end
        // of onCreate, before the first layout pass.
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);
        mRecyclerView.setHasFixedSize(true);

        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid lay rows out as a single column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);

        prepareWordsList();

    }

    @Override
    public void itemClicked(View view, int position) {


        // The position comes from the adapter. Rows 5 and 7 (zero-based) hold identical data, so
        // tapping either one writes the same values.
        Word word = wordsList.get(position);
        int Titulo = word.getTitulo();
        int cantidad = word.getCantidad();
        int series = word.getSeries();
        String cantidad_a = word.getCantidad_a();
        String series_a = word.getSeries_a();
        String gif = word.getGif();
        String video = word.getVideo();
        int texto = word.getTexto();




        // All eight keys are overwritten in one edit. commit finishes the write before
        // startActivity below runs.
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

        // Each Word takes a video id, title and description string resources, a gif file name, and
        // two hint resources each paired with a count string; every entry here uses 20 and 1,
        // except the seventh, which uses 15.
        Word word = new Word("SzlE8B9SV6U", R.string.z15, R.string.Desc_z15, "z15.gif",R.string.hint_reps, "20", R.string.hint_series, "1");
        wordsList.add(word);

        word = new Word("Y7G1Vp_f314", R.string.z04, R.string.Desc_z04, "z04.gif",R.string.hint_reps, "20", R.string.hint_series, "1");
        wordsList.add(word);

        word = new Word("nRtDrd__ibI", R.string.z05, R.string.Desc_z05, "z05.gif",R.string.hint_reps, "20", R.string.hint_series, "1");
        wordsList.add(word);

        word = new Word("setxD5B4_Sk", R.string.z06, R.string.Desc_z06, "z06.gif",R.string.hint_reps, "20", R.string.hint_series, "1");
        wordsList.add(word);

        word = new Word("HPfyY8XATxo", R.string.z07, R.string.Desc_z07, "z07.gif",R.string.hint_reps, "20", R.string.hint_series, "1");
        wordsList.add(word);

        word = new Word("uFcrpTqOOzQ", R.string.z30, R.string.Desc_z30, "z30.gif",R.string.hint_reps, "20", R.string.hint_series, "1");
        wordsList.add(word);

        word = new Word("P4JLDGwpY1w", R.string.z78, R.string.Desc_z78, "z78.gif",R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word);

        // This repeats the sixth entry, so the eight rows show seven distinct exercises.
        word = new Word("uFcrpTqOOzQ", R.string.z30, R.string.Desc_z30, "z30.gif",R.string.hint_reps, "20", R.string.hint_series, "1");
        wordsList.add(word);




    }


    //Añadir elementos de menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)) {
            //Removing Ad options
            getMenuInflater().inflate(R.menu.main_pro, menu);
            // These inner checks do nothing, so only the monthly flag chooses between main_pro and
            // main.
            if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId)){
                if (getSubscribeItemValueFromPref(SubsActivity.yearlyId)){
                }
            }
        }
        else {
            //Adding Ad options
            getMenuInflater().inflate(R.menu.main, menu);
        }

        // Returning true makes the inflated menu visible.
        return true;
    }

    //Añadir elementos del menu a la barra de accion
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Acciones de menu items
        int id = item.getItemId();
        // Only the share branch returns at once. The versiongold and otrasapps branches fall
        // through to the home check and then to super.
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
            // ACTION_VIEW with this URL lets whatever app handles it, a browser or the store app,
            // open the page.
            gSearch.setData(Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000"));
            startActivity(gSearch);
        }


        //Muestra la vista principal al presionar la flecha de la barra de navegación
        if (item.getItemId() == android.R.id.home) {
            // finish closes this screen and returns to the previous one on the back stack.
            Log.i("ActionBar", "Atrás!");
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    //MOSTRAR ANUNCIOS

    private void setUpBottomBanner() {

        // The request is built and loaded only on the unsubscribed path in onCreate.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(DEVICE_ID).build();
        mBottomBanner.loadAd(adRequest);

        // Both callbacks are empty, so load and close events change nothing.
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
        // Lifecycle calls reach the AdView even when no ad was requested. The null check covers
        // findViewById finding no banner view.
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
            // Releases the banner's resources after the activity's own teardown.
            mBottomBanner.destroy();
        }
    }

}
