/*
 * Marks sensitive words in text by wrapping each one in mgc tags. The word list is read once from
 * app assets and shared by all instances. The scan walks the text from left to right and, at each
 * position, takes the first listed word that starts there. Because the list is sorted longest
 * first, that is the longest match. The scan then jumps past it, so matches never overlap.
 */
package com.alletia.engagement.util;

import android.text.TextUtils;

import com.alletia.engagement.application.MyApplication;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 敏感词过滤,词库为 assets/sensitive_words.txt(每行一个词)
 */
public class WordFilter {

    private static final String WORDS_FILE = "sensitive_words.txt";

    private static List<String> words;

    /**
     * 把文字中的敏感词用 &lt;mgc&gt;&lt;/mgc&gt; 包起来,第一次调用时加载词库
     */
    public String filter_jk_info2(String text) {
        if (TextUtils.isEmpty(text)) {
            return text == null ? "" : text;
        }
        List<String> list = getWords();
        StringBuilder builder = new StringBuilder();
        int i = 0;
        // Each position is tested against every word until one matches, so the work grows with
        // text length times list size.
        while (i < text.length()) {
            String match = null;
            for (String word : list) {
                // With the words "ab" and "abc", the text "xabcd" becomes "x<mgc>abc</mgc>d",
                // because the longer word is tried first.
                if (text.startsWith(word, i)) {
                    match = word;
                    break;
                }
            }
            if (match == null) {
                builder.append(text.charAt(i));
                i++;
            } else {
                builder.append("<mgc>").append(match).append("</mgc>");
                i += match.length();
            }
        }
        return builder.toString();
    }

    /**
     * 词库,长词在前
     */
    private static synchronized List<String> getWords() {
        // The list is loaded lazily under the class lock. If reading fails, the lines read so far
        // (possibly none) are kept as the list and the file is not read again.
        if (words == null) {
            List<String> list = new ArrayList<>();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                    MyApplication.getInstance().getAssets().open(WORDS_FILE), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    line = line.trim();
                    // Skipping blank lines matters: an empty word would match at every position
                    // without advancing the scan.
                    if (!line.isEmpty()) {
                        list.add(line);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The comparator orders words by descending length. Collections.sort is stable, so
            // words of equal length keep their file order.
            Collections.sort(list, (a, b) -> b.length() - a.length());
            words = list;
        }
        return words;
    }
}
