/*
 * Handles the showCommentInputView call from Flutter by opening the native comment dialog through
 * ArticleService on the top activity. The video id, placeholder and pop text come from the
 * CommentInputModel arguments, along with the comment strings pulled out of easyList. When the
 * model is empty, empty strings and an empty list are passed instead.
 */
package com.torbenia.wwdz.flutter.plugin;

import androidx.annotation.NonNull;

import com.torbenia.wwdz.common.service.ArticleService;
import com.torbenia.wwdz.common.service.ServiceUtil;
import com.torbenia.wwdz.common.utils.PageStackManager;
import com.torbenia.wwdz.hybridflutter.container.plugin.FlutterPlugin;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.List;

public class CommentInputDialogPlugin extends FlutterPlugin<CommentInputDialogPlugin.CommentInputModel> {

    @Override
    public void onMethodCall(@NonNull CommentInputModel commentInputModel, @NonNull MethodChannel.Result result) {
        ArticleService articleService = ServiceUtil.getArticleService();
        // When no ArticleService is available, nothing is opened and the call returns without
        // replying through result.
        if (articleService != null) {
            String vid = "";
            String placeHolder = "";
            String popText = "";
            List<String> comments = new ArrayList<>();
            if(WwdzCommonUtils.isNotEmpty(commentInputModel)){
                vid = commentInputModel.videoId;
                placeHolder = commentInputModel.placeholder;
                popText = commentInputModel.popText;
                // Each EasyModel contributes only its comment text, in list order. For example,
                // two entries with comments "a" and "b" give the list ["a", "b"]. A null or empty
                // easyList leaves the list empty.
                if(commentInputModel.easyList != null && commentInputModel.easyList.size() > 0){
                    for (EasyModel easyModel : commentInputModel.easyList) {
                        comments.add(easyModel.comment);
                    }
                }
            }
            articleService.openCommentDialog(PageStackManager.getInstance().getTopActivity(), vid, placeHolder, popText, comments);
        }
    }

    @Override
    public String getMehodName() {
        return "showCommentInputView";
    }

    public static class CommentInputModel{
        public String videoId;

        public String placeholder;

        public String popText;

        public List<EasyModel> easyList;
    }

    public static class EasyModel{
        public String comment;
    }
}
