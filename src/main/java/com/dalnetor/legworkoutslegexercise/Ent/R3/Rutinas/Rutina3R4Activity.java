/*
 * Shows one fixed workout routine as a single-column list of four exercises, with a header for
 * level, exercise count and image, and an ad banner. onCreate reads the subscription flags from
 * the "MyPrefLegs" preferences file to choose between hiding the banner and loading an ad. The
 * same flags choose which options menu is inflated. Tapping a row copies that exercise's fields
 * into the "spWords" preferences file and then opens DetailRAct. The banner's pause, resume and
 * destroy calls follow the activity lifecycle.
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

public class Rutina3R4Activity extends AppCompatActivity implements AdapterRutina.ClickListener{


    /**
     * Registered as a test device on every ad request built in setUpBottomBanner.
     */
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";
    private AdView mBottomBanner;

    TextView t_level,t_nEjercicios;

    AdapterRutina mRecyclerAdapter;

    private List<Word> wordsList;

    private Context mContext;

    private RecyclerView mRecyclerView;

    private Toolbar mToolBar;

    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;

    public static final String PREF_FILE = "MyPrefLegs";

    private SharedPreferences getPreferenceObject() {
        // This file holds the subscription flags and is separate from the
        // "spWords" file.
        return getApplicationContext().getSharedPreferences(PREF_FILE, MODE_PRIVATE);
    }

    /**
     * Opens the same "MyPrefLegs" file as getPreferenceObject and returns a new editor each call,
     * so changes apply only after that editor is committed.
     */
    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref = getApplicationContext().getSharedPreferences(PREF_FILE, MODE_PRIVATE);
        return pref.edit();
    }

    /**
     * Returns false for any key never written, so a device with no stored purchase flags is
     * treated as unsubscribed and shows ads.
     */
    public boolean getSubscribeItemValueFromPref(String keyFlag) {
        SharedPreferences pref = getPreferenceObject();
        return pref.getBoolean(keyFlag, false);
    }

    /**
     * commit() writes synchronously, so a later getSubscribeItemValueFromPref call in this process
     * reads the new value.
     */
    public void saveSubscribeItemValueToPref(String keyFlag,boolean value) {
        SharedPreferences.Editor editor = getPreferenceEditObject();
        editor.putBoolean(keyFlag,value);
        editor.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rutinas_ejercicios);

        /** textView con información de la rutina */
        t_level = findViewById(R.id.t_level);
        t_level.setText(R.string.rutina3);

        t_nEjercicios = findViewById(R.id.t_nEjercicios);
        // Hard-coded count that matches the four entries prepareWordsList adds; keep the two in
        // step when editing the routine.
        t_nEjercicios.setText("4");

        /** añado la imagen de cada rutina */
        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(R.drawable.rutina_3);

        //Comparar si el precio a pagado para quitar anuncios
        mBottomBanner = findViewById(R.id.av_bottom_banner);
        // Only the monthly flag decides the outcome: when it is true the banner is hidden whatever
        // the other two flags hold, and when it is false an ad is loaded even if the biyearly or
        // yearly flag is true.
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
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.rutinas4);

        // This file holds the selected exercise passed to the detail screen, separate from the
        // subscription flags.
        mSharedPreferences=getSharedPreferences("spWords",MODE_PRIVATE );

        wordsList = new ArrayList<>();

        mRecyclerView = findViewById(R.id.reciclador);
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(Rutina3R4Activity.this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 lays the grid out as one column, one exercise per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this,1));
        mRecyclerView.setAdapter(mRecyclerAdapter);

        // Runs after the adapter has been given wordsList, so the entries are added to the same
        // list object the adapter was built with.
        prepareWordsList();

    }

    @Override
    public void itemClicked(View view, int position) {
        // The position comes from the adapter and indexes wordsList directly, so the list order
        // set in prepareWordsList is the order the rows map to.
        Word word = wordsList.get(position);

        int titulo = word.getTitulo();
        int cantidad = word.getCantidad();
        int series = word.getSeries();

        String cantidad_a = word.getCantidad_a();
        String series_a = word.getSeries_a();
        String gif = word.getGif();
        String video = word.getVideo();

        int texto = word.getTexto();

        mEditor = mSharedPreferences.edit();
        mEditor.putInt("titulo", titulo);
        mEditor.putInt("cantidad", cantidad);
        mEditor.putInt("series", series);
        mEditor.putString("cantidad_a", cantidad_a);
        mEditor.putString("series_a", series_a);
        mEditor.putString("gif", gif);
        mEditor.putString("video", video);
        mEditor.putInt("texto", texto);
        // commit() is synchronous, so all eight keys are on disk before DetailRAct is started on
        // the next line; each tap overwrites the previous exercise's values under the same keys.
        mEditor.commit();

        startActivity(new Intent(getApplication(), DetailRAct.class));


    }

    private void prepareWordsList() {

        // Each Word takes a string id, title and description string resources, a gif file name,
        // then a reps hint resource with its text "15" and a series hint resource with its series
        // count; three of the four entries here use 3 or 4 series.
        Word word = new Word( "1N6IO0p89mQ", R.string.z90,R.string.Desc_z90,"z90.gif", R.string.hint_reps, "15",  R.string.hint_series, "3");
        wordsList.add(word);

// 1

        word = new Word( "GzjEFH4ioqY", R.string.z39,R.string.Desc_z39,"z39.gif", R.string.hint_reps, "15",  R.string.hint_series, "4");
        wordsList.add(word);

// 2

        word = new Word( "dfI5p6mjDFo", R.string.z41,R.string.Desc_z41,"z41.gif", R.string.hint_reps, "15",  R.string.hint_series, "4");
        wordsList.add(word);

// 3

        word = new Word( "KM56YRZ-RJ8", R.string.z42,R.string.Desc_z42,"z42.gif", R.string.hint_reps, "15",  R.string.hint_series, "3");
        wordsList.add(word);

// 4

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Uses the same monthly-flag rule as the banner: a true value inflates the pro menu,
        // anything else inflates the regular menu.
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
        //respond to menu item selection
        int id = item.getItemId();

        // Share returns at once, while the subscription and other-apps branches fall through to
        // the home check and then to super.
        if (id == R.id.action_share) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.dalnetor.legworkoutslegexercise");
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, "Share with"));
            return true;
        }

        if (id == R.id.action_versiongold) {
            startActivity(new Intent(this, SubsActivity.class));
        }

        if (id == R.id.otrasapps) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID"));
            startActivity(intent);
        }

        // The toolbar's up arrow arrives as android.R.id.home because onCreate enabled display of
        // home as up; finishing returns to the previous screen.
        if (item.getItemId() == android.R.id.home) {
            Log.i("ActionBar", "Atrás!");
            this.finish();
            return true;
        }
        return super.onOptionsItemSelected(item);

    }

    private void setUpBottomBanner() {
        // Called only when the monthly flag is false, so for subscribers no ad request is ever
        // made.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(DEVICE_ID).build();
        mBottomBanner.loadAd(adRequest);
        mBottomBanner.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
            }
        });
    }

    //Pause & Resume Admob
    @Override
    protected void onResume() {
        super.onResume();
        // The banner is looked up in onCreate, so this guard only matters if the layout provides
        // no view with that id.
        if ( mBottomBanner != null ){
            mBottomBanner.resume();
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        if( mBottomBanner != null ) {
            mBottomBanner.pause();
        }
    }
    @Override
    protected void onDestroy() {
        // Destroy the AdView.
        super.onDestroy();
        // Releases the banner's resources after the activity itself is torn down.
        if( mBottomBanner != null ){
            mBottomBanner.destroy();
        }
    }


}
