/*
 * Checks that ImageLoader.show fetches a picture over HTTP, puts a bitmap into an ImageView, and
 * rewrites the URL before the request goes out. A local HttpServer answers every path with one
 * generated PNG and records each request URI. A Robolectric activity hosts a 120x80 ImageView. The
 * test pumps the main looper until a drawable appears, then checks the drawable and the first
 * recorded URI. tearDown resets Glide and stops the server so the next test starts clean.
 */
package com.torbenia.wwdz.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {

    /**
     * Set inside the test and stopped in tearDown; it stays null if the test fails before creating
     * it, hence the null check there.
     */
    private HttpServer server;

    @After
    public void tearDown() {
        // Drops Glide's singleton so a later test gets a new instance without this test's cached
        // images or requests.
        Glide.tearDown();
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void showLoadsTheSizedUrlIntoTheImageView() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank 40x30 RGB image encoded as PNG; only its decodability matters, not its pixels.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        // The handler runs on the server's thread while the test thread reads the list, so a
        // thread-safe list is used.
        List<String> requested = new CopyOnWriteArrayList<>();
        // Port 0 lets the system pick a free port, which is read back when the URL is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The root context matches every path, so the rewritten URL with its query still gets the
        // PNG.
        server.createContext("/", exchange -> {
            requested.add(exchange.getRequestURI().toString());
            exchange.getResponseHeaders().add("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ImageView imageView = new ImageView(activity);
        FrameLayout root = new FrameLayout(activity);
        // Gives the view a known 120 px width, from which the width in the expected query is
        // derived.
        root.addView(imageView, new FrameLayout.LayoutParams(120, 80));
        // Attaching the layout lets the ImageView be measured; Glide waits for a view's size
        // before loading into it.
        activity.setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/item/cover.png";
        ImageLoader.show(ImageLoader.Builder.withString(activity, url).centerCrop(true).build(), imageView);

        // Polls for up to 200 rounds of 50 ms, about 10 s; idling the main looper runs the posted
        // callbacks that deliver Glide's result to the view.
        for (int i = 0; i < 200 && imageView.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertNotNull(imageView.getDrawable());
        assertTrue(imageView.getDrawable() instanceof BitmapDrawable);
        // the url went through ImageUrlBeanLoader: width snapped to 50s, webp asked for
        assertEquals("/item/cover.png?imageView2/2/w/100/ignore-error/1/format/webp", requested.get(0));
    }
}
