/* Stand-in for the ironSource mediation SDK: the members this app calls, no ad service. */
package com.ironsource.mediationsdk;

public class ISBannerSize {
    public static final ISBannerSize SMART = new ISBannerSize("SMART");

    private final String description;

    public ISBannerSize(String description) {
        this.description = description;
    }
}
