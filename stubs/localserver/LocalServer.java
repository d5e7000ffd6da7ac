package localserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stands in for the app's servers on this machine: the template API (videos), the host of the
 * template files (thumbnails, preview videos, asset zips), the config database node read in its
 * REST form (MagicallyVideo.json) and the more-apps list. Serves from the files in its data folder
 * (stubs/localserver/data, or the folder the system property localserver.data names); "{base}" in
 * a data file becomes this server's address as the request reached it.
 */
public class LocalServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer server;
    private final File data;

    private LocalServer(HttpServer server, File data) {
        this.server = server;
        this.data = data;
    }

    public static LocalServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        LocalServer local = new LocalServer(server,
                new File(System.getProperty("localserver.data", "stubs/localserver/data")));
        server.createContext("/", local::handle);
        server.start();
        return local;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        start(port);
        System.out.println("LocalServer on http://127.0.0.1:" + port + "/");
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            exchange.getRequestBody().readAllBytes();
            String host = exchange.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host
                    : "127.0.0.1:" + server.getAddress().getPort()) + "/";
            String path = exchange.getRequestURI().getPath();
            String[] parts = path.split("/");
            if (path.equals("/videos")) {
                send(exchange, 200, "application/json", videos(query(exchange), base));
            } else if (path.equals("/MagicallyVideo.json")) {
                send(exchange, 200, "application/json", text("config.json", base));
            } else if (path.equals("/moreapps")) {
                send(exchange, 200, "application/json", text("moreapps.json", base));
            } else if (parts.length == 3 && parts[1].equals("icons")) {
                sendFile(exchange, new File(new File(data, "icons"), parts[2]));
            } else if (parts.length == 4 && parts[1].equals("files") && template(parts[2]) != null) {
                sendFile(exchange, new File(new File(data, parts[2]), parts[3]));
            } else if (parts.length == 3 && parts[1].equals("assets") && parts[2].endsWith(".zip")
                    && template(parts[2].substring(0, parts[2].length() - 4)) != null) {
                send(exchange, 200, "application/zip",
                        zip(new File(data, parts[2].substring(0, parts[2].length() - 4))));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            exchange.close();
        }
    }

    /**
     * The page of the catalog that skip, limit, order_by (1 newest, 2 most popular) and search
     * (part of the name) ask for, under TemplateItem's keys.
     */
    private byte[] videos(Map<String, String> query, String base) throws IOException {
        List<JsonObject> items = new ArrayList<>();
        String search = query.getOrDefault("search", "").toLowerCase();
        for (JsonElement element : catalog()) {
            JsonObject item = element.getAsJsonObject();
            if (item.get("name").getAsString().toLowerCase().contains(search)) {
                items.add(item);
            }
        }
        String order = query.getOrDefault("order_by", "");
        if (order.equals("1")) {
            items.sort(Comparator.comparing((JsonObject item) -> item.get("added").getAsString()).reversed());
        } else if (order.equals("2")) {
            items.sort(Comparator.comparingInt((JsonObject item) -> item.get("views").getAsInt()).reversed());
        }
        int skip = Math.min(Integer.parseInt(query.getOrDefault("skip", "0")), items.size());
        int limit = Integer.parseInt(query.getOrDefault("limit", String.valueOf(items.size())));
        JsonArray page = new JsonArray();
        for (JsonObject item : items.subList(skip, Math.min(items.size(), skip + limit))) {
            String id = item.get("id").getAsString();
            JsonObject out = new JsonObject();
            out.addProperty("id", id);
            out.addProperty("name", item.get("name").getAsString());
            out.addProperty("image_url", base + "files/" + id + "/thumb.png");
            out.addProperty("video_url", base + "files/" + id + "/output.mp4");
            out.addProperty("asset_url", base + "assets/" + id + ".zip");
            out.addProperty("asset_name", id + ".zip");
            out.add("width", item.get("width"));
            out.add("height", item.get("height"));
            out.add("duration", item.get("duration"));
            page.add(out);
        }
        JsonObject answer = new JsonObject();
        answer.add("data", page);
        return GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
    }

    private JsonArray catalog() throws IOException {
        return GSON.fromJson(new String(text("templates.json", ""), StandardCharsets.UTF_8), JsonArray.class);
    }

    private JsonObject template(String id) throws IOException {
        for (JsonElement element : catalog()) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private byte[] text(String name, String base) throws IOException {
        String text = new String(Files.readAllBytes(new File(data, name).toPath()), StandardCharsets.UTF_8);
        return text.replace("{base}", base).getBytes(StandardCharsets.UTF_8);
    }

    /** The template's folder as a zip, its files at the zip's root. */
    private static byte[] zip(File folder) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (File file : folder.listFiles()) {
                zip.putNextEntry(new ZipEntry(file.getName()));
                zip.write(Files.readAllBytes(file.toPath()));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }

    private static void sendFile(HttpExchange exchange, File file) throws IOException {
        if (!file.isFile()) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String name = file.getName();
        String type = name.endsWith(".png") ? "image/png"
                : name.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
        send(exchange, 200, type, Files.readAllBytes(file.toPath()));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
