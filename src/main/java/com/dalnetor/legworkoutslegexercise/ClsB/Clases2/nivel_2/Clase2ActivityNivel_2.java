/*
 * Supplies class 2, level 2 to the shared level screen; layout, title and up navigation are
 * inherited.
 */
package com.dalnetor.legworkoutslegexercise.ClsB.Clases2.nivel_2;

import com.dalnetor.legworkoutslegexercise.ClsB.NivelClaseActivity;

public class Clase2ActivityNivel_2 extends NivelClaseActivity {
    public Clase2ActivityNivel_2() {
        super(2, 2);
    }
}
