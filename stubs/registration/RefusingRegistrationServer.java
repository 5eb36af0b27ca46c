/*
 * Stand-in for the registration server, which issues licences and can't be had. It reads each
 * request of the registration client (srs.v6.client.RegistrationClient) and always refuses it:
 * code 13 (invalid serial number) naming the first serial, or code 2 (information missing) when
 * the request carries none. No setting makes it grant a slip.
 * Run: java -cp target/classes registration.RefusingRegistrationServer [port]   (default 8099)
 */
package registration;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class RefusingRegistrationServer
{
    public static void main(String[] args) throws IOException
    {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8099);
        System.out.println("refusing registration server on http://localhost:" + server.getAddress().getPort() + "/");
    }

    /**
     * Starts the server on this machine's loopback address; port 0 takes a free one.
     */
    public static HttpServer start(int port) throws IOException
    {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            Map<String, String> form = new HashMap<>();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String pair : body.split("&"))
            {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2)
                    form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
            String serial = form.get("serial.0");
            String reply = serial == null
                ? "code=2\nmessage=no serial number in the request\nindex=-1\n"
                : "code=13\nmessage=serial number " + serial + " is not registered here\nindex=0\n";
            byte[] bytes = reply.getBytes(StandardCharsets.ISO_8859_1);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody())
            {
                out.write(bytes);
            }
        });
        server.start();
        return server;
    }
}
