/*
 * Counts down a time the user enters as minutes and seconds. onTimerSet turns the two fields into
 * remainingMillis and shows it, onTimerStart runs a CountDownTimer that rewrites the display on
 * each tick, and the same button stops it through stopTimer. remainingMillis is shared by setting,
 * ticking and stopping, so a stopped countdown resumes from its last tick. Start, stop and finish
 * each play a pip from one lazily built ToneGenerator, and the screen is kept on.
 */
package com.fenratro.android.unitconverter.activities.tools;

import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import app.ads.AdBanner;
import app.binding.TimerBinding;
import app.resources.BaseActivity;

import com.fenratro.android.unitconverter.R;

public class TimerActivity extends BaseActivity {

    private TimerBinding binding;
    private CountDownTimer timer;
    /**
     * Time left in ms; zero means there is nothing to count, so start does nothing.
     */
    private int remainingMillis = 0;
    /**
     * Decides whether the start button starts or stops the countdown.
     */
    private boolean running = false;
    private ToneGenerator toneGenerator;

    /**
     * Example: 125000 ms is 125 s, giving minutes 2 and seconds 5, so "02 : 05". Whole hours are
     * removed by % 3600, so 3725 s also reads "02 : 05".
     */
    public String formatTime(long millis) {
        long seconds = millis / 1000;
        long minutes = (seconds % 3600) / 60;
        seconds = seconds % 60;
        return String.format("%02d : %02d", minutes, seconds);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TimerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Keeps the screen on while this window shows, so the countdown stays visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        AdBanner.initialize(this);
        AdBanner.load(this, getString(R.string.admob_banner_timer));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // timer is null if start was never pressed.
        if (timer != null) {
            timer.cancel();
        }
        if (toneGenerator != null) {
            toneGenerator.release();
        }
    }

    public void onTimerSet(View view) {

        // Either field may be empty; only both empty is refused, and then the earlier value stays
        // in place.
        if(binding.etSeconds.getText().toString().isEmpty() && binding.etMinutes.getText().toString().isEmpty()){
            Toast.makeText(this, getString(R.string.empty_input), Toast.LENGTH_LONG).show();
        }else {
            hideKeyboard();
            // Reset so that a new set replaces the old time instead of adding to it.
            remainingMillis = 0;

            if (!binding.etMinutes.getText().toString().isEmpty()) {
                // Summed in seconds first: 2 minutes and 5 seconds give 120 + 5 = 125, and the
                // multiply below turns that into 125000 ms.
                remainingMillis += Integer.parseInt(binding.etMinutes.getText().toString()) * 60;
            }

            if (!binding.etSeconds.getText().toString().isEmpty()) {
                remainingMillis += Integer.parseInt(binding.etSeconds.getText().toString());
            }

            remainingMillis *= 1000;

            binding.tvTimerView.setText(formatTime(remainingMillis));
        }
    }

    public void onTimerStart(View view) {
        if (!running) {
            // Zero, whether from no set or from a finished run, makes start do nothing.
            if (remainingMillis > 0) {
                /**
                 * INACTIVATE THE EDITING SET TIMER
                 */
                binding.cvSetTimer.setVisibility(View.INVISIBLE);
                running = true;

                binding.btnStart.setText(getString(R.string.stop));

                // Counts from remainingMillis, which after a stop holds the last tick value, so a
                // restart continues rather than starting over; ticks come every 10 ms.
                timer = new CountDownTimer(remainingMillis, 10) {

                    public void onTick(long millisUntilFinished) {

                        // The count follows the timer's own remainder, so late or skipped ticks
                        // lose no time. Adding 999 shows the second still running, so 4990 ms
                        // and 5000 ms read "00 : 05".
                        remainingMillis = (int) millisUntilFinished;
                        binding.tvTimerView.setText(formatTime(remainingMillis + 999));
                    }

                    public void onFinish() {
                        // The tick display adds a second, so zero is set here directly; nothing is
                        // left for start to count down again.
                        remainingMillis = 0;
                        binding.tvTimerView.setText("00 : 00");
                        stopTimer(4000);
                    }
                }.start();
                playTone(100);
            }

        } else {
            // A manual stop leaves remainingMillis at its last tick value and plays a short 100 ms
            // pip.
            stopTimer(100);
        }
    }

    /**
     * Shows the set controls again, resets the button label, cancels the countdown and then plays
     * a tone of toneTime ms: 4000 at finish, 100 on a manual stop. It is reached only after a
     * start, so timer is already set.
     */
    public void stopTimer(int toneTime) {
        binding.cvSetTimer.setVisibility(View.VISIBLE);
        binding.btnStart.setText(getString(R.string.start));
        running = false;
        timer.cancel();
        playTone(toneTime);
    }

    public void playTone(int toneTime) {
        // One generator serves every tone and is released in onDestroy.
        if (toneGenerator == null) {
            toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);
        }
        toneGenerator.startTone(ToneGenerator.TONE_CDMA_PIP, toneTime);
    }
}
