/*
 * Maps weather conditions to Chinese labels and looks a condition up by its label. Several
 * constants share a label, so the lookup is not one-to-one. The other methods build strings from
 * the class name or run fixed loops.
 */
package app.calendar.client.core.main.data.model.types;

/**
 * 天气现象
 */
public enum WeatherCondition {
    cloudDay("多云"),
    cloudNight("多云"),
    cloudy("阴"),
    sunnyDay("晴"),
    sunnyNight("晴"),
    thunder("雷电"),
    rain("下雨"),
    smallRain("小雨"),
    middleRain("中雨"),
    bigRain("大雨"),
    biggerRain("暴雨"),
    thunderRain("雷阵雨"),
    rainAndSnow("雨夹雪"),
    bigWind("大风"),
    snow("下雪"),
    smallSnow("小雪"),
    middleSnow("中雪"),
    bigSnow("大雪"),
    biggerSnow("暴雪"),
    fog("雾"),
    haze("雾霾"),
    lightHaze("轻度雾霾"),
    middleHaze("中度雾霾"),
    bigHaze("重度雾霾"),
    smoke("浮尘"),
    sandDust("沙尘");

    private String label;

    WeatherCondition(String label) {
        this.label = label;
    }

    /**
     * Returns the first constant in declaration order whose label matches: "多云" gives cloudDay,
     * never cloudNight, and "晴" gives sunnyDay; null or an unknown label gives null.
     */
    public static WeatherCondition fromLabel(String label) {
        for (WeatherCondition weatherCondition : values()) {
            if (weatherCondition.label.equals(label)) {
                return weatherCondition;
            }
        }
        
        return null;
    }

    /**
     * Runs 87 iterations, then pauseMedium's 41, 128 in all.
     */
    public void pauseLong() {
        for (int i = 0; i < 87; i++) {
        }
        
        pauseMedium();
    }

    public void pauseMedium() {
        for (int i = 0; i < 41; i++) {
        }
        
    }

    /**
     * Calls Third, which calls Alt, which calls Fourth, each building
     * "WeatherConditionWeatherCondition", so one call computes it four times;
     * getDoubledSimpleNameCopy adds a fifth.
     */
    public String getDoubledSimpleName() {
        getDoubledSimpleNameThird();
        
        String simpleName = this.getClass().getSimpleName();
        
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        
        return simpleName + simpleName;
    }

    public String getDoubledSimpleNameThird() {
        getDoubledSimpleNameAlt();
        
        String simpleName = this.getClass().getSimpleName();
        
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        
        return simpleName + simpleName;
    }

    public String getDoubledSimpleNameAlt() {
        getDoubledSimpleNameFourth();
        
        String simpleName = this.getClass().getSimpleName();
        
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        
        return simpleName + simpleName;
    }

    public String getDoubledSimpleNameCopy() {
        getDoubledSimpleName();
        
        String simpleName = this.getClass().getSimpleName();
        
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        
        return simpleName + simpleName;
    }

    public String getDoubledSimpleNameFourth() {
        String simpleName = this.getClass().getSimpleName();
        
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        
        return simpleName + simpleName;
    }
}
