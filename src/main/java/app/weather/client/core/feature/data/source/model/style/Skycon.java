package app.weather.client.core.feature.data.source.model.style;

/** A sky condition, and the still picture that shows it. */
public enum Skycon {
    CLEAR(WeatherStyle.CLEAR),
    CLOUDY(WeatherStyle.CLOUDY),
    RAIN(WeatherStyle.RAIN),
    SNOW(WeatherStyle.SNOW),
    FOG(WeatherStyle.FOG);

    private final WeatherStyle staticStyle;

    Skycon(WeatherStyle staticStyle) {
        this.staticStyle = staticStyle;
    }

    public WeatherStyle getStaticStyle() {
        return staticStyle;
    }
}
