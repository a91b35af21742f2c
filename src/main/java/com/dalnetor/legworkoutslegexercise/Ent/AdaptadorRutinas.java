/*
 * Shows the six routines from DatosRutinas.RUTINAS as list rows and sends a tap on a row to the
 * matching routine screen. Each ViewHolder passes its click and adapter position to onItemClick,
 * which picks what to open with a switch on that position. Access depends on boolean flags in the
 * shared preferences file PREF_FILE, read through getSubscribeItemValueFromPref; a flag that was
 * never stored reads as false. Rows 0 and 3 always open their routine and then show an
 * interstitial ad unless the monthly flag is set. Rows 4 and 5 open their routine only when the
 * monthly flag is set and otherwise open SubsActivity. The interstitial is built and loaded in
 * onCreateViewHolder and loaded again each time it is closed.
 */
package com.dalnetor.legworkoutslegexercise.Ent;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.dalnetor.legworkoutslegexercise.Ent.R1.Musculo3.Rutina1ActivityMusculo3;
import com.dalnetor.legworkoutslegexercise.Ent.R2.Rutina2Activity;
import com.dalnetor.legworkoutslegexercise.Ent.R3.Rutina3Activity;
import com.dalnetor.legworkoutslegexercise.Ent.R4.Rutina4Activity;
import com.dalnetor.legworkoutslegexercise.Ent.R5.Rutina5Activity;
import com.dalnetor.legworkoutslegexercise.Ent.R6.Rutina6Activity;
import com.dalnetor.legworkoutslegexercise.R;
import com.dalnetor.legworkoutslegexercise.Subs.SubsActivity;

/**
 * Implements ItemClickListener so that the adapter itself can be handed to each ViewHolder as the
 * target of its clicks.
 */
public class AdaptadorRutinas extends RecyclerView.Adapter<AdaptadorRutinas.ViewHolder> implements ItemClickListener{
    private final Context context;
    /**
     * Replaced each time onCreateViewHolder runs, so a click shows the ad that was built for the
     * most recently created row.
     */
    private InterstitialAd mInterstitialAd;
    public static final String DEVICE_ID="899ABEC6DA55F3824DEA401D5FBA9793";
    /**
     * DescansoActivity uses the same file name, so both read the same subscription flags. These
     * flags are keyed by the SubsActivity ids.
     */
    public static final String PREF_FILE = "MyPrefLegs";

    private SharedPreferences getPreferenceObject() {
        return getContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }

    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref =
                getContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        return pref.edit();
    }

    /**
     * Returns false when nothing is stored under itemId, so a device with no saved purchase counts
     * as not subscribed.
     */
    public boolean getSubscribeItemValueFromPref(String itemId) {
        SharedPreferences pref = getContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        return pref.getBoolean(itemId, false);
    }

    /**
     * commit writes the change synchronously and returns only after the value is saved.
     */
    public void saveSubscribeItemValueToPref(String itemId, boolean value) {
        getPreferenceEditObject().putBoolean(itemId, value).commit();
    }

    /**
     * position comes from getAdapterPosition; a value outside 0 to 5, such as
     * RecyclerView.NO_POSITION (-1), matches no case and does nothing.
     */
    @Override
    public void onItemClick(View view, int position) {

        switch (position){
            case 0:
                Intent intent = new Intent(getContext(),Rutina1ActivityMusculo3.class);
                // The routine opens for every user; the subscription check below only decides
                // whether the ad is shown over it.
                context.startActivity(intent);
                // The branch taken depends only on the monthly flag; the nested biyearly and
                // yearly checks lead to no action.
                if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)) {

                    if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId)) {

                        if (getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {

                        }
                    }
                }else {
                    // Only users without the monthly flag see the ad; closing it triggers
                    // requestNewInterstitial through the listener set in onCreateViewHolder.
                    mInterstitialAd.show();
                }
                break;
            case 1:
                // Rows 1 and 2 open their routine with no subscription check and no ad.
                Intent intent2 = new Intent(getContext(),Rutina2Activity.class);
                context.startActivity(intent2);
                break;
            case 2:
                Intent intent3 = new Intent(getContext(),Rutina3Activity.class);
                context.startActivity(intent3);
                break;
            case 3:
                Intent intent4 = new Intent(getContext(),Rutina4Activity.class);
                context.startActivity(intent4);
                if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)) {

                    if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId)) {

                        if (getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {

                        }
                    }
                }else {
                    mInterstitialAd.show();
                }
                break;
            case 4:
                // Row 4 is one of the two entries that DatosRutinas gives the ic_premium icon;
                // without the monthly flag the tap opens SubsActivity instead of the routine.
                if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)) {
                    Intent intent5 = new Intent(getContext(),Rutina5Activity.class);
                    context.startActivity(intent5);

                    if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId)) {

                        if (getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
                        }
                    }
                }else {
                    Intent intent5 = new Intent(getContext(),SubsActivity.class);
                    context.startActivity(intent5);
                }
                break;
            case 5:
                // This works the same way as case 4, but opens Rutina6Activity for subscribers.
                if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)) {
                    Intent intent8 = new Intent(getContext(),Rutina6Activity.class);
                    context.startActivity(intent8);

                    if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId)) {

                        if (getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
                        }
                    }
                }else {
                    Intent intent8 = new Intent(getContext(),SubsActivity.class);
                    context.startActivity(intent8);
                }
                break;
        }

    }

    /**
     * A new request is built on every call; it runs once when the ad is created and again after
     * each close, so the next show has a fresh ad.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(DEVICE_ID).build();
        mInterstitialAd.loadAd(adRequest);
    }

    public Context getContext() {
        return context;
    }


    /**
     * The context is used to start activities and to open the preferences; FragmentRutinas passes
     * in the context of its host.
     */
    public AdaptadorRutinas(Context context) {
        this.context = context;
    }

    //Retorna la cantidad de ítems en la lista de rutinas
    @Override
    public int getItemCount() {
        // The count comes from the static list, which DatosRutinas fills with six entries.
        return DatosRutinas.RUTINAS.size();
    }

    //Otorga la vista a cada rutina
    @NonNull
    @Override
    public AdaptadorRutinas.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches each row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_rutina,parent,false);

        // A new ad object is created and loaded for every holder that is built, not once for the
        // whole adapter.
        mInterstitialAd = new InterstitialAd(getContext());
        mInterstitialAd.isLoaded();
        mInterstitialAd.setAdUnitId(getContext().getResources().getString(R.string.interstitial_ad_unit_id));

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();

        // The adapter passes itself as the holder's ItemClickListener.
        ViewHolder holder = new ViewHolder(view,this);
        return holder;
    }

    //Da el contenido a cada vista
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position indexes RUTINAS directly, so the row order is the same as the list order
        // and as the case numbers in onItemClick.
        DatosRutinas data= DatosRutinas.RUTINAS.get(position);

        //glide
        Glide.with(holder.itemView.getContext()).load(data.getImagen()).into(holder.bandera);
        // Loads the row's getCandado drawable, ic_tool_4 or ic_premium, into the view with id
        // premium.
        Glide.with(holder.itemView.getContext()).load(data.getCandado()).into(holder.candado);
        holder.nombre.setText(data.getNombre());

    }


    /**
     * Keeps the name view and the two image views of a row, and passes each row click on to the
     * listener.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public TextView nombre;
        public ImageView bandera,candado;
        public ItemClickListener listener;

        public ViewHolder(@NonNull View itemView,ItemClickListener listener) {
            super(itemView);
            nombre= itemView.findViewById(R.id.name);
            bandera= itemView.findViewById(R.id.image);
            candado=itemView.findViewById(R.id.premium);

            itemView.setOnClickListener(this);
            this.listener=listener;
        }

        //se pasa la vista y posicion del item clikeado.
        @Override
        public void onClick(View view) {
            // If the row is clicked while its item is being removed, getAdapterPosition returns
            // NO_POSITION, and onItemClick ignores it.
            listener.onItemClick(view,getAdapterPosition());
        }
    }


}
