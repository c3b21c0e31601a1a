package com.torbenia.wwdz.common.view.richtext;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Comment box with mentions: setObject puts a RichObject ("@" + name) at the cursor, shown in the
 * foreground colour. A mention is deleted as a whole: delete() on a DEL key right after a mention
 * selects it, so the key removes all of it, and the OnREditInterface hears removeRich().
 */
public class DIalogREditText extends AppCompatEditText {

    private final List<RichObject> objects = new ArrayList<>();
    private int foregroundColor = Color.parseColor("#1078F1");
    private OnREditInterface onREditInterface;

    public DIalogREditText(Context context) {
        super(context);
    }

    public DIalogREditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DIalogREditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnREditInterface(OnREditInterface onREditInterface) {
        this.onREditInterface = onREditInterface;
    }

    public List<RichObject> getObjects() {
        return objects;
    }

    /**
     * Restores saved mentions; their text is expected to be in the box already or to be set next.
     */
    public void setObjects(List<RichObject> richObjects) {
        objects.clear();
        if (richObjects != null) {
            objects.addAll(richObjects);
        }
    }

    /**
     * Inserts rule + text at the cursor. When the rule was just typed (e.g. the user typed "@"),
     * that character is replaced.
     */
    public void setObject(RichObject richObject) {
        if (richObject == null) {
            return;
        }
        Editable editable = getText();
        if (editable == null) {
            return;
        }
        String rule = richObject.getObjectRule() == null ? "" : richObject.getObjectRule();
        String text = rule + (richObject.getObjectText() == null ? "" : richObject.getObjectText());
        int start = Math.max(getSelectionStart(), 0);
        if (!rule.isEmpty() && start >= rule.length() && editable.subSequence(start - rule.length(), start).toString().equals(rule)) {
            start -= rule.length();
            editable.delete(start, start + rule.length());
        }
        editable.insert(start, text);
        editable.setSpan(new ForegroundColorSpan(foregroundColor), start, start + text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        objects.add(richObject);
        setSelection(start + text.length());
    }

    /** Colour of the mention spans, applied to those already in the box too. */
    public void setForegroundColor(int color) {
        this.foregroundColor = color;
        Editable editable = getText();
        if (editable == null) {
            return;
        }
        for (ForegroundColorSpan span : editable.getSpans(0, editable.length(), ForegroundColorSpan.class)) {
            int start = editable.getSpanStart(span);
            int end = editable.getSpanEnd(span);
            editable.removeSpan(span);
            editable.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * For a DEL key with the cursor right after a mention: selects the mention and forgets it, so
     * the key press deletes it whole. Returns true when it did so.
     */
    public boolean delete(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_DEL || event == null || event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        Editable editable = getText();
        int cursor = getSelectionStart();
        if (editable == null || cursor <= 0 || cursor != getSelectionEnd()) {
            return false;
        }
        for (ForegroundColorSpan span : editable.getSpans(0, cursor, ForegroundColorSpan.class)) {
            int start = editable.getSpanStart(span);
            int end = editable.getSpanEnd(span);
            if (end == cursor) {
                String mention = editable.subSequence(start, end).toString();
                editable.removeSpan(span);
                for (int i = 0; i < objects.size(); i++) {
                    RichObject object = objects.get(i);
                    if (mention.equals(object.getObjectRule() + object.getObjectText())) {
                        objects.remove(i);
                        break;
                    }
                }
                setSelection(start, end);
                if (onREditInterface != null) {
                    onREditInterface.removeRich();
                }
                return true;
            }
        }
        return false;
    }

    public interface OnREditInterface {
        void removeRich();
    }
}
