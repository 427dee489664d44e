// Stand-in for RongCloud IM (io.rong.imlib.RongIMClient): the IM client; for now only its connection-status types.
package io.rong.imlib;

/**
 * The RongCloud IM client. So far this stand-in holds only the connection-status listener and the
 * statuses it reports; the client calls are added as the code that uses them comes into the build.
 */
public class RongIMClient {

    /** Told each time the IM connection changes state. */
    public interface ConnectionStatusListener {

        void onChanged(ConnectionStatus status);

        /** A state of the IM connection, with a numeric code and a readable message. */
        enum ConnectionStatus {
            CONNECTED(0, "Connected."),
            KICKED_OFFLINE_BY_OTHER_CLIENT(1, "Logged out: the same user logged in on another device.");

            private final int value;
            private final String message;

            ConnectionStatus(int value, String message) {
                this.value = value;
                this.message = message;
            }

            public int getValue() {
                return value;
            }

            public String getMessage() {
                return message;
            }
        }
    }
}
