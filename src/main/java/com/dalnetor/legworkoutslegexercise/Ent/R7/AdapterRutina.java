/*
 * Binds a list of Word exercises to RecyclerView rows that show the exercise name and its reps
 * line. Each row forwards a tap to the one ClickListener, with the tapped position. The list is
 * stored as given, so screen and adapter index the same items. The listener must be set through
 * setListener before any row is tapped.
 */
package com.dalnetor.legworkoutslegexercise.Ent.R7;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnetor.legworkoutslegexercise.Ent.Datos.Word;
import com.dalnetor.legworkoutslegexercise.R;

import java.util.List;

/**
 * Exercise rows of a routine screen: name and reps. A tap reports the row's position to the
 * screen, which indexes its own list with it.
 */
public class AdapterRutina extends RecyclerView.Adapter<AdapterRutina.ViewHolder> {
    private final Context context;
    private final List<Word> wordsList;
    /**
     * Has to be set before the user taps a row, because the row's click calls it directly.
     */
    private ClickListener listener;

    public interface ClickListener {
        void itemClicked(View view, int position);
    }

    public AdapterRutina(Context context, List<Word> wordsList) {
        this.context = context;
        this.wordsList = wordsList;
    }

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout params resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ejercicio, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Word word = wordsList.get(position);
        holder.titulo.setText(word.getTitulo());
        // A label id and count text such as "Reps" and "15" give "Reps: 15"; the label is resolved
        // through the adapter's context.
        holder.cantidad.setText(context.getString(word.getCantidad()) + ": " + word.getCantidad_a());
    }

    @Override
    public int getItemCount() {
        return wordsList.size();
    }

    /**
     * Inner rather than static so that its click handler can reach the adapter's listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView titulo, cantidad;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            titulo = itemView.findViewById(R.id.titulo);
            cantidad = itemView.findViewById(R.id.cantidad);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is read at tap time, so it reflects where the row now sits in the
            // adapter.
            listener.itemClicked(view, getAdapterPosition());
        }
    }
}
