/*
 * Robolectric tests that drive MainActivity only through clicks and check the visible result.
 * Digit buttons add to a count that stays hidden as "0". The show button opens a dialog where a
 * guessed total is typed, and closing it compares the guess with the count. A match shows a
 * thumb-up with the count still hidden; a mismatch reveals the count with a thumb-down. Vibration
 * lengths are asserted along the way.
 */
package com.norveren.counter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Vibrator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit makes a new test instance per test method, so each test gets its own freshly set-up
     * activity.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    private void tap(int... ids) {
        for (int id : ids) activity.findViewById(id).performClick();
    }

    /**
     * Closing the dialog must both dismiss it and apply the typed total.
     */
    private void check(String total) {
        tap(R.id.buttonShow);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.totalNumber)).setText(total);
        dialog.findViewById(R.id.close).performClick();
        assertFalse(dialog.isShowing());
    }

    private void assertScreen(String text, int image) {
        assertEquals(text, ((TextView) activity.findViewById(R.id.textView1)).getText().toString());
        ImageView view = activity.findViewById(R.id.image_result);
        assertEquals(image, shadowOf(view.getDrawable()).getCreatedFromResId());
    }

    /**
     * The shadow vibrator reports the duration in milliseconds of the last vibration requested.
     */
    private long buzz() {
        return shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
    }

    @Test
    public void startsAtZeroWithEmoji() {
        assertScreen("0", R.drawable.emoji);
    }

    @Test
    public void hiddenCountMatchingTotalShowsThumbUp() {
        // The count is 5+7+9 = 21, so the guess "21" matches.
        tap(R.id.button5, R.id.button7, R.id.button9);
        assertEquals(50, buzz());
        assertScreen("0", R.drawable.emoji);
        check("21");
        assertScreen("0", R.drawable.thumb_up);
    }

    @Test
    public void wrongTotalShowsThumbDownAndCount() {
        tap(R.id.button9, R.id.button9);
        // The count is 9+9 = 18 and the guess is 17, so the count is revealed.
        check("17");
        assertScreen("18", R.drawable.thumb_down);
        assertEquals(100, buzz());
    }

    @Test
    public void resetClearsCountAndImage() {
        tap(R.id.button7);
        check("5");
        tap(R.id.buttonreset);
        assertScreen("0", R.drawable.emoji);
        assertEquals(200, buzz());
        // After reset, a matching guess of "0" still leaves the emoji rather than a thumb-up.
        check("0");
        assertScreen("0", R.drawable.emoji);
    }

    @Test
    public void emptyOrUnreadableFieldKeepsPreviousTotal() {
        tap(R.id.button5);
        check("5");
        // Neither "-" nor a value too large for an int replaces the stored total of 5. After
        // adding 7, the empty field also keeps 5, so the count of 12 mismatches.
        check("-");
        check("99999999999");
        assertScreen("0", R.drawable.thumb_up);
        tap(R.id.button7);
        check("");
        assertScreen("12", R.drawable.thumb_down);
    }

    @Test
    public void infoDialogOpensAndCloses() {
        tap(R.id.buttonInfo);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The info dialog has no total field, only a close button.
        assertNull(dialog.findViewById(R.id.totalNumber));
        dialog.findViewById(R.id.close).performClick();
        assertFalse(dialog.isShowing());
    }
}
