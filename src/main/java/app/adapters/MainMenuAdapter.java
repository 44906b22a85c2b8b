/*
 * Supplies the eleven tiles of a calculator menu, each with an icon, a label and a target
 * activity. Position is the only key: the constructor fills two parallel arrays indexed by
 * position, and the touch handler built in getView maps that same position to an activity through
 * a switch. Each tile's background cycles through five colours by position, dims while pressed and
 * launches its calculator on release. Entry i in iconIds, entry i in labels and case i of the
 * switch must describe the same item, and getCount follows the length of labels.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.fenratro.android.unitconverter.R;
import com.fenratro.apps.unitconverter.activities.calculations.AreaCalculatorActivity;
import com.fenratro.android.unitconverter.activities.calculations.BinaryCalculatorActivity;
import com.fenratro.apps.unitconverter.activities.calculations.DateDifferenceActivity;
import com.fenratro.apps.unitconverter.activities.calculations.DecimalToFractionActivity;
import com.fenratro.android.unitconverter.activities.calculations.MileageCalculatorActivity;
import com.fenratro.android.unitconverter.activities.calculations.PerimeterCalculatorActivity;
import com.fenratro.android.unitconverter.activities.calculations.PermutationCalculatorActivity;
import com.fenratro.android.unitconverter.activities.calculations.PriceCalculatorActivity;
import com.fenratro.android.unitconverter.activities.calculations.ProportionCalculatorActivity;
import com.fenratro.android.unitconverter.activities.calculations.SurfaceAreaCalculatorActivity;
import com.fenratro.android.unitconverter.activities.calculations.VolumeCalculatorActivity;

public class MainMenuAdapter extends BaseAdapter {

    /**
     * Built once from the constructor's context; the same context supplies colours and starts the
     * activities.
     */
    private final LayoutInflater inflater;
    private final Context context;

    /**
     * Parallel to labels and to the switch in getView; adding a tile means adding an icon, a label
     * and a case at the same index.
     */
    private final int[] iconIds;
    private final String[] labels;

    public MainMenuAdapter(Context context) {

        // Fixed size; both arrays and the switch cases 0 to 10 must agree on eleven items.
        iconIds = new int[11];

        iconIds[0] = R.drawable.ic_area;
        iconIds[1] = R.drawable.ic_surface_area;
        iconIds[2] = R.drawable.ic_perimeter;
        iconIds[3] = R.drawable.ic_volume;
        iconIds[4] = R.drawable.ic_permutation;
        iconIds[5] = R.drawable.ic_fraction;
        iconIds[6] = R.drawable.ic_proportion;
        iconIds[7] = R.drawable.ic_menu_date_difference;
        iconIds[8] = R.drawable.ic_menu_calculator;
        iconIds[9] = R.drawable.ic_price;
        iconIds[10] = R.drawable.ic_binary;

        labels = new String[11];

        // Labels are resolved once here, so they keep the language in force when the adapter was
        // built.
        labels[0] = context.getString(R.string.area);
        labels[1] = context.getString(R.string.surface_area);
        labels[2] = context.getString(R.string.perimeter);
        labels[3] = context.getString(R.string.volume);
        labels[4] = context.getString(R.string.permutation);
        labels[5] = context.getString(R.string.fraction);
        labels[6] = context.getString(R.string.proportion);
        labels[7] = context.getString(R.string.date_difference);
        labels[8] = context.getString(R.string.mileage_calculator);
        labels[9] = context.getString(R.string.price_calculator);
        labels[10] = context.getString(R.string.binary_calculator);

        this.inflater = LayoutInflater.from(context);
        this.context = context;

    }

    @Override
    public int getCount() {
        // The label array sets the tile count, so positions run from 0 to 10.
        return labels.length;
    }

    @Override
    public Object getItem(int position) {
        // Tiles carry no data object; everything is keyed by position instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Every tile reports the same id, so callers cannot tell tiles apart by id, only by
        // position.
        return 0;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public View getView(@SuppressWarnings("UnusedParameters") int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call instead of reusing convertView, so no alpha or
        // listener from another position carries over.
        @SuppressLint("ViewHolder") View v = inflater.inflate(R.layout.item_main_menu, parent, false);

        final CardView cardView = v.findViewById(R.id.item_card_view);

        // The colour depends on position modulo 5: position 7 gives 2 and so main_seven, while
        // positions 0, 5 and 10 all get main_six.
        if (position % 5 == 0) cardView.setCardBackgroundColor(context.getResources()
                .getColor(R.color.main_six));
        else if (position % 5 == 1)
            cardView.setCardBackgroundColor(context.getResources().getColor(R.color.main_eight));
        else if (position % 5 == 2)
            cardView.setCardBackgroundColor(context.getResources().getColor(R.color.main_seven));
        else if (position % 5 == 3)
            cardView.setCardBackgroundColor(context.getResources().getColor(R.color.main_nine));
        else if (position % 5 == 4)
            cardView.setCardBackgroundColor(context.getResources().getColor(R.color.main_ten));

        ImageView iv = v.findViewById(R.id.iv_menu);
        // Position must lie within 0 to 10, or this index throws ArrayIndexOutOfBoundsException.
        iv.setImageResource(iconIds[position]);

        TextView tv = v.findViewById(R.id.tv_menu);
        tv.setText(labels[position]);

        // A touch listener instead of a click listener lets the tile show its own pressed state
        // before deciding to launch.
        v.setOnTouchListener((view, motionEvent) -> {
            // Consuming ACTION_DOWN is what makes the view receive the rest of the gesture;
            // without it, no UP or CANCEL would reach this listener.
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                cardView.setAlpha((float) 0.75);
                return true;
            }
            // A cancelled gesture, such as one taken over by scrolling, restores the tile without
            // launching anything.
            if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL)
                cardView.setAlpha((float) 1.0);

            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                cardView.setAlpha((float) 1.0);
                Intent intent = null;

                // Maps position to a calculator in the same order as the arrays: position 7 shows
                // the date_difference label and opens DateDifferenceActivity.
                switch (position) {
                    case 0:
                        intent = new Intent(context, AreaCalculatorActivity.class);
                        break;
                    case 1:
                        intent = new Intent(context, SurfaceAreaCalculatorActivity.class);
                        break;
                    case 2:
                        intent = new Intent(context, PerimeterCalculatorActivity.class);
                        break;
                    case 3:
                        intent = new Intent(context, VolumeCalculatorActivity.class);
                        break;
                    case 4:
                        intent = new Intent(context, PermutationCalculatorActivity.class);
                        break;
                    case 5:
                        intent = new Intent(context, DecimalToFractionActivity.class);
                        break;
                    case 6:
                        intent = new Intent(context, ProportionCalculatorActivity.class);
                        break;
                    case 7:
                        intent = new Intent(context, DateDifferenceActivity.class);
                        break;
                    case 8:
                        intent = new Intent(context, MileageCalculatorActivity.class);
                        break;
                    case 9:
                        intent = new Intent(context, PriceCalculatorActivity.class);
                        break;
                    case 10:
                        intent = new Intent(context, BinaryCalculatorActivity.class);
                        break;
                }

                // Started from the adapter's context with the intent chosen above.
                context.startActivity(intent);
                // After a launch the UP event is reported as not consumed.
                return false;
            }
            // Other actions, such as moves, are consumed, so the tile stays dimmed until UP or
            // CANCEL.
            return true;
        });

        return v;
    }
}
