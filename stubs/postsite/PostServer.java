// Stand-in for the post site: serves post pages and their media on 127.0.0.1 from a folder of post data files.
// GET /instagram.com/p/<code>/ answers a page whose body script sets window._sharedData to <folder>/<code>.json
// (as the file holds it); any other path is served as a file from the folder; anything missing gets 404.
// Run: java stubs/postsite/PostServer.java <port> <folder>   (tests: PostServer.start(0, folder) ... stop()).
package postsite;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PostServer {

    private static final Pattern POST = Pattern.compile("/instagram\\.com/p/([^/]+)/?");

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final File folder;

    private PostServer(int port, File folder) throws IOException {
        this.folder = folder.getCanonicalFile();
        // Listens only on the loopback address, so unlike the public site it can be reached from
        // this machine alone.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    // Starts serving folder on 127.0.0.1:port (0 picks a free port; see port()).
    public static PostServer start(int port, File folder) throws IOException {
        return new PostServer(port, folder);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            if (!"GET".equals(method) && !"HEAD".equals(method)) {
                send(exchange, 405, "text/plain", new byte[0]);
                return;
            }
            String path = exchange.getRequestURI().getPath();
            Matcher post = POST.matcher(path);
            if (post.matches()) {
                File data = file(post.group(1) + ".json");
                if (data == null) {
                    send(exchange, 404, "text/plain", new byte[0]);
                    return;
                }
                String json = new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8);
                // The page carries only the shared-data script and none of the real site's other
                // markup or scripts.
                String page = "<!DOCTYPE html>\n<html><head><title>Post</title></head><body>\n"
                        + "<script type=\"text/javascript\">window._sharedData = " + json + ";</script>\n"
                        + "</body></html>\n";
                send(exchange, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
                return;
            }
            File media = file(path);
            if (media == null) {
                send(exchange, 404, "text/plain", new byte[0]);
                return;
            }
            String type = Files.probeContentType(media.toPath());
            send(exchange, 200, type != null ? type : "application/octet-stream", Files.readAllBytes(media.toPath()));
        } finally {
            exchange.close();
        }
    }

    // The regular file at this path inside the folder, or null.
    private File file(String relative) throws IOException {
        File f = new File(folder, relative).getCanonicalFile();
        return f.isFile() && f.toPath().startsWith(folder.toPath()) ? f : null;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(status, head ? -1 : (body.length == 0 ? -1 : body.length));
        if (!head && body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("usage: java stubs/postsite/PostServer.java <port> <folder>");
            System.exit(2);
        }
        PostServer server = start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("Serving " + server.folder + " on http://127.0.0.1:" + server.port() + "/");
    }
}
