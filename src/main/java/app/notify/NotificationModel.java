/*
 * Carries everything one weather notification needs, as immutable fields set once by the
 * constructor: the id, title and text, plus one optional object per custom block. Each nested
 * class is a plain value holder for one block. The getters return the block or null, and a null
 * block is left out of the layout. The id is kept as a nullable Integer so callers can tell a
 * chosen id from no id.
 */
package app.notify;

import android.graphics.Bitmap;

/**
 * What the resident weather notification shows: a title and text, and the optional blocks of its
 * custom layouts (a part left null is not shown).
 */
public class NotificationModel {
    /**
     * Null means no id was chosen. hasCustomId and getNotifyId read this field so the null never
     * reaches callers as a primitive.
     */
    private final Integer notifyId;
    private final String title;
    private final String content;
    private final Image image;
    private final Quality quality;
    private final Suggest suggest;
    private final Alarm alarm;
    private final Warning warning;
    private final Air air;
    private final Compare compare;

    /**
     * All ten values are stored as given, with no null or range checks. Pass null for any block
     * that should not appear.
     */
    public NotificationModel(Integer notifyId, String title, String content, Image image, Quality quality,
                             Suggest suggest, Alarm alarm, Warning warning, Air air, Compare compare) {
        this.notifyId = notifyId;
        this.title = title;
        this.content = content;
        this.image = image;
        this.quality = quality;
        this.suggest = suggest;
        this.alarm = alarm;
        this.warning = warning;
        this.air = air;
        this.compare = compare;
    }

    public boolean hasCustomId() {
        return notifyId != null;
    }

    /**
     * Returns 0 when no id was set, because unboxing the null directly would throw. Check
     * hasCustomId first if 0 could also be a real id.
     */
    public int getNotifyId() {
        return notifyId == null ? 0 : notifyId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public Image getImage() {
        return image;
    }

    public Quality getQuality() {
        return quality;
    }

    public Suggest getSuggest() {
        return suggest;
    }

    public Alarm getAlarm() {
        return alarm;
    }

    public Warning getWarning() {
        return warning;
    }

    public Air getAir() {
        return air;
    }

    public Compare getCompare() {
        return compare;
    }

    /** The weather picture. */
    public static class Image {
        /**
         * The field keeps the caller's bitmap reference rather than a copy, so changing or
         * recycling that bitmap later changes what the notification would show.
         */
        private final Bitmap bitmap;

        public Image(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }
    }

    /** The current reading with the day's lowest and highest. */
    public static class Quality {
        /**
         * Nothing keeps value between minValue and maxValue, and nothing keeps minValue at or
         * below maxValue; the numbers are whatever the caller passes.
         */
        private final int value;
        private final int minValue;
        private final int maxValue;

        public Quality(int value, int minValue, int maxValue) {
            this.value = value;
            this.minValue = minValue;
            this.maxValue = maxValue;
        }

        public int getValue() {
            return value;
        }

        public int getMinValue() {
            return minValue;
        }

        public int getMaxValue() {
            return maxValue;
        }
    }

    /** A suggestion: title, text and detail. */
    public static class Suggest {
        private final String title;
        private final String content;
        /**
         * A CharSequence, so the detail can carry styled spans, while the title and content are
         * plain strings.
         */
        private final CharSequence detail;

        public Suggest(String title, String content, CharSequence detail) {
            this.title = title;
            this.content = content;
            this.detail = detail;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public CharSequence getDetail() {
            return detail;
        }
    }

    /** A weather alarm, with or without the alert icon. */
    public static class Alarm {
        private final String text;
        /**
         * True shows the alert icon beside the text; false shows the text alone.
         */
        private final boolean icon;

        public Alarm(String text, boolean icon) {
            this.text = text;
            this.icon = icon;
        }

        public String getText() {
            return text;
        }

        public boolean hasIcon() {
            return icon;
        }
    }

    /** A weather warning. */
    public static class Warning {
        private final String text;

        public Warning(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }

    /** The air quality: label, value and its icon. */
    public static class Air {
        private final String label;
        private final int value;
        /**
         * An int id for the icon, stored without checking; 0 is kept like any other value.
         */
        private final int iconRes;

        public Air(String label, int value, int iconRes) {
            this.label = label;
            this.value = value;
            this.iconRes = iconRes;
        }

        public String getLabel() {
            return label;
        }

        public int getValue() {
            return value;
        }

        public int getIconRes() {
            return iconRes;
        }
    }

    /** A comparison with another day, between two icons. */
    public static class Compare {
        private final String text;
        /**
         * Both icon ids are stored unchecked, and the text sits between the start and end icons.
         */
        private final int startIconRes;
        private final int endIconRes;

        public Compare(String text, int startIconRes, int endIconRes) {
            this.text = text;
            this.startIconRes = startIconRes;
            this.endIconRes = endIconRes;
        }

        public String getText() {
            return text;
        }

        public int getStartIconRes() {
            return startIconRes;
        }

        public int getEndIconRes() {
            return endIconRes;
        }
    }
}
