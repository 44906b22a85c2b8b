/*
 * Serves the tools grid. Each of the 15 positions becomes a card with an icon, a title and a
 * background colour. Touching a card dims it, and releasing it starts that position's tool
 * activity. Icons and titles are filled once in the constructor. getView reads both by position
 * and builds a touch listener that picks the activity from that same position, and no row state is
 * kept between calls.
 */
package app.adapters;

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
import com.fenratro.android.unitconverter.activities.tools.CalendarActivity;
import com.fenratro.android.unitconverter.activities.tools.CompassActivity;
import com.fenratro.apps.unitconverter.activities.tools.CounterActivity;
import com.fenratro.android.unitconverter.activities.tools.HexRgbConverterActivity;
import com.fenratro.android.unitconverter.activities.tools.LevelActivity;
import com.fenratro.android.unitconverter.activities.tools.MemoryUsageActivity;
import com.fenratro.android.unitconverter.activities.tools.PeriodicTableActivity;
import com.fenratro.android.unitconverter.activities.tools.PrayerTimesActivity;
import com.fenratro.android.unitconverter.activities.tools.ProtractorActivity;
import com.fenratro.android.unitconverter.activities.tools.QiblaDirectionActivity;
import com.fenratro.android.unitconverter.activities.tools.ScientificCalculatorActivity;
import com.fenratro.android.unitconverter.activities.tools.SpeedoMeterActivity;
import com.fenratro.android.unitconverter.activities.tools.StopwatchActivity;
import com.fenratro.android.unitconverter.activities.tools.TextToSpeechActivity;
import com.fenratro.android.unitconverter.activities.tools.TimerActivity;

/**
 * A fixed menu of 15 tools. The icons, titles and the switch in getView share one index, so
 * position 3 is the protractor in all three.
 */
public class ToolsMenuAdapter extends BaseAdapter {
    /**
     * startActivity is called on this context without FLAG_ACTIVITY_NEW_TASK, so it is expected to
     * be an Activity context; its resources also supply the card colours.
     */
    private final Context context;
    private final LayoutInflater inflater;

    /**
     * Localized titles, one per position; the length of this array is the item count.
     */
    private final String[] titles;
    /**
     * The size must match titles and the cases in getView, because icons is indexed by every
     * position up to titles.length - 1.
     */
    private final int[] icons = new int[15];

    /**
     * The context's resources must hold every drawable and string named here, since getString
     * throws Resources.NotFoundException for a missing one.
     */
    public ToolsMenuAdapter(Context context) {
        this.icons[0] = R.drawable.ic_menu_scientific_calculator;
        this.icons[1] = R.drawable.ic_menu_stopwatch;
        this.icons[2] = R.drawable.ic_menu_memory_usage;
        this.icons[3] = R.drawable.ic_menu_protractor;
        this.icons[4] = R.drawable.ic_menu_periodic_table;
        this.icons[5] = R.drawable.ic_menu_counter;
        this.icons[6] = R.drawable.ic_menu_compass;
        this.icons[7] = R.drawable.ic_menu_speed;
        this.icons[8] = R.drawable.ic_menu_hex_rgb;
        this.icons[9] = R.drawable.ic_menu_qibla;
        this.icons[10] = R.drawable.ic_menu_calendar;
        this.icons[11] = R.drawable.ic_menu_timer;
        this.icons[12] = R.drawable.ic_menu_bubble_level;
        this.icons[13] = R.drawable.ic_text_to_speech;
        this.icons[14] = R.drawable.ic_prayer_times;
        // Titles are resolved once here, in the context's locale at construction time.
        this.titles = new String[15];
        this.titles[0] = context.getString(R.string.scientific_calculator);
        this.titles[1] = context.getString(R.string.stopwatch);
        this.titles[2] = context.getString(R.string.memory_usage);
        this.titles[3] = context.getString(R.string.protractor);
        this.titles[4] = context.getString(R.string.periodic_table);
        this.titles[5] = context.getString(R.string.counter);
        this.titles[6] = context.getString(R.string.compass);
        this.titles[7] = context.getString(R.string.speed_meter);
        this.titles[8] = context.getString(R.string.hex_to_rgb);
        this.titles[9] = context.getString(R.string.qibla_direction);
        this.titles[10] = context.getString(R.string.calendar);
        this.titles[11] = context.getString(R.string.timer);
        this.titles[12] = context.getString(R.string.bubble_level);
        this.titles[13] = context.getString(R.string.text_to_speech);
        this.titles[14] = context.getString(R.string.prayer_times);
        // The inflater comes from the same context, so rows are inflated with its theme.
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public int getCount() {
        // The count comes from titles, so icons must be at least as long.
        return this.titles.length;
    }

    @Override
    public Object getItem(int i) {
        // No item objects are exposed; a tool is reached only through the row's touch handling.
        return null;
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids can't tell rows apart.
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        // A fresh row is inflated on every call, and the recycled view is ignored.
        final View row = this.inflater.inflate(R.layout.item_main_menu, parent, false);
        // Captured by the touch listener below, which changes its alpha.
        final CardView card =  row.findViewById(R.id.item_card_view);
        // Colour repeats every five positions: 0, 5 and 10 get main_ten, 1, 6 and 11 get
        // main_seven, 2, 7 and 12 get main_nine, 3, 8 and 13 get main_eight, and 4, 9 and 14 get
        // main_six.
        if (position % 5 == 0) {
            card.setCardBackgroundColor(this.context.getResources().getColor(R.color.main_ten));
        } else if (position % 5 == 1) {
            card.setCardBackgroundColor(this.context.getResources().getColor(R.color.main_seven));
        } else if (position % 5 == 2) {
            card.setCardBackgroundColor(this.context.getResources().getColor(R.color.main_nine));
        } else if (position % 5 == 3) {
            card.setCardBackgroundColor(this.context.getResources().getColor(R.color.main_eight));
        } else if (position % 5 == 4) {
            card.setCardBackgroundColor(this.context.getResources().getColor(R.color.main_six));
        }
        ((ImageView)row.findViewById(R.id.iv_menu)).setImageResource(icons[position]);
        ((TextView)row.findViewById(R.id.tv_menu)).setText(this.titles[position]);
        // The lambda captures this call's position and card, so each row dims itself and opens its
        // own tool.
        row.setOnTouchListener((v, event) -> {

            // Consuming down keeps the rest of the gesture coming here, so the touch-up arrives
            // even though the row has no click listener.
            if (event.getAction()==MotionEvent.ACTION_DOWN){
                // Dims the card to 75% opacity as press feedback; cancel and up both set it back
                // to fully opaque.
                card.setAlpha(0.75f);
                return true;
            }

            else if (event.getAction()==MotionEvent.ACTION_CANCEL){
                // A cancelled gesture, for example one a scrolling parent takes over, only undoes
                // the dimming and opens nothing, then falls through to the final return.
                card.setAlpha(1.0f);
            }

            // The tool opens on release, not on press.
            if (event.getAction()==MotionEvent.ACTION_UP ){
                card.setAlpha(1.0f);
                // Stays null only for a position outside 0 to 14, which getCount never yields.
                Intent intent = null;
                // Cases follow the same order as icons and titles. Adding a tool means adding an
                // entry to all three and raising both array sizes.
                switch (position) {
                    case 0:
                        intent = new Intent(context, ScientificCalculatorActivity.class);
                        break;
                    case 1:
                        intent = new Intent(context, StopwatchActivity.class);
                        break;
                    case 2:
                        intent = new Intent(context, MemoryUsageActivity.class);
                        break;
                    case 3:
                        intent = new Intent(context, ProtractorActivity.class);
                        break;
                    case 4:
                        intent = new Intent(context, PeriodicTableActivity.class);
                        break;
                    case 5:
                        intent = new Intent(context, CounterActivity.class);
                        break;
                    case 6:
                        intent = new Intent(context, CompassActivity.class);
                        break;
                    case 7:
                        intent = new Intent(context, SpeedoMeterActivity.class);
                        break;
                    case 8:
                        intent = new Intent(context, HexRgbConverterActivity.class);
                        break;
                    case 9:
                        intent = new Intent(context, QiblaDirectionActivity.class);
                        break;
                    case 10:
                        intent = new Intent(context, CalendarActivity.class);
                        break;
                    case 11:
                        intent = new Intent(context, TimerActivity.class);
                        break;
                    case 12:
                        intent = new Intent(context, LevelActivity.class);
                        break;
                    case 13:
                        intent = new Intent(context, TextToSpeechActivity.class);
                        break;
                    case 14:
                        intent = new Intent(context, PrayerTimesActivity.class);
                        break;
                    default:
                        break;
                }

                // The tool opens from the adapter's context once the switch has chosen it.
                context.startActivity(intent);
                // The up event is reported as not consumed once the tool has been started.
                return false;
            }

            // Every other action, such as move, is consumed, so the gesture keeps arriving here
            // until up or cancel.
            return true;
        });
        return row;
    }
}
