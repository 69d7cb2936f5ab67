// Stand-in: JDOM 2 org.jdom2.Content under its shortened name org.a.g. Every g is a JDOM node
// (k below is the only one the app makes), so it can be handed on to org.jdom2.Element.addContent.
package org.a;

public interface g {
}
