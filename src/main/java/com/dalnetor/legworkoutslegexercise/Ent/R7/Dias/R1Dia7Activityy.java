/*
 * Shows a fixed list of eight exercises for one day of a routine. When one is tapped, the activity
 * saves that exercise's fields in the "spWords" preferences and opens the detail screen. onCreate
 * sets the header text and image, then checks the subscription flags in "MyPrefLegs" to hide the
 * bottom banner or request an ad. It then wires the toolbar and the RecyclerView, and fills
 * wordsList only at the end. itemClicked indexes the same wordsList, so it depends on
 * prepareWordsList having run. The options menu follows the same monthly flag, and the lifecycle
 * callbacks pass resume, pause and destroy on to the banner.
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

public class R1Dia7Activityy extends AppCompatActivity implements AdapterRutina.ClickListener {
    /**
     * Preferences file for the subscription flags, kept apart from "spWords", which carries the
     * tapped exercise.
     */
    public static final String PREF_FILE = "MyPrefLegs";
    TextView t_level, t_nEjercicios;
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";
    //Private Vars
    private Context mContext;
    private RecyclerView mRecyclerView;
    /**
     * Positions reported by the adapter are indexes into this list, in the order prepareWordsList
     * adds them.
     */
    private List<Word> wordsList;

    /**
     * Bound to "spWords" in onCreate and written only by itemClicked.
     */
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;

    private AdView mBottomBanner;

    private Toolbar mToolBar;

    AdapterRutina mRecyclerAdapter;
    //---------------------------------------------- otras versiones
    private SharedPreferences getPreferenceObject() {
        // The application context is used, so every activity shares the
        // "MyPrefLegs" file.
        return getApplicationContext().getSharedPreferences(PREF_FILE, MODE_PRIVATE);
    }
    /**
     * Returns a new editor on every call; its changes are stored only when the caller commits.
     */
    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref = getApplicationContext().getSharedPreferences(PREF_FILE, MODE_PRIVATE);
        return pref.edit();
    }
    /**
     * A key that was never stored reads as false, so a new install is treated as not subscribed.
     */
    public boolean getSubscribeItemValueFromPref(String subscribe_item_id) {
        SharedPreferences pref = getPreferenceObject();
        return pref.getBoolean(subscribe_item_id, false);
    }
    /**
     * commit() writes synchronously, so a read right after this call returns the saved value.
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
        // A literal that matches the eight entries added in prepareWordsList. It is not derived
        // from the list size, so any change to the list must be mirrored here.
        t_nEjercicios.setText("8");
        //imagenes
        ImageView image = findViewById(R.id.image);
        image.setImageResource(R.drawable.rutina_7);
        //---------------------------------------------------------------------------------------admob
        //Admob---------------------------------------
        mBottomBanner = findViewById(R.id.av_bottom_banner);
        // The banner depends on the monthly flag alone. If it is false, an ad is requested
        // regardless of the other two flags. If it is true, the banner is hidden and never loaded,
        // and the nested checks only repeat GONE.
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)) {
            mBottomBanner.setVisibility(View.GONE);

            if(getSubscribeItemValueFromPref(SubsActivity.biyearlyId)){
                mBottomBanner.setVisibility(View.GONE);

                if(getSubscribeItemValueFromPref(SubsActivity.yearlyId)){
                    mBottomBanner.setVisibility(View.GONE);
                }
            }

        } else {
            // Called only when the monthly flag is false, after mBottomBanner has been found
            // above.
            setUpBottomBanner();
        }
        //---------------------------------------
        mToolBar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);
        // Works only because setSupportActionBar ran on the line above. The up arrow enabled here
        // is delivered to onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.dia7);

        // Must be set before the list can be tapped, because itemClicked writes through it.
        mSharedPreferences = getSharedPreferences("spWords", MODE_PRIVATE);
        wordsList = new ArrayList<>();
        mRecyclerView = findViewById(R.id.reciclador);

        // The adapter is built on the still-empty list, and this activity becomes its item click
        // listener.
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this); // item click

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);

        // Called after the adapter is attached; adds the eight entries to wordsList.
        prepareWordsList();

    }

    @Override
    public void itemClicked(View view, int position) {
        // position maps straight into wordsList. For example, position 4 is the fifth entry, z36
        // with reps "15". A value outside 0..7 would throw IndexOutOfBoundsException.
        Word word = wordsList.get(position);
        int n_title = word.getTitulo();
        int n_num = word.getCantidad();
        int series= word.getSeries();
        String cantidad = word.getCantidad_a();
        String series_a = word.getSeries_a();
        String img = word.getGif();
        String video = word.getVideo(); // video id code youtube
        int descripcion= word.getTexto();


        // The same eight keys are overwritten on each tap, so "spWords" holds only the latest
        // choice.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("titulo", n_title);
        mEditor.putInt("cantidad", n_num);
        mEditor.putInt("series", series);
        mEditor.putString("cantidad_a", cantidad);
        mEditor.putString("series_a", series_a);
        mEditor.putString("gif", img);
        mEditor.putString("video", video);
        mEditor.putInt("texto", descripcion);
        // commit() completes the write before the detail screen is started on the next line. The
        // Intent carries no extras, so the exercise data reaches the detail screen only through
        // "spWords".
        mEditor.commit();

        startActivity(new Intent(getApplication(), DetailRAct.class));

    }


    /**
     * Every entry passes, in this order: a video id, a title string, a description string, a gif
     * file name, then a label resource and text for reps and another for series. The series text
     * is "2" throughout.
     */
    private void prepareWordsList() {

        Word word;

        //1---------------------------------------------
        word = new Word("qcRAk5ydfu0", R.string.z01, R.string.Desc_z01, "z01.gif", R.string.hint_reps, "12", R.string.hint_series, "2");
        wordsList.add(word);
        //2-------------------------------------------
        word = new Word("nRtDrd__ibI", R.string.z05, R.string.Desc_z05, "z05.gif", R.string.hint_reps, "12", R.string.hint_series, "2");
        wordsList.add(word);
        //3-----------------------------------------------------
        word = new Word("setxD5B4_Sk", R.string.z06, R.string.Desc_z06, "z06.gif", R.string.hint_reps, "12", R.string.hint_series, "2");
        wordsList.add(word);
        //4----------------------------------------------
        word = new Word("e84sxfF4Uv0", R.string.z84, R.string.Desc_z84, "z84.gif", R.string.hint_reps, "12", R.string.hint_series, "2");
        wordsList.add(word);
        //5-----------------------------------------------------
        word = new Word("eeswH9_hBGk", R.string.z36, R.string.Desc_z36, "z36.gif", R.string.hint_reps, "15", R.string.hint_series, "2");
        // From this entry on, the reps text is "15" instead of "12".
        wordsList.add(word);
        //6-------------------------------------------------------------
        word = new Word("1N6IO0p89mQ", R.string.z90, R.string.Desc_z90, "z90.gif", R.string.hint_reps, "15", R.string.hint_series, "2");
        wordsList.add(word);
        //7--------------------------------------------
        word = new Word("nRtDrd__ibI", R.string.z05, R.string.Desc_z05, "z05.gif", R.string.hint_reps, "15", R.string.hint_series, "2");
        // The same exercise as entry 2, listed again with reps "15" instead of "12".
        wordsList.add(word);
        //8-------------------------------------------------------------
        word = new Word("uFcrpTqOOzQ", R.string.z30, R.string.Desc_z30, "z30.gif", R.string.hint_reps, "15", R.string.hint_series, "2");
        wordsList.add(word);

    }

    //-----------------------------------------Menu------------------------------------------------
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflates main_pro when the monthly flag is set and main otherwise. The inner biyearly
        // and yearly checks have empty bodies. Returning true makes the menu appear.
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
        // Each id is checked by a separate if. Only share and the home arrow return true at once;
        // the other two branches continue to the remaining checks and the superclass call.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_share) {
            // Sends plain text through a chooser, letting the user choose which app handles it.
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
            // Starts SubsActivity on top of this screen; this activity stays on the back stack.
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
            // finish() closes this screen and returns to the activity that launched it.
            Log.i("ActionBar", "Atrás!");
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
    //--------------------------------------------Admob----------------------------------------------
    private void setUpBottomBanner() {
        // The request registers DEVICE_ID as a test device before loading. The listener is
        // attached after loadAd, and its two callbacks are empty.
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
        // mBottomBanner is set in onCreate, which runs before onResume. For subscribers the view
        // is only hidden, so resume and pause still reach it even though no ad was loaded.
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
        // Destroys the banner after the activity's own teardown has run.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }

}
