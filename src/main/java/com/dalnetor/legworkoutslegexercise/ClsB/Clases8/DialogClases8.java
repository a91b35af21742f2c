/*
 * Builds and immediately shows a level-picker dialog from the dialog_nivel layout, where a close
 * icon dismisses it and each of three level rows starts its own level activity through the given
 * context. Everything happens inside the constructor, so creating an instance is enough to display
 * the dialog.
 */
package com.dalnetor.legworkoutslegexercise.ClsB.Clases8;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalnetor.legworkoutslegexercise.ClsB.Clases8.nivel_1.Clase8ActivityNivel_1;
import com.dalnetor.legworkoutslegexercise.ClsB.Clases8.nivel_2.Clase8ActivityNivel_2;
import com.dalnetor.legworkoutslegexercise.ClsB.Clases8.nivel_3.Clase8ActivityNivel_3;
import com.dalnetor.legworkoutslegexercise.R;

public class DialogClases8 {

    /**
     * The dialog is only a local variable, and the listeners capture it and the context.
     */
    public DialogClases8(final Context context) {
        final Dialog dialog = new Dialog(context);
        // Window features must be requested before setContentView, so this call has to stay first.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // A transparent window background lets the layout's own background show without the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_nivel);

        // These ids must exist in dialog_nivel, or findViewById returns null and the listener
        // setup below throws.
        ImageView imageClose = dialog.findViewById(R.id.buttonCerrar);
        LinearLayout linearL1 = dialog.findViewById(R.id.levelFacil);
        LinearLayout linearL2 = dialog.findViewById(R.id.levelMedio);
        LinearLayout linearL3 = dialog.findViewById(R.id.levelDificil);

        imageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        linearL1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, Clase8ActivityNivel_1.class);
                context.startActivity(i);
            }
        });
        linearL2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, Clase8ActivityNivel_2.class);
                context.startActivity(i);
            }
        });
        linearL3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, Clase8ActivityNivel_3.class);
                context.startActivity(i);
            }
        });

        dialog.show();

    }

}
