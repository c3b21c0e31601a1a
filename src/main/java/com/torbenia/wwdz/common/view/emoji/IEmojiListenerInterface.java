/*
 * Receives two events: a delete request, and a click on a given Emoji.
 */
package com.torbenia.wwdz.common.view.emoji;

public interface IEmojiListenerInterface {
    void emojiDelete();
    void emojiClick(Emoji emoji);
}
