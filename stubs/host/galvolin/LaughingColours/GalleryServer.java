// Stand-in for the gallery server, which can't be had: a small HTTP server that answers every URL
// the app names (the categories of funnypost_slider.php, each category's wallpapers by its
// php_name, popular.php as all of them sorted by likes, the apps of app_add.php, like_count.php
// counting the ids POSTed to it, and the images whose URLs it hands out) from its own data file,
// stubs/host/gallery.tsv. The app's URLs stay as they are: start() points the JVM's HTTP proxy
// settings (http.proxyHost and http.proxyPort) at this server on the loopback interface.
package galvolin.LaughingColours;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

public final class GalleryServer {
    static final String IMAGES = "http://gallery.example/images/";

    private static HttpServer server;
    // Rows of the data file by kind ("category", "wallpaper", "app"), each row's fields after the kind.
    private static final Map<String, List<String[]>> rows = new TreeMap<>();
    private static final Map<String, Integer> likes = new TreeMap<>();

    private GalleryServer() {
    }

    /** Starts the server once per class loader and points the JVM's HTTP proxy at it. */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        for (String line : Files.readAllLines(Paths.get("stubs/host/gallery.tsv"))) {
            if (!line.startsWith("#") && !line.trim().isEmpty()) {
                String[] fields = line.split("\t");
                rows.computeIfAbsent(fields[0], kind -> new ArrayList<>()).add(java.util.Arrays.copyOfRange(fields, 1, fields.length));
                if (fields[0].equals("wallpaper")) {
                    likes.put(fields[1], Integer.valueOf(fields[3]));
                }
            }
        }
        System.setProperty("java.awt.headless", "true");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", GalleryServer::answer);
        server.start();
        System.setProperty("http.proxyHost", "localhost");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    /** The popular.php list: every wallpaper, most liked first, ties by id. */
    public static synchronized List<String> popularIds() {
        return rows.get("wallpaper").stream().map(w -> w[0])
                .sorted(Comparator.comparing((String id) -> -likes.get(id)).thenComparing(id -> Integer.valueOf(id)))
                .collect(Collectors.toList());
    }

    /** The ids of one category's wallpapers, in the data file's order. */
    public static List<String> categoryIds(String categoryId) {
        return rows.get("wallpaper").stream().filter(w -> w[1].equals(categoryId)).map(w -> w[0]).collect(Collectors.toList());
    }

    public static List<String[]> rows(String kind) {
        return rows.get(kind);
    }

    public static synchronized int likes(String id) {
        return likes.get(id);
    }

    public static byte[] image(String kind, String id) throws IOException {
        String colour = null;
        for (String[] row : rows.getOrDefault(kind.equals("thumb") || kind.equals("original") ? "wallpaper" : kind, List.of())) {
            if (row[0].equals(id)) {
                colour = row[row.length - 1];
            }
        }
        if (colour == null) {
            return null;
        }
        int width = kind.equals("original") ? 480 : kind.equals("thumb") ? 160 : 96;
        int height = kind.equals("original") ? 800 : width;
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.decode(colour));
        graphics.fillRect(0, 0, width, height);
        graphics.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    private static void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        byte[] body = null;
        String type = "application/json";
        if (path.equals("/gallery/funny_post/Php_All_Cat/funnypost_slider.php")) {
            body = data(rows.get("category").stream().map(c -> String.format(
                    "{\"id\":%s,\"slider_name\":\"%s\",\"php_name\":\"%s\",\"img_url\":\"%scategory/%s.png\"}",
                    c[0], c[1], c[2], IMAGES, c[0])));
        } else if (path.startsWith("/photos/funny_post/Php_All_Cat/")) {
            List<String> ids = null;
            if (name.equals("popular.php")) {
                ids = popularIds();
            }
            for (String[] category : rows.get("category")) {
                if (category[2].equals(name)) {
                    ids = categoryIds(category[0]);
                }
            }
            if (ids != null) {
                body = data(ids.stream().map(id -> String.format(
                        "{\"id\":%s,\"cat_id\":%s,\"thumb_image\":\"%sthumb/%s.png\",\"original_image\":\"%soriginal/%s.png\"}",
                        id, wallpaper(id)[1], IMAGES, id, IMAGES, id)));
            }
        } else if (path.equals("/app_add/app_add.php")) {
            body = data(rows.get("app").stream().map(a -> String.format(
                    "{\"id\":%s,\"pkname\":\"%s\",\"icon\":\"%sapp/%s.png\",\"appname\":\"%s\"}", a[0], a[1], IMAGES, a[0], a[2])));
        } else if (path.equals("/gallery/funny_post/like_count.php") && exchange.getRequestMethod().equals("POST")) {
            String id = null;
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                if (pair.startsWith("id=")) {
                    id = pair.substring(3);
                }
            }
            synchronized (GalleryServer.class) {
                if (likes.containsKey(id)) {
                    likes.merge(id, 1, Integer::sum);
                    body = String.valueOf(likes.get(id)).getBytes(StandardCharsets.UTF_8);
                    type = "text/plain";
                }
            }
        } else if (path.startsWith("/images/") && name.endsWith(".png")) {
            String kind = path.substring("/images/".length(), path.lastIndexOf('/'));
            body = image(kind, name.substring(0, name.length() - 4));
            type = "image/png";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    private static String[] wallpaper(String id) {
        return rows.get("wallpaper").stream().filter(w -> w[0].equals(id)).findFirst().get();
    }

    private static byte[] data(java.util.stream.Stream<String> items) {
        return ("{\"data\":[" + items.collect(Collectors.joining(",")) + "]}").getBytes(StandardCharsets.UTF_8);
    }
}
