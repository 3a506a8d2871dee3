/*
 * Binds a list of LanguagesToTranslate items to RecyclerView rows from the list_language layout,
 * showing each item's name and image resource. Rows are created by onCreateViewHolder and filled
 * by ViewHolder.bind, which also attaches a click handler that hands the bound item to the
 * ExItemCickInterface given at construction.
 */
package org.alvolor.express.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import org.alvolor.express.Interfaces.ExItemCickInterface;
import org.alvolor.express.Models.LanguagesToTranslate;
import org.alvolor.express.R;

public class LanguagesAdapter extends RecyclerView.Adapter<LanguagesAdapter.ViewHolder> {
    int row_index = 3;
    public ArrayList<LanguagesToTranslate> listLanguages;

    private LayoutInflater mInflater;
    Context context;
    ExItemCickInterface listener;

    public LanguagesAdapter(Context context, ArrayList<LanguagesToTranslate> listLanguages, ExItemCickInterface listener) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.listener = listener;
        // Keeps the caller's list reference rather than a copy, so getItemCount and binding read
        // whatever that list holds when they run.
        this.listLanguages = listLanguages;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.list_language, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Binding is delegated to the holder, which reads the item at this position and wires its
        // click handler.
        holder.bind(listLanguages.get(position), listener);
    }

    @Override
    public int getItemCount() {
        return listLanguages.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout linearLayout;
        public TextView myTextView;
        public ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            myTextView = itemView.findViewById(R.id.text_vixew_country);
            imageView = itemView.findViewById(R.id.image_view_flags);
            linearLayout = itemView.findViewById(R.id.linear_linear);
        }

        /**
         * Runs on every bind, including for recycled holders, so the text, image and click
         * listener are replaced each time and a tap reports the item the row currently shows.
         */
        public void bind(final LanguagesToTranslate languagesToTranslate, final ExItemCickInterface listener) {
            myTextView.setText(languagesToTranslate.getLanguae());
            imageView.setImageResource(languagesToTranslate.getImagges());
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(languagesToTranslate);
                }
            });


        }
    }


}
