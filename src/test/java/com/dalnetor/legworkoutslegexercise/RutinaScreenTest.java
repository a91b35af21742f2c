/*
 * Robolectric tests for the routine, day, detail and rest screens. Thirty routine and day
 * activities are launched one by one to check their shared parts. One exercise tap is followed
 * through the "spWords" preferences into DetailRAct. Further tests cover the options menu, banner
 * visibility with ad requests counted, and the rest screen's close button. Subscription state and
 * ad-call counts come from RutinasTest helpers. Robolectric resets app state between tests, so a
 * subscription set in one test does not reach the next.
 */
package com.dalnetor.legworkoutslegexercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.dalnetor.legworkoutslegexercise.Ent.Datos.DetailRAct;
import com.dalnetor.legworkoutslegexercise.Ent.DescansoActivity;
import com.dalnetor.legworkoutslegexercise.Ent.R1.Musculo1.Rutinas.R2M1Activity;
import com.dalnetor.legworkoutslegexercise.Ent.R1.Musculo1.Rutinas.R3M1Activity;
import com.dalnetor.legworkoutslegexercise.Ent.R10.Dias.R4Dia27Activityy;
import com.dalnetor.legworkoutslegexercise.Ent.R10.Dias.R4Dia29Activityy;
import com.dalnetor.legworkoutslegexercise.Ent.R2.Rutinas.Rutina2R4Activity;
import com.dalnetor.legworkoutslegexercise.Ent.R2.Rutinas.Rutina2R5Activity;
import com.dalnetor.legworkoutslegexercise.Ent.R2.Rutinas.Rutina2R6Activity;
import com.dalnetor.legworkoutslegexercise.Ent.R2.Rutinas.Rutina2R7Activity;
import com.dalnetor.legworkoutslegexercise.Ent.R3.Rutinas.Rutina3R4Activity;
import com.dalnetor.legworkoutslegexercise.Ent.R3.Rutinas.Rutina3R5Activity;
import com.dalnetor.legworkoutslegexercise.Ent.R3.Rutinas.Rutina3R6Activity;
import com.dalnetor.legworkoutslegexercise.Ent.R3.Rutinas.Rutina3R7Activity;
import com.dalnetor.legworkoutslegexercise.Ent.R4.Rutinas.Rutina4R6Activity;
import com.dalnetor.legworkoutslegexercise.Ent.R4.Rutinas.Rutina4R7Activity;
import com.dalnetor.legworkoutslegexercise.Ent.R5.Rutinas.Rutina5R10Activity;
import com.dalnetor.legworkoutslegexercise.Ent.R5.Rutinas.Rutina5R1Activity;
import com.dalnetor.legworkoutslegexercise.Ent.R5.Rutinas.Rutina5R2Activity;
import com.dalnetor.legworkoutslegexercise.Ent.R5.Rutinas.Rutina5R3Activity;
import com.dalnetor.legworkoutslegexercise.Ent.R5.Rutinas.Rutina5R6Activity;
import com.dalnetor.legworkoutslegexercise.Ent.R5.Rutinas.Rutina5R7Activity;
import com.dalnetor.legworkoutslegexercise.Ent.R6.Rutinas.Rutina6R6Activity;
import com.dalnetor.legworkoutslegexercise.Ent.R6.Rutinas.Rutina6R7Activity;
import com.dalnetor.legworkoutslegexercise.Ent.R7.Dias.R1Dia27Activityy;
import com.dalnetor.legworkoutslegexercise.Ent.R7.Dias.R1Dia29Activityy;
import com.dalnetor.legworkoutslegexercise.Ent.R7.Dias.R1Dia6Activityy;
import com.dalnetor.legworkoutslegexercise.Ent.R7.Dias.R1Dia7Activityy;
import com.dalnetor.legworkoutslegexercise.Ent.R9.Dias.R3Dia15Activityy;
import com.dalnetor.legworkoutslegexercise.Ent.R9.Dias.R3Dia17Activityy;
import com.dalnetor.legworkoutslegexercise.Ent.R9.Dias.R3Dia18Activityy;
import com.dalnetor.legworkoutslegexercise.Ent.R9.Dias.R3Dia19Activityy;
import com.dalnetor.legworkoutslegexercise.Subs.SubsActivity;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** Jobs 5-9: routine and day screens, exercise detail, options menu, banner and rest screen. */
@RunWith(RobolectricTestRunner.class)
public class RutinaScreenTest {
    /**
     * Thirty screens: twenty routine screens from the groups plus ten day screens from the R7, R9
     * and R10 packages.
     */
    private static final List<Class<? extends AppCompatActivity>> ROUTINES = Arrays.asList(
            R2M1Activity.class, R3M1Activity.class,
            Rutina2R4Activity.class, Rutina2R5Activity.class, Rutina2R6Activity.class, Rutina2R7Activity.class,
            Rutina3R4Activity.class, Rutina3R5Activity.class, Rutina3R6Activity.class, Rutina3R7Activity.class,
            Rutina4R6Activity.class, Rutina4R7Activity.class,
            Rutina5R1Activity.class, Rutina5R2Activity.class, Rutina5R3Activity.class, Rutina5R6Activity.class,
            Rutina5R7Activity.class, Rutina5R10Activity.class, Rutina6R6Activity.class, Rutina6R7Activity.class,
            R1Dia6Activityy.class, R1Dia7Activityy.class, R1Dia27Activityy.class, R1Dia29Activityy.class,
            R3Dia15Activityy.class, R3Dia17Activityy.class, R3Dia18Activityy.class, R3Dia19Activityy.class,
            R4Dia27Activityy.class, R4Dia29Activityy.class);

    /**
     * Assumes the view with this id is a TextView; any other type fails the cast.
     */
    private static String text(AppCompatActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void everyRoutineScreenShowsTitleLevelCountImageAndItsExercises() {
        for (Class<? extends AppCompatActivity> routine : ROUTINES) {
            // setup() drives create, start, resume and visible, which the toolbar and row checks
            // below depend on.
            AppCompatActivity screen = Robolectric.buildActivity(routine).setup().get();
            ActionBar bar = screen.getSupportActionBar();
            // Each assertion carries the class name, so a failure names the screen.
            assertFalse(routine.getName(), bar.getTitle().toString().isEmpty());
            assertTrue(routine.getName(), (bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
            assertFalse(routine.getName(), text(screen, R.id.t_level).isEmpty());
            assertNotNull(routine.getName(), ((ImageView) screen.findViewById(R.id.image)).getDrawable());
            RecyclerView exercises = screen.findViewById(R.id.reciclador);
            // The exercise count text must equal the adapter's item count, e.g. "6" for six rows.
            assertEquals(routine.getName(), text(screen, R.id.t_nEjercicios), String.valueOf(exercises.getAdapter().getItemCount()));
            // Fetching row 0 also proves the list has at least one exercise.
            View first = exercises.findViewHolderForAdapterPosition(0).itemView;
            assertFalse(routine.getName(), ((TextView) first.findViewById(R.id.titulo)).getText().toString().isEmpty());
        }
    }

    @Test
    public void tappingAnExerciseStoresItAndDetailShowsIt() throws Exception {
        R2M1Activity routine = Robolectric.buildActivity(R2M1Activity.class).setup().get();
        RecyclerView exercises = routine.findViewById(R.id.reciclador);
        // Position 1 of R2M1Activity is expected to be the z04 exercise.
        exercises.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent started = shadowOf(routine).getNextStartedActivity();
        assertEquals(DetailRAct.class.getName(), started.getComponent().getClassName());
        // Mode 0 is MODE_PRIVATE; the routine must have stored the tapped exercise here before
        // starting the detail.
        SharedPreferences words = routine.getSharedPreferences("spWords", 0);
        assertEquals(R.string.z04, words.getInt("titulo", 0));
        assertEquals("z04.gif", words.getString("gif", null));

        // The detail is started with the same intent the routine sent, but its content comes from
        // the preferences checked above.
        DetailRAct detail = Robolectric.buildActivity(DetailRAct.class, started).setup().get();
        assertEquals(detail.getString(R.string.z04), detail.getSupportActionBar().getTitle().toString());
        assertEquals(detail.getString(R.string.Desc_z04), text(detail, R.id.texto));
        // Label and count are joined by ": ", e.g. a Reps label and "15".
        assertEquals("Reps: 15", text(detail, R.id.cantidad));
        assertEquals("Sets: 2", text(detail, R.id.series));
        assertTrue(GlideWait.drawable((ImageView) detail.findViewById(R.id.gif)) instanceof GifDrawable);
        detail.findViewById(R.id.video).performClick();
        Intent video = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        // The stored video id is appended to the watch URL.
        assertEquals("https://www.youtube.com/watch?v=Y7G1Vp_f314", video.getDataString());
        // Home is the up arrow, and handling it must finish the detail.
        shadowOf(detail).clickMenuItem(android.R.id.home);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aDayScreensLastExerciseShowsItsDescriptionAndSetsLabel() {
        R4Dia27Activityy day = Robolectric.buildActivity(R4Dia27Activityy.class).setup().get();
        // Calls the click callback directly with a null view, so this relies on itemClicked using
        // only the position; 5 is the sixth row.
        day.itemClicked(null, 5);
        DetailRAct detail = Robolectric.buildActivity(DetailRAct.class, shadowOf(day).getNextStartedActivity()).setup().get();
        // The detail must show that row's exercise: Desc_z41 as text and "Sets: 2".
        assertEquals(detail.getString(R.string.Desc_z41), text(detail, R.id.texto));
        assertEquals("Sets: 2", text(detail, R.id.series));
    }

    @Test
    public void optionsMenuSharesOpensGoldVersionOtherAppsAndGoesUp() {
        Rutina3R5Activity screen = Robolectric.buildActivity(Rutina3R5Activity.class).setup().get();
        // The menu is taken from the toolbar view.
        Menu menu = ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu();
        // Non-subscribers get the gold version entry.
        assertNotNull(menu.findItem(R.id.action_versiongold));

        shadowOf(screen).clickMenuItem(R.id.action_share);
        // Sharing goes through a chooser whose EXTRA_INTENT carries this package's store page URL
        // as text.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=com.dalnetor.legworkoutslegexercise",
                share.getStringExtra(Intent.EXTRA_TEXT));
        shadowOf(screen).clickMenuItem(R.id.action_versiongold);
        // The gold version entry opens the subscription screen.
        assertEquals(SubsActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        shadowOf(screen).clickMenuItem(R.id.otrasapps);
        Intent browser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // Other apps opens the developer page of the store as a VIEW intent; only the URL prefix
        // is fixed.
        assertTrue(browser.getDataString().startsWith("https://play.google.com/store/apps/dev?id="));
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void subscribersGetTheProMenuWithoutGoldVersion() {
        // The subscription is set before the screen is built.
        RutinasTest.subscribe();
        Rutina3R5Activity screen = Robolectric.buildActivity(Rutina3R5Activity.class).setup().get();
        Menu menu = ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu();
        // Subscribers get a menu without the gold entry but with share still present.
        assertNull(menu.findItem(R.id.action_versiongold));
        assertNotNull(menu.findItem(R.id.action_share));
    }

    @Test
    public void bannerLoadsForNonSubscribersOnRoutineAndRestScreens() {
        AppCompatActivity routine = Robolectric.buildActivity(Rutina5R7Activity.class).setup().get();
        assertEquals(View.VISIBLE, routine.findViewById(R.id.av_bottom_banner).getVisibility());
        AppCompatActivity rest = Robolectric.buildActivity(DescansoActivity.class).setup().get();
        assertEquals(View.VISIBLE, rest.findViewById(R.id.av_bottom_banner).getVisibility());
        // Two ad loads, one for each screen built in this test.
        assertEquals(2, RutinasTest.calls(AdView.TAG, "loadAd"));
    }

    @Test
    public void subscribersGetNoBannerAndNoAdRequest() {
        RutinasTest.subscribe();
        AppCompatActivity routine = Robolectric.buildActivity(Rutina5R7Activity.class).setup().get();
        // For subscribers the banner is hidden on both screens.
        assertEquals(View.GONE, routine.findViewById(R.id.av_bottom_banner).getVisibility());
        AppCompatActivity rest = Robolectric.buildActivity(DescansoActivity.class).setup().get();
        assertEquals(View.GONE, rest.findViewById(R.id.av_bottom_banner).getVisibility());
        // No ad request at all, not merely a hidden banner.
        assertEquals(0, RutinasTest.calls(AdView.TAG, "loadAd"));
    }

    @Test
    public void restScreenCloseButtonFinishes() {
        DescansoActivity rest = Robolectric.buildActivity(DescansoActivity.class).setup().get();
        // The rest screen's buttonClose must end the screen.
        rest.findViewById(R.id.buttonClose).performClick();
        assertTrue(rest.isFinishing());
    }
}
