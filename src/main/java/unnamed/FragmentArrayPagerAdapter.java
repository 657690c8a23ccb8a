/*
 * Feeds a ViewPager from a fixed Fragment array. instantiateItem and destroyItem queue add, attach
 * and detach steps on one shared transaction, finishUpdate commits it and runs it at once, and
 * setPrimaryItem moves menu visibility to the current page. Fragments stay in the FragmentManager
 * after they leave the pager, so their state survives.
 */
package unnamed;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Pages of framework fragments, one per array entry, added to the pager's container under a
 * per-position tag and detached, not destroyed, when they leave the pager. Only the current page
 * shows its options menu.
 */
public class FragmentArrayPagerAdapter extends PagerAdapter {
    private final FragmentManager fragmentManager;
    private final Fragment[] fragments;
    /**
     * Opened lazily by the first instantiateItem or destroyItem of an update and cleared by
     * finishUpdate, so all page changes of one update go into a single commit.
     */
    private FragmentTransaction transaction;
    private Fragment currentFragment;

    public FragmentArrayPagerAdapter(FragmentManager fragmentManager, Fragment[] fragments) {
        this.fragmentManager = fragmentManager;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        // Container id 7 and position 2 give "pager:7:2". A fragment found under that tag is
        // reattached, so each array entry is added only the first time.
        String tag = "pager:" + container.getId() + ":" + position;
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            transaction.attach(fragment);
        } else {
            fragment = fragments[position];
            transaction.add(container.getId(), fragment, tag);
        }
        if (fragment != currentFragment) {
            fragment.setMenuVisibility(false);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        transaction.detach((Fragment) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != currentFragment) {
            if (currentFragment != null) {
                currentFragment.setMenuVisibility(false);
            }
            fragment.setMenuVisibility(true);
            currentFragment = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (transaction != null) {
            transaction.commitAllowingStateLoss();
            transaction = null;
            // Runs the queued commit now, so added fragments have their views before the pager
            // calls isViewFromObject.
            fragmentManager.executePendingTransactions();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
