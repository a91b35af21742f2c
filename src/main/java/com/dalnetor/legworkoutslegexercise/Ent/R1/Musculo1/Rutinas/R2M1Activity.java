/*
 * Shows a fixed routine of seven exercises in a single-column list and, on a tap, passes the
 * chosen exercise to DetailRAct by writing its fields into the "spWords" preferences before
 * starting that screen. Subscription flags are read from the "MyPrefLegs" preferences: the monthly
 * flag alone decides whether the bottom banner is hidden and the pro menu is inflated, and
 * otherwise an ad is requested. The options menu can share a store link, open SubsActivity or a
 * developer page, or finish on Up. The banner is resumed, paused and destroyed along with the
 * activity.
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

public class R2M1Activity extends AppCompatActivity implements AdapterRutina.ClickListener {

    TextView t_level;
    TextView t_nEjercicios;
    private RecyclerView mRecyclerView;
    AdapterRutina mRecyclerAdapter;
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;
    /**
     * Holds the entries in display order; itemClicked indexes it with the adapter position, so its
     * order must match what the list shows.
     */
    private List<Word> wordsList;
    private Context mContext;
    /**
     * The subscription flags live in this file, separate from "spWords".
     */
    public static final String PREF_FILE = "MyPrefLegs";
    /**
     * Each call fetches the "MyPrefLegs" file through the application context; no reference is
     * kept in a field.
     */
    private SharedPreferences getPreferenceObject() { return getApplicationContext().getSharedPreferences(PREF_FILE, MODE_PRIVATE); }
    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref = getApplicationContext().getSharedPreferences(PREF_FILE, MODE_PRIVATE);
        return pref.edit();
    }
    /**
     * A key that was never stored reads as false, so a user with no saved flag counts as
     * unsubscribed.
     */
    public boolean getSubscribeItemValueFromPref(String key) { return getPreferenceObject().getBoolean(key, false); }
    /**
     * commit() writes synchronously, and its boolean result is ignored.
     */
    public void saveSubscribeItemValueToPref(String key, boolean value) {
        getPreferenceEditObject().putBoolean(key, value).commit();
    }
    private AdView mBottomBanner;
    /**
     * Added to every ad request built in setUpBottomBanner.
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
        // Hard-coded to match the seven entries that prepareWordsList adds; it is not derived from
        // wordsList.size(), so the two must be changed together.
        t_nEjercicios.setText("7");
        ImageView iv = findViewById(R.id.image);
        iv.setImageResource(R.drawable.rutina_1);
        mBottomBanner = findViewById(R.id.av_bottom_banner);
        // Only the monthly flag decides. When it is true the banner is hidden and no ad is
        // requested; the biyearly and yearly checks run only inside that branch and repeat the
        // same hiding. A true yearly flag with a false monthly flag still takes the else branch
        // and loads an ad.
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
        // getSupportActionBar() returns the toolbar installed on the line above; the Up arrow
        // enabled here arrives as android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.rutinas2);
        // MENU FIN
        mSharedPreferences = getSharedPreferences("spWords", MODE_PRIVATE);
        wordsList = new ArrayList<>();
        mRecyclerView = findViewById(R.id.reciclador);
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(),wordsList);
        mRecyclerView.setHasFixedSize(true);
        // Routes the adapter's taps back to itemClicked.
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A grid with a span count of 1 lays the items out as a single column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);
        // Fills the list that was handed to the adapter above, while still inside onCreate and
        // before the first layout.
        prepareWordsList();
    }

    /**
     * position indexes wordsList directly, so any value outside 0..6 throws
     * IndexOutOfBoundsException. Each tap overwrites the same eight keys, so only the latest
     * exercise is kept.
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
        // commit() is synchronous, so the values are stored before the next line starts
        // DetailRAct.
        mEditor.commit();
        startActivity(new Intent(getApplication(), DetailRAct.class));
    }

    private void prepareWordsList() {
        // Each entry passes a short string, two string resources, a gif file name, then hint_reps
        // with "15" and hint_series with "2". Every entry here uses the same "15" and "2".
        Word word = new Word("Nevs3w-r_bs", R.string.z16, R.string.Desc_z16, "z16.gif", R.string.hint_reps,"15", R.string.hint_series,"2");
        wordsList.add(word);
        word = new Word("Y7G1Vp_f314", R.string.z04, R.string.Desc_z04, "z04.gif", R.string.hint_reps,"15", R.string.hint_series,"2");
        wordsList.add(word);
        word = new Word("e84sxfF4Uv0", R.string.z84, R.string.Desc_z84, "z84.gif", R.string.hint_reps,"15", R.string.hint_series,"2");
        wordsList.add(word);
        word = new Word("1N6IO0p89mQ", R.string.z90, R.string.Desc_z90, "z90.gif", R.string.hint_reps,"15", R.string.hint_series,"2");
        wordsList.add(word);
        word = new Word("GzjEFH4ioqY", R.string.z39, R.string.Desc_z39, "z39.gif", R.string.hint_reps,"15", R.string.hint_series,"2");
        wordsList.add(word);
        word = new Word("p4_2zLcvmLY", R.string.z79, R.string.Desc_z79, "z79.gif", R.string.hint_reps,"15", R.string.hint_series,"2");
        wordsList.add(word);
        word = new Word("RbeZLKiAk50", R.string.z74, R.string.Desc_z74, "z74.gif", R.string.hint_reps,"15", R.string.hint_series,"2");
        wordsList.add(word);
    }
    // INICIO MENU
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Applies the same rule as the banner: a true monthly flag picks main_pro and anything
        // else picks main. The nested biyearly and yearly checks do nothing.
        if(getSubscribeItemValueFromPref(SubsActivity.monthlyId)) {
            getMenuInflater().inflate(R.menu.main_pro, menu);
            if(getSubscribeItemValueFromPref(SubsActivity.biyearlyId)) {
                if(getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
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

        // Returns at once, so a share tap never reaches the Up check or the superclass.
        if (id == R.id.action_share) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT,
                    "https://play.google.com/store/apps/details?id=com.dalnetor.legworkoutslegexercise");
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, "Share with"));
            return true;
        }

        // Unlike share, this branch and the next do not return, so control falls through to the
        // home check and then to super.onOptionsItemSelected.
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
    // The listener is attached after loadAd and both callbacks are empty, so load results change
    // nothing on screen.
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
    // mBottomBanner is set from findViewById in onCreate. A subscriber's banner is hidden and
    // never loaded, but it is still resumed, paused and destroyed by these callbacks.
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
