// Stand-in: JDOM 2 org.jdom2.Element under its shortened name org.a.k, handing on to the real
// org.jdom2.Element (org.jdom:jdom2). Only the members the app calls are given short names.
package org.a;

import java.util.List;

public class k extends org.jdom2.Element implements g {

    public k(String name) {
        super(name);
    }

    /** setAttribute(name, value); returns this element. */
    public k a(String name, String value) {
        setAttribute(name, value);
        return this;
    }

    /** setAttributes(list); returns this element. */
    public k a(List<a_2> attributes) {
        setAttributes(attributes);
        return this;
    }

    /** addContent(content); returns this element. */
    public k a(g content) {
        addContent((org.jdom2.Content) content);
        return this;
    }

    /** setText(text); returns this element. */
    public k b(String text) {
        setText(text);
        return this;
    }

    /** The child element of that name; when there is none, a new one is added and given back. */
    public k c(String name) {
        for (org.jdom2.Element child : getChildren(name)) {
            if (child instanceof k) return (k) child;
        }
        k child = new k(name);
        addContent(child);
        return child;
    }
}
