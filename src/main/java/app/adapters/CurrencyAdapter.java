/*
 * Shows a list of Currency entries as rows with a flag image, a localized name and a currency
 * code, and reports a tapped row's Currency to the CurrencySelectListener given at construction.
 * RecyclerView calls onCreateViewHolder to inflate a row and build its holder, then
 * onBindViewHolder to fill that holder for a position. updateList swaps the backing list
 * wholesale, for example for a filtered subset, and redraws every row. The holder looks up its
 * four views once, so binding only sets content and the click handler.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenratro.android.unitconverter.R;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

import app.unitconverter.model.Currency;
import app.unitconverter.util.DialogHelper;

public final class CurrencyAdapter extends RecyclerView.Adapter<CurrencyAdapter.CurrencyViewHolder> {


    /**
     * Used only to turn each Currency's name resource id into text during binding.
     */
    private  Context context;
    private  DialogHelper.CurrencySelectListener listener;
    /**
     * Held by reference and replaced, not copied, by updateList; getItemCount and every lookup
     * read whichever list is current.
     */
    private  ArrayList<Currency> currencies;

    public CurrencyAdapter(@NotNull Context context, @NotNull ArrayList<Currency> currencies, @NotNull DialogHelper.CurrencySelectListener listener) {
        super();
        this.context = context;
        this.currencies = currencies;
        this.listener = listener;
    }

    /**
     * Looks the Currency up by position at tap time, in the list current at that moment, and hands
     * it to the listener.
     */
    private static final void onCurrencyClicked(CurrencyAdapter adapter, int position, View view) {
        adapter.listener.onCurrencySelected(adapter.currencies.get(position));
    }

    @NotNull
    @Override
    public CurrencyViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still lets the row's layout params resolve against it.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_currency, parent, false);
        return new CurrencyViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return this.currencies.size();
    }

    /**
     * No diff is computed, so notifyDataSetChanged rebinds every row; after filtering 150
     * currencies down to 3, getItemCount returns 3 and only those rows show.
     */
    public final void updateList(@NotNull ArrayList<Currency> filterlist) {
        this.currencies = filterlist;
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NotNull CurrencyViewHolder holder, int position) {
        // A reused holder gets a fresh listener on each bind, replacing the one from its previous
        // position.
        holder.getLayout().setOnClickListener(view -> onCurrencyClicked(this, position, view));
        holder.getFlagView().setImageResource(this.currencies.get(position).getFlagResId());
        // The name comes from a string resource id, so it follows the device language.
        holder.getTitleView().setText(this.context.getString(this.currencies.get(position).getNameRes()));
        holder.getCodeView().setText(this.currencies.get(position).getCode());
    }

    public static final class CurrencyViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        private final RelativeLayout layout;
        @NotNull
        private final ImageView flagView;
        @NotNull
        private final TextView titleView;
        @NotNull
        private final TextView codeView;

        public CurrencyViewHolder(@NotNull View itemView) {
            super(itemView);
            // These lookups assume item_currency gives each id this view type. Otherwise
            // construction throws ClassCastException.
            this.layout = itemView.findViewById(R.id.layoutCurrencyItem);
            this.flagView = itemView.findViewById(R.id.ivFLag);
            this.titleView = itemView.findViewById(R.id.tvCurrencyTitle);
            this.codeView = itemView.findViewById(R.id.tvCurrencyCode);
        }

        @NotNull
        public final ImageView getFlagView() {
            return this.flagView;
        }

        @NotNull
        public final RelativeLayout getLayout() {
            return this.layout;
        }

        @NotNull
        public final TextView getCodeView() {
            return this.codeView;
        }

        @NotNull
        public final TextView getTitleView() {
            return this.titleView;
        }
    }
}
