/* Stand-in for Facebook Audience Network (com.facebook.ads): the members this app calls, no ad service. */
package com.facebook.ads;

public interface Ad {
}
