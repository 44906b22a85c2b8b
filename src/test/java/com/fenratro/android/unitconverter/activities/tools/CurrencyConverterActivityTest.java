/*
 * Runs the currency screen against a local HTTP stub that serves rates from a data file, and
 * checks loading, converting, swapping, sharing and the error view. Each test starts its own
 * server on a free port and points ExchangeRateApi at it through a system property, and both are
 * undone after the test. Loading happens off the main thread, so waitUntil alternates short sleeps
 * with draining the main looper until the screen shows the wanted state.
 */
package com.fenratro.android.unitconverter.activities.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenratro.android.unitconverter.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import api.ExchangeRateApi;
import app.stubs.RatesServer;

import com.sun.net.httpserver.HttpServer;

@RunWith(RobolectricTestRunner.class)
public class CurrencyConverterActivityTest {

    private HttpServer server;
    private CurrencyConverterActivity activity;

    @Before
    public void startRatesServer() throws Exception {
        // Port 0 lets the system choose a free port, which is then read back for the address.
        server = RatesServer.start(0, Paths.get(RatesServer.RATES));
        // The base address ends with a slash so request paths append to it.
        System.setProperty(ExchangeRateApi.BASE_URL_SETTING, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stopRatesServer() {
        // stop(0) closes at once, without waiting for exchanges still in progress.
        server.stop(0);
        System.clearProperty(ExchangeRateApi.BASE_URL_SETTING);
    }

    /**
     * Tries up to 400 times with 25 ms sleeps, about 10 seconds, and returns without failing on
     * timeout; the caller's next assertion reports the failure.
     */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void open() throws InterruptedException {
        activity = Robolectric.buildActivity(CurrencyConverterActivity.class).setup().get();
        // The spinner is hidden once loading ends, whether it succeeded or not, which is why the
        // error test can use open too.
        waitUntil(() -> activity.findViewById(R.id.progressCircular).getVisibility() == View.GONE);
    }

    /**
     * Opens the currency dialog of one side, filters it with the search text and clicks the first
     * match.
     */
    private void pick(int side, String search) {
        activity.findViewById(side).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etSearch)).setText(search);
        RecyclerView list = dialog.findViewById(R.id.rvCurrencies);
        // The dialog's list is never laid out by itself in Robolectric; measuring and laying it
        // out at 480×800 creates the view holders, otherwise position 0 would have none.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void convertsAnAmountBetweenTwoCurrenciesPickedInTheDialog() throws Exception {
        open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutCurrencyConverter).getVisibility());

        pick(R.id.layoutFromCurrency, "eur");
        pick(R.id.layoutToCurrency, "yen");
        assertEquals("EUR", text(R.id.tvFromCurrencyCode));
        assertEquals("JPY", text(R.id.tvToCurrencyCode));

        // rates per US dollar from the server's data file: EUR 0.92, JPY 154
        ((EditText) activity.findViewById(R.id.etFromValue)).setText("10");
        // 10 EUR is 10 / 0.92 ≈ 10.8696 USD, times 154 ≈ 1673.913 yen, shown to two places.
        assertEquals("1673.91", text(R.id.tvToValue));

        activity.findViewById(R.id.btnSwapCurrencies).performClick();
        assertEquals("JPY", text(R.id.tvFromCurrencyCode));
        // The amount 10 stays and now means yen: 10 / 154 · 0.92 ≈ 0.0597, shown as 0.06.
        assertEquals("0.06", text(R.id.tvToValue));
    }

    @Test
    public void sharesTheConversionWithTheStoreLink() throws Exception {
        open();
        shadowOf(activity).clickMenuItem(R.id.menu_share_result);
        // The share action starts a chooser, so the actual send intent is read from its
        // EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // The text must carry the amount and code the screen shows, in this exact spacing and with
        // "(" right after the code.
        assertTrue(text.contains(" = " + text(R.id.tvToValue) + " " + text(R.id.tvToCurrencyCode) + "("));
        assertTrue(text.endsWith("\nhttps://play.google.com/store/apps/details?id=" + activity.getPackageName()));
    }

    @Test
    public void saysSoWhenTheRatesServerFailsOrCannotBeReached() throws Exception {
        // an address the server does not serve: it answers 404
        System.setProperty(ExchangeRateApi.BASE_URL_SETTING, "http://127.0.0.1:" + server.getAddress().getPort() + "/none/");
        open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutErrorMsg).getVisibility());
        // Closing the server turns the next load into a refused connection rather than an HTTP
        // error.
        server.stop(0);
        open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutErrorMsg).getVisibility());
        // The converter layout stays hidden while the error is shown.
        assertEquals(View.GONE, activity.findViewById(R.id.layoutCurrencyConverter).getVisibility());
    }
}
