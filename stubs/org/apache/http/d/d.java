// Stand-in: the Apache HttpCore text helper (EntityUtils-style bytes-to-string) under its shortened
// name org.apache.http.d.d; handed on to java.lang.String.
package org.apache.http.d;

import java.io.UnsupportedEncodingException;

public final class d {

    private d() {
    }

    /** The bytes decoded as a String in the given charset. */
    public static String a(byte[] data, String charset) throws UnsupportedEncodingException {
        return new String(data, charset);
    }
}
