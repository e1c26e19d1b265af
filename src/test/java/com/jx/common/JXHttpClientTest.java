/*
 * Checks JXHttpClient against a local HttpServer that records the path and body of the last /app/
 * request and answers with the reply field. Each test builds a fresh client on that server's port.
 * The tests pin down what the client returns and what it throws: business error codes come back
 * inside the response, while the token-error and network-failure codes arrive as ApiException. A
 * request that fails its own field check never reaches the server.
 */
package com.jx.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.jx.common.co.ClientResponse;
import com.jx.common.exception.ApiException;
import com.jx.common.exception.ErrorContans;
import com.jx.gym.co.account.LoginRequest;
import com.jx.gym.co.account.LoginResponse;
import com.jx.gym.co.report.AddReportRequest;
import com.jx.gym.co.service.CreateServiceApplicationFormRequest;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.Scanner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Error paths of the client against a local endpoint: business code, token error, failed check, no server. */
public class JXHttpClientTest {

    private HttpServer server;
    /**
     * path and sent stay null until a request arrives; failedCheckComesBackUnsent relies on path
     * staying null.
     */
    private String path, sent, reply;

    @Before
    public void start() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app/", ex -> {
            path = ex.getRequestURI().getPath();
            // The \A delimiter makes the Scanner return the whole body as a single token.
            sent = new Scanner(ex.getRequestBody(), "UTF-8").useDelimiter("\\A").next();
            byte[] b = reply.getBytes("UTF-8");
            ex.sendResponseHeaders(200, b.length);
            try (OutputStream o = ex.getResponseBody()) { o.write(b); }
        });
        server.start();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private JXHttpClient client() {
        return new JXHttpClient("http://127.0.0.1:" + server.getAddress().getPort() + "/app/");
    }

    @Test
    public void businessErrorComesBackInTheResponse() throws Exception {
        reply = "{\"errorCode\":\"LOGIN_ERROR_PASSWORD_INCORRECT\"}";
        LoginRequest request = new LoginRequest();
        request.setAccount("1432");
        LoginResponse response = client().excuteHttpRequest(request);
        // The request type decides the path: a LoginRequest goes to /app/login under the client's
        // base URL.
        assertEquals("/app/login", path);
        assertTrue(sent.contains("\"account\":\"1432\""));
        assertFalse(response.isSuccess());
        assertEquals(ErrorContans.LOGIN_ERROR_PASSWORD_INCORRECT, response.getErrorCode());
        // The response keeps the raw reply text as its body.
        assertEquals(reply, response.getBody());
    }

    @Test
    public void tokenErrorIsThrown() throws Exception {
        reply = "{\"errorCode\":\"TOKEN_ERROR\"}";
        JXHttpClient client = client();
        client.setToken("tk-1432-9f2c");
        try {
            client.excuteHttpRequest(new AddReportRequest());
            fail();
        } catch (ApiException e) {
            assertEquals(ErrorContans.TOKEN_ERROR, e.getErrorCode());
        }
        assertEquals("/app/addReport", path);
        // Only setToken was called, yet the sent session is expected to carry account 1432
        // together with the token.
        assertTrue(sent.contains("\"session\":{\"account\":\"1432\",\"token\":\"tk-1432-9f2c\"}"));
        client.clearSession();
        // After clearSession the account reads back as null.
        assertEquals(null, client.getSession().getAccount());
    }

    @Test
    public void failedCheckComesBackUnsent() throws Exception {
        // reply is never set here, so path still being null is what shows nothing was sent.
        ClientResponse response = client().excuteHttpRequest(new CreateServiceApplicationFormRequest());
        assertFalse(response.isSuccess());
        assertEquals(ErrorContans.FIELD_INVALID, response.getErrorCode());
        assertEquals(null, path);
    }

    @Test
    public void unreachableServerIsANetworkError() throws Exception {
        int port;
        // Binds a free port and closes it at once, leaving a port with nothing listening, which
        // the client should report as NETWORK_ERROR.
        try (ServerSocket s = new ServerSocket(0)) { port = s.getLocalPort(); }
        try {
            new JXHttpClient("http://127.0.0.1:" + port + "/app/").excuteHttpRequest(new LoginRequest());
            fail();
        } catch (ApiException e) {
            assertEquals(ErrorContans.NETWORK_ERROR, e.getErrorCode());
        }
    }
}
