/*
 * Lists the event categories, each with a fixed title and two drawable resources for its normal
 * and selected icons. Parceling writes only the ordinal, and CREATOR turns that number back into
 * the shared constant, so a category crosses a Parcel as one int. fromName finds a category by its
 * title.
 */
package app.calendar.client.core.main.data.model.types;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.DrawableRes;

import app.calendar.client.core.main.res.generated.base.R;

/**
 * 事件分类
 */
public enum EventCategory implements Parcelable {
    hot("热门", R.drawable.ic_category_hot, R.drawable.ic_category_hot_selected), marriage("婚嫁", R.drawable.ic_category_marriage, R.drawable.ic_category_marriage_selected), life("生活", R.drawable.ic_category_life, R.drawable.ic_category_life_selected), bank("工商", R.drawable.ic_category_bank, R.drawable.ic_category_bank_selected), building("建筑", R.drawable.ic_category_building, R.drawable.ic_category_building_selected), funeral("丧葬", R.drawable.ic_category_funeral, R.drawable.ic_category_funeral_selected), others("其他", R.drawable.ic_category_others, R.drawable.ic_category_others_selected), doctor("求医", R.drawable.ic_category_doctor, R.drawable.ic_category_doctor_selected), fete("祭祀", R.drawable.ic_category_fete, R.drawable.ic_category_fete_selected);

    private String title;
    @DrawableRes
    private int iconResId;
    @DrawableRes
    private int selectedIconResId;

    /**
     * values()[index] needs the same declaration order where the Parcel was written; an int
     * outside 0 to 8 throws ArrayIndexOutOfBoundsException.
     */
    public static final Creator<EventCategory> CREATOR = new Creator<EventCategory>() {
        @Override
        public EventCategory createFromParcel(Parcel source) {
            return values()[source.readInt()];
        }

        @Override
        public EventCategory[] newArray(int size) {
            // Returns an array of nulls of the requested size.
            return new EventCategory[size];
        }
    };

    EventCategory(String title, int iconResId, int selectedIconResId) {
        this.title = title;
        this.iconResId = iconResId;
        this.selectedIconResId = selectedIconResId;
    }

    EventCategory(Parcel source) {
        title = source.readString();
        iconResId = source.readInt();
        selectedIconResId = source.readInt();
    }

    /**
     * Compares against the title, not the constant name: fromName("婚嫁") returns marriage, while
     * fromName("marriage"), null or any unknown title returns null.
     */
    public static EventCategory fromName(String name) {
        for (EventCategory eventCategory : values()) {
            if (eventCategory.getName().equals(name)) {
                return eventCategory;
            }
        }
        
        return null;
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
        for (int i = 0; i < 5; i++) {
        }
    }

    public void delayLong() {
        for (int i = 0; i < 77; i++) {
        }
    }

    /**
     * Zero means the flattened form holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Runs 58 iterations, then delayShort's 5, 63 in all.
     */
    public void delayMedium() {
        for (int i = 0; i < 58; i++) {
        }
        
        delayShort();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // CREATOR restores the constant from its ordinal
        dest.writeInt(ordinal());
    }

    public String getName() {
        return title;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getSelectedIconResId() {
        return selectedIconResId;
    }
}
