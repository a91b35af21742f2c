/*
 * Group for routine 4: rows rutinas6 and rutinas7 open Rutina4R6Activity and Rutina4R7Activity.
 */
package com.dalnetor.legworkoutslegexercise.Ent.R4;

import com.dalnetor.legworkoutslegexercise.Ent.GrupoRutinasActivity;
import com.dalnetor.legworkoutslegexercise.Ent.R4.Rutinas.Rutina4R6Activity;
import com.dalnetor.legworkoutslegexercise.Ent.R4.Rutinas.Rutina4R7Activity;
import com.dalnetor.legworkoutslegexercise.R;

public class Rutina4Activity extends GrupoRutinasActivity {
    public Rutina4Activity() {
        super(R.string.rutina4, new int[]{R.string.rutinas6, R.string.rutinas7},
                Rutina4R6Activity.class, Rutina4R7Activity.class);
    }
}
