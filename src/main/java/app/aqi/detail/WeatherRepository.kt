package app.aqi.detail

import android.app.Activity

/** The cities' weather for the screens. */
class WeatherRepository {

    /**
     * Hands the city's weather to the callback from where the policy allows. The only policy is the
     * cache, and nothing in the app fetches or stores weather, so there is none to hand on.
     */
    fun loadWeather(city: CityInfo?, activity: Activity?, policy: CachePolicy, callback: WeatherCallback) {
    }

    /** The name a screen shows for the city. */
    fun getDisplayName(city: CityInfo?): String = city?.homeWeatherTitle ?: ""

    /** What a load hands its weather to; a caller overrides onResult. */
    open class WeatherCallback {
        open fun onResult(value: WeatherResponse) {
        }
    }

    companion object {
        private val instance = WeatherRepository()

        fun getInstance(): WeatherRepository = instance
    }
}
