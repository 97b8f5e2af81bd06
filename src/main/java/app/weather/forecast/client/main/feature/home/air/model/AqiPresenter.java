package app.weather.forecast.client.main.feature.home.air.model;

/** The air-quality screen's presenter type; the screen names it and holds none. */
public class AqiPresenter {
}
