/*
 * Drives the launcher and the six group screens under Robolectric, checking what each list shows
 * and which activity a tap starts. Each test builds a fresh MainActivity and taps rows through
 * tap, which clicks a bound row and takes the intent it started from the activity's shadow.
 * Subscription state comes only from boolean flags in the "MyPrefLegs" preferences, written before
 * the activity is built so that it reads them at setup. Calls to the interstitial's show are
 * counted from the log lines the shown InterstitialAd writes under its tag.
 */
package com.dalnetor.legworkoutslegexercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnetor.legworkoutslegexercise.Ent.R1.Musculo1.Rutinas.R2M1Activity;
import com.dalnetor.legworkoutslegexercise.Ent.R1.Musculo1.Rutinas.R3M1Activity;
import com.dalnetor.legworkoutslegexercise.Ent.R1.Musculo3.Rutina1ActivityMusculo3;
import com.dalnetor.legworkoutslegexercise.Ent.R2.Rutina2Activity;
import com.dalnetor.legworkoutslegexercise.Ent.R2.Rutinas.Rutina2R4Activity;
import com.dalnetor.legworkoutslegexercise.Ent.R2.Rutinas.Rutina2R5Activity;
import com.dalnetor.legworkoutslegexercise.Ent.R2.Rutinas.Rutina2R6Activity;
import com.dalnetor.legworkoutslegexercise.Ent.R2.Rutinas.Rutina2R7Activity;
import com.dalnetor.legworkoutslegexercise.Ent.R3.Rutina3Activity;
import com.dalnetor.legworkoutslegexercise.Ent.R3.Rutinas.Rutina3R4Activity;
import com.dalnetor.legworkoutslegexercise.Ent.R3.Rutinas.Rutina3R5Activity;
import com.dalnetor.legworkoutslegexercise.Ent.R3.Rutinas.Rutina3R6Activity;
import com.dalnetor.legworkoutslegexercise.Ent.R3.Rutinas.Rutina3R7Activity;
import com.dalnetor.legworkoutslegexercise.Ent.R4.Rutina4Activity;
import com.dalnetor.legworkoutslegexercise.Ent.R4.Rutinas.Rutina4R6Activity;
import com.dalnetor.legworkoutslegexercise.Ent.R4.Rutinas.Rutina4R7Activity;
import com.dalnetor.legworkoutslegexercise.Ent.R5.Rutina5Activity;
import com.dalnetor.legworkoutslegexercise.Ent.R5.Rutinas.Rutina5R10Activity;
import com.dalnetor.legworkoutslegexercise.Ent.R5.Rutinas.Rutina5R1Activity;
import com.dalnetor.legworkoutslegexercise.Ent.R5.Rutinas.Rutina5R2Activity;
import com.dalnetor.legworkoutslegexercise.Ent.R5.Rutinas.Rutina5R3Activity;
import com.dalnetor.legworkoutslegexercise.Ent.R5.Rutinas.Rutina5R6Activity;
import com.dalnetor.legworkoutslegexercise.Ent.R5.Rutinas.Rutina5R7Activity;
import com.dalnetor.legworkoutslegexercise.Ent.R6.Rutina6Activity;
import com.dalnetor.legworkoutslegexercise.Ent.R6.Rutinas.Rutina6R6Activity;
import com.dalnetor.legworkoutslegexercise.Ent.R6.Rutinas.Rutina6R7Activity;
import com.dalnetor.legworkoutslegexercise.Subs.SubsActivity;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Jobs 1-4: the launcher's routine list, its free and premium rows, and the group screens. */
@RunWith(RobolectricTestRunner.class)
public class RutinasTest {

    /**
     * commit writes synchronously, so a MainActivity built right after this call already sees the
     * monthly flag as true.
     */
    static void subscribe() {
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefLegs", 0).edit()
                .putBoolean(SubsActivity.monthlyId, true).commit();
    }

    private static RecyclerView routineList(Activity main) {
        return main.findViewById(R.id.recicladort);
    }

    /** Taps a row of the launcher's list and returns the activity it started, if any. */
    private static Intent tap(Activity main, int row) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, which
        // would end the test with a NullPointerException; setup() lays the list out first.
        routineList(main).findViewHolderForAdapterPosition(row).itemView.performClick();
        // Each call takes the intent off the shadow's queue, so a second call returns the next
        // started activity, or null once none is left.
        return shadowOf(main).getNextStartedActivity();
    }

    /** Counts the log lines of a stand-in whose message starts with the given call. */
    static int calls(String tag, String call) {
        // Counts every log line under the tag whose message begins with the call, so "show"
        // matches each line that InterstitialAd.show writes.
        int calls = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.startsWith(call)) {
                calls++;
            }
        }
        return calls;
    }

    @Test
    public void launcherListsTheSixRoutinesWithNameImageAndLock() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = routineList(main);
        assertEquals(6, list.getAdapter().getItemCount());
        // The lock view of rows 0 to 3 must match the top-left pixel of ic_tool_4, and that of
        // rows 4 and 5 the pixel of ic_premium; one sampled pixel stands for the whole icon.
        int free = BitmapFactory.decodeResource(main.getResources(), R.drawable.ic_tool_4).getPixel(0, 0);
        int premium = BitmapFactory.decodeResource(main.getResources(), R.drawable.ic_premium).getPixel(0, 0);
        int[] names = {R.string.rutina1, R.string.rutina2, R.string.rutina3, R.string.rutina4, R.string.rutina5, R.string.rutina6};
        for (int row = 0; row < 6; row++) {
            View item = list.findViewHolderForAdapterPosition(row).itemView;
            assertEquals(main.getString(names[row]), ((TextView) item.findViewById(R.id.name)).getText().toString());
            // The check only requires that GlideWait.drawable returns a non-null value for the
            // image view, not any particular picture.
            assertTrue(GlideWait.drawable((ImageView) item.findViewById(R.id.image)) != null);
            assertEquals(row < 4 ? free : premium, GlideWait.colour((ImageView) item.findViewById(R.id.premium)));
        }
    }

    @Test
    public void freeRowsOpenTheirGroupAndRows0And3ShowTheInterstitial() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Class<?>[] groups = {Rutina1ActivityMusculo3.class, Rutina2Activity.class, Rutina3Activity.class, Rutina4Activity.class};
        // The counts add up over the loop: row 0 brings the total to 1, rows 1 and 2 leave it at
        // 1, and row 3 raises it to 2, so only rows 0 and 3 call show.
        int[] showsAfter = {1, 1, 1, 2};
        for (int row = 0; row < 4; row++) {
            assertEquals(groups[row].getName(), tap(main, row).getComponent().getClassName());
            assertEquals(showsAfter[row], calls(InterstitialAd.TAG, "show"));
        }
    }

    @Test
    public void premiumRowsOpenSubscriptionForNonSubscribers() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no subscription flag stored, rows 4 and 5 start the subscription screen instead of
        // their groups.
        assertEquals(SubsActivity.class.getName(), tap(main, 4).getComponent().getClassName());
        assertEquals(SubsActivity.class.getName(), tap(main, 5).getComponent().getClassName());
    }

    @Test
    public void subscribersOpenPremiumGroupsOnceAndSeeNoInterstitial() {
        subscribe();
        // All three plan flags are set on top of the monthly one.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefLegs", 0).edit()
                .putBoolean(SubsActivity.biyearlyId, true).putBoolean(SubsActivity.yearlyId, true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(Rutina5Activity.class.getName(), tap(main, 4).getComponent().getClassName());
        // A second null intent proves that the tap started exactly one activity.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(Rutina6Activity.class.getName(), tap(main, 5).getComponent().getClassName());
        assertNull(shadowOf(main).getNextStartedActivity());
        tap(main, 0);
        tap(main, 3);
        // Rows 0 and 3, which call show for non-subscribers, call it 0 times once the flags are
        // stored.
        assertEquals(0, calls(InterstitialAd.TAG, "show"));
    }

    @Test
    public void aClickOnAnUnboundRowOpensNothing() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = routineList(main);
        // A holder that is created but never bound has no adapter position, so its click listener
        // must start nothing.
        RecyclerView.ViewHolder unbound = list.getAdapter().createViewHolder(list, 0);
        unbound.itemView.performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void groupScreensListTheirRoutinesByTitleAndOpenTheOneTapped() {
        // Each call passes a group screen, its expected action-bar title, then pairs of a routine
        // class and its row title, in list order.
        check(Rutina1ActivityMusculo3.class, R.string.rutina1, R2M1Activity.class, R.string.rutinas2, R3M1Activity.class, R.string.rutinas3);
        check(Rutina2Activity.class, R.string.rutina2, Rutina2R4Activity.class, R.string.rutinas4, Rutina2R5Activity.class, R.string.rutinas5,
                Rutina2R6Activity.class, R.string.rutinas6, Rutina2R7Activity.class, R.string.rutinas7);
        check(Rutina3Activity.class, R.string.rutina3, Rutina3R4Activity.class, R.string.rutinas4, Rutina3R5Activity.class, R.string.rutinas5,
                Rutina3R6Activity.class, R.string.rutinas6, Rutina3R7Activity.class, R.string.rutinas7);
        check(Rutina4Activity.class, R.string.rutina4, Rutina4R6Activity.class, R.string.rutinas6, Rutina4R7Activity.class, R.string.rutinas7);
        // Two rows of this group can share a title, here minutos_8, so the classes tell those rows
        // apart.
        check(Rutina5Activity.class, R.string.rutina5, Rutina5R1Activity.class, R.string.minutos_8, Rutina5R2Activity.class, R.string.minutos_8,
                Rutina5R3Activity.class, R.string.minutos_10, Rutina5R6Activity.class, R.string.minutos_15,
                Rutina5R7Activity.class, R.string.minutos_20, Rutina5R10Activity.class, R.string.minutos_25);
        check(Rutina6Activity.class, R.string.rutina6, Rutina6R6Activity.class, R.string.rutinas6, Rutina6R7Activity.class, R.string.rutinas7);
    }

    /** routines: pairs of a routine screen's class and the title string it sets. */
    private static void check(Class<? extends AppCompatActivity> group, int name, Object... routines) {
        AppCompatActivity screen = Robolectric.buildActivity(group).setup().get();
        // getSupportActionBar must not be null, or this line throws before any row is checked.
        assertEquals(screen.getString(name), screen.getSupportActionBar().getTitle().toString());
        ListView list = screen.findViewById(R.id.lista);
        List<String> rows = new ArrayList<>();
        List<String> expected = new ArrayList<>();
        // rows alternates each row's text with the class its click started, so order, count and
        // mapping are all compared in one assertEquals.
        for (int i = 0; i < list.getCount(); i++) {
            rows.add(list.getItemAtPosition(i).toString());
            shadowOf(list).performItemClick(i);
            // A row that starts nothing makes getNextStartedActivity return null, and this line
            // then throws a NullPointerException.
            rows.add(shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
        // Builds the same alternating list from routines; Rutina4Activity, for example, expects
        // [rutinas6 text, Rutina4R6Activity name, rutinas7 text, Rutina4R7Activity name]. An
        // odd-length routines array or a pair given in the other order fails here with an
        // exception.
        for (int i = 0; i < routines.length; i += 2) {
            expected.add(screen.getString((Integer) routines[i + 1]));
            expected.add(((Class<?>) routines[i]).getName());
        }
        assertEquals(expected, rows);
    }
}
