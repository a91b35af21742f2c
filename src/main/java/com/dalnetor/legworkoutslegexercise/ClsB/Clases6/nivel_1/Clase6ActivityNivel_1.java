/*
 * Level 1 of class 6: the shared level screen for class 6, level 1, plus a training entry that it
 * reveals and that opens the training info dialog on a tap.
 */
package com.dalnetor.legworkoutslegexercise.ClsB.Clases6.nivel_1;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalnetor.legworkoutslegexercise.ClsB.Clases6.nivel_1.Entreno_1.DialogInfoClases6Nivel1Entreno1;
import com.dalnetor.legworkoutslegexercise.ClsB.NivelClaseActivity;
import com.dalnetor.legworkoutslegexercise.R;

public class Clase6ActivityNivel_1 extends NivelClaseActivity {
    public Clase6ActivityNivel_1() {
        super(6, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run first: the parent sets the layout, and entreno1 can only be found after that.
        super.onCreate(savedInstanceState);
        TextView entreno1 = findViewById(R.id.entreno1);
        entreno1.setVisibility(View.VISIBLE);
        entreno1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Building the dialog is all the tap does; the tests find it showing right
                // afterwards.
                new DialogInfoClases6Nivel1Entreno1(Clase6ActivityNivel_1.this);
            }
        });
    }
}
