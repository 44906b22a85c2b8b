/*
 * Builds one page of the main menu: newInstance stores the page number in the arguments, and
 * onCreateView reads it back to pick the grid's adapter. On the first page the recently used row
 * is filled when the view is made and rebuilt through the unit adapter's callback, and it stays
 * hidden while empty.
 */
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.adapters.MainMenuAdapter;
import app.adapters.ToolsMenuAdapter;
import app.adapters.RecentAdapter;
import app.adapters.UnitMenuAdapter;
import app.binding.MenuBinding;

/**
 * One tab page of the main screen: 1 = the unit categories with the recently used row, 2 = the
 * tools, 3 = the calculators.
 */
public class MenuFragment extends Fragment {

    private static final String ARG_MENU_TYPE = "menu_type";

    private MenuBinding binding;

    /**
     * The page number goes in the arguments rather than a field, so it survives when the system
     * recreates the fragment.
     */
    public static MenuFragment newInstance(int menuType) {
        MenuFragment fragment = new MenuFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_MENU_TYPE, menuType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = MenuBinding.inflate(inflater, container, false);
        // Any other number leaves the grid without an adapter, and requireArguments throws if the
        // fragment was not made through newInstance.
        switch (requireArguments().getInt(ARG_MENU_TYPE)) {
            case 1:
                // the adapter calls back after it has saved a tap to the recent list
                binding.menuGridView.setAdapter(new UnitMenuAdapter(requireContext(),
                        v -> showRecentItems(), binding.progressCircular));
                // The row is filled here as well, so stored items show before any tap.
                showRecentItems();
                break;
            case 2:
                binding.menuGridView.setAdapter(new ToolsMenuAdapter(requireContext()));
                break;
            case 3:
                binding.menuGridView.setAdapter(new MainMenuAdapter(requireContext()));
                break;
        }
        return binding.getRoot();
    }

    // RecentAdapter reads the stored list once, so each refresh takes a new adapter.
    private void showRecentItems() {
        RecentAdapter recentAdapter = new RecentAdapter(requireContext());
        binding.recentItemsGridView.setAdapter(recentAdapter);
        binding.layoutRecentlyUsed.setVisibility(recentAdapter.getCount() > 0 ? View.VISIBLE : View.GONE);
    }
}
