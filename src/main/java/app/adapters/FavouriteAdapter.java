/*
 * Lists saved favourite conversions as rows whose colour, unit names and icon are resolved from
 * resource names stored on each FavouriteConversion. A touch listener and a long-click listener
 * share the longPressed flag: a touch-up after a long press opens a delete confirmation, and any
 * other touch-up starts MainActivity with the saved flow and unit ids. Confirmed deletes go to the
 * view model first, then to the local list, then to RecyclerView as removal and change notices.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.fenratro.android.unitconverter.MainActivity;
import com.fenratro.android.unitconverter.R;

import java.util.ArrayList;

import app.unitconverter.util.AppSettings;
import entities.FavouriteConversion;
import viewmodels.FavouriteConversionViewModel;

public final class FavouriteAdapter extends RecyclerView.Adapter<FavouriteAdapter.FavouriteViewHolder> {
    private final FavouriteConversionViewModel viewModel;
    private final Context context;
    /**
     * The caller's list itself, not a copy, so removals here show up for the caller; its size is
     * the item count.
     */
    private final ArrayList<FavouriteConversion> favourites;
    // Set by a long click so that the following touch-up asks to delete instead of opening the conversion
    private boolean longPressed;

    public FavouriteAdapter(Context context, ArrayList<FavouriteConversion> favouriteConversionArrayList, FavouriteConversionViewModel favouriteConversionViewModel) {
        this.context = context;
        this.favourites = favouriteConversionArrayList;
        this.viewModel = favouriteConversionViewModel;
    }

    /**
     * Returning false on down and up leaves those events to the row's own handling, which is what
     * lets its long click fire and set longPressed; every other action, such as a move, is
     * consumed with true.
     */
    private static final boolean handleTouch(FavouriteAdapter adapter,  final FavouriteViewHolder viewHolder, int position, final View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            adapter.longPressed = false;
            viewHolder.getLayout().setAlpha(0.75f);
            return false;
        }
        if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            viewHolder.getLayout().setAlpha(1.0f);
        }
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            viewHolder.getLayout().setAlpha(1.0f);
            Intent intent = new Intent(adapter.context, MainActivity.class);
            if (adapter.longPressed) {
                adapter.showDeleteDialog(position);
            } else {
                AppSettings.Companion companion = AppSettings.companion;
                // Opens MainActivity in favourites mode with the saved flow and unit ids, under
                // keys taken from AppSettings.companion.
                intent.putExtra(companion.getFlowKey(), (adapter.favourites.get(position)).getFlow());
                intent.putExtra(companion.getIsFavouritesFlowKey(), true);
                intent.putExtra(companion.getFromUnitIdKey(), (adapter.favourites.get(position)).getFromUnitId());
                intent.putExtra(companion.getToUnitIdKey(), (adapter.favourites.get(position)).getToUnitId());
                adapter.context.startActivity(intent);
            }
            adapter.longPressed = false;
            return false;
        }
        return true;
    }

    /**
     * Only records the long press; the result waits for the touch-up in handleTouch, and returning
     * false leaves the long click unconsumed.
     */
    private static final boolean handleLongClick(FavouriteAdapter adapter, View view) {
        adapter.longPressed = true;
        return false;
    }

    /**
     * Called from the dialog's positive button. Any exception is printed and stops the remaining
     * steps, so on failure the row stays and no toast appears.
     */
    private static final void deleteFavourite(FavouriteAdapter adapter, int position, DialogInterface dialogInterface, int which) {
        try {
            adapter.viewModel.delete(adapter.favourites.get(position));
            adapter.favourites.remove(position);
            adapter.notifyItemRemoved(position);
            // Later rows shift up while their listeners still hold the position captured at bind,
            // so they are rebound; e.g. deleting position 1 of five leaves four and rebinds from 1
            // with a count of 4.
            adapter.notifyItemRangeChanged(position, adapter.favourites.size());
            Toast.makeText(adapter.context, adapter.context.getString(R.string.msg_fav_conversion_deleted), Toast.LENGTH_LONG).show();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onBindViewHolder(final FavouriteViewHolder viewHolder, final int position) {
        try {
            // getIdentifier gives 0 for an unknown name, after which getColor or getString throws;
            // the catch prints it and the rest of this bind is skipped.
            int color = context.getColor(context.getResources().getIdentifier((favourites.get(position)).getColorName(), "color", context.getPackageName()));
            viewHolder.getLayout().setBackgroundColor(color);
            final FavouriteAdapter adapter = this;
            // The position captured here goes out of date when an earlier row is removed, hence
            // the range change in deleteFavourite.
            viewHolder.getLayout().setOnTouchListener((view, motionEvent) -> handleTouch(adapter,viewHolder,position,view,motionEvent));
            viewHolder.getLayout().setOnLongClickListener(view -> handleLongClick(adapter,view));
            String fromUnit = adapter.context.getString(adapter.context.getResources().getIdentifier((favourites.get(position)).getFromUnitName(), "string", adapter.context.getPackageName()));
            String toUnit = context.getString(context.getResources().getIdentifier((favourites.get(position)).getToUnitName(), "string", adapter.context.getPackageName()));
            int iconResId = context.getResources().getIdentifier((favourites.get(position)).getIconName(), "drawable", context.getPackageName());
            // Three lines, e.g. metre, <->, foot.
            viewHolder.getLabel().setText(fromUnit + "\n<->\n" + toUnit);
            viewHolder.getIcon().setImageResource(iconResId);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public FavouriteViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_favourite_conversion, viewGroup, false);
        return new FavouriteViewHolder(itemView);
    }

    public final void showDeleteDialog(final int position) {
        final FavouriteAdapter adapter = this;
        // Cancel has no listener and only dismisses the dialog.
        new AlertDialog.Builder(context).setMessage(context.getString(R.string.msg_delete_conversion))
                .setPositiveButton(context.getString(R.string.ok), (dialogInterface, which) -> deleteFavourite(adapter,position,dialogInterface,which))
                .setNegativeButton(context.getString(R.string.cancel), null).show();
    }

    @Override
    public int getItemCount() {
        return favourites.size();
    }

    /**
     * Finds the row's layout, icon and label once per inflated view, so binding skips the
     * view-tree search.
     */
    public static final class FavouriteViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView icon;
        private final TextView label;
        private final LinearLayout layout;

        public FavouriteViewHolder(View view) {
            super(view);
            this.layout = view.findViewById(R.id.layoutFavConversion);
            this.icon = view.findViewById(R.id.ivFavIcon);
            this.label = view.findViewById(R.id.tvFavLbl);
        }

        public final AppCompatImageView getIcon() {
            return this.icon;
        }

        public final LinearLayout getLayout() {
            return this.layout;
        }

        public final TextView getLabel() {
            return this.label;
        }
    }
}
