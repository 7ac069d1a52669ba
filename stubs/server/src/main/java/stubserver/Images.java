/*
 * Part of the stand-in of the app's backend (stubs/server): the image host (img.example). Any
 * path gets a small solid-colour PNG, its colour and size taken from the path (covers are
 * portrait, avatars square, banners wide).
 */
package stubserver;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

class Images {
    private static final Map<String, byte[]> CACHE = new HashMap<>();

    static synchronized byte[] png(String path) throws IOException {
        byte[] cached = CACHE.get(path);
        if (cached != null) return cached;
        System.setProperty("java.awt.headless", "true");
        int w = 200, h = 200;
        if (path.startsWith("cover/")) { w = 240; h = 320; }
        else if (path.startsWith("banner/") || path.startsWith("ad/") || path.startsWith("bg/")) { w = 640; h = 260; }
        else if (path.startsWith("avatar/") || path.startsWith("frame/") || path.startsWith("icon/")) { w = 120; h = 120; }
        int hash = path.hashCode();
        Color base = Color.getHSBColor(((hash >>> 8) & 0xff) / 255f, 0.45f, 0.85f);
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(base);
        g.fillRect(0, 0, w, h);
        // a darker band, so covers are not a flat field
        g.setColor(base.darker());
        g.fillRect(0, h * 2 / 3, w, h / 6);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        byte[] bytes = out.toByteArray();
        CACHE.put(path, bytes);
        return bytes;
    }
}
