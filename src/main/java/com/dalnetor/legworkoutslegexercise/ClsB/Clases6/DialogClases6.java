/*
 * Shows a level-picking dialog as soon as an instance is constructed. The constructor builds the
 * window, loads the dialog_nivel layout and wires four views: the close icon dismisses the dialog,
 * and each of three rows starts its own level activity with the given context. The object itself
 * keeps no state; the listeners reach the dialog and context through captured final locals.
 */
package com.dalnetor.legworkoutslegexercise.ClsB.Clases6;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalnetor.legworkoutslegexercise.ClsB.Clases6.nivel_1.Clase6ActivityNivel_1;
import com.dalnetor.legworkoutslegexercise.ClsB.Clases6.nivel_2.Clase6ActivityNivel_2;
import com.dalnetor.legworkoutslegexercise.ClsB.Clases6.nivel_3.Clase6ActivityNivel_3;
import com.dalnetor.legworkoutslegexercise.R;

public class DialogClases6 {

    public DialogClases6(final Context context) {

        final Dialog dialog = new Dialog(context);
        // This must run before setContentView, because window features can't be requested once
        // content has been set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // A transparent window background lets the layout draw its own frame instead of the
        // default dialog background.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setContentView(R.layout.dialog_nivel);

        // Each lookup returns null if dialog_nivel lacks that id, and the setOnClickListener call
        // on that view would then throw.
        ImageView buttonCloseDialog = dialog.findViewById(R.id.buttonCerrar);
        LinearLayout levelFacil = dialog.findViewById(R.id.levelFacil);
        LinearLayout levelMedio = dialog.findViewById(R.id.levelMedio);
        LinearLayout levelDificil = dialog.findViewById(R.id.levelDificil);

        buttonCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

            }
        });

        levelFacil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog is not dismissed here, so it stays open until the close icon or a
                // cancel gesture removes it.
                Intent intn = new Intent(context, Clase6ActivityNivel_1.class);
                context.startActivity(intn);

            }
        });

        levelMedio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intn = new Intent(context, Clase6ActivityNivel_2.class);
                context.startActivity(intn);

            }
        });

        levelDificil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intn = new Intent(context, Clase6ActivityNivel_3.class);
                context.startActivity(intn);

            }
        });

        dialog.show();

    }
}
