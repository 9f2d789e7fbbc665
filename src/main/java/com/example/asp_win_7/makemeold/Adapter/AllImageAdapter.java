/*
 * Shows a grid of image paths in which position 0 is always a camera tile and each later position
 * is a Glide-loaded image that can be selected. Only one image is selected at a time, and
 * selectedPosition holds it. A tap stores the tapped position and rebinds both the old and the new
 * row, so only one check mark shows. getSelectedImage reads that state back. The list's entry at
 * index 0 is never loaded, because the camera tile takes its slot.
 */
package com.example.asp_win_7.makemeold.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.asp_win_7.makemeold.R;

import java.util.ArrayList;

public class AllImageAdapter extends RecyclerView.Adapter<AllImageAdapter.Holder> {
    Context context;
    ArrayList<String> allimagelist;
    private LayoutInflater inflater;
    /**
     * Index of the checked image, or RecyclerView.NO_POSITION (-1) until the first tap on an
     * image.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;

    private static final int TYPE_CAMERA = 0;
    private static final int TYPE_IMAGE = 1;

    public AllImageAdapter(Context context, ArrayList<String> peoplelist) {
        this.context = context;
        this.allimagelist = peoplelist;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(inflater.inflate(R.layout.allimage_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The camera branch sets no click listener and always hides the check mark, whatever the
        // selection.
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.imageView.setImageResource(R.drawable.ic_camera_holder);
            holder.ivSelect.setVisibility(View.GONE); // camera will never show check
        } else {
            Glide.with(context)
                    .load(allimagelist.get(position))
                    .placeholder(R.drawable.ic_photos_place_holder_small)
                    .error(R.drawable.ic_photos_place_holder_small)
                    .into(holder.imageView);
            if (position == selectedPosition) {
                holder.ivSelect.setVisibility(View.VISIBLE);
            } else {
                holder.ivSelect.setVisibility(View.GONE);
            }
            // For example, selecting 3 while 5 is selected sets prev=5; rows 5 and 3 are rebound,
            // 5 hides its check and 3 shows it. Tapping the selected row again stores the same
            // value, so its check stays shown.
            holder.itemView.setOnClickListener(v -> {
                int prev = selectedPosition;
                selectedPosition = position;
                if (prev != RecyclerView.NO_POSITION) notifyItemChanged(prev);
                notifyItemChanged(selectedPosition);
            });
        }
    }

    @Override
    public int getItemCount() {
        return allimagelist.size();
    }

    /**
     * The test is > 0 rather than != NO_POSITION, so both the unselected -1 and the camera slot 0
     * give null.
     */
    public String getSelectedImage() {
        if (selectedPosition > 0) {
            return allimagelist.get(selectedPosition);
        }
        return null;
    }

    /**
     * Both types use the same layout in onCreateViewHolder; the type only chooses a branch in
     * onBindViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_CAMERA;
        }
        return TYPE_IMAGE;
    }


    public class Holder extends RecyclerView.ViewHolder {
        CustomImageView imageView;
        ImageView ivSelect;
        public Holder(View view) {
            super(view);
            imageView = view.findViewById(R.id.imageView2);
            ivSelect = view.findViewById(R.id.ivSelect);
        }
    }
}
