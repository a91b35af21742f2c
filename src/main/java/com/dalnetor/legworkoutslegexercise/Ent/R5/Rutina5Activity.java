/*
 * Group for routine 5: six rows labelled with duration strings open the R1, R2, R3, R6, R7 and R10
 * screens, in that order.
 */
package com.dalnetor.legworkoutslegexercise.Ent.R5;

import com.dalnetor.legworkoutslegexercise.Ent.GrupoRutinasActivity;
import com.dalnetor.legworkoutslegexercise.Ent.R5.Rutinas.Rutina5R10Activity;
import com.dalnetor.legworkoutslegexercise.Ent.R5.Rutinas.Rutina5R1Activity;
import com.dalnetor.legworkoutslegexercise.Ent.R5.Rutinas.Rutina5R2Activity;
import com.dalnetor.legworkoutslegexercise.Ent.R5.Rutinas.Rutina5R3Activity;
import com.dalnetor.legworkoutslegexercise.Ent.R5.Rutinas.Rutina5R6Activity;
import com.dalnetor.legworkoutslegexercise.Ent.R5.Rutinas.Rutina5R7Activity;
import com.dalnetor.legworkoutslegexercise.R;

public class Rutina5Activity extends GrupoRutinasActivity {
    public Rutina5Activity() {
        // minutos_8 appears twice, so the first two rows read the same while opening different
        // screens, R1 and R2.
        super(R.string.rutina5, new int[]{R.string.minutos_8, R.string.minutos_8, R.string.minutos_10, R.string.minutos_15, R.string.minutos_20, R.string.minutos_25},
                Rutina5R1Activity.class, Rutina5R2Activity.class, Rutina5R3Activity.class, Rutina5R6Activity.class, Rutina5R7Activity.class, Rutina5R10Activity.class);
    }
}
