/*
 * Runs one blocking request and response exchange over a fresh TCP socket to the host and port in
 * ApiConfig, and turns the reply into an object with Gson. sendAndReceive writes the encoded
 * request and waits for the response magic through SocketHelper. It then reads a 4-byte length and
 * that many body bytes, and walks a chain of tagged blocks inside the body to reach the JSON
 * payload. Every failure, whether an exception, a short read or a tag mismatch, ends in
 * parseResponse(null), which returns null, and the streams and socket are closed in finally.
 */
package com.ixdevo.android.qpayappdo.network;

import com.google.gson.Gson;
import com.ixdevo.android.network.util.NetworkLogger;
import com.ixdevo.android.qpayappdo.api.ApiConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.UnknownHostException;

public class SocketClient {

    /**
     * Loops because read may return fewer bytes than asked for. The result is shorter than length
     * if the stream ends, so callers compare its size.
     */
    private static byte[] readBody(InputStream input, int length) throws IOException {
        // Caps the starting capacity at 8192 so that a large declared length is not allocated up
        // front. A length of 0 skips the loop and returns an empty array.
        ByteArrayOutputStream body = new ByteArrayOutputStream(Math.min(length, 8192));
        byte[] chunk = new byte[8192];
        int remaining = length;
        // read until the whole body has arrived
        while (remaining > 0) {
            int read = input.read(chunk, 0, Math.min(chunk.length, remaining));
            if (read < 0) {
                // connection closed before the whole body arrived
                break;
            }
            body.write(chunk, 0, read);
            remaining -= read;
        }
        return body.toByteArray();
    }

    /**
     * Decodes the bytes as UTF-8 and maps the JSON onto responseClass. Null input, bad JSON or any
     * other exception all give null, and exceptions are only logged.
     */
    private Object parseResponse(byte[] result, Class responseClass) {
        Object resData = null;
        if (null != result) {
            String respStr;
            try {
                respStr = new String(result, "UTF-8");
                NetworkLogger.logInfo(respStr);
                Gson gson = new Gson();
                resData = gson.fromJson(respStr, responseClass);
            } catch (Exception e) {
                NetworkLogger.logException(e);
            }
        }
        return resData;
    }

    /**
     * message must be a byte array for the cast below. Anything else throws ClassCastException,
     * which the generic catch turns into a null result.
     */
    public Object sendAndReceive(Object message, Class responseClass) {
        InetAddress ipAdress = null;
        String MESSAGE_SERVER_HOST = ApiConfig.umServerHost;
        int MESSAGE_SERVER_PORT = ApiConfig.umServerPort;
        Socket socket = null;
        OutputStream out = null;
        InputStream input = null;
        try {
            ipAdress = InetAddress.getByName(MESSAGE_SERVER_HOST);
            socket = new Socket(ipAdress, MESSAGE_SERVER_PORT);
            socket.setKeepAlive(true);
            // A 20-second timeout bounds each blocking read. A silent server makes the read throw
            // SocketTimeoutException, which ends in a null result instead of a hung worker.
            socket.setSoTimeout(20 * 1000);
            out = socket.getOutputStream();
            byte[] data = (byte[]) message;
            out.write(data);
            out.flush();
            input = socket.getInputStream();
            // Type 2 selects the response magic. waitForHeader consumes bytes up to and including
            // the magic, so the next four bytes are the big-endian body length.
            if (SocketHelper.waitForHeader(socket, 2)) {
                byte[] bytes = readBody(input, 4);
                int count = bytes.length;
                if (count == 4) {
                    ByteReader reader = new ByteReader(bytes);
                    int bodyLength = reader.readInt();
                    // A length with the top bit set reads as negative and is rejected here before
                    // readBody can be called with it.
                    if (bodyLength >= 0) {
                        byte[] body = readBody(input, bodyLength);
                        count = body.length;
                        // A short body means the stream ended early. For example, a declared 100
                        // bytes with only 60 received fails here.
                        if (count == bodyLength) {
                            // cursor walks the body in this order: tag A at offset 0, then a
                            // 4-byte length n and n skipped bytes, then tag B, four more skipped
                            // bytes, tag C, and the payload length.
                            int cursor = 0;
                            bytes = new byte[4];
                            // If the body is shorter than a copy needs, System.arraycopy throws
                            // and the generic catch returns null.
                            System.arraycopy(body, 0, bytes, 0, 4);
                            if (SocketHelper.headerMatches(SocketHelper.headerA, bytes)) {
                                cursor += 4;
                                System.arraycopy(body, cursor, bytes, 0, 4);
                                reader = new ByteReader(bytes);
                                // Skips the first block. For n = 6 the cursor moves from 4 to 14,
                                // past the length field and its 6 bytes.
                                cursor += reader.readInt() + 4;
                                System.arraycopy(body, cursor, bytes, 0, 4);
                                cursor += 4;
                                if (SocketHelper.headerMatches(SocketHelper.headerB, bytes)) {
                                    // The four bytes after tag B are read but not examined before
                                    // the cursor moves on.
                                    System.arraycopy(body, cursor, bytes, 0, 4);
                                    cursor += 4;
                                    System.arraycopy(body, cursor, bytes, 0, 4);
                                    cursor += 4;
                                    if (SocketHelper.headerMatches(SocketHelper.headerC, bytes)) {
                                        System.arraycopy(body, cursor, bytes, 0, 4);
                                        cursor += 4;
                                        reader = new ByteReader(bytes);
                                        int l = reader.readInt();
                                        // Checks that the payload fits. With n = 0 the payload
                                        // starts at offset 24, so a payload length l of 10 needs a
                                        // bodyLength of at least 34.
                                        if (bodyLength >= cursor + l) {
                                            byte[] buff = new byte[l];
                                            System.arraycopy(body, cursor, buff, 0, buff.length);
                                            // An empty payload is treated as no reply and gives
                                            // null.
                                            if (buff.length > 0) {
                                                return parseResponse(buff, responseClass);
                                            } else {
                                                return parseResponse(null, responseClass);
                                            }
                                        } else {
                                            return parseResponse(null, responseClass);
                                        }
                                    } else {
                                        return parseResponse(null, responseClass);
                                    }
                                } else {
                                    return parseResponse(null, responseClass);
                                }
                            } else {
                                return parseResponse(null, responseClass);
                            }
                        } else {
                            return parseResponse(null, responseClass);
                        }
                    } else {
                        return parseResponse(null, responseClass);
                    }
                } else {
                    return parseResponse(null, responseClass);
                }
            } else {
                return parseResponse(null, responseClass);
            }
        } catch (UnknownHostException e) {
            NetworkLogger.logException(e);
            return parseResponse(null, responseClass);
        } catch (SocketException e) {
            NetworkLogger.logException(e);
            return parseResponse(null, responseClass);
        } catch (IOException e) {
            NetworkLogger.logException(e);
            return parseResponse(null, responseClass);
        } catch (Exception e) {
            NetworkLogger.logException(e);
            return parseResponse(null, responseClass);
        } finally {
            // Runs on every path, including the early returns inside try, so the socket is
            // released whatever the outcome.
            try {
                if (out != null) {
                    NetworkLogger.logInfo("out.close()");
                    out.close();
                }
                if (input != null) {
                    NetworkLogger.logInfo("input.close()");
                    input.close();
                }
                if (socket != null) {
                    NetworkLogger.logInfo("socket.close()");
                    socket.close();
                }
            } catch (IOException e1) {
                NetworkLogger.logException(e1);
                // a failed close is only logged and keeps the result
            }
        }
    }
}
