/*
 * Shows image thumbnails in a grid with Glide and keeps a single selected position. A tile named
 * "CameraFixPos" is drawn as a camera icon and reports its taps through onClickCallBack instead of
 * being selected. The activity reads the chosen file back with getSelectedItem.
 */
package com.duowan.Gallery;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.asp_win_7.makemeold.R;

import java.util.ArrayList;

public class ImageAlbumAdapter extends RecyclerView.Adapter<ImageAlbumAdapter.MyViewHolder> {

    private ArrayList<AlbumFile> videoFolderArrayList = new ArrayList<>();
    private final Activity activity;
    private boolean showCamera;
    private onClickCallBack clickCallBack;

    /**
     * An index into videoFolderArrayList, where -1 means nothing is selected.
     */
    private int selectedPosition = -1;

    public ImageAlbumAdapter(Activity activity, boolean showCamera) {
        this.activity = activity;
        this.showCamera = showCamera;
    }

    public void setClickCallBack(onClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    /**
     * Copies the list so that later changes to the caller's list do not affect the grid. The
     * selection is reset because old indices would point into the new list.
     */
    public void setMusicInfoArrayList(ArrayList<AlbumFile> videoFolderArrayList, boolean showCamera) {
        this.videoFolderArrayList = new ArrayList<>(videoFolderArrayList);
        this.showCamera = showCamera;
        this.selectedPosition = -1;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.allimage_list_item, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int position) {

        if (showCamera && videoFolderArrayList.get(position).getName().equals("CameraFixPos")) {
            // Clears any pending Glide load so that a recycled view does not later show a
            // thumbnail over the camera icon.
            Glide.with(activity).clear(myViewHolder.imageView);
            myViewHolder.imageView.setImageResource(R.drawable.ic_camera_holder);
            myViewHolder.ivSelect.setVisibility(View.GONE);

        } else {
            RequestOptions requestOptions = new RequestOptions().centerCrop()
                    .placeholder(R.drawable.ic_photos_place_holder_small);

            Glide.with(activity)
                    .load(videoFolderArrayList.get(position).getPath())
                    .apply(requestOptions)
                    .into(myViewHolder.imageView);

            if (position == selectedPosition) {
                myViewHolder.ivSelect.setVisibility(View.VISIBLE);
            } else {
                myViewHolder.ivSelect.setVisibility(View.GONE);
            }
        }

        // The listener captures the position at bind time. notifyDataSetChanged rebinds every row,
        // which keeps captured positions current.
        myViewHolder.imageView.setOnClickListener(view -> {

            if (showCamera && videoFolderArrayList.get(position).getName().equals("CameraFixPos")) {
                if (clickCallBack != null)
                    clickCallBack.onItemClick(position, videoFolderArrayList.get(position).getPath(), videoFolderArrayList.get(position));
            } else {
                // Selecting a new tile clears the old check mark through the full rebind.
                selectedPosition = position;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return videoFolderArrayList.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView, ivSelect;

        public MyViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView2);
            ivSelect = itemView.findViewById(R.id.ivSelect);
        }
    }

    public interface onClickCallBack {
        void onItemClick(int position, String path, AlbumFile albumFile);
    }

    /**
     * Returns null when nothing is selected.
     */
    public AlbumFile getSelectedItem() {
        if (selectedPosition != -1) {
            return videoFolderArrayList.get(selectedPosition);
        }
        return null;
    }
}
