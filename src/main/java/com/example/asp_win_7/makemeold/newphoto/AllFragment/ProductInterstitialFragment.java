/*
 * Shows a product title, a description and a horizontally scrolling row of images with yes and no
 * buttons, and reports the choice to the host activity. newInstance packs the arguments, onCreate
 * reads them back, onViewCreated builds the image row and listeners, and onResume starts a timer
 * that moves the row one page every three seconds. The host must implement
 * OnFragmentInteractionListener, and onViewCreated also casts it to NewPhotoActivity to find the
 * image container.
 */
package com.example.asp_win_7.makemeold.newphoto.AllFragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.asp_win_7.makemeold.R;
import com.example.asp_win_7.makemeold.databinding.FragmentProductInterstitialBinding;
import com.example.asp_win_7.makemeold.newphoto.Activity.NewPhotoActivity;

public class ProductInterstitialFragment extends LargeViewFragment {

    private static final String ARG_IMAGES = "images";
    private FragmentProductInterstitialBinding binding;
    private CountDownTimer timer;
    /**
     * Index of the image page the timer last scrolled to.
     */
    private int pos = 0;


    private String mTitle;
    private int[] mImages;
    private String mDescription;
    private String mSku;
    private OnFragmentInteractionListener mListener;

    public ProductInterstitialFragment() {
        // Required empty public constructor
    }

    public static ProductInterstitialFragment newInstance(String title, String description, int[] images, String sku) {
        ProductInterstitialFragment fragment = new ProductInterstitialFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("description", description);
        args.putString("sku", sku);
        args.putIntArray(ARG_IMAGES, images);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mTitle = getArguments().getString("title");
            mDescription = getArguments().getString("description");
            mSku = getArguments().getString("sku");
            mImages = getArguments().getIntArray(ARG_IMAGES);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentProductInterstitialBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        binding.titleTextView.setText(mTitle);
        binding.descriptionTextView.setText(mDescription);

        // The container is found through the activity rather than through the binding, so it must
        // exist in the activity's view tree.
        LinearLayout imagesLayout = ((NewPhotoActivity) mListener).findViewById(R.id.interstitialImages);

        for (int res : mImages) {
            ImageView imgView = new ImageView(getContext());
            imgView.setBackgroundResource(res);
            imagesLayout.addView(imgView);
        }

        // Any touch cancels the timer; the field stays non-null, so onResume does not start a new
        // one.
        binding.productImageScrollView.setOnTouchListener((v, event) -> {
            if (timer != null) {
                timer.cancel();
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Snap to the nearest image page
                float width = binding.productImageScrollView.getWidth();
                float scroll = binding.productImageScrollView.getScrollX();
                float newScroll = (int) (scroll / width);

                // Rounds to the nearest page: with width 1000 and scroll 2600, 2.6 floors to 2,
                // the fraction 0.6 is above 0.5, so the page is 3 and the target is 3000.
                newScroll += ((scroll / width) - newScroll > .5) ? 1 : 0;

                final float finalNewScroll = newScroll;
                new Handler().post(() -> {
                    binding.productImageScrollView.smoothScrollTo((int) (finalNewScroll * width), 0);
                });
            }

            // Returning false leaves the touch to the scroll view, so dragging still works.
            return false;
        });

        binding.yesbutton.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onFragmentInteraction(R.id.yesbutton);
            }
            if (timer != null) {
                timer.cancel();
            }
        });

        binding.nobutton.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onFragmentInteraction(R.id.nobutton);
            }
            if (timer != null) {
                timer.cancel();
            }
        });


    }


    public void scrollImage() {
        if (binding != null) {
            new Handler().post(() -> {
                // Wraps around: with three images, pos goes 1, 2, 0.
                pos = (pos + 1) % mImages.length;
                binding.productImageScrollView.smoothScrollTo(pos * binding.productImageScrollView.getWidth(), 0);
            });
        } else if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (timer == null) {
            // 300000 ms in total with a tick every 3000 ms. CountDownTimer fires its first tick as
            // soon as it starts, which the flag skips so the first page stays visible for a full
            // interval.
            timer = new CountDownTimer(300000, 3000) {
                private boolean first = true;

                public void onTick(long millisUntilFinished) {
                    if (first) {
                        first = false;
                        return;
                    }
                    scrollImage();
                }

                public void onFinish() {
                }
            }.start();
        }
    }


    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        try {
            mListener = (OnFragmentInteractionListener) context;
        } catch (ClassCastException e) {
            // Rethrown with a message that names the host, so a wrong host fails on attach rather
            // than later.
            throw new ClassCastException(context + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the buttons stop reporting once the fragment is detached.
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(int i);
    }
}
