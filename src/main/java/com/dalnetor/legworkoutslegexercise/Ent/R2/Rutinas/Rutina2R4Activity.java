/*
 * Shows one workout routine screen: a header with a level label, an exercise count of 11 and a
 * picture, a one-column list of exercises, and a bottom ad banner unless the monthly subscription
 * flag is true. onCreate builds the views and reads that flag from the MyPrefLegs preference file
 * to decide on the banner. It then wires the list adapter with this activity as its click
 * listener, and fills the list last in prepareWordsList. A tap on a row copies that exercise's
 * fields into the separate spWords preference file, then opens DetailRAct with an Intent that
 * carries no extras. The options menu offers sharing, the subscription screen, a store page and
 * going back.
 */
package com.dalnetor.legworkoutslegexercise.Ent.R2.Rutinas;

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

import androidx.appcompat.app.ActionBar;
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
 * Implementing the adapter's click callback routes row taps back to itemClicked with the tapped
 * row's position.
 */
public class Rutina2R4Activity extends AppCompatActivity implements AdapterRutina.ClickListener {

    private AdView mBottomBanner;
    /**
     * Passed to the ad request builder as a test device id; setUpBottomBanner is its only user
     * here.
     */
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";
    /**
     * Name of the file that holds the subscription flags; both preference helpers open it in
     * private mode through the application context.
     */
    public static final String PREF_FILE = "MyPrefLegs";

    TextView t_nEjercicios;
    TextView t_level;
    /**
     * Opened in onCreate on the spWords file, which is separate from the subscription file;
     * itemClicked writes the chosen exercise into it.
     */
    private SharedPreferences mSharedPreferences;
    private Context mContext;

    /* Call the function for preference */
    private SharedPreferences getPreferenceObject() {
        return getApplicationContext().getSharedPreferences(PREF_FILE, MODE_PRIVATE);
    }

    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref = getApplicationContext().getSharedPreferences(PREF_FILE, MODE_PRIVATE);
        return pref.edit();
    }

    /**
     * A key that was never written yields false, so a fresh install counts as not subscribed: it
     * shows ads and the basic menu.
     */
    public boolean getSubscribeItemValueFromPref(String keyFlag) {
        SharedPreferences pref = getPreferenceObject();
        return pref.getBoolean(keyFlag, false);
    }

    /**
     * commit blocks until the write is done, so a read that follows sees the new value.
     */
    public void saveSubscribeItemValueToPref(String keyFlag, boolean value) {
        SharedPreferences.Editor editor = getPreferenceEditObject();
        editor.putBoolean(keyFlag, value);
        editor.commit();
    }
    private Toolbar mToolBar;
    /**
     * Holds the editor from the latest tap; a fresh one is taken on each click.
     */
    private SharedPreferences.Editor mEditor;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rutinas_ejercicios);

        t_level = findViewById(R.id.t_level);
        t_level.setText(R.string.rutina2);


        t_nEjercicios = findViewById(R.id.t_nEjercicios);
        // Hard-coded count that matches the 11 entries prepareWordsList adds, so adding or
        // removing an entry means changing this text too.
        t_nEjercicios.setText("11");

        ImageView photoImageView =  findViewById(R.id.image);
        photoImageView.setImageResource(R.drawable.rutina_2);


        mBottomBanner = findViewById(R.id.av_bottom_banner);

        // Only the monthlyId flag decides the banner. If it is true, the banner is hidden whatever
        // the other two flags hold. If it is false or unset, an ad is requested even when
        // biyearlyId or yearlyId is true.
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
        ActionBar actionBar = getSupportActionBar();
        // Shows the up arrow, whose press reaches onOptionsItemSelected as android.R.id.home.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(R.string.rutinas4);



        mSharedPreferences=getSharedPreferences("spWords",MODE_PRIVATE);

        wordsList = new ArrayList<>();
        mRecyclerView = findViewById(R.id.reciclador);



        // The adapter is handed the list while it is still empty; prepareWordsList later adds rows
        // to this same list object.
        mRecyclerAdapter= new AdapterRutina(getApplicationContext(), wordsList);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A grid with a span count of 1 lays the rows out as a single column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this,1));
        mRecyclerView.setAdapter(mRecyclerAdapter);

        prepareWordsList();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // findViewById leaves the field null if the layout lacks the view, so each lifecycle hook
        // checks before forwarding.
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




    /**
     * The position indexes wordsList directly, so it must lie in 0..size-1; with the 11 entries
     * here, position 10 is the last row.
     */
    @Override
    public void itemClicked(View view, int position) {

        // get the selected exercise
        Word currentWord=wordsList.get(position);
        int dtitulo = currentWord.getTitulo();
        int dcantidad = currentWord.getCantidad();
        int dseries = currentWord.getSeries();
        String dcantidad_a = currentWord.getCantidad_a();
        String dseries_a = currentWord.getSeries_a();
        String dgif = currentWord.getGif();
        String dvideo = currentWord.getVideo();
        int dtexto = currentWord.getTexto();
        // create an editor to write into the preferences
        mEditor=mSharedPreferences.edit();
        // write the selected exercise into the preferences

        mEditor.putInt("titulo",dtitulo);
        mEditor.putInt("cantidad",dcantidad);
        mEditor.putInt("series",dseries);
        mEditor.putString("cantidad_a",dcantidad_a);
        mEditor.putString("series_a",dseries_a);
        mEditor.putString("gif",dgif);
        mEditor.putString("video",dvideo);
        mEditor.putInt("texto",dtexto);

        // commit writes synchronously, so all eight values are stored before DetailRAct is
        // started.
        mEditor.commit();

        // No extras are attached; the selection is passed on only through the spWords preferences.
        Intent startDetail = new Intent(getApplication(), DetailRAct.class);
        startActivity(startDetail);
    }

    private List<Word> wordsList;
    AdapterRutina mRecyclerAdapter;
    private RecyclerView mRecyclerView;

    /**
     * Appends 11 exercises in display order. Each Word takes a string id, title and description
     * resources, a gif file name, a reps hint followed by "15", and a series hint followed by "1"
     * or "2". Repeated entries, such as z04 appearing twice, each become their own row.
     */
    private void prepareWordsList() {
        Word d3ataque = new Word("sNKyT22Drak", R.string.z02, R.string.Desc_z02, "z02.gif", R.string.hint_reps, "15", R.string.hint_series, "2");
        wordsList.add(d3ataque);

        d3ataque = new Word("x08sjIS7Q-Y", R.string.z03, R.string.Desc_z03, "z03.gif", R.string.hint_reps, "15",  R.string.hint_series, "1");
        wordsList.add(d3ataque);

        d3ataque = new Word("Nevs3w-r_bs", R.string.z16, R.string.Desc_z16, "z16.gif", R.string.hint_reps,"15", R.string.hint_series,  "1");
        wordsList.add(d3ataque);

        d3ataque = new Word("8DfxDglAL5Y", R.string.z22, R.string.Desc_z22, "z22.gif", R.string.hint_reps,"15", R.string.hint_series,  "1");
        wordsList.add(d3ataque);

        d3ataque = new Word("Y7G1Vp_f314", R.string.z04, R.string.Desc_z04, "z04.gif", R.string.hint_reps,"15", R.string.hint_series,  "1");
        wordsList.add(d3ataque);

        d3ataque = new Word("RpBphrBnkzM", R.string.z28, R.string.Desc_z28, "z28.gif", R.string.hint_reps,"15", R.string.hint_series,  "2");
        wordsList.add(d3ataque);

        d3ataque = new Word("dCf5YExPDwE", R.string.z10, R.string.Desc_z10, "z10.gif", R.string.hint_reps,"15", R.string.hint_series,  "1");
        wordsList.add(d3ataque);

        d3ataque = new Word("setxD5B4_Sk", R.string.z06, R.string.Desc_z06, "z06.gif", R.string.hint_reps,"15", R.string.hint_series,  "1");
        wordsList.add(d3ataque);

        d3ataque = new Word("qcRAk5ydfu0", R.string.z01, R.string.Desc_z01, "z01.gif", R.string.hint_reps,"15", R.string.hint_series,  "1");
        wordsList.add(d3ataque);

        d3ataque = new Word("Y7G1Vp_f314", R.string.z04, R.string.Desc_z04, "z04.gif", R.string.hint_reps,"15", R.string.hint_series,  "1");
        wordsList.add(d3ataque);

        d3ataque = new Word("nRtDrd__ibI", R.string.z05, R.string.Desc_z05, "z05.gif", R.string.hint_reps,"15", R.string.hint_series,  "1");
        wordsList.add(d3ataque);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The monthlyId flag alone picks the menu: main_pro when it is true, main otherwise; the
        // biyearly and yearly checks add no items.
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)) {
            getMenuInflater().inflate(R.menu.main_pro, menu);
            if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId)) {
                if (getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
                }

            }

        }else{
            getMenuInflater().inflate(R.menu.main, menu);
        }

        // Returning true makes the inflated menu appear.
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Sends the store link as plain text through a chooser and consumes the event.
        if (id == R.id.action_share) {
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.dalnetor.legworkoutslegexercise");
            startActivity(Intent.createChooser(i, "Share with"));

            return true;
        }

        // This branch and the next do not return, so control continues to the home check and then
        // to the superclass.
        if (id == R.id.action_versiongold) {
            startActivity(new Intent(this, SubsActivity.class));

        }
        if (id == R.id.otrasapps) {

            Intent browserIntent6 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=6714107968326890021"));
            startActivity(browserIntent6);
        }


        // The up arrow finishes this screen, which returns to the screen that launched it.
        if (item.getItemId() == android.R.id.home) {
            Log.i("ActionBar", "Atrás!");
            this.finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs only when the monthly flag is false. The request marks DEVICE_ID as a test device, and
     * the listener's callbacks are empty, so load and close events trigger nothing here.
     */
    private void setUpBottomBanner(){

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();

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
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the banner when the activity ends, completing the resume and pause forwarding
        // above.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }
}
