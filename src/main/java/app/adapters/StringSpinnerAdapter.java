/*
 * Shows a list of strings as spinner rows, inflating item_spinner on each call and putting the
 * string at that index into tvSpinner. The count follows the list's size, while getItem and
 * getItemId give no data, so callers map a selected index back to the list themselves.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenratro.android.unitconverter.R;

import java.util.ArrayList;

public class StringSpinnerAdapter extends BaseAdapter {

    Context context;
    /**
     * Held by reference; getCount and getView read it on each call.
     */
    ArrayList<String> items;
    LayoutInflater inflater;

    public StringSpinnerAdapter(Context applicationContext, ArrayList<String> items) {
        this.context = applicationContext;
        this.items = items;
        inflater = (LayoutInflater.from(applicationContext));
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        view = inflater.inflate(R.layout.item_spinner, null);
        TextView label = view.findViewById(R.id.tvSpinner);

        label.setText(items.get(i));

        return view;
    }
}
