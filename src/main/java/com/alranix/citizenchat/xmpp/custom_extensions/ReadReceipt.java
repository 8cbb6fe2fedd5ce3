/*
 * Defines a custom read-receipt stanza extension, element read in namespace urn:xmpp:read, that
 * carries an id and an onChatPageOpen value as attributes. toXML writes the element for sending,
 * and the nested Provider rebuilds a ReadReceipt from the attributes of a received element.
 */
package com.alranix.citizenchat.xmpp.custom_extensions;

import java.util.List;
import java.util.Map;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.provider.EmbeddedExtensionProvider;
import org.jivesoftware.smack.util.StringUtils;

public class ReadReceipt implements ExtensionElement {

    public static final String ELEMENT = "read";
    public static final String NAMESPACE = "urn:xmpp:read";

    private String id;
    private String onChatPageOpen;

    public ReadReceipt(String id, String onChatPageOpen) {
        this.id = id;
        this.onChatPageOpen = onChatPageOpen;
    }

    public String getOnChatPageOpen() {
        return onChatPageOpen;
    }

    /**
     * Only onChatPageOpen can change after construction, while id stays fixed.
     */
    public void setOnChatPageOpen(String onChatPageOpen) {
        this.onChatPageOpen = onChatPageOpen;
    }

    public String getId() {
        return id;
    }

    @Override
    public String toXML(String enclosingNamespace) {

        StringBuilder stringBuilder = new StringBuilder();
        // Values are escaped for XML attributes, and a null prints as null; id "42" with "true" gives
        // <read xmlns='urn:xmpp:read' id='42' onChatPageOpen='true'/>.
        stringBuilder.append("<").append(ELEMENT).append(" xmlns='").append(NAMESPACE).append("'");
        stringBuilder.append(" id='").append(StringUtils.escapeForXmlAttributeApos(id)).append("'");
        stringBuilder.append(" onChatPageOpen='").append(StringUtils.escapeForXmlAttributeApos(onChatPageOpen)).append("'");
        stringBuilder.append("/>");
        return stringBuilder.toString();
    }

    /**
     * Smack identifies the extension by this element name together with getNamespace.
     */
    @Override
    public String getElementName() {
        return ELEMENT;
    }

    @Override
    public String getNamespace() {
        return NAMESPACE;
    }

    public static class Provider extends EmbeddedExtensionProvider<ReadReceipt> {

        /**
         * Both values come straight from the element's attributes. A missing attribute yields
         * null, and any child content is ignored.
         */
        @Override
        protected ReadReceipt createReturnExtension(String currentElement, String currentNamespace, Map<String, String> attributeMap, List<? extends ExtensionElement>content) {

            String id = attributeMap.get("id");
            String onChatPageOpen = attributeMap.get("onChatPageOpen");
            return new ReadReceipt(id, onChatPageOpen);

        }
    }

}
