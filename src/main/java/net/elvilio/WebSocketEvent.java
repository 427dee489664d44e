/*
 * Carries one socket event from WebSocketManager to WebSocketObserver. The field that is set tells
 * the kind: open with its socket, a text message, a binary message, or a reconnect marker with no
 * socket. The observer tests open, then text, then bytes, then reconnect, so an event with several
 * fields set is handled as the first match.
 */
package net.elvilio;

import okhttp3.WebSocket;

import okio.ByteString;

public class WebSocketEvent {
    public ByteString bytes;
    public String text;
    public WebSocket webSocket;
    public boolean open;
    public boolean reconnect;

    public WebSocketEvent() {
    }

    /**
     * Reconnect events carry no socket; they are emitted before a resubscribed connection opens
     * its new socket.
     */
    public static WebSocketEvent reconnectEvent() {
        WebSocketEvent event = new WebSocketEvent();
        event.reconnect = true;
        return event;
    }

    /**
     * Built with open set to true when a socket opens and when connect replays a cached open
     * socket to a new subscriber.
     */
    public WebSocketEvent(WebSocket webSocket, boolean open) {
        this.webSocket = webSocket;
        this.open = open;
    }

    public WebSocketEvent(WebSocket webSocket, String text) {
        this.webSocket = webSocket;
        this.text = text;
    }

    public WebSocketEvent(WebSocket webSocket, ByteString bytes) {
        this.webSocket = webSocket;
        this.bytes = bytes;
    }

    public ByteString getBytes() {
        return bytes;
    }

    public void setBytes(ByteString bytes) {
        this.bytes = bytes;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public WebSocket getWebSocket() {
        return webSocket;
    }

    public void setWebSocket(WebSocket webSocket) {
        this.webSocket = webSocket;
    }

    public boolean isOpen() {
        return open;
    }

    public boolean isReconnect() {
        return reconnect;
    }
}
