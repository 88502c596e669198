// Stand-in for the promoted-apps catalog server that the app's http://catalog.example/ URLs name.
// JDK only: it serves catalog.xml and the icons beside this file by the request's path, so a JVM
// whose http.proxyHost and http.proxyPort point here gets them for catalog.example.
// From the project's root: java stubs/catalog/CatalogServer.java [port, 8089 if none]
package catalog;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class CatalogServer {

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				Path file = Paths.get("stubs/catalog", exchange.getRequestURI().getPath());
				if (Files.isRegularFile(file)) {
					byte[] body = Files.readAllBytes(file);
					exchange.sendResponseHeaders(200, body.length);
					exchange.getResponseBody().write(body);
				} else {
					exchange.sendResponseHeaders(404, -1);
				}
				exchange.close();
			}
		});
		server.start();
		System.out.println("Catalog server on port " + port);
	}
}
