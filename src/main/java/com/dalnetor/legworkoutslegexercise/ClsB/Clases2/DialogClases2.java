/*
 * Constructing this object builds and immediately shows a borderless dialog with three level rows
 * and a close icon. Each row starts its own activity through the given context, and the close icon
 * dismisses the dialog. No fields are kept, because the listeners capture the dialog and context
 * directly.
 */
package com.dalnetor.legworkoutslegexercise.ClsB.Clases2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalnetor.legworkoutslegexercise.ClsB.Clases2.nivel_1.Clase2ActivityNivel_1;
import com.dalnetor.legworkoutslegexercise.ClsB.Clases2.nivel_2.Clase2ActivityNivel_2;
import com.dalnetor.legworkoutslegexercise.ClsB.Clases2.nivel_3.Clase2ActivityNivel_3;
import com.dalnetor.legworkoutslegexercise.R;

public class DialogClases2 {
    public DialogClases2( Context context) {
        final Dialog dialog = new Dialog(context);
        // The title feature has to be requested before setContentView, because Android rejects
        // window features once content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // A transparent window background lets the layout's own shape show without the default
        // dialog frame behind it.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_nivel);
        ImageView buttonCerrar;
        LinearLayout levelFacil,levelMedio,levelDificil;
        // These lookups rely on dialog_nivel declaring all four ids, since a missing id gives null
        // and the listener calls below would then throw.
        buttonCerrar=dialog.findViewById(R.id.buttonCerrar);
        levelFacil=dialog.findViewById(R.id.levelFacil);
        levelMedio=dialog.findViewById(R.id.levelMedio);
        levelDificil=dialog.findViewById(R.id.levelDificil);

        buttonCerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                 // Back-key dismissal is also enabled by setCancelable(true) above.
                 dialog.dismiss();
            }
        });

        levelFacil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rows map in order to the level 1, 2 and 3 activities of the second class.
                Intent intent=new Intent(context, Clase2ActivityNivel_1.class);
                context.startActivity(intent);
            }
        });
        levelMedio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, Clase2ActivityNivel_2.class);
                context.startActivity(intent);
            }
        });
        levelDificil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, Clase2ActivityNivel_3.class);
                context.startActivity(intent);
            }
        });
        // Showing comes last so the dialog appears with every listener already attached.
        dialog.show();
    }
}
