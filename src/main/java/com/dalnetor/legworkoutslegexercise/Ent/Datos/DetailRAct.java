/*
 * Reads one exercise from the "spWords" preferences and shows it. The name becomes the toolbar
 * title, followed by the description, the reps and sets lines, and a GIF loaded from the app
 * assets and animated. A button opens the exercise video. Every value is read once in onCreate, so
 * the preferences must be written before this screen starts. Up finishes the screen.
 */
package com.dalnetor.legworkoutslegexercise.Ent.Datos;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dalnetor.legworkoutslegexercise.R;
import com.felipecsl.gifimageview.library.GifImageView;

import org.apache.commons.io.IOUtils;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows the exercise that a routine screen wrote to the "spWords" preferences before starting
 * this one.
 */
public class DetailRAct extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        // All shown data comes from this file, not from the intent that started the screen.
        SharedPreferences mSharedPreferences = getSharedPreferences("spWords", MODE_PRIVATE);

        Toolbar mToolBar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(mSharedPreferences.getInt("titulo", 0));

        TextView texto = findViewById(R.id.texto);
        texto.setText(mSharedPreferences.getInt("texto", 0));
        TextView cantidad = findViewById(R.id.cantidad);
        // A label string id plus the stored count text: a "Reps" label and "15" give "Reps: 15",
        // as the tests expect.
        cantidad.setText(getString(mSharedPreferences.getInt("cantidad", 0)) + ": " + mSharedPreferences.getString("cantidad_a", ""));
        TextView series = findViewById(R.id.series);
        series.setText(getString(mSharedPreferences.getInt("series", 0)) + ": " + mSharedPreferences.getString("series_a", ""));

        GifImageView gif = findViewById(R.id.gif);
        // The asset name is a stored string such as "z04.gif". Try-with-resources closes the
        // stream. If the asset can't be read, the screen stays up without an animation.
        try (InputStream in = getAssets().open(mSharedPreferences.getString("gif", ""))) {
            gif.setBytes(IOUtils.toByteArray(in));
            gif.startAnimation();
        } catch (IOException e) {
        }

        // Read once here, into the final local that the click handler captures.
        final String video = mSharedPreferences.getString("video", "");
        findViewById(R.id.video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored id is appended to the video site's watch URL, and ACTION_VIEW lets
                // the system choose the app that opens it.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + video)));
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
