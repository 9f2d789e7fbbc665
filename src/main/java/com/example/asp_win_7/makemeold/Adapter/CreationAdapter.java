/*
 * Supplies a two-page pager: page 0 is an AlbumFragment and page 1 a VideoFragment. Each getItem
 * call builds a new fragment and stores it in tab1 or tab2, so those fields hold the most recent
 * instance the pager asked for.
 */
package com.example.asp_win_7.makemeold.Adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.example.asp_win_7.makemeold.newphoto.AllFragment.AlbumFragment;
import com.example.asp_win_7.makemeold.newphoto.AllFragment.VideoFragment;

public class CreationAdapter extends FragmentPagerAdapter {
    AlbumFragment tab1;
    VideoFragment tab2;
    public CreationAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }
    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                tab1 = new AlbumFragment();
                return tab1;
            case 1:
                tab2 = new VideoFragment();
                return tab2;
            default:
                return null;
        }
    }
    @Override
    public int getCount() {
        return 2; //no of tabs
    }
}
