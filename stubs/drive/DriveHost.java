/*
 * Stand-in for the file host behind https://drive.google.com/uc?export=download&id=...: a small
 * server on this machine that answers GET /uc?export=download&id=ID with the file ID.json kept in
 * its folder (stubs/drive: the sample config and items), and 404 for an unknown id.
 * Run alone: java -cp target/classes drive.DriveHost [port], then -Ddrive.host=http://127.0.0.1:port.
 */
package drive;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class DriveHost {

    public static HttpServer start(int port, File folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/uc", exchange -> {
            String id = "";
            String query = exchange.getRequestURI().getQuery();
            for (String part : query == null ? new String[0] : query.split("&")) {
                if (part.startsWith("id=")) id = part.substring(3);
            }
            File file = new File(folder, id + ".json");
            boolean found = id.matches("[A-Za-z0-9_-]+") && file.isFile();
            byte[] body = found ? Files.readAllBytes(file.toPath()) : "Not found".getBytes();
            exchange.getResponseHeaders().set("Content-Type", found ? "application/json" : "text/plain");
            exchange.sendResponseHeaders(found ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        HttpServer server = start(port, new File("stubs/drive"));
        System.out.println("File host stand-in on http://127.0.0.1:" + server.getAddress().getPort());
    }
}
