/*
 * Holds two InputFilter instances for text fields. The first strips every character that is not a
 * letter, a digit or a space. The second rejects the whole inserted chunk if any of its characters
 * is a surrogate or an "other symbol".
 */
package com.cyrerio.smtownnow.androidapp.util;

import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

/**
 * 편집텍스트 필터
 */

public class EditText_filter {

	/**
	 * 이모지 필터
	 */
	public InputFilter specialCharacterFilter = new InputFilter() {
		// Returning null keeps the input unchanged. Otherwise the filter returns a copy of the
		// input with the disallowed characters dropped. For example, typing "ab!c" yields "abc".
		@Override
		public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
			StringBuilder strBuilder = new StringBuilder(end - start);
			boolean keepOriginal = true;
			for(int i = start; i < end; i++) {
				char c = source.charAt(i);
				if(isCharAllowed(c))
					strBuilder.append(c);
				else
					keepOriginal = false;
			}// end for
			if(keepOriginal)
				return null;
			else {
				if(source instanceof Spanned) {
					SpannableString spannableString = new SpannableString(strBuilder);
					// For styled input, the spans are copied onto the filtered text so the
					// returned value is still Spanned.
					TextUtils.copySpansFrom((Spanned) source, start, strBuilder.length(), null, spannableString, 0);
					return spannableString;
				} else
					return strBuilder;
			}// end else
		}// end filter()
		private boolean isCharAllowed(char c) {
			// The test uses Character's letter and digit categories, so non-Latin letters pass,
			// while punctuation, newlines and tabs are rejected.
			return Character.isLetterOrDigit(c) || c == ' ';
		}// end isCharAllowed()
	};// end specialCharacterFilter

	/**
	 * 이모지 필터222
	 */
	public InputFilter surrogateFilter = new InputFilter() {
		@Override
		public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

			for(int i = start; i < end; i++) {
				int type = Character.getType(source.charAt(i));

				// Any single match discards the entire chunk. Pasting "hi" followed by an emoji
				// made of a surrogate pair therefore inserts nothing.
				if(type == Character.SURROGATE || type == Character.OTHER_SYMBOL)
					return "";
			}// end for

			// Null accepts the source as typed.
			return null;
		}// end filter()
	};

}// end EditText_filter
