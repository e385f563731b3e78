package com.valrira.pmhallsubstudy.utils;

/**
 * 把文字放进 javascript: 链接里的 JS 字符串字面量
 */
public class JsStringEscaper {

    /**
     * Escapes backslashes, line breaks and the quote that delimits the literal: the single quote
     * when singleQuoted is true, the double quote otherwise.
     */
    public static String escape(String text, boolean singleQuoted) {
        if (text == null) {
            // Null becomes an empty string, so the surrounding literal stays well formed.
            return "";
        }
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '\\':
                    // Each char is handled once, so the backslashes added here are never escaped a
                    // second time.
                    sb.append("\\\\");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                case '\'':
                    // Only the quote that delimits the literal needs a backslash. The other quote
                    // is kept as it is.
                    sb.append(singleQuoted ? "\\'" : "'");
                    break;
                case '"':
                    sb.append(singleQuoted ? "\"" : "\\\"");
                    break;
                default:
                    sb.append(c);
            }
        }
        return sb.toString();
    }
}
