package stub.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's backend (see README: stubs/). It serves the REST API that
 * unnamed/ApiEndpoints names (POST /api/public/<method>, JSON in and out, Bearer token from
 * doLoginForGuest) from the data files in stubs/server/data, and the bucket files under /bucket/.
 * Records name bucket files under {base}, replaced by this server's address.
 * Every reply is HTTP 200 with the code in the body, as the app's JsonRequest reads it: 200 ok,
 * 401 "Token Expired." with a fresh token when the Bearer token is unknown.
 * Run: java stub.backend.BackendServer [port] [data dir]   (defaults 8088, stubs/server/data).
 */
public class BackendServer {
    private static final String API = "/api/public/";
    private final Gson gson = new Gson();
    private final Path data;
    private final Set<String> tokens = new HashSet<>();
    /** removeBg results, served under /bucket/removed/<id>.png. */
    private final Map<String, byte[]> removedImages = new ConcurrentHashMap<>();
    private HttpServer server;

    public BackendServer(Path data) {
        this.data = data;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8088;
        new BackendServer(Paths.get(args.length > 1 ? args[1] : "stubs/server/data")).start(port);
    }

    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(API, this::api);
        server.createContext("/bucket/", this::bucket);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void bucket(HttpExchange exchange) throws IOException {
        byte[] removed = removedImages.get(exchange.getRequestURI().getPath());
        if (removed != null) {
            exchange.sendResponseHeaders(200, removed.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(removed);
            }
            return;
        }
        Path file = data.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
        if (!file.startsWith(data.resolve("bucket")) || !Files.isRegularFile(file)) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = Files.readAllBytes(file);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private void api(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestURI().getPath().substring(API.length());
        JsonObject request;
        byte[] raw;
        try (InputStream in = exchange.getRequestBody()) {
            raw = in.readAllBytes();
            String body = method.equals("removeBg") ? "" : new String(raw, StandardCharsets.UTF_8);
            JsonElement parsed = body.isEmpty() ? null : JsonParser.parseString(body);
            request = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            request = new JsonObject();
            raw = new byte[0];
        }
        JsonObject reply;
        // The ads server's calls (getAllAdvertise..., addAnalytics...ByAdvertise) carry no token.
        if (method.equals("doLoginForGuest")) {
            reply = reply(200, "Guest login successfully.");
            reply.add("response", session(newToken()));
            // the background remover's model (ApiResponse4) reads the token as data.token
            JsonObject token = new JsonObject();
            token.add("token", reply.getAsJsonObject("response").get("session_token"));
            reply.add("data", token);
        } else if (!method.contains("Advertise") && !tokens.contains(bearer(exchange))) {
            reply = reply(401, "Token Expired.");
            reply.add("response", session(newToken()));
        } else if (method.equals("removeBg")) {
            reply = removeBg(exchange.getRequestHeaders().getFirst("Content-Type"), raw);
        } else {
            reply = answer(method, request);
        }
        // The data files name bucket files under {base}: this server's own address.
        String base = "http://" + exchange.getLocalAddress().getHostString() + ":" + exchange.getLocalAddress().getPort();
        byte[] body = gson.toJson(reply).replace("{base}", base).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The reply of one API method: a page of the matching records under the key its response model reads. */
    JsonObject answer(String method, JsonObject request) throws IOException {
        switch (method) {
            case "getJsonSampleDataWithLastSyncTime_webp":
                return page(request, "data", filter(table("cards"), request, true), true);
            case "getDeletedJsonId":
                return deleted(request, "json_id_list", "json_id", table("cards"));
            case "getDeletedCatalogId":
                return deleted(request, "catalog_id_list", "catalog_id", table("catalogs"));
            case "getCatalogBySubCategoryId": {
                JsonObject reply = page(request, "category_list", filter(table("catalogs"), request, false), false);
                // The font picker reads the font sub-category's catalogs (with their fonts) under "result".
                reply.getAsJsonObject("data").add("result",
                        page(request, "result", filter(table("fonts"), request, false), false).getAsJsonObject("data").get("result"));
                // The collage's pattern panel reads the same catalogues under "catalog_list".
                reply.getAsJsonObject("data").add("catalog_list", reply.getAsJsonObject("data").get("category_list"));
                return reply;
            }
            case "getCatalogsByTypeInWebp":
                return page(request, "category_list", filter(table("catalogs"), request, false), false);
            case "getCatalogBySubCategoryIdWithLastSyncTime":
                return page(request, "category_list", filter(table("catalogs"), request, true), true);
            case "searchCatalogBySubCategoryId": {
                JsonObject reply = page(request, "catalog_list", search(filter(table("catalogs"), request, false), request, "name"), false);
                // The font search reads the font sub-category's matching catalogs under "result".
                JsonObject fonts = page(request, "result", search(filter(table("fonts"), request, false), request, "tags"), false).getAsJsonObject("data");
                reply.getAsJsonObject("data").add("result", fonts.get("result"));
                // It pages on while the fonts have a next page.
                if (fonts.get("is_next_page").getAsBoolean()) {
                    reply.getAsJsonObject("data").add("is_next_page", fonts.get("is_next_page"));
                }
                return reply;
            }
            case "getContentByCatalogId": {
                JsonObject reply = page(request, "content_list", filter(table("images"), request, false), false);
                // the shape-crop list (ApiResponse2 -> Product) reads the same page under "result",
                // the mockup list (CatalogResponse5) under data.data
                reply.getAsJsonObject("data").add("result", reply.getAsJsonObject("data").get("content_list"));
                reply.getAsJsonObject("data").add("data", reply.getAsJsonObject("data").get("content_list"));
                return reply;
            }
            case "getImagesByCatalogIdV2":
                return page(request, "image_list", filter(table("images"), request, false), false);
            case "getImagesByCatalogId": {
                JsonObject reply = page(request, "image_list", filter(table("images"), request, false), false);
                // The collage's pattern grid (StickerListResponse) reads the same page under data.data.
                reply.getAsJsonObject("data").add("data", reply.getAsJsonObject("data").get("image_list"));
                return reply;
            }
            case "searchNormalImagesBySubCategoryIdForFlyer": {
                JsonObject reply = page(request, "content_list", search(filter(table("images"), request, false), request, "tags"), false);
                // The backgrounds' search (ContentResponse) reads the matching catalogues beside them.
                reply.getAsJsonObject("data").add("catalog_list", search(filter(table("catalogs"), request, false), request, "name"));
                return reply;
            }
            case "searchCardsBySubCategoryId":
                return page(request, "result", search(filter(table("cards"), request, false), request, "tags"), false);
            case "getSearchTagBySubCategoryId":
                return page(request, "tag_list", filter(table("tags"), request, false), false);
            case "getJsonData": {
                // Cards hold the templates' json; mockup contents (images) hold theirs too.
                JsonArray withJson = table("cards");
                withJson.addAll(table("images"));
                for (JsonElement card : withJson) {
                    if (card.getAsJsonObject().has("json_id") && matches(card.getAsJsonObject(), "json_id", request.get("json_id"))) {
                        JsonObject reply = reply(200, "Json fetched successfully.");
                        reply.add("data", card.getAsJsonObject().get("json_data"));
                        return reply;
                    }
                }
                return reply(404, "Json does not exist.");
            }
            case "getBlogListByUser":
                return page(request, "result", filter(table("blogs"), request, false), false);
            case "getBlogContentByIdForUser":
                return page(request, "result", filter(table("blogs"), request, false), false);
            case "getAllFontsByCatalogId": {
                // The fonts of the asked catalogs, one record per font file.
                JsonArray fonts = new JsonArray();
                for (JsonElement catalog : filter(table("fonts"), request, false)) {
                    fonts.addAll(catalog.getAsJsonObject().getAsJsonArray("font_list"));
                }
                return page(request, "result", fonts, false);
            }
            case "getCorruptedFontList":
                return page(request, "result", new JsonArray(), false);
            case "getAllAdvertiseInFeaturedAdsForMobile":
                return page(request, "result", filter(table("ads"), request, false), false);
            case "getImagesFromPixabay": {
                // ProfileResponse reads the hits under data.result, as Pixabay's own reply holds them.
                JsonObject reply = page(request, "hits", search(table("stock"), request, "tags"), false);
                JsonObject data = reply.getAsJsonObject("data");
                JsonObject result = new JsonObject();
                result.add("hits", data.remove("hits"));
                result.add("totalHits", data.get("total_record"));
                data.add("result", result);
                return reply;
            }
            default:
                return reply(404, "Unknown API " + method);
        }
    }

    private JsonArray table(String name) throws IOException {
        Path file = data.resolve(name + ".json");
        return Files.exists(file) ? JsonParser.parseString(Files.readString(file)).getAsJsonArray() : new JsonArray();
    }

    /** Keeps the records whose sub_category_id, catalog_id, json_id, blog_id and is_free match the request's; with sync, only those updated after last_sync_time. */
    private JsonArray filter(JsonArray records, JsonObject request, boolean sync) {
        JsonArray out = new JsonArray();
        String since = sync && request.has("last_sync_time") && !request.get("last_sync_time").isJsonNull()
                ? request.get("last_sync_time").getAsString() : "";
        for (JsonElement e : records) {
            JsonObject record = e.getAsJsonObject();
            boolean keep = true;
            for (String key : Arrays.asList("sub_category_id", "catalog_id", "json_id", "blog_id")) {
                keep &= !request.has(key) || !record.has(key) || matches(record, key, request.get(key));
            }
            // is_free is a flag, not an id: 0 asks for the paid records only.
            if (keep && request.has("is_free") && record.has("is_free") && !request.get("is_free").isJsonNull()) {
                keep = request.get("is_free").getAsInt() == record.get("is_free").getAsInt();
            }
            if (keep && !since.isEmpty() && record.has("updated_at")) {
                keep = record.get("updated_at").getAsString().compareTo(since) > 0;
            }
            if (keep) {
                out.add(record);
            }
        }
        return out;
    }

    /** A request value may list several ids, comma separated; id 0 or none asks for all. */
    private static boolean matches(JsonObject record, String key, JsonElement wanted) {
        if (wanted == null || wanted.isJsonNull() || wanted.getAsString().isEmpty() || wanted.getAsString().equals("0")) {
            return true;
        }
        List<String> ids = Arrays.asList(wanted.getAsString().split("\\s*,\\s*"));
        return ids.contains(record.get(key).getAsString());
    }

    private static JsonArray search(JsonArray records, JsonObject request, String field) {
        String query = "";
        for (String key : Arrays.asList("search_category", "q", "search_query")) {
            if (request.has(key) && !request.get(key).isJsonNull()) {
                query = request.get(key).getAsString().trim().toLowerCase();
            }
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : records) {
            JsonObject record = e.getAsJsonObject();
            String text = (record.has(field) ? record.get(field).getAsString() : "") + " "
                    + (record.has("name") ? record.get("name").getAsString() : "");
            if (query.isEmpty() || text.toLowerCase().contains(query)) {
                out.add(record);
            }
        }
        return out;
    }

    /** One page (page from 1, item_count records, 0 for all) under data.<key>, with is_next_page and total_record. */
    private JsonObject page(JsonObject request, String key, JsonArray records, boolean sync) {
        int size = records.size();
        int count = request.has("item_count") && !request.get("item_count").isJsonNull() ? request.get("item_count").getAsInt() : size;
        // Requests that leave the count unset send 0: all records.
        if (count <= 0) {
            count = Math.max(size, 1);
        }
        int page = request.has("page") && !request.get("page").isJsonNull() ? Math.max(1, request.get("page").getAsInt()) : 1;
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * count; i < Math.min(size, page * count); i++) {
            items.add(records.get(i));
        }
        JsonObject payload = new JsonObject();
        payload.add(key, items);
        payload.addProperty("is_next_page", page * count < size);
        payload.addProperty("total_record", size);
        if (sync) {
            payload.addProperty("last_sync_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        }
        JsonObject reply = reply(200, size == 0 ? "No data found." : "Data fetched successfully.");
        reply.add("data", payload);
        return reply;
    }

    /** The ids of the request's list that no record holds any more. */
    private JsonObject deleted(JsonObject request, String listKey, String idKey, JsonArray records) {
        Set<String> present = new HashSet<>();
        for (JsonElement e : records) {
            present.add(e.getAsJsonObject().get(idKey).getAsString());
        }
        JsonArray gone = new JsonArray();
        if (request.has(listKey) && request.get(listKey).isJsonArray()) {
            for (JsonElement id : request.getAsJsonArray(listKey)) {
                if (!present.contains(id.getAsString())) {
                    gone.add(id);
                }
            }
        }
        JsonObject payload = new JsonObject();
        payload.add(listKey, gone);
        JsonObject reply = reply(200, "Deleted ids fetched successfully.");
        reply.add("data", payload);
        return reply;
    }

    /**
     * removeBg (multipart: "image" file, "request_data" JSON): the background is taken as the
     * colour of the top-left corner, and every pixel near that colour that the border reaches
     * through such pixels turns transparent. The PNG is kept in memory; data.img_url names it.
     */
    private JsonObject removeBg(String contentType, byte[] body) throws IOException {
        byte[] image = multipartFile(contentType, body, "image");
        BufferedImage source = image == null ? null : ImageIO.read(new ByteArrayInputStream(image));
        if (source == null) {
            return reply(400, "Image is required.");
        }
        int w = source.getWidth(), h = source.getHeight();
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        int background = source.getRGB(0, 0);
        boolean[] seen = new boolean[w * h];
        ArrayDeque<Integer> todo = new ArrayDeque<>();
        for (int x = 0; x < w; x++) {
            todo.add(x);
            todo.add((h - 1) * w + x);
        }
        for (int y = 0; y < h; y++) {
            todo.add(y * w);
            todo.add(y * w + w - 1);
        }
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                out.setRGB(x, y, source.getRGB(x, y) | 0xFF000000);
            }
        }
        while (!todo.isEmpty()) {
            int i = todo.poll();
            if (seen[i]) {
                continue;
            }
            seen[i] = true;
            int x = i % w, y = i / w;
            if (!near(source.getRGB(x, y), background)) {
                continue;
            }
            out.setRGB(x, y, 0);
            if (x > 0) todo.add(i - 1);
            if (x < w - 1) todo.add(i + 1);
            if (y > 0) todo.add(i - w);
            if (y < h - 1) todo.add(i + w);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(out, "png", png);
        int id = removedImages.size() + 1;
        removedImages.put("/bucket/removed/" + id + ".png", png.toByteArray());
        JsonObject result = new JsonObject();
        result.addProperty("img_url", "{base}/bucket/removed/" + id + ".png");
        result.addProperty("img_id", id);
        JsonObject reply = reply(200, "Background removed successfully.");
        reply.add("data", result);
        return reply;
    }

    private static boolean near(int rgb, int other) {
        int d = Math.abs(((rgb >> 16) & 0xFF) - ((other >> 16) & 0xFF)) + Math.abs(((rgb >> 8) & 0xFF) - ((other >> 8) & 0xFF))
                + Math.abs((rgb & 0xFF) - (other & 0xFF));
        return d <= 48;
    }

    /** The bytes of the multipart body's file part of that name. */
    private static byte[] multipartFile(String contentType, byte[] body, String name) {
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (b < 0) {
            return null;
        }
        byte[] delimiter = ("--" + contentType.substring(b + 9).split(";")[0].replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String marker = new String(delimiter, StandardCharsets.ISO_8859_1);
        for (int start = text.indexOf(marker); start >= 0; start = text.indexOf(marker, start + marker.length())) {
            int headersEnd = text.indexOf("\r\n\r\n", start);
            int next = text.indexOf("\r\n" + marker, start + marker.length());
            if (headersEnd < 0 || next < 0) {
                return null;
            }
            if (text.substring(start, headersEnd).contains("name=\"" + name + "\"")) {
                return Arrays.copyOfRange(body, headersEnd + 4, next);
            }
        }
        return null;
    }

    private static JsonObject reply(int code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        reply.addProperty("cause", "");
        return reply;
    }

    private static JsonObject session(String token) {
        JsonObject response = new JsonObject();
        response.addProperty("session_token", token);
        return response;
    }

    private synchronized String newToken() {
        String token = UUID.randomUUID().toString();
        tokens.add(token);
        return token;
    }

    private static String bearer(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        return header != null && header.startsWith("Bearer ") ? header.substring(7).trim() : "";
    }
}
