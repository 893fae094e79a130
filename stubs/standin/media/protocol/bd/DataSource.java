// Stand-in for the Blu-ray player's BD-J platform: the JMF DataSource of bd:// locators (content type "bd").
package standin.media.protocol.bd;

import java.io.IOException;

import javax.media.Time;

import org.bluray.net.BDLocator;

/** JMF loads it as P.media.protocol.bd.DataSource for prefix P = standin; its content type leads to standin.media.content.bd.Handler. */
public class DataSource extends javax.media.protocol.DataSource {
    public String getContentType() {
        return "bd";
    }

    public void connect() throws IOException {
        try {
            if (new BDLocator(getLocator().toExternalForm()).getPlayListId() < 0) {
                throw new IOException("no playlist in " + getLocator());
            }
        } catch (IllegalArgumentException e) {
            throw new IOException(e.getMessage());
        }
    }

    public void disconnect() {
    }

    public void start() {
    }

    public void stop() {
    }

    public Object getControl(String controlType) {
        return null;
    }

    public Object[] getControls() {
        return new Object[0];
    }

    public Time getDuration() {
        return DURATION_UNKNOWN;
    }
}
