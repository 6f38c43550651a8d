package encoding;

/**
 * Stands in for the DataMatrix look-ahead test of ZXing's encoder (package-private there). From a
 * position in the message it estimates, after ISO/IEC 16022, which encodation packs the rest into
 * the fewest codewords: 0 ASCII, 1 C40, 2 Text, 3 X12, 4 EDIFACT, 5 Base256.
 */
public final class ActivityUtils {

    public static int lookAhead(CharSequence msg, int startpos, int currentMode) {
        if (startpos >= msg.length()) {
            return currentMode;
        }
        float[] c = currentMode == 0 ? new float[] {0, 1, 1, 1, 1, 1.25f} : new float[] {1, 2, 2, 2, 2, 2.25f};
        c[currentMode] = 0;
        for (int p = startpos; p < msg.length(); p++) {
            char ch = msg.charAt(p);
            boolean ext = ch > 127;
            boolean digit = ch >= '0' && ch <= '9';
            c[0] = digit ? c[0] + 0.5f : (float) Math.ceil(c[0]) + (ext ? 2 : 1);
            c[1] += ch == ' ' || digit || (ch >= 'A' && ch <= 'Z') ? 2f / 3 : ext ? 8f / 3 : 4f / 3;
            c[2] += ch == ' ' || digit || (ch >= 'a' && ch <= 'z') ? 2f / 3 : ext ? 8f / 3 : 4f / 3;
            c[3] += isX12(ch) ? 2f / 3 : ext ? 13f / 3 : 10f / 3;
            c[4] += ch >= ' ' && ch <= '^' ? 3f / 4 : ext ? 17f / 4 : 13f / 4;
            c[5] += 1;
            if (p - startpos < 3) {
                continue;
            }
            if (beats(c, 0, 1, true, -1)) {
                return 0;
            }
            if (c[5] + 1 <= c[0] || beats(c, 5, 1, false, 0)) {
                return 5;
            }
            for (int mode : new int[] {4, 2, 3}) {
                if (beats(c, mode, 1, false, -1)) {
                    return mode;
                }
            }
            if (beats(c, 1, 1, false, 3)) {
                if (c[1] < c[3]) {
                    return 1;
                }
                if (c[1] == c[3]) {
                    // X12 wins a tie when a terminator comes before any non-X12 character.
                    for (int q = p + 1; q < msg.length() && isX12(msg.charAt(q)); q++) {
                        char t = msg.charAt(q);
                        if (t == '\r' || t == '*' || t == '>') {
                            return 3;
                        }
                    }
                    return 1;
                }
            }
        }
        for (int i = 0; i < c.length; i++) {
            c[i] = (float) Math.ceil(c[i]);
        }
        if (beats(c, 0, 0, true, -1)) {
            return 0;
        }
        for (int mode : new int[] {5, 4, 2, 3}) {
            if (beats(c, mode, 0, false, -1)) {
                return mode;
            }
        }
        return 1;
    }

    /** Whether count[mode] + margin is below (or, with ties, not above) every other count but skip's. */
    private static boolean beats(float[] c, int mode, float margin, boolean ties, int skip) {
        for (int i = 0; i < c.length; i++) {
            if (i != mode && i != skip && (ties ? c[mode] + margin > c[i] : c[mode] + margin >= c[i])) {
                return false;
            }
        }
        return true;
    }

    private static boolean isX12(char ch) {
        return ch == '\r' || ch == '*' || ch == '>' || ch == ' ' || (ch >= '0' && ch <= '9') || (ch >= 'A' && ch <= 'Z');
    }
}
