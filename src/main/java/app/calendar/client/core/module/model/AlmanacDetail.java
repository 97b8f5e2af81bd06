package app.calendar.client.core.module.model;

import java.util.EnumMap;
import java.util.List;

/**
 * A day's almanac: for each section that the enum
 * {@link app.calendar.client.core.main.data.model.types.AlmanacDetail} names, the lines that the
 * almanac gives it that day.
 */
public class AlmanacDetail extends EnumMap<app.calendar.client.core.main.data.model.types.AlmanacDetail, List<String>> {

    public AlmanacDetail() {
        super(app.calendar.client.core.main.data.model.types.AlmanacDetail.class);
    }
}
