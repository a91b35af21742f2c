/*
 * Group for routine 3: four rows titled rutinas4 to rutinas7 open the Rutina3 R4 to R7 screens.
 * Titles and classes pair up by position.
 */
package com.dalnetor.legworkoutslegexercise.Ent.R3;

import com.dalnetor.legworkoutslegexercise.Ent.GrupoRutinasActivity;
import com.dalnetor.legworkoutslegexercise.Ent.R3.Rutinas.Rutina3R4Activity;
import com.dalnetor.legworkoutslegexercise.Ent.R3.Rutinas.Rutina3R5Activity;
import com.dalnetor.legworkoutslegexercise.Ent.R3.Rutinas.Rutina3R6Activity;
import com.dalnetor.legworkoutslegexercise.Ent.R3.Rutinas.Rutina3R7Activity;
import com.dalnetor.legworkoutslegexercise.R;

public class Rutina3Activity extends GrupoRutinasActivity {
    public Rutina3Activity() {
        super(R.string.rutina3, new int[]{R.string.rutinas4, R.string.rutinas5, R.string.rutinas6, R.string.rutinas7},
                Rutina3R4Activity.class, Rutina3R5Activity.class, Rutina3R6Activity.class, Rutina3R7Activity.class);
    }
}
