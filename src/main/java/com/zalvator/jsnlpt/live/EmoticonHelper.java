/*
 * Turns emoticon tags such as "[em2_05]" in text into image spans, and edits an EditText so that a
 * tag is inserted or deleted as one unit. A tag's position in emoticonTags selects the drawable at
 * the same position in emoticonResIds. insertEmoticon rebuilds the whole text with the new tag at
 * the cursor, then runs insertEmoticons to span every tag again. deleteEmoticon removes the
 * eight-character tag that ends at the cursor, or else one character.
 */
package com.zalvator.jsnlpt.live;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.widget.EditText;

import com.zalvator.jsnlpt.R;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmoticonHelper {
    /**
     * This array is paired by index with emoticonTags: the tag at index i is drawn with the
     * drawable at index i.
     */
    public static final Integer[] emoticonResIds = {
            R.drawable.live_em_01, R.drawable.live_em_02,
            R.drawable.live_em_03, R.drawable.live_em_04,
            R.drawable.live_em_05, R.drawable.live_em_06,
            R.drawable.live_em_07, R.drawable.live_em_08,
            R.drawable.live_em_09, R.drawable.live_em_10,
            R.drawable.live_em_11, R.drawable.live_em_12,
            R.drawable.live_em_13, R.drawable.live_em_14,
            R.drawable.live_em_15, R.drawable.live_em_16,
            R.drawable.live_em_17, R.drawable.live_em_18,
            R.drawable.live_em_19, R.drawable.live_em_20,
            R.drawable.live_em_21
    };
    /**
     * Every tag is exactly 8 characters long. deleteEmoticon depends on that length when it
     * removes a tag before the cursor.
     */
    public static String[] emoticonTags = {
            "[em2_01]", "[em2_02]", "[em2_03]", "[em2_04]", "[em2_05]",
            "[em2_06]", "[em2_07]", "[em2_08]", "[em2_09]", "[em2_10]",
            "[em2_11]", "[em2_12]", "[em2_13]", "[em2_14]", "[em2_15]",
            "[em2_16]", "[em2_17]", "[em2_18]", "[em2_19]", "[em2_20]",
    };
    /**
     * Arrays.asList is backed by the array, so a change to an element of emoticonTags also changes
     * the lookups in insertEmoticons.
     */
    private static List<String> emoticonTagList = Arrays.asList(emoticonTags);
    /**
     * The first digit is limited to 0 to 2, so strings such as "[em2_00]" or "[em2_29]" also
     * match. Those have no entry in the tag list and are skipped by the index check below.
     */
    public static Pattern emoticonPattern = Pattern.compile("\\[em2_[0-2][0-9]\\]");//[em2_19]

    public static SpannableString insertEmoticons(Context context, SpannableString spannableString) {
        Matcher matcher = emoticonPattern.matcher(spannableString.toString());
        while (matcher.find()) {
            String key = matcher.group();
            // This is a linear search. It returns -1 for text that fits the pattern but is not a
            // listed tag.
            int index = emoticonTagList.indexOf(key);
            if (index != -1) {
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), emoticonResIds[index]);
                // The requested size equals the decoded bitmap's own width and height, so the
                // result has the same dimensions.
                bitmap = ThumbnailUtils.extractThumbnail(bitmap, bitmap.getWidth(), bitmap.getHeight());
                // The span covers exactly the tag's characters, so the text still holds the tag
                // itself, for example "[em2_03]". Text typed at either edge stays outside the
                // span.
                spannableString.setSpan(new ImageSpan(context, bitmap), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // The argument is modified in place and also returned.
        return spannableString;
    }

    // Removes a whole emoticon tag right before the cursor, otherwise a single character
    public static void deleteEmoticon(EditText edtContent) {
        Editable editable = edtContent.getText();
        // An empty field has nothing to delete.
        if (editable.length() <= 0) {
            return;
        }
        int start = edtContent.getSelectionStart();
        // A cursor at the very start has nothing before it to delete.
        if (start == 0) {
            return;
        }
        // Only the text before the cursor is examined.
        String content = editable.toString().substring(0, start);
        if (content.length() >= 8) {
            int matchStart = content.lastIndexOf("[em2_");
            // The tag is deleted only when its 8 characters end exactly at the cursor. For
            // "hi[em2_03]" with the cursor at 10, matchStart is 2 and matchEnd is 10, so all eight
            // characters go and "hi" is left.
            int matchEnd = matchStart + 8;
            if (matchEnd == start) {
                String sub = editable.toString().substring(matchStart, matchEnd);
                // The pattern check rejects lookalikes such as "[em2_ab]"; in that case a single
                // character is removed instead.
                Matcher matcher = emoticonPattern.matcher(sub);
                if (matcher.find()) {
                    editable.delete(start - 8, start);
                } else {
                    editable.delete(start - 1, start);
                }
            } else {
                // A tag exists but ends before the cursor, for example with text typed after it,
                // so only the last character is removed.
                editable.delete(start - 1, start);
            }
        } else {
            // Fewer than 8 characters before the cursor cannot hold a whole tag.
            editable.delete(start - 1, start);
        }
    }

    public static void insertEmoticon(Context context, EditText edtContent, int pos) {
        // pos indexes emoticonTags, valid from 0 to 19; any other value throws
        // ArrayIndexOutOfBoundsException.
        String tag = emoticonTags[pos];
        int start = edtContent.getSelectionStart();
        String content = edtContent.getText().toString();
        String former = content.substring(0, start);
        String latter = content.substring(start, content.length());
        // A new SpannableString replaces the old text, so existing spans are lost. insertEmoticons
        // then re-creates spans for every tag, not only the new one.
        SpannableString spannableStrNew = new SpannableString(former + tag + latter);
        insertEmoticons(context, spannableStrNew);
        edtContent.setText(spannableStrNew);
        // The cursor is placed right after the inserted tag: with start 3 and a tag of length 8,
        // it ends at 11.
        edtContent.setSelection(start + tag.length());
    }
}
