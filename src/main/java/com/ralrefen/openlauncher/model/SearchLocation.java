/*
 * Gson fills the private fields by name from the search response, so the field names must match
 * the JSON keys; the class has no constructor or setters.
 */
package com.ralrefen.openlauncher.model;

import java.io.Serializable;

/**
 * A place that the weather server's search found, as Gson reads it.
 */
public class SearchLocation implements Serializable {
    private String name;
    private String region;
    private String country;
    private double lat;
    private double lon;

    public String getName() {
        return name;
    }

    public String getAddress() {
        // Joins region and country with a comma; e.g. "Ontario" and "Canada" give "Ontario,
        // Canada".
        return region + ", " + country;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }
}
