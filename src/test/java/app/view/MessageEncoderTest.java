/*
 * Covers the separate helpers of MessageEncoder: range copy, engine lookup, the accessibility text
 * for a country, writing a ByteBuffer to a file, and the base-256 step of barcode encoding on an
 * EncodingState. The int passed to the constructor changes behaviour: for the same getInstance
 * call, 0 yields a KeyPairGenerator and 4 yields a Cipher.
 */
package app.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import barcode.EncodingState;

import com.bumptech.glide.load.Options;
import com.hbb20.CCPCountry;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.security.KeyPairGenerator;

import javax.crypto.Cipher;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class MessageEncoderTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void copyRangeTakesOffsetAndSize() {
        // The arguments are offset then length, so offset 1 and length 3 of {1,2,3,4,5} give
        // {2,3,4}.
        assertArrayEquals(new byte[] {2, 3, 4}, new MessageEncoder(0).copyRange(new byte[] {1, 2, 3, 4, 5}, 1, 3));
    }

    @Test
    public void engineLookupByMode() throws Exception {
        assertTrue(new MessageEncoder(0).getInstance("RSA", null) instanceof KeyPairGenerator);
        assertTrue(new MessageEncoder(4).getInstance("AES/ECB/NoPadding", null) instanceof Cipher);
    }

    @Test
    public void talkBackTextNamesCountryAndCode() {
        MessageEncoder encoder = new MessageEncoder(0);
        assertEquals("India phone code is +91",
                encoder.getTalkBackTextForCountry(new CCPCountry("in", "91", "India", 0)));
        // A null country gives null instead of text.
        assertNull(encoder.getTalkBackTextForCountry(null));
    }

    @Test
    public void byteBufferIsWrittenToFile() throws Exception {
        MessageEncoder encoder = new MessageEncoder(0);
        File file = tmp.newFile();
        assertTrue(encoder.encode(ByteBuffer.wrap(new byte[] {7, 8, 9}), file, new Options()));
        assertArrayEquals(new byte[] {7, 8, 9}, Files.readAllBytes(file.toPath()));
        // A directory cannot be written as a file, so encode reports failure by returning false
        // rather than throwing.
        assertFalse(encoder.encode(ByteBuffer.wrap(new byte[] {1}), tmp.newFolder(), new Options()));
    }

    @Test
    public void base256WritesLengthAndRandomizedBytesThenHandsDigitsToAscii() {
        EncodingState state = new EncodingState("\u00e91234567890");
        // Only the leading non-ASCII character is consumed here: position moves to 1 and nextMode
        // returns to 0, which leaves the ten digits for the next mode.
        new MessageEncoder(0).encode(state);
        assertEquals("\u0097\u0015", state.codewords.toString());
        assertEquals(1, state.position);
        assertEquals(0, state.nextMode);
    }

    @Test
    public void base256LengthOver249TakesTwoCodewords() {
        StringBuilder message = new StringBuilder();
        for (int i = 0; i < 300; i++) {
            message.append('\u00e9');
        }
        EncodingState state = new EncodingState(message.toString());
        new MessageEncoder(0).encode(state);
        // 300 data codewords plus two length codewords give 302, because a length above 249 takes
        // two codewords.
        assertEquals(302, state.codewords.length());
        assertEquals(144, state.codewords.charAt(0));
        assertEquals(94, state.codewords.charAt(1));
    }
}
