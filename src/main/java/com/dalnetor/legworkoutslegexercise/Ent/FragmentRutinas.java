/*
 * Fragment that inflates the routines layout and fills its RecyclerView with AdaptadorRutinas in a
 * one-column grid, so the rows appear in the order of DatosRutinas.RUTINAS. The adapter receives
 * the fragment's context, which it later uses to start routine screens and to read subscription
 * flags.
 */
package com.dalnetor.legworkoutslegexercise.Ent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnetor.legworkoutslegexercise.R;

public class FragmentRutinas extends Fragment {
    private RecyclerView recicladort;
    private AdaptadorRutinas adaptadort;
    private GridLayoutManager layoutManagerc;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragmento_recetas,container,false);

        //con esto encontramos el recyclerview
        recicladort= view.findViewById(R.id.recicladort);
        //este layoutmanager permite modificar la forma en la que se muestra el contenido del recycler view
        layoutManagerc= new GridLayoutManager(getContext(),1);
        // A span count of 1 makes the grid a single vertical column of rows.
        recicladort.setLayoutManager(layoutManagerc);
        // getContext here is the host activity, because onCreateView runs while the fragment is
        // attached.
        adaptadort= new AdaptadorRutinas(getContext());
        recicladort.setAdapter(adaptadort);

        return view;
    }

}
