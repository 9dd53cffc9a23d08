/*
 * Names ad sources: each network has an ADS_ and a FULL_ADS_ entry, plus one rewarded AdMob entry.
 */
package ads;

public enum AdType {
    ADS_ADMOB,
    ADS_FACEBOOK,
    ADS_STARTUP,
    ADS_INHOUSE,
    ADS_UNITY,
    ADS_VUNGLE,
    ADS_APPLOVIN,
    FULL_ADS_ADMOB,
    FULL_ADS_FACEBOOK,
    FULL_ADS_STARTUP,
    FULL_ADS_INHOUSE,
    FULL_ADS_UNITY,
    FULL_ADS_VUNGLE,
    FULL_ADS_APPLOVIN,
    ADS_REWARDED_ADMOB
}
