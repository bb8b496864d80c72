/* Stand-in for the AppLovin MAX SDK: the members this app calls, no ad service. */
package com.applovin.mediation;

public interface MaxError {
    String getMessage();
}
