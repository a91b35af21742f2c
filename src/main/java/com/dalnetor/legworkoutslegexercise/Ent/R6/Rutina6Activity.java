/*
 * Group for routine 6: rows rutinas6 and rutinas7 open Rutina6R6Activity and Rutina6R7Activity.
 */
package com.dalnetor.legworkoutslegexercise.Ent.R6;

import com.dalnetor.legworkoutslegexercise.Ent.GrupoRutinasActivity;
import com.dalnetor.legworkoutslegexercise.Ent.R6.Rutinas.Rutina6R6Activity;
import com.dalnetor.legworkoutslegexercise.Ent.R6.Rutinas.Rutina6R7Activity;
import com.dalnetor.legworkoutslegexercise.R;

public class Rutina6Activity extends GrupoRutinasActivity {
    public Rutina6Activity() {
        super(R.string.rutina6, new int[]{R.string.rutinas6, R.string.rutinas7},
                Rutina6R6Activity.class, Rutina6R7Activity.class);
    }
}
