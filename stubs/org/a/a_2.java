/* Stand-in for a minified (obfuscated) key-file codec, org.a.a_2, that the stack uses only to read the
   E2EE key (KMC) file. It is not to be decoded: here it reads nothing and yields no key (null). */
package org.a;

import java.io.InputStream;

public final class a_2 {
    private a_2() {
    }

    /** Not available: no key bytes are read. */
    public static byte[] a(InputStream in) {
        return null;
    }

    /** Not available: no key text. */
    public static String a(byte[] bytes) {
        return null;
    }
}
