/*
 * Receives the chosen date through LayoutListener and writes it into PubQuizUI. The label shows
 * year, month and day joined by the three separators, and both sets of numbers are stored on the
 * screen.
 */
package com.cytavo.official.ui;

import com.cytavo.official.util.LayoutListener;

class PubQuizDateCallback implements LayoutListener {

    final PubQuizUI quizUi;
    final String firstSeparator;
    final String secondSeparator;
    final String thirdSeparator;
    
    PubQuizDateCallback(PubQuizUI target, String firstSeparator, String secondSeparator, String thirdSeparator) {
        this.quizUi = target;
        this.firstSeparator = firstSeparator;
        this.secondSeparator = secondSeparator;
        this.thirdSeparator = thirdSeparator;
    }

    @Override
    public void onBoundsChanged(int yearNumber, int monthNumber, int dayNumber, int newYear,
            int newMonth, int newDay) {
        // Numbers are concatenated as given with no zero padding, e.g. month 5 and day 9 appear as
        // 5 and 9, and thirdSeparator closes the text after the day.
        quizUi.dateText.setText(yearNumber + firstSeparator + monthNumber + secondSeparator + dayNumber + thirdSeparator);
        // The new values and the number values arrive as separate arguments and are stored
        // unchanged, with no check that they agree.
        quizUi.newYear = newYear;
        quizUi.newMonth = newMonth;
        quizUi.newDay = newDay;
        quizUi.yearNumber = yearNumber;
        quizUi.monthNumber = monthNumber;
        quizUi.dayNumber = dayNumber;
    }

}
