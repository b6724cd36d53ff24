/*
 * Parses an XML response string with a SAX reader and returns the registration serial that
 * SMXMLHandler picks out, or null when the parse fails. External entity processing is switched off
 * on the reader before the handler is attached and parsing starts. Any parser setup, SAX or I/O
 * error is logged as a warning instead of being thrown.
 */
package cz.garrolix.android.util;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

import timber.log.Timber;

public class SMXMLParser {
    public static String parseAndGetRegistrationSn(String response) {
        String registrationSn = null;
        try {
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser sp = spf.newSAXParser();
            XMLReader xr = sp.getXMLReader();
            // Must run before parse, because features set afterwards would not affect this
            // document.
            disableExternalEntities(xr);
            SMXMLHandler smXMLHandler = new SMXMLHandler();
            xr.setContentHandler(smXMLHandler);
            InputSource is = new InputSource(new StringReader(response));
            xr.parse(is);
            // Read only after parse returns; if parsing throws, this step is skipped and null is
            // returned.
            registrationSn = smXMLHandler.getRegistrationSn();
        } catch (ParserConfigurationException | SAXException | IOException e) {
            Timber.w(e, "cannot parse SM XML");
        }
        return registrationSn;
    }

    // Best effort: parsers that don't know these features still parse as before
    private static void disableExternalEntities(XMLReader xr) {
        // Both calls share one try block, so if the first feature is rejected the second is not
        // attempted.
        try {
            xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
            xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (SAXException ignored) {
        }
    }
}
