/*
 * Shows the routine titled rutinas3: seven exercises in one column, where the first three are the
 * last three of R2M1Activity's list. Tapping an entry copies its fields into the "spWords"
 * preferences and starts DetailRAct. Flags in "MyPrefLegs" are read with a default of false. A
 * true monthly flag hides the bottom banner and selects the pro menu, and otherwise an ad request
 * is loaded into the banner. The menu handles share, subscription, developer page and Up, and the
 * banner follows the activity's resume, pause and destroy.
 */
package com.dalnetor.legworkoutslegexercise.Ent.R1.Musculo1.Rutinas;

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

public class R3M1Activity extends AppCompatActivity implements AdapterRutina.ClickListener {

    TextView t_level;
    TextView t_nEjercicios;
    private RecyclerView mRecyclerView;
    AdapterRutina mRecyclerAdapter;
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;
    private List<Word> wordsList;
    private Context mContext;
    /**
     * Subscription flags are kept in this file, apart from the "spWords" file that itemClicked
     * writes.
     */
    public static final String PREF_FILE = "MyPrefLegs";
    /**
     * Looked up through the application context on every call instead of being cached.
     */
    private SharedPreferences getPreferenceObject() { return getApplicationContext().getSharedPreferences(PREF_FILE, MODE_PRIVATE); }
    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref = getApplicationContext().getSharedPreferences(PREF_FILE, MODE_PRIVATE);
        return pref.edit();
    }
    /**
     * Returns false for a key that was never written.
     */
    public boolean getSubscribeItemValueFromPref(String key) { return getPreferenceObject().getBoolean(key, false); }
    public void saveSubscribeItemValueToPref(String key, boolean value) {
        // commit() blocks until written; the returned success value is not checked.
        getPreferenceEditObject().putBoolean(key, value).commit();
    }
    private AdView mBottomBanner;
    /**
     * Passed to the ad request builder in setUpBottomBanner.
     */
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";
    private Toolbar mToolBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rutinas_ejercicios);

        t_level = findViewById(R.id.t_level);
        t_level.setText(R.string.musculo_1);
        t_nEjercicios=findViewById(R.id.t_nEjercicios);
        // Fixed text that agrees with the seven adds in prepareWordsList; adding or removing an
        // entry needs a matching edit here.
        t_nEjercicios.setText("7");
        ImageView iv = findViewById(R.id.image);
        iv.setImageResource(R.drawable.rutina_1);
        mBottomBanner = findViewById(R.id.av_bottom_banner);
        // The banner is hidden, and setUpBottomBanner skipped, only when the monthly flag is true.
        // The biyearly and yearly branches sit inside it and only repeat View.GONE, so with
        // monthly false and yearly true an ad is still loaded.
        if(getSubscribeItemValueFromPref(SubsActivity.monthlyId)) {
            mBottomBanner.setVisibility(View.GONE);
            if(getSubscribeItemValueFromPref(SubsActivity.biyearlyId)) {
                mBottomBanner.setVisibility(View.GONE);
                if(getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
                    mBottomBanner.setVisibility(View.GONE);
                }
            }
        } else {
            setUpBottomBanner();
        }
        // MENU INICIO
        mToolBar=findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);
        // The action bar exists because the toolbar was set just before; the Up arrow is handled
        // as android.R.id.home below.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.rutinas3);
        // MENU FIN
        mSharedPreferences = getSharedPreferences("spWords", MODE_PRIVATE);
        wordsList = new ArrayList<>();
        mRecyclerView = findViewById(R.id.reciclador);
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(),wordsList);
        mRecyclerView.setHasFixedSize(true);
        // Makes this activity receive the adapter's item taps through itemClicked.
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 gives a plain vertical list.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);
        // Runs after setAdapter but still within onCreate, before anything has been laid out.
        prepareWordsList();
    }

    /**
     * position must be a valid index into wordsList (0..6); otherwise get throws. Every tap
     * rewrites the same keys, replacing the previous exercise.
     */
    public void itemClicked(View view, int position) {
        Word word = wordsList.get(position);
        int titulo=word.getTitulo();
        int cantidad=word.getCantidad();
        int series=word.getSeries();
        String cantidad_a=word.getCantidad_a();
        String series_a=word.getSeries_a();
        String gif=word.getGif();
        String video=word.getVideo();
        int texto=word.getTexto();

        mEditor = mSharedPreferences.edit();
        mEditor.putInt("titulo", titulo);
        mEditor.putInt("cantidad",cantidad );
        mEditor.putInt("series", series);
        mEditor.putString("cantidad_a", cantidad_a);
        mEditor.putString("series_a", series_a);
        mEditor.putString("gif", gif);
        mEditor.putString("video", video);
        mEditor.putInt("texto", texto);
        // Synchronous commit, so DetailRAct is started only after the values are saved.
        mEditor.commit();
        startActivity(new Intent(getApplication(), DetailRAct.class));
    }

    private void prepareWordsList() {
        // Each entry gives a short string, two string resources, a gif file name, and
        // hint_reps/"15" and hint_series/"2" pairs, which are identical for all seven.
        Word word = new Word("GzjEFH4ioqY", R.string.z39, R.string.Desc_z39, "z39.gif", R.string.hint_reps,"15", R.string.hint_series,"2");
        wordsList.add(word);
        word = new Word("p4_2zLcvmLY", R.string.z79, R.string.Desc_z79, "z79.gif", R.string.hint_reps,"15", R.string.hint_series,"2");
        wordsList.add(word);
        word = new Word("RbeZLKiAk50", R.string.z74, R.string.Desc_z74, "z74.gif", R.string.hint_reps,"15", R.string.hint_series,"2");
        wordsList.add(word);
        word = new Word("R4repvKqAmw", R.string.z33, R.string.Desc_z33, "z33.gif", R.string.hint_reps,"15", R.string.hint_series,"2");
        wordsList.add(word);
        word = new Word("C3TrNDt-qIY", R.string.z87, R.string.Desc_z87, "z87.gif", R.string.hint_reps,"15", R.string.hint_series,"2");
        wordsList.add(word);
        word = new Word("8BLeDR1QCwc", R.string.z48, R.string.Desc_z48, "z48.gif", R.string.hint_reps,"15", R.string.hint_series,"2");
        wordsList.add(word);
        word = new Word("ua4CCDebjy0", R.string.z70, R.string.Desc_z70, "z70.gif", R.string.hint_reps,"15", R.string.hint_series,"2");
        wordsList.add(word);
    }
    // INICIO MENU
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // A true monthly flag inflates main_pro and anything else inflates main; the inner flag
        // checks have empty bodies.
        if(getSubscribeItemValueFromPref(SubsActivity.monthlyId)) {
            getMenuInflater().inflate(R.menu.main_pro, menu);
            if(getSubscribeItemValueFromPref(SubsActivity.biyearlyId)) {
                if(getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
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

        // Share returns immediately, skipping the checks below.
        if (id == R.id.action_share) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT,
                    "https://play.google.com/store/apps/details?id=com.dalnetor.legworkoutslegexercise");
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, "Share with"));
            return true;
        }

        // This branch and the otrasapps branch fall through without returning, reaching the home
        // check and finally super.onOptionsItemSelected.
        if (id == R.id.action_versiongold) {
            startActivity(new Intent(this, SubsActivity.class));
        }
        if (id == R.id.otrasapps) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=1000000000000000000"));
            startActivity(browserIntent);
        }
        // darle opción ir atrás en el ActionBar
        if (item.getItemId() == android.R.id.home) {
            Log.i("ActionBar", "Atrás!");
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    // FIN MENU
    // ANUNCIOS
// LOAD AD IN BACKGROUND
private void setUpBottomBanner() {
    AdRequest adRequest = new AdRequest.Builder()
            .addTestDevice(DEVICE_ID)
            .build();
    mBottomBanner.loadAd(adRequest);
    // Set after loadAd, with empty callbacks, so ad events have no effect here.
    mBottomBanner.setAdListener(new AdListener() {
        public void onAdLoaded() {
        }
        @Override
        public void onAdClosed() {
        }
    });
}
// ACTIVITY LIFE CYCLE
protected void onResume() {
    super.onResume();
    // Null only if the layout had no av_bottom_banner. A hidden, never-loaded banner still
    // receives resume, pause and destroy.
    if (mBottomBanner != null) {
        mBottomBanner.resume();
    }
}
protected void onPause() {
    super.onPause();
    if (mBottomBanner != null) {
        mBottomBanner.pause();
    }
}
protected void onDestroy() {
    super.onDestroy();
    if (mBottomBanner != null) {
        mBottomBanner.destroy();
    }
}

}
