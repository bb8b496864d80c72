/* Stand-in for the country checker library (com.vallenor.countrychecker): it does the check on the device itself. */
package com.vallenor.countrychecker;

public interface OnCheckerListener {
    void onCheckerCountry(String country, boolean flag);

    void onCheckerError(String error);
}
