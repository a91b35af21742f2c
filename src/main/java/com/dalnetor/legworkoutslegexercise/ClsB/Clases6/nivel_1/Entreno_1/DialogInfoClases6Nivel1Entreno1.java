/*
 * Builds and immediately shows an info dialog listing fifteen rows, each filled with a text
 * resource, a looping GIF read from the app's assets and a fixed seconds label. The constructor
 * does all the work in one pass: window setup, view lookup and close-button wiring, then the
 * texts, then the GIFs, then the seconds labels, and finally show(). Row n's text resource and
 * asset file share the same base name, so texts and GIFs line up row by row. Nothing is stored on
 * the instance; constructing it is the whole call.
 */
package com.dalnetor.legworkoutslegexercise.ClsB.Clases6.nivel_1.Entreno_1;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.felipecsl.gifimageview.library.GifImageView;
import com.dalnetor.legworkoutslegexercise.R;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;

public class DialogInfoClases6Nivel1Entreno1 {

    public DialogInfoClases6Nivel1Entreno1(final Context context) {

        final Dialog dialog = new Dialog(context);
        // This is called before setContentView because window features can't be requested after
        // content is set; the transparent background below lets the layout draw its own frame.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Every text, gif and secs id looked up below must exist in this layout. A missing one
        // yields null, the later setText or setBytes call on it throws NullPointerException, and
        // the dialog is never shown.
        dialog.setContentView(R.layout.cuadro_dialogo_clases_no_equip);

        ImageView buttonCloseDialog = dialog.findViewById(R.id.buttonCerrar);
        TextView txt01 = dialog.findViewById(R.id.text01);
        TextView txt02 = dialog.findViewById(R.id.text02);
        TextView txt03 = dialog.findViewById(R.id.text03);
        TextView txt04 = dialog.findViewById(R.id.text04);
        TextView txt05 = dialog.findViewById(R.id.text05);
        TextView txt06 = dialog.findViewById(R.id.text06);
        TextView txt07 = dialog.findViewById(R.id.text07);
        TextView txt08 = dialog.findViewById(R.id.text08);
        TextView txt09 = dialog.findViewById(R.id.text09);
        TextView txt10 = dialog.findViewById(R.id.text10);
        TextView txt11 = dialog.findViewById(R.id.text11);
        TextView txt12 = dialog.findViewById(R.id.text12);
        TextView txt13 = dialog.findViewById(R.id.text13);
        TextView txt14 = dialog.findViewById(R.id.text14);
        TextView txt15 = dialog.findViewById(R.id.text15);

        buttonCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Besides this, only the cancel gesture permitted by setCancelable(true) closes
                // the dialog.
                dialog.dismiss();

            }
        });

        // Rows 1 and 6 both use z51, and gif01 and gif06 below both load z51.gif, so those two
        // rows show identical content.
        txt01.setText(R.string.z51);
        txt02.setText(R.string.z15);
        txt03.setText(R.string.z78);
        txt04.setText(R.string.z04);
        txt05.setText(R.string.z38);
        txt06.setText(R.string.z51);
        txt07.setText(R.string.z48);
        txt08.setText(R.string.z16);
        txt09.setText(R.string.z45);
        txt10.setText(R.string.z70);
        txt11.setText(R.string.z33);
        txt12.setText(R.string.z39);
        txt13.setText(R.string.z85);
        txt14.setText(R.string.z79);
        txt15.setText(R.string.z90);

        GifImageView gif01 = dialog.findViewById(R.id.gif01);
        // Each block reads the whole asset into a byte array before handing it to the view;
        // try-with-resources closes the stream whether reading succeeds or fails.
        try (InputStream in = context.getAssets().open("z51.gif")) {
            gif01.setBytes(IOUtils.toByteArray(in));
            // The animation starts only after setBytes succeeds. If open or read throws
            // IOException, the empty catch skips both calls, leaving that GIF view without content
            // while the rest of the dialog still loads.
            gif01.startAnimation();
        } catch (IOException ex) {
        }

        GifImageView gif02 = dialog.findViewById(R.id.gif02);
        try (InputStream in = context.getAssets().open("z15.gif")) {
            gif02.setBytes(IOUtils.toByteArray(in));
            gif02.startAnimation();
        } catch (IOException ex) {
        }

        GifImageView gif03 = dialog.findViewById(R.id.gif03);
        try (InputStream in = context.getAssets().open("z78.gif")) {
            gif03.setBytes(IOUtils.toByteArray(in));
            gif03.startAnimation();
        } catch (IOException ex) {
        }

        GifImageView gif04 = dialog.findViewById(R.id.gif04);
        try (InputStream in = context.getAssets().open("z04.gif")) {
            gif04.setBytes(IOUtils.toByteArray(in));
            gif04.startAnimation();
        } catch (IOException ex) {
        }

        GifImageView gif05 = dialog.findViewById(R.id.gif05);
        try (InputStream in = context.getAssets().open("z38.gif")) {
            gif05.setBytes(IOUtils.toByteArray(in));
            gif05.startAnimation();
        } catch (IOException ex) {
        }

        GifImageView gif06 = dialog.findViewById(R.id.gif06);
        // This opens and reads z51.gif a second time rather than reusing the bytes already read
        // for gif01.
        try (InputStream in = context.getAssets().open("z51.gif")) {
            gif06.setBytes(IOUtils.toByteArray(in));
            gif06.startAnimation();
        } catch (IOException ex) {
        }

        GifImageView gif07 = dialog.findViewById(R.id.gif07);
        try (InputStream in = context.getAssets().open("z48.gif")) {
            gif07.setBytes(IOUtils.toByteArray(in));
            gif07.startAnimation();
        } catch (IOException ex) {
        }

        GifImageView gif08 = dialog.findViewById(R.id.gif08);
        try (InputStream in = context.getAssets().open("z16.gif")) {
            gif08.setBytes(IOUtils.toByteArray(in));
            gif08.startAnimation();
        } catch (IOException ex) {
        }

        GifImageView gif09 = dialog.findViewById(R.id.gif09);
        try (InputStream in = context.getAssets().open("z45.gif")) {
            gif09.setBytes(IOUtils.toByteArray(in));
            gif09.startAnimation();
        } catch (IOException ex) {
        }

        GifImageView gif10 = dialog.findViewById(R.id.gif10);
        try (InputStream in = context.getAssets().open("z70.gif")) {
            gif10.setBytes(IOUtils.toByteArray(in));
            gif10.startAnimation();
        } catch (IOException ex) {
        }

        GifImageView gif11 = dialog.findViewById(R.id.gif11);
        try (InputStream in = context.getAssets().open("z33.gif")) {
            gif11.setBytes(IOUtils.toByteArray(in));
            gif11.startAnimation();
        } catch (IOException ex) {
        }

        GifImageView gif12 = dialog.findViewById(R.id.gif12);
        try (InputStream in = context.getAssets().open("z39.gif")) {
            gif12.setBytes(IOUtils.toByteArray(in));
            gif12.startAnimation();
        } catch (IOException ex) {
        }

        GifImageView gif13 = dialog.findViewById(R.id.gif13);
        try (InputStream in = context.getAssets().open("z85.gif")) {
            gif13.setBytes(IOUtils.toByteArray(in));
            gif13.startAnimation();
        } catch (IOException ex) {
        }

        GifImageView gif14 = dialog.findViewById(R.id.gif14);
        try (InputStream in = context.getAssets().open("z79.gif")) {
            gif14.setBytes(IOUtils.toByteArray(in));
            gif14.startAnimation();
        } catch (IOException ex) {
        }

        GifImageView gif15 = dialog.findViewById(R.id.gif15);
        // This is the last GIF; an IOException here is swallowed like the others, so the label
        // setup and show() below are still reached.
        try (InputStream in = context.getAssets().open("z90.gif")) {
            gif15.setBytes(IOUtils.toByteArray(in));
            gif15.startAnimation();
        } catch (IOException ex) {
        }

        // Every seconds label gets the same literal "35" string with no shared constant, so
        // changing one row means editing only that row's setText call.
        TextView secs01 = dialog.findViewById(R.id.secs01);
        secs01.setText("35");

        TextView secs02 = dialog.findViewById(R.id.secs02);
        secs02.setText("35");

        TextView secs03 = dialog.findViewById(R.id.secs03);
        secs03.setText("35");

        TextView secs04 = dialog.findViewById(R.id.secs04);
        secs04.setText("35");

        TextView secs05 = dialog.findViewById(R.id.secs05);
        secs05.setText("35");

        TextView secs06 = dialog.findViewById(R.id.secs06);
        secs06.setText("35");

        TextView secs07 = dialog.findViewById(R.id.secs07);
        secs07.setText("35");

        TextView secs08 = dialog.findViewById(R.id.secs08);
        secs08.setText("35");

        TextView secs09 = dialog.findViewById(R.id.secs09);
        secs09.setText("35");

        TextView secs10 = dialog.findViewById(R.id.secs10);
        secs10.setText("35");

        TextView secs11 = dialog.findViewById(R.id.secs11);
        secs11.setText("35");

        TextView secs12 = dialog.findViewById(R.id.secs12);
        secs12.setText("35");

        TextView secs13 = dialog.findViewById(R.id.secs13);
        secs13.setText("35");

        TextView secs14 = dialog.findViewById(R.id.secs14);
        secs14.setText("35");

        TextView secs15 = dialog.findViewById(R.id.secs15);
        secs15.setText("35");

        // show() comes last so the dialog appears only after all texts, GIFs and labels are set;
        // each GIF's animation was already started before the window becomes visible.
        dialog.show();

    }
}
