/*
 * Robolectric tests for the class section. From the main screen, each class entry opens a picker
 * whose three level buttons start the matching level screens. Every level screen carries its
 * class-and-level title, and only level 1 of classes 5 and 6 shows a training entry that opens an
 * info dialog. For class 6 that dialog lists fifteen exercises, each with a name, 35 seconds and a
 * GIF. Level classes are looked up by name, and GIF checks wait through GlideWait.
 */
package com.dalnetor.legworkoutslegexercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.dalnetor.legworkoutslegexercise.ClsB.Clases6.nivel_1.Clase6ActivityNivel_1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 10-12: the class level pickers, the level screens and the training info dialogs. */
@RunWith(RobolectricTestRunner.class)
public class ClasesTest {
    /**
     * Class numbers, in the same order as the main screen entries below.
     */
    private static final int[] CLASSES = {2, 5, 6, 8};

    /**
     * Builds the class name from the package scheme, e.g. (6, 1) gives
     * ...ClsB.Clases6.nivel_1.Clase6ActivityNivel_1. A missing class throws
     * ClassNotFoundException, and a class that isn't an activity fails asSubclass.
     */
    private static Class<? extends AppCompatActivity> level(int clase, int nivel) throws ClassNotFoundException {
        return Class.forName("com.dalnetor.legworkoutslegexercise.ClsB.Clases" + clase + ".nivel_" + nivel
                + ".Clase" + clase + "ActivityNivel_" + nivel).asSubclass(AppCompatActivity.class);
    }

    @Test
    public void classEntriesOpenAPickerWhoseLevelsOpenTheirScreensAndCloseDismisses() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // entries[c] pairs with CLASSES[c], and levels[n] should open level n + 1.
        int[] entries = {R.id.clases2, R.id.clases5, R.id.clases6, R.id.clases8};
        int[] levels = {R.id.levelFacil, R.id.levelMedio, R.id.levelDificil};
        for (int c = 0; c < CLASSES.length; c++) {
            main.findViewById(entries[c]).performClick();
            Dialog picker = ShadowDialog.getLatestDialog();
            assertTrue(picker.isShowing());
            for (int n = 0; n < 3; n++) {
                picker.findViewById(levels[n]).performClick();
                // getNextStartedActivity removes the intent it returns, so each button's launch is
                // checked on its own.
                assertEquals(level(CLASSES[c], n + 1).getName(),
                        shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            }
            // Close is clicked once all three levels have been tried on the same picker.
            picker.findViewById(R.id.buttonCerrar).performClick();
            assertFalse(picker.isShowing());
        }
    }

    @Test
    public void levelScreensAreTitledAndLevel1Of5And6OpensItsTrainingInfo() throws Exception {
        for (int clase : CLASSES) {
            for (int nivel = 1; nivel <= 3; nivel++) {
                AppCompatActivity screen = Robolectric.buildActivity(level(clase, nivel)).setup().get();
                // Expects titulo_nivel to render as "Class 5 · Level 1" for clase 5, nivel 1.
                assertEquals("Class " + clase + " · Level " + nivel, screen.getSupportActionBar().getTitle().toString());
                View training = screen.findViewById(R.id.entreno1);
                // Only these two screens reveal the entry; for the other ten, the layout's hidden
                // state must hold.
                boolean hasTraining = nivel == 1 && (clase == 5 || clase == 6);
                assertEquals(hasTraining ? View.VISIBLE : View.GONE, training.getVisibility());
                if (hasTraining) {
                    // Captured so that a dialog left over from an earlier screen can't pass the
                    // check.
                    Dialog before = ShadowDialog.getLatestDialog();
                    training.performClick();
                    Dialog info = ShadowDialog.getLatestDialog();
                    assertNotSame(before, info);
                    assertTrue(info.isShowing());
                    // The first row of both info dialogs is expected to show z51.
                    assertEquals(screen.getString(R.string.z51), ((TextView) info.findViewById(R.id.text01)).getText().toString());
                }
            }
        }
    }

    @Test
    public void trainingInfoShowsFifteenExercisesWithGifsAndSecondsAndCloses() throws Exception {
        Clase6ActivityNivel_1 screen = Robolectric.buildActivity(Clase6ActivityNivel_1.class).setup().get();
        screen.findViewById(R.id.entreno1).performClick();
        Dialog info = ShadowDialog.getLatestDialog();
        // Expected names for rows 1 to 15; z51 is listed at rows 1 and 6.
        int[] names = {R.string.z51, R.string.z15, R.string.z78, R.string.z04, R.string.z38, R.string.z51, R.string.z48,
                R.string.z16, R.string.z45, R.string.z70, R.string.z33, R.string.z39, R.string.z85, R.string.z79, R.string.z90};
        for (int row = 1; row <= 15; row++) {
            // Zero-padded suffix: row 7 looks up text07, secs07 and gif07 by resource name.
            String n = String.format("%02d", row);
            TextView text = info.findViewById(screen.getResources().getIdentifier("text" + n, "id", screen.getPackageName()));
            TextView secs = info.findViewById(screen.getResources().getIdentifier("secs" + n, "id", screen.getPackageName()));
            ImageView gif = info.findViewById(screen.getResources().getIdentifier("gif" + n, "id", screen.getPackageName()));
            assertEquals(screen.getString(names[row - 1]), text.getText().toString());
            assertEquals("35", secs.getText().toString());
            // Waits for Glide to finish decoding before checking for a GifDrawable.
            assertTrue(GlideWait.drawable(gif) instanceof GifDrawable);
        }
        info.findViewById(R.id.buttonCerrar).performClick();
        assertFalse(info.isShowing());
    }
}
