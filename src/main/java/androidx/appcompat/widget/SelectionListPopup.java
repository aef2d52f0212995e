/*
 * A ListPopupWindow subclass that swaps in a SelectionDropDownList when the popup builds its list,
 * and keeps a reference to that list.
 */
package androidx.appcompat.widget;

import android.content.Context;

import alarm.ui.SpinnerSelectionListener;

/** A list popup that keeps its drop-down list in list; selecting an item there shows the list selection again. */
public class SelectionListPopup extends ListPopupWindow {
    /**
     * Null until ListPopupWindow first calls createDropDownListView, and replaced each time the
     * popup builds a new list.
     */
    public SelectionDropDownList list;

    public SelectionListPopup(Context context) {
        super(context);
        setOnItemSelectedListener(new SpinnerSelectionListener(5, this));
    }

    @Override
    DropDownListView createDropDownListView(Context context, boolean hijackFocus) {
        list = new SelectionDropDownList(context, hijackFocus);
        return list;
    }
}
