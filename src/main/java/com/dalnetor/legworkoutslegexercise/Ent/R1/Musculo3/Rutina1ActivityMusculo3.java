/*
 * Group for routine 1: rows titled rutinas2 and rutinas3 open R2M1Activity and R3M1Activity from
 * the Musculo1 package, in that order.
 */
package com.dalnetor.legworkoutslegexercise.Ent.R1.Musculo3;

import com.dalnetor.legworkoutslegexercise.Ent.GrupoRutinasActivity;
import com.dalnetor.legworkoutslegexercise.Ent.R1.Musculo1.Rutinas.R2M1Activity;
import com.dalnetor.legworkoutslegexercise.Ent.R1.Musculo1.Rutinas.R3M1Activity;
import com.dalnetor.legworkoutslegexercise.R;

public class Rutina1ActivityMusculo3 extends GrupoRutinasActivity {
    public Rutina1ActivityMusculo3() {
        super(R.string.rutina1, new int[]{R.string.rutinas2, R.string.rutinas3},
                R2M1Activity.class, R3M1Activity.class);
    }
}
