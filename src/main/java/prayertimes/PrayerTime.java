/*
 * Carries one day's times as Gson fills them: the private fields have no setters and are set by
 * reflection, and the getters hand the text back unparsed.
 */
package prayertimes;

import com.google.gson.annotations.SerializedName;

/**
 * One day's prayer times as the service writes them (times as text, e.g. "5:02 am").
 */
public class PrayerTime {

    /**
     * Each field is matched by the key named here, not by its Java name, so sunrise reads shurooq.
     * A missing key leaves its field null.
     */
    @SerializedName("date_for")
    private String date;

    @SerializedName("fajr")
    private String fajr;

    @SerializedName("shurooq")
    private String sunrise;

    @SerializedName("dhuhr")
    private String dhuhr;

    @SerializedName("asr")
    private String asr;

    @SerializedName("maghrib")
    private String maghrib;

    @SerializedName("isha")
    private String isha;

    public String getDate() {
        return date;
    }

    public String getFajr() {
        return fajr;
    }

    public String getSunrise() {
        return sunrise;
    }

    public String getDhuhr() {
        return dhuhr;
    }

    public String getAsr() {
        return asr;
    }

    public String getMaghrib() {
        return maghrib;
    }

    public String getIsha() {
        return isha;
    }
}
