// A stand-in for the Google Mobile Ads SDK, which no reachable registry serves.
package com.google.ads.mediation.admob

class AdMobAdapter
