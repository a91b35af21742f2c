/*
 * Supplies class 2, level 3 to the shared level screen; layout, title and up navigation are
 * inherited.
 */
package com.dalnetor.legworkoutslegexercise.ClsB.Clases2.nivel_3;

import com.dalnetor.legworkoutslegexercise.ClsB.NivelClaseActivity;

public class Clase2ActivityNivel_3 extends NivelClaseActivity {
    public Clase2ActivityNivel_3() {
        super(2, 3);
    }
}
