/*
 * Pairs the emoji panel's presenter with its view contract; the presenter fetches the list from
 * FaceManager on each call and keeps no copy.
 */
package com.torbenia.wwdz.common.view.emoji;

import com.torbenia.wwdz.common.mvp.BasePresent;
import com.torbenia.wwdz.common.mvp.IBaseView;

import java.util.ArrayList;

public class EmojiContact {
    public static class Present extends BasePresent<IView> {
        public ArrayList<Emoji> getEmoji() {
            return FaceManager.getEmojiList();
        }
    }

    public interface IView extends IBaseView {
    }
}
