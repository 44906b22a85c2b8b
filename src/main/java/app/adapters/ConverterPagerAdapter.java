/*
 * Feeds a state-saving fragment pager with MenuFragment pages; the page count is fixed when the
 * adapter is built, and getItem asks MenuFragment.newInstance for a page whenever the pager needs
 * one.
 */
package app.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import fragments.MenuFragment;

/**
 * Pages 0 to 2 map to MenuFragment with arguments 1 to 3. pageCount sets how many pages the
 * pager requests.
 */
public class ConverterPagerAdapter extends FragmentStatePagerAdapter {
    int pageCount;

    public ConverterPagerAdapter(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return MenuFragment.newInstance(1);
            case 1:
                return MenuFragment.newInstance(2);
            case 2:
                return MenuFragment.newInstance(3);
            default:
                // Positions past 2 yield no fragment, so only counts up to 3 have a page behind
                // each index.
                return null;
        }
    }
}
