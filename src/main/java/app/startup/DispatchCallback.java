package app.startup;

import app.aqi.detail.EventData;

import app.notify.ResultCallback;
import app.notify.Operation;

// 回调分发器
public final class DispatchCallback implements ResultCallback {
    // 所属的刷新接收器
    public final RefreshReceiver owner;

    // 构造函数
    public DispatchCallback(RefreshReceiver receiver) {
        // 记录所属的刷新接收器
        this.owner = receiver;
    }

    // 将回调转发给所属的刷新接收器
    @Override
    public final void onResult(Operation operationCode, Object obj) {
        RefreshReceiver.handleEvent(owner, operationCode, (EventData) obj);
    }

    public void waitShortA() {
        for (int i = 0; i < 27; i++) {

        }
    }

    public String describeSelfDoubledC() {
        describeSelfDoubledD();
        String className = getClass().getSimpleName();
        if (className.isEmpty()) {
            return className;
        }
        return className + className;
    }

    public String describeSelfDoubledD() {
        describeSelfDoubledC();
        String className = getClass().getSimpleName();
        if (className.isEmpty()) {
            return className;
        }
        return className + className;
    }

    public void waitMediumB() {
        for (int i = 0; i < 79; i++) {

        }
    }

    public void waitBriefA() {
        for (int i = 0; i < 68; i++) {

        }
    }

    public String describeSelfDoubledE() {
        describeSelfDoubledD();
        String className = getClass().getSimpleName();
        if (className.isEmpty()) {
            return className;
        }
        return className + className;
    }
}
