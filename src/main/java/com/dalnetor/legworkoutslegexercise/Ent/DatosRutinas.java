/*
 * Holds a fixed list of six routines, each made of three resource ids: a name string, a picture
 * drawable and an icon drawable. The static block fills RUTINAS once, when the class loads, and
 * that order sets both the row order and the positions that AdaptadorRutinas switches on.
 */
package com.dalnetor.legworkoutslegexercise.Ent;

import com.dalnetor.legworkoutslegexercise.R;

import java.util.ArrayList;
import java.util.List;

public class DatosRutinas {
    private int nombre,imagen,candado;
    /**
     * The list is public and can be changed; adding or reordering entries moves the positions that
     * onItemClick relies on.
     */
    public static final List<DatosRutinas> RUTINAS= new ArrayList<>();

    static {
        // The first four entries use ic_tool_4 and the last two use ic_premium, which matches the
        // two rows that AdaptadorRutinas locks behind the monthly flag.
        RUTINAS.add(new DatosRutinas(R.string.rutina1,R.drawable.rutina_1,R.drawable.ic_tool_4));
        RUTINAS.add(new DatosRutinas(R.string.rutina2,R.drawable.rutina_2,R.drawable.ic_tool_4));
        RUTINAS.add(new DatosRutinas(R.string.rutina3,R.drawable.rutina_3,R.drawable.ic_tool_4));
        RUTINAS.add(new DatosRutinas(R.string.rutina4,R.drawable.rutina_4,R.drawable.ic_tool_4));
        RUTINAS.add(new DatosRutinas(R.string.rutina5,R.drawable.rutina_5,R.drawable.ic_premium));
        RUTINAS.add(new DatosRutinas(R.string.rutina6,R.drawable.rutina_6,R.drawable.ic_premium));
    }

    public DatosRutinas(int nombre, int imagen,int candado) {
        this.nombre = nombre;
        this.imagen = imagen;
        this.candado = candado;
    }

    public int getNombre() {
        return nombre;
    }

    public int getImagen() {
        return imagen;
    }

    public int getCandado() {
        return candado;
    }
}
