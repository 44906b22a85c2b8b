/*
 * Backs a grid or list of twelve tool tiles, each of which opens one of the app's tool screens.
 * Two parallel arrays hold each tile's icon and label. The constructor fills them, and getView
 * reads them by position. getView builds a tile, tints it from a five-colour cycle, and attaches a
 * touch listener. That listener dims the card while it is pressed and, on release, starts the
 * activity whose switch case equals the tile's position. Tile order is therefore set in three
 * places: the icon array, the label array and the switch, and all three must change together.
 */
package com.fenratro.apps.unitconverter;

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

import com.fenratro.apps.unitconverter.activities.CalendarActivity;
import com.fenratro.apps.unitconverter.activities.CompassActivity;
import com.fenratro.apps.unitconverter.activities.CounterActivity;
import com.fenratro.apps.unitconverter.activities.DateDifferenceActivity;
import com.fenratro.apps.unitconverter.activities.InternetUsageActivity;
import com.fenratro.apps.unitconverter.activities.MileageCalculatorActivity;
import com.fenratro.apps.unitconverter.activities.PeriodicTableActivity;
import com.fenratro.apps.unitconverter.activities.ProtractorActivity;
import com.fenratro.apps.unitconverter.activities.QiblaDirectionActivity;
import com.fenratro.apps.unitconverter.activities.ScientificCalculatorActivity;
import com.fenratro.apps.unitconverter.activities.SpeedoMeterActivity;
import com.fenratro.apps.unitconverter.activities.StopwatchActivity;

public class ToolsMenuAdapter extends BaseAdapter {

    public static final String FLOW = "flow";
    private final Context context;
    /**
     * Sized for exactly twelve tiles; index i must describe the same tool as menuItemText[i] and
     * switch case i.
     */
    private final int[] menuItemImage = new int[12];
    /**
     * Its length, not the icon array's, decides getCount, so adding a label without growing
     * menuItemImage makes getView index past the end of the icon array.
     */
    private final String[] menuItemText;

    private LayoutInflater inflater;

    /**
     * Labels are read through the given context once here, so they stay in the language that was
     * active when the adapter was built. The context is also kept to resolve card colours and to
     * start activities.
     */
    public ToolsMenuAdapter(Context applicationContext) {

        menuItemImage[0] = R.drawable.ic_menu_scientific_calculator;
        menuItemImage[1] = R.drawable.ic_menu_stopwatch;
        menuItemImage[2] = R.drawable.ic_menu_counter;
        menuItemImage[3] = R.drawable.ic_menu_calendar;
        menuItemImage[4] = R.drawable.ic_menu_protractor;
        menuItemImage[5] = R.drawable.ic_menu_periodic_table;
        menuItemImage[6] = R.drawable.ic_menu_date_difference;
        menuItemImage[7] = R.drawable.ic_menu_internet_stats;
        menuItemImage[8] = R.drawable.ic_menu_compass;
        menuItemImage[9] = R.drawable.ic_menu_speed;
        menuItemImage[10] = R.drawable.ic_menu_qibla;
        menuItemImage[11] = R.drawable.ic_menu_calculator;

        menuItemText = new String[12];
        menuItemText[0] = applicationContext.getString(R.string.scientific_calculator);
        menuItemText[1] = applicationContext.getString(R.string.stopwatch);
        menuItemText[2] = applicationContext.getString(R.string.counter);
        menuItemText[3] = applicationContext.getString(R.string.calendar);
        menuItemText[4] = applicationContext.getString(R.string.protractor);
        menuItemText[5] = applicationContext.getString(R.string.periodic_table);
        menuItemText[6] = applicationContext.getString(R.string.date_difference);
        menuItemText[7] = applicationContext.getString(R.string.internet_usage_title);
        menuItemText[8] = applicationContext.getString(R.string.compass);
        menuItemText[9] = applicationContext.getString(R.string.speed_meter);
        menuItemText[10] = applicationContext.getString(R.string.qibla_direction);
        menuItemText[11] = applicationContext.getString(R.string.mileage_calculator);
        inflater = (LayoutInflater.from(applicationContext));
        context = applicationContext;
    }

    @Override
    public int getCount() {
        return menuItemText.length;
    }

    @Override
    public Object getItem(int i) {
        // No item objects or ids are exposed; callers and the touch listener identify a tile only
        // by its position.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A new tile is inflated on every call and the recycled view is ignored, so each tile gets
        // its own listener bound to its own position. With a null parent, the root's XML layout
        // parameters are not applied.
        view = inflater.inflate(R.layout.main_menu_item, null);
        CardView cardView = view.findViewById(R.id.item_card_view);

        // Colours repeat every five tiles: position 7 gives 7 % 5 = 2 and takes main_nine, the
        // same as position 2. Positions are never negative, so one branch always matches.
        if (position % 5 == 0) {
            cardView.setCardBackgroundColor(context.getResources().getColor(R.color.main_ten));
        } else if (position % 5 == 1) {
            cardView.setCardBackgroundColor(context.getResources().getColor(R.color.main_seven));
        } else if (position % 5 == 2) {
            cardView.setCardBackgroundColor(context.getResources().getColor(R.color.main_nine));
        } else if (position % 5 == 3) {
            cardView.setCardBackgroundColor(context.getResources().getColor(R.color.main_eight));
        } else if (position % 5 == 4) {
            cardView.setCardBackgroundColor(context.getResources().getColor(R.color.main_six));
        }

        ImageView imageView = view.findViewById(R.id.iv_menu);
        imageView.setImageResource(menuItemImage[position]);

        TextView textViewCategoryTitle = view.findViewById(R.id.tv_menu);
        textViewCategoryTitle.setText(menuItemText[position]);

        // A touch listener is used rather than a click listener, so both the press feedback and
        // the launch are handled here.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true on the press claims the gesture, so the later move, up and cancel
                // events reach this listener.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    cardView.setAlpha(0.75f);
                    return true;
                }
                // A cancelled gesture, such as one taken over by a scrolling parent, only restores
                // the card and opens nothing.
                if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    cardView.setAlpha(1f);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    cardView.setAlpha(1f);
                    Intent intent = null;
                    // Case numbers follow the array order; for example, position 11 shows the
                    // ic_menu_calculator icon and the mileage label and opens
                    // MileageCalculatorActivity.
                    switch (position) {
                        case 0:
                            intent = new Intent(context, ScientificCalculatorActivity.class);
                            break;
                        case 1:
                            intent = new Intent(context, StopwatchActivity.class);
                            break;
                        case 2:
                            intent = new Intent(context, CounterActivity.class);
                            break;
                        case 3:
                            intent = new Intent(context, CalendarActivity.class);
                            break;
                        case 4:
                            intent = new Intent(context, ProtractorActivity.class);
                            break;
                        case 5:
                            intent = new Intent(context, PeriodicTableActivity.class);
                            break;
                        case 6:
                            intent = new Intent(context, DateDifferenceActivity.class);
                            break;
                        case 7:
                            intent = new Intent(context, InternetUsageActivity.class);
                            break;
                        case 8:
                            intent = new Intent(context, CompassActivity.class);
                            break;
                        case 9:
                            intent = new Intent(context, SpeedoMeterActivity.class);
                            break;
                        case 10:
                            intent = new Intent(context, QiblaDirectionActivity.class);
                            break;
                        case 11:
                            intent = new Intent(context, MileageCalculatorActivity.class);
                            break;
                        default:
                            break;
                    }
                    context.startActivity(intent);
                    return false;
                } else {
                    // Any other action, such as a move, is consumed, so the card stays dimmed
                    // until the gesture ends.
                    return true;
                }
            }
        });
        return view;
    }
}
