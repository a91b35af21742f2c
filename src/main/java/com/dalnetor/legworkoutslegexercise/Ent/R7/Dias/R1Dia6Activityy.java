/*
 * Shows a fixed list of six exercises for one day of a routine. When one is tapped, the activity
 * saves that exercise's fields in the "spWords" preferences and opens the detail screen. onCreate
 * fills the header and reads the subscription flags in "MyPrefLegs" to decide whether to hide the
 * bottom banner or request an ad. It then wires the toolbar and the RecyclerView and fills
 * wordsList last. itemClicked reads wordsList by position, so it relies on prepareWordsList having
 * run. The options menu is chosen from the same monthly flag, and the lifecycle callbacks pass
 * resume, pause and destroy on to the banner.
 */
package com.dalnetor.legworkoutslegexercise.Ent.R7.Dias;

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

public class R1Dia6Activityy extends AppCompatActivity implements AdapterRutina.ClickListener {
    /**
     * Name of the preferences file that holds the subscription flags. It is a different file from
     * "spWords", which carries the tapped exercise.
     */
    public static final String PREF_FILE = "MyPrefLegs";
    TextView t_level, t_nEjercicios;
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";
    //Private Vars
    private Context mContext;
    private RecyclerView mRecyclerView;
    /**
     * The order of this list defines the positions passed to itemClicked, so index 0 is the first
     * entry added in prepareWordsList.
     */
    private List<Word> wordsList;

    /**
     * Opened on "spWords" in onCreate and used only to hand the tapped exercise on.
     */
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;

    private AdView mBottomBanner;

    private Toolbar mToolBar;

    AdapterRutina mRecyclerAdapter;
    //---------------------------------------------- otras versiones
    private SharedPreferences getPreferenceObject() {
        // The application context is used, so every activity reads the
        // same "MyPrefLegs" file.
        return getApplicationContext().getSharedPreferences(PREF_FILE, MODE_PRIVATE);
    }
    /**
     * Returns a new editor on each call; nothing is stored until the caller commits.
     */
    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref = getApplicationContext().getSharedPreferences(PREF_FILE, MODE_PRIVATE);
        return pref.edit();
    }
    /**
     * A key that was never written reads as false, so a fresh install counts as not subscribed.
     */
    public boolean getSubscribeItemValueFromPref(String subscribe_item_id) {
        SharedPreferences pref = getPreferenceObject();
        return pref.getBoolean(subscribe_item_id, false);
    }
    /**
     * commit() writes synchronously, so a read right after this call sees the new value.
     */
    public void saveSubscribeItemValueToPref(String subscribe_item_id, boolean value) {
        SharedPreferences.Editor editor = getPreferenceEditObject();
        editor.putBoolean(subscribe_item_id, value);
        editor.commit();
    }
    //---------------- rutinas
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rutinas_ejercicios);

        // textos
        t_level = findViewById(R.id.t_level);
        t_level.setText(R.string.rutina7);
        t_nEjercicios = findViewById(R.id.t_nEjercicios);
        // Fixed text that matches the six entries added in prepareWordsList. It is not computed
        // from the list, so changing the list means changing this text too.
        t_nEjercicios.setText("6");
        //imagenes
        ImageView image = findViewById(R.id.image);
        image.setImageResource(R.drawable.rutina_7);
        //---------------------------------------------------------------------------------------admob
        //Admob---------------------------------------
        mBottomBanner = findViewById(R.id.av_bottom_banner);
        // Only the monthly flag decides the banner. When it is false, an ad is requested whatever
        // the biyearly and yearly flags hold. When it is true, the banner is hidden and no request
        // is made, and the nested checks only set GONE again.
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)) {
            mBottomBanner.setVisibility(View.GONE);

            if(getSubscribeItemValueFromPref(SubsActivity.biyearlyId)){
                mBottomBanner.setVisibility(View.GONE);

                if(getSubscribeItemValueFromPref(SubsActivity.yearlyId)){
                    mBottomBanner.setVisibility(View.GONE);
                }
            }

        } else {
            // Reached only when the monthly flag is false, and only after mBottomBanner has been
            // assigned above.
            setUpBottomBanner();
        }
        //---------------------------------------
        mToolBar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);
        // getSupportActionBar() returns the toolbar set on the line above, so that call must come
        // first. The up arrow enabled here arrives in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.dia6);

        // Opened before any tap can arrive, because itemClicked writes through it.
        mSharedPreferences = getSharedPreferences("spWords", MODE_PRIVATE);
        wordsList = new ArrayList<>();
        mRecyclerView = findViewById(R.id.reciclador);

        // The adapter receives the empty list created above, and this activity becomes its click
        // listener.
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this); // item click

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);

        // Runs last, after the adapter is attached, and fills wordsList with six entries.
        prepareWordsList();

    }

    @Override
    public void itemClicked(View view, int position) {
        // position indexes wordsList directly. For example, tapping the third row gives position
        // 2, the z51 entry. Any position outside 0..5 would throw IndexOutOfBoundsException.
        Word word = wordsList.get(position);
        int n_title = word.getTitulo();
        int n_num = word.getCantidad();
        int series= word.getSeries();
        String cantidad = word.getCantidad_a();
        String series_a = word.getSeries_a();
        String img = word.getGif();
        String video = word.getVideo(); // video id code youtube
        int descripcion= word.getTexto();


        // Each tap overwrites the same eight keys, so only the most recent selection is kept.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("titulo", n_title);
        mEditor.putInt("cantidad", n_num);
        mEditor.putInt("series", series);
        mEditor.putString("cantidad_a", cantidad);
        mEditor.putString("series_a", series_a);
        mEditor.putString("gif", img);
        mEditor.putString("video", video);
        mEditor.putInt("texto", descripcion);
        // commit() finishes the write before the next line starts the detail screen. No Intent
        // extras are set, so the exercise data travels only through "spWords".
        mEditor.commit();

        startActivity(new Intent(getApplication(), DetailRAct.class));

    }


    /**
     * Each entry passes, in order: a video id, a title string, a description string, a gif file
     * name, then a label resource and text for reps and another for series. All six entries use
     * "2" series.
     */
    private void prepareWordsList() {

        Word word;

        //1---------------------------------------------
        word = new Word("dfI5p6mjDFo", R.string.z60, R.string.Desc_z60, "z60.gif", R.string.hint_reps, "12", R.string.hint_series, "2");
        wordsList.add(word);
        //2-------------------------------------------
        word = new Word("PCZJbQdYpsI", R.string.z32, R.string.Desc_z32, "z32.gif", R.string.hint_reps, "12", R.string.hint_series, "2");
        wordsList.add(word);
        //3-----------------------------------------------------
        word = new Word("_GCwqq-gKc4", R.string.z51, R.string.Desc_z51, "z51.gif", R.string.hint_reps, "12", R.string.hint_series, "2");
        wordsList.add(word);
        //4-------------------------------------------------------------
        word = new Word("GzjEFH4ioqY", R.string.z39, R.string.Desc_z39, "z39.gif", R.string.hint_reps, "12", R.string.hint_series, "2");
        wordsList.add(word);
        //5-----------------------------------------------------
        word = new Word("_GCwqq-gKc4", R.string.z51, R.string.Desc_z51, "z51.gif", R.string.hint_reps, "12", R.string.hint_series, "2");
        // Entries 5 and 6 repeat the exercises of entries 3 and 4. Entry 6 differs only in its
        // reps text, "15" instead of "12".
        wordsList.add(word);
        //6-------------------------------------------------------------
        word = new Word("GzjEFH4ioqY", R.string.z39, R.string.Desc_z39, "z39.gif", R.string.hint_reps, "15", R.string.hint_series, "2");
        wordsList.add(word);


    }

    //-----------------------------------------Menu------------------------------------------------
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // A user with the monthly flag set gets the main_pro menu, and everyone else gets main.
        // The inner biyearly and yearly checks change nothing. Returning true makes the menu show.
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)) {
            getMenuInflater().inflate(R.menu.main_pro, menu);
            if(getSubscribeItemValueFromPref(SubsActivity.biyearlyId)){
                if(getSubscribeItemValueFromPref(SubsActivity.yearlyId)){
                }
            }
        } else   {
            // inflate menu
            getMenuInflater().inflate(R.menu.main, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each id is tested by its own if. Only share and the home arrow return true directly; the
        // other two branches fall through to the later checks and then the superclass call.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_share) {
            // Sends plain text through a chooser, so the user picks which app receives it.
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT,
                    "https://play.google.com/store/apps/details?id=com.dalnetor.legworkoutslegexercise");
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, "Share with"));

            return true;
        }
        //return to version Gold
        if(id == R.id.action_versiongold){
            // Opens SubsActivity on top of this screen without finishing this one.
            Intent intent = new Intent(this, SubsActivity.class);
            startActivity(intent);
        }

        if (id == R.id.otrasapps) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID"));
            startActivity(intent);
        }
        //---------------------flecha de retorno---------------
        if (item.getItemId() == android.R.id.home) { //retorno toolbar
            // finish() closes this screen and returns to whatever activity launched it.
            Log.i("ActionBar", "Atrás!");
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
    //--------------------------------------------Admob----------------------------------------------
    private void setUpBottomBanner() {
        // Builds the request with DEVICE_ID registered as a test device, then loads it into the
        // banner. The listener is attached after loadAd, and both of its callbacks are empty.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(DEVICE_ID).build();
        mBottomBanner.loadAd(adRequest);

        mBottomBanner.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Code to be executed when when Ad is closed.
            }

            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mBottomBanner is assigned in onCreate, which runs before these callbacks. For
        // subscribers the view is only hidden, so these calls still reach it even though no ad was
        // requested.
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
        // Releases the banner's resources after the activity's own teardown has run.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }

}
