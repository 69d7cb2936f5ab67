// Stand-in: JDOM 2 org.jdom2.Attribute under its shortened name org.a.a_2, handing on to the real
// org.jdom2.Attribute (org.jdom:jdom2).
package org.a;

public class a_2 extends org.jdom2.Attribute {

    public a_2(String name, String value) {
        super(name, value);
    }
}
