/*
 * Converts images between Base64 strings, byte arrays, files, URLs, Views and Bitmap objects, and
 * shrinks them by pixel scaling or by JPEG quality before writing to disk. Decoding from files or
 * bytes mostly uses BitmapFactory in two passes: a bounds-only pass reads the size, then a second
 * pass decodes with an inSampleSize computed from the limits. Writing opens a FileOutputStream and
 * calls Bitmap.compress. The gallery methods render a View through loadBitmapFromView, write it
 * under the external storage root, then hand the path to FileUtils. Calls share no mutable state;
 * the only shared values are the two byte limits used by the scaleBitmapPixel overloads.
 */
package com.torbenia.wwdz.common.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;

import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.R;
import com.torbenia.wwdz.common.permission.IPermissionCallback;
import com.torbenia.wwdz.common.permission.PermissionResult;
import com.torbenia.wwdz.common.permission.PermissionUtil;
import com.torbenia.wwdz.lib.utils.FileUtils;
import com.torbenia.wwdz.wwdzutils.WwdzToastUtils;

import com.bumptech.glide.Glide;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BitmapUtil {

    /**
     * 大图压缩的内存上限.
     */
    private static final int MAX_MEMORY = 10 * 1024 * 1024;
    /**
     * 小图压缩的内存上限.
     */
    private static final int NORM_MEMORY = 2 * 1024 * 1024;


    /**
     * Picks the unit that getBitMapSize returns; the switch there matches on the constant itself,
     * not on its number.
     */
    public enum MemoryUnit {
        MB(3),
        KB(2),
        B(1);

        private int unit;

        MemoryUnit(int unit) {
            this.unit = unit;
        }
    }

    /**
     * Accepts either bare Base64 or a data URI. A string starting with "data:image" is cut at its
     * first comma and only the rest is decoded. Null input, a data URI with no comma, or invalid
     * Base64 all throw inside the try and give null. Bytes that are not an image also give null,
     * from decodeByteArray.
     */
    public static Bitmap base64ToBitmap(String base64) {
        Bitmap bitmap = null;
        try {
            byte[] bytes = Base64.decode(base64.startsWith("data:image") ? base64.split(",")[1] : base64, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 预留的图片压缩，目前原样返回.
     *
     * @param unscaledBitmap 原始图片
     * @return 原始图片
     */
    public static Bitmap compressImage(Bitmap unscaledBitmap) {
        // The argument comes back unchanged, so a null bitmap from loadBitmapFromView reaches the
        // compress call in the gallery methods as null.
        return unscaledBitmap;
    }

    /**
     * 取出data:image形式字符串中的Base64内容.
     *
     * @param content 待判断字符串
     * @return Base64内容，不是data:image形式时返回空串
     */
    public static String isBase64(String content) {
        // Only a string starting with "data:image" yields anything, and the result is what follows
        // the first comma; "data:image/png;base64,AAAA" gives "AAAA". Such a string with no comma
        // throws ArrayIndexOutOfBoundsException, which is not caught here.
        String base64 = "";
        if (!TextUtils.isEmpty(content)) {
            if (content.startsWith("data:image")) {
                base64 = content.split(",")[1];
            }
        }
        return base64;
    }

    /**
     * 将bitmap转为base64字符串.
     *
     * @param bitmap bitmap
     * @return base64
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        // A null bitmap gives null. The output is JPEG at quality 100, and Base64.DEFAULT wraps
        // lines and ends with a newline, so a caller that needs a single-line string must strip
        // them.
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                // Closing a ByteArrayOutputStream has no effect, so toByteArray still returns the
                // data afterwards and the second close in finally is harmless.
                baos.flush();
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 将byte数组转换成bitmap.
     *
     * @param bytearr 字节数组
     * @return bitmap
     */
    private static Bitmap byteToBitmap(byte[] bytearr) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A sample size of 2 halves each side, so a 1080x1920 image decodes at 540x960, a quarter
        // of the pixels and memory. Bytes that cannot be decoded give null.
        options.inSampleSize = 2;

        InputStream input = new ByteArrayInputStream(bytearr);
        SoftReference softRef = new SoftReference<>(BitmapFactory.decodeStream(input, null, options));
        // The bitmap is taken out of the SoftReference straight away into a strong local, which
        // keeps it reachable from then on.
        Bitmap bitmap = (Bitmap) softRef.get();

        try {
            input.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    /**
     * 质量压缩到指定大小并写入文件.
     * @param originBitmap
     * @param toFile
     * @throws IOException
     */
    private static void compressAndGenImage(Bitmap originBitmap, String toFile, int compressSizeKB)
            throws IOException {
        // The first encode at quality 100 happens before the loop, so an image already at or under
        // the target is written at full quality with no retry.
        int per = 100;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        originBitmap.compress(Bitmap.CompressFormat.JPEG, per, byteArrayOutputStream);
        // Each pass re-encodes the whole bitmap with quality 10 lower, starting at 100. The size
        // is whole KB from integer division, so 1535 bytes counts as 1 KB. Example: for a target
        // of 300, an image of 450 KB at quality 100 is retried at 90, 80 and so on until it
        // reaches 300 KB or less, or quality 0.
        while (((byteArrayOutputStream.toByteArray().length / 1024) > compressSizeKB) && per > 0) {
            byteArrayOutputStream.reset();//重置baos即清空baos
            per -= 10;//每次都减少10
            originBitmap.compress(Bitmap.CompressFormat.JPEG, per, byteArrayOutputStream);//这里压缩per%，把压缩后的数据存放到baos中
        }
        // The file at toFile is created or truncated. If quality reaches 0 and the data is still
        // over the target, the quality-0 bytes are written anyway. An IOException from opening or
        // writing goes to the caller.
        FileOutputStream fos = new FileOutputStream(toFile);
        fos.write(byteArrayOutputStream.toByteArray());
        fos.flush();
        fos.close();
    }

    /**
     * 获取Bitmap内存大小.
     *
     * @param b       图片管理
     * @param toTypes 转换类型
     * @return 转型返回值
     */
    public static int getBitMapSize(Bitmap b, BitmapUtil.MemoryUnit toTypes) {
        // A null or recycled bitmap reports 0 in every unit.
        if (null == b || b.isRecycled()) {
            return 0;
        }
        // Row stride times height. For example, a 1080x1920 ARGB_8888 bitmap has 4320 row bytes,
        // giving 8,294,400 B, which is 8100 KB and 7 MB after integer division.
        int bytes = b.getRowBytes() * b.getHeight();
        int mb = bytes / 1024 / 1024;
        int kb = bytes / 1024;

        switch (toTypes) {
            case MB:
                return mb;
            case KB:
                return kb;
            case B:
                return bytes;
            default:
                return 0;
        }
    }

    /**
     * 将bitmap转为byte[].
     *
     * @param bitmap    图片
     * @param isRecycle 是否回收
     * @return 字节数组
     */
    public static byte[] bmpToByteArray(Bitmap bitmap, boolean isRecycle) {
        // The bytes are encoded before any recycle, so the returned array stays valid. When
        // isRecycle is true the caller must not use the bitmap again. A null bitmap throws
        // NullPointerException.
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
        if (isRecycle) {
            bitmap.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取bitmap.
     *
     * @param filePath 文件路径
     * @param count    采样率
     * @return bitmap
     */
    public static Bitmap getBitmap(String filePath, Integer count) {
        Bitmap bitmap;
        // count is unboxed into inSampleSize, so a null count throws NullPointerException.
        // BitmapFactory rounds a sample size that is not a power of two down to one, so 3 acts as
        // 2. RGB_565 uses 2 bytes per pixel and drops alpha. A missing or undecodable file gives
        // null.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inSampleSize = count;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        bitmap = BitmapFactory.decodeFile(filePath, options);
        return bitmap;
    }

    /**
     * bitmap缩放到指定宽高.
     *
     * @param bitmap 图片
     * @param width  目标宽
     * @param height 目标高
     * @return bitmap
     */
    public static Bitmap getCutBitmap(Bitmap bitmap, int width, int height) {
        // Each axis is scaled on its own, so the aspect ratio is not kept. A 200x100 bitmap asked
        // for 100x100 gets scales 0.5 and 1.0 and is squeezed horizontally. Filtering is on for
        // smoother output.
        float widthScale = width / (float) bitmap.getWidth();
        float heightScale = height / (float) bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale(widthScale, heightScale);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 从图片路径中解析宽高（形如 宽x高.），解析失败返回Pair(0, 0).
     *
     * @param path 图片路径
     * @return 解析失败返回Pair(0, 0)
     */
    public static Pair<Integer, Integer> getImageWidthAndHeight(String path) {
        if (TextUtils.isEmpty(path)) {
            return new Pair<>(0, 0);
        }
        // The match needs digits, a lowercase x, digits, then a literal dot. "cover_750x1334.jpg"
        // gives (750, 1334). "750X1334.jpg", or a size with no dot after it, gives (0, 0). find()
        // uses the first match anywhere in the path. A number too large for int throws
        // NumberFormatException, which the catch turns into (0, 0).
        String regex = "(\\d+x\\d+)\\.";
        Pattern pattern = Pattern.compile(regex);
        try {
            Matcher matcher = pattern.matcher(path);
            if (matcher.find()) {
                String[] xp = matcher.group(1).split("x");
                return new Pair<>(Integer.valueOf(xp[0]), Integer.valueOf(xp[1]));
            }
        } catch (Exception e) {
            //ignore
        }

        return new Pair<>(0, 0);
    }

    /**
     * 获取本地图片的宽X高.
     */
    public static Pair<Integer, Integer> getImageWidthHeight(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode reads the header without allocating pixels. If the file cannot be
        // decoded, outWidth and outHeight are set to -1, and those values are returned.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        //获得图片宽高
        int width = options.outWidth;
        int height = options.outHeight;
        // 读取图片属性信息
        int orientation = ExifInterface.ORIENTATION_NORMAL;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // EXIF rotations of 90 or 270 degrees mean the stored pixels are sideways relative to how
        // the image is shown. A stored 4000x3000 photo tagged ROTATE_90 is reported as (3000,
        // 4000).
        if (orientation == ExifInterface.ORIENTATION_ROTATE_90 || orientation == ExifInterface.ORIENTATION_ROTATE_270) {
            width = options.outHeight;
            height = options.outWidth;
        }
        return new Pair<>(width, height);
    }

    /**
     * 目录不存在时创建，并返回该目录.
     *
     * @param url 路径
     * @return 文件
     */
    private static File getPath(String url) {
        // mkdir creates only the last path segment, and its result is not checked, so the returned
        // File may name a directory that still does not exist.
        File path = new File(url);
        if (!path.exists()) {
            path.mkdir();
        }
        return path;
    }

    /**
     * http图片转bitmap.
     *
     * @param httpUrl 网址
     * @return bitmap
     */
    public static Bitmap httpToBitmap(String httpUrl) {
        // The default resource is loaded before the URL is tried, and it must be a BitmapDrawable
        // or the cast throws. Glide's get() blocks until the load ends. Any exception from the
        // load, including interruption or a failed request, returns the default bitmap instead.
        BitmapDrawable bitmapDrawable = (BitmapDrawable) AppUtil.get().getApplication().getDrawable(R.drawable.base_bg_share_xcx_default);
        if (!TextUtils.isEmpty(httpUrl)) {
            try {
                // Integer.MIN_VALUE 表示按原始尺寸加载
                return Glide.with(AppUtil.get().getApplication()).asBitmap().load(httpUrl)
                        .into(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
            } catch (Exception e) {
                return bitmapDrawable.getBitmap();
            }
        } else {
            return bitmapDrawable.getBitmap();
        }
    }

    /**
     * 加载视图到bitmap.
     *
     * @param content View
     * @return bitmap
     */
    public static Bitmap loadBitmapFromView(View content) {
        Bitmap bitmap = null;
        try {
            // A NestedScrollView reports only its viewport height, so its children's heights are
            // added to capture the whole scrollable content. A 1920 px viewport holding one 4000
            // px child yields a 4000 px tall bitmap.
            int width = content.getWidth();
            int height = content.getHeight();
            if (content instanceof NestedScrollView) {
                NestedScrollView s = (NestedScrollView) content;
                height = 0;
                for (int i = 0; i < s.getChildCount(); i++) {
                    height += s.getChildAt(i).getHeight();
                }
            }
            // A view not yet laid out has zero width or height, and then null is returned. An
            // OutOfMemoryError while allocating also ends with null.
            if (width != 0 && height != 0) {
                Bitmap drawn = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(drawn);
                // The canvas is filled white first, so transparent parts of the view come out
                // white rather than black when later saved as JPEG.
                canvas.drawColor(Color.WHITE);
                content.draw(canvas);
                bitmap = drawn;
            }
        } catch (OutOfMemoryError e) {
            e.getStackTrace();
        }
        return bitmap;
    }

    /**
     * 作用同{@link #loadBitmapFromView(View)}, 适用于View还未完成绘制的情况
     *
     * @param view   View
     * @param width  宽
     * @param height 高
     * @return bitmap
     */
    public static Bitmap loadBitmapFromViewHasNotDraw(View view, int width, int height) {
        // The first layout gives the view a frame. The EXACTLY specs then force the measured size
        // to width x height. The second layout applies that size so loadBitmapFromView reads
        // non-zero values from getWidth and getHeight.
        view.layout(0, 0, width, height);
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return BitmapUtil.loadBitmapFromView(view);
    }

    /**
     * 生成随机的图片名称
     *
     * @return 文件名称
     */
    public static String randomFileName() {
        // System.nanoTime is a monotonic counter, not wall-clock time, so the number in the name
        // does not give the save time.
        String name = "im_bitmap_" + System.nanoTime() + ".jpg";
        return name;
    }

    /**
     * 对bitamap进行压缩
     *
     * @param srcPath   原图地址
     * @param maxWidth  最大宽
     * @param maxHeight 最大高
     * @return bitmap
     */
    private static Bitmap ratio(String srcPath, float maxWidth, float maxHeight) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // Two passes: the first only fills outWidth and outHeight, and the second decodes pixels
        // with the sample size worked out between them.
        newOpts.inJustDecodeBounds = true;
        newOpts.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap bitmap;
        // 开始读入图片，此时把options.inJustDecodeBounds 设回true了
        BitmapFactory.decodeFile(srcPath, newOpts);
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        float hh = maxHeight;
        float ww = maxWidth;
        // 缩放比，由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
        int be = 1;//be=1表示不缩放
        // When maxWidth equals maxHeight the sample size is always 2, whatever the image size: an
        // 800x600 file with 1080x1080 limits still decodes at 400x300. Otherwise the ratio is
        // truncated: 3000x2000 with maxWidth 1080 gives 2, not 2.78, and decodes at 1500x1000,
        // still above the limit. A square image with unequal limits matches no branch and keeps 1.
        if (hh == ww) {
            be = 2;
        } else if (w > h && w > ww) {//如果宽度大的话根据宽度固定大小缩放
            be = (int) (w / ww);
        } else if (w < h && h > hh) {//如果高度高的话根据高度固定大小缩放
            be = (int) (h / hh);
        }
        if (be <= 0) {
            // Keeps inSampleSize at least 1, the smallest value the decoder treats as no scaling.
            be = 1;
        }
        newOpts.inSampleSize = be;//设置缩放比例
        bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
        return bitmap;
    }

    public static void ratioAndGenThumb(Bitmap originBitmap, String toFile, float maxWidth, float maxHeight)
            throws FileNotFoundException {
        // The bitmap overload re-encodes in memory before resampling, and storeImage writes the
        // result as JPEG at quality 100. A FileNotFoundException from opening toFile reaches the
        // caller.
        Bitmap bitmap = ratio(originBitmap, maxWidth, maxHeight);
        storeImage(bitmap, toFile);
    }

    /**
     * 释放ImageView资源.
     *
     * @param view view
     */
    public static void recycleImageView(View view) {
        if (null == view) {
            return;
        }

        // Only an ImageView holding a BitmapDrawable is handled; other views and drawables are
        // left as they are. The image is detached before recycle so the view never draws a
        // recycled bitmap. Any other holder of the same Bitmap instance can no longer draw it.
        if (view instanceof ImageView) {
            ImageView imageView = (ImageView) view;
            Drawable drawable = imageView.getDrawable();
            if (drawable instanceof BitmapDrawable) {
                Bitmap bmp = ((BitmapDrawable) drawable).getBitmap();
                if (bmp != null && !bmp.isRecycled()) {
                    imageView.setImageBitmap(null);
                    bmp.recycle();
                }
            }
        }
    }

    /**
     * 保存位图到路径.
     *
     * @param path   路径
     * @param bitmap 图片
     * @return String
     */
    public static String saveBitmapToFile(String path, Bitmap bitmap) {

        // path is joined to the file name with no separator, so it must end with one. "files/pics"
        // gives a file named "picsim_bitmap_<n>.jpg" beside the pics folder, not inside it. Write
        // errors are only printed, and the absolute path is returned even then.
        File file1 = new File(path);
        if (!file1.exists()) {
            file1.mkdirs();
        }
        File appDir = new File(path + randomFileName());

        try {
            if (!appDir.exists()) {
                appDir.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(appDir);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return appDir.getAbsolutePath();
    }

    /**
     * 根据base64字符串保存图片到本地.
     *
     * @param dictionary 存放位置
     * @param context    Context
     * @param imgBase64  Base64
     * @return 路径
     */
    public static String saveImageFromBase64(String dictionary, Context context, String imgBase64) {

        try {
            // NO_WRAP decoding expects bare Base64. A string still carrying its data:image prefix
            // fails to decode, and null is returned, so callers strip it first, for example with
            // isBase64. The image is decoded at half size by byteToBitmap, saved as PNG under a
            // nanoTime name, copied to DCIM, and then recycled.
            byte[] data = Base64.decode(imgBase64, Base64.NO_WRAP);
            Bitmap bitmap = byteToBitmap(data);

            if (bitmap != null) {
                String path = saveImageFromBitmap(dictionary, bitmap, Bitmap.CompressFormat.PNG, null);
                FileUtils.get().copyFileToDICM(context, path);
                bitmap.recycle();

                return path;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 根据bitmap保存图片到本地目录.
     *
     * @param dictionary       存放位置
     * @param bitmap           Bitmap
     * @param compressorFormat 格式
     * @param uniqueName       文件名
     * @return 路径
     */
    public static String saveImageFromBitmap(String dictionary, Bitmap bitmap, Bitmap.CompressFormat compressorFormat, String uniqueName) {

        if (bitmap != null) {
            // The format argument picks the suffix and the encoding: PNG for PNG, otherwise JPEG
            // at quality 100.
            String suffix = compressorFormat == Bitmap.CompressFormat.PNG ? ".png" : ".jpg";
            // dictionary is joined directly to the name, so it must end with a separator and
            // already exist; this overload does not create directories. An empty or null
            // uniqueName becomes the nanoTime value, so "out/" with PNG gives
            // "out/<nanoTime>.png". If the file cannot be opened, the exception is printed and
            // null is returned.
            String path = dictionary + (TextUtils.isEmpty(uniqueName) ? String.valueOf(System.nanoTime()) : uniqueName) + suffix;
            File appDir = new File(path);
            try {
                if (!appDir.exists()) {
                    appDir.createNewFile();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                OutputStream fOut = new FileOutputStream(path);
                bitmap.compress(compressorFormat == Bitmap.CompressFormat.PNG ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, fOut);
                fOut.close();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }

            return path;
        }

        return null;
    }

    /**
     * 根据R.*资源保存图片到本地目录.
     *
     * @param dictionary 存放位置
     * @param context    Context
     * @param resId      资源Id
     * @return 路径
     */
    public static String saveImageFromDrawable(String dictionary, Context context, int resId) {

        // The cast requires a bitmap-backed resource; a vector or shape drawable throws
        // ClassCastException, which is not caught here. The file is always written as JPEG at
        // quality 100.
        BitmapDrawable drawable = (BitmapDrawable) context.getResources().getDrawable(resId);

        return BitmapUtil.saveImageFromBitmap(dictionary, drawable.getBitmap(), Bitmap.CompressFormat.JPEG, null);
    }

    /**
     * 统一保存图片到本地.
     */
    public static void saveImageToGallery(Activity activity, View view) {
        // Delegates with showToast set to true, so a success message is shown.
        saveImageToGallery(activity, view, true);
    }

    /**
     * JS分享转换Bitmap.
     * showToast为FALSE表示不需要提示语
     *
     * @param content   View
     * @param showToast 是否提示
     * @param context   Context
     * @return 保存路径，失败返回空串
     */
    public static String saveJsImageToGallery(View content, boolean showToast,Context context) {
        // Unlike saveImageToGallery, this runs straight away with no storage permission check and
        // returns the path, or "" when the view is null or any step fails. The folder under the
        // external storage root is created by getPath if its parent exists. The file name uses the
        // current time in milliseconds, so two saves in the same millisecond share a name.
        if (content == null) {
            return "";
        }
        String fileName = "wwdz_" + System.currentTimeMillis() + ".jpg";
        String imageLocalUrl = Environment.getExternalStorageDirectory().getAbsolutePath() + "/com.torbenia.wwdz.b2b/";

        content.setDrawingCacheEnabled(true);
        content.setDrawingCacheQuality(1024 * 1024);
        content.setDrawingCacheBackgroundColor(Color.WHITE);
        File file = new File(getPath(imageLocalUrl), fileName);
        // try-with-resources closes the stream again after the explicit close; a second close on a
        // FileOutputStream has no effect.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            Bitmap contentBitmap = loadBitmapFromView(content);
            Bitmap bitmap = compressImage(contentBitmap);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);

            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return "";
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } catch (Exception e) {
            Log.e("异常", e.getMessage());
            content.destroyDrawingCache();
            return "";
        }
        content.destroyDrawingCache();
        if (showToast) {
            WwdzToastUtils.toastShortMessage(AppUtil.get().getApplication(), "图片保存成功");
        }
        String path = imageLocalUrl + fileName;
        FileUtils.get().refreshGallery(context,path);
        return path;
    }

    /**
     * 保存图片到本地.
     *
     * @param content View
     * @param showToast 是否提示
     */
    public static void saveImageToGallery(Activity activity, View content, boolean showToast) {
        // All the work happens inside the permission callback, only once both storage permissions
        // are granted. The method returns nothing, so the saved path is not reported back. A
        // refusal opens the permission settings dialog on the top activity.
        String[] permissions = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        PermissionUtil.checkSelfPermission(AppUtil.get().getApplication(), permissions, new IPermissionCallback() {
            @Override
            public void onResult(boolean grant, List<PermissionResult> permissionResultList) {
                if (grant) {
                    if (content == null) {
                        return;
                    }
                    String fileName = "wwdz_" + System.currentTimeMillis() + ".jpg";
                    String imageLocalUrl = Environment.getExternalStorageDirectory().getAbsolutePath() + "/com.torbenia.wwdz.b2b/";

                    content.setDrawingCacheEnabled(true);
                    content.setDrawingCacheQuality(1024 * 1024);
                    content.setDrawingCacheBackgroundColor(Color.WHITE);
                    File file = new File(getPath(imageLocalUrl), fileName);
                    try (FileOutputStream fos = new FileOutputStream(file)) {
                        Bitmap contentBitmap = loadBitmapFromView(content);
                        Bitmap bitmap = compressImage(contentBitmap);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);

                        fos.flush();
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        Log.e("异常", e.getMessage());
                        content.destroyDrawingCache();
                        return;
                    }
                    content.destroyDrawingCache();
                    if (showToast) {
                        WwdzToastUtils.toastShortMessage(AppUtil.get().getApplication(),"图片已保存到手机相册~");
                    }

                    String path = imageLocalUrl + fileName;
                    FileUtils.get().refreshGallery(activity, path);
                } else {
                    PermissionUtil.showPermissionSettingDialog(PageStackManager.getInstance().getTopActivity(), permissionResultList);
                }
            }
        });


    }

    /**
     * 压缩图片.
     *
     * @param bitmap 原始图片
     * @param size   压缩多大
     * @return 压缩后的图片
     */
    public static Bitmap scaleBitmapPixel(Bitmap bitmap, int size) {
        // size is in bytes. A null bitmap measures 0, so with a positive size it is returned as
        // null at once. A bitmap exactly at the limit is not under it and goes through at least
        // one pass.
        int curSize = getBitMapSize(bitmap, MemoryUnit.B);
        if (curSize < size) {
            return bitmap;
        }

        Bitmap compressBitmap = bitmap;
        if (bitmap != null) {
            float scale = 1;
            // Each pass scales the previous result, not the original, by a factor that drops by
            // 0.1, so the shrink compounds. A 4000x3000 ARGB_8888 bitmap (48,000,000 B) against
            // 10,485,760 B goes to 3600x2700 at 0.9, 2880x2160 at 0.8 and 2016x1512 at 0.7, all
            // still too big. At 0.6 it reaches about 1210x907, near 4.4 MB, and is returned.
            while (true) {
                scale = scale - 0.1f;
                Matrix m = new Matrix();
                m.setScale(scale, scale);
                compressBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
                if (compressBitmap == null) {
                    break;
                }

                if (getBitMapSize(compressBitmap, MemoryUnit.B) > size) {
                    bitmap = compressBitmap;
                } else {
                    return compressBitmap;
                }
            }
        }
        return bitmap;
    }

    /**
     * 压缩图片到内存，小图.
     *
     * @param bitmap 图片
     * @return 压缩后图片
     */
    public static Bitmap scaleBitmapPixelSmall(Bitmap bitmap) {
        // Uses the 2 MB NORM_MEMORY limit.
        return scaleBitmapPixel(bitmap, NORM_MEMORY);
    }

    /**
     * 压缩图片到内存，大图.
     *
     * @param bitmap 图片
     * @return 压缩后图片
     */
    public static Bitmap scaleBitmapPixel(Bitmap bitmap) {
        // Uses the 10 MB MAX_MEMORY limit.
        return scaleBitmapPixel(bitmap, MAX_MEMORY);
    }

    /**
     * 比例压缩并重新生成新的图片.
     *
     * @param from      原始图片路径
     * @param toFile    新图片路径
     * @param maxWidth  最大宽
     * @param maxHeight 最大高
     * @param delOld    true 处理完后删除源文件
     */
    public static void ratioAndGenThumb(String from, String toFile, float maxWidth, float maxHeight, boolean delOld)
            throws FileNotFoundException {
        // The source file is deleted only after storeImage returns. If opening toFile throws
        // FileNotFoundException, the source is kept. The result of delete is not checked.
        Bitmap bitmap = ratio(from, maxWidth, maxHeight);
        storeImage(bitmap, toFile);
        if (delOld) {
            File file = new File(from);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * 根据图片的路径获取bitmap.
     *
     * @param url     图片的路径
     * @return bitmap
     */
    public static Bitmap getBitmap(String url) {
        Bitmap bm;
        try {
            URL aURL = new URL(url);
            URLConnection conn = aURL.openConnection();
            // Reading the content length makes the connection on its own, so the later connect()
            // call does nothing. The cast means a URL whose connection is not HTTP throws
            // ClassCastException, and null is returned. Any failure returns null, including
            // network access attempted on the main thread.
            int length = ((HttpURLConnection) conn).getContentLength();
            conn.connect();

            InputStream is = conn.getInputStream();
            // 长度未知时使用默认缓冲区大小
            BufferedInputStream bis = length > 0 ? new BufferedInputStream(is, length) : new BufferedInputStream(is);
            bm = BitmapFactory.decodeStream(bis);
            bis.close();
            is.close();
            return bm;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 等比例压缩并重新生成新的图片.
     *
     * @param filePath 原始图片
     * @param toFile   新图片路径
     * @param delOld   true 处理完后删除源文件
     */
    public static void compressAndGenImage(String filePath, String toFile, int compressSizeKB, boolean delOld) throws IOException {
        // The file is decoded at full resolution in RGB_565, then re-encoded with falling JPEG
        // quality until it fits compressSizeKB. The source is deleted only after the new file is
        // written.
        Bitmap bitmap = getBitmap(filePath, 1);
        compressAndGenImage(bitmap, toFile, compressSizeKB);

        if (delOld) {
            File file = new File(filePath);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * 对bitamap进行压缩.
     *
     * @param inBitmap  原始图片
     * @param maxWidth  最大宽
     * @param maxHeight 最大高
     * @return bitmap
     */
    private static Bitmap ratio(Bitmap inBitmap, float maxWidth, float maxHeight) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        inBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // If the quality-100 JPEG is over 1024 KB it is re-encoded once at 50. A 1500 KB encoding
        // is replaced, while 1000 KB is kept at 100. The pixel sampling below then works on these
        // bytes.
        if ((baos.toByteArray().length / 1024) > 1024) {//大于1M时降低质量重新压缩
            baos.reset();
            inBitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        Bitmap bitmap;
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        newOpts.inJustDecodeBounds = true;
        newOpts.inPreferredConfig = Bitmap.Config.RGB_565;
        // 开始读入图片，此时把options.inJustDecodeBounds 设回true了
        BitmapFactory.decodeStream(isBm, null, newOpts);
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        float hh = maxHeight;
        float ww = maxWidth;
        // 缩放比，由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
        int be = 1;//be=1表示不缩放
        // This overload has no equal-limits branch. A 1080x2400 portrait with 720x1280 limits
        // gives (int)(2400 / 1280) = 1 and is decoded at full size, still taller than the limit.
        if (w > h && w > ww) {//如果宽度大的话根据宽度固定大小缩放
            be = (int) (w / ww);
        } else if (w < h && h > hh) {//如果高度高的话根据高度固定大小缩放
            be = (int) (h / hh);
        }
        if (be <= 0) {
            be = 1;
        }
        newOpts.inSampleSize = be;//设置缩放比例
        // 重新读入图片，注意此时已经把options.inJustDecodeBounds 设回false了
        isBm = new ByteArrayInputStream(baos.toByteArray());
        bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
        return bitmap;
    }

    /**
     * 根据bitmap保存图片到本地目录.
     *
     * @param dictionary       存放位置
     * @param bitmap           Bitmap
     * @param compressorFormat 格式
     * @param uniqueName       文件名
     * @param saveQuality      0~100质量
     * @return 路径
     */
    public static String saveImageFromBitmap(String dictionary, Bitmap bitmap, Bitmap.CompressFormat compressorFormat, String uniqueName, int saveQuality) {
        // Same as the six-argument version with the success toast turned off.
        return saveImageFromBitmap(dictionary, bitmap, compressorFormat, uniqueName, saveQuality, false);
    }

    /**
     * 根据bitmap保存图片到本地目录.
     *
     * @param dictionary       存放位置
     * @param bitmap           Bitmap
     * @param compressorFormat 格式
     * @param uniqueName       文件名
     * @param saveQuality      0~100质量
     * @param toast            是否提示：图片保存成功
     * @return 路径
     */
    public static String saveImageFromBitmap(String dictionary, Bitmap bitmap, Bitmap.CompressFormat compressorFormat, String uniqueName, int saveQuality, boolean toast) {
        if (dictionary == null) {
            // A null dictionary falls back to DCIM/Camera under the external storage root, ending
            // with a separator so the file name can be appended directly.
            dictionary = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
        }
        if (bitmap != null) {
            String suffix = compressorFormat == Bitmap.CompressFormat.PNG ? ".png" : ".jpg";
            File file = new File(dictionary);
            // Unlike the four-argument overload, missing directories are created here with mkdirs.
            if (!file.exists()) {
                file.mkdirs();
            }
            String path = dictionary + (TextUtils.isEmpty(uniqueName) ? String.valueOf(System.nanoTime()) : uniqueName) + suffix;
            try {
                OutputStream fOut = new FileOutputStream(path);
                // The quality must be within 0–100. The data is JPEG whatever the suffix.
                bitmap.compress(Bitmap.CompressFormat.JPEG, saveQuality, fOut);
                fOut.close();
                // The toast and the returned path follow only a successful write and close. Open
                // or write failures are printed and give null, as does a null bitmap.
                if (toast) {
                    WwdzToastUtils.toastShortMessage(AppUtil.get().getApplication(), "图片保存成功");
                }
                return path;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * The file is always written as JPEG at quality 100. A FileNotFoundException from opening
     * pathName reaches the caller, while flush and close errors are only printed. The finally
     * block closes the stream even if compress throws.
     */
    private static void storeImage(Bitmap image, String pathName) throws FileNotFoundException {
        FileOutputStream fos = new FileOutputStream(pathName);
        try {
            image.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
