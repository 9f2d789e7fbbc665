/*
 * Binds a JSONArray of app entries to grid cells, each with an app name, a pulsing icon loaded by
 * Glide, and a click that passes the entry's app_id to AdsCallMethod.rateApp. setData replaces the
 * whole array and redraws every row, and a null array gives an empty list. Bind errors are logged
 * and skipped, so a bad entry leaves its cell as it was last bound.
 */
package com.example.asp_win_7.makemeold.NewChnagedAD.trandinapp;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.example.asp_win_7.makemeold.NewChnagedAD.manage.AdsCallMethod;
import com.example.asp_win_7.makemeold.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class TradingAppAdapter extends RecyclerView.Adapter<TradingAppAdapter.ViewHolder> {


    private static final String TAG = "TradingAppAdapter";

    private LayoutInflater inflater;
    /**
     * Starts as an empty array so getItemCount returns 0 until setData is called.
     */
    private JSONArray data = new JSONArray();
    private Activity activity;

    public TradingAppAdapter(Activity mActivity) {
        this.inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.activity = mActivity;
    }

    public void setData(JSONArray data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.trading_grid_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        try {
            // data.get throws for an index past the end, and the cast throws if the element is not
            // a JSON object; both go to the catch below.
            final JSONObject jsonObject = (JSONObject) data.get(position);
            if (jsonObject != null) {
                holder.txtAppTitle.setText(jsonObject.optString("app_name"));
                // Selecting the title lets it scroll if the row layout uses marquee ellipsizing.
                // The icon URL below joins the stored BASE_URL preference, the half_url string
                // resource and the entry's app_icon, in that order.
                holder.txtAppTitle.setSelected(true);
                ((RequestBuilder) Glide.with(activity).load(AdsCallMethod.readString(activity, "BASE_URL", "") + activity.getResources().getString(R.string.half_url) + jsonObject.optString("app_icon")).centerCrop()).into(holder.imgAppLogo);
                setFadeAnimation(holder.imgAppLogo);
                holder.main.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // jsonObject is final and captured at bind time, so each click uses the
                        // entry that row was bound to.
                        AdsCallMethod.rateApp(activity,jsonObject.optString("app_id"));
                    }
                });
            }

        } catch (Exception e) {
            // The log gives no detail, and the recycled row keeps whatever an earlier bind put in
            // it.
            Log.e(TAG, "onBindViewHolder: ");
        }
    }

    private void setFadeAnimation(View view) {
        // Alpha goes from 0.2 to 1.0 over 1000 ms after a 100 ms delay, then REVERSE with INFINITE
        // repeats brings it back, so the icon pulses for as long as it is shown.
        Animation anim = new AlphaAnimation(0.2f, 1.0f);
        anim.setDuration(1000);
        anim.setStartOffset(100);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(Animation.INFINITE);
        view.startAnimation(anim);
    }

    @Override
    public int getItemCount() {
        return (data == null) ? 0 : data.length();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgAppLogo;
        TextView txtAppTitle, txtadhint;
        RelativeLayout main;
        LinearLayout rowbg;

        ViewHolder(View itemView) {
            super(itemView);
            imgAppLogo = itemView.findViewById(R.id.imgAppLogo);
            txtAppTitle = itemView.findViewById(R.id.txtAppTitle);
            main = itemView.findViewById(R.id.main);
            rowbg = itemView.findViewById(R.id.rowbg);
            txtadhint = itemView.findViewById(R.id.txtadhint);
        }
    }
}
