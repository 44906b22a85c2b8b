/*
 * Gson fills the three fields by their JSON names, and the getters return them as parsed. For an
 * unknown place all three are null, so callers check them before using the list.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import prayertimes.PrayerTime;

/**
 * The prayer-times service's answer: the place found and its times. A place the service does not
 * know comes back without city, country and items.
 */
public class PrayerTimesResponse {

    @SerializedName("city")
    private String city;

    @SerializedName("country")
    private String country;

    @SerializedName("items")
    private List<PrayerTime> prayerTimes;

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public List<PrayerTime> getPrayerTimes() {
        return prayerTimes;
    }
}
