/*
 * Lists the routines of one group. The toolbar shows the group name, each row shows a resolved
 * title string, and a tap starts the activity class at the same index. Subclasses pass the name,
 * titles and classes through their no-argument constructors, which are what Android calls to build
 * an activity.
 */
package com.dalnetor.legworkoutslegexercise.Ent;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dalnetor.legworkoutslegexercise.R;

/**
 * A routine group's screen: one row a routine, labelled with the title that routine sets. A tap
 * opens that routine.
 */
public class GrupoRutinasActivity extends AppCompatActivity {
    private final int nombre;
    /**
     * Parallel to rutinas: titulos[i] labels the row that starts rutinas[i], so both arrays need
     * the same length and order.
     */
    private final int[] titulos;
    private final Class<?>[] rutinas;

    protected GrupoRutinasActivity(int nombre, int[] titulos, Class<?>... rutinas) {
        this.nombre = nombre;
        this.titulos = titulos;
        this.rutinas = rutinas;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lista);
        Toolbar mToolBar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(nombre);

        // Resolved to text because ArrayAdapter shows each element's toString, and an int id would
        // appear as a number.
        String[] filas = new String[titulos.length];
        for (int i = 0; i < titulos.length; i++) {
            filas[i] = getString(titulos[i]);
        }
        ListView lista = findViewById(R.id.lista);
        lista.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, filas));
        lista.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes rutinas directly, so row 0 opens the first class passed
                // to the constructor.
                startActivity(new Intent(GrupoRutinasActivity.this, rutinas[position]));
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
