/*
 * Tests the precious metals screen against a local HTTP stub that serves a CSV file of metal
 * prices, so no real network is used. pointAt stores the stub's address in the default shared
 * preferences before an activity is built, because the screen reads its URL from there.
 * awaitLoaded then pumps the main looper until the progress circle is hidden. row reads the title,
 * bid and ask texts of one attached list row. The second test points the screen at a port nobody
 * listens on, to reach the error layout.
 */
package com.fenratro.android.unitconverter.activities.tools;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenratro.android.unitconverter.R;
import com.sun.net.httpserver.HttpServer;

import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.stubs.MetalsPageServer;

@RunWith(RobolectricTestRunner.class)
public class PreciousMetalsActivityTest {

    /**
     * commit() is used rather than apply() so the URL is already written when the activity reads
     * it during setup.
     */
    private static void pointAt(int port) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("precious_metals_url", "http://127.0.0.1:" + port + "/market/").commit();
    }

    private static void awaitLoaded(PreciousMetalsActivity activity) throws InterruptedException {
        shadowOf(getMainLooper()).idle();
        // The page loads off the main thread, so this polls up to 100 times at 50 ms, about 5
        // seconds in all. It gives up quietly on timeout and leaves the following assertions to
        // fail.
        for (int i = 0; i < 100 && activity.findViewById(R.id.progressCircular).getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
    }

    private static String[] row(RecyclerView list, int position) {
        // getChildAt indexes the children that are currently laid out, so this matches the adapter
        // position only while the list is not scrolled.
        View row = list.getChildAt(position);
        return new String[] {((TextView) row.findViewById(R.id.tvTitle)).getText().toString(),
                ((TextView) row.findViewById(R.id.tvBidValue)).getText().toString(),
                ((TextView) row.findViewById(R.id.tvAskValue)).getText().toString()};
    }

    @Test
    public void listsEachMetalPerOunceGramAndTolaAndRefreshes() throws Exception {
        // Two CSV lines give six rows, one per metal for each of ounce, gram and tola.
        Path prices = Files.createTempFile("prices", ".csv");
        Files.write(prices, Arrays.asList("Gold,2000.00,2010.00", "Silver,25.00,25.50"));
        HttpServer server = MetalsPageServer.start(0, prices);
        try {
            pointAt(server.getAddress().getPort());
            PreciousMetalsActivity activity = Robolectric.buildActivity(PreciousMetalsActivity.class).setup().get();
            awaitLoaded(activity);
            assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutMetalsData).getVisibility());
            RecyclerView list = activity.findViewById(R.id.rvPreciousMetals);
            assertEquals(6, list.getAdapter().getItemCount());
            assertEquals(Arrays.asList("Gold\n(Ounce)", "2000.00 USD", "2010.00 USD"), Arrays.asList(row(list, 0)));
            // The expected gram prices equal the ounce price divided by 31.1035, for example 2000
            // / 31.1035 ≈ 64.301. The tola prices equal 0.375 of the ounce price, for example 2000
            // × 0.375 = 750.000.
            assertEquals(Arrays.asList("Gold\n(Gram)", "64.301 USD", "64.623 USD"), Arrays.asList(row(list, 1)));
            assertEquals(Arrays.asList("Gold\n(Tola)", "750.000 USD", "753.750 USD"), Arrays.asList(row(list, 2)));
            assertEquals(Arrays.asList("Silver\n(Ounce)", "25.00 USD", "25.50 USD"), Arrays.asList(row(list, 3)));

            // The same file is rewritten with a single metal, so a refresh that fetches the page
            // again must shrink the list to 3 rows.
            Files.write(prices, Arrays.asList("Gold,2100.00,2110.00"));
            activity.findViewById(R.id.btnRefresh).performClick();
            awaitLoaded(activity);
            assertEquals(3, list.getAdapter().getItemCount());
            assertEquals(Arrays.asList("Gold\n(Ounce)", "2100.00 USD", "2110.00 USD"), Arrays.asList(row(list, 0)));
        } finally {
            // The stop runs in finally so the stub's port is released even when an assertion
            // fails.
            server.stop(0);
        }
    }

    @Test
    public void showsTheErrorWhenThePageIsUnreachable() throws Exception {
        // Binding port 0 reserves a free port, and closing it right away leaves a port with no
        // listener, so the screen's connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            pointAt(socket.getLocalPort());
        }
        PreciousMetalsActivity activity = Robolectric.buildActivity(PreciousMetalsActivity.class).setup().get();
        awaitLoaded(activity);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutErrorMsg).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layoutMetalsData).getVisibility());
    }
}
