/*
 * Time comes from SystemClock.elapsedRealtime rather than from counting ticks, so a late tick
 * loses no time and the ticker only redraws. onStartStop folds each run into elapsedMillis when
 * stopping, and onReset clears everything. The screen is kept on while this activity shows.
 */
package com.fenratro.android.unitconverter.activities.tools;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import app.resources.BaseActivity;
import app.unitconverter.util.DurationFormatter;

import com.fenratro.android.unitconverter.R;

/**
 * Counts up in hundredths of a second. Start/Stop pauses and resumes the count, and reset sets it
 * back to zero.
 */
public class StopwatchActivity extends BaseActivity {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private TextView tvStopwatch;
    private Button btnStart;
    // Milliseconds of the runs before the current one, and when the current run started.
    private long elapsedMillis = 0;
    private long startMillis;
    private boolean running = false;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            showTime(elapsedMillis + SystemClock.elapsedRealtime() - startMillis);
            // Reposts itself every 10 ms, one hundredth of a second, until removeCallbacks stops
            // it.
            handler.postDelayed(this, 10);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stopwatch);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setToolbarTitle(R.string.stopwatch);

        tvStopwatch = findViewById(R.id.tvStopwatch);
        btnStart = findViewById(R.id.btnStart);
        btnStart.setOnClickListener(view -> onStartStop());
        findViewById(R.id.btnReset).setOnClickListener(view -> onReset());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the ticker stops it from reposting after the screen is gone.
        handler.removeCallbacks(ticker);
    }

    private void onStartStop() {
        if (running) {
            // Example: with 3000 ms from earlier runs, a run from 10000 to 12500 leaves
            // elapsedMillis at 5500.
            elapsedMillis += SystemClock.elapsedRealtime() - startMillis;
            handler.removeCallbacks(ticker);
            showTime(elapsedMillis);
            btnStart.setText(R.string.start);
        } else {
            startMillis = SystemClock.elapsedRealtime();
            // post runs the first tick straight away on the main thread.
            handler.post(ticker);
            btnStart.setText(R.string.stop);
        }
        running = !running;
    }

    private void onReset() {
        handler.removeCallbacks(ticker);
        running = false;
        elapsedMillis = 0;
        showTime(0);
        btnStart.setText(R.string.start);
    }

    private void showTime(long millis) {
        // Example: 5500 ms gives 550 hundredths; the int cast holds up to about 248 days.
        tvStopwatch.setText(DurationFormatter.formatDuration((int) (millis / 10)));
    }
}
