/*
 * Shows one fixed workout routine as a one-column list of four exercises. The monthly subscription
 * flag in "MyPrefLegs" decides whether an ad banner loads and which options menu is inflated.
 * onCreate sets the header and banner, wires the toolbar and RecyclerView, and then fills
 * wordsList. A tapped row's exercise fields are committed to the "spWords" preferences before
 * DetailRAct is opened, so the detail screen finds them stored. The banner is resumed, paused and
 * destroyed together with the activity.
 */
package com.dalnetor.legworkoutslegexercise.Ent.R6.Rutinas;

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

public class Rutina6R7Activity extends AppCompatActivity implements AdapterRutina.ClickListener {
    /**
     * The only file name used for the subscription flags here; both helpers below open it.
     */
    public static final String PREF_FILE = "MyPrefLegs";

    /**
     * "MyPrefLegs" keeps the subscription flags apart from the
     * "spWords" hand-off file.
     */
    private SharedPreferences getPreferenceObject() {

        return getApplicationContext().getSharedPreferences(PREF_FILE, MODE_PRIVATE);
    }

    /**
     * Returns a new editor each time, so its changes must be committed on that same editor.
     */
    private SharedPreferences.Editor getPreferenceEditObject() {

        SharedPreferences pref = getApplicationContext().getSharedPreferences(PREF_FILE, MODE_PRIVATE);
        return pref.edit();
    }

    /**
     * Missing keys read as false, so a user with no saved flag gets the ad banner and the plain
     * menu.
     */
    public boolean getSubscribeItemValueFromPref(final String itemName) {
        SharedPreferences pref = getPreferenceObject();
        return pref.getBoolean(itemName, false);
    }

    /**
     * commit stores the flag before it returns, so a later getSubscribeItemValueFromPref call
     * reads the new value.
     */
    public void saveSubscribeItemValueToPref(final String itemName,
                                             final boolean status) {
        SharedPreferences.Editor editor = getPreferenceEditObject();
        editor.putBoolean(itemName, status).commit();
    }

    /**
     * Handed to addTestDevice in setUpBottomBanner so the matching device is sent test ads.
     */
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";

    private Toolbar mToolBar;

    /**
     * Set to "spWords" in onCreate; itemClicked writes the chosen exercise through it.
     */
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;

    private Context mContext;

    AdapterRutina mRecyclerAdapter;

    private RecyclerView mRecyclerView;

    /**
     * Its order fixes both the row order and the index that itemClicked reads by position.
     */
    private List<Word> wordsList;
    TextView t_nEjercicios;
    TextView t_level;

    /**
     * Kept even when hidden, so the lifecycle methods below still forward to it.
     */
    private AdView mBottomBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rutinas_ejercicios);



        t_level = findViewById(R.id.t_level);
        t_level.setText(R.string.minutos_20);
        t_nEjercicios = findViewById(R.id.t_nEjercicios);
        // A literal that is not computed from the list; it equals the four entries in
        // prepareWordsList and must be updated with them.
        t_nEjercicios.setText("4");
        ImageView iv = findViewById(R.id.image);
        iv.setImageResource(R.drawable.rutina_6);


        mBottomBanner = findViewById(R.id.av_bottom_banner);
        // The branch depends on the monthly flag alone: true hides the banner, false calls
        // setUpBottomBanner. The inner flags are read only once the banner is already gone.
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId) == true) {
            // Do your stuff for Monthly
            mBottomBanner.setVisibility(View.GONE);
            if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId) == true) {
                // Do your stuff for Bi-yearly
                mBottomBanner.setVisibility(View.GONE);
                if (getSubscribeItemValueFromPref(SubsActivity.yearlyId) == true) {
                    // Do your stuff for yearly
                    mBottomBanner.setVisibility(View.GONE);
                }
            }
        } else {
            setUpBottomBanner();
        }


        //conectar con la barra de herramientas
        mToolBar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);
        // Safe to dereference because setSupportActionBar has just run; the up arrow arrives later
        // as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.rutinas7);

        mSharedPreferences = getSharedPreferences("spWords", Context.MODE_PRIVATE);

        wordsList = new ArrayList<>();
        mRecyclerView = findViewById(R.id.reciclador);
        // The adapter gets the empty list, and prepareWordsList fills it at the end of onCreate
        // with no notify call, before the first layout.
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 gives a single column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);
        prepareWordsList();
    }

    @Override
    public void itemClicked(View view, int position) {
        // The tapped position indexes wordsList directly, so the list must match the rows in order
        // and size.
        Word word = wordsList.get(position);

        int titulo = word.getTitulo();
        int cantidad = word.getCantidad();
        int series = word.getSeries();
        String cantidad_a = word.getCantidad_a();
        String series_a = word.getSeries_a();
        String gif = word.getGif();
        String video = word.getVideo();
        int texto = word.getTexto();


        // No extras go with the Intent below, so these eight "spWords" keys carry the exercise;
        // every tap replaces the previous values.
        mEditor = mSharedPreferences.edit();

        mEditor.putInt("titulo", titulo);
        mEditor.putInt("cantidad", cantidad);
        mEditor.putInt("series", series);
        mEditor.putString("cantidad_a", cantidad_a);
        mEditor.putString("series_a", series_a);
        mEditor.putString("gif", gif);
        mEditor.putString("video", video);
        mEditor.putInt("texto", texto);


        // commit writes synchronously, which stores the values before DetailRAct is launched.
        mEditor.commit();

        Intent i = new Intent(getApplication(), DetailRAct.class);

        startActivity(i);
    }

    private void prepareWordsList() {

        // Each entry takes a string, title and description resources, a gif file name, and two
        // hint resources followed by counts as text. All four use "20" and "2".
        Word word = new Word("sNKyT22Drak", R.string.z02, R.string.Desc_z02, "z02.gif", R.string.hint_reps, "20", R.string.hint_series, "2");
        wordsList.add(word);
        word = new Word("setxD5B4_Sk", R.string.z06, R.string.Desc_z06, "z06.gif", R.string.hint_reps, "20", R.string.hint_series, "2");
        wordsList.add(word);
        word = new Word("Y7G1Vp_f314", R.string.z04, R.string.Desc_z04, "z04.gif", R.string.hint_reps, "20", R.string.hint_series, "2");
        wordsList.add(word);
        word = new Word("KM56YRZ-RJ8", R.string.z42, R.string.Desc_z42, "z42.gif", R.string.hint_reps, "20", R.string.hint_series, "2");
        wordsList.add(word);


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Mirrors the banner choice: the monthly flag alone picks main_pro over main, and the
        // nested checks do not affect it.
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId) == true) {
            // Do your stuff for Monthly
            getMenuInflater().inflate(R.menu.main_pro, menu);
            if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId) == true) {
                // Do your stuff for Bi-yearly
                if (getSubscribeItemValueFromPref(SubsActivity.yearlyId) == true) {
                    // Do your stuff for yearly
                }
            }
        } else {

            getMenuInflater().inflate(R.menu.main, menu);
        }


        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // Shares the store link as plain text; the chooser lets the user pick the target app.
            case R.id.action_share:

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.dalnetor.legworkoutslegexercise");
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, "Share with"));
                return true;
            case R.id.action_versiongold:
                //ir a la activity version de pago
                Intent i = new Intent(this, SubsActivity.class);
                startActivity(i);
            default:

        }
        // Opens the developer's store page in whichever app handles the link.
        if (item.getItemId() == R.id.otrasapps) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/dev?id=6714107968326890021"));
            startActivity(intent);

        }
        if (item.getItemId() == android.R.id.home) {
            Log.i("ActionBar", "Atrás!");
            // finish drops this activity, and the screen below it on the back stack shows again.
            finish();
            return true;
        }
        // Anything not handled above goes to the default handling.
        return super.onOptionsItemSelected(item);
    }

    private void setUpBottomBanner() {

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();
        mBottomBanner.loadAd(adRequest);
        // The listener's callbacks are empty, so load results are ignored.
        mBottomBanner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pausing and resuming the AdView with the activity keeps its work in step with the
        // screen.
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
        // Releases the AdView when the activity ends; it is not touched after this.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }


}
