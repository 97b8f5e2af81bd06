package app.weather.client.core.feature.data.source.model.style;

/** A sky condition, and the still picture that shows it. */
public enum Skycon {
    CLEAR(WeatherStyle.CLEAR),
    CLOUDY(WeatherStyle.CLOUDY),
    RAIN(WeatherStyle.RAIN),
    SNOW(WeatherStyle.SNOW),
    FOG(WeatherStyle.FOG);

    private final WeatherStyle staticstyle;

    Skycon(WeatherStyle staticstyle) {
        this.staticstyle = staticstyle;
    }

    public WeatherStyle getStaticstyle() {
        return staticstyle;
    }
}
