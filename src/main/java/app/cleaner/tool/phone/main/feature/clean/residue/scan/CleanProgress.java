/*
 * Holds a snapshot of cleanup progress: a total size, a current size and a list of CleanData
 * entries. Callers read and replace these through plain getters and setters, with no checks and no
 * derived values.
 */
package app.cleaner.tool.phone.main.feature.clean.residue.scan;

import java.util.ArrayList;
import java.util.List;

public class CleanProgress {

    private long mTotalSize;//总垃圾
    private long mCurSize;//当前扫描进度

    /**
     * Starts as an empty list, so the getter returns null only if the setter was given null. The
     * setter keeps the caller's own list object, so later changes the caller makes to that list
     * show up here.
     */
    private List<CleanData> mCleanDataList = new ArrayList<>();

    public List<CleanData> getCleanDataList() {
        return mCleanDataList;
    }

    public void setCleanDataList(List<CleanData> cleanDataList) {
        this.mCleanDataList = cleanDataList;
    }

    public long getTotalSize() {
        return mTotalSize;
    }

    public void setTotalSize(long totalSize) {
        this.mTotalSize = totalSize;
    }

    public long getCurSize() {
        return mCurSize;
    }

    public void setCurSize(long curSize) {
        this.mCurSize = curSize;
    }

    public String describeSelf(){
        describeSelfThrice();
        String rr = getClass().getSimpleName();
        if(rr.isEmpty())return rr;
        return rr + rr;
    }

    public String describeSelfTwice(){
        describeSelf();
        String rr = getClass().getSimpleName();
        if(rr.isEmpty())return rr;
        return rr + rr;
    }

    public String describeSelfLoop(){
        String rr = getClass().getSimpleName();
        if(rr.isEmpty())return rr;
        return rr + rr;
    }

    public String describeSelfThrice(){
        describeSelfLoop();
        String rr = getClass().getSimpleName();
        if(rr.isEmpty())return rr;
        return rr + rr;
    }

    public void spinCycles42(){
        for (int i = 0; i < 42; i++) { }
    }

    public void spinCycles51(){
        for (int i = 0; i < 51; i++) { }
    }


}
