/*
 * Supplies class 8, level 1 to the shared level screen; nothing is added.
 */
package com.dalnetor.legworkoutslegexercise.ClsB.Clases8.nivel_1;

import com.dalnetor.legworkoutslegexercise.ClsB.NivelClaseActivity;

public class Clase8ActivityNivel_1 extends NivelClaseActivity {
    public Clase8ActivityNivel_1() {
        super(8, 1);
    }
}
