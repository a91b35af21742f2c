/*
 * Shows day 17 of routine 9: a header, a toolbar, an eight-row exercise list and, unless the
 * monthly subscription flag is set, a bottom ad banner. Subscription flags come from the
 * "MyPrefLegs" file, while tapping a row copies the exercise into the "spWords" file and then
 * opens DetailRAct. onCreate must fill the views, pick banner or no banner, set up the toolbar and
 * the list, and fill the list last. The menu choice repeats the banner's flag check, and the
 * lifecycle callbacks forward pause, resume and destroy to the ad view.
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

public class R3Dia17Activityy extends AppCompatActivity implements AdapterRutina.ClickListener {

    private Context mContext;

    public static final String PREF_FILE = "MyPrefLegs";

    /**
     * Rows in display order; the adapter position passed to itemClicked is an index into this
     * list.
     */
    private List<Word> wordsList;

    AdapterRutina mRecyclerAdapter;

    private RecyclerView mRecyclerView;

    private SharedPreferences mSharedPreferences;

    /**
     * Replaced with a new editor on every tap, so it never holds pending edits between taps.
     */
    private SharedPreferences.Editor mEditor;

    private AdView mBottomBanner;
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";

    TextView t_level, t_nEjercicios;

    private Toolbar mToolBar;

    /**
     * Subscription flags live here, apart from the exercise handoff file.
     */
    private SharedPreferences getPreferenceObject() {
        return getApplicationContext().getSharedPreferences(PREF_FILE, MODE_PRIVATE);
    }

    // Retourne l'instance SharedPrerences Editor pour modifier les valeurs.
    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref = getApplicationContext().getSharedPreferences(PREF_FILE, MODE_PRIVATE);
        return pref.edit();
    }

    public boolean getSubscribeItemValueFromPref(String key) {
        // Missing keys default to false, so any flag that was never saved counts as not
        // subscribed.
        return getPreferenceObject().getBoolean(key, false);
    }

     //Changer la valeur de la clé dans SharedPreferences.
    public void saveSubscribeItemValueToPref(String key, boolean value) {
        // commit blocks until the value is stored, so a read right after it sees the new value.
        getPreferenceEditObject().putBoolean(key, value).commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rutinas_ejercicios);

        t_level = findViewById(R.id.t_level);
        t_level.setText(R.string.rutina9);

        t_nEjercicios = findViewById(R.id.t_nEjercicios);
        // Fixed count matching the eight entries in prepareWordsList; the two must be kept in step
        // by hand.
        t_nEjercicios.setText("8");

        ImageView imagenF=findViewById(R.id.image);
        imagenF.setImageResource(R.drawable.rutina_9);

        mBottomBanner = findViewById(R.id.av_bottom_banner);
        // Only the monthly flag matters: true hides the banner regardless of the nested biyearly
        // and yearly checks, and false loads an ad whatever those two hold.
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
        // setDisplayHomeAsUpEnabled needs the toolbar installed by setSupportActionBar first, or
        // getSupportActionBar would have no bar to return.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.dia17);

        // Init shared preference file
        mSharedPreferences = getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // Init the word list data
        wordsList = new ArrayList<Word>();

        // Init recycler view
        mRecyclerView = findViewById( R.id.reciclador);
        // The empty list goes to the adapter first and is filled by prepareWordsList at the end of
        // onCreate, while nothing is drawn yet.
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
        // Assumes position lies from 0 to 7; anything else throws IndexOutOfBoundsException from
        // get.
        Word word = wordsList.get(position);
        int titulo = word.getTitulo();
        int cantidad = word.getCantidad();
        int series = word.getSeries();
        String cantidad_a = word.getCantidad_a();
        String series_a = word.getSeries_a();
        String gif = word.getGif();
        String video = word.getVideo();
        int texto = word.getTexto();

        // All eight values overwrite the previous tap's keys in "spWords", and the synchronous
        // commit finishes before DetailRAct is launched.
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
        // Arguments per entry: a string key, title and description resources, a gif file name, a
        // reps label and reps text, and a series label and series text.
        Word word = null;

        word = new Word("R4repvKqAmw", R.string.z33, R.string.Desc_z33,    "z33.gif", R.string.hint_reps, "12",R.string.hint_series, "2");
        wordsList.add(word);

        // Reps are passed as text, so a value such as "15-12-12" with one number per step fits
        // where a plain count would not.
        word = new Word("MqFVcLfKbnI", R.string.z57, R.string.Desc_z57,    "z57.gif", R.string.hint_reps, "15-12-12",R.string.hint_series, "2");
        wordsList.add(word);

        word = new Word("8bOE-awwvdc", R.string.z62, R.string.Desc_z62,    "z62.gif", R.string.hint_reps, "15-12-12",R.string.hint_series, "2");
        wordsList.add(word);

        word = new Word("p4_2zLcvmLY", R.string.z79, R.string.Desc_z79,    "z79.gif", R.string.hint_reps, "15-12-12",R.string.hint_series, "2");
        wordsList.add(word);

        word = new Word("E0H8ps7zvb8", R.string.z52, R.string.Desc_z52,    "z52.gif", R.string.hint_reps, "15-12-12",R.string.hint_series, "2");
        wordsList.add(word);

        word = new Word("D7rwphgy1kY", R.string.z47, R.string.Desc_z47,    "z47.gif", R.string.hint_reps, "15-12-12",R.string.hint_series, "2");
        wordsList.add(word);

        word = new Word("KM56YRZ-RJ8", R.string.z42, R.string.Desc_z42,    "z42.gif", R.string.hint_reps, "15",R.string.hint_series, "2");
        wordsList.add(word);

        // The one entry with "3" as its series text; all others use "2".
        word = new Word("GzjEFH4ioqY", R.string.z39, R.string.Desc_z39,    "z39.gif", R.string.hint_reps, "18",R.string.hint_series, "3");
        wordsList.add(word);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Same test as the banner: true monthly flag gives main_pro, otherwise main; true is
        // returned so the menu appears.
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
        // Share and home return true at once; versiongold and otrasapps start their screens and
        // continue through the home check to super.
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
        // Closes this screen when the toolbar's up arrow, enabled in onCreate, is tapped.
        if (item.getItemId() == android.R.id.home) {
            Log.i("ActionBar", "Atrás!");
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Only called when the monthly flag is false; DEVICE_ID goes to the request builder, and the
     * listener's callbacks do nothing.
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
        // Forwarded even when the banner is hidden, since the view is always found in onCreate.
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
            // Frees the ad view's resources as the activity is torn down.
            mBottomBanner.destroy();
        }
    }

}
