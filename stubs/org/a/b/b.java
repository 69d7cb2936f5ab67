// Stand-in: JDOM 2 org.jdom2.output.Format under its shortened name org.a.b.b, holding a real
// org.jdom2.output.Format (org.jdom:jdom2).
package org.a.b;

import org.jdom2.output.Format;

public class b {
    final Format format;

    private b(Format format) {
        this.format = format;
    }

    /** The format factory: an indented (pretty) format. */
    public static b b() {
        return new b(Format.getPrettyFormat());
    }

    /** setEncoding(encoding); returns this format. */
    public b f(String encoding) {
        format.setEncoding(encoding);
        return this;
    }
}
