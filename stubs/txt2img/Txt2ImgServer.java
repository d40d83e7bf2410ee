// Stand-in for the txt2img server the app posts to (an image-generation web API with a ControlNet
// extension, not available here). It serves POST /sdapi/v1/txt2img on 127.0.0.1 (port 7860 unless
// another is given) and answers {"images": ["<base64 PNG>"]}: the request's ControlNet input image
// scaled to the requested width x height and re-coloured with a tint taken from the prompt. A request
// it cannot read (not JSON, no input image, bad size) gets HTTP 400 with {"error": "..."}.
// Alone: java -cp "target/classes:<gson jar>" txt2img.Txt2ImgServer [port]; tests: start(port) / stop().
package txt2img;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.imageio.ImageIO;

/**
 * Everything is static: start binds to the loopback address once and ignores later calls until
 * stop clears the shared field. Each POST body is read whole, turned into PNG bytes by generate,
 * Base64-encoded and wrapped in an images array, and any RuntimeException from parsing or
 * generation becomes the 400 answer. The exchange is closed in every case.
 */
public final class Txt2ImgServer {
    public static final int DEFAULT_PORT = 7860;
    private static final int MAX_SIDE = 2048;
    private static HttpServer server;

    private Txt2ImgServer() {
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        start(port);
        System.out.println("txt2img stand-in: POST http://127.0.0.1:" + port + "/sdapi/v1/txt2img");
    }

    public static synchronized void start(int port) throws IOException {
        if (server != null) return;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/sdapi/v1/txt2img", Txt2ImgServer::handle);
        server.start();
    }

    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        server = null;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            if (!"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 405, error("use POST"));
                return;
            }
            String png;
            try {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                png = Base64.getEncoder().encodeToString(generate(JsonParser.parseString(body).getAsJsonObject()));
            } catch (RuntimeException e) {
                send(exchange, 400, error(e.getMessage() != null ? e.getMessage() : e.toString()));
                return;
            }
            JsonArray images = new JsonArray();
            images.add(png);
            JsonObject answer = new JsonObject();
            answer.add("images", images);
            send(exchange, 200, answer);
        } finally {
            exchange.close();
        }
    }

    /** The input image, scaled to width x height, its brightness carried by a hue taken from the prompt. */
    private static byte[] generate(JsonObject request) throws IOException {
        int width = number(request, "width");
        int height = number(request, "height");
        if (width < 1 || height < 1 || width > MAX_SIDE || height > MAX_SIDE) {
            throw new IllegalArgumentException("width and height must be 1.." + MAX_SIDE);
        }
        JsonElement prompt = request.get("prompt");
        // Only the low 16 bits of the prompt's String.hashCode are used, so the same prompt always
        // gives the same tint; a masked value of 32768, for example, gives hue 0.5.
        float hue = ((prompt != null && prompt.isJsonPrimitive() ? prompt.getAsString() : "").hashCode() & 0xffff) / 65536f;

        BufferedImage sketch;
        try {
            sketch = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(controlNetImage(request))));
        } catch (IOException e) {
            sketch = null;
        }
        if (sketch == null) throw new IllegalArgumentException("ControlNet image is not a readable image");

        BufferedImage result = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = result.createGraphics();
        graphics.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        graphics.drawImage(sketch, 0, 0, width, height, null);
        graphics.dispose();
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int rgb = result.getRGB(x, y);
                // These are Rec. 601 weights. A white pixel gives luminance 1 and brightness 1.0,
                // while a black one gives brightness 0.15, so the output is never fully black.
                float luminance = (0.299f * ((rgb >> 16) & 0xff) + 0.587f * ((rgb >> 8) & 0xff) + 0.114f * (rgb & 0xff)) / 255f;
                result.setRGB(x, y, Color.HSBtoRGB(hue, 0.45f, 0.15f + 0.85f * luminance));
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(result, "png", png);
        return png.toByteArray();
    }

    /** alwayson_scripts.ControlNet.args[0].image.image: the Base64 input image. */
    private static String controlNetImage(JsonObject request) {
        try {
            return request.getAsJsonObject("alwayson_scripts").getAsJsonObject("ControlNet")
                    .getAsJsonArray("args").get(0).getAsJsonObject()
                    .getAsJsonObject("image").get("image").getAsString();
        } catch (RuntimeException e) {
            throw new IllegalArgumentException("request has no ControlNet input image");
        }
    }

    private static int number(JsonObject request, String name) {
        JsonElement value = request.get(name);
        if (value == null || !value.isJsonPrimitive() || !value.getAsJsonPrimitive().isNumber()) {
            throw new IllegalArgumentException("request has no numeric " + name);
        }
        return value.getAsInt();
    }

    private static JsonObject error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("error", message);
        return error;
    }

    private static void send(HttpExchange exchange, int status, JsonObject json) throws IOException {
        byte[] bytes = json.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
