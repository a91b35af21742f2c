/*
 * Supplies class 8, level 3 to the shared level screen; nothing is added.
 */
package com.dalnetor.legworkoutslegexercise.ClsB.Clases8.nivel_3;

import com.dalnetor.legworkoutslegexercise.ClsB.NivelClaseActivity;

public class Clase8ActivityNivel_3 extends NivelClaseActivity {
    public Clase8ActivityNivel_3() {
        super(8, 3);
    }
}
