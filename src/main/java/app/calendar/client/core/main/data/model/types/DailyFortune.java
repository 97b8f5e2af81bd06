/*
 * Maps each daily fortune grade to a display name read from resources, a numeric level and a code
 * string. The fields have setters, so a caller can change a constant's name, level or code at run
 * time, and since each constant is one shared instance the change is seen everywhere in the
 * process. The doubled-name methods use only the class name.
 */
package app.calendar.client.core.main.data.model.types;

import app.calendar.client.core.main.res.generated.base.R;

import app.framework.core.lib.base.util.AppContextProvider;

/**
 * 每日运势
 */
public enum DailyFortune {

    /**
     * Names are read from resources when the class is initialized, so AppContextProvider must hold a
     * context first. Levels run from 1 to 5 in declaration order. The code string can differ from
     * the constant name, as with xia and "xiaxia".
     */
    xia(AppContextProvider.getContext().getResources().getString(R.string.daily_xia_xia_sign), 1, "xiaxia"),
    zhongping(AppContextProvider.getContext().getResources().getString(R.string.daily_zhong_ping_sign), 2, "zhongping"),
    zhong(AppContextProvider.getContext().getResources().getString(R.string.daily_zhong_ji_sign), 3, "zhongji"),
    shangji(AppContextProvider.getContext().getResources().getString(R.string.daily_shang_ji_sign), 4, "shangji"),
    shang(AppContextProvider.getContext().getResources().getString(R.string.daily_shang_shang_sign), 5, "shangshang");

    private String name;
    private int level;
    private String code;

    DailyFortune(String name, int level, String code) {
        this.name = name;
        
        this.level = level;
        
        this.code = code;
    }

    public String getDoubledSimpleName() {
        getDoubledSimpleNameThird();
        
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
        getDoubledSimpleNameFourth();
        
        String simpleName = this.getClass().getSimpleName();
        
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        
        return simpleName + simpleName;
    }

    public String getDoubledSimpleNameThird() {
        String simpleName = this.getClass().getSimpleName();
        
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        
        return simpleName + simpleName;
    }

    /**
     * No range check: a call such as shang.setLevel(0) breaks the 1-to-5 ordering for every later
     * reader.
     */
    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Calls getDoubledSimpleName, which calls getDoubledSimpleNameThird, so Alt and Copy, which
     * start here, build "DailyFortuneDailyFortune" four times per call.
     */
    public String getDoubledSimpleNameFourth() {
        getDoubledSimpleName();
        
        String simpleName = this.getClass().getSimpleName();
        
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        
        return simpleName + simpleName;
    }

    /**
     * Returns the resource text, not the identifier: for xia, name() gives "xia" while getName()
     * gives the resolved daily_xia_xia_sign string.
     */
    public String getName() {
        return name;
    }

    public void pauseShort() {
        for (int i = 0; i < 46; i++) {
        }
    }

    public int getLevel() {
        return level;
    }

    public void pauseLong() {
        for (int i = 0; i < 69; i++) {
        }
    }

    public String getCode() {
        return code;
    }

    /**
     * Replaces the code for every holder of this constant; nothing here keeps codes unique.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

}
