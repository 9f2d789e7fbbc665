/*
 * Shows a list of language names in a RecyclerView where no row needs to be selected at first,
 * with -1 meaning nothing is chosen yet. While nothing is chosen, the row at position 3 plays an
 * animation. Tapping any row stores its position and reports it to the hosting
 * MainLanguageActivity. The tap also enables that activity's save button and rebinds all rows,
 * which moves the highlight and hides the animation. The hosting activity must be a
 * MainLanguageActivity, or the cast in the click handler throws.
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

import com.airbnb.lottie.LottieAnimationView;
import com.example.asp_win_7.makemeold.AllActivity.MainLanguageActivity;
import com.example.asp_win_7.makemeold.R;

import java.util.ArrayList;

public class MainLanguageAdapter extends RecyclerView.Adapter<MainLanguageAdapter.ViewHolder> {

    // data is passed into the constructor
    private Activity activity;
    private ArrayList<SpannableString> strLangName;
    /**
     * -1 means no row is selected; the constructor replaces this value with the caller's
     * currentLanguage.
     */
    private int selectCurrentLanguage = -1;


    // constructor
    public MainLanguageAdapter(Activity activity, ArrayList<SpannableString> strLangName, int currentLanguage) {
        this.activity = activity;
        // The names are copied, so the caller's list can change without affecting the rows shown
        // here.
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
        // Example: built with currentLanguage -1, row 3 shows the animation. After row 0 is
        // tapped, selectCurrentLanguage becomes 0 and the rebind hides it. With fewer than four
        // rows, no animation appears.
        if (position == 3 && selectCurrentLanguage == -1) {
            holder.lottieEnglish.setVisibility(View.VISIBLE);
        } else {
            holder.lottieEnglish.setVisibility(View.GONE);
        }
        // Both branches set the drawables because a reused holder could still show another row's
        // selection.
        if (selectCurrentLanguage == position) {
            holder.llLanguageBox.setBackgroundResource(R.drawable.ic_lang_select);
            holder.ivSelect.setImageResource(R.drawable.ic_round_select);
        } else {
            holder.llLanguageBox.setBackgroundResource(R.drawable.ic_lang_unselect);
            holder.ivSelect.setImageResource(R.drawable.ic_round_unselect);

        }
        holder.llLanguageBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Once a row is tapped the value is never -1 again, so the animation does not come
                // back.
                selectCurrentLanguage = position;
                MainLanguageActivity languageScreen = (MainLanguageActivity) activity;
                languageScreen.getLanguageOnClick(position);
                // Enabling the button only after a tap keeps it off while nothing is selected.
                languageScreen.updateSaveButtonState(true); // Enable the Save button
                // Rebinding every row clears the old highlight and updates the animation's
                // visibility in one pass.
                notifyDataSetChanged();
            }
        });
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return strLangName.size();
    }


    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only reused for the same row.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout llLanguageBox;
        public TextView tvLanguageName;
        public ImageView ivSelect;
        LottieAnimationView lottieEnglish;


        public ViewHolder(View itemView) {
            super(itemView);
            llLanguageBox = itemView.findViewById(R.id.llLanguageBox);
            tvLanguageName = itemView.findViewById(R.id.tvLanguageName);
            ivSelect = itemView.findViewById(R.id.ivSelect);
            // This lookup must find the view in language_list_item, or setVisibility in
            // onBindViewHolder fails on null.
            lottieEnglish = itemView.findViewById(R.id.languageAnimationView);


        }
    }
}
