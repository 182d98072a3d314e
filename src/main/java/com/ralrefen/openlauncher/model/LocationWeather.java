/*
 * Immutable record of one saved weather location: coordinates plus a display name and address.
 * Being Serializable, it can be written into a Bundle or Intent extra.
 */
package com.ralrefen.openlauncher.model;

import java.io.Serializable;

/**
 * A saved weather location. The id is its row in the app's database and keys its cached weather.
 */
public class LocationWeather implements Serializable {
    private final long id;
    private final String name;
    private final String address;
    private final double lat;
    private final double lon;
    private final boolean auto;

    public LocationWeather(long id, String name, String address, double lat, double lon) {
        // Every location built through this constructor has auto set to false.
        this(id, name, address, lat, lon, false);
    }

    /** auto marks the device's own, detected location. */
    public LocationWeather(long id, String name, String address, double lat, double lon, boolean auto) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.lat = lat;
        this.lon = lon;
        this.auto = auto;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public boolean isAuto() {
        return auto;
    }
}
