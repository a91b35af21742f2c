/*
 * Shows one day of a leg routine as a single-column list of seven exercises, with a header, a
 * toolbar and an ad banner controlled by stored subscription flags. onCreate sets up the views,
 * decides the banner from the "MyPrefLegs" preferences, attaches AdapterRutina to wordsList and
 * then fills the list in prepareWordsList. When a row is tapped, itemClicked writes that
 * exercise's fields to the "spWords" preferences and starts DetailRAct. The options menu is picked
 * from the same flags. The resume, pause and destroy callbacks are forwarded to the banner.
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

public class R1Dia29Activityy extends AppCompatActivity implements AdapterRutina.ClickListener {

    /**
     * Registered with addTestDevice in setUpBottomBanner and used nowhere else here.
     */
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";

    private Toolbar mToolBar;
    private RecyclerView mRecyclerView;
    private List<Word> wordsList;
    /**
     * Shares the list object held in wordsList, so items appended afterwards reach the adapter
     * without a new data set.
     */
    AdapterRutina mRecyclerAdapter;
     TextView t_level, t_nEjercicios;

    private Context mContext;
    /**
     * Points at the "spWords" file, which carries the tapped exercise; the subscription flags live
     * in "MyPrefLegs".
     */
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;


    /**
     * Both helpers below open the file by this name, so renaming it leaves earlier subscription
     * flags behind in the old file.
     */
    public static final String PREF_FILE = "MyPrefLegs";

    /**
     * Get the preference object for the app to access preference values
     *
     * @return SharedPreferences object
     */
    private SharedPreferences getPreferenceObject() {
        // MODE_PRIVATE: the file is readable only by this app.
        return getApplicationContext().getSharedPreferences(PREF_FILE, MODE_PRIVATE);
    }

    /**
     * Get the preference Editor instance to modify preferences
     *
     * @return SharedPreferences.Editor object
     */
    private SharedPreferences.Editor getPreferenceEditObject() {
        // Passing 0 is equivalent to MODE_PRIVATE, so the editor writes to the same file that
        // getPreferenceObject reads.
        SharedPreferences pref = getApplicationContext().getSharedPreferences(
                PREF_FILE, 0);
        return pref.edit();
    }

    /**
     * Get the Subscription Item value whether subscribed or not
     *
     * @param itemName subscription item id
     * @return true if subscribed
     */
    public boolean getSubscribeItemValueFromPref(String itemName) {
        // Returns false for a key that is absent, so a user with no stored flag is treated as
        // unsubscribed.
        return getPreferenceObject().getBoolean(itemName, false);
    }

    /**
     * Save Subscribe Item Value to Preference
     *
     * @param itemName subscription item id
     * @param itemValue whether subscribed
     */
    public void saveSubscribeItemValueToPref(String itemName,
                                             boolean itemValue) {
        // commit blocks until the write finishes, so getSubscribeItemValueFromPref sees the value
        // immediately afterwards.
        getPreferenceEditObject().putBoolean(itemName, itemValue).commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rutinas_ejercicios);


        t_level = findViewById(R.id.t_level);
        t_level.setText(R.string.rutina7);
        t_nEjercicios = findViewById(R.id.t_nEjercicios);
        // Must be kept in step by hand with prepareWordsList, which adds seven entries.
        t_nEjercicios.setText("7");

        ImageView imagenFondo = findViewById(R.id.image);
        imagenFondo.setImageResource(R.drawable.rutina_7);

        // Fetched before the branch because both the hide path and setUpBottomBanner use it.
        mBottomBanner = findViewById(R.id.av_bottom_banner);
        // The outcome depends on the monthly flag alone: true sets GONE, false requests an ad
        // regardless of the biyearly and yearly flags. The deeper checks repeat the same
        // visibility.
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)) {
            // User has paid for the Item
            mBottomBanner.setVisibility(View.GONE);
            if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId)) {
                mBottomBanner.setVisibility(View.GONE);
                if (getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
                    mBottomBanner.setVisibility(View.GONE);
                }
            }
        }else{
            setUpBottomBanner();
        }

        mToolBar = findViewById(R.id.toolbar);

        setSupportActionBar(mToolBar);


        // Non-null here because setSupportActionBar was called on the line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.dia29);

        mSharedPreferences = getSharedPreferences("spWords", MODE_PRIVATE);

        wordsList = new ArrayList<>();

        mRecyclerView = findViewById(R.id.reciclador);

        // Built around the empty list; the entries arrive through prepareWordsList before the
        // RecyclerView first lays out.
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(),wordsList);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);

        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        mRecyclerView.setItemAnimator(itemAnimator);

        // A span count of 1 gives a plain one-column list.
        RecyclerView.LayoutManager llm= new GridLayoutManager(this,1);
        mRecyclerView.setLayoutManager(llm);
        mRecyclerView.setAdapter(mRecyclerAdapter);

        // Called last, so the adapter, listener and layout manager are already in place; the
        // insertion order becomes the row positions.
        prepareWordsList();
    }
    @Override
    public void itemClicked(View view, int position) {
        // The row position is used as a list index; for example, position 0 is the z20 entry,
        // whose values are "20" and "3".
        final Word word = wordsList.get(position);
        int titulo = word.getTitulo();
        int cantidad = word.getCantidad();
        int series = word.getSeries();
        String cantidad_a = word.getCantidad_a();
        String series_a= word.getSeries_a();
        String gif = word.getGif();
        String video = word.getVideo();
        int texto = word.getTexto();

        // The same fixed keys are overwritten on each tap, so only the latest choice is kept.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("titulo", titulo);
        mEditor.putInt("cantidad", cantidad);
        mEditor.putInt("series", series);
        mEditor.putString("cantidad_a", cantidad_a);
        mEditor.putString("series_a", series_a);
        mEditor.putString("gif", gif);
        mEditor.putString("video", video);
        mEditor.putInt("texto", texto);
        // commit completes synchronously, so the values are stored before the next activity is
        // launched.
        mEditor.commit();

        // The intent carries no extras; the exercise details are passed only through the
        // preferences.
        Intent i = new Intent(getApplication(), DetailRAct.class);
        startActivity(i);
    }

    private void prepareWordsList() {

        // The arguments after the gif name are label and value pairs: hint_reps with the
        // repetition text and hint_series with the number of sets.
        Word word = new Word("cGd6TOb4q1I", R.string.z20, R.string.Desc_z20, "z20.gif", R.string.hint_reps, "20", R.string.hint_series, "3");
        wordsList.add(word);

        Word word0 = new Word("P4JLDGwpY1w", R.string.z78, R.string.Desc_z78, "z78.gif", R.string.hint_reps, "15", R.string.hint_series, "2");
        wordsList.add(word0);

        Word word1 = new Word("e84sxfF4Uv0", R.string.z84, R.string.Desc_z84,"z84.gif", R.string.hint_reps, "12", R.string.hint_series, "2");
        wordsList.add(word1);

        Word word2 = new Word("Gd_n6VHpwJQ", R.string.z45, R.string.Desc_z45, "z45.gif", R.string.hint_reps, "12", R.string.hint_series, "2");
        wordsList.add(word2);

        Word word4 = new Word("8ZT4m47m0bU", R.string.z54, R.string.Desc_z54, "z54.gif", R.string.hint_reps, "12", R.string.hint_series, "2");
        wordsList.add(word4);

        // The z84 exercise appears a second time with the same values as word1, so both rows write
        // the same details.
        Word word3 = new Word("e84sxfF4Uv0", R.string.z84, R.string.Desc_z84, "z84.gif", R.string.hint_reps, "12", R.string.hint_series, "2");
        wordsList.add(word3);

        Word word5 = new Word("KM56YRZ-RJ8", R.string.z42, R.string.Desc_z42, "z42.gif", R.string.hint_reps, "15", R.string.hint_series, "2");
        wordsList.add(word5);

    }

    /**
     * AdMob banner
     */
    private AdView mBottomBanner;


    /**
     * main_pro is inflated when the monthly flag is true and main otherwise; the inner checks have
     * empty bodies.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)) {
            getMenuInflater().inflate(R.menu.main_pro, menu);
            if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId)) {
                if (getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
                }
            }
        }else{
            //user has not bought the item
            getMenuInflater().inflate(R.menu.main, menu);
        }

        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Handles share and returns true straight away, so the later checks are skipped.
        if (id == R.id.action_share) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.dalnetor.legworkoutslegexercise");
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent,"Share with"));
            return true;
        }

        // Neither this branch nor the other-apps branch returns, so both continue to
        // super.onOptionsItemSelected after starting their activity.
        if (id == R.id.action_versiongold) {
            Intent intent = new Intent(this, SubsActivity.class);
            startActivity(intent);
        }

        if (id == R.id.otrasapps) {
            Intent intent = new Intent(Intent.ACTION_VIEW);

            intent.setData(Uri.parse("https://play.google.com/store/apps/dev?id=6714107968326890021"));
            startActivity(intent);
        }

        // The toolbar's up arrow just finishes this activity.
        if (item.getItemId() == android.R.id.home) {
            Log.i("ActionBar", "Atrás!");
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Called only when the monthly flag is false, so no ad request is made for users with that
     * flag set.
     */
    private void setUpBottomBanner() {

        // Create an ad request with the test device registered.
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder().addTestDevice(DEVICE_ID);

        AdRequest adRequest = adRequestBuilder.build();

        // Load the banner ad.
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

    /**
     * {@link AdView#resume()} when activity is resumed
     * */
    @Override
    protected void onResume() {
        super.onResume();

        // The banner field is assigned in onCreate; the null check only helps if that lookup
        // returned no view, and a hidden banner is still resumed.
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }

    /**
     * {@link AdView#pause()} when activity is paused
     * */
    @Override
    protected void onPause() {
        super.onPause();

        // Pauses the banner view even when it was hidden for a subscriber.
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }
    }

    /**
     * {@link AdView#destroy()} when activity is destroyed
     * */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Destroys the banner after the superclass call, whether or not an ad was loaded.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }


}
