/*
 * Shows albums in a RecyclerView, one row for each AlbumData entry. Each row shows the album name,
 * its photo count followed by the localized photos word, and a Glide-loaded thumbnail. A holder's
 * views are looked up once when it is created and refilled on each bind. Tapping a row sends only
 * the album name to the listener given to the constructor.
 */
package com.example.asp_win_7.makemeold.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.asp_win_7.makemeold.R;
import com.example.asp_win_7.makemeold.model.AlbumData;

import java.util.List;

public class AlbumSpinnerAdapter extends RecyclerView.Adapter<AlbumSpinnerAdapter.AlbumViewHolder> {
    private final Context context;
    /**
     * Kept as given; its size is the item count and each bound position indexes straight into it,
     * so the caller must notify the adapter after changing it.
     */
    private final List<AlbumData> albumList;
    // Interface for click
    public interface OnAlbumClickListener {
        /**
         * Only the album name is passed, so the listener identifies an album by its name alone.
         */
        void onAlbumClick(String albumName);
    }
    private final OnAlbumClickListener listener;
    public AlbumSpinnerAdapter(Context context, List<AlbumData> albumList, OnAlbumClickListener listener) {
        this.context = context;
        this.albumList = albumList;
        this.listener = listener;
    }
    @NonNull
    @Override
    public AlbumViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.album_list_item, parent, false);
        return new AlbumViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull AlbumViewHolder holder, int position) {
        AlbumData album = albumList.get(position);
        holder.tvName.setText(album.albumName);
        // The count and the string are joined with one space; for example, a count of 12 gives "12
        // " followed by the photos string resource.
        holder.tvSize.setText(album.photoCount + " " + context.getString(R.string.photos));
        // For a null path no load is started and the image view is left as it is.
        if (album.thumbnailPath != null) {
            Glide.with(context)
                    .load(album.thumbnailPath)
                    .placeholder(R.drawable.ic_photos_place_holder_small)
                    .centerCrop()
                    .into(holder.ivThumb);
        }
        // The listener is called without a null check, so the constructor must be given one.
        holder.itemView.setOnClickListener( view -> {
                listener.onAlbumClick(album.albumName);
        });
    }
    @Override
    public int getItemCount() {
        return albumList.size();
    }
    /**
     * Finds the three row views once per holder so that binding does not search the layout again.
     */
    static class AlbumViewHolder extends RecyclerView.ViewHolder {
        ImageView ivThumb;
        TextView tvName, tvSize;
        public AlbumViewHolder(@NonNull View itemView) {
            super(itemView);
            ivThumb = itemView.findViewById(R.id.ivSpinnerPhotosItem);
            tvName = itemView.findViewById(R.id.tvSpinnerPhotosName);
            tvSize = itemView.findViewById(R.id.tvSpinnerPhotosSize);
        }
    }
}
