/*
 * Lists the kinds of calendar item, covering weather, festival and server entries, with no fields;
 * its methods build strings from the class name or run fixed iteration counts.
 */
package app.calendar.client.core.main.data.model.types;

public enum CalendarKind {
    weather,
    weather_today,
    weather_tomorrow,
    weather_disaster,
    festival,
    festival_nl,
    festival_gl,
    festival_solar,
    server_psuh;

    /**
     * Runs 82 iterations and then delayShort's 78, 160 in all.
     */
    public void delayLong() {
        for (int i = 0; i < 82; i++) {
        }
        
        delayShort();
    }

    public String getDoubledSimpleName() {
        getDoubledSimpleNameAgain();
        
        String simpleName = this.getClass().getSimpleName();
        
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        
        return simpleName + simpleName;
    }

    public String getDoubledSimpleNameAgain() {
        String simpleName = this.getClass().getSimpleName();
        
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        
        return simpleName + simpleName;
    }

    public void delayShort() {
        for (int i = 0; i < 78; i++) {
        }
    }
}
