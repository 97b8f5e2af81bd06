/*
 * Holds a type and three detail strings. Its masked constructor and masked copy pick, per bit,
 * between an argument and a fallback: bit 1 is type, 2 is detail1, 4 is detail2 and 8 is detail3.
 */
package app.notify;

import androidx.annotation.NonNull;

public class VariationDesc {
    private String type;
    private String detail1;
    private String detail2;
    private String detail3;

    public VariationDesc() {
        // Mask 15 sets all four bits, so every field starts as an empty string rather than null.
        this(null, null, null, null, 15);
    }

    public VariationDesc(@NonNull String type, String detail1, String detail2, String detail3) {
        this.type = type;
        this.detail1 = detail1;
        this.detail2 = detail2;
        this.detail3 = detail3;
    }

    // Every value whose bit is set in mask is replaced by an empty string.
    public VariationDesc(String type, String detail1, String detail2, String detail3, int mask) {
        // For example, mask 6 blanks detail1 and detail2, while type and detail3 keep their
        // arguments.
        this((mask & 1) != 0 ? "" : type, (mask & 2) != 0 ? "" : detail1, (mask & 4) != 0 ? "" : detail2, (mask & 8) != 0 ? "" : detail3);
    }

    // Every value whose bit is set in mask is taken from desc instead of the argument.
    public static VariationDesc copyWithDefaults(
            VariationDesc desc,
            String type,
            String detail1,
            String detail2,
            String detail3,
            int mask,
            Object marker
    ) {
        // For example, mask 9 keeps desc's type and detail3 and takes detail1 and detail2 from the
        // arguments; desc itself is not changed.
        return desc.copy(
                (mask & 1) != 0 ? desc.type : type,
                (mask & 2) != 0 ? desc.detail1 : detail1,
                (mask & 4) != 0 ? desc.detail2 : detail2,
                (mask & 8) != 0 ? desc.detail3 : detail3
        );
    }

    /**
     * Always returns a new instance; the receiver's fields are not touched.
     */
    @NonNull
    public final VariationDesc copy(
            @NonNull
                    String type, @NonNull
    String detail1, @NonNull
    String detail2, @NonNull
                    String detail3) {return new VariationDesc(type, detail1, detail2, detail3);}

    @Override
    @NonNull
    public String toString() {
        return StringCodec.decode("") + this.type + StringCodec.decode("") + this.detail1 + StringCodec.decode("") + this.detail2 + StringCodec.decode("") + this.detail3 + StringCodec.decode("");
    }

    @NonNull
    public String getType() {
        return this.type;
    }

    /**
     * Setters change this instance in place, and copies made earlier keep their own values.
     */
    public void setType(@NonNull String type) {
        this.type = type;
    }

    @NonNull
    public String getDetail1() {
        return this.detail1;
    }

    public void setDetail1(@NonNull String detail1) {
        this.detail1 = detail1;
    }

    @NonNull
    public String getDetail2() {
        return this.detail2;
    }

    public void setDetail2(@NonNull String detail2) {
        this.detail2 = detail2;
    }

    public int getCode() {
        // Always zero, whatever the fields hold.
        return 0;
    }

    @NonNull
    public String getDetail3() {
        return this.detail3;
    }

    public void setDetail3(@NonNull String detail3) {
        this.detail3 = detail3;
    }
}
