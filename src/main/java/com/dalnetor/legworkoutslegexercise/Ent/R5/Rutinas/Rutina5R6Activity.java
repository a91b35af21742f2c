/*
 * Shows a fixed eleven-exercise workout in a single-column RecyclerView under a header, a toolbar
 * and an optional ad banner. onCreate reads subscription flags from the MyPrefLegs preferences to
 * decide whether to hide the banner or request an ad. It then builds the list through
 * prepareWordsList and registers itself as the adapter's click listener. A tap in itemClicked
 * copies the chosen Word's fields into the spWords preferences and then opens DetailRAct, so the
 * hand-off goes through preferences rather than Intent extras. The toolbar menu picks its layout
 * from the same subscription flag, and the lifecycle callbacks pass resume, pause and destroy on
 * to the banner.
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

public class Rutina5R6Activity extends AppCompatActivity implements AdapterRutina.ClickListener {


    /**
     * Passed to addTestDevice in setUpBottomBanner so that this device receives test ads.
     */
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";
    /**
     * Name of the preferences file holding the subscription booleans read by
     * getSubscribeItemValueFromPref; it is separate from the spWords file used for the exercise
     * hand-off.
     */
    public static final String PREF_FILE = "MyPrefLegs";
    private RecyclerView mRecyclerView;
    AdapterRutina mRecyclerAdapter;
    private List<Word> wordsList;
    private Toolbar mToolBar;
    /**
     * Opened on spWords in onCreate; itemClicked writes the selected exercise here.
     */
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;
    private AdView mBottomBanner;
    private Context mContext;
    TextView t_level, t_nEjercicios;

    /**
     * Fetched from the application context on each call, so every read goes to the same MyPrefLegs
     * store.
     */
    private SharedPreferences getPreferenceObject() {
        return getApplicationContext().getSharedPreferences(PREF_FILE, MODE_PRIVATE);
    }

    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref = getApplicationContext().getSharedPreferences(PREF_FILE, MODE_PRIVATE);
        return pref.edit();
    }

    /**
     * Returns false when the key has never been stored, so a fresh install counts as not
     * subscribed and gets ads and the plain menu.
     */
    public boolean getSubscribeItemValueFromPref(String key) {
        return getPreferenceObject().getBoolean(key, false);
    }

    /**
     * commit writes synchronously and blocks until the value is stored, unlike apply.
     */
    public void saveSubscribeItemValueToPref(String key, boolean value) {
        getPreferenceEditObject().putBoolean(key, value).commit();
    }

    /**
     * 0. ONCREATE******************************************************************************
     * *****************************************************************************************
     * ****************************************************************************************
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before any findViewById call, otherwise those calls find no views and return
        // null.
        setContentView(R.layout.activity_rutinas_ejercicios);

        t_level = findViewById(R.id.t_level);
        t_level.setText(R.string.rutina5);

        t_nEjercicios = findViewById(R.id.t_nEjercicios);
        // Hard-coded count that matches the eleven entries added in prepareWordsList; it has to be
        // changed together with that list.
        t_nEjercicios.setText("11");

        ImageView image = findViewById(R.id.image);
        image.setImageResource(R.drawable.rutina_5);

        // Ad Bottom Banner

        mBottomBanner = findViewById(R.id.av_bottom_banner);

        // Only the monthlyId flag decides the outcome: when true the banner is set GONE and no ad
        // request is made, and when false setUpBottomBanner loads an ad. The inner biyearlyId and
        // yearlyId checks run only after the monthly check passed, and they set the same GONE
        // state.
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId) == true) {
            //hide your ads here
            mBottomBanner.setVisibility(View.GONE);
            if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId) == true) {
                //hide your ads here
                mBottomBanner.setVisibility(View.GONE);
                if (getSubscribeItemValueFromPref(SubsActivity.yearlyId) == true) {
                    //hide your ads here
                    mBottomBanner.setVisibility(View.GONE);

                }
            }
        } else {
            //show your ads here
            setUpBottomBanner();
        }

        // Ad Bottom Banner END

        mToolBar = findViewById(R.id.toolbar);
        // The toolbar must be installed as the action bar before getSupportActionBar is used on
        // the next lines; the up arrow enabled here reaches onOptionsItemSelected as
        // android.R.id.home.
        setSupportActionBar(mToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.minutos_15);

        // Kept in a field because itemClicked writes each tapped exercise into this file.
        mSharedPreferences = getSharedPreferences("spWords",
                Context.MODE_PRIVATE);

        wordsList = new ArrayList<>();
        mRecyclerView = findViewById(R.id.reciclador);
        // The adapter receives wordsList while it is still empty; prepareWordsList adds the
        // entries at the end of onCreate, before the screen is first drawn.
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);

        mRecyclerView.setHasFixedSize(true);
        // Registers this activity so the adapter's clicks reach itemClicked with the tapped
        // position.
        mRecyclerAdapter.setListener(this); //la actividad que implementa la interfaz
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A GridLayoutManager with a span count of 1 lays the items out as a single column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);

        prepareWordsList();

    }

    /**
     * 1. ITECLICKM (RECYCLER)******************************************************************
     * ****************************************************************************************
     * ****************************************************************************************
     */

    @Override
    public void itemClicked(View view, int position) {

        // position indexes wordsList directly, so it relies on the items being shown in the same
        // order the entries were added.
        Word word = wordsList.get(position);
        int titulo = word.getTitulo();
        int cantidad = word.getCantidad();
        int series = word.getSeries();
        String cantidad_a = word.getCantidad_a();
        String series_a = word.getSeries_a();
        String gif = word.getGif();
        String video = word.getVideo();
        int texto = word.getTexto();

        // Each tap overwrites the same eight keys, so spWords only ever holds the most recent
        // selection.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("titulo", titulo);
        mEditor.putInt("cantidad", cantidad);
        mEditor.putInt("series", series);
        mEditor.putString("cantidad_a", cantidad_a);
        mEditor.putString("series_a", series_a);
        mEditor.putString("gif", gif);
        mEditor.putString("video", video);
        mEditor.putInt("texto", texto);
        // commit finishes the write before startActivity below, so the values are already stored
        // when DetailRAct starts.
        mEditor.commit();

        startActivity(new Intent(getApplication(), DetailRAct.class));

    }


    /**
     * 1. PREPAREWORDSLIST (RECYCLER)**********************************************************
     * ***************************************************************************************
     * ***************************************************************************************
     */

    private void prepareWordsList() {

        // Each entry gives the exercise's video ID, its title and description string resources and
        // a gif file name. It then gives the reps hint with the value 15 and the series hint with
        // the value 1. The order of the add calls is the display order.
        Word word = new Word("x08sjIS7Q-Y", R.string.z03, R.string.Desc_z03, "z03.gif",
                R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word);

        word = new Word("uFcrpTqOOzQ", R.string.z30, R.string.Desc_z30, "z30.gif",
                R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word);

        word = new Word("sNKyT22Drak", R.string.z02, R.string.Desc_z02, "z02.gif",
                R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word);

        word = new Word("SzlE8B9SV6U", R.string.z15, R.string.Desc_z15, "z15.gif",
                R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word);

        word = new Word("Nevs3w-r_bs", R.string.z16, R.string.Desc_z16, "z16.gif",
                R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word);

        word = new Word("RpBphrBnkzM", R.string.z28, R.string.Desc_z28, "z28.gif",
                R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word);

        word = new Word("YQVcMTwQ0Jw", R.string.z29, R.string.Desc_z29, "z29.gif",
                R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word);

        word = new Word("Gd_n6VHpwJQ", R.string.z45, R.string.Desc_z45, "z45.gif",
                R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word);

        word = new Word("e84sxfF4Uv0", R.string.z84, R.string.Desc_z84, "z84.gif",
                R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word);

        word = new Word("P4JLDGwpY1w", R.string.z78, R.string.Desc_z78, "z78.gif",
                R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word);

        word = new Word("cGd6TOb4q1I", R.string.z20, R.string.Desc_z20, "z20.gif",
                R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word);

    }


    /**
     * 1. MENU (TOOLBAR) ***********************************************************************
     * *****************************************************************************************
     * *****************************************************************************************
     */

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Same rule as the banner in onCreate: a true monthlyId flag inflates main_pro and
        // anything else inflates main; the nested checks inflate nothing further.
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId) == true) {
            getMenuInflater().inflate(R.menu.main_pro, menu);
            if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId) == true) {
                if (getSubscribeItemValueFromPref(SubsActivity.yearlyId) == true) {
                }
            }
        } else {
            getMenuInflater().inflate(R.menu.main, menu);

        }


        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Sends the store link as plain text through a chooser and consumes the event.
        if (id == R.id.action_share) {

            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.dalnetor.legworkoutslegexercise");
            startActivity(Intent.createChooser(send, "Share with"));
            return true;
        }

        // This branch and the otrasapps one below do not return, so after the activity starts,
        // control falls through to the final super call.
        if (id == R.id.action_versiongold) {
            startActivity(new Intent(this, SubsActivity.class));
        }


        if (id == R.id.otrasapps) {
            Intent openLinks = new Intent(Intent.ACTION_VIEW);
            openLinks.setData(Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID"));
            startActivity(openLinks);
        }

        // The up arrow enabled in onCreate arrives with this ID; finish closes this screen and
        // returns to the one underneath.
        if (item.getItemId() == android.R.id.home) {
            Log.i("ActionBar", "Atrás!");
            finish();
            return true;
        }


        return super.onOptionsItemSelected(item);
    }


    /**
     * 3. ON RESUME, PAUSE & DESTROY (ADSVIEWS) ************************************************
     * *****************************************************************************************
     * *****************************************************************************************
     */

    @Override
    protected void onResume() {
        super.onResume();


        // The null check covers a layout without the banner; for subscribers the view exists but
        // is hidden, so it is still resumed.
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
        // destroy releases the banner's resources when the activity ends.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }

    }

    private void setUpBottomBanner() {

        // addTestDevice marks the device with DEVICE_ID so requests from it are served as test
        // ads.
        AdRequest request = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();
        mBottomBanner.loadAd(request);
        // The listener is set after loadAd and its callbacks have empty bodies, so load and close
        // events cause no action.
        mBottomBanner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
            }
        });

    }

}
