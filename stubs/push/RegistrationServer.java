// Replacement, written for this project, of the push registration server that cannot be had here
// (stand-in in stubs/): accepts POST /gcm/users.php, reads the form field appname, keeps and
// prints each registration and answers 200.
package push;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RegistrationServer {
    public final List<String> registrations = Collections.synchronizedList(new ArrayList<String>());
    private final HttpServer server;

    public RegistrationServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/gcm/users.php", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 405;
        if ("POST".equals(exchange.getRequestMethod())) {
            status = 200;
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String field : body.split("&")) {
                String[] pair = field.split("=", 2);
                if (pair.length == 2 && URLDecoder.decode(pair[0], StandardCharsets.UTF_8).equals("appname")) {
                    String appname = URLDecoder.decode(pair[1], StandardCharsets.UTF_8);
                    registrations.add(appname);
                    System.out.println("registered: " + appname);
                }
            }
        }
        byte[] reply = (status == 200 ? "ok" : "POST only").getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        new RegistrationServer(port);
        System.out.println("push registration server: http://127.0.0.1:" + port + "/gcm/users.php");
    }
}
