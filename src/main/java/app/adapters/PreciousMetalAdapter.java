/*
 * Shows each MetalPrice as a row with its name, bid and ask in three text views of
 * item_precious_metal. The holder finds the views once, and each bind rewrites all three from the
 * entry at that position.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenratro.android.unitconverter.R;

import java.util.ArrayList;

import app.prices.MetalPrice;

public final class PreciousMetalAdapter extends RecyclerView.Adapter<PreciousMetalAdapter.PreciousMetalViewHolder> {
    /**
     * The caller's list itself, not a copy; its size gives the item count.
     */
    private ArrayList<MetalPrice> preciousMetals;

    public PreciousMetalAdapter(ArrayList<MetalPrice> preciousMetalModelArrayList) {
        super();
        this.preciousMetals = preciousMetalModelArrayList;
    }

    @Override
    public int getItemCount() {
        return this.preciousMetals.size();
    }

    @Override
    public void onBindViewHolder(PreciousMetalAdapter.PreciousMetalViewHolder preciousMetalViewHolder, int position) {
        // All three texts are set each time since a recycled row keeps the values of the price it
        // showed before.
        preciousMetalViewHolder.getTitle().setText(preciousMetals.get(position).getName());
        preciousMetalViewHolder.getBid().setText(preciousMetals.get(position).getBid());
        preciousMetalViewHolder.getAsk().setText(preciousMetals.get(position).getAsk());
    }

    @Override
    public PreciousMetalAdapter.PreciousMetalViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Not attached here; RecyclerView adds the row itself, while the parent still supplies its
        // layout params.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_precious_metal, viewGroup, false);
        return new PreciousMetalViewHolder(view);
    }

    public static final class PreciousMetalViewHolder extends RecyclerView.ViewHolder {
        private final TextView askText;
        private final TextView bidText;
        private final TextView titleText;

        /**
         * Ids come from item_precious_metal; a missing one leaves its field null.
         */
        public PreciousMetalViewHolder(View view) {
            super(view);
            this.titleText = view.findViewById(R.id.tvTitle);
            this.bidText = view.findViewById(R.id.tvBidValue);
            this.askText = view.findViewById(R.id.tvAskValue);
        }

        public final TextView getAsk() {
            return this.askText;
        }

        public final TextView getBid() {
            return this.bidText;
        }

        public final TextView getTitle() {
            return this.titleText;
        }
    }
}
