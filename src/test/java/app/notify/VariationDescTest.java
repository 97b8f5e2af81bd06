/*
 * Checks the Kotlin-style default-argument copy helper of VariationDesc and its no-argument
 * constructor.
 */
package app.notify;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

public class VariationDescTest {

    private static List<String> fields(VariationDesc desc) {
        return Arrays.asList(desc.getType(), desc.getDetail1(), desc.getDetail2(), desc.getDetail3());
    }

    @Test
    public void copyFormsKeepTheFieldsNotGiven() {
        VariationDesc desc = new VariationDesc("rain", "light", "east", "3");

        // Bits 1 and 3 of mask 0b1010 are set and match the null detail1 and detail3 arguments,
        // which keep the original's light and 3; bits 0 and 2 are clear, so type and detail2 take
        // snow and west.
        assertEquals(Arrays.asList("snow", "light", "west", "3"), fields(VariationDesc.copyWithDefaults(desc, "snow", null, "west", null, 0b1010, null)));
        // The no-argument constructor leaves every field as an empty string.
        assertEquals(Arrays.asList("", "", "", ""), fields(new VariationDesc()));
    }
}
