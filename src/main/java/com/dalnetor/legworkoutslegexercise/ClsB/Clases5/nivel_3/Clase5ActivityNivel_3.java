/*
 * Supplies class 5, level 3 to the shared level screen; nothing is added.
 */
package com.dalnetor.legworkoutslegexercise.ClsB.Clases5.nivel_3;

import com.dalnetor.legworkoutslegexercise.ClsB.NivelClaseActivity;

public class Clase5ActivityNivel_3 extends NivelClaseActivity {
    public Clase5ActivityNivel_3() {
        super(5, 3);
    }
}
