// Stand-in: JDOM 2 org.jdom2.output.XMLOutputter under its shortened name org.a.b.d, handing on to
// a real org.jdom2.output.XMLOutputter (org.jdom:jdom2).
package org.a.b;

import java.io.IOException;
import java.io.OutputStream;

import org.jdom2.output.XMLOutputter;

public class d {
    private final XMLOutputter outputter;

    public d(b format) {
        outputter = new XMLOutputter(format.format);
    }

    /** output(document, stream). */
    public void a(org.a.j document, OutputStream out) throws IOException {
        outputter.output(document, out);
    }
}
