/*
 * Supplies class 8, level 2 to the shared level screen; nothing is added.
 */
package com.dalnetor.legworkoutslegexercise.ClsB.Clases8.nivel_2;

import com.dalnetor.legworkoutslegexercise.ClsB.NivelClaseActivity;

public class Clase8ActivityNivel_2 extends NivelClaseActivity {
    public Clase8ActivityNivel_2() {
        super(8, 2);
    }
}
