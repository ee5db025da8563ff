// Stand-in for the Facebook Audience Network's AdError: loads never fail here, so none is made.
package com.facebook.ads;

public class AdError {}
