/*
 * Defines the fixed set of almanac detail entries, each with a short display name, a full display
 * name and a six-digit code. Constants are built once during class initialization, and callers
 * then read them through getShortName, getFullName and getCode. The doubled-name methods build a
 * string from the runtime class name, not from any constant's fields, and the pause methods touch
 * no state.
 */
package app.calendar.client.core.main.data.model.types;

import app.calendar.client.core.main.res.generated.base.R;

import app.framework.core.lib.base.util.AppContextProvider;

/**
 * 黄历详情
 */
public enum AlmanacDetail {

    /**
     * Every name is read from resources once, when the enum class is initialized. AppContextProvider
     * must hold a context before first use, and the strings stay in the locale active at that
     * moment. The first three constants pass the full name as both short and full name.
     */
    suitableAvoid(AppContextProvider.getContext().getResources().getString(R.string.almanac_detail_suitable_avoid_full_name), AppContextProvider.getContext().getResources().getString(R.string.almanac_detail_suitable_avoid_full_name), "504001"),
    wx(AppContextProvider.getContext().getResources().getString(R.string.almanac_detail_wx_full_name), AppContextProvider.getContext().getResources().getString(R.string.almanac_detail_wx_full_name), "504002"),
    collide(AppContextProvider.getContext().getResources().getString(R.string.almanac_detail_collide_full_name), AppContextProvider.getContext().getResources().getString(R.string.almanac_detail_collide_full_name), "504003"),
    luckyGodSuitable(AppContextProvider.getContext().getResources().getString(R.string.almanac_detail_luckyGodSuitable_short_name), AppContextProvider.getContext().getResources().getString(R.string.almanac_detail_luckyGodSuitable_full_name), "504004"),
    fetusGodOccupy(AppContextProvider.getContext().getResources().getString(R.string.almanac_detail_fetusGodOccupy_short_name), AppContextProvider.getContext().getResources().getString(R.string.almanac_detail_fetusGodOccupy_full_name), "504005"),
    luckyGodavoid(AppContextProvider.getContext().getResources().getString(R.string.almanac_detail_luckyGodavoid_short_name), AppContextProvider.getContext().getResources().getString(R.string.almanac_detail_luckyGodavoid_full_name), "504006"),
    jc12God(AppContextProvider.getContext().getResources().getString(R.string.almanac_detail_jc12God_short_name), AppContextProvider.getContext().getResources().getString(R.string.almanac_detail_jc12God_full_name), "504007"),
    penZU(AppContextProvider.getContext().getResources().getString(R.string.almanac_detail_penZU_short_name), AppContextProvider.getContext().getResources().getString(R.string.almanac_detail_penZU_full_name), "504008"),
    star28(AppContextProvider.getContext().getResources().getString(R.string.almanac_detail_star28_short_name), AppContextProvider.getContext().getResources().getString(R.string.almanac_detail_star28_full_name), "504009");

    private String shortName;
    private String fullName;
    /**
     * Codes run from "504001" for suitableAvoid to "504009" for star28, rising by one per constant
     * in declaration order.
     */
    private String code;

    /**
     * Fields are assigned only here and no setter exists, so each constant's names and code stay
     * fixed after class initialization.
     */
    AlmanacDetail(String shortName, String fullName, String code) {
        this.shortName = shortName;
        this.fullName = fullName;
        this.code = code;
    }

    /**
     * Returns the enum's simple name twice; these constants declare no bodies, so getClass() is
     * AlmanacDetail itself and every constant yields "AlmanacDetailAlmanacDetail". The empty-name
     * branch covers an anonymous class, whose simple name is empty.
     */
    public String getDoubledSimpleName() {
        getDoubledSimpleNameThird();
        
        String simpleName = this.getClass().getSimpleName();
        
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        
        return simpleName + simpleName;
    }

    /**
     * Gives the same string as getDoubledSimpleName, after first building it once through
     * getDoubledSimpleNameThird.
     */
    public String getDoubledSimpleNameAlt() {
        getDoubledSimpleNameThird();
        
        String simpleName = this.getClass().getSimpleName();
        
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        
        return simpleName + simpleName;
    }

    /**
     * Goes through getDoubledSimpleNameFourth, which calls getDoubledSimpleNameAlt, which calls
     * getDoubledSimpleNameThird, so one call builds the doubled name four times before returning
     * it.
     */
    public String getDoubledSimpleNameCopy() {
        getDoubledSimpleNameFourth();
        
        String simpleName = this.getClass().getSimpleName();
        
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        
        return simpleName + simpleName;
    }

    /**
     * The one doubled-name method here that calls no other, so every chain of these methods ends
     * at it.
     */
    public String getDoubledSimpleNameThird() {
        String simpleName = this.getClass().getSimpleName();
        
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        
        return simpleName + simpleName;
    }

    public String getDoubledSimpleNameFourth() {
        getDoubledSimpleNameAlt();
        
        String simpleName = this.getClass().getSimpleName();
        
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        
        return simpleName + simpleName;
    }

    public String getShortName() {
        return shortName;
    }

    public String getFullName() {
        return fullName;
    }

    public String getCode() {
        return code;
    }

    /**
     * Counts ten iterations with an empty body and returns; no field is read or changed.
     */
    public void pauseRecursive() {
        for (int i = 0; i < 10; i++) {
        }
        
    }

    /**
     * Runs 33 iterations, then pauseBrief's 20, for 53 in all, with no effect on the constant's
     * fields.
     */
    public void pauseThenDelay() {
        for (int i = 0; i < 33; i++) {
        }
        
        pauseBrief();
    }

    public void pauseBrief() {
        for (int i = 0; i < 20; i++) {
        }
    }

}
