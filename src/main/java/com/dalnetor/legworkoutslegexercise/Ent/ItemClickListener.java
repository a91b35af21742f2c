/*
 * Callback that passes a tapped row's view and position to its adapter.
 */
package com.dalnetor.legworkoutslegexercise.Ent;

import android.view.View;

interface ItemClickListener {
    void onItemClick(View view,int position);
}
