/*
 * Supplies class 5, level 2 to the shared level screen; nothing is added.
 */
package com.dalnetor.legworkoutslegexercise.ClsB.Clases5.nivel_2;

import com.dalnetor.legworkoutslegexercise.ClsB.NivelClaseActivity;

public class Clase5ActivityNivel_2 extends NivelClaseActivity {
    public Clase5ActivityNivel_2() {
        super(5, 2);
    }
}
