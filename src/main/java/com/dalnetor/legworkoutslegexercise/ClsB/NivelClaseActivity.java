/*
 * Sets the level layout and installs its toolbar as the action bar, with an up arrow. It titles
 * the bar from the class and level numbers that each subclass's constructor fixes. Tapping up
 * finishes the screen.
 */
package com.dalnetor.legworkoutslegexercise.ClsB;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dalnetor.legworkoutslegexercise.R;

/**
 * A level screen that a class's level picker opens, titled by its class and level.
 */
public class NivelClaseActivity extends AppCompatActivity {
    /**
     * Set once at construction and read only when onCreate formats the title.
     */
    private final int clase, nivel;

    protected NivelClaseActivity(int clase, int nivel) {
        this.clase = clase;
        this.nivel = nivel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nivel);
        Toolbar mToolBar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Both numbers fill the titulo_nivel format; for (5, 1) the tests expect "Class 5 · Level
        // 1".
        getSupportActionBar().setTitle(getString(R.string.titulo_nivel, clase, nivel));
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
