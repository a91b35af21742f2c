/*
 * Shows a fixed day of the routine as a one-column list of seven exercises and, on a tap, stores
 * the chosen exercise in the spWords preferences before opening DetailRAct. A monthly subscription
 * flag in the MyPrefLegs preferences hides the bottom banner and selects the pro menu; otherwise
 * an ad is requested and the standard menu is used. onCreate wires banner, toolbar, preferences,
 * adapter and list in that order, and itemClicked depends on the preferences handle and list it
 * creates. Resume, pause and destroy are passed on to the banner.
 */
package com.dalnetor.legworkoutslegexercise.Ent.R10.Dias;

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

public class R4Dia29Activityy extends AppCompatActivity implements AdapterRutina.ClickListener {
    /**
     * Holds the subscription flags; it is distinct from spWords, which carries the selected
     * exercise.
     */
    public static final String PREF_FILE = "MyPrefLegs";
    /**
     * Supplied to addTestDevice in setUpBottomBanner.
     */
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";

    /**
     * Assigned in onCreate to spWords and used by itemClicked for each write.
     */
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;

    /**
     * Display order of the rows; itemClicked looks up the tapped row by the adapter position, so
     * the adapter and this list must share that order.
     */
    private List<Word> wordsList;
    private Context mContext;
    private Toolbar mToolBar;
    private RecyclerView mRecyclerView;
    AdapterRutina mRecyclerAdapter;
    private AdView mBottomBanner;

    TextView t_level, t_nEjercicios;


    /**
     * Each call fetches MyPrefLegs from the application context in private mode.
     */
    private SharedPreferences getPreferenceObject() {
        return getApplicationContext().getSharedPreferences(PREF_FILE, MODE_PRIVATE);
    }

    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref = getApplicationContext().getSharedPreferences(PREF_FILE, MODE_PRIVATE);
        return pref.edit();
    }

    /**
     * An absent key yields false, so a missing flag means not subscribed.
     */
    public boolean getSubscribeItemValueFromPref(final String type) {
        return getPreferenceObject().getBoolean(type, false);
    }

    /**
     * Stores one flag with a synchronous commit and ignores whether it succeeded.
     */
    public void saveSubscribeItemValueToPref(final String key, final boolean value) {
        getPreferenceEditObject().putBoolean(key, value).commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rutinas_ejercicios);

        t_level = findViewById(R.id.t_level);
        t_level.setText(R.string.rutina10);

        t_nEjercicios = findViewById(R.id.t_nEjercicios);
        // Hard-coded to match the seven rows in prepareWordsList; it does not follow the list size
        // on its own.
        t_nEjercicios.setText("7");
        ImageView iv = findViewById(R.id.image);
        iv.setImageResource(R.drawable.rutina_10);

        // view by Id
        mBottomBanner = findViewById(R.id.av_bottom_banner);


        // The banner is hidden and never loaded only when the monthly flag is true; the nested
        // biyearly and yearly checks sit inside that branch and repeat the same GONE call, so
        // those two flags alone never suppress the ad.
        if(getSubscribeItemValueFromPref(SubsActivity.monthlyId)){
            mBottomBanner.setVisibility(View.GONE);

            if(getSubscribeItemValueFromPref(SubsActivity.biyearlyId)){
                mBottomBanner.setVisibility(View.GONE);

                if(getSubscribeItemValueFromPref(SubsActivity.yearlyId)){
                    mBottomBanner.setVisibility(View.GONE);
                }
            }
        }else {
            setUpBottomBanner();
        }



        mToolBar = findViewById(R.id.toolbar);

        setSupportActionBar(mToolBar);
        // The home arrow is handled in onOptionsItemSelected, where it finishes the activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.dia29);

        // Overwritten on every tap, so it only ever holds the most recent exercise.
        mSharedPreferences = getSharedPreferences("spWords", Context.MODE_PRIVATE);

        wordsList = new ArrayList<>();
        mRecyclerView =  findViewById(R.id.reciclador);
        // Setting this activity as the listener sends row taps to itemClicked.
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // One span per row gives a plain vertical list.
        final GridLayoutManager mGridLayoutManager = new GridLayoutManager(this, 1);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        mRecyclerView.setAdapter(mRecyclerAdapter);

        // Fills the list given to the adapter once the RecyclerView is fully wired.
        prepareWordsList();

    }

    @Override
    public void itemClicked(View view, int position) {
        // Throws IndexOutOfBoundsException if position lies outside the seven rows.
        Word word = wordsList.get(position);

        int titulo = word.getTitulo();
        int cantidad = word.getCantidad();
        int series = word.getSeries();
        String cantidad_a = word.getCantidad_a();
        String series_a = word.getSeries_a();
        String gif = word.getGif();
        String video = word.getVideo();
        int texto = word.getTexto();

        // Writes the eight fields under fixed keys and commits synchronously, so the values are
        // stored before DetailRAct starts; nothing travels in the Intent itself.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("titulo",titulo);
        mEditor.putInt("cantidad",cantidad);
        mEditor.putInt("series",series);
        mEditor.putString("cantidad_a",cantidad_a);
        mEditor.putString("series_a",series_a);
        mEditor.putString("gif",gif);
        mEditor.putString("video",video);
        mEditor.putInt("texto",texto);
        mEditor.commit();

        Intent i = new Intent(getApplication(), DetailRAct.class);
        startActivity(i);

    }

    /**
     * Builds seven rows in display order; the z84 exercise appears twice, third with a series
     * count of "3" and sixth with "2", and each entry is a separate Word so taps on either row
     * store that row's own counts.
     */
    private void prepareWordsList() {
        Word word1 = new Word("cGd6TOb4q1I",R.string.z20,R.string.Desc_z20,"z20.gif",R.string.hint_reps,"20",R.string.hint_series,"3");
        wordsList.add(word1);
        Word word2 = new Word("sNKyT22Drak",R.string.z02,R.string.Desc_z02,"z02.gif",R.string.hint_reps,"12",R.string.hint_series,"2");
        wordsList.add(word2);
        Word word3 = new Word("e84sxfF4Uv0",R.string.z84,R.string.Desc_z84,"z84.gif",R.string.hint_reps,"12",R.string.hint_series,"3");
        wordsList.add(word3);
        Word word4 = new Word("Gd_n6VHpwJQ",R.string.z45,R.string.Desc_z45,"z45.gif",R.string.hint_reps,"12",R.string.hint_series,"3");
        wordsList.add(word4);
        Word word5 = new Word("8ZT4m47m0bU",R.string.z54,R.string.Desc_z54,"z54.gif",R.string.hint_reps,"12",R.string.hint_series,"3");
        wordsList.add(word5);
        Word word6 = new Word("e84sxfF4Uv0",R.string.z84,R.string.Desc_z84,"z84.gif",R.string.hint_reps,"12",R.string.hint_series,"2");
        wordsList.add(word6);
        Word wordf = new Word("KM56YRZ-RJ8",R.string.z42,R.string.Desc_z42,"z42.gif",R.string.hint_reps,"15",R.string.hint_series,"2");
        wordsList.add(wordf);

    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The monthly flag alone selects main_pro over main; the biyearly and yearly checks are
        // empty and have no effect on the menu.
        if(getSubscribeItemValueFromPref(SubsActivity.monthlyId)) {
            getMenuInflater().inflate(R.menu.main_pro, menu);

            if(getSubscribeItemValueFromPref(SubsActivity.biyearlyId)){

                if (getSubscribeItemValueFromPref(SubsActivity.yearlyId)){
                }
            }
        }else {
            getMenuInflater().inflate(R.menu.main, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Shares the store link as plain text via a chooser and ends handling here.
        if (id == R.id.action_share) {
            Intent compartir = new Intent(Intent.ACTION_SEND);
            compartir.setType("text/plain");
            String shareBody = "https://play.google.com/store/apps/details?id=com.dalnetor.legworkoutslegexercise";
            compartir.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(compartir, "Share with"));
            return true;
        }
        // Neither this branch nor the next returns, so execution continues to the home check and
        // finally to super.
        if(id == R.id.action_versiongold){
            Intent i = new Intent(this, SubsActivity.class);
            startActivity(i);
        }
        if (id == R.id.otrasapps) {
            Intent iapp = new Intent(Intent.ACTION_VIEW);
            iapp.setData(Uri.parse("https://play.google.com/store/apps/dev?id=6714107968326890021"));
            startActivity(iapp);
        }

        // Finishing the activity returns to whichever screen opened it.
        if (item.getItemId() == android.R.id.home) {
            Log.i("ActionBar", "Atrás!");
            this.finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reached only when the monthly flag is false; the request is sent before the listener is set,
     * and the listener's two callbacks are empty.
     */
    private void setUpBottomBanner(){
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();

        // Start loading the ad in the background.
        mBottomBanner.loadAd(adRequest);

        // Set Ad Listener to use the callbacks below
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
        // Keeps the banner in step with the activity, even when it is hidden.
        super.onResume();
        if (mBottomBanner != null)
            mBottomBanner.resume();
    }

    @Override
    protected void onPause() {
        // Stops banner activity while the screen is not in the foreground.
        super.onPause();
        if (mBottomBanner != null)
            mBottomBanner.pause();
    }

    @Override
    protected void onDestroy() {
        // Frees the banner when the activity is destroyed.
        super.onDestroy();
        if (mBottomBanner != null)
            mBottomBanner.destroy();
    }
}
