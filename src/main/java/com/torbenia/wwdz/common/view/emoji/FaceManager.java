package com.torbenia.wwdz.common.view.emoji;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The built-in emoji set. In text an emoji is written as its code, e.g. "[微笑]"; shown, each known
 * code is drawn as its icon. Icons are drawn from the emoji characters the first time the list is
 * needed.
 */
public class FaceManager {

    private static final Pattern FACE_PATTERN = Pattern.compile("\\[[^\\[\\]]+?\\]");

    /** Code to emoji character, in panel order. */
    private static final String[][] FACES = {
            {"[微笑]", "😊"}, {"[大笑]", "😄"}, {"[偷笑]", "🤭"}, {"[流泪]", "😭"},
            {"[惊讶]", "😮"}, {"[害羞]", "😳"}, {"[思考]", "🤔"}, {"[生气]", "😠"},
            {"[点赞]", "👍"}, {"[鼓掌]", "👏"}, {"[握手]", "🤝"}, {"[加油]", "💪"},
            {"[OK]", "👌"}, {"[再见]", "👋"}, {"[爱心]", "❤"}, {"[玫瑰]", "🌹"},
    };

    private static final Map<String, Emoji> EMOJI_MAP = new LinkedHashMap<>();

    private static synchronized Map<String, Emoji> emojiMap() {
        if (EMOJI_MAP.isEmpty()) {
            for (String[] face : FACES) {
                Emoji emoji = new Emoji();
                emoji.setFilter(face[0]);
                emoji.setDesc(face[0].substring(1, face[0].length() - 1));
                emoji.setIcon(drawIcon(face[1], emoji.getWidth(), emoji.getHeight()));
                EMOJI_MAP.put(face[0], emoji);
            }
        }
        return EMOJI_MAP;
    }

    private static Bitmap drawIcon(String text, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(height * 0.8F);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        canvas.drawText(text, (width - bounds.width()) / 2F - bounds.left, (height - bounds.height()) / 2F - bounds.top, paint);
        return bitmap;
    }

    public static ArrayList<Emoji> getEmojiList() {
        return new ArrayList<>(emojiMap().values());
    }

    /** True when the text is exactly one known emoji code. */
    public static boolean isFaceChar(String faceChar) {
        return emojiMap().containsKey(faceChar);
    }

    /**
     * Sets content on the view with every known emoji code shown as its icon. With typing, the
     * cursor of an EditText stays where it was.
     */
    public static void handlerEmojiText(TextView comment, String content, boolean typing) {
        if (comment == null || content == null) {
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        Matcher matcher = FACE_PATTERN.matcher(content);
        int size = (int) (comment.getTextSize() * 1.2F);
        while (matcher.find()) {
            Emoji emoji = emojiMap().get(matcher.group());
            if (emoji == null || emoji.getIcon() == null) {
                continue;
            }
            Bitmap icon = Bitmap.createScaledBitmap(emoji.getIcon(), size, size, true);
            builder.setSpan(new ImageSpan(comment.getContext(), icon), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        int selection = comment.getSelectionStart();
        comment.setText(builder);
        if (typing && comment instanceof EditText && selection >= 0) {
            ((EditText) comment).setSelection(Math.min(selection, builder.length()));
        }
    }
}
