/*
 * Builds two radio lists from the chosen category's units, picks the starting pair, and converts
 * the header value whenever the text or either pick changes. Units are found by position: the
 * index of the checked button in its group is the index into units, so each group holds exactly
 * one button per unit, in list order. The picked indices go into the saved state and take priority
 * over the arguments when the view is rebuilt. binding is usable only between onCreateView and
 * onDestroyView.
 */
package app.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.fenratro.apps.unitconverter.databinding.FragmentConversionBinding;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.List;

import app.unitconverter.util.UnitRegistry;
import model.UnitEntry;

/**
 * The converter of one unit category: the value typed in the header converts from the unit picked
 * in the "from" list to the unit picked in the "to" list. From favourites, the two units of the
 * favourite are picked first; otherwise the category's first two units.
 */
public class ConverterFragment extends Fragment {

    /**
     * Argument keys written by newInstance and read in onViewCreated.
     */
    private static final String ARG_FLOW = "flow";
    private static final String ARG_IS_FAVOURITES_FLOW = "is_favourites_flow";
    private static final String ARG_FROM_UNIT_ID = "from_unit_id";
    private static final String ARG_TO_UNIT_ID = "to_unit_id";
    /**
     * Keys of the saved picks, which are stored as indices into units.
     */
    private static final String STATE_FROM_INDEX = "from_index";
    private static final String STATE_TO_INDEX = "to_index";

    private FragmentConversionBinding binding;
    /**
     * Set in onViewCreated, and indexed by the position of the checked button in either group.
     */
    private List<UnitEntry> units;

    /**
     * fromUnitId and toUnitId are unit ids, not positions, and are used only when isFavouritesFlow
     * is true.
     */
    public static Fragment newInstance(int flow, boolean isFavouritesFlow, int fromUnitId, int toUnitId) {
        Bundle args = new Bundle();
        args.putInt(ARG_FLOW, flow);
        args.putBoolean(ARG_IS_FAVOURITES_FLOW, isFavouritesFlow);
        args.putInt(ARG_FROM_UNIT_ID, fromUnitId);
        args.putInt(ARG_TO_UNIT_ID, toUnitId);
        ConverterFragment fragment = new ConverterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentConversionBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Bundle args = requireArguments();
        units = UnitRegistry.getInstance().getCategory(args.getInt(ARG_FLOW)).getUnits();

        int fromIndex = 0;
        // The second unit when there are two or more; with one unit both lists start on it.
        // Example: 5 units give 1, and 1 unit gives 0. The category must hold at least one unit.
        int toIndex = Math.min(1, units.size() - 1);
        for (int i = 0; i < units.size(); i++) {
            // Both groups get the same unit at step i, so position i means units.get(i) in either.
            addUnitButton(binding.radioGroupFrom, units.get(i));
            addUnitButton(binding.radioGroupTo, units.get(i));
            // An id not found in the category leaves the default index; if an id matches more than
            // one unit, the last match wins.
            if (args.getBoolean(ARG_IS_FAVOURITES_FLOW)) {
                if (units.get(i).getId() == args.getInt(ARG_FROM_UNIT_ID)) fromIndex = i;
                if (units.get(i).getId() == args.getInt(ARG_TO_UNIT_ID)) toIndex = i;
            }
        }
        // The buttons' ids are new each time, so the fragment keeps the picked units itself
        if (savedInstanceState != null) {
            fromIndex = savedInstanceState.getInt(STATE_FROM_INDEX);
            toIndex = savedInstanceState.getInt(STATE_TO_INDEX);
        }
        // The initial picks are checked before any listener is attached, so they don't call
        // convert on a half-built screen; convert runs once explicitly below.
        binding.radioGroupFrom.check(binding.radioGroupFrom.getChildAt(fromIndex).getId());
        binding.radioGroupTo.check(binding.radioGroupTo.getChildAt(toIndex).getId());

        binding.radioGroupFrom.setOnCheckedChangeListener((group, checkedId) -> convert());
        binding.radioGroupTo.setOnCheckedChangeListener((group, checkedId) -> convert());
        // Every edit converts again, and clearing the field blanks the result.
        binding.headerConversion.headerValueFrom.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                convert();
            }
        });
        // One conversion for the starting picks, since no listener has fired yet.
        convert();

        // The lists are built: show the converter instead of the progress page
        binding.viewflipperConversion.setDisplayedChild(1);
    }

    private void addUnitButton(RadioGroup group, UnitEntry unit) {
        RadioButton button = new RadioButton(requireContext());
        // Each button needs its own id, because check and getCheckedRadioButtonId work by id.
        button.setId(View.generateViewId());
        // Stops each button from restoring its own checked state, so only the saved indices decide
        // the picks.
        button.setSaveEnabled(false);
        button.setText(unit.getLabelRes());
        group.addView(button);
    }

    private int checkedIndex(RadioGroup group) {
        // With no button checked, the id is -1, nothing is found and the index is -1; callers rely
        // on onViewCreated having checked one button in each group.
        return group.indexOfChild(group.findViewById(group.getCheckedRadioButtonId()));
    }

    private UnitEntry checkedUnit(RadioGroup group) {
        return units.get(checkedIndex(group));
    }

    /**
     * Shows the value in the "to" unit, to 10 significant digits. An empty or unparsable value, or
     * one the units can't take (0 in an inverse unit gives infinity), shows no result.
     */
    private void convert() {
        UnitEntry from = checkedUnit(binding.radioGroupFrom);
        UnitEntry to = checkedUnit(binding.radioGroupTo);
        binding.headerConversion.headerTextUnitFrom.setText(from.getLabelRes());
        binding.headerConversion.headerTextUnitTo.setText(to.getLabelRes());

        String result = "";
        try {
            // parseDouble trims spaces, accepts forms such as 1e3, and throws
            // NumberFormatException on empty text.
            double value = Double.parseDouble(binding.headerConversion.headerValueFrom.getText().toString());
            // Goes through the category's base unit: from.toBase, then to.fromBase. new BigDecimal
            // throws NumberFormatException for infinity or NaN, which ends in the same catch.
            // Example: 1234567.891234 rounds to 10 digits as 1234567.891; 1000 strips to 1E+3, and
            // toPlainString prints it as 1000.
            result = new BigDecimal(to.fromBase(from.toBase(value))).round(new MathContext(10))
                    .stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            // no result
        }
        // Set on every call, so a failed parse also clears the previous result.
        binding.headerConversion.headerValueTo.setText(result);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored as positions in units, which onViewCreated reads back.
        outState.putInt(STATE_FROM_INDEX, checkedIndex(binding.radioGroupFrom));
        outState.putInt(STATE_TO_INDEX, checkedIndex(binding.radioGroupTo));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the reference to the view tree, so convert and checkedIndex must not run after
        // this point.
        binding = null;
    }
}
