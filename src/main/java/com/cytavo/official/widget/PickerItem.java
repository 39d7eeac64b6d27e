/*
 * Plain data holder for one picker entry: a position, a label and an integer state. Position and
 * label can be reached both directly and through accessors.
 */
package com.cytavo.official.widget;

public class PickerItem {
    public int position;
    public String label;
    private int state ;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
