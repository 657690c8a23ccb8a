/*
 * Pager adapter over a fixed fragment array that titles each page from a parallel array, so titles
 * needs an entry for every page position.
 */
package unnamed;

import android.app.Fragment;
import android.app.FragmentManager;

public class TitledFragmentAdapter extends FragmentArrayPagerAdapter {
    private String[] titles;

    public TitledFragmentAdapter(FragmentManager fm, Fragment[] fragments, String[] titles) {
        super(fm, fragments);
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
