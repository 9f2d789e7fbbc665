/*
 * Lists crop options as icon-and-label cells and keeps one of them highlighted. A tap stores the
 * cell's position as the selection, reports it through the click callback, and redraws every row
 * so only the new selection shows its selected icon and theme colour.
 */
package com.example.asp_win_7.makemeold.crop;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.asp_win_7.makemeold.R;

import java.util.ArrayList;

public class CropAdapter extends RecyclerView.Adapter<CropAdapter.MyViewHolder> {
    private Typeface typeface;
    /**
     * cropImage sets the item count, so cropImageSelected and cropText must be at least as long or
     * binding goes out of bounds.
     */
    int[] cropImage, cropImageSelected;
    String[] cropText;
    Activity activity;
    private OnClickCallback<ArrayList<String>, Integer, String, Activity> mSingleCallback;
    /**
     * The selected position; starting at 0 highlights the first item before any tap.
     */
    private int isSelected = 0;


    public CropAdapter(int[] cropImage, int[] cropImageSelected, String[] cropText, Activity activity) {
        this.cropImage = cropImage;
        this.cropText = cropText;
        this.cropImageSelected = cropImageSelected;
        this.activity = activity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.crop_list_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {


        holder.rootview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSelected = position;
                // mSingleCallback is only set by setItemClickCallback, which must be called before
                // the first tap; of the arguments, only the position and the activity carry data,
                // and the list is null.
                mSingleCallback.onClickCallBack(null, position, "", activity);
                // A full redraw is needed because the previously selected row must also rebind,
                // back to its plain icon and colour.
                notifyDataSetChanged();
            }
        });

        if (isSelected == position) {
            holder.imgLogo.setImageResource(cropImageSelected[position]);
            holder.txtTitle.setText(cropText[position]);
            holder.txtTitle.setTextColor(activity.getResources().getColor(R.color.themecolor));


        } else {
            holder.imgLogo.setImageResource(cropImage[position]);
            holder.txtTitle.setText(cropText[position]);
            holder.txtTitle.setTextColor(activity.getResources().getColor(R.color.secondtheme));

        }


    }

    @Override
    public int getItemCount() {
        return cropImage.length;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView txtTitle;
        public ImageView imgLogo;
        public LinearLayout rootview;

        public MyViewHolder(View view) {
            super(view);
            txtTitle = view.findViewById(R.id.txtTitle);
            imgLogo = view.findViewById(R.id.imgLogo);
            rootview = view.findViewById(R.id.rootview);

        }
    }

    public void setItemClickCallback(final OnClickCallback mSingleCallback) {
        this.mSingleCallback = mSingleCallback;
    }

}
