/*
 * Builds and shows a cancelable, untitled level-picker dialog when it is constructed. It inflates
 * dialog_nivel and wires four views: a close icon that dismisses the dialog, and three rows that
 * each start one of the three Clase5 level activities with the caller's context.
 */
package com.dalnetor.legworkoutslegexercise.ClsB.Clases5;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalnetor.legworkoutslegexercise.ClsB.Clases5.nivel_1.Clase5ActivityNivel_1;
import com.dalnetor.legworkoutslegexercise.ClsB.Clases5.nivel_2.Clase5ActivityNivel_2;
import com.dalnetor.legworkoutslegexercise.ClsB.Clases5.nivel_3.Clase5ActivityNivel_3;
import com.dalnetor.legworkoutslegexercise.R;

public class DialogClases5 {

    /**
     * The object keeps no fields. All the work happens here, and the Dialog stays reachable only
     * through the listeners that capture it.
     */
    public DialogClases5(final Context context) {

        final Dialog dialog = new Dialog(context);
        // The title feature has to be requested before setContentView, because Android throws once
        // content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // A transparent window background lets only the layout's own drawing show, without the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_nivel);

        // These lookups work only after setContentView. An id missing from dialog_nivel gives
        // null, and the matching setOnClickListener below then throws.
        ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
        LinearLayout levelFacil = dialog.findViewById(R.id.levelFacil);
        LinearLayout levelMedio = dialog.findViewById(R.id.levelMedio);
        LinearLayout levelDificil = dialog.findViewById(R.id.levelDificil);

        buttonCerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        levelFacil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Launching a level does not dismiss the dialog, so it is still showing when the
                // user comes back. No new-task flag is set, so the context must be an Activity for
                // startActivity to succeed.
                Intent intent = new Intent(context, Clase5ActivityNivel_1.class);
                context.startActivity(intent);
            }
        });

        levelMedio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Clase5ActivityNivel_2.class);
                context.startActivity(intent);
            }
        });

        levelDificil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Clase5ActivityNivel_3.class);
                context.startActivity(intent);
            }
        });

        dialog.show();
    }
}
