/*
 * Adds no behaviour to DropDownListView. It sits in AppCompat's package so it can override a
 * package-level method.
 */
package androidx.appcompat.widget;

import android.content.Context;

/** A list popup's list (AppCompat's drop-down list), with its selection-hiding switch opened up. */
public class SelectionDropDownList extends DropDownListView {
    public SelectionDropDownList(Context context, boolean hijackFocus) {
        super(context, hijackFocus);
    }

    /** Hides the list selection (while touch scrolling) or shows it again. */
    @Override
    public void setListSelectionHidden(boolean hidden) {
        // Pure delegation; the override exists only to make the method public.
        super.setListSelectionHidden(hidden);
    }
}
