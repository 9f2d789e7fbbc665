/*
 * Shows a list of language names in a RecyclerView and tracks which single row is selected.
 * Binding gives the selected row the select drawables and every other row the unselect ones.
 * Tapping a row stores its position and passes it to the hosting activity's getLanguageOnClick. It
 * then rebinds every row so only the tapped row looks selected. The hosting activity must be a
 * LanguageActivity, or the cast in the click handler throws.
 */
package com.example.asp_win_7.makemeold.Adapter;

import android.app.Activity;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.asp_win_7.makemeold.AllActivity.LanguageActivity;
import com.example.asp_win_7.makemeold.R;

import java.util.ArrayList;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.ViewHolder> {

    // data is passed into the constructor
    private Activity activity;
    private ArrayList<SpannableString> strLangName;
    /**
     * Index of the highlighted row; the constructor always overwrites this start value, and a
     * value outside 0..size-1 highlights no row.
     */
    private int selectCurrentLanguage = 0;


    // constructor
    public LanguageAdapter(Activity activity, ArrayList<SpannableString> strLangName, int currentLanguage) {
        this.activity = activity;
        // The names are copied, so later changes to the caller's list are not shown by this
        // adapter.
        this.strLangName = new ArrayList<>(strLangName);
        this.selectCurrentLanguage = currentLanguage;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.language_list_item, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the TextView in each row
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.tvLanguageName.setText(strLangName.get(position));
        // Both branches set the background and icon because a reused holder could still carry the
        // previous row's look.
        if(selectCurrentLanguage == position)
        {
            holder.llLanguageBox.setBackgroundResource(R.drawable.ic_lang_select);
            holder.ivSelect.setImageResource(R.drawable.ic_round_select);
        }else{
            holder.llLanguageBox.setBackgroundResource(R.drawable.ic_lang_unselect);
            holder.ivSelect.setImageResource(R.drawable.ic_round_unselect);

        }
        holder.llLanguageBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position captured at bind time stays valid because the copied list is never
                // changed after construction.
                selectCurrentLanguage = position;
                LanguageActivity languageScreen=(LanguageActivity) activity;
                languageScreen.getLanguageOnClick(position);
                // Rebinding every row is how the old selection loses its highlight; updating only
                // the tapped row would leave two rows selected.
                notifyDataSetChanged();
            }
        });
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return strLangName.size();
    }


    /**
     * Returns the row position as its id.
     */
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes each row its own view type, so a holder is only reused for
        // the same position.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout llLanguageBox;
        public TextView tvLanguageName;
        public ImageView  ivSelect;


        public ViewHolder(View itemView) {
            super(itemView);
            // These ids must exist in language_list_item, or the fields stay null and binding
            // fails.
            llLanguageBox=itemView.findViewById(R.id.llLanguageBox);
            tvLanguageName=itemView.findViewById(R.id.tvLanguageName);
            ivSelect=itemView.findViewById(R.id.ivSelect);
        }
    }
}
