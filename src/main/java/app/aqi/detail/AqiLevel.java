/*
 * Grades an AQI reading into one of seven ordered levels, each carrying the labels, advice and
 * colour a screen shows for it. of walks the constants in declaration order and takes the first
 * whose upper bound the value does not exceed, so the constants must stay in ascending order of
 * bound.
 */
package app.aqi.detail;

/**
 * The levels of the AQI scale (0-500): each level's upper bound, short and long name, health
 * advice and colour. A missing or negative value has no level (UNKNOWN).
 */
public enum AqiLevel {
    UNKNOWN(-1, "--", "Unknown", "no reading yet", 0xFF9E9E9E),
    good(50, "Good", "Good", "the air is clean, enjoy the outdoors", 0xFF1DC692),
    satisfactory(100, "Fair", "Satisfactory", "very sensitive people should cut down long outdoor effort", 0xFFF09F3F),
    moderate(150, "Moderate", "Moderate", "children, older people and those with heart or lung disease should cut down outdoor effort", 0xFFE87E44),
    unhealthy(200, "Poor", "Unhealthy", "sensitive people should stay indoors, everyone should cut down outdoor effort", 0xFFE56E5B),
    verypoor(300, "Very poor", "Very poor", "everyone should cut down outdoor activity", 0xFF7A6AD9),
    hazardous(Double.MAX_VALUE, "Severe", "Hazardous", "everyone should stay indoors", 0xFFDC5B76);

    private final double max;
    private final String names;
    private final String nameLong;
    private final String desc;
    private final int color;

    AqiLevel(double max, String names, String nameLong, String desc, int color) {
        this.max = max;
        this.names = names;
        this.nameLong = nameLong;
        this.desc = desc;
        this.color = color;
    }

    /** The level of an AQI reading. */
    public static AqiLevel of(WeatherResponse.BeanDaily.BeanItem.BeanAqi aqi) {
        // A null reading becomes -1, which only UNKNOWN's bound of -1 admits; any negative value
        // lands there too.
        double value = aqi == null ? -1 : aqi.getValue();
        for (AqiLevel level : values()) {
            // Bounds are inclusive: 50 is good, 50.5 is satisfactory, and anything above 300
            // reaches hazardous, whose bound is Double.MAX_VALUE.
            if (value <= level.max) {
                return level;
            }
        }
        return UNKNOWN;
    }

    public String getNames() {
        return names;
    }

    public String getNameLong() {
        return nameLong;
    }

    public String getDesc() {
        return desc;
    }

    public int getColor() {
        return color;
    }
}
