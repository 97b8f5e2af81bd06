/*
 * Builds image URLs for solar terms and festivals by joining a base URL, a file name and the
 * ".png" suffix. The lookup tables are static and filled during class initialization;
 * calendarFestivalNames comes from a string-array resource, and the rest are written in code. Each
 * getter checks its table first and, on a miss, returns the bare base URL with no file name rather
 * than null.
 */
package app.calendar.client.core.main.data.model.types;

import app.calendar.client.core.main.res.generated.base.R;

import app.framework.core.lib.base.util.AppContextProvider;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class CalendarImageUrls {
    public static final String solarIconBaseUrl = "http://images.example/calendar/solar/icon/";

    public static final String lunarFestivalBaseUrl = "http://images.example/calendar/festival/lunar/";

    public static final String fixedFestivalBaseUrl = "http://images.example/calendar/festival/calendar/fixed/";

    public static final String unfixedFestivalBaseUrl = "http://images.example/calendar/festival/calendar/unfixed/";

    public static final String pngSuffix = ".png";

    public static final String solarBaseUrl = "http://images.example/calendar/solar/";

    /**
     * Example: "端午节" maps to "duanwujie", giving lunarFestivalBaseUrl + "duanwujie.png"; an
     * unknown name, or null, finds no key and yields lunarFestivalBaseUrl alone.
     */
    public static String getLunarFestivalUrl(String festivalName) {
        if (lunarFestivalPinyin.containsKey(festivalName)) {
            return lunarFestivalBaseUrl + lunarFestivalPinyin.get(festivalName) + pngSuffix;
        }
        
        return lunarFestivalBaseUrl;
    }

    /**
     * The family map is checked first, keyed by encryptFestivalName, so a match there wins;
     * otherwise festivalName is looked up in the resource list and, if present, used unchanged as
     * the file name under fixedFestivalBaseUrl.
     */
    public static String getFestivalUrl(String festivalName, String encryptFestivalName) {
        if (familyFestivalPinyin.containsKey(encryptFestivalName)) {
            return unfixedFestivalBaseUrl + familyFestivalPinyin.get(encryptFestivalName) + pngSuffix;
        } else if (calendarFestivalNames.contains(festivalName)) {
            return fixedFestivalBaseUrl + festivalName + pngSuffix;
        }
        
        return fixedFestivalBaseUrl;
    }

    /**
     * Holds the 24 solar terms from 立春 to 大寒, the same names that key solarTermPinyin;
     * Arrays.asList gives a fixed-size list, so add or remove throws
     * UnsupportedOperationException.
     */
    public static final List<String> solarTermNames = Arrays.asList("立春", "雨水", "惊蛰", "春分", "清明", "谷雨", "立夏", "小满", "芒种", "夏至", "小暑", "大暑", "立秋", "处暑", "白露", "秋分", "寒露", "霜降", "立冬", "小雪", "大雪", "冬至", "小寒", "大寒");

    /**
     * Double-brace initialization makes an anonymous HashMap subclass filled in its instance
     * initializer; values are the file names used by both solar-term getters.
     */
    public static final HashMap<String, String> solarTermPinyin = new HashMap<String, String>() {{
        put("立春", "lichun");
        put("雨水", "yvshui");
        put("惊蛰", "jingzhe");
        put("春分", "chunfeng");
        put("清明", "qingming");
        put("谷雨", "guyv");
        put("立夏", "lixia");
        put("小满", "xiaoman");
        put("芒种", "mangzhon");
        put("夏至", "xiazhi");
        put("小暑", "xiaoshu");
        put("大暑", "dashu");
        put("立秋", "liqiu");
        put("处暑", "chushu");
        put("白露", "bailu");
        put("秋分", "qiufeng");
        put("寒露", "hanlu");
        put("霜降", "shuangjiang");
        put("立冬", "lidon");
        put("小雪", "xiaoxue");
        put("大雪", "daxue");
        put("冬至", "donzhi");
        put("小寒", "xiaohan");
        put("大寒", "dahan");

    }};

    public static final HashMap<String, String> lunarFestivalPinyin = new HashMap<String, String>() {{
        put("春节", "chunjie");
        put("元宵节", "yuanxiaojie");
        put("龙抬头", "longtaitou");
        put("上巳节", "shangsijie");
        put("寒食节", "hanshijie");
        put("清明节", "qingmingjie");
        put("端午节", "duanwujie");
        put("七夕节", "qixijie");
        put("中元节", "zhongyuanjie");
        put("中秋节", "zhongqiujie");
        put("重阳节", "chongyangjie");
        put("寒衣节", "hanyijie");
        put("腊八节", "labajie");
        put("尾牙", "weiya");
        put("北方小年", "beifangxiaonian");
        put("南方小年", "nanfangxiaonian");
        put("除夕", "chuxi");

    }};

    /**
     * Read from resources during static initialization, so AppContextProvider must already have a
     * context when this class is first touched.
     */
    public static final List<String> calendarFestivalNames = Arrays.asList(AppContextProvider.getContext().getResources().getStringArray(R.array.CALENDAR_FESTIVAL));

    /**
     * Holds two entries and is consulted by getFestivalUrl before calendarFestivalNames.
     */
    public static final HashMap<String, String> familyFestivalPinyin = new HashMap<String, String>() {{
        put("母亲节", "muqinjie");
        put("父亲节", "fuqinjie");
    }};

    /**
     * Example: "立春" gives solarBaseUrl + "lichun.png"; getSolarTermIconUrl reads the same map
     * under solarIconBaseUrl, so a term's image and icon share a file name.
     */
    public static String getSolarTermUrl(String solarTermName) {
        if (solarTermPinyin.containsKey(solarTermName)) {
            return solarBaseUrl + solarTermPinyin.get(solarTermName) + pngSuffix;
        }
        
        return solarBaseUrl;
    }

    public static String getSolarTermIconUrl(String solarTermName) {
        if (solarTermPinyin.containsKey(solarTermName)) {
            return solarIconBaseUrl + solarTermPinyin.get(solarTermName) + pngSuffix;
        }
        
        return solarIconBaseUrl;
    }

    /**
     * For a plain CalendarImageUrls instance the result is "CalendarImageUrlsCalendarImageUrls"; a
     * subclass instance doubles the subclass's simple name.
     */
    public String getDoubledSimpleName() {
        getDoubledSimpleNameCopy();
        
        String simpleName = this.getClass().getSimpleName();
        
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        
        return simpleName + simpleName;
    }

    /**
     * Calls getDoubledSimpleName, which calls getDoubledSimpleNameCopy, so the string is built
     * three times per call.
     */
    public String getDoubledSimpleNameAlt() {
        getDoubledSimpleName();
        
        String simpleName = this.getClass().getSimpleName();
        
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        
        return simpleName + simpleName;
    }

    public String getDoubledSimpleNameCopy() {
        String simpleName = this.getClass().getSimpleName();
        
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        
        return simpleName + simpleName;
    }

    /**
     * Counts 89 iterations with an empty body; no state is involved.
     */
    public void pauseBriefly() {
        for (int i = 0; i < 89; i++) {
        }
    }

    public void pauseLong() {
        for (int i = 0; i < 73; i++) {
        }
    }

    public void pauseShort() {
        for (int i = 0; i < 26; i++) {
        }
    }

    public void pauseMedium() {
        for (int i = 0; i < 81; i++) {
        }
    }

}
