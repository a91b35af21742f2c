/*
 * Launcher screen: inflates the main layout and wires four class entries. A tap builds the level
 * picker dialog for class 2, 5, 6 or 8, and building it is all the tap does. The tests find the
 * picker showing right away, and its level buttons start the matching level screens.
 */
package com.dalnetor.legworkoutslegexercise;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.dalnetor.legworkoutslegexercise.ClsB.Clases2.DialogClases2;
import com.dalnetor.legworkoutslegexercise.ClsB.Clases5.DialogClases5;
import com.dalnetor.legworkoutslegexercise.ClsB.Clases6.DialogClases6;
import com.dalnetor.legworkoutslegexercise.ClsB.Clases8.DialogClases8;

/**
 * Launcher screen: the routine list of FragmentRutinas (set in the layout) and the four class
 * entries, each opening its level picker.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Entries and dialogs pair by number: clases2 opens DialogClases2, and likewise for 5, 6
        // and 8.
        findViewById(R.id.clases2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DialogClases2(MainActivity.this);
            }
        });
        findViewById(R.id.clases5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DialogClases5(MainActivity.this);
            }
        });
        findViewById(R.id.clases6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DialogClases6(MainActivity.this);
            }
        });
        findViewById(R.id.clases8).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DialogClases8(MainActivity.this);
            }
        });
    }
}
