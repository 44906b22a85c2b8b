/*
 * Tests the favourites list and its add screen against the real Room database. Favourites are
 * saved either through the add screen's spinners or straight through the view model, then the list
 * labels, tapping, long-press deletion and the free limit are checked. Room works on its own
 * threads, so every read waits in waitUntil, which sleeps and runs the main looper until LiveData
 * delivers. Each test calls openFavourites first, because the other helpers use the favourites
 * field it sets, and the @Before step empties the shared store.
 */
package com.fenratro.apps.unitconverter.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.fenratro.android.unitconverter.MainActivity;
import com.fenratro.android.unitconverter.R;
import com.fenratro.android.unitconverter.database.UnitConverterDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import entities.FavouriteConversion;
import viewmodels.FavouriteConversionViewModel;

@RunWith(RobolectricTestRunner.class)
public class FavouritesActivityTest {

    /**
     * Set by openFavourites; every other instance helper reads it.
     */
    private FavouritesActivity favourites;

    // The store outlives a test (the view-model factory keeps the first application): empty it
    @Before
    public void emptyDatabase() throws Exception {
        // clearAllTables runs on its own thread and is joined, because Room refuses it on the main
        // thread and the test must not start before it ends.
        UnitConverterDatabase database = UnitConverterDatabase.factory.getDatabase(RuntimeEnvironment.getApplication());
        Thread clear = new Thread(database::clearAllTables);
        clear.start();
        clear.join();
    }

    // Room reads and writes on its own threads: let them run and hand their results to the main looper
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Up to 200 rounds of 20 ms, about four seconds, each with a real sleep for Room's threads
        // and looper time for delivery.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // Fails the test if the condition never held.
        assertTrue(condition.getAsBoolean());
    }

    private static LiveData<List<FavouriteConversion>> saved(AppCompatActivity activity) {
        // Returns the view model scoped to that activity; getValue stays null until its first load
        // is delivered.
        return new ViewModelProvider(activity).get(FavouriteConversionViewModel.class).getFavouriteConversions();
    }

    private void openFavourites() throws InterruptedException {
        favourites = Robolectric.buildActivity(FavouritesActivity.class).setup().get();
        waitUntil(() -> saved(favourites).getValue() != null);
    }

    private RecyclerView list() {
        return favourites.findViewById(R.id.rvFavouriteConversions);
    }

    private void addThroughTheAddScreen(int category, int fromIndex, int toIndex) throws InterruptedException {
        favourites.findViewById(R.id.btnAddFavourite).performClick();
        Intent started = shadowOf(favourites).getNextStartedActivity();
        assertEquals(AddFavouritesActivity.class.getName(), started.getComponent().getClassName());
        // Built from the started intent, so it receives whatever extras the list passed.
        AddFavouritesActivity add = Robolectric.buildActivity(AddFavouritesActivity.class, started).setup().get();
        // The add screen's own list must have loaded before Save, as Save also checks the limit.
        waitUntil(() -> saved(add).getValue() != null);
        // Category first, then the two unit spinners; each select runs the looper so its selection
        // callback has run before the next one.
        select(add, R.id.spConversionType, category);
        select(add, R.id.spFromUnit, fromIndex);
        select(add, R.id.spToUnit, toIndex);
        add.findViewById(R.id.btnSave).performClick();
        // Save toasts and finishes the add screen; the new row reaches the list later through
        // LiveData.
        assertEquals(add.getString(R.string.msg_fav_conversion_added), ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
    }

    private static void select(AppCompatActivity activity, int spinnerId, int position) {
        ((Spinner) activity.findViewById(spinnerId)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private View item(int position) {
        // A fixed 720×1280 measure and layout make the RecyclerView bind holders; without it
        // findViewHolderForAdapterPosition returns null.
        list().measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list().layout(0, 0, 720, 1280);
        // A position not laid out gives a null holder and a NullPointerException here.
        return list().findViewHolderForAdapterPosition(position).itemView;
    }

    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        // A single-pointer event at (1, 0) with no meta state.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
    }

    private void saveDirectly(int count) throws Exception {
        FavouriteConversionViewModel viewModel = new ViewModelProvider(favourites).get(FavouriteConversionViewModel.class);
        for (int i = 0; i < count; i++) {
            // Every insert is the same kilometre-to-mile row with id 0, and the wait below expects
            // all of them to be stored.
            viewModel.insert(new FavouriteConversion(0, 0, 400, "kilometre", 401, "mile", "ic_length", "main_one"));
        }
        // Compares the total list size, so it relies on the store having been emptied before the
        // test.
        waitUntil(() -> saved(favourites).getValue().size() == count);
    }

    @Test
    public void favouritesAddedThroughTheAddScreenAreListed() throws Exception {
        openFavourites();
        addThroughTheAddScreen(0, 0, 1);   // distance: kilometre to mile
        addThroughTheAddScreen(6, 1, 0);   // temperature: fahrenheit to celsius
        waitUntil(() -> list().getAdapter() != null && list().getAdapter().getItemCount() == 2);

        // A label is the from unit and the to unit on separate lines, with <-> between them.
        assertEquals(favourites.getString(R.string.kilometre) + "\n<->\n" + favourites.getString(R.string.mile),
                ((TextView) item(0).findViewById(R.id.tvFavLbl)).getText().toString());
        assertEquals(favourites.getString(R.string.fahrenheit) + "\n<->\n" + favourites.getString(R.string.celsius),
                ((TextView) item(1).findViewById(R.id.tvFavLbl)).getText().toString());
    }

    @Test
    public void tappingAFavouriteOpensItsConversionWithItsUnits() throws Exception {
        openFavourites();
        addThroughTheAddScreen(6, 1, 0);
        waitUntil(() -> list().getAdapter() != null && list().getAdapter().getItemCount() == 1);

        // A down and an up on the row make a tap that starts the converter.
        touch(item(0), MotionEvent.ACTION_DOWN);
        touch(item(0), MotionEvent.ACTION_UP);
        Intent started = shadowOf(favourites).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());

        MainActivity converter = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The converter shows the saved units as the checked radio buttons of its two groups.
        RadioButton from = converter.findViewById(((RadioGroup) converter.findViewById(R.id.radio_group_from)).getCheckedRadioButtonId());
        RadioButton to = converter.findViewById(((RadioGroup) converter.findViewById(R.id.radio_group_to)).getCheckedRadioButtonId());
        assertEquals(converter.getString(R.string.fahrenheit), from.getText().toString());
        assertEquals(converter.getString(R.string.celsius), to.getText().toString());
    }

    @Test
    public void aLongPressDeletesAFavouriteAfterConfirmation() throws Exception {
        openFavourites();
        saveDirectly(2);
        waitUntil(() -> list().getAdapter() != null && list().getAdapter().getItemCount() == 2);

        // The long press falls between the down and the up, as on a device; the up must not count
        // as a tap.
        touch(item(1), MotionEvent.ACTION_DOWN);
        item(1).performLongClick();
        touch(item(1), MotionEvent.ACTION_UP);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(favourites.getString(R.string.msg_fav_conversion_deleted), ShadowToast.getTextOfLatestToast());
        waitUntil(() -> saved(favourites).getValue().size() == 1);
        assertEquals(1, list().getAdapter().getItemCount());
        // No converter was started, so the long press did not also act as a tap.
        assertNull(shadowOf(favourites).getNextStartedActivity());
    }

    @Test
    public void aFreeUserIsHeldAtThreeFavourites() throws Exception {
        openFavourites();
        // Three favourites reach the free limit.
        saveDirectly(3);

        favourites.findViewById(R.id.btnAddFavourite).performClick();
        // At the limit, add starts nothing and shows the premium dialog instead.
        assertNull(shadowOf(favourites).getNextStartedActivity());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btnContinue));   // the premium dialog

        // the add screen holds the limit as well: premium dialog, nothing saved, the screen stays
        AddFavouritesActivity add = Robolectric.buildActivity(AddFavouritesActivity.class).setup().get();
        // Opened without an intent; it waits for its own list so the limit check sees three.
        waitUntil(() -> saved(add).getValue() != null);
        add.findViewById(R.id.btnSave).performClick();
        // Two dialogs are shown: the list's premium dialog and the add screen's own.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        // The screen stays open, unlike after a successful save.
        assertFalse(add.isFinishing());
    }
}
