/*
 * The private constructor and the companion-held instance make one shared object, and both values
 * are fixed at construction, so every caller reads the same key and value.
 */
package app.notes.core.config

/**
 * The extra SplashActivity adds to the intent of the next screen. TransLaunchFullAdsActivity reads
 * "full_ads_type" unconditionally and shows the launch ad for "Launch", so these are its values.
 */
class LaunchConfig private constructor() {
    val paramKey: String = "full_ads_type"
    val paramValue: String = "Launch"

    companion object {
        private val instance = LaunchConfig()

        fun getInstance(): LaunchConfig = instance
    }
}
