/*
 * Supplies class 6, level 2 to the shared level screen; nothing is added.
 */
package com.dalnetor.legworkoutslegexercise.ClsB.Clases6.nivel_2;

import com.dalnetor.legworkoutslegexercise.ClsB.NivelClaseActivity;

public class Clase6ActivityNivel_2 extends NivelClaseActivity {
    public Clase6ActivityNivel_2() {
        super(6, 2);
    }
}
