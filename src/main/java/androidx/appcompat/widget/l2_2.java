package androidx.appcompat.widget;

import android.content.Context;

import alarm.ui.SpinnerSelectionListener;

/** A list popup that keeps its list in l; selecting an item there shows the list selection again. */
public class l2_2 extends ListPopupWindow {
    public z1_2 l;

    public l2_2(Context context) {
        super(context);
        setOnItemSelectedListener(new SpinnerSelectionListener(5, this));
    }

    @Override
    DropDownListView createDropDownListView(Context context, boolean hijackFocus) {
        l = new z1_2(context, hijackFocus);
        return l;
    }
}
