/*
 * Shows a product offer with a title, a description and a horizontally scrolling strip of images,
 * and reports a yes or no tap to the hosting activity. newInstance packs the values into the
 * argument bundle, onCreate unpacks them, onCreateView inflates and binds the views, and
 * onViewCreated fills the text and adds one ImageView per image resource. A CountDownTimer created
 * in onResume advances the strip every three seconds through scrollImage, while a touch on the
 * strip or a tap on either button cancels it. When the finger lifts, the strip snaps to the
 * nearest whole page. The host must implement OnFragmentInteractionListener, and onViewCreated
 * also casts it to NewPhotoActivity.
 */
package com.example.asp_win_7.makemeold.newphoto;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.asp_win_7.makemeold.R;

/**
 * Use the {@link ProductInterstitialFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ProductInterstitialFragment extends LargeViewFragment {
    /**
     * Bundle keys shared by newInstance and onCreate; both sides must use the same constants or
     * the fields stay null.
     */
    private static final String ARG_TITLE = "title";
    private static final String ARG_DESCRIPTION = "description";
    private static final String ARG_SKU = "sku";
    private static final String ARG_IMAGES = "images";

    private String mTitle;
    private String mDescription;
    private String mSku;
    private int[] mImages;

    private OnFragmentInteractionListener mListener;
    /**
     * Created only when null and never set back to null, so once a touch or button cancels it,
     * later resumes do not restart auto-scroll.
     */
    private CountDownTimer timer;

    /**
     * Page index used by auto-scroll, kept in 0..mImages.length-1 by scrollImage.
     */
    private int pos=0;

    @BindView(R.id.horizontalScrollView)
    HorizontalScrollView productImageScrollView;
    @BindView(R.id.title_textview)
    TextView titleTextView;
    @BindView(R.id.description_textview)
    TextView descriptionTextView;



    public ProductInterstitialFragment() {
        // Required empty public constructor
    }


    /**
     * param1 becomes the title and param2 the description; images holds drawable resource ids that
     * are used as view backgrounds.
     */
    public static ProductInterstitialFragment newInstance(String param1, String param2, int[] images, String sku) {
        ProductInterstitialFragment fragment = new ProductInterstitialFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, param1);
        args.putString(ARG_DESCRIPTION, param2);
        args.putString(ARG_SKU, sku);
        args.putIntArray(ARG_IMAGES, images);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mTitle = getArguments().getString(ARG_TITLE);
            mDescription = getArguments().getString(ARG_DESCRIPTION);
            mSku = getArguments().getString(ARG_SKU);
            mImages = getArguments().getIntArray(ARG_IMAGES);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_interstitial, container, false);
        // Binding right after inflating wires the @BindView fields and @OnClick handlers before
        // onViewCreated reads them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        titleTextView.setText(mTitle);
        descriptionTextView.setText(mDescription);

        // The container is looked up in the host activity's hierarchy rather than in view, so the
        // host must be a NewPhotoActivity whose layout holds interstitialImages.
        LinearLayout imageLayout=(LinearLayout) ((NewPhotoActivity)mListener).findViewById(R.id.interstitialImages);
        for (int image: mImages){
            // Views are appended in array order, so page i of the strip shows mImages[i].
            ImageView imageView = new ImageView((Context) mListener);
            imageView.setBackgroundResource(image);

            imageLayout.addView(imageView);
        }

        productImageScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Any touch stops auto-scroll so it does not move the strip while the user drags
                // it.
                if(timer!=null){
                    timer.cancel();
                }
                int action = event.getAction();

                if (action == MotionEvent.ACTION_UP) {

                    // scrollX divided by the viewport width gives a fractional page: with width
                    // 400 and scrollX 1000, position is 2.5 and delta 0.5, which is not above .5,
                    // so posx is 800 (page 2); scrollX 1040 gives 2.6 and posx 1200 (page 3).
                    final float width = productImageScrollView.getWidth();
                    float position = ((float) productImageScrollView.getScrollX()) / width;
                    int index = (int) position;
                    final float delta = position - index;
                    float posx;

                    if (delta > .5) {
                        posx = width * (((int) position) + 1);
                    } else {
                        posx = width * ((int) position);
                    }

                    // Finally scroll to x position posx
                    Handler handler = new Handler();
                    // Posting runs the smooth scroll after this touch event has been handled,
                    // including the scroll view's own handling of the lift.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            productImageScrollView.smoothScrollTo((int) posx, 0);
                        }
                    });

                }
                // Returning false leaves the event to HorizontalScrollView, so normal dragging
                // still works.
                return false;
            }
        });
    }

    public void scrollImage(){
        if (productImageScrollView != null) {
            Handler handler = new Handler();
            handler.post(new Runnable() {
                @Override
                public void run() {

                    pos++;
                    // Wraps to the first image after the last: with three images pos runs 1, 2, 0,
                    // 1 and so on.
                    pos = pos%mImages.length;

                    // Each page is taken to be one viewport wide, so page pos starts at pos times
                    // the width.
                    productImageScrollView.smoothScrollTo(pos * productImageScrollView.getWidth(), 0);
                }
            });
        }else{
            timer.cancel();
        }
    }

    /**
     * Reports the tapped button by its view id, then stops auto-scroll; onYesClick does the same
     * with R.id.yesbutton.
     */
    @OnClick(R.id.nobutton)
    public void onNoClick() {
        if(mListener!=null){
            mListener.onFragmentInteraction(R.id.nobutton);
        }
        if(timer !=null){
            timer.cancel();
        }

    }

    @OnClick(R.id.yesbutton)
    public void onYesClick(){
        if(mListener!=null){
            mListener.onFragmentInteraction(R.id.yesbutton);
        }
        if(timer !=null){
            timer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if(timer == null) {
            // Runs for 300000 ms with a tick every 3000 ms; CountDownTimer ticks once right at
            // start, which first skips, so the first scroll comes about three seconds after
            // resume.
            timer = new CountDownTimer(300000, 3000) {

                private boolean first = true;

                @Override
                public void onTick(long l) {
                    if(first){
                        first=false;
                    } else{
                        scrollImage();
                    }
                }

                @Override
                public void onFinish() {
                }
            };
            timer.start();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that does not implement the interface fails here, with the activity named in
            // the message.
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the button handlers skip the callback once detached.
        mListener = null;
    }

    /**
     * Receives R.id.yesbutton or R.id.nobutton as buttonId.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(int buttonId);
    }
}
