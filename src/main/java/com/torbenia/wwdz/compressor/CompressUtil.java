/*
 * Classifies a file as an image or a video only by the lowercased ending of its name, without
 * opening or reading the file. Both checks are static and keep no state.
 */
package com.torbenia.wwdz.compressor;

import java.io.File;

public final class CompressUtil {

    public static boolean isImage(File file){
        // Lowercasing the name first makes the match ignore case, so "PHOTO.JPG" is treated like
        // "photo.jpg". Any name with a listed ending counts, whether or not the file exists.
        String name = file.getName().toLowerCase();
        return name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".gif") || name.endsWith(".bmp")
                || name.endsWith(".png") || name.endsWith("webp");
    }

    public static boolean isVideo(File file) {
        String name = file.getName().toLowerCase();
        // The uppercase literals are lowercased before comparison because name is already
        // lowercase; without that, an uppercase literal could never match.
        return name.endsWith(".mp4") || name.endsWith("mkv") || name.endsWith(".flv") || name.endsWith(".vob") ||
                name.endsWith(".ogv") || name.endsWith(".ogg") || name.endsWith(".drc") || name.endsWith(".mng") ||
                name.endsWith(".avi") || name.endsWith(".MTS".toLowerCase()) || name.endsWith(".M2TS".toLowerCase()) || name.endsWith(".TS".toLowerCase()) ||
                name.endsWith(".mov") || name.endsWith(".qt") || name.endsWith(".wmv") || name.endsWith(".yuv") || name.endsWith(".rm") ||
                name.endsWith("rmvb") || name.endsWith(".asf") || name.endsWith(".amw") || name.endsWith(".m4p") || name.endsWith(".mv4") ||
                name.endsWith(".mpg") || name.endsWith(".mp2") || name.endsWith(".mpeg") || name.endsWith(".webm") ||
                name.endsWith(".mpv") || name.endsWith(".mpg") || name.endsWith(".mpeg") || name.endsWith(".m2v") || name.endsWith(".m4v") || name.endsWith(".svi") || name.endsWith(".3gp") || name.endsWith(".3g2") || name.endsWith(".mxf") || name.endsWith(".roq") || name.endsWith(".nsv") ||
                name.endsWith(".f4v") || name.endsWith(".f4p") || name.endsWith(".f4a") || name.endsWith(".f4b");
    }
 }
