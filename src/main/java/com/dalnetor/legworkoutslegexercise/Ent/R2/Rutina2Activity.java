/*
 * Group for routine 2: four rows titled rutinas4 to rutinas7 open the Rutina2 R4 to R7 screens.
 * Titles and classes pair up by position.
 */
package com.dalnetor.legworkoutslegexercise.Ent.R2;

import com.dalnetor.legworkoutslegexercise.Ent.GrupoRutinasActivity;
import com.dalnetor.legworkoutslegexercise.Ent.R2.Rutinas.Rutina2R4Activity;
import com.dalnetor.legworkoutslegexercise.Ent.R2.Rutinas.Rutina2R5Activity;
import com.dalnetor.legworkoutslegexercise.Ent.R2.Rutinas.Rutina2R6Activity;
import com.dalnetor.legworkoutslegexercise.Ent.R2.Rutinas.Rutina2R7Activity;
import com.dalnetor.legworkoutslegexercise.R;

public class Rutina2Activity extends GrupoRutinasActivity {
    public Rutina2Activity() {
        super(R.string.rutina2, new int[]{R.string.rutinas4, R.string.rutinas5, R.string.rutinas6, R.string.rutinas7},
                Rutina2R4Activity.class, Rutina2R5Activity.class, Rutina2R6Activity.class, Rutina2R7Activity.class);
    }
}
