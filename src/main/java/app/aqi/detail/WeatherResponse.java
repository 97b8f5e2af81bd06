/*
 * Holds a city's weather as parsed from JSON, with realtime, hourly and daily parts that the
 * screens read through getters. Every part that carries an AQI stores it as
 * BeanDaily.BeanItem.BeanAqi and grades it through AqiLevel.of in its getAqiEnum, so a missing
 * reading shows as UNKNOWN rather than failing.
 */
package app.aqi.detail;

import java.util.List;

/** A city's weather as JSON brings it: the realtime reading, the hourly and the daily forecast. */
public class WeatherResponse {
    /**
     * Each getter returns its field as is: a part nothing set is null, and its readers must check
     * before going deeper.
     */
    private BeanRealtime realtime;
    private BeanHourly hourly;
    private BeanDaily daily;

    public BeanRealtime getRealtime() {
        return realtime;
    }

    public BeanHourly getHourly() {
        return hourly;
    }

    public BeanDaily getDaily() {
        return daily;
    }

    /** The reading now: its AQI, the six pollutants and its time (ms). */
    public static class BeanRealtime {
        private BeanDaily.BeanItem.BeanAqi aqi;
        private double pm25;
        private double pm10;
        private double so2;
        private double no2;
        private double co;
        private double o3;
        private long date;

        public BeanDaily.BeanItem.BeanAqi getAqi() {
            return aqi;
        }

        /**
         * Example: an aqi value of 120 grades as moderate; a null aqi as UNKNOWN.
         */
        public AqiLevel getAqiEnum() {
            return AqiLevel.of(aqi);
        }

        public double getPm25() {
            return pm25;
        }

        public double getPm10() {
            return pm10;
        }

        public double getSo2() {
            return so2;
        }

        public double getNo2() {
            return no2;
        }

        public double getCo() {
            return co;
        }

        public double getO3() {
            return o3;
        }

        public long getDate() {
            return date;
        }
    }

    public static class BeanHourly {
        private List<BeanItem> item;

        public List<BeanItem> getItem() {
            return item;
        }

        /** One hour: its AQI and its time (ms). */
        public static class BeanItem {
            private BeanDaily.BeanItem.BeanAqi aqi;
            /**
             * Hourly items time themselves by date and daily items by time, both in milliseconds.
             */
            private long date;

            public BeanDaily.BeanItem.BeanAqi getAqi() {
                return aqi;
            }

            public AqiLevel getAqiEnum() {
                return AqiLevel.of(aqi);
            }

            public long getDate() {
                return date;
            }
        }
    }

    /**
     * The daily forecast; its items also define the BeanAqi type that the realtime and hourly
     * parts reuse.
     */
    public static class BeanDaily {
        private List<BeanItem> item;

        public List<BeanItem> getItem() {
            return item;
        }

        /** One day: its time (ms) and its AQI. */
        public static class BeanItem {
            private long time;
            private BeanAqi aqi;

            public long getTime() {
                return time;
            }

            public BeanAqi getAqi() {
                return aqi;
            }

            public AqiLevel getAqiEnum() {
                return AqiLevel.of(aqi);
            }

            public static class BeanAqi {
                /**
                 * The AQI number on the 0-500 scale that AqiLevel grades.
                 */
                private double value;

                public double getValue() {
                    return value;
                }
            }
        }
    }
}
