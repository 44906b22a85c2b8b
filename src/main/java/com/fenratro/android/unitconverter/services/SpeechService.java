/*
 * The engine is created on the first start command and initialises asynchronously. onInit speaks
 * the one waiting text, and later commands speak at once.
 */
package com.fenratro.android.unitconverter.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.speech.tts.TextToSpeech;

/**
 * Speaks the "SPEECH" extra of each start intent with the text to speech engine. Texts that
 * arrive before the engine is ready wait for it; stopping the service silences it.
 */
public class SpeechService extends Service implements TextToSpeech.OnInitListener {

    private TextToSpeech textToSpeech;
    private boolean ready;
    private String pendingText;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String text = intent != null ? intent.getStringExtra("SPEECH") : null;
        if (textToSpeech == null) {
            textToSpeech = new TextToSpeech(this, this);
        }
        if (ready) {
            speak(text);
        } else {
            // Only the latest text waits; an earlier pending text is replaced.
            pendingText = text;
        }
        // START_NOT_STICKY means a killed service is not restarted with a null intent.
        return START_NOT_STICKY;
    }

    @Override
    public void onInit(int status) {
        // When initialisation fails, ready stays false, so later texts are only stored as
        // pendingText.
        ready = status == TextToSpeech.SUCCESS;
        if (ready && pendingText != null) {
            speak(pendingText);
        }
        pendingText = null;
    }

    private void speak(String text) {
        if (text != null) {
            // QUEUE_FLUSH cuts off any speech still playing, so the newest text is the one heard.
            textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, "SPEECH");
        }
    }

    @Override
    public void onDestroy() {
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
