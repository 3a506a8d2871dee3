/*
 * Shows a list of LanguagesToTranslate items as RecyclerView rows using the language_list layout,
 * with a name and a flag image per row. The image comes from the "flags" key of the "FLAG"
 * preferences when it is stored, falling back to the item's own image resource. A tap on a row
 * passes the bound item to the ExItemClickOnListView supplied at construction.
 */
package org.alvolor.express.Adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import org.alvolor.express.Interfaces.ExItemClickOnListView;
import org.alvolor.express.Models.LanguagesToTranslate;
import org.alvolor.express.R;

public class LanguagesToTranslatAdapter extends RecyclerView.Adapter<LanguagesToTranslatAdapter.ViewHolder> {
    public ArrayList<LanguagesToTranslate> languagesToTranslates;

    ExItemClickOnListView exItemClickOnListView;
    private LayoutInflater mInflater;
    Context context;

    // data is passed into the constructor
    public LanguagesToTranslatAdapter(Context context, ArrayList<LanguagesToTranslate> languagesToTranslates, ExItemClickOnListView exItemClickOnListView) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.exItemClickOnListView = exItemClickOnListView;
        // The caller's list is kept by reference, not copied.
        this.languagesToTranslates = languagesToTranslates;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.language_list, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the views in each row
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.bind(languagesToTranslates.get(position), exItemClickOnListView);
    }


    // total number of rows
    @Override
    public int getItemCount() {
        return languagesToTranslates.size();
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView myTextView;
        public ImageView imageView;
        public LinearLayout linearLayoutLanguaToTranslate;


        public ViewHolder(View itemView) {
            super(itemView);
            myTextView = itemView.findViewById(R.id.text_country);
            imageView = itemView.findViewById(R.id.image_country);
            linearLayoutLanguaToTranslate = itemView.findViewById(R.id.linear_layout_language_to_translate);
        }

        /**
         * Called on each bind, including for recycled holders; it is an inner-class method so it
         * can use the adapter's context to reach the preferences.
         */
        public void bind(final LanguagesToTranslate languagesToTranslate,final ExItemClickOnListView exItemClickOnListView) {
            SharedPreferences sharedPreferences=context.getSharedPreferences("FLAG", Context.MODE_PRIVATE);
            myTextView.setText(languagesToTranslate.getLanguae());
            // If "flags" holds a value, every row shows that same image; only when it is absent
            // does each row show its own, e.g. a stored id X gives X on all rows, while no stored
            // value gives each row its item's getImagges().
            imageView.setImageResource(context.getSharedPreferences("FLAG", Context.MODE_PRIVATE).getInt("flags", languagesToTranslate.getImagges()));
            sharedPreferences.edit().putInt("flags",languagesToTranslate.getImagges());
            linearLayoutLanguaToTranslate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener gets the item captured at bind time, so the callback receives
                    // the row's current item rather than a position.
                    exItemClickOnListView.onItemClickOnListView(languagesToTranslate);
                }
            });


        }
    }
}
