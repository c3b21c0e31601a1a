/*
 * Runs WwdzCompressor on three files (a large noisy PNG, a small PNG and a text file) and collects
 * its results. The compressor emits PROCESS progress results followed by final results; the test
 * drops the progress results, waits for the rest with blockingGet, and reads them in source order.
 * Only the large image is expected to be written to the compressor's cache folder; the other two
 * come back as the same File.
 */
package com.torbenia.wwdz.compressor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs under Robolectric so the application, its files folder and the cache folder are available.
 */
@RunWith(RobolectricTestRunner.class)
public class WwdzCompressorTest {

    /**
     * A photo over the 100 KB minimum is compressed into the cache folder; a small photo and a
     * file of unknown type come back as they are. Each file ends in one SUCCESS result.
     */
    @Test
    public void compressesLargeImagesAndPassesOthersThrough() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File big = new File(app.getFilesDir(), "big.png");
        File small = new File(app.getFilesDir(), "small.png");
        File text = new File(app.getFilesDir(), "note.txt");
        // A 400x400 image is 160,000 random pixels, which PNG cannot shrink much, so the file ends
        // up well over the minimum size checked below.
        writeNoisePng(big, 400);
        // A 20x20 image holds only 400 pixels and stays under the minimum.
        writeNoisePng(small, 20);
        try (FileOutputStream out = new FileOutputStream(text)) {
            out.write("hello".getBytes());
        }
        assertTrue(big.length() > CompressDefault.DEFAULT_IMAGE_MIN_SIZE);

        // The registry only needs an owner object; this owner throws if anyone asks it for its
        // lifecycle.
        LifecycleRegistry lifecycle = new LifecycleRegistry(new LifecycleOwner() {
            @Override
            public Lifecycle getLifecycle() {
                throw new UnsupportedOperationException();
            }
        });
        // Set to RESUMED before start, so the compression is tied to a lifecycle that is already
        // active.
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        // Progress results are filtered out, and toList with blockingGet waits until the stream
        // completes; the indexes below assume one result per source in source order.
        List<CompressResult> results = WwdzCompressor.compress(app)
                .addSource(Arrays.asList(big, small, text))
                .start(lifecycle)
                .filter(result -> result.getState() != CompressResult.CompressState.PROCESS)
                .toList()
                .blockingGet();

        assertEquals(3, results.size());
        for (CompressResult result : results) {
            assertEquals(CompressResult.CompressState.SUCCESS, result.getState());
        }
        // Result 0 belongs to the big image and must be a new, existing file in the cache folder.
        File compressed = results.get(0).getCompressFile();
        assertNotEquals(big, compressed);
        assertTrue(compressed.exists());
        assertEquals(CompressFileUtil.getCacheFile(app), compressed.getParentFile());
        assertEquals(small, results.get(1).getCompressFile());
        assertEquals(text, results.get(2).getCompressFile());
    }

    private static void writeNoisePng(File file, int size) throws Exception {
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        // A fixed seed gives the same pixels and about the same file size on every run.
        Random random = new Random(1);
        for (int x = 0; x < size; x++) {
            for (int y = 0; y < size; y++) {
                image.setRGB(x, y, random.nextInt());
            }
        }
        ImageIO.write(image, "png", file);
    }
}
