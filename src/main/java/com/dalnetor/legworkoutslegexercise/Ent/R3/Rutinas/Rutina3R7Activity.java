/*
 * Shows a five-exercise variant of the same routine, built like Rutina3R6Activity with a different
 * toolbar title and exercise list. Subscription flags in MyPrefLegs decide both whether the ad
 * banner loads and which options menu is inflated. A tap on a row writes that exercise into the
 * spWords preference file, commits it, and starts DetailRAct without intent extras. Banner resume,
 * pause and destroy follow the activity's own lifecycle callbacks.
 */
package com.dalnetor.legworkoutslegexercise.Ent.R3.Rutinas;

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
 * onCreate passes this activity to the adapter as its listener, which routes row taps to
 * itemClicked.
 */
public class Rutina3R7Activity extends AppCompatActivity implements AdapterRutina.ClickListener {
    AdapterRutina mRecyclerAdapter;
    private RecyclerView mRecyclerView;
    /**
     * The order of entries here is both the on-screen order and the index space for click
     * positions.
     */
    private List<Word> wordsList;
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;
    private Context mContext;
    private Toolbar mToolBar;
    // ADS
    private AdView mBottomBanner;
    /**
     * Supplied to the ad request builder as a test device when the banner is set up.
     */
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";
    // Preferences : Subscribe
    public static final String PREF_FILE = "MyPrefLegs";
    TextView t_level, t_nEjercicios;

    private SharedPreferences getPreferenceObject() {
        // The file is looked up by name, so flags saved by any code under
        // PREF_FILE, Rutina3R6Activity included, show up here.
        return getApplicationContext().getSharedPreferences(PREF_FILE, MODE_PRIVATE);

    }

    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref = getApplicationContext().getSharedPreferences(
                PREF_FILE, 0);
        return pref.edit();
    }


    public boolean getSubscribeItemValueFromPref(String key) {
        // Missing keys default to false, so nothing counts as subscribed until a true value has
        // been saved.
        boolean val = getPreferenceObject().getBoolean(key, false);
        return val;
    }


    public void saveSubscribeItemValueToPref(String key, boolean val) {
        // The synchronous commit makes the saved flag visible to the very next read of MyPrefLegs.
        getPreferenceEditObject().putBoolean(key, val).commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rutinas_ejercicios);


        t_level = findViewById(R.id.t_level);
        t_level.setText(R.string.rutina3);
        t_nEjercicios = findViewById(R.id.t_nEjercicios);
        // Must agree with the five entries built in prepareWordsList, since nothing derives this
        // count from the list.
        t_nEjercicios.setText("5");
        ImageView imagen = findViewById(R.id.image);
        imagen.setImageResource(R.drawable.rutina_3);

        mBottomBanner = findViewById(R.id.av_bottom_banner);
        // GoldVersion: subscribers stored in prefs get no banner
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)) {
            mBottomBanner.setVisibility(View.GONE);
            if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId)) {
                mBottomBanner.setVisibility(View.GONE);
                if (getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
                    mBottomBanner.setVisibility(View.GONE);
                }
            }
        } else {
            setUpBottomBanner(); // ADS

        }


        // ToolBar
        mToolBar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The title differs from Rutina3R6Activity, while the layout, header text and image are
        // the same.
        getSupportActionBar().setTitle(R.string.rutinas7);


        // Clases de detail
        mSharedPreferences = getSharedPreferences("spWords", MODE_PRIVATE);

        // Rutinas
        // CardView
        wordsList = new ArrayList<>();
        mRecyclerView = findViewById(R.id.reciclador);
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);


        // Fills the list after the adapter received the same list reference.
        prepareWordsList();

    }

    @Override
    public void itemClicked(View view, int position) {
        // Positions run from 0 to 4. For example, position 4 reads r5, the last exercise.
        Word mRecyclerWordsClicked = wordsList.get(position);
        int title = mRecyclerWordsClicked.getTitulo();
        int cantidad = mRecyclerWordsClicked.getCantidad();
        int series = mRecyclerWordsClicked.getSeries();
        String cantidad_a = mRecyclerWordsClicked.getCantidad_a();
        String series_a = mRecyclerWordsClicked.getSeries_a();
        String gif = mRecyclerWordsClicked.getGif();
        String video = mRecyclerWordsClicked.getVideo();
        int descon = mRecyclerWordsClicked.getTexto();

        // Every tap rewrites the same eight keys, so spWords only ever holds the most recently
        // tapped exercise.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("titulo", title);
        mEditor.putInt("cantidad", cantidad);
        mEditor.putInt("series", series);
        mEditor.putString("cantidad_a", cantidad_a);
        mEditor.putString("series_a", series_a);
        mEditor.putString("gif", gif);
        mEditor.putString("video", video);
        mEditor.putInt("texto", descon);
        // A synchronous commit ensures the values are written before DetailRAct is started on the
        // next line.
        mEditor.commit();

        startActivity(new Intent(getApplication(), DetailRAct.class));

    }

    private void prepareWordsList() {


        // Five entries, added in the order the rows appear and in which click positions count
        // them.
        Word r1 = new Word("8ZT4m47m0bU", R.string.z54, R.string.Desc_z54,
                "z54.gif", R.string.hint_reps, "15", R.string.hint_series, "3");
        wordsList.add(r1);

        Word r2 = new Word("RbeZLKiAk50", R.string.z74, R.string.Desc_z74,
                "z74.gif", R.string.hint_reps, "15", R.string.hint_series, "3");
        wordsList.add(r2);

        Word r3 = new Word("R4repvKqAmw", R.string.z33, R.string.Desc_z33,
                "z33.gif", R.string.hint_reps, "15", R.string.hint_series, "3");
        wordsList.add(r3);

        Word r4 = new Word("MqFVcLfKbnI", R.string.z57, R.string.Desc_z57,
                "z57.gif", R.string.hint_reps, "15", R.string.hint_series, "3");
        wordsList.add(r4);

        Word r5 = new Word("C3TrNDt-qIY", R.string.z87, R.string.Desc_z87,
                "z87.gif", R.string.hint_reps, "15", R.string.hint_series, "3");
        wordsList.add(r5);




    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.

        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)) {
            // Inflating main_pro depends on the monthly flag alone. The inner checks are empty, so
            // the other flags never affect which menu appears.
            getMenuInflater().inflate(R.menu.main_pro, menu);

            if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId)) {

                if (getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
                }
            }
        } else {
            // Non-subscribers get the main menu instead.
            getMenuInflater().inflate(R.menu.main, menu);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == R.id.action_share) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.dalnetor.legworkoutslegexercise");
            sendIntent.setType("text/plain");
            // Only the share and home branches return early. The gold and other-apps branches
            // start their activity and then fall through to the default handling at the end.
            startActivity(Intent.createChooser(sendIntent, "Share with"));
            return true;
        }
        // Go To Version Gold:
        if (id == R.id.action_versiongold) {
            Intent intent = new Intent(this, SubsActivity.class);
            startActivity(intent);
        }
        if (id == R.id.otrasapps) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=6714107968326890021"));
            startActivity(intent);
        }
        if (item.getItemId() == android.R.id.home) {
            Log.i("ActionBar", "Atrás!");
            // finish closes this screen and hands control back to the previous activity.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    //---------------------------------------------------SETTING AD------------------------------------------------------------//
    private void setUpBottomBanner() {
        // The ad load is started before the listener is set. The listener's empty callbacks leave
        // load and close events unhandled.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(DEVICE_ID).build();
        mBottomBanner.loadAd(adRequest);
        mBottomBanner.setAdListener(new AdListener() {
            public void onAdLoaded() {
            }

            public void onAdClosed() {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The guard skips the banner call if the layout lacked the view. Otherwise the banner is
        // resumed even when it is hidden.
        if (mBottomBanner != null)
            mBottomBanner.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing the banner with the activity stops its work while the screen is not in front.
        if (mBottomBanner != null)
            mBottomBanner.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroying the banner here releases it together with the activity.
        if (mBottomBanner != null)
            mBottomBanner.destroy();
    }


    //---------------------------------------------------SETTING AD------------------------------------------------------------//
}
