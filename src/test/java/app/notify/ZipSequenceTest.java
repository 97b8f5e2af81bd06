/*
 * Checks that ZipSequence pairs two Kotlin sequences element by element through its transform and
 * ends with the shorter one: the 3 has no partner, so only 1a and 2b are produced.
 */
package app.notify;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Arrays;

import kotlin.sequences.SequencesKt;

public class ZipSequenceTest {

    @Test
    public void zipsPairwiseWithItsTransformAndStopsAtTheShorter() {
        ZipSequence<Integer, String, String> zipped = new ZipSequence<>(
                SequencesKt.sequenceOf(1, 2, 3), SequencesKt.sequenceOf("a", "b"), (number, letter) -> number + letter);

        assertEquals(Arrays.asList("1a", "2b"), SequencesKt.toList(zipped));
    }
}
