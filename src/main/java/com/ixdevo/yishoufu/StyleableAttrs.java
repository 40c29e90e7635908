package com.ixdevo.yishoufu;

/**
 * Attribute sets for the custom views, in the index order the views read them.
 */
public class StyleableAttrs {

    public static class CommonInputStyleables {

        /** Index 0 is not read; 1 title, 2 right text, 3 second right text, 4 hint, 5 right icon. */
        public static int[] CommonInputView = {
                android.R.attr.enabled, R.attr.inputTitle, R.attr.inputRightText, R.attr.inputRight2Text,
                R.attr.inputHint, R.attr.inputRightIcon
        };

        public static int[] top_bar_styleable = {
                R.attr.leftImg, R.attr.mesgImg, R.attr.centerText, R.attr.centerTextSize, R.attr.centerTextColor,
                R.attr.rightText, R.attr.rightTextSize, R.attr.rightTextColor, R.attr.rightImg,
                R.attr.bottomViewColor, R.attr.rightMarginRight, R.attr.leftMarginLeft
        };
    }
}
