/*
 * Supplies class 6, level 3 to the shared level screen; nothing is added.
 */
package com.dalnetor.legworkoutslegexercise.ClsB.Clases6.nivel_3;

import com.dalnetor.legworkoutslegexercise.ClsB.NivelClaseActivity;

public class Clase6ActivityNivel_3 extends NivelClaseActivity {
    public Clase6ActivityNivel_3() {
        super(6, 3);
    }
}
