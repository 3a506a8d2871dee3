/*
 * Adapts a list of LanguagesToTranslate items for a ListView, building each row from the
 * language_list layout with the item's name and image resource. getCount follows the list's size,
 * and getView builds and fills a row for the requested position.
 */
package org.alvolor.express.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import org.alvolor.express.Interfaces.ExItemClickOnListView;
import org.alvolor.express.Models.LanguagesToTranslate;
import org.alvolor.express.R;

public class LanguagesListAdapter extends BaseAdapter {
    LayoutInflater inflter;
    Context context;
    public List<LanguagesToTranslate> languagesToTranslates;

    ExItemClickOnListView exItemClickOnListView;
    TextView textViewLanguage;
    ImageView imageViewCountry;
    LinearLayout linearLayoutLanguaToTranslate;

    public LanguagesListAdapter(Context context, List<LanguagesToTranslate> languagesToTranslates, ExItemClickOnListView exItemClickOnListView) {
        this.context = context;
        this.exItemClickOnListView = exItemClickOnListView;
        // The list is stored by reference, so each row reflects the caller's list as it is when
        // that row is built.
        this.languagesToTranslates = languagesToTranslates;
        inflter = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return languagesToTranslates.size();
    }

    @Override
    public Object getItem(int pos) {
        return null;
    }

    @Override
    public long getItemId(int pos) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Each call inflates a new row; the shared widget fields are reassigned, so after the call
        // they point at this row's views only.
        convertView = inflter.inflate(R.layout.language_list, null);
        textViewLanguage = convertView.findViewById(R.id.text_country);
        imageViewCountry = convertView.findViewById(R.id.image_country);
        linearLayoutLanguaToTranslate = convertView.findViewById(R.id.linear_layout_language_to_translate);
        textViewLanguage.setText(languagesToTranslates.get(position).getLanguae());
        imageViewCountry.setImageResource(languagesToTranslates.get(position).getImagges());
        return convertView;
    }


}
