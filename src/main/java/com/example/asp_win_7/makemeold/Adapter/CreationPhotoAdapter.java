/*
 * Lists saved image paths as thumbnails. A row tap goes to an item callback, and a more button
 * opens a popup with share and delete. On Android 11 (API 30) and above, delete passes the
 * position and path to the caller's delete callback. Below that, a bottom sheet with a native ad
 * asks for confirmation, then the file is removed through the media store and its row through the
 * list. Share starts a media scan of the path and then sends the file as a FileProvider URI.
 */
package com.example.asp_win_7.makemeold.Adapter;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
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
import android.widget.Toast;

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

public class CreationPhotoAdapter extends RecyclerView.Adapter<CreationPhotoAdapter.Holder> {
    Activity context;
    /**
     * Held as given; deleteFile removes entries from it, so the caller's list loses them too.
     */
    ArrayList<String> allimage;
    private LayoutInflater inflater;

    public CreationPhotoAdapter(Activity context, ArrayList<String> allimage) {
        this.context = context;
        this.allimage = allimage;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(inflater.inflate(R.layout.creationimage_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int pos) {
        // The layout is shared with the video adapter, which shows this play badge; here it is
        // hidden on every bind.
        holder.play.setVisibility(View.GONE);
        Glide.with(context).load(allimage.get(pos)).into(holder.imageView);
        holder.ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // pos is the position at bind time, and it is what each popup action uses to index
                // allimage.
                MoreDialog(view, pos);
            }
        });

        holder.content_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Does nothing while no callback is set; the callback gets the clicked view and
                // position and looks up the item itself.
                if (mSingleCallback != null) mSingleCallback.onSingleCallback(view, pos);
            }
        });
    }

    private void MoreDialog(View anchorView, int pos) {
        // Inflated with a null parent because the PopupWindow supplies its own window.
        View popupView = LayoutInflater.from(context).inflate(R.layout.dialog_more_options, null);

        PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focus plus outside touches let the popup close when the user taps elsewhere; the
        // transparent drawable keeps the layout's own look.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LinearLayout llShare = popupView.findViewById(R.id.llShare);
        LinearLayout llDelete = popupView.findViewById(R.id.llDelete);
        llDelete.setOnClickListener(view -> {

            // On API 30+ the adapter neither deletes the file nor changes its list; the caller's
            // callback gets the view, position and path and must do both. With no callback set,
            // the tap only closes the popup.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (mSingleCallbackdelete != null) {
                    mSingleCallbackdelete.onSingleCallbackdelete(view, pos, allimage.get(pos));
                }
            } else {
                showdeletedialog(pos);
            }
            popupWindow.dismiss();
        });
        // Share leaves the popup open; only delete dismisses it.
        llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String videoName = new File(allimage.get(pos)).getName();
                shareVideo(videoName, allimage.get(pos));
            }
        });

        // Puts the popup's top-left corner at the anchor's left edge just below it; for example,
        // an anchor at screen (500, 800) with height 48 gives (500, 848).
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, location[0], location[1] + anchorView.getHeight());
    }

    /**
     * Both callbacks start null. Each click reads the field at that moment, so a setter only has
     * to run before the tap.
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
        // Runs once the sheet is shown, when the design_bottom_sheet container exists. Clearing
        // its background lets the layout's own background show, and STATE_EXPANDED opens the whole
        // sheet at once.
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
        // The model is checked for null before its flag is read. A flag of 1 picks the preload
        // popup call; any other value, or a null model, picks the normal one. Both are given
        // adsLayout and shimmerLayout with the MEDIUM size name.
        if (MasterCommanAdClass.getMainAdModel() != null && MasterCommanAdClass.getMainAdModel().getIsPreloadNativeAds() == 1) {
            MasterCommanAdClass.showPreloadNativeSequncePopupAd(context, AdSize.MEDIUM.name(), adsLayout, shimmerLayout, false, false);
        } else {
            MasterCommanAdClass.showNativeNormalSequncePopupAd(context, AdSize.MEDIUM.name(), adsLayout, shimmerLayout, false, false);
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
                // The sheet closes only after deleteFile returns, and the toast and list update
                // happen inside it.
                deleteFile(allimage.get(position), position);
                sheetDialog.dismiss();
            }
        });
        sheetDialog.show();
    }

    private void deleteFile(String filePath, int position) {
        File file = new File(filePath);
        // The backing list shrinks before notifyItemRemoved, so the adapter's count already
        // matches when the removal is announced.
        if (delete(context, file)) {
            Toast.makeText(context, "File deleted successfully", Toast.LENGTH_SHORT).show();
            allimage.remove(position);
            notifyItemRemoved(position);
            // rebind the shifted items so their click handlers use current positions
            notifyItemRangeChanged(position, allimage.size() - position);
        } else {
            Toast.makeText(context, "File not deleted", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Deletes through the external MediaStore files table, matching the DATA column to the
     * absolute path. Success is judged by whether the file is still on disk, not by the row count
     * that delete returns. A path with no matching media store row stays on disk, so the result is
     * false. Any exception is printed and also gives false.
     */
    public static boolean delete(Context context, File file) {
        try {
            Uri contentUri = MediaStore.Files.getContentUri("external");
            String where = MediaStore.MediaColumns.DATA + "=?";
            String[] selectionArgs = {file.getAbsolutePath()};
            ContentResolver contentResolver = context.getContentResolver();
            contentResolver.delete(contentUri, where, selectionArgs);
            return !file.exists();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public int getItemCount() {
        return allimage.size();
    }

    /**
     * Finds the four views of creationimage_list_item once per holder; CreationVideoAdapter uses
     * the same layout.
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


    /**
     * The chooser is launched from inside the scan listener, and the listener's path and uri
     * arguments are not read; the stream is built from videoPath instead.
     */
    public void shareVideo(String videoName, String videoPath) {
        // The share intent is built only after the scanner has run on the path.
        MediaScannerConnection.scanFile(context, new String[]{videoPath}, null, new MediaScannerConnection.OnScanCompletedListener() {
            @Override
            public void onScanCompleted(String p1, Uri uri) {
                // The authority is the package name plus ".provider". It must match a FileProvider
                // the app declares, with a path that covers videoPath.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                // Sent through the app's FileProvider with read permission, as the receiver may
                // not read the media store entry.
                shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(videoPath)));
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                context.startActivity(Intent.createChooser(shareIntent, "Share Video"));
            }
        });
    }
}
