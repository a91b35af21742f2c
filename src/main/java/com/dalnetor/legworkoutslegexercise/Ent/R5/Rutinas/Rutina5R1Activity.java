/*
 * Shows a shorter leg routine of 7 exercises, using the same flow as the other routine screens.
 * The monthly subscription flag in "MyPrefLegs" decides whether the bottom banner loads an ad and
 * which options menu is inflated. A tap copies the chosen Word's fields into the "spWords"
 * preferences and opens DetailRAct. Only the hard-coded count, the toolbar title and the contents
 * of prepareWordsList differ between these screens.
 */
package com.dalnetor.legworkoutslegexercise.Ent.R5.Rutinas;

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

public class Rutina5R1Activity extends AppCompatActivity
        implements AdapterRutina.ClickListener {

    TextView t_level,t_nEjercicios;
    private Toolbar mToolBar;
    private Context mContext;
    /**
     * Shared with other screens by name, so subscription flags saved anywhere under this file are
     * read here too.
     */
    public static final String PREF_FILE = "MyPrefLegs";
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;

    private RecyclerView mRecyclerView;
    private List<Word> wordsList;
    AdapterRutina mRecyclerAdapter;

    // AdMob banner
    private AdView mBottomBanner;
    // Testing ID
    public static final String DEVICE_ID =
            "899ABEC6DA55F3824DEA401D5FBA9793";
    private SharedPreferences getPreferenceObject() {
        return getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }

    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref =
                getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        return pref.edit();
    }

    /**
     * Missing keys read as false, so until a flag is stored the user is treated as unsubscribed.
     */
    public boolean getSubscribeItemValueFromPref(String itemName) {
        return getPreferenceObject().getBoolean(itemName, false);
    }

    public void saveSubscribeItemValueToPref(String itemName, boolean value) {
        // commit() blocks until the write finishes, so the returned flag is visible right away to
        // getSubscribeItemValueFromPref.
        getPreferenceEditObject().putBoolean(itemName, value).commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_rutinas_ejercicios);


        t_level = findViewById(R.id.t_level);
        t_level.setText(R.string.rutina5);
        t_nEjercicios  = findViewById(R.id.t_nEjercicios);
        // Must equal the number of entries added in prepareWordsList, which is 7.
        t_nEjercicios.setText("7");


        // ACTIVAR STIKY BANNER AQUI
        mBottomBanner = findViewById(R.id.av_bottom_banner);

        //Check if Monthly is subscribed if so not showing ads
        boolean monthlySubscribed =
                getSubscribeItemValueFromPref(SubsActivity.monthlyId);
        // The ad is requested only in the else branch, so a stored monthly flag alone is enough to
        // suppress ads on this screen.
        if (monthlySubscribed) {
            mBottomBanner.setVisibility(View.GONE);

            //Biyearly and Yearly are only checked when Monthly is subscribed
            boolean biyearlySubscribed =
                    getSubscribeItemValueFromPref(SubsActivity.biyearlyId);
            if (biyearlySubscribed) {
                mBottomBanner.setVisibility(View.GONE);

                boolean yearlySubscribed =
                        getSubscribeItemValueFromPref(SubsActivity.yearlyId);
                if (yearlySubscribed) {
                    mBottomBanner.setVisibility(View.GONE);
                }
            }
        }else{
            setUpBottomBanner();
        }







        ImageView theBackground = findViewById(R.id.image);
        theBackground.setImageResource(R.drawable.rutina_5);

        // Obtiene el Toolbar y lo setea como ActionBar
        mToolBar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);

        // Muestra el icono atras
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The only title difference from the other routine screens. getSupportActionBar() is valid
        // here because the toolbar was installed just above.
        getSupportActionBar().setTitle(R.string.minutos_8);


        // Target of the selection handoff in itemClicked. The same file name is used by the other
        // routine screens, so each tap overwrites the previous selection.
        mSharedPreferences = getSharedPreferences("spWords", MODE_PRIVATE);


        wordsList = new ArrayList<>();


        // Obtiene el RecyclerView
        mRecyclerView = findViewById(R.id.reciclador);
        // Crea un nuevo adaptador
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);
        // Optimiza el RecyclerView
        mRecyclerView.setHasFixedSize(true);

        // Setear el listener
        mRecyclerAdapter.setListener(this);

        // Agregar el animador por defecto
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // Establecer el diseño del RecyclerView
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        // Colocar el adaptador en el RecyclerView
        mRecyclerView.setAdapter(mRecyclerAdapter);

        // Agregar objetos que mostrar
        prepareWordsList();
    }

    @Override
    public void itemClicked(View v, int position) {
        // The adapter's position indexes wordsList directly, so the list order must match the rows
        // shown.
        Word currentItem = wordsList.get(position);


        int titulo = currentItem.getTitulo();
        int cantidad = currentItem.getCantidad();
        int series = currentItem.getSeries();
        String cantidad_a = currentItem.getCantidad_a();
        String series_a = currentItem.getSeries_a();
        String gif = currentItem.getGif();
        String video = currentItem.getVideo();
        int texto = currentItem.getTexto();


        mEditor = mSharedPreferences.edit();

        mEditor.putInt("titulo", titulo);
        mEditor.putInt("cantidad",cantidad);
        mEditor.putInt("series",series);
        mEditor.putString("cantidad_a",cantidad_a);
        mEditor.putString("series_a",series_a);
        mEditor.putString("gif",gif);
        mEditor.putString("video",video);
        mEditor.putInt("texto",texto);
        // Synchronous commit, so every key is written before DetailRAct is started on the next
        // line.
        mEditor.commit();



        startActivity(new Intent(getApplication(), DetailRAct.class));

    }

    /**
     * Each entry here uses "20" as its reps value, except z78, which uses "15". All entries use
     * "1" for series.
     */
    private void prepareWordsList() {
        Word currentWord;
        String video;

        video= "sNKyT22Drak";
        currentWord = new Word(video,R.string.z02,R.string.Desc_z02,"z02.gif",R.string.hint_reps,"20",R.string.hint_series,"1");
        wordsList.add(currentWord);

        video= "uFcrpTqOOzQ";
        currentWord = new Word(video,R.string.z30,R.string.Desc_z30,"z30.gif",R.string.hint_reps,"20",R.string.hint_series,"1");
        wordsList.add(currentWord);

        video= "PCZJbQdYpsI";
        currentWord = new Word(video,R.string.z32,R.string.Desc_z32,"z32.gif",R.string.hint_reps,"20",R.string.hint_series,"1");
        wordsList.add(currentWord);

        video= "SzlE8B9SV6U";
        currentWord = new Word(video,R.string.z15,R.string.Desc_z15,"z15.gif",R.string.hint_reps,"20",R.string.hint_series,"1");
        wordsList.add(currentWord);

        video= "Nevs3w-r_bs";
        currentWord = new Word(video,R.string.z16,R.string.Desc_z16,"z16.gif",R.string.hint_reps,"20",R.string.hint_series,"1");
        wordsList.add(currentWord);

        //--------------------:contorno
        video= "P4JLDGwpY1w";
        // z78 is the only entry in this routine with a reps value of "15".
        currentWord = new Word(video,R.string.z78,R.string.Desc_z78,"z78.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(currentWord);

        video = "RpBphrBnkzM";
        // Seventh and last entry, matching the "7" label set in onCreate.
        currentWord = new Word(video,R.string.z28,R.string.Desc_z28,"z28.gif",R.string.hint_reps,"20",R.string.hint_series,"1");
        wordsList.add(currentWord);


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean monthlySubscribed =
                getSubscribeItemValueFromPref(SubsActivity.monthlyId);
        // A monthly subscriber gets the main_pro menu. Everyone else gets main, which includes the
        // action_versiongold and otrasapps items handled in onOptionsItemSelected.
        if (monthlySubscribed) {
            // Inflar menu desde el XML
            getMenuInflater().inflate(R.menu.main_pro, menu);

            boolean biyearlySubscribed =
                    getSubscribeItemValueFromPref(SubsActivity.biyearlyId);
            if (biyearlySubscribed) {

                boolean anualSubscribed =
                        getSubscribeItemValueFromPref(SubsActivity.yearlyId);
                if (anualSubscribed) {
                }
            }
        }else{
            getMenuInflater().inflate(R.menu.main, menu);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Manejar clicks en items de menu
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_share) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            String product_url =
                    "https://play.google.com/store/apps/details?id=com.dalnetor.legworkoutslegexercise";
            sendIntent.putExtra(Intent.EXTRA_TEXT, product_url);
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent,"Share with"));
            return true;
        }

        if (id == R.id.action_versiongold) {
            Intent intent = new Intent(this, SubsActivity.class);
            startActivity(intent);
        }
        if (id == R.id.otrasapps){
            //Sending user to play store to look for other apps of the developer.
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://play.google.com/store/apps/dev?id=6714107968326890021"));
            startActivity(i);
        }

        // Handles the up arrow enabled in onCreate by finishing this activity, which returns to
        // the previous screen.
        if (item.getItemId() == android.R.id.home) {
            Log.i("ActionBar","Atrás!");
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    // Set up Banner at bottom of screen
    private void setUpBottomBanner() {

        // Reached only for non-subscribers. DEVICE_ID is registered as a test device so that
        // device receives test ads.
        final AdRequest adRequest = new
                AdRequest.Builder()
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
    protected void onResume() {

        super.onResume();
        // Resumes the banner's ad refresh when the screen returns to the foreground.
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }

    }


    @Override
    protected void onPause() {

        super.onPause();
        if (mBottomBanner != null) {
            // Pausing the banner while the activity is in the background keeps it from loading or
            // refreshing ads.
            mBottomBanner.pause();
        }

    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        if (mBottomBanner != null) {
            // Frees the AdView once the activity is being destroyed. Nothing touches the banner
            // after this.
            mBottomBanner.destroy();
        }

    }
}
