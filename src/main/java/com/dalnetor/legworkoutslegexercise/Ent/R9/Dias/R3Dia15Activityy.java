/*
 * Shows day 15 of routine 9 as a one-column list of sixteen exercises, with a header, a toolbar
 * and, for non-subscribers, a bottom ad banner. onCreate fills the views and reads the
 * subscription flags from the "MyPrefLegs" file to decide between hiding the banner and loading an
 * ad, then builds the list. A tap on a row copies that exercise's fields into the separate
 * "spWords" file and opens DetailRAct, so one file holds subscription state and the other hands
 * the chosen exercise to the next screen. The options menu follows the same flag, and the banner
 * is paused, resumed and destroyed along with the activity.
 */
package com.dalnetor.legworkoutslegexercise.Ent.R9.Dias;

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

public class R3Dia15Activityy extends AppCompatActivity implements AdapterRutina.ClickListener {

    private Context mContext;

    /**
     * Name of the file that holds the subscription flags; the day 17 screen declares the same
     * name, so both read the same flags.
     */
    public static final String PREF_FILE = "MyPrefLegs";

    /**
     * Backing data for the list, filled once by prepareWordsList; itemClicked indexes it by
     * adapter position, so its order is the order on screen.
     */
    private List<Word> wordsList;

    AdapterRutina mRecyclerAdapter;

    private RecyclerView mRecyclerView;

    private SharedPreferences mSharedPreferences;

    private SharedPreferences.Editor mEditor;

    private AdView mBottomBanner;
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";

    TextView t_level, t_nEjercicios;

    private Toolbar mToolBar;


    /**
     * This file holds the subscription flags, separate from "spWords".
     */
    private SharedPreferences getPreferenceObject() {
        return getApplicationContext().getSharedPreferences(PREF_FILE, MODE_PRIVATE);
    }

    // Retourne l'instance SharedPrerences Editor pour modifier les valeurs.
    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref = getApplicationContext().getSharedPreferences(PREF_FILE, MODE_PRIVATE);
        return pref.edit();
    }
    /**
     * A key that was never saved reads as false, so a fresh install counts as not subscribed.
     */
    public boolean getSubscribeItemValueFromPref(String key) {
        return getPreferenceObject().getBoolean(key, false);
    }

     //Changer la valeur de la clé dans SharedPreferences.
    public void saveSubscribeItemValueToPref(String key, boolean value) {
        // commit writes synchronously and only returns once the value is stored.
        getPreferenceEditObject().putBoolean(key, value).commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rutinas_ejercicios);

        t_level = findViewById(R.id.t_level);
        t_level.setText(R.string.rutina9);

        t_nEjercicios = findViewById(R.id.t_nEjercicios);
        // Fixed count shown in the header; it matches the sixteen entries added in
        // prepareWordsList, so changing that list means changing this text too.
        t_nEjercicios.setText("16");

        ImageView imagenF=findViewById(R.id.image);
        imagenF.setImageResource(R.drawable.rutina_9);

        mBottomBanner = findViewById(R.id.av_bottom_banner);
        // Only the monthly flag decides the outcome: when it is true the banner is hidden whatever
        // the other two flags hold, and when it is false the ad is loaded even if the biyearly or
        // yearly flag is set.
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

        mToolBar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);
        // getSupportActionBar returns the toolbar only because setSupportActionBar ran just
        // before; the up arrow enabled here reaches onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.dia15);

        // Init shared preference file
        mSharedPreferences = getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // Init the word list data
        wordsList = new ArrayList<Word>();

        // Init recycler view
        mRecyclerView = findViewById( R.id.reciclador);
        // The list is still empty when handed to the adapter; prepareWordsList fills it at the end
        // of onCreate, before any rows are drawn.
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);

        // Populate the words list data
        prepareWordsList();

    }

    /**
     * ClickListener for the RecyclerView
     * @param view
     * @param position
     */
    @Override
    public void itemClicked(View view, int position) {
        // position comes from the adapter and is used directly as an index into wordsList, so a
        // value outside 0 to 15 would throw IndexOutOfBoundsException.
        Word word = wordsList.get(position);
        int titulo = word.getTitulo();
        int cantidad = word.getCantidad();
        int series = word.getSeries();
        String cantidad_a = word.getCantidad_a();
        String series_a = word.getSeries_a();
        String gif = word.getGif();
        String video = word.getVideo();
        int texto = word.getTexto();

        // Each tap writes the same eight keys, so "spWords" holds only the most recently tapped
        // exercise; commit stores them synchronously before DetailRAct is started.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("titulo", titulo);
        mEditor.putInt("cantidad", cantidad);
        mEditor.putInt("series", series);
        mEditor.putString("cantidad_a", cantidad_a);
        mEditor.putString("series_a", series_a);
        mEditor.putString("gif", gif);
        mEditor.putString("video", video);
        mEditor.putInt("texto", texto);
        mEditor.commit();
        Intent intent = new Intent(getApplication(), DetailRAct.class);
        startActivity(intent);
    }


    /**
     *
     * Prepare the word list data
     */
    private void prepareWordsList() {
        // Each Word gets a string key, title and description resources, a gif file name, then a
        // reps label with its value as text and a series label with its value as text; the add
        // order is the display order.
        Word word = null;

        word = new Word("x08sjIS7Q-Y", R.string.z03, R.string.Desc_z03,    "z03.gif", R.string.hint_reps, "12",R.string.hint_series, "2");
        wordsList.add(word);

        word = new Word("SzlE8B9SV6U", R.string.z15, R.string.Desc_z15,    "z15.gif", R.string.hint_reps, "12",R.string.hint_series, "2");
        wordsList.add(word);

        word = new Word("setxD5B4_Sk", R.string.z06, R.string.Desc_z06,    "z06.gif", R.string.hint_reps, "15",R.string.hint_series, "2");
        wordsList.add(word);

        word = new Word("uFcrpTqOOzQ", R.string.z30, R.string.Desc_z30,    "z30.gif", R.string.hint_reps, "20",R.string.hint_series, "2");
        wordsList.add(word);

        word = new Word("e84sxfF4Uv0", R.string.z84, R.string.Desc_z84,    "z84.gif", R.string.hint_reps, "25",R.string.hint_series, "2");
        wordsList.add(word);

        word = new Word("RbeZLKiAk50", R.string.z74, R.string.Desc_z74,    "z74.gif", R.string.hint_reps, "30",R.string.hint_series, "2");
        wordsList.add(word);

        word = new Word("Y7G1Vp_f314", R.string.z04, R.string.Desc_z04,    "z04.gif", R.string.hint_reps, "18",R.string.hint_series, "2");
        wordsList.add(word);

        word = new Word("W-whbDygCLM", R.string.z63, R.string.Desc_z63,    "z63.gif", R.string.hint_reps, "15",R.string.hint_series, "2");
        wordsList.add(word);

        word = new Word("udBYUk9Hyro", R.string.z46, R.string.Desc_z46,    "z46.gif", R.string.hint_reps, "20",R.string.hint_series, "2");
        wordsList.add(word);

        word = new Word("qcRAk5ydfu0", R.string.z01, R.string.Desc_z01,    "z01.gif", R.string.hint_reps, "25",R.string.hint_series, "2");
        wordsList.add(word);

        word = new Word("cGd6TOb4q1I", R.string.z20, R.string.Desc_z20,    "z20.gif", R.string.hint_reps, "30",R.string.hint_series, "2");
        wordsList.add(word);

        // z30 appears at positions 3, 11 and 15 (counting from 0) with 20, 18 and 30 reps; each is
        // its own row, so a tap stores the reps of the row tapped.
        word = new Word("uFcrpTqOOzQ", R.string.z30, R.string.Desc_z30,    "z30.gif", R.string.hint_reps, "18",R.string.hint_series, "2");
        wordsList.add(word);

        word = new Word("nRtDrd__ibI", R.string.z05, R.string.Desc_z05,    "z05.gif", R.string.hint_reps, "15",R.string.hint_series, "2");
        wordsList.add(word);

        word = new Word("GzjEFH4ioqY", R.string.z39, R.string.Desc_z39,    "z39.gif", R.string.hint_reps, "20",R.string.hint_series, "2");
        wordsList.add(word);

        word = new Word("dCf5YExPDwE", R.string.z10, R.string.Desc_z10,    "z10.gif", R.string.hint_reps, "25",R.string.hint_series, "2");
        wordsList.add(word);

        word = new Word("uFcrpTqOOzQ", R.string.z30, R.string.Desc_z30,    "z30.gif", R.string.hint_reps, "30",R.string.hint_series, "2");
        wordsList.add(word);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Mirrors the banner check: a true monthly flag inflates main_pro, anything else inflates
        // main; returning true lets the menu show.
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)) {
            getMenuInflater().inflate(R.menu.main_pro, menu);
            if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId)) {
                if (getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
                }
            }
        } else {
            getMenuInflater().inflate(R.menu.main, menu);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the share and home branches return early; the versiongold and otrasapps branches
        // start their activity and then go on to the home check and the call to super.
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == R.id.action_share) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.dalnetor.legworkoutslegexercise");
            startActivity(Intent.createChooser(shareIntent, "Share with"));

            return true;
        } else if (id == R.id.action_versiongold) {
            Intent intent = new Intent(this, SubsActivity.class);
            startActivity(intent);
        }  if (id == R.id.otrasapps) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID"));
            startActivity(browserIntent);
        }
        // Home is the up arrow enabled in onCreate; finish closes this screen and returns to the
        // activity below it on the back stack.
        if (item.getItemId() == android.R.id.home) {
            Log.i("ActionBar", "Atrás!");
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }



    /**
     * Reached only from onCreate when the monthly flag is false; the listener's callbacks are
     * empty, so load and close events trigger nothing here.
     */
    private void setUpBottomBanner(){
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice( DEVICE_ID )
                .build();

        mBottomBanner.loadAd(adRequest);

        mBottomBanner.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdLoaded() {
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The banner is forwarded these lifecycle calls even when it was hidden for a subscriber,
        // since the view is always looked up in onCreate.
        if(mBottomBanner != null){
            mBottomBanner.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(mBottomBanner != null){
            mBottomBanner.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mBottomBanner != null){
            // destroy releases the ad view's resources when the activity ends.
            mBottomBanner.destroy();
        }
    }

}
