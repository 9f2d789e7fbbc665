package com.example.asp_win_7.makemeold.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.asp_win_7.makemeold.AdsManage.model.AdSize;
import com.example.asp_win_7.makemeold.AdsManage.utils.MasterCommanAdClass;
import com.example.asp_win_7.makemeold.Listner.SingleCallback;
import com.example.asp_win_7.makemeold.Listner.SingleCallbackDelete;
import com.example.asp_win_7.makemeold.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.util.ArrayList;

public class CreationVideoAdapter extends RecyclerView.Adapter<CreationVideoAdapter.Holder> {
    Activity context;
    /**
     * Held as given; deleteFile removes from it, so the caller's list shares those removals. Each
     * path goes straight to Glide for the row image.
     */
    ArrayList<String> allVideo;
    private LayoutInflater inflater;
    public CreationVideoAdapter(Activity context, ArrayList<String> allVideo) {
        this.context = context;
        this.allVideo = allVideo;
        inflater = LayoutInflater.from(context);
    }
    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(inflater.inflate(R.layout.creationimage_list_item, parent, false));
    }
    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The photo adapter hides this badge in the same layout; here it is made visible on every
        // bind.
        holder.play.setVisibility(View.VISIBLE);
        Glide.with(context).load(allVideo.get(position)).into(holder.imageView);
        holder.ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the value at bind time. deleteFile ends with notifyDataSetChanged,
                // which rebinds all rows and so refreshes these values after a removal.
                MoreDialog(view, position);
            }
        });
        holder.content_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Does nothing while no callback is set; otherwise the callback gets the row's
                // view and bound position.
                if (mSingleCallback != null) mSingleCallback.onSingleCallback(view, position);
            }
        });
    }
    /**
     * The popup sits just below the more button at its left edge and closes on a tap outside it.
     */
    private void MoreDialog(View anchorView, int pos) {
        View popupView = LayoutInflater.from(context).inflate(R.layout.dialog_more_options, null);
        PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LinearLayout llShare = popupView.findViewById(R.id.llShare);
        LinearLayout llDelete = popupView.findViewById(R.id.llDelete);
        llDelete.setOnClickListener(view -> {

            // From API 30 the caller's callback does the deletion and any list update; on that
            // path this adapter's list is left as it is.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (mSingleCallbackdelete != null) {
                    mSingleCallbackdelete.onSingleCallbackdelete(view, pos, allVideo.get(pos));
                }
            } else {
                showdeletedialog(pos);
            }
            popupWindow.dismiss();
        });
        // Share does not dismiss the popup.
        llShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String videoName = new File(allVideo.get(pos)).getName();
                    shareVideo(videoName, allVideo.get(pos));
                }
            });

        // For example, an anchor at screen (40, 600) with height 50 puts the popup's corner at
        // (40, 650).
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, location[0], location[1] + anchorView.getHeight());

    }
    /**
     * Both callbacks start null and are read when the click happens, so they can be set at any
     * time before a tap.
     */
    private SingleCallback<View, Integer> mSingleCallback;
    private SingleCallbackDelete<View, Integer, String> mSingleCallbackdelete;
    public void setItemClickCallback(final SingleCallback<View, Integer> callback) {
        this.mSingleCallback = callback;
    }
    public void setItemClickCallbackdelete(final SingleCallbackDelete<View, Integer, String> callback) {
        this.mSingleCallbackdelete = callback;
    }
    private void showdeletedialog(int position) {
        final BottomSheetDialog sheetDialog = new BottomSheetDialog(context);
        sheetDialog.setContentView(R.layout.delete_dialog);
        // Runs when the sheet is shown. It clears the container's background and expands the sheet
        // fully at once.
        sheetDialog.setOnShowListener(dialog -> {
            BottomSheetDialog d = (BottomSheetDialog) dialog;
            FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                bottomSheet.setBackgroundColor(Color.TRANSPARENT);
                BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        TextView no = sheetDialog.findViewById(R.id.no);
        TextView yes = sheetDialog.findViewById(R.id.yes);

        LinearLayout adsLayout = sheetDialog.findViewById(R.id.adsLayout);

        ShimmerFrameLayout shimmerLayout = sheetDialog.findViewById(R.id.shimmerLayout);
        // Uses the non-popup ad calls, with the same check as the photo adapter: a non-null model
        // whose flag is 1 gets the preload call, and anything else gets the normal one.
        if (MasterCommanAdClass.getMainAdModel() != null && MasterCommanAdClass.getMainAdModel().getIsPreloadNativeAds() == 1) {
            MasterCommanAdClass.showPreloadNativeSequnceAd(context, AdSize.MEDIUM.name(), adsLayout, shimmerLayout, false, false);
        } else {
            MasterCommanAdClass.showNativeNormalSequnceAd(context, AdSize.MEDIUM.name(), adsLayout, shimmerLayout, false, false);
        }
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sheetDialog.dismiss();
            }
        });
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // deleteFile reports nothing back, so the sheet is dismissed whether or not the
                // file was removed.
                deleteFile(allVideo.get(position), position);
                sheetDialog.dismiss();
            }
        });
        sheetDialog.show();
    }
    /**
     * Deletes straight from the file system. A missing file or a failed delete leaves both the
     * list and the display unchanged and shows no message. On success the path is removed and
     * every row is rebound; for example, removing index 2 of 5 leaves 4 items, and each later row
     * binds with its new index.
     */
    private void deleteFile(String filePath, int position) {
        File file = new File(filePath);
        if (file.exists()) {
            if (file.delete()) {
                allVideo.remove(position);
                notifyDataSetChanged();
            }
        }
    }
    /**
     * The chooser opens from inside the scan listener, and the scanned uri it receives is not
     * read.
     */
    public void shareVideo(String videoName, String videoPath) {
        // The share intent waits for the scan of the path.
        MediaScannerConnection.scanFile(context, new String[]{videoPath}, null, new MediaScannerConnection.OnScanCompletedListener() {
            @Override
            public void onScanCompleted(String p1, Uri uri) {
                // The stream's authority is the package name plus ".provider"; it must match a
                // FileProvider the app declares, with a path that covers videoPath.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("video/*");
                // Sent through the app's FileProvider with read permission, as the receiver may
                // not read the media store entry.
                shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(videoPath)));
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                context.startActivity(Intent.createChooser(shareIntent, "Share Video"));
            }
        });
    }
    @Override
    public int getItemCount() {
        return allVideo.size();
    }
    /**
     * Finds the same four views as the photo adapter's holder, from the shared
     * creationimage_list_item layout.
     */
    public class Holder extends RecyclerView.ViewHolder {
        CustomImageView imageView;
        RelativeLayout content_view;
        ImageView play, ivMore;

        public Holder(View view) {
            super(view);
            imageView = view.findViewById(R.id.imageView2);
            play = view.findViewById(R.id.play);
            content_view = view.findViewById(R.id.content_view);
            ivMore = view.findViewById(R.id.ivMore);
        }
    }
}
