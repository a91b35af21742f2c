/*
 * Shows another workout routine as a one-column list of five exercises and opens the detail screen
 * for the exercise that is tapped. In onCreate, the "MyPrefLegs" subscription flags decide whether
 * a banner ad is requested. The toolbar is set up next, then the list, which prepareWordsList
 * fills. itemClicked writes the tapped exercise's fields into the "spWords" preferences before it
 * starts DetailRAct. The monthly flag also chooses between the two option menus, and the banner
 * follows the activity's resume, pause and destroy.
 */
package com.dalnetor.legworkoutslegexercise.Ent.R4.Rutinas;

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
 * Set as the adapter's listener during onCreate, so each row tap comes back through itemClicked
 * with its position.
 */
public class Rutina4R7Activity extends AppCompatActivity implements AdapterRutina.ClickListener {

    /**
     * Preferences file name for the subscription flags, shared by both preference helper methods
     * below.
     */
    public static final String PREF_FILE = "MyPrefLegs";
    TextView t_level,t_nEjercicios;
    private Context mContext;
    private Toolbar mToolBar;
    private AdView mBottomBanner;
    /**
     * Used as the test device id when setUpBottomBanner builds its ad request.
     */
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";

    /**
     * 1) Herramientas para exportar al detalActivity
     */
    private SharedPreferences mSharedPreferences;
    /**
     * Replaced with a new editor from mSharedPreferences on each call to itemClicked.
     */
    private SharedPreferences.Editor mEditor;

    /**
     * 2) Recicladores
     */
    private RecyclerView mRecyclerView;
    AdapterRutina mRecyclerAdapter;

    /**
     * Exercise list in add order; itemClicked reads the entry at the position the adapter reports.
     */
    private List<Word> wordsList;

    /**
     * The subscription flags live in the "MyPrefLegs" file, which is
     * separate from the "spWords" file used for the handoff to the detail screen.
     */
    private SharedPreferences getPreferenceObject() {
        return getApplicationContext().getSharedPreferences(PREF_FILE, MODE_PRIVATE);
    }

    /**
     * Each call reopens the file and hands back a new editor, which stores nothing until
     * committed.
     */
    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref = getApplicationContext().getSharedPreferences(PREF_FILE, MODE_PRIVATE);
        return pref.edit();
    }

    /**
     * A key that was never saved reads as false, so an absent flag means not purchased.
     */
    public boolean getSubscribeItemValueFromPref(String key) {
        return getPreferenceObject().getBoolean(key, false);
    }

    /**
     * Writes synchronously through commit, so the value can be read back at once.
     */
    public void saveSubscribeItemValueToPref(String key, boolean value) {
        getPreferenceEditObject().putBoolean(key, value).commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rutinas_ejercicios);
        t_level = findViewById(R.id.t_level);
        t_level.setText(R.string.rutina4);
        t_nEjercicios = findViewById(R.id.t_nEjercicios);
        // Hard-coded count matching the five Word entries added in prepareWordsList.
        t_nEjercicios.setText("5");
        ImageView i_image = findViewById(R.id.image);
        i_image.setImageResource(R.drawable.rutina_4);

        /**
         * Banner de AdMob
         */
        mBottomBanner = findViewById(R.id.av_bottom_banner);
        // The banner depends on the monthly flag alone. If it is true, the banner is GONE
        // regardless of the biyearly and yearly flags. If it is false, an ad loads even when those
        // flags are true. The nested checks only set GONE again.
        boolean isPurchasedMonthly = getSubscribeItemValueFromPref(SubsActivity.monthlyId);
        if (isPurchasedMonthly) {
            // Hide Ads
            mBottomBanner.setVisibility(View.GONE);
            boolean isPurchasedBiyearly = getSubscribeItemValueFromPref(SubsActivity.biyearlyId);
            if (isPurchasedBiyearly) {
                // Hide Ads
                mBottomBanner.setVisibility(View.GONE);
                boolean isPurchasedYearly = getSubscribeItemValueFromPref(SubsActivity.yearlyId);
                if (isPurchasedYearly) {
                    // Hide Ads
                    mBottomBanner.setVisibility(View.GONE);
                }
            }
        } else
            setUpBottomBanner();

        /**
         * ToolBar
         */
        mToolBar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);
        // Works on the action bar installed from mToolBar just above; presses on the arrow enabled
        // here arrive as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.rutinas7);

        /***
         * RECYCLER VIEW
         */

        /**
         * 1) Se crear la herramienta para transportar
         */
        mSharedPreferences = getSharedPreferences("spWords", MODE_PRIVATE);

        /**
         * 2) Se crea el RecyclerView
         */
        wordsList = new ArrayList<>();
        mRecyclerView = findViewById(R.id.reciclador);
        // The adapter is handed the very list that prepareWordsList adds to after setup.
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(Rutina4R7Activity.this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1)); //el valor es el numero de columnas
        mRecyclerView.setAdapter(mRecyclerAdapter);

        prepareWordsList();

    }

    /**
     * 3) Programacion del RecycleView
     */
    @Override
    public void itemClicked(View view, int position) {
        // Five entries means only positions 0 to 4 exist; anything else throws
        // IndexOutOfBoundsException from ArrayList.get.
        Word word = wordsList.get(position);
        int titulo = word.getTitulo();
        int cantidad = word.getCantidad();
        int series = word.getSeries();
        String cantidad_a = word.getCantidad_a();
        String series_a = word.getSeries_a();
        String gif = word.getGif();
        String video = word.getVideo();
        int texto = word.getTexto();
        // One editor collects all eight values so a single commit stores them together. They
        // replace the previous tap's values under the same keys.
        mEditor = mSharedPreferences.edit();

        mEditor.putInt("titulo", titulo);
        mEditor.putInt("cantidad", cantidad);
        mEditor.putInt("series", series);
        mEditor.putString("cantidad_a", cantidad_a);
        mEditor.putString("series_a", series_a);
        mEditor.putString("gif", gif);
        mEditor.putString("video", video);
        mEditor.putInt("texto", texto);
        // Because commit returns only after the write, the new values are stored before the detail
        // activity starts.
        mEditor.commit();

        Intent detail = new Intent(getApplication(), DetailRAct.class);
        startActivity(detail);
    }

    /**
     * 3) Se preparan los ejercicios en el RecyclerView
     */
    private void prepareWordsList() {

        // Every Word gets an id string, a name and a Desc string resource, a gif file name, then
        // hint_reps with the text "15" and hint_series with the text "3". The order of these adds
        // fixes each exercise's position in wordsList.
        Word word = new Word("_GCwqq-gKc4", R.string.z51, R.string.Desc_z51, "z51.gif", R.string.hint_reps, "15", R.string.hint_series, "3");
        wordsList.add(word);
        word = new Word("aKRixbyS1wE", R.string.z53, R.string.Desc_z53, "z53.gif", R.string.hint_reps, "15", R.string.hint_series, "3");
        wordsList.add(word);
        word = new Word("OSR8Vqetjc8", R.string.z58, R.string.Desc_z58, "z58.gif", R.string.hint_reps, "15", R.string.hint_series, "3");
        wordsList.add(word);
        word = new Word("8bOE-awwvdc", R.string.z62, R.string.Desc_z62, "z62.gif", R.string.hint_reps, "15", R.string.hint_series, "3");
        wordsList.add(word);
        word = new Word("BCW8kgr8D9c", R.string.z65, R.string.Desc_z65, "z65.gif", R.string.hint_reps, "15", R.string.hint_series, "3");
        wordsList.add(word);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The monthly flag alone picks main_pro over main.
        boolean isPurchasedMonthly = getSubscribeItemValueFromPref(SubsActivity.monthlyId);
        // Either main_pro or main is inflated; the nested biyearly and yearly checks add no menu
        // items.
        if (isPurchasedMonthly) {
            getMenuInflater().inflate(R.menu.main_pro, menu);
            boolean isPurchasedBiyearly = getSubscribeItemValueFromPref(SubsActivity.biyearlyId);
            if (isPurchasedBiyearly) {
                boolean isPurchasedYearly = getSubscribeItemValueFromPref(SubsActivity.yearlyId);
                if (isPurchasedYearly) {
                }
            }
        } else {
            getMenuInflater().inflate(R.menu.main, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Only share and home return directly. The gold-version and other-apps actions start their
        // screens and then fall through to the home check and to super.
        if (id == R.id.action_share) {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String shareBody = "https://play.google.com/store/apps/details?id=com.dalnetor.legworkoutslegexercise";
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(sharingIntent, "Share with"));
            return true;
        }

        if (id == R.id.action_versiongold) {
            startActivity(new Intent(this, SubsActivity.class));
        }

        if (id == R.id.otrasapps) {
            Intent intentBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID"));
            startActivity(intentBrowser);
        }

        // The up arrow calls finish, so this activity closes and the one under it on the back
        // stack shows again.
        if (item.getItemId() == android.R.id.home) {
            Log.i("ActionBar", "Atrás!");
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Google Admob Banner Ads
     */
    private void setUpBottomBanner() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();

        // Runs only when the monthly flag is false. The listener attached after loadAd just calls
        // the default AdListener methods.
        mBottomBanner.loadAd(adRequest);
        mBottomBanner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onCreate always assigns mBottomBanner, hidden or not, so these lifecycle calls reach the
        // AdView for subscribers too.
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the AdView along with the activity whenever the screen leaves the foreground.
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the AdView after the activity's own destroy step has run.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }
}
