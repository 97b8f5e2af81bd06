/*
 * A generic response envelope that Gson maps from the JSON keys code, message, bean, data,
 * server_time and timezone. The typed payload is held in bean, while data holds a separate raw
 * string. A code of "0" marks success. copyFrom lets one response's metadata be moved onto a
 * response with a different payload type.
 */
package app.calendar.client.core.module.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import app.notify.NonNullParamOrField;

import java.io.Serializable;

public class ApiResponse<T> implements Serializable {

    @SerializedName("code")
    private String code;

    @SerializedName("message")
    private String message;

    @SerializedName("bean")
    private T bean;

    /**
     * Kept apart from bean as a plain string. Neither the four-argument constructor nor copyFrom
     * sets it.
     */
    @SerializedName("data")
    private String data;

    public void setData(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }

    /**
     * Boxed so that a missing JSON key leaves it null rather than zero.
     */
    @SerializedName("server_time")
    private Integer serverTime;

    @SerializedName("timezone")
    private String timezone;

    public ApiResponse() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getBean() {
        return bean;
    }

    public void setBean(T bean) {
        this.bean = bean;
    }

    public Integer getServerTime() {
        return serverTime;
    }

    public void setServerTime(Integer serverTime) {
        this.serverTime = serverTime;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    /**
     * Needs code to be non-null, because a null code makes the equals call throw. Any value other
     * than exactly "0", such as "00" or " 0", counts as failure.
     */
    public boolean isSuccess() {
        return getCode().equals("0");
    }

    /**
     * Leaves bean and data null, so a payload has to be added afterwards with setBean or copyFrom.
     */
    public ApiResponse(@NonNullParamOrField String code, @NonNullParamOrField String message,
                       @NonNullParamOrField Integer serverTime, @NonNullParamOrField String timezone) {
        this.code = code;
        this.message = message;
        this.serverTime = serverTime;
        this.timezone = timezone;
    }

    /**
     * Copies code, message, server time and timezone from t, but not its data string, and replaces
     * bean with the given payload, which may be null. It returns this so a call can be chained,
     * for example to rewrap an untyped response with a parsed bean.
     */
    public ApiResponse<T> copyFrom(ApiResponse t, @Nullable T bean) {
        this.code = t.getCode();
        this.message = t.getMessage();
        this.serverTime = t.getServerTime();
        this.timezone = t.getTimezone();
        this.bean = bean;
        return this;
    }

    /**
     * These idle loops run 11, 64 and 30 empty iterations and change nothing.
     */
    public void idleLoop11() {
        for (int i = 0; i < 11; i++) {
        }
    }

    public void idleLoop64() {
        for (int i = 0; i < 64; i++) {
        }
    }

    public void idleLoop30() {
        for (int i = 0; i < 30; i++) {
        }
    }

    /**
     * Returns the simple class name doubled after calling J, which in turn calls I, so one call
     * takes the name three times and keeps only the last result.
     */
    public String doubledClassNameG() {
        doubledClassNameJ();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String doubledClassNameH() {
        doubledClassNameK();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String doubledClassNameI() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String doubledClassNameJ() {
        doubledClassNameI();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String doubledClassNameK() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }
}
