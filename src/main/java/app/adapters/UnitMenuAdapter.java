/*
 * Supplies the 41 tiles of a unit-category menu, built from three parallel arrays indexed by
 * position: icon, label and a flow id. Each tile is coloured by position modulo 5, dims and shows
 * the shared progress bar while pressed, and launches on release. For premium users the release
 * also loads the recent-conversions list stored as JSON in preferences, moves the tapped category
 * to its front and saves it, then calls the click listener. The launch goes to the currency
 * converter for flow 39 and otherwise to MainActivity with a "flow" extra. recentItems and
 * selectedUnit are fields, so they persist between taps on the same adapter.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.fenratro.android.unitconverter.MainActivity;
import com.fenratro.android.unitconverter.R;
import com.fenratro.android.unitconverter.activities.tools.CurrencyConverterActivity;

import java.util.ArrayList;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import models.RecentConversion;
import app.resources.PreferencesProvider;
import app.unitconverter.util.PrefsHelper;

public class UnitMenuAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final Context context;
    /**
     * Starts empty and is replaced by the stored list on each premium tap when one exists; if
     * nothing is stored, entries from earlier taps on this adapter stay.
     */
    ArrayList<RecentConversion> recentItems = new ArrayList<>();
    /**
     * Overwritten on each premium tap with the category just opened.
     */
    RecentConversion selectedUnit;
    /**
     * Shared by all tiles: shown on press, hidden on cancel and again once the activity has been
     * started.
     */
    private ProgressBar progressBar;
    /**
     * Invoked only on the premium path, after the recent list is saved, with the touched view.
     */
    private View.OnClickListener clickListener;

    private final int[] iconIds;
    private final String[] labels;
    /**
     * Parallel to iconIds and labels; the value at a position is what gets sent on, not the
     * position itself.
     */
    private final int[] flowIds;

    public UnitMenuAdapter(Context context, View.OnClickListener clickListener, ProgressBar progressBar) {

        this.clickListener = clickListener;
        this.progressBar = progressBar;

        // 41 entries, matching labels and flowIds; getCount takes its value from labels.
        iconIds = new int[41];

        iconIds[0] = R.drawable.ic_currency;
        iconIds[1] = R.drawable.ic_length;
        iconIds[2] = R.drawable.ic_area;
        iconIds[3] = R.drawable.ic_volume;
        iconIds[4] = R.drawable.ic_mass;
        iconIds[5] = R.drawable.ic_cooking;
        iconIds[6] = R.drawable.ic_storage;
        iconIds[7] = R.drawable.ic_temperature;
        iconIds[8] = R.drawable.ic_time;
        iconIds[9] = R.drawable.ic_fuel;
        iconIds[10] = R.drawable.ic_speed;
        iconIds[11] = R.drawable.ic_pressure;
        iconIds[12] = R.drawable.ic_force;
        iconIds[13] = R.drawable.ic_torque;
        iconIds[14] = R.drawable.ic_angle;
        iconIds[15] = R.drawable.ic_density;
        iconIds[16] = R.drawable.ic_viscosity;
        iconIds[17] = R.drawable.ic_concentration;
        iconIds[18] = R.drawable.ic_flow;
        iconIds[19] = R.drawable.ic_surface_tension;
        iconIds[20] = R.drawable.ic_energy;
        iconIds[21] = R.drawable.ic_power;
        iconIds[22] = R.drawable.ic_current;
        iconIds[23] = R.drawable.ic_resistance;
        iconIds[24] = R.drawable.ic_conductance;
        iconIds[25] = R.drawable.ic_resistiivity;
        iconIds[26] = R.drawable.ic_conductivity;
        iconIds[27] = R.drawable.ic_capacitance;
        iconIds[28] = R.drawable.ic_inductance;
        iconIds[29] = R.drawable.ic_charge;
        iconIds[30] = R.drawable.ic_potential;
        iconIds[31] = R.drawable.ic_sound;
        iconIds[32] = R.drawable.ic_frequency;
        iconIds[33] = R.drawable.ic_resolution;
        iconIds[34] = R.drawable.ic_quantity;
        iconIds[35] = R.drawable.ic_luminance;
        iconIds[36] = R.drawable.ic_illuminance;
        iconIds[37] = R.drawable.ic_light_intensity;
        iconIds[38] = R.drawable.ic_linear_acceleration;
        iconIds[39] = R.drawable.ic_angular_acceleration;
        iconIds[40] = R.drawable.ic_angular_velocity;

        labels = new String[41];

        // Resolved once at construction, so labels keep the language in force when the adapter was
        // built.
        labels[0] = context.getString(R.string.currency);
        labels[1] = context.getString(R.string.distance);
        labels[2] = context.getString(R.string.area);
        labels[3] = context.getString(R.string.volume);
        labels[4] = context.getString(R.string.mass);
        labels[5] = context.getString(R.string.cooking);
        labels[6] = context.getString(R.string.storage);
        labels[7] = context.getString(R.string.temperature);
        labels[8] = context.getString(R.string.time);
        labels[9] = context.getString(R.string.fuel_consumption);
        labels[10] = context.getString(R.string.speed);
        labels[11] = context.getString(R.string.pressure);
        labels[12] = context.getString(R.string.force);
        labels[13] = context.getString(R.string.torque);
        labels[14] = context.getString(R.string.angle);
        labels[15] = context.getString(R.string.density);
        labels[16] = context.getString(R.string.viscosity);
        labels[17] = context.getString(R.string.concentration);
        labels[18] = context.getString(R.string.flow);
        labels[19] = context.getString(R.string.surface_tension);
        labels[20] = context.getString(R.string.energy);
        labels[21] = context.getString(R.string.power);
        labels[22] = context.getString(R.string.current);
        labels[23] = context.getString(R.string.resistance);
        labels[24] = context.getString(R.string.conductance);
        labels[25] = context.getString(R.string.resistivity);
        labels[26] = context.getString(R.string.conductivity);
        labels[27] = context.getString(R.string.capacitance);
        labels[28] = context.getString(R.string.inductance);
        labels[29] = context.getString(R.string.charge);
        labels[30] = context.getString(R.string.potential);
        labels[31] = context.getString(R.string.sound);
        labels[32] = context.getString(R.string.frequency);
        labels[33] = context.getString(R.string.resolution);
        labels[34] = context.getString(R.string.quantity);
        labels[35] = context.getString(R.string.luminance);
        labels[36] = context.getString(R.string.illuminance);
        labels[37] = context.getString(R.string.light_intensity);
        labels[38] = context.getString(R.string.linear_acceleration);
        labels[39] = context.getString(R.string.angular_acceleration);
        labels[40] = context.getString(R.string.angular_velocity);

        // Flow ids handed to MainActivity; 39 opens the currency converter instead
        flowIds = new int[41];

        // Positions 1 to 16 map to their position minus 1, so position 5 gives flow 4.
        flowIds[0] = 39;
        flowIds[1] = 0;
        flowIds[2] = 1;
        flowIds[3] = 2;
        flowIds[4] = 3;
        flowIds[5] = 4;
        flowIds[6] = 5;
        flowIds[7] = 6;
        flowIds[8] = 7;
        flowIds[9] = 8;
        flowIds[10] = 9;
        flowIds[11] = 10;
        flowIds[12] = 11;
        flowIds[13] = 12;
        flowIds[14] = 13;
        flowIds[15] = 14;
        flowIds[16] = 15;
        // Position 17 gets 40 out of sequence, and positions from 18 on map to their position
        // minus 2: position 18 gives 16 and position 40 gives 38.
        flowIds[17] = 40;
        flowIds[18] = 16;
        flowIds[19] = 17;
        flowIds[20] = 18;
        flowIds[21] = 19;
        flowIds[22] = 20;
        flowIds[23] = 21;
        flowIds[24] = 22;
        flowIds[25] = 23;
        flowIds[26] = 24;
        flowIds[27] = 25;
        flowIds[28] = 26;
        flowIds[29] = 27;
        flowIds[30] = 28;
        flowIds[31] = 29;
        flowIds[32] = 30;
        flowIds[33] = 31;
        flowIds[34] = 32;
        flowIds[35] = 33;
        flowIds[36] = 34;
        flowIds[37] = 35;
        flowIds[38] = 36;
        flowIds[39] = 37;
        flowIds[40] = 38;

        this.inflater = LayoutInflater.from(context);
        this.context = context;

    }

    @Override
    public int getCount() {
        // The label array sets the tile count, so positions run from 0 to 40.
        return labels.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View getView(@SuppressWarnings("UnusedParameters") int position, View convertView, ViewGroup parent) {
        // A new view from the shared main-menu tile layout is inflated on every call, so no
        // pressed state carries over from another position.
        @SuppressLint("ViewHolder") View v = inflater.inflate(R.layout.item_main_menu, parent, false);

        final CardView cardView = v.findViewById(R.id.item_card_view);

        // The colour depends on position modulo 5: position 12 gives 2 and so main_four.
        if (position % 5 == 0)
            cardView.setCardBackgroundColor(context.getResources().getColor(R.color.main_one));
        else if (position % 5 == 1)
            cardView.setCardBackgroundColor(context.getResources().getColor(R.color.main_three));
        else if (position % 5 == 2)
            cardView.setCardBackgroundColor(context.getResources().getColor(R.color.main_four));
        else if (position % 5 == 3)
            cardView.setCardBackgroundColor(context.getResources().getColor(R.color.main_two));
        else if (position % 5 == 4)
            cardView.setCardBackgroundColor(context.getResources().getColor(R.color.main_five));

        ImageView iv = v.findViewById(R.id.iv_menu);
        iv.setImageResource(iconIds[position]);

        TextView tv = v.findViewById(R.id.tv_menu);
        tv.setText(labels[position]);

        v.setOnTouchListener((view, motionEvent) -> {
            // Consuming ACTION_DOWN is what makes UP and CANCEL reach this listener.
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                cardView.setAlpha((float) 0.75);
                progressBar.setVisibility(View.VISIBLE);

                return true;
            }
            // A cancelled gesture restores the tile and hides the progress bar without launching.
            if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                cardView.setAlpha((float) 1.0);
                progressBar.setVisibility(View.GONE);
            }

            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                cardView.setAlpha((float) 1.0);

                // Only premium users get the recent-list update and the listener call; everyone
                // still gets the launch below.
                if (PreferencesProvider.getInstance(context).isPremium()) {
                    // A null default marks "nothing stored yet", which keeps the current
                    // recentItems.
                    String storedRecent = PrefsHelper.getString(context, "RECENT_CONVERSION_ITEMS", null);
                    if (storedRecent != null) {
                        // Gson needs the RecentItemsType subclass to know the element type, since
                        // a plain ArrayList class loses its generic argument to erasure.
                        recentItems = new Gson().fromJson(storedRecent, new RecentItemsType().getType());
                    }
                    // The drawable's entry name is used as the unit name: position 1 gives
                    // "ic_length".
                    String unitName = context.getResources().getResourceEntryName(iconIds[position]);
                    selectedUnit = new RecentConversion(unitName, labels[position], flowIds[position]);
                    // Move the opened conversion to the front, keeping at most ten entries
                    if (recentItems.size() > 0) {
                        for (int i = 0; i < recentItems.size(); i++) {
                            // Entries are matched by flow id, not label. Breaking after the first
                            // removal stops the loop from stepping past the shifted next element.
                            // With flows [3, 0, 9], tapping flow 0 removes index 1, and the insert
                            // below gives [0, 3, 9].
                            if (selectedUnit.getFlow() == recentItems.get(i).getFlow()) {
                                recentItems.remove(i);
                                break;
                            }
                        }
                    }
                    recentItems.add(0, selectedUnit);
                    // Removes one entry, the oldest at the end. That is enough when the stored
                    // list held at most ten entries before the insert: ten entries without the new
                    // flow become eleven, then ten.
                    if (recentItems.size() > 10) {
                        recentItems.remove(recentItems.size() - 1);
                    }
                    String json = new Gson().toJson(recentItems);
                    // Saved under the same key it was read from, so the next tap starts from this
                    // list.
                    PrefsHelper.putString(context, "RECENT_CONVERSION_ITEMS", json);
                    // Called before the activity starts.
                    clickListener.onClick(view);
                }

                Intent intent;
                // Flow 39 opens the currency converter with no extra; every other flow goes to
                // MainActivity, which receives the value under "flow".
                if (flowIds[position] == 39) {
                    intent = new Intent(context, CurrencyConverterActivity.class);
                } else {
                    intent = new Intent(context, MainActivity.class);
                    intent.putExtra("flow", flowIds[position]);
                }
                context.startActivity(intent);
                // Hidden once startActivity has returned.
                progressBar.setVisibility(View.GONE);
                // After a launch the UP event is reported as not consumed.
                return false;
            }
            // Other actions, such as moves, are consumed, so the tile stays dimmed and the
            // progress bar stays visible until UP or CANCEL.
            return true;
        });

        return v;
    }

    /**
     * Declaring this subclass fixes ArrayList<RecentConversion> as its type argument, which
     * getType then hands to Gson for parsing.
     */
    class RecentItemsType extends TypeToken<ArrayList<RecentConversion>> {
    }
}
