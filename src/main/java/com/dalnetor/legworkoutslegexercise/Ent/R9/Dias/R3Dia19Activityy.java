/*
 * Shows a second day of the same routine on the shared exercise-list layout. onCreate sets the
 * header to the routine name, a fixed count of eleven and the routine image. It hides the bottom
 * banner or loads an ad depending on a subscription flag in "MyPrefLegs", then attaches an adapter
 * over wordsList, which prepareWordsList fills. A tap stores the chosen exercise's fields in the
 * "spWords" preferences and starts DetailRAct, which gets the selection only through those stored
 * keys. The menu, the item handling and the banner lifecycle follow the same flag and the same
 * order of calls.
 */
package com.dalnetor.legworkoutslegexercise.Ent.R9.Dias;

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

public class R3Dia19Activityy extends AppCompatActivity implements AdapterRutina.ClickListener {

    /**
     * Created in onCreate over wordsList and given this activity as its click listener, so row
     * taps reach itemClicked.
     */
    AdapterRutina mRecyclerAdapter;
    private RecyclerView mRecyclerView;
    /**
     * Points at "spWords", the file itemClicked fills with the tapped exercise; the subscription
     * flags live in PREF_FILE instead.
     */
    private SharedPreferences mSharedPreferences; // shared preferences
    private Context mContext;
    private Toolbar mToolBar;
    TextView t_level;
    TextView t_nEjercicios;
    /**
     * File whose boolean entries, keyed by SubsActivity product ids, decide whether ads and the
     * pro menu apply.
     */
    static public final String PREF_FILE = "MyPrefLegs";
    private SharedPreferences.Editor mEditor;  //shared preferences
    /**
     * Order here is display order; itemClicked looks rows up by adapter position in this list.
     */
    private List<Word> wordsList;

    /**
     * Set from the layout in onCreate; the lifecycle methods pass pause, resume and destroy on to
     * it.
     */
    private AdView mBottomBanner;

    // AdMob test device
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";
    /**
     * MODE_PRIVATE: only this app can read the file.
     */
    private SharedPreferences getPreferenceObject() {
        // Opened through the application context on every call, with no handle cached between
        // calls.
        return getApplicationContext().getSharedPreferences(PREF_FILE, MODE_PRIVATE);
    }

    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref = getApplicationContext().getSharedPreferences(PREF_FILE, MODE_PRIVATE);
        return pref.edit();
    }

    /**
     * Defaults to false for an unknown or never-saved id, so the ad path and the standard menu are
     * the result without a stored subscription.
     */
    public boolean getSubscribeItemValueFromPref(String productId) {
        return getPreferenceObject().getBoolean(productId, false);
    }

    /**
     * The synchronous commit() means the flag is on disk before this method returns.
     */
    public void saveSubscribeItemValueToPref(String productId, boolean value) {
        getPreferenceEditObject().putBoolean(productId, value).commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rutinas_ejercicios);
        t_level=findViewById(R.id.t_level);
        t_level.setText(R.string.rutina9);
        t_nEjercicios=findViewById(R.id.t_nEjercicios);
        // Must equal the number of entries prepareWordsList adds, eleven here; nothing updates it
        // from the list.
        t_nEjercicios.setText("11");

        ImageView iv=findViewById(R.id.image);
        iv.setImageResource(R.drawable.rutina_9);


        // banner

        mBottomBanner =  findViewById(R.id.av_bottom_banner);
        // The monthly flag alone selects the outcome. When it is true the banner goes GONE and the
        // nested biyearly and yearly checks repeat the same call. When it is false
        // setUpBottomBanner runs, even if only the yearly or biyearly flag is set.
        if ( getSubscribeItemValueFromPref(SubsActivity.monthlyId)) {
            mBottomBanner.setVisibility(View.GONE);
            if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId)) {
                mBottomBanner.setVisibility(View.GONE);
                if (getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
                    mBottomBanner.setVisibility(View.GONE);
                }
            }
        } else
            setUpBottomBanner();

        mToolBar=findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);
        // Works only because setSupportActionBar has just installed the layout's toolbar as the
        // action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.dia19);

        // shared preferences
        mSharedPreferences = getSharedPreferences("spWords", MODE_PRIVATE);
        wordsList = new ArrayList<>();
        // reference to recycler view in the layout
        mRecyclerView = findViewById(R.id.reciclador);
        // create vertical Recycler
        mRecyclerAdapter= new AdapterRutina(getApplicationContext(),wordsList);
        mRecyclerView.setHasFixedSize(true);


        // set click listener
        mRecyclerAdapter.setListener(this);

        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        // attach animation to recycler view
        mRecyclerView.setItemAnimator(itemAnimator);
        // set  layout manager to recycler view
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 1);
        // GridLayoutManager with one span gives a single vertical column of rows.
        mRecyclerView.setLayoutManager(mLayoutManager);
        // attach adapter to recycler view
        mRecyclerView.setAdapter(mRecyclerAdapter);

        // Fills the list after the adapter is set and without a notify call, while still inside
        // onCreate and before the first layout.
        prepareWordsList();

    }

    @Override
    public void itemClicked(View view, int position) {
        // get the selected word details
        Word clickedWord = wordsList.get(position);
        // grab the details t shared preferences
        int Titulo = clickedWord.getTitulo();
        int Cantidad = clickedWord.getCantidad();
        int Series = clickedWord.getSeries();
        String Cantidad_a = clickedWord.getCantidad_a();
        String Series_a = clickedWord.getSeries_a();
        String Gif = clickedWord.getGif();
        String Video = clickedWord.getVideo();
        int Texto = clickedWord.getTexto();
        // open shared preferences editor
        mEditor = mSharedPreferences.edit();

        // store the details to shared preferences
        mEditor.putInt("titulo", Titulo);
        mEditor.putInt("cantidad", Cantidad);
        mEditor.putInt("series", Series);
        mEditor.putString("cantidad_a", Cantidad_a);
        mEditor.putString("series_a", Series_a);
        mEditor.putString("gif", Gif);
        mEditor.putString("video", Video);
        mEditor.putInt("texto", Texto);
        // apply the changes
        mEditor.commit();
        // start DetailRAct
        Intent intent = new Intent(getApplication(),DetailRAct.class);
        startActivity(intent);
    }

    // Prepare words list shown by the adapter
    private void prepareWordsList() {

        // Eleven entries in display order. The rep text is a free-form string passed through
        // unchanged, e.g. "12", "15", "25" or "10" in this list.
        Word word = new Word("uFcrpTqOOzQ", R.string.z30,R.string.Desc_z30,"z30.gif",R.string.hint_reps,"12",R.string.hint_series,"2");
        wordsList.add(word);

        word = new Word("qcRAk5ydfu0",R.string.z01,R.string.Desc_z01,"z01.gif",R.string.hint_reps,"12",R.string.hint_series,"2");
        wordsList.add(word);

        word = new Word("x08sjIS7Q-Y",R.string.z03,R.string.Desc_z03,"z03.gif",R.string.hint_reps,"12",R.string.hint_series,"2");
        wordsList.add(word);

        word = new Word("P4JLDGwpY1w",R.string.z78,R.string.Desc_z78,"z78.gif",R.string.hint_reps,"15",R.string.hint_series,"2");
        wordsList.add(word);

        word = new Word("eeswH9_hBGk",R.string.z36,R.string.Desc_z36,"z36.gif",R.string.hint_reps,"25",R.string.hint_series,"2");
        wordsList.add(word);

        word = new Word("1N6IO0p89mQ",R.string.z90,R.string.Desc_z90,"z90.gif",R.string.hint_reps,"25",R.string.hint_series,"2");
        wordsList.add(word);

        word = new Word("P7nsub4t6AE",R.string.z49,R.string.Desc_z49,"z49.gif",R.string.hint_reps,"25",R.string.hint_series,"2");
        wordsList.add(word);

        // Same video id, name and gif as the z39 entries of the other day, with a single "15" rep
        // text instead of a range.
        word = new Word("GzjEFH4ioqY",R.string.z39,R.string.Desc_z39,"z39.gif",R.string.hint_reps,"15",R.string.hint_series,"2");
        wordsList.add(word);

        word = new Word("udBYUk9Hyro",R.string.z46,R.string.Desc_z46,"z46.gif",R.string.hint_reps,"10",R.string.hint_series,"2");
        wordsList.add(word);

        word = new Word("D7rwphgy1kY",R.string.z47,R.string.Desc_z47,"z47.gif",R.string.hint_reps,"15",R.string.hint_series,"2");
        wordsList.add(word);

        // Final entry; adding or removing one here also requires changing the "11" set in
        // onCreate.
        word = new Word("8BLeDR1QCwc",R.string.z48,R.string.Desc_z48,"z48.gif",R.string.hint_reps,"15",R.string.hint_series,"2");
        wordsList.add(word);


    }




    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only the monthly flag picks main_pro over main, and the inner checks have no effect on
        // the menu. Returning true shows it.
        if ( getSubscribeItemValueFromPref(SubsActivity.monthlyId) ) {
            getMenuInflater().inflate(R.menu.main_pro, menu);
            if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId)) {
                if (getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
                }
            }
        }else{
            getMenuInflater().inflate(R.menu.main, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        Intent intent;
        int id=item.getItemId();

        // Shares the app's store page link as plain text through a chooser and returns true
        // immediately.
        if (id==R.id.action_share){
            intent= new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            String sAux="https://play.google.com/store/apps/details?id=com.dalnetor.legworkoutslegexercise";
            intent.putExtra(Intent.EXTRA_TEXT, sAux);
            startActivity(Intent.createChooser(intent, "Share with"));

            return true;
        }
        // Neither this branch nor the next returns, so after starting their activity the method
        // continues to the home check and ends in super.onOptionsItemSelected.
        if (id==R.id.action_versiongold){
            intent= new Intent(this,SubsActivity.class);
            startActivity(intent);
        }
        if (id==R.id.otrasapps){
            intent= new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/dev?id=6714107968326890021"));
            startActivity(intent);
        }
        int itemId = item.getItemId();
        // Sent by the up arrow enabled in onCreate; finish() closes this screen and returns to the
        // previous one.
        if (itemId == android.R.id.home) {
            Log.i("ActionBar", "Atrás!");
            this.finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void setUpBottomBanner() {
        // DEVICE_ID is added as a test device, so that device receives test ads rather than live
        // ones.
        AdRequest request = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();

        mBottomBanner.loadAd(request);
        // Set after loadAd is called; both callbacks are empty, so ad events do not change this
        // screen.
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
        // Passes the activity's resume and pause on to the ad view.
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
        // Frees the ad view's resources when the activity is destroyed.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }
}
