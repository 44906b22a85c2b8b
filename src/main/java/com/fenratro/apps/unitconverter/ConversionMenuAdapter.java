/*
 * Supplies the cards for a menu of seventeen conversion categories, each pairing an icon from
 * menuItemImage with a label from menuItemText at the same position. getView inflates a card and
 * tints it from a five-colour cycle. Touching the card dims it, and releasing it starts
 * MainActivity with the position in the FLOW extra, so the order of both arrays is what tells
 * MainActivity which category was chosen.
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

public class ConversionMenuAdapter extends BaseAdapter {

    private final Context context;
    /**
     * This is the intent extra key, and its int value is the tapped card's position, from 0 to 16.
     */
    public static final String FLOW = "flow";

    private LayoutInflater inflater;

    private String[] menuItemText;

    /**
     * Fixed at 17 slots, one per entry of menuItemText; both arrays must keep the same length and
     * order, since getView indexes both by position.
     */
    private int[] menuItemImage = new int[17];

    @Override
    public int getCount() {
        // The count comes from the labels, so a label added without an icon would make getView
        // index past the end of menuItemImage.
        return menuItemText.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public ConversionMenuAdapter(final Context context) {

        menuItemImage[0] = R.drawable.ic_area;
        menuItemImage[1] = R.drawable.ic_cooking;
        menuItemImage[2] = R.drawable.ic_currency;
        menuItemImage[3] = R.drawable.ic_storage;
        menuItemImage[4] = R.drawable.ic_energy;
        menuItemImage[5] = R.drawable.ic_fuel;
        menuItemImage[6] = R.drawable.ic_length;
        menuItemImage[7] = R.drawable.ic_mass;
        menuItemImage[8] = R.drawable.ic_power;
        menuItemImage[9] = R.drawable.ic_pressure;
        menuItemImage[10] = R.drawable.ic_speed;
        menuItemImage[11] = R.drawable.ic_temperature;
        menuItemImage[12] = R.drawable.ic_time;
        menuItemImage[13] = R.drawable.ic_torque;
        menuItemImage[14] = R.drawable.ic_volume;
        menuItemImage[15] = R.drawable.ic_density;
        menuItemImage[16] = R.drawable.ic_viscosity;

        this.menuItemText = new String[]{
                context.getString(R.string.area),
                context.getString(R.string.cooking),
                context.getString(R.string.currency),
                context.getString(R.string.storage),
                context.getString(R.string.energy),
                context.getString(R.string.fuel_consumption),
                context.getString(R.string.length),
                context.getString(R.string.mass),
                context.getString(R.string.power),
                context.getString(R.string.pressure),
                context.getString(R.string.speed),
                context.getString(R.string.temperature),
                context.getString(R.string.time),
                context.getString(R.string.torque),
                context.getString(R.string.volume),
                context.getString(R.string.density),
                context.getString(R.string.viscosity)
        };
        inflater = (LayoutInflater.from(context));
        this.context = context;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        View view;
        view = inflater.inflate(R.layout.main_menu_item, null);
        final CardView cardView = view.findViewById(R.id.item_card_view);

        // Colours cycle every five cards: position 7 gives 7 % 5 = 2 and takes main_four, as
        // positions 2 and 12 do.
        if (position % 5 == 0) {
            cardView.setCardBackgroundColor(context.getResources().getColor(R.color.main_one));
        } else if (position % 5 == 1) {
            cardView.setCardBackgroundColor(context.getResources().getColor(R.color.main_three));
        } else if (position % 5 == 2) {
            cardView.setCardBackgroundColor(context.getResources().getColor(R.color.main_four));
        } else if (position % 5 == 3) {
            cardView.setCardBackgroundColor(context.getResources().getColor(R.color.main_two));
        } else if (position % 5 == 4) {
            cardView.setCardBackgroundColor(context.getResources().getColor(R.color.main_five));
        }

        ((ImageView) view.findViewById(R.id.iv_menu)).setImageResource(menuItemImage[position]);
        ((TextView) view.findViewById(R.id.tv_menu)).setText(menuItemText[position]);

        view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consuming ACTION_DOWN keeps the rest of the gesture coming to this listener, and
                // the dimmed card shows the press.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    cardView.setAlpha(0.75f);
                    return true;
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    cardView.setAlpha(1f);
                }

                // Lifting the finger restores the card and opens MainActivity for this category.
                // No check is made that the finger is still over the card.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    cardView.setAlpha(1f);
                    final Intent intent = new Intent(context, MainActivity.class);
                    intent.putExtra(FLOW, position);
                    context.startActivity(intent);
                    return false;
                }

                // Move events are consumed too, so the card stays dimmed until up or cancel.
                return true;
            }
        });

        return view;
    }
}
