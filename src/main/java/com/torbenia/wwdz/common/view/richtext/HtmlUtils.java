/*
 * Regex-based string helpers for rich-text HTML: they split content at img tags, strip tags to
 * plain text, pull out src values, and tint regex matches. Several share one test for a local
 * image, meaning a src starting with "content:" or "/storage". isReplace detects such images,
 * uploadImageTag turns content URIs into upload entries, and replaceHtmlSrcContent and
 * repairContent swap or drop local tags. All methods are static and hold no state, and the img
 * patterns mostly require a double-quoted src.
 */
package com.torbenia.wwdz.common.view.richtext;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.torbenia.wwdz.common.media.UploadFileManager;
import com.torbenia.wwdz.lib.utils.FileUtils;
import com.torbenia.wwdz.lib.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 这里处理一些字符串截取，判断等能力
 */

public class HtmlUtils {
    private static final String TAG="HtmlUtils --- >";

    /**
     * 根据img标签切分字符串
     * @param content
     * @return
     */
    public static List<String> cutStringByImgTag(String content){
        List<String> result=new ArrayList<>();
        // The match is non-greedy, so each tag is matched on its own. Only a double-quoted src and
        // a lowercase "<img" match.
        Pattern pattern = Pattern.compile("<img.*?src=\\\"(.*?)\\\".*?>");
        Matcher matcher = pattern.matcher(content);
        int lastIndex=0;
        while (matcher.find()) {
            if(matcher.start()>lastIndex){
                result.add(content.substring(lastIndex,matcher.start()));
            }
            result.add(content.substring(matcher.start(),matcher.end()));
            lastIndex=matcher.end();
        }
        // Adds any trailing text. For example, "a<img src=\"x\">b" yields "a", the whole tag and
        // "b", and empty content yields an empty list.
        if(lastIndex!=content.length()){
            result.add(content.substring(lastIndex,content.length()));
        }
        return result;
    }

    /**
     * 取出HTML的纯文本，去除Span标签,去除img标签,将换行的<br/>,换成\n
     * @param content
     * @return
     */
    public static String getHTMLStr(String content) {
        // Only the exact "<br/>" form becomes a newline; "<br>" or "<br />" are removed by the tag
        // strip below without leaving a line break.
        Pattern p_br = Pattern.compile("<br/>", Pattern.CASE_INSENSITIVE);

        Matcher m_br = p_br.matcher(content);

        content = m_br.replaceAll("\n"); // 将其它br符号转换为换行符

        Pattern p = Pattern.compile("<[^>]+>", Pattern.CASE_INSENSITIVE);

        Matcher m = p.matcher(content);

        String html = m.replaceAll(""); // 过滤html标签

        return html;
    }

    /**
     * 筛选img标签，返回其中的src路径
     * @param text
     * @return
     */
    public static String getImgSrc(String text){
        String result=null;
        // Group 2 is the tag's attribute text, and the tag name must be all lower or all upper
        // case.
        Pattern imgPattern = Pattern.compile("<(img|IMG)(.*?)(/>|></img>|>)");
        Matcher matchers = imgPattern.matcher(text);
        boolean haveImg=matchers.find();
        if(haveImg){
            while(haveImg) {
                String tempSelected = matchers.group(2);

                //获取src路径
                Pattern srcText = Pattern.compile("(src|SRC)=(\"|')(.*?)(\"|')");
                Matcher matcher = srcText.matcher(tempSelected);
                // Each tag found overwrites result, so with several tags the src of the last one
                // wins. Null comes back when no tag or src is found, and the src may use single or
                // double quotes.
                if(matcher.find()){
                    result=matcher.group(3);
                }

                haveImg = matchers.find();
            }

        }
        return result;
    }

    /**
     * 根据内容获取该内容下的文本或者其中的图片链接
     * @param content
     * @return
     */
    public static ArrayList<String> getTextFromHtml(String content,boolean queryImage){
        ArrayList<String> image=new ArrayList<>();
        ArrayList<String> text=new ArrayList<>();
        List<String> results= cutStringByImgTag(content);
        for (int i=0;i<results.size();i++){
            String item=results.get(i);
            if(item.contains("<img") && item.contains("src=")){
                image.add(getImgSrc(item));
            }else {
                text.add(item);
            }
        }
        // Both lists are built on every call; the flag only picks which one is returned.
        if(queryImage) {
            return image;
        }else {
            return text;
        }
    }

    /**
     * 标红
     * @param text
     * @param sapn
     * @return
     */
    public static SpannableStringBuilder highlight(String text, String sapn) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder(text);
        // sapn is compiled as a regex, so characters such as "." or "(" act as pattern syntax;
        // every match gets the same fixed foreground colour.
        Pattern pattern = Pattern.compile(sapn);
        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#EE5C42")), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;

    }

    public static boolean isLocalImage(String url){
        // Local means a content URI or a path under /storage; anything else counts as remote.
        return url.startsWith("content:")||url.startsWith("/storage");
    }

    /**
     * 判断输入的字符串中是否含有需要替换的图片
     * @param content
     * @return
     */
    public static boolean isReplace(String content){
        boolean r=false;
        Pattern pattern = Pattern.compile("<img\\s*([^>]*)\\s*src=\\\"(.*?)\\\"\\s*([^>]*)>", Pattern.CASE_INSENSITIVE);
        Matcher matcher=pattern.matcher(content);
        String url=null;
        // The loop stops at the first local src, so the result is true when any img tag points at
        // a local image.
        while (matcher.find()) {
            url=matcher.group(2);
            if(url==null){
                continue;
            }
            r=isLocalImage(url);
            if(r){
                break;
            }
        }
        return r;
    }

    /**
     * 替换图片路径内容
     * @param content
     * @param newContent
     * @return
     */
    public static String replaceHtmlSrcContent(String content,String newContent){
        Pattern pattern = Pattern.compile("<img\\s*([^>]*)\\s*src=\\\"(.*?)\\\"\\s*([^>]*)>", Pattern.CASE_INSENSITIVE);
        Matcher matcher=pattern.matcher(content);
        String url=null;
        String img=null;
        String img2=null;
        LogUtils.e(TAG+"replaceHtmlSrcContent:"+content);
        // The matcher keeps scanning the original string while content is reassigned, so earlier
        // replacements don't shift later matches. The whole tag, not just its src, becomes
        // newContent, and String.replace swaps every identical copy of it.
        while (matcher.find()) {
            url=matcher.group(2);
            img=matcher.group(0);
            img2=matcher.group(0);
            if(url!=null&&isLocalImage(url)){
                if(img2!=null&&img!=null){
                    content=content.replace(img2,newContent);
                }
            }
        }
        LogUtils.e(TAG+"replaceHtmlSrcContent: result"+content);
        return content;
    }

    /**
     * 修复路径
     * @param content html
     * @param newContent list
     */
    public static String repairContent(String content,List<String> newContent){
        Pattern pattern = Pattern.compile("<img\\s*([^>]*)\\s*src=\\\"(.*?)\\\"\\s*([^>]*)>", Pattern.CASE_INSENSITIVE);
        Matcher matcher=pattern.matcher(content);
        String url=null;
        String img=null;
        String img2=null;
        LogUtils.e(TAG+"repairContent:"+content+"；图片数组："+newContent);
        // Pairs list entries with local images in document order. For each entry, the matcher
        // moves to the next tag with a local src, passing non-local tags unchanged, rewrites that
        // src to the entry and breaks. With two local images and entries u1 and u2, the first src
        // becomes u1 and the second becomes u2.
        for(String item:newContent){
            while (matcher.find()) {
                url=matcher.group(2);
                img=matcher.group(0);
                img2=matcher.group(0);
                LogUtils.e(TAG+"repairContent: --- src:"+url+" --- img:"+img+" --- img2:"+img2);
                if(url!=null&&isLocalImage(url)){
                    if(img!=null) {
                        img = img.replace(url, item);
                    }
                    if(img2!=null && img!=null){
                        content=content.replace(img2,img);
                    }
                    /**
                     * 这里我们只处理一个情况
                     * 就是本次文本中，如果替换后还有剩余的本地图片连接，会自动忽略
                     */
                    break;

                }
            }
        }

        /**
         * 如果在替换完成后，还存在没有被替换的本地链接的情况，需要失败，这里的逻辑是，将没有被替换的图片链接，移除相应的标签
         */
        while (matcher.find()) {
            // Resumes where the pairing stopped, so local tags after the last one given an entry
            // are removed entirely; tags already rewritten lie behind the matcher.
            url=matcher.group(2);
            img=matcher.group(0);
            img2=matcher.group(0);
            if(url!=null&&isLocalImage(url)){

                if(img2!=null && img!=null){
                    content=content.replace(img2,"");
                }

            }
        }
        LogUtils.e(TAG+"repairContent: --- result:"+content);
        return content;
    }

    /**
     * 将source不允许的格式，替换为对应的格式
     * @param source
     * @param badCharacter
     * @param normalCharacter
     * @return
     */
    public static String replaceHtmlTag(String source,String badCharacter,String normalCharacter,String beforeNormal,String afterNormal){

        // badCharacter is used as the tag name and normalCharacter as the attribute name; both go
        // into the regexes unescaped.
        String tagName=badCharacter;
        String proType=normalCharacter;
        //html标签正则表达式，需要替换标签的名字 字符串替换
        String tagRegex = "<\\s*" + tagName + "\\s+([^>]*)\\s*";
        //属性正则表达式
        String proRegex = proType + "=\\s*\"([^\"]+)\"";
        //匹配表达式
        Pattern tagPattern = Pattern.compile(tagRegex, Pattern.CASE_INSENSITIVE);
        //创建属性匹配对象
        Pattern prpPattern = Pattern.compile(proRegex, Pattern.CASE_INSENSITIVE);
        //创建标签匹配对象
        Matcher tagMatcher = tagPattern.matcher(source);
        //创建查找的匹配对象
        Matcher prpMatcher;
        // Each tag match stops before the closing '>', which stays in the copied text. For "<img
        // src=\"a.png\">" with tag img, attribute src, beforeNormal "src=\"x/" and afterNormal
        // "\"", the result is "<img src=\"x/a.png\">".
        boolean result = tagMatcher.find();
        //sb是经过转换的字符串
        StringBuffer sb = new StringBuffer();
        //查找标签
        while (result) {
            StringBuffer sb1 = new StringBuffer("<" + tagName + " ");
            //查找标签中的属性
            prpMatcher = prpPattern.matcher(tagMatcher.group(1));
            // Only the first matching attribute in a tag is rewritten. A tag without it keeps its
            // attributes, but its opening is still rebuilt as "<", the given name and one space.
            if (prpMatcher.find()) {
                //转换属性节点为新的节点
                prpMatcher.appendReplacement(sb1, Matcher.quoteReplacement(beforeNormal + prpMatcher.group(1) + afterNormal));
            }
            prpMatcher.appendTail(sb1);
            //sb1即是新的标签
            tagMatcher.appendReplacement(sb, Matcher.quoteReplacement(sb1.toString()));
            result = tagMatcher.find();
        }
        tagMatcher.appendTail(sb);
        return sb.toString();
    }

    /**
     * 去除字符串首尾的某个字符
     * @param str
     * @param c
     * @return
     */
    public static String trimFirstAndLastChar(String str, String c) {
        boolean beginIndexFlag = true;
        boolean endIndexFlag = true;
        do {
            // With a one-character c, each pass cuts at most one c from each end. Math.max keeps
            // the end from falling before the start when the string is just c, so "/" becomes
            // empty and "/a/" becomes "a".
            int beginIndex = str.indexOf(c) == 0 ? 1 : 0;
            int endIndex = Math.max(beginIndex, str.lastIndexOf(c) + 1 == str.length() ? str.lastIndexOf(c) : str.length());
            str = str.substring(beginIndex, endIndex);
            beginIndexFlag = (str.indexOf(c) == 0);
            endIndexFlag = !str.isEmpty() && (str.lastIndexOf(c) + 1 == str.length());
        } while (beginIndexFlag || endIndexFlag);
        return str;
    }

    /**
     * 去除字符串末尾的某个字符
     * @param str
     * @param c
     * @return
     */
    public static String trimLastChar(String str, String c) {
        boolean endIndexFlag = true;
        // Each pass drops one trailing c.
        do {
            int beginIndex = 0;
            // For "abcc" and "c", the passes give "abc" and then "ab"; the empty check stops the
            // loop once everything has been trimmed.
            int endIndex = str.lastIndexOf(c) + 1 == str.length() ? str.lastIndexOf(c) : str.length();
            str = str.substring(beginIndex, endIndex);
            endIndexFlag = !str.isEmpty() && (str.lastIndexOf(c) + 1 == str.length());
        } while (endIndexFlag);
        return str;
    }

    /**
     * 根据img标签中content uri获取图片的本地路径，生成上传数据
     * @param activity
     * @param text
     * @return
     */
    public static List<UploadFileManager.UploadModel> uploadImageTag(Activity activity, String text){
        List<UploadFileManager.UploadModel> result = new ArrayList<>();
        String url=null;
        Pattern pattern = Pattern.compile("<img\\s*([^>]*)\\s*src=\\\"(.*?)\\\"\\s*([^>]*)>", Pattern.CASE_INSENSITIVE);
        Matcher matcher=pattern.matcher(text);
        // Only src values starting with "content" are collected. "/storage" paths count as local
        // elsewhere but are skipped here, as are URIs that resolve to no path.
        while (matcher.find()) {
            url=matcher.group(2);
            LogUtils.e(TAG+url);
            if(url!=null&&url.startsWith("content")){
                Uri uri=Uri.parse(url);
                String path=FileUtils.get().getFilePathFromContentUri(uri,activity.getContentResolver());
                if(!TextUtils.isEmpty(path)){
                    result.add(new UploadFileManager.UploadModel(false,path));
                }
            }
        }
        return result;
    }
}
