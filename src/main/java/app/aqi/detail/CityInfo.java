package app.aqi.detail;

/** The city a screen shows, as JSON brings it: its title and whether it is the located city. */
public class CityInfo {
    private String homeWeatherTitle;
    private boolean showGpsIco;

    public String getHomeWeatherTitle() {
        return homeWeatherTitle;
    }

    public boolean isShowGpsIco() {
        return showGpsIco;
    }
}
