/*
 * Backs a list view of recent conversions read from shared preferences as JSON when the adapter is
 * built. Each row gets one of five card colours by position, the item's icon and title, and a
 * touch listener that dims the card while pressed and, on touch-up, opens either the currency
 * converter screen or MainActivity with the item's flow. The list is loaded only in the
 * constructor and not reread afterwards.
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenratro.android.unitconverter.MainActivity;
import com.fenratro.android.unitconverter.R;
import com.fenratro.android.unitconverter.activities.tools.CurrencyConverterActivity;

import java.util.ArrayList;

import app.unitconverter.util.PrefsHelper;
import models.RecentConversion;

public class RecentAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Starts empty so getCount is 0 when nothing has been saved under the preferences key.
     */
    ArrayList<RecentConversion> recentConversions = new ArrayList<>();
    private final LayoutInflater inflater;

    public RecentAdapter(Context context){

        String itemsJsonString = PrefsHelper.getString(context, "RECENT_CONVERSION_ITEMS", null);
        if (itemsJsonString != null) {

            Gson gson = new Gson();
            // The anonymous subclass keeps the full generic type, so Gson builds RecentConversion
            // objects instead of plain maps.
            TypeToken listType = new TypeToken<ArrayList<RecentConversion>>(){};

            recentConversions = gson.fromJson(itemsJsonString, listType.getType());
        }

        inflater = LayoutInflater.from(context);
        this.context=context;
    }
    @Override
    public int getCount() {
        return recentConversions.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call; convertView is not used.
        final View view = inflater.inflate(R.layout.item_recent_item, parent, false);
        final CardView cvItem;
        cvItem = view.findViewById(R.id.item_card_view);

        // Colour cycles every five rows in the order one, three, four, two, five; e.g. position 7
        // gives 7 % 5 = 2 and main_four.
        if ((position%5)==0){
            cvItem.setCardBackgroundColor(context.getResources().getColor(R.color.main_one));
        }else if ((position%5)==1){
            cvItem.setCardBackgroundColor(context.getResources().getColor(R.color.main_three));
        }else if ((position%5)==2){
            cvItem.setCardBackgroundColor(context.getResources().getColor(R.color.main_four));
        }else if ((position%5)==3) {
            cvItem.setCardBackgroundColor(context.getResources().getColor(R.color.main_two));
        }else if ((position%5)==4){
            cvItem.setCardBackgroundColor(context.getResources().getColor(R.color.main_five));
        }

        // The icon is found by its drawable name; an unknown name gives 0.
        final int iconResId = context.getResources().getIdentifier(recentConversions.get(position).getIconName(), "drawable",context.getPackageName());
        ((ImageView)view.findViewById(R.id.iv_menu)).setImageResource(iconResId);
        ((TextView)view.findViewById(R.id.tv_menu)).setText(recentConversions.get(position).getTitle());
        view.setOnTouchListener((v, event) -> {

            // Consuming the down event by returning true is what makes the later move, cancel and
            // up events reach this listener.
            if(event.getAction()==MotionEvent.ACTION_DOWN){
                cvItem.setAlpha(0.75f);
                return true;
            }

            else if(event.getAction()== MotionEvent.ACTION_CANCEL){
                cvItem.setAlpha(1.0f);
            }

            if(event.getAction()==MotionEvent.ACTION_UP){
                cvItem.setAlpha(1.0f);
                Intent intent;

                // Flow 39 opens the currency converter screen
                if (recentConversions.get(position).getFlow() == 39){
                    intent = new Intent(context, CurrencyConverterActivity.class);
                }else {
                    intent = new Intent(context, MainActivity.class);
                    intent.putExtra("flow", recentConversions.get(position).getFlow());
                }
                context.startActivity(intent);

                return false;
            }

            // Moves and cancels are consumed as well; only the up returns false.
            return true;
        });
        return view;
    }
}
