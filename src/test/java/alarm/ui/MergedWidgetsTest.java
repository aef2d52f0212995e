/*
 * Robolectric tests that build each widget helper on bare views in an empty activity and drive it
 * by clicks or direct listener calls, then check view state. The textfield icons and the date
 * picker's confirm are reached through ActionClickListener, while the Chip and SelectionListPopup
 * tests check how those widgets hand on a check listener and the list's selection flag.
 */
package alarm.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SelectionListPopup;

import com.google.android.material.chip.Chip;
import com.google.android.material.datepicker.ConfirmingDatePickerDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import textfield.ClearTextIcon;
import textfield.DropdownIcon;
import textfield.PasswordToggleIcon;

/** Library widgets merged into the app's listeners: ActionClickListener 3–6, the Chip and popup branches. */
@RunWith(RobolectricTestRunner.class)
public class MergedWidgetsTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own empty activity as the context
     * for its views.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void clearIconShowsOnlyWhileThereIsTextAndEmptiesTheField() {
        EditText field = new EditText(activity);
        ImageView icon = new ImageView(activity);
        new ClearTextIcon(field, icon);
        // The constructor's refresh hides the icon at once, since the field starts empty.
        assertEquals(View.GONE, icon.getVisibility());
        field.setText("abc");
        // setText fires afterTextChanged, which shows the icon with no further call.
        assertEquals(View.VISIBLE, icon.getVisibility());
        icon.performClick();
        // The click empties the field, and that text change hides the icon again.
        assertEquals("", field.getText().toString());
        assertEquals(View.GONE, icon.getVisibility());
    }

    @Test
    public void passwordIconTogglesVisibilityAndKeepsTheCursor() {
        EditText field = new EditText(activity);
        field.setText("secret");
        field.setTransformationMethod(PasswordTransformationMethod.getInstance());
        ImageView icon = new ImageView(activity);
        new PasswordToggleIcon(field, icon);
        // Not activated while a PasswordTransformationMethod hides the text.
        assertFalse(icon.isActivated());
        // The cursor sits mid-text at 3, so the test can tell whether toggling keeps the selection
        // rather than moving it to an end.
        field.setSelection(3);
        icon.performClick();
        // Showing the password sets the transformation to null, which refreshIconState counts as
        // shown.
        assertNull(field.getTransformationMethod());
        assertTrue("activated while the password shows", icon.isActivated());
        assertEquals(3, field.getSelectionEnd());
        icon.performClick();
        assertTrue(field.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertFalse(icon.isActivated());
    }

    @Test
    public void dropdownIconOpensAndClosesTheList() {
        LinearLayout root = new LinearLayout(activity);
        AutoCompleteTextView field = new AutoCompleteTextView(activity);
        field.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[] {"10%", "20%"}));
        ImageView icon = new ImageView(activity);
        root.addView(field);
        root.addView(icon);
        // The field is attached to a window and the looper idled before toggling, since a
        // drop-down popup needs a window to show in.
        activity.setContentView(root);
        ShadowLooper.idleMainLooper();
        new DropdownIcon(field, icon);
        icon.performClick();
        assertTrue(field.isPopupShowing());
        icon.performClick();
        assertFalse(field.isPopupShowing());
    }

    @Test
    public void chipHandsItsCheckChangesToTheListenerSetOnIt() {
        Chip chip = new Chip(activity);
        Object[] seen = new Object[2];
        CompoundButton.OnCheckedChangeListener listener = (button, checked) -> {
            seen[0] = button;
            seen[1] = checked;
        };
        chip.setOnCheckedChangeListener(listener);
        // The listener handed to setOnCheckedChangeListener ends up in the field r.
        assertSame(listener, chip.r);
        chip.setChecked(true);
        assertSame(chip, seen[0]);
        assertEquals(true, seen[1]);
        chip.setOnCheckedChangeListener(null);
        // With the listener cleared, this change reaches no one, so seen still holds true.
        chip.setChecked(false);
        assertEquals("dropped with no listener", true, seen[1]);
    }

    @Test
    public void popupSelectionShowsTheListSelectionAgain() {
        SelectionListPopup popup = new SelectionListPopup(activity);
        popup.setAnchorView(activity.getWindow().getDecorView());
        popup.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[]{"a", "b"}));
        popup.show();
        // The listener is called directly with null parent and view; as the two calls show, only
        // the position decides the hidden flag, and position -1 leaves it set.
        AdapterView.OnItemSelectedListener listener = popup.list.getOnItemSelectedListener();
        popup.list.setListSelectionHidden(true);
        listener.onItemSelected(null, null, -1, 0);
        assertEquals("no position keeps it hidden", true, ReflectionHelpers.getField(popup.list, "mListSelectionHidden"));
        // A real position, 1, clears the flag, so the list selection shows again.
        listener.onItemSelected(null, null, 1, 0);
        assertEquals(false, ReflectionHelpers.getField(popup.list, "mListSelectionHidden"));
    }

    @Test
    public void datePickerConfirmHandsOnTheDateAndCloses() {
        ConfirmingDatePickerDialog picker = new ConfirmingDatePickerDialog(activity);
        int[] picked = new int[3];
        picker.setOnDateSetListener((view, year, month, day) -> {
            picked[0] = year;
            picked[1] = month;
            picked[2] = day;
        });
        picker.updateDate(2024, 1, 3);
        picker.show();
        // Calling onClick directly, with no view, runs the confirm action: the listener gets the
        // year and day set above and the dialog closes.
        new ActionClickListener(3, picker).onClick(null);
        assertEquals(2024, picked[0]);
        assertEquals(3, picked[2]);
        assertFalse(picker.isShowing());
    }
}
