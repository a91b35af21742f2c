/*
 * Shows one fixed workout routine as a one-column list of nine exercises, with an ad banner and an
 * options menu that depend on subscription flags stored in the "MyPrefLegs" preferences. onCreate
 * fills the header, decides on the banner, sets up the toolbar and RecyclerView, and then fills
 * wordsList through prepareWordsList. Tapping a row calls itemClicked, which copies that
 * exercise's fields into the "spWords" preferences before it opens DetailRAct, so the write must
 * come before the launch. The menu is chosen from the same flag as the banner, and the banner's
 * resume, pause and destroy follow the activity lifecycle.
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

public class Rutina6R6Activity extends AppCompatActivity implements AdapterRutina.ClickListener {
    /**
     * Both preference helpers below open this name, so the subscription flags are read and written
     * only under this file.
     */
    public static final String PREF_FILE = "MyPrefLegs";

    /**
     * This file holds the subscription flags, separate from the
     * "spWords" file used for the exercise hand-off.
     */
    private SharedPreferences getPreferenceObject() {

        return getApplicationContext().getSharedPreferences(PREF_FILE, MODE_PRIVATE);
    }

    /**
     * Opens the same file as getPreferenceObject and returns a new editor on each call, so changes
     * must be committed on the editor that is returned.
     */
    private SharedPreferences.Editor getPreferenceEditObject() {

        SharedPreferences pref = getApplicationContext().getSharedPreferences(PREF_FILE, MODE_PRIVATE);
        return pref.edit();
    }

    /**
     * A missing key reads as false, so until a flag is saved the user counts as not subscribed: an
     * ad is requested and the plain menu is inflated.
     */
    public boolean getSubscribeItemValueFromPref(final String itemName) {
        SharedPreferences pref = getPreferenceObject();
        return pref.getBoolean(itemName, false);
    }

    /**
     * commit writes before it returns, so a call to getSubscribeItemValueFromPref right after this
     * one sees the new value.
     */
    public void saveSubscribeItemValueToPref(final String itemName,
                                             final boolean status) {
        SharedPreferences.Editor editor = getPreferenceEditObject();
        editor.putBoolean(itemName, status).commit();
    }

    /**
     * Passed to addTestDevice in setUpBottomBanner, so the matching device is served test ads
     * instead of live ones.
     */
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";

    private Toolbar mToolBar;

    /**
     * Opened on "spWords" in onCreate, before the adapter is set, so it is ready by the time
     * itemClicked can run.
     */
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;

    private Context mContext;

    AdapterRutina mRecyclerAdapter;

    private RecyclerView mRecyclerView;

    /**
     * The order of entries is the display order, and itemClicked uses the tapped position as an
     * index into this list.
     */
    private List<Word> wordsList;
    TextView t_level;
    TextView t_nEjercicios;

    /**
     * Assigned in onCreate whether or not ads are shown, so the lifecycle methods still reach it
     * when it is hidden.
     */
    private AdView mBottomBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rutinas_ejercicios);



        t_level = findViewById(R.id.t_level);
        t_level.setText(R.string.minutos_15);
        t_nEjercicios = findViewById(R.id.t_nEjercicios);
        // The count is a literal and is not taken from wordsList.size(); it matches the nine
        // entries added in prepareWordsList and has to be changed along with them.
        t_nEjercicios.setText("9");
        ImageView iv = findViewById(R.id.image);
        iv.setImageResource(R.drawable.rutina_6);


        mBottomBanner = findViewById(R.id.av_bottom_banner);
        // Only the monthly flag chooses the branch: true hides the banner and false requests an
        // ad. The nested checks run only after the banner is already hidden.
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
        // Not null here, because the toolbar was just installed as the action bar; its up arrow
        // comes back to onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.rutinas6);

        mSharedPreferences = getSharedPreferences("spWords", Context.MODE_PRIVATE);

        wordsList = new ArrayList<>();
        mRecyclerView = findViewById(R.id.reciclador);
        // The adapter receives the list while it is still empty. Rows are added by
        // prepareWordsList at the end of onCreate, with no change notification, before the list is
        // first laid out.
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A grid with a span of 1 lays the exercises out in a single column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);
        prepareWordsList();
    }

    @Override
    public void itemClicked(View view, int position) {
        // position is used directly as an index into wordsList, so it must come from a list with
        // the same order and size.
        Word word = wordsList.get(position);

        int titulo = word.getTitulo();
        int cantidad = word.getCantidad();
        int series = word.getSeries();
        String cantidad_a = word.getCantidad_a();
        String series_a = word.getSeries_a();
        String gif = word.getGif();
        String video = word.getVideo();
        int texto = word.getTexto();


        // DetailRAct is started without extras, so these eight keys in "spWords" are the only data
        // handed to it. Each click overwrites the values left by the previous click.
        mEditor = mSharedPreferences.edit();

        mEditor.putInt("titulo", titulo);
        mEditor.putInt("cantidad", cantidad);
        mEditor.putInt("series", series);
        mEditor.putString("cantidad_a", cantidad_a);
        mEditor.putString("series_a", series_a);
        mEditor.putString("gif", gif);
        mEditor.putString("video", video);
        mEditor.putInt("texto", texto);


        // Unlike apply, commit finishes writing before it returns, so the values are stored before
        // startActivity launches the detail screen.
        mEditor.commit();

        Intent i = new Intent(getApplication(), DetailRAct.class);

        startActivity(i);
    }

    private void prepareWordsList() {

        // Each entry takes a string, title and description resources, a gif file name, and two
        // hint resources, each followed by a count as text. All nine use "20" after the reps hint,
        // and all but the fourth (z78, "1") use "2" after the series hint.
        Word word = new Word("R4repvKqAmw", R.string.z33, R.string.Desc_z33, "z33.gif", R.string.hint_reps, "20", R.string.hint_series, "2");
        wordsList.add(word);
        word = new Word("SzlE8B9SV6U", R.string.z15, R.string.Desc_z15, "z15.gif", R.string.hint_reps, "20", R.string.hint_series, "2");
        wordsList.add(word);
        word = new Word("nRtDrd__ibI", R.string.z05, R.string.Desc_z05, "z05.gif", R.string.hint_reps, "20", R.string.hint_series, "2");
        wordsList.add(word);
        word = new Word("P4JLDGwpY1w", R.string.z78, R.string.Desc_z78, "z78.gif", R.string.hint_reps, "20", R.string.hint_series, "1");
        wordsList.add(word);
        word = new Word("mb20Un3wPSY", R.string.z14, R.string.Desc_z14, "z14.gif", R.string.hint_reps, "20", R.string.hint_series, "2");
        wordsList.add(word);
        word = new Word("Nevs3w-r_bs", R.string.z16, R.string.Desc_z16, "z16.gif", R.string.hint_reps, "20", R.string.hint_series, "2");
        wordsList.add(word);
        word = new Word("Y7G1Vp_f314", R.string.z04, R.string.Desc_z04, "z04.gif", R.string.hint_reps, "20", R.string.hint_series, "2");
        wordsList.add(word);
        word = new Word("1N6IO0p89mQ", R.string.z90, R.string.Desc_z90, "z90.gif", R.string.hint_reps, "20", R.string.hint_series, "2");
        wordsList.add(word);
        word = new Word("4h8Kr1iYGqs", R.string.z43, R.string.Desc_z43, "z43.gif", R.string.hint_reps, "20", R.string.hint_series, "2");
        wordsList.add(word);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The same monthly-only choice as the banner: main_pro when the flag is true and main
        // otherwise. The nested checks do not change which menu is shown.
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
            // Sends the store link as plain text through a chooser, so the user picks the app that
            // receives it.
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
        if (item.getItemId() == R.id.otrasapps) {
            // ACTION_VIEW with an https URI lets whichever app handles the link open the
            // developer's store page.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/dev?id=6714107968326890021"));
            startActivity(intent);

        }
        if (item.getItemId() == android.R.id.home) {
            Log.i("ActionBar", "Atrás!");
            // finish closes this screen and returns to the one below it on the back stack.
            finish();
            return true;
        }
        // Items not handled above fall back to the default handling.
        return super.onOptionsItemSelected(item);
    }

    private void setUpBottomBanner() {

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();
        mBottomBanner.loadAd(adRequest);
        // Both callbacks are empty, so a load result changes nothing in this activity.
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
        // Resume, pause and destroy are passed on to the AdView so its work starts and stops with
        // the activity.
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
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }


}
