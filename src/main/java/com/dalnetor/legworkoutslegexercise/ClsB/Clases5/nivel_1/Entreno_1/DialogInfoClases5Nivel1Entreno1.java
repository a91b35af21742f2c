/*
 * Shows a cancelable, untitled information dialog for one workout, built when the object is
 * constructed. It inflates cuadro_dialogo_clases_no_equip and then fills fifteen numbered rows in
 * three passes. Labels text01 to text15 get string resources. Views gif01 to gif15 get the bytes
 * of a matching GIF from the app's assets and start animating. Labels secs01 to secs15 get the
 * same literal value. In each row the string key matches the asset name, so text03 gets
 * R.string.z78 and gif03 plays z78.gif. Only the close icon has a listener, and nothing is
 * returned or kept afterwards.
 */
package com.dalnetor.legworkoutslegexercise.ClsB.Clases5.nivel_1.Entreno_1;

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

public class DialogInfoClases5Nivel1Entreno1 {

    public DialogInfoClases5Nivel1Entreno1(final Context context) {

        final Dialog dialog = new Dialog(context);
        // The no-title feature must be requested before setContentView, or Android throws when
        // content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // A transparent window background leaves only the layout's own shapes visible instead of
        // the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The content must be set before any findViewById call. The layout has to contain every id
        // used below, because a null view throws on its first setText, setBytes or
        // setOnClickListener.
        dialog.setContentView(R.layout.cuadro_dialogo_clases_no_equip);
        ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
        buttonCerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Passing a resource id to setText resolves the string against the current locale when
        // this line runs. Rows 01 and 06 both use key z51, and both play z51.gif below, so they
        // look the same.
        TextView text01 = dialog.findViewById(R.id.text01);
        text01.setText(R.string.z51);

        TextView text02 = dialog.findViewById(R.id.text02);
        text02.setText(R.string.z15);

        TextView text03 = dialog.findViewById(R.id.text03);
        text03.setText(R.string.z78);

        TextView text04 = dialog.findViewById(R.id.text04);
        text04.setText(R.string.z04);

        TextView text05 = dialog.findViewById(R.id.text05);
        text05.setText(R.string.z38);

        TextView text06 = dialog.findViewById(R.id.text06);
        text06.setText(R.string.z51);

        TextView text07 = dialog.findViewById(R.id.text07);
        text07.setText(R.string.z48);

        TextView text08 = dialog.findViewById(R.id.text08);
        text08.setText(R.string.z16);

        TextView text09 = dialog.findViewById(R.id.text09);
        text09.setText(R.string.z45);

        TextView text10 = dialog.findViewById(R.id.text10);
        text10.setText(R.string.z70);

        TextView text11 = dialog.findViewById(R.id.text11);
        text11.setText(R.string.z33);

        TextView text12 = dialog.findViewById(R.id.text12);
        text12.setText(R.string.z39);

        TextView text13 = dialog.findViewById(R.id.text13);
        text13.setText(R.string.z85);

        TextView text14 = dialog.findViewById(R.id.text14);
        text14.setText(R.string.z79);

        TextView text15 = dialog.findViewById(R.id.text15);
        text15.setText(R.string.z90);

        // Try-with-resources closes the asset stream whether reading succeeds or fails.
        // IOUtils.toByteArray reads the whole file into memory before handing it to setBytes, so
        // memory use grows with each GIF's size.
        GifImageView gif01 = dialog.findViewById(R.id.gif01);
        try (InputStream in = context.getAssets().open("z51.gif")) {
            gif01.setBytes(IOUtils.toByteArray(in));
            // This runs after setBytes so that it animates the bytes just loaded into this view.
            gif01.startAnimation();
        } catch (IOException e) {
        }

        // An IOException from the block above is swallowed. A missing or unreadable asset leaves
        // only that one view without an animation, and the remaining rows still load.
        GifImageView gif02 = dialog.findViewById(R.id.gif02);
        try (InputStream in = context.getAssets().open("z15.gif")) {
            gif02.setBytes(IOUtils.toByteArray(in));
            gif02.startAnimation();
        } catch (IOException e) {
        }

        GifImageView gif03 = dialog.findViewById(R.id.gif03);
        try (InputStream in = context.getAssets().open("z78.gif")) {
            gif03.setBytes(IOUtils.toByteArray(in));
            gif03.startAnimation();
        } catch (IOException e) {
        }

        GifImageView gif04 = dialog.findViewById(R.id.gif04);
        try (InputStream in = context.getAssets().open("z04.gif")) {
            gif04.setBytes(IOUtils.toByteArray(in));
            gif04.startAnimation();
        } catch (IOException e) {
        }

        GifImageView gif05 = dialog.findViewById(R.id.gif05);
        try (InputStream in = context.getAssets().open("z38.gif")) {
            gif05.setBytes(IOUtils.toByteArray(in));
            gif05.startAnimation();
        } catch (IOException e) {
        }

        GifImageView gif06 = dialog.findViewById(R.id.gif06);
        // Reads z51.gif again rather than sharing the bytes from gif01, so two independent copies
        // are kept in memory.
        try (InputStream in = context.getAssets().open("z51.gif")) {
            gif06.setBytes(IOUtils.toByteArray(in));
            gif06.startAnimation();
        } catch (IOException e) {
        }

        GifImageView gif07 = dialog.findViewById(R.id.gif07);
        try (InputStream in = context.getAssets().open("z48.gif")) {
            gif07.setBytes(IOUtils.toByteArray(in));
            gif07.startAnimation();
        } catch (IOException e) {
        }

        GifImageView gif08 = dialog.findViewById(R.id.gif08);
        try (InputStream in = context.getAssets().open("z16.gif")) {
            gif08.setBytes(IOUtils.toByteArray(in));
            gif08.startAnimation();
        } catch (IOException e) {
        }

        GifImageView gif09 = dialog.findViewById(R.id.gif09);
        try (InputStream in = context.getAssets().open("z45.gif")) {
            gif09.setBytes(IOUtils.toByteArray(in));
            gif09.startAnimation();
        } catch (IOException e) {
        }

        GifImageView gif10 = dialog.findViewById(R.id.gif10);
        try (InputStream in = context.getAssets().open("z70.gif")) {
            gif10.setBytes(IOUtils.toByteArray(in));
            gif10.startAnimation();
        } catch (IOException e) {
        }

        GifImageView gif11 = dialog.findViewById(R.id.gif11);
        try (InputStream in = context.getAssets().open("z33.gif")) {
            gif11.setBytes(IOUtils.toByteArray(in));
            gif11.startAnimation();
        } catch (IOException e) {
        }

        GifImageView gif12 = dialog.findViewById(R.id.gif12);
        try (InputStream in = context.getAssets().open("z39.gif")) {
            gif12.setBytes(IOUtils.toByteArray(in));
            gif12.startAnimation();
        } catch (IOException e) {
        }

        GifImageView gif13 = dialog.findViewById(R.id.gif13);
        try (InputStream in = context.getAssets().open("z85.gif")) {
            gif13.setBytes(IOUtils.toByteArray(in));
            gif13.startAnimation();
        } catch (IOException e) {
        }

        GifImageView gif14 = dialog.findViewById(R.id.gif14);
        try (InputStream in = context.getAssets().open("z79.gif")) {
            gif14.setBytes(IOUtils.toByteArray(in));
            gif14.startAnimation();
        } catch (IOException e) {
        }

        // The last of the fifteen reads. All of them run one after another on the calling thread
        // before show() is reached.
        GifImageView gif15 = dialog.findViewById(R.id.gif15);
        try (InputStream in = context.getAssets().open("z90.gif")) {
            gif15.setBytes(IOUtils.toByteArray(in));
            gif15.startAnimation();
        } catch (IOException e) {
        }

        // Each seconds label gets the literal "35" instead of a string resource. This value is not
        // localized, and changing it means editing all fifteen lines.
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

        // Shown only after every view is filled, so the dialog appears once all fifteen assets
        // have been read. Any asset that failed leaves its view empty without stopping the dialog.
        dialog.show();
    }
}
