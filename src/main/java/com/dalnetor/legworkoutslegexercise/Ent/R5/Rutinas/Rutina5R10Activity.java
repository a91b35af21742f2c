/*
 * Shows a leg workout routine as a one-column list of 18 exercises. When one is tapped, it stores
 * that exercise's fields in the "spWords" preferences and opens DetailRAct. onCreate reads the
 * monthly subscription flag from the "MyPrefLegs" preferences to decide whether the bottom AdMob
 * banner is hidden or loaded, and onCreateOptionsMenu uses the same flag to pick between two
 * menus. prepareWordsList fills wordsList in display order, and itemClicked looks up the tapped
 * entry in that list by its position. The lifecycle overrides pass resume, pause and destroy on to
 * the banner view.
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

public class Rutina5R10Activity extends AppCompatActivity
        implements AdapterRutina.ClickListener {
    /**
     * Header labels: t_level gets the routine name and t_nEjercicios gets a hard-coded exercise
     * count, which must match the number of entries added in prepareWordsList.
     */
    TextView t_level,t_nEjercicios;
    private Toolbar mToolBar;
    private Context mContext;
    /**
     * Preference file that holds the subscription flags. It is separate from the "spWords" file
     * that carries the selected exercise.
     */
    public static final String PREF_FILE = "MyPrefLegs";
    /**
     * Opened on the "spWords" file in onCreate and used by itemClicked. A fresh editor is taken
     * from it on each tap.
     */
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;

    private RecyclerView mRecyclerView;
    /**
     * Filled only by prepareWordsList. itemClicked indexes it by the tapped position, so its order
     * must match what the adapter shows.
     */
    private List<Word> wordsList;
    AdapterRutina mRecyclerAdapter;

    // AdMob banner
    private AdView mBottomBanner;
    // Testing ID
    public static final String DEVICE_ID =
            "899ABEC6DA55F3824DEA401D5FBA9793";

    /**
     * Each call asks the application context for the same named file in private mode, so the flags
     * are shared with every screen that uses PREF_FILE.
     */
    private SharedPreferences getPreferenceObject() {
        return getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }

    /**
     * Returns a new editor each time, so changes are not stored until the caller commits them.
     */
    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref =
                getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        return pref.edit();
    }

    /**
     * A flag that was never saved reads as false, so a fresh install counts as not subscribed and
     * gets ads and the plain menu.
     */
    public boolean getSubscribeItemValueFromPref(String itemName) {
        return getPreferenceObject().getBoolean(itemName, false);
    }

    /**
     * commit() writes synchronously, so a later getSubscribeItemValueFromPref call sees the new
     * value.
     */
    public void saveSubscribeItemValueToPref(String itemName, boolean value) {
        getPreferenceEditObject().putBoolean(itemName, value).commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must contain every view id looked up below. Otherwise findViewById returns
        // null and the following setText or setImageResource call throws.
        setContentView(R.layout.activity_rutinas_ejercicios);

        t_level = findViewById(R.id.t_level);
        t_level.setText(R.string.rutina5);
        t_nEjercicios  = findViewById(R.id.t_nEjercicios);
        // Literal count: prepareWordsList adds 18 entries (six early ones, z30 three times, z78
        // twice, and the rest once).
        t_nEjercicios.setText("18");



        // ACTIVAR STIKY BANNER AQUI
        mBottomBanner = findViewById(R.id.av_bottom_banner);

        //Check if Monthly is subscribed if so not showing ads
        boolean monthlySubscribed =
                getSubscribeItemValueFromPref(SubsActivity.monthlyId);
        // Only the monthly flag chooses between hiding the banner and loading an ad. The nested
        // biyearly and yearly checks only run when monthly is already true, and their branches
        // leave the banner GONE as well.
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
            // Not subscribed: an ad is requested only on this path, so subscribers never trigger
            // an ad load.
            setUpBottomBanner();
        }



        ImageView theBackground = findViewById(R.id.image);
        theBackground.setImageResource(R.drawable.rutina_5);

        // Obtiene el Toolbar y lo setea como ActionBar
        mToolBar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);

        // Muestra el icono atras
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // getSupportActionBar() is non-null here only because setSupportActionBar ran just above.
        getSupportActionBar().setTitle(R.string.minutos_25);


        // Must be opened before any tap reaches itemClicked, which writes through this object.
        mSharedPreferences = getSharedPreferences("spWords", MODE_PRIVATE);


        // Starts empty; the adapter and click handling below both work off this list once
        // prepareWordsList has filled it.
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
        // position comes from the adapter's click callback and is used directly as an index. A
        // position outside the list would throw IndexOutOfBoundsException.
        Word currentItem = wordsList.get(position);


        int titulo = currentItem.getTitulo();
        int cantidad = currentItem.getCantidad();
        int series = currentItem.getSeries();
        String cantidad_a = currentItem.getCantidad_a();
        String series_a = currentItem.getSeries_a();
        String gif = currentItem.getGif();
        String video = currentItem.getVideo();
        int texto = currentItem.getTexto();


        // Copies every field of the tapped Word under fixed keys. A later tap overwrites the same
        // keys, so only the last selection is kept.
        mEditor = mSharedPreferences.edit();

        mEditor.putInt("titulo", titulo);
        mEditor.putInt("cantidad",cantidad);
        mEditor.putInt("series",series);
        mEditor.putString("cantidad_a",cantidad_a);
        mEditor.putString("series_a",series_a);
        mEditor.putString("gif",gif);
        mEditor.putString("video",video);
        mEditor.putInt("texto",texto);
        // commit() writes synchronously, so the values are stored before startActivity runs below.
        mEditor.commit();



        // Starts DetailRAct from the application context. Nothing is passed in the Intent, so the
        // exercise data travels only through the "spWords" keys written above.
        startActivity(new Intent(getApplication(), DetailRAct.class));

    }

    /**
     * Appends one Word per exercise. Each gets a video string, two string resources for the
     * exercise, a gif file name, the hint_reps resource with "15", and the hint_series resource
     * with "1".
     */
    private void prepareWordsList() {
        Word currentWord;
        String video;

        video= "qcRAk5ydfu0";
        currentWord = new Word(video,R.string.z01,R.string.Desc_z01,"z01.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(currentWord);

        video= "sNKyT22Drak";
        currentWord = new Word(video,R.string.z02,R.string.Desc_z02,"z02.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(currentWord);

        video= "x08sjIS7Q-Y";
        currentWord = new Word(video,R.string.z03,R.string.Desc_z03,"z03.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(currentWord);

        video= "Y7G1Vp_f314";
        currentWord = new Word(video,R.string.z04,R.string.Desc_z04,"z04.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(currentWord);

        video= "nRtDrd__ibI";
        currentWord = new Word(video,R.string.z05,R.string.Desc_z05,"z05.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(currentWord);

        video= "setxD5B4_Sk";
        currentWord = new Word(video,R.string.z06,R.string.Desc_z06,"z06.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(currentWord);



        //--------------------:contorno
        video= "uFcrpTqOOzQ";
        // The z30 entry is added three times in a row with identical arguments, so it shows as
        // three list rows.
        currentWord = new Word(video,R.string.z30,R.string.Desc_z30,"z30.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(currentWord);
        //--------------------:contorno
        video= "uFcrpTqOOzQ";
        currentWord = new Word(video,R.string.z30,R.string.Desc_z30,"z30.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(currentWord);
        //--------------------:contorno
        video= "uFcrpTqOOzQ";
        currentWord = new Word(video,R.string.z30,R.string.Desc_z30,"z30.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(currentWord);




        video = "dCf5YExPDwE";
        currentWord = new Word(video,R.string.z10,R.string.Desc_z10,"z10.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(currentWord);

        video= "P4JLDGwpY1w";
        currentWord = new Word(video,R.string.z78,R.string.Desc_z78,"z78.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(currentWord);

        video = "voRLqCVuFsA";
        currentWord = new Word(video,R.string.z12,R.string.Desc_z12,"z12.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(currentWord);

        video = "GdptS7IsEnQ";
        currentWord = new Word(video,R.string.z13,R.string.Desc_z13,"z13.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(currentWord);

        video = "mb20Un3wPSY";
        currentWord = new Word(video,R.string.z14,R.string.Desc_z14,"z14.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(currentWord);

        video = "SzlE8B9SV6U";
        currentWord = new Word(video,R.string.z15,R.string.Desc_z15,"z15.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(currentWord);

        video = "Nevs3w-r_bs";
        currentWord = new Word(video,R.string.z16,R.string.Desc_z16,"z16.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(currentWord);

        // z78 appears a second time here, so the list holds it at two positions.
        video= "P4JLDGwpY1w";
        currentWord = new Word(video,R.string.z78,R.string.Desc_z78,"z78.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(currentWord);

        //--------------------:contorno
        video = "cGd6TOb4q1I";
        // Last entry, which brings the total to 18, matching the count label set in onCreate.
        currentWord = new Word(video,R.string.z20,R.string.Desc_z20,"z20.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(currentWord);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean monthlySubscribed =
                getSubscribeItemValueFromPref(SubsActivity.monthlyId);
        // Same monthly-only decision as in onCreate: subscribers get main_pro and everyone else
        // gets main. The nested checks do not change which menu is inflated.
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

        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Manejar clicks en items de menu
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_share) {
            // Builds a plain-text ACTION_SEND with the store listing URL and wraps it in a chooser
            // so the user picks the target app.
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            String product_url =
                    "https://play.google.com/store/apps/details?id=com.dalnetor.legworkoutslegexercise";
            sendIntent.putExtra(Intent.EXTRA_TEXT, product_url);
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent,"Share with"));
            return true;
        }

        // Opens SubsActivity, where subscriptions are handled. This branch does not return, so
        // control goes on to the later checks and the super call.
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

        // The toolbar's up arrow, enabled in onCreate, closes this screen instead of navigating to
        // a parent activity.
        if (item.getItemId() == android.R.id.home) {
            Log.i("ActionBar","Atrás!");
            finish();
            return true;
        }

        // Any id not handled above goes to the default AppCompat handling.
        return super.onOptionsItemSelected(item);
    }
    // Set up Banner at bottom of screen
    private void setUpBottomBanner() {

        // The request registers DEVICE_ID through addTestDevice, so that device receives test ads.
        final AdRequest adRequest = new
                AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();
        // Starts the asynchronous load; the banner fills in when an ad arrives.
        mBottomBanner.loadAd(adRequest);
        // Both callbacks are overridden with empty bodies, so load and close events have no effect
        // here.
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
        // The banner is assigned in onCreate even for subscribers, so these calls also reach a
        // hidden banner that never requested an ad.
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }

    }


    @Override
    protected void onPause() {

        super.onPause();
        // Pausing the AdView while the activity is in the background stops its ad refresh work
        // until onResume.
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }

    }

    @Override
    protected void onDestroy() {

        // Releases the AdView's resources. The activity is finishing, so the banner must not be
        // used after this.
        super.onDestroy();
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }

    }
}
