/*
 * Watches the evaluation EditText of PersonEvaluateActivity and records the input length,
 * remaining count and selection on the activity. After each change it enables the submit button
 * only when the text has at least 10 characters and the relation field no longer shows its
 * placeholder, the same rule that PersonEvaluateStateCallback applies. It then turns newlines into
 * spaces, cuts the text beyond 300 characters and reports the trimmed length through
 * updateWordCount.
 */
package com.cytavo.official.ui;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

class PersonEvaluateTextWatcher implements TextWatcher {
    final PersonEvaluateActivity activity;

    PersonEvaluateTextWatcher(PersonEvaluateActivity activity) {
        this.activity = activity;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        this.activity.inputLength = s.length();
        // remainLength is recalculated only while it is positive; once it reaches 0 or below, this
        // method leaves it there.
        if (this.activity.remainLength > 0) {
            this.activity.remainLength = this.activity.maxLength - this.activity.evaluateEdit.getText().length();
        }

    }

    public void afterTextChanged(Editable editAble) {
        // The selection is read before the edits below, so selectionEnd is the cursor position at
        // which the overflow cut ends.
        this.activity.selectionStart = this.activity.evaluateEdit.getSelectionStart();
        this.activity.selectionEnd = this.activity.evaluateEdit.getSelectionEnd();
        this.activity.contentLength = editAble.length();
        if (this.activity.contentLength < 10) {
            this.activity.submitButton.setClickable(false);
            this.activity.submitButton.setEnabled(false);
            this.activity.submitButton.setTextColor(Color.parseColor("#80ffffff"));
        } else if (this.activity.relationText.getText().toString().trim().equals("必选")) {
            this.activity.submitButton.setClickable(false);
            this.activity.submitButton.setEnabled(false);
            this.activity.submitButton.setTextColor(Color.parseColor("#80ffffff"));
        } else {
            this.activity.submitButton.setClickable(true);
            this.activity.submitButton.setEnabled(true);
            this.activity.submitButton.setTextColor(-1);
        }

        int i = 0;

        // Replace line breaks with spaces, then trim input beyond 300 characters
        while (true) {
            if (i >= editAble.toString().length()) {
                // Editing the Editable here fires this watcher again. Over 300 characters, it
                // removes the excess characters ending at the selection end.
                if (editAble.length() > 300) {
                    // Example: a paste that brings the text to 305 characters with the cursor at
                    // 120 gives an excess of 5, so characters 115 to 120, the ones just before the
                    // cursor, are deleted.
                    int excess = editAble.length() - 300;
                    editAble.delete(Math.max(0, this.activity.selectionEnd - excess), this.activity.selectionEnd);
                }

                // Leading and trailing spaces, including newlines turned into spaces at the ends,
                // are left out of the count passed on.
                this.activity.updateWordCount(editAble.toString().trim().length());
                return;
            }

            // Char 10 is the line feed; the replacement keeps the length, so index i stays valid,
            // even though the edit runs this watcher again.
            if (editAble.charAt(i) == 10) {
                editAble.replace(i, i + 1, " ");
            }

            ++i;
        }
    }
}
