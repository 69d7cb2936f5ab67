// Stand-in: JDOM 2 org.jdom2.Document under its shortened name org.a.j, handing on to the real
// org.jdom2.Document (org.jdom:jdom2).
package org.a;

public class j extends org.jdom2.Document {

    public j(k root) {
        super(root);
    }
}
