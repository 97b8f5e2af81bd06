/*
 * Maps each DailyGua grade to a display name read from resources, a level and a code. name and
 * level have setters that change the shared constant for the whole process, while code is set only
 * in the constructor.
 */
package app.calendar.client.core.main.data.model.types;

import app.calendar.client.core.main.res.generated.base.R;

import app.framework.core.lib.base.util.AppContextProvider;

/**
 * 每日卦象
 */
public enum DailyGua {

    /**
     * Names are read from resources when the class is initialized, so AppContextProvider must be ready
     * first. Levels run from 1 to 6 in declaration order.
     */
    xiaxia(AppContextProvider.getContext().getResources().getString(R.string.daily_gua_xia_xia_sign), 1, "xiaxia"),
    /**
     * The code string differs from the constant name here: zhongping carries "zhongxia".
     */
    zhongping(AppContextProvider.getContext().getResources().getString(R.string.daily_gua_zhong_xia_sign), 2, "zhongxia"),
    zhongzhong(AppContextProvider.getContext().getResources().getString(R.string.daily_gua_zhong_zhong_sign), 3, "zhongzhong"),
    zhongshang(AppContextProvider.getContext().getResources().getString(R.string.daily_gua_zhong_shang_sign), 4, "zhongshang"),
    shang(AppContextProvider.getContext().getResources().getString(R.string.daily_gua_shang_sign), 5, "shang"),
    shangshang(AppContextProvider.getContext().getResources().getString(R.string.daily_gua_shang_shang_sign), 6, "shangshang");

    private String name;
    private int level;
    private String code;

    DailyGua(String name, int level, String code) {
        this.code = code;
        
        this.name = name;
        
        this.level = level;
    }

    /**
     * Returns "DailyGuaDailyGua" for every constant, after first building the same string through
     * getDoubledSimpleNameAlt, which ends the chain.
     */
    public String getDoubledSimpleName() {
        getDoubledSimpleNameAlt();
        
        String simpleName = this.getClass().getSimpleName();
        
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        
        return simpleName + simpleName;
    }

    public String getDoubledSimpleNameAlt() {
        String simpleName = this.getClass().getSimpleName();
        
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        
        return simpleName + simpleName;
    }

    public String getDoubledSimpleNameCopy() {
        getDoubledSimpleNameAlt();
        
        String simpleName = this.getClass().getSimpleName();
        
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        
        return simpleName + simpleName;
    }

    public String getName() {
        return name;
    }

    public int getLevel() {
        return level;
    }

    /**
     * No bounds are enforced, so a level outside 1 to 6 is accepted and seen by every user of that
     * constant.
     */
    public void setLevel(int level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Runs 26 iterations, then pauseMedium's 17 and pauseLong's 53, 96 in all, touching no fields.
     */
    public void pauseThenDelay() {
        for (int i = 0; i < 26; i++) {
        }
        
        pauseMedium();
    }

    public void pauseMedium() {
        for (int i = 0; i < 17; i++) {
        }
        
        pauseLong();
    }

    public void pauseLong() {
        for (int i = 0; i < 53; i++) {
        }
    }

}
