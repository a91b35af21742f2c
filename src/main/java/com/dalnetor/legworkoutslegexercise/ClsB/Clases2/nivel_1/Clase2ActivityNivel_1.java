/*
 * Supplies class 2, level 1 to the shared level screen through the no-argument constructor Android
 * calls.
 */
package com.dalnetor.legworkoutslegexercise.ClsB.Clases2.nivel_1;

import com.dalnetor.legworkoutslegexercise.ClsB.NivelClaseActivity;

public class Clase2ActivityNivel_1 extends NivelClaseActivity {
    public Clase2ActivityNivel_1() {
        super(2, 1);
    }
}
