/*
 * Binds a list of PrayerTime entries to rows of the item_prayer_time layout, one row per entry,
 * with the date and six times in separate text views. The view holder finds those views once at
 * creation, and onBindViewHolder copies the entry's values into them each time a row is shown or
 * reused.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenratro.android.unitconverter.R;

import java.util.ArrayList;

import prayertimes.PrayerTime;

public final class PrayerTimesAdapter extends RecyclerView.Adapter<PrayerTimesAdapter.PrayerTimeViewHolder> {
    /**
     * The caller's list is kept as is, not copied; its size is the item count, so later changes to
     * it need a notify call on this adapter before they show.
     */
    private ArrayList<PrayerTime> prayerTimes;

    public PrayerTimesAdapter(ArrayList<PrayerTime> prayerTimesArrayList) {
        super();
        this.prayerTimes = prayerTimesArrayList;
    }

    @Override
    public int getItemCount() {
        return prayerTimes.size();
    }

    @Override
    public void onBindViewHolder(PrayerTimesAdapter.PrayerTimeViewHolder prayerTimeViewHolder, int position) {
        // Every field is set on each bind because a recycled holder still carries the text of the
        // entry it showed before.
        prayerTimeViewHolder.getDate().setText(prayerTimes.get(position).getDate());
        prayerTimeViewHolder.getFajr().setText(prayerTimes.get(position).getFajr());
        prayerTimeViewHolder.getSunrise().setText(prayerTimes.get(position).getSunrise());
        prayerTimeViewHolder.getDhuhr().setText(prayerTimes.get(position).getDhuhr());
        prayerTimeViewHolder.getAsr().setText(prayerTimes.get(position).getAsr());
        prayerTimeViewHolder.getMaghrib().setText(prayerTimes.get(position).getMaghrib());
        prayerTimeViewHolder.getIsha().setText(prayerTimes.get(position).getIsha());
    }

    @Override
    public PrayerTimesAdapter.PrayerTimeViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating against the parent without attaching gives the row the RecyclerView's layout
        // params while leaving the attach to RecyclerView.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_prayer_time, viewGroup, false);
        return new PrayerTimeViewHolder(view);
    }
    /**
     * Caches the seven text views so binding does not call findViewById for every row shown.
     */
    public static final class PrayerTimeViewHolder extends RecyclerView.ViewHolder {
        private final TextView asrText;
        private final TextView dateText;
        private final TextView dhuhrText;
        private final TextView fajrText;
        private final TextView ishaText;
        private final TextView maghribText;
        private final TextView sunriseText;

        /**
         * Each id must exist in item_prayer_time; a missing one leaves its field null and the
         * matching setText in binding throws.
         */
        public PrayerTimeViewHolder(View view) {
            super(view);
            this.dateText = view.findViewById(R.id.tvDateFor);
            this.fajrText = view.findViewById(R.id.tvFajrTime);
            this.sunriseText = view.findViewById(R.id.tvSunriseTime);
            this.dhuhrText = view.findViewById(R.id.tvDhuhrTime);
            this.asrText = view.findViewById(R.id.tvAsrTime);
            this.maghribText = view.findViewById(R.id.tvMaghribTime);
            this.ishaText = view.findViewById(R.id.tvIshaTime);
        }

        public final TextView getAsr() {
            return this.asrText;
        }

        public final TextView getDate() {
            return this.dateText;
        }

        public final TextView getDhuhr() {
            return this.dhuhrText;
        }

        public final TextView getFajr() {
            return this.fajrText;
        }

        public final TextView getIsha() {
            return this.ishaText;
        }

        public final TextView getMaghrib() {
            return this.maghribText;
        }

        public final TextView getSunrise() {
            return this.sunriseText;
        }
    }
}
